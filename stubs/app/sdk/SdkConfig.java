// Stands in for the Facebook SDK's FacebookSdk: application context, logging behaviours, limit-event
// flag and executor.
package app.sdk;

import android.content.Context;
import android.os.AsyncTask;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class SdkConfig {
    public static final HashSet<LoggingBehavior> loggingBehaviors = new HashSet<>();
    /**
     * Read directly with no check that the SDK was initialized, unlike FacebookSdk's getter, which
     * throws.
     */
    public static Context applicationContext;
    public static Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

    public static boolean isLimitEventUsage(Context context) {
        return context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                .getBoolean("limitEventUsage", false);
    }

    public static Executor getExecutor() {
        return executor;
    }
}

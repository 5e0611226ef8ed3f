// Stands in for Firebase Crashlytics: records reported exceptions in the log.
package reporting;

import android.util.Log;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter instance() {
        return INSTANCE;
    }

    public void report(Throwable t) {
        Log.e("CrashReporter", "reported", t);
    }
}

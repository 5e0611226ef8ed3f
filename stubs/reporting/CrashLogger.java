// Stands in for the Facebook SDK's ExceptionAnalyzer: logs an exception caught in SDK code.
package reporting;

import android.util.Log;

public final class CrashLogger {
    public static void log(Throwable t) {
        Log.w("CrashLogger", "caught in SDK code", t);
    }
}

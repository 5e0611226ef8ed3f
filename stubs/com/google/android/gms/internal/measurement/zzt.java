// Stands in for Google's measurement script runtime: e logs at its levels (1 debug, 2 error,
// 3 info, 4 verbose, 5 warn) to the Android log.
package com.google.android.gms.internal.measurement;

import android.util.Log;

import java.util.List;

public class zzt {
    public final Logger e = new Logger();

    public static class Logger {
        private static final int[] PRIORITY = {Log.INFO, Log.DEBUG, Log.ERROR, Log.INFO, Log.VERBOSE, Log.WARN};

        public void a(int level, String message, List args, boolean enabled, boolean debug) {
            Log.println(PRIORITY[level], "Measurement", args.isEmpty() ? message : message + " " + args);
        }
    }
}

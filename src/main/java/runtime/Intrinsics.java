package runtime;

import java.util.Arrays;

public final class Intrinsics {
    /** Names the method that called the null check, as Kotlin's parameter checks do. */
    public static String nullParameterMessage(String paramName) {
        // Index 3 skips getStackTrace, this method and the check helper that called it, reaching
        // the method whose parameter was null.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        return "Parameter specified as non-null is null: method " + caller.getClassName() + "."
                + caller.getMethodName() + ", parameter " + paramName;
    }

    /** Drops the frames up to the last one of classToDrop. */
    public static void sanitizeStackTrace(Throwable throwable, String classToDrop) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (classToDrop.equals(trace[i].getClassName())) {
                // Keeps the last match, so all frames before it drop, including any between
                // matches.
                last = i;
            }
        }
        // With no match, last is -1 and the whole trace is kept.
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
    }
}

/*
 * Base exception whose fillInStackTrace records nothing and returns null, so creating an instance
 * skips walking the stack.
 */
package zxing;

public abstract class LightweightException extends Exception {
    public static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];
    public static final boolean isTestRun = (System.getProperty("surefire.test.class.path") != null);

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}

/*
 * Shared exception instance with an empty stack trace, which can be thrown repeatedly without
 * building a new object each time.
 */
package zxing;

public final class StackFreeException extends LightweightException {
    public static final StackFreeException INSTANCE = new StackFreeException();

    static {
        INSTANCE.setStackTrace(LightweightException.EMPTY_STACK);
    }
}

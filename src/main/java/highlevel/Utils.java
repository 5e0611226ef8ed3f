package highlevel;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Data Matrix high-level helpers; the look-ahead is zxing's own, which it keeps package-private.
 */
public final class Utils {
    private static final Method LOOK_AHEAD;

    static {
        try {
            // A zxing without this method fails class initialisation here, not at first use.
            LOOK_AHEAD = HighLevelEncoder.class.getDeclaredMethod("lookAheadTest", CharSequence.class, int.class, int.class);
            LOOK_AHEAD.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Utils() {
    }

    /** The encodation mode that suits the message from pos on, given the current mode. */
    public static int lookAheadTest(CharSequence msg, int pos, int currentMode) {
        try {
            // The method is static, so the receiver is null. The Integer result is unboxed.
            return (Integer) LOOK_AHEAD.invoke(null, msg, pos, currentMode);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // An exception thrown inside lookAheadTest arrives wrapped and is kept as the cause.
            throw new IllegalStateException(e);
        }
    }

    public static void illegalCharacter(char c) {
        // Never returns normally. For example, 'A' gives "Illegal character: A (0x0041)".
        throw new IllegalArgumentException(String.format("Illegal character: %c (0x%04X)", c, (int) c));
    }
}

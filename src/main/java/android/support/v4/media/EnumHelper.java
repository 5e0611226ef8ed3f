/*
 * Static helpers for a seven-constant enum keyed by 1-based ordinals 1 to 7. nameOf and ordinalOf
 * convert between an ordinal and a constant name. isFlagA to isFlagF each answer a fixed yes/no
 * question for that ordinal, so callers must pass the same number to all of them. Ordinals out of
 * range make the switch methods throw a NullPointerException, and unknown names make ordinalOf
 * throw IllegalArgumentException. The class also holds a check that treats zero as null,
 * StringBuilder concatenation shortcuts, and a service iterator that yields one dispatcher
 * factory.
 */
package android.support.v4.media;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import kotlinx.coroutines.internal.MainDispatcherFactory;

import runtime.Intrinsics;

public final class EnumHelper {
    /**
     * Treats 0 as the null value. A zero argument throws a NullPointerException whose message is
     * built from fieldName, and Intrinsics.sanitizeStackTrace is called on it with Intrinsics' own
     * class name. Any nonzero value returns silently.
     */
    public static void checkNotNull(int v, String fieldName) {
        if (v == 0) {
            NullPointerException e = new NullPointerException(Intrinsics.nullParameterMessage(fieldName));
            Intrinsics.sanitizeStackTrace(e, Intrinsics.class.getName());
            throw e;
        }
    }

    /**
     * Ordinals follow nameOf: true for 1, 4 and 6, so isFlagA(4) for WEB_ONLY is true. Any value
     * outside 1 to 7 reaches throw null, which throws a NullPointerException.
     */
    public static boolean isFlagA(int type) {
        switch (type) {
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return true;
            case 5:
                return false;
            case 6:
                return true;
            case 7:
                return false;
            default:
                throw null;
        }
    }

    /**
     * True only for ordinal 7 (DEVICE_AUTH); 1 to 6 give false, and anything else throws a
     * NullPointerException.
     */
    public static boolean isFlagB(int type) {
        switch (type) {
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return false;
            case 5:
                return false;
            case 6:
                return false;
            case 7:
                return true;
            default:
                throw null;
        }
    }

    /**
     * True for 1, 2 and 6; for example isFlagC(3), for KATANA_ONLY, is false.
     */
    public static boolean isFlagC(int type) {
        switch (type) {
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return false;
            case 4:
                return false;
            case 5:
                return false;
            case 6:
                return true;
            case 7:
                return false;
            default:
                throw null;
        }
    }

    /**
     * True only for ordinals 1 and 2, the two names in nameOf that start with NATIVE_.
     */
    public static boolean isFlagD(int type) {
        switch (type) {
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return false;
            case 4:
                return false;
            case 5:
                return false;
            case 6:
                return false;
            case 7:
                return false;
            default:
                throw null;
        }
    }

    /**
     * True for 1, 2, 3 and 6; false for 4, 5 and 7.
     */
    public static boolean isFlagE(int type) {
        switch (type) {
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return true;
            case 4:
                return false;
            case 5:
                return false;
            case 6:
                return true;
            case 7:
                return false;
            default:
                throw null;
        }
    }

    /**
     * True for 1, 4, 5 and 6; false for 2, 3 and 7.
     */
    public static boolean isFlagF(int type) {
        switch (type) {
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return true;
            case 5:
                return true;
            case 6:
                return true;
            case 7:
                return false;
            default:
                throw null;
        }
    }

    /**
     * Unlike the flags above, it accepts only 1 to 4: true for 1 and 2, false for 3 and 4, and 5
     * to 7 throw a NullPointerException.
     */
    public static boolean isFlagG(int type) {
        switch (type) {
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return false;
            case 4:
                return false;
            default:
                throw null;
        }
    }

    /**
     * Also limited to 1 to 4, and true for the odd values 1 and 3.
     */
    public static boolean isFlagH(int type) {
        switch (type) {
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return true;
            case 4:
                return false;
            default:
                throw null;
        }
    }

    /**
     * Changes the caller's builder and returns its whole content, including any text appended
     * earlier, not just the two new parts.
     */
    public static String appendAll(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending. The int is
     * appended as decimal text, so ("A", 2, "B") gives A2B.
     */
    public static StringBuilder concatWithInt(String enumClass, int ordinal, String callerClass) {
        return new StringBuilder().append(enumClass).append(ordinal).append(callerClass);
    }

    public static StringBuilder concatWithInts(String prefix, int ordinal, String source, int type, String suffix) {
        return new StringBuilder().append(prefix).append(ordinal).append(source).append(type).append(suffix);
    }

    /**
     * Iterates over a one-element list holding a freshly created AndroidDispatcherFactory. Any
     * Throwable from that construction is rethrown as a ServiceConfigurationError that keeps its
     * message and cause.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable it) {
            throw new ServiceConfigurationError(it.getMessage(), it);
        }
    }

    /**
     * Inverse of ordinalOf: ordinalOf(nameOf(i)) == i for every i from 1 to 7, and any other index
     * throws a NullPointerException.
     */
    public static String nameOf(int index) {
        switch (index) {
            case 1:
                return "NATIVE_WITH_FALLBACK";
            case 2:
                return "NATIVE_ONLY";
            case 3:
                return "KATANA_ONLY";
            case 4:
                return "WEB_ONLY";
            case 5:
                return "WEB_VIEW_ONLY";
            case 6:
                return "DIALOG_ONLY";
            case 7:
                return "DEVICE_AUTH";
            default:
                throw null;
        }
    }

    public static int ordinalOf(String name) {
        // A null name throws a NullPointerException with the message "Name is null" before any
        // comparison.
        Objects.requireNonNull(name, "Name is null");
        // Comparisons are exact and case-sensitive, so "web_only" matches nothing.
        if (name.equals("NATIVE_WITH_FALLBACK")) {
            return 1;
        }
        if (name.equals("NATIVE_ONLY")) {
            return 2;
        }
        if (name.equals("KATANA_ONLY")) {
            return 3;
        }
        if (name.equals("WEB_ONLY")) {
            return 4;
        }
        if (name.equals("WEB_VIEW_ONLY")) {
            return 5;
        }
        if (name.equals("DIALOG_ONLY")) {
            return 6;
        }
        if (name.equals("DEVICE_AUTH")) {
            return 7;
        }
        // An unknown name throws, with the name appended to the class-qualified prefix.
        throw new IllegalArgumentException("No enum constant com.facebook.login.LoginBehavior.".concat(name));
    }
}

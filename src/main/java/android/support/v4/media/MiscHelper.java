/*
 * Small static helpers: size lookups with a fixed count, int-to-string concatenation, logging that
 * joins three strings, and ordinal-to-name tables that return the string "null" instead of
 * throwing on unknown values.
 */
package android.support.v4.media;

import com.ironsource.sdk.utils.Logger;

import util.SizeUtils;

public final class MiscHelper {
    /**
     * Asks SizeUtils.sizes for five entries; getSizesTwo below asks for two.
     */
    public static int[] getSizesFive() {
        return SizeUtils.sizes(5);
    }

    public static int[] getSizesTwo() {
        return SizeUtils.sizes(2);
    }

    public static String concatWithInt(String text, int value) {
        return text + value;
    }

    public static String concatWithIntAndSuffix(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix).toString();
    }

    public static String appendMessage(Throwable error, StringBuilder builder) {
        builder.append(error.getLocalizedMessage());
        return builder.toString();
    }

    /**
     * The three parts are joined with no separator, so ("A", "b", "!") logs Ab! under tag.
     */
    public static void logInfo(String callerName, String methodName, String message, String tag) {
        Logger.i(tag, new StringBuilder(callerName).append(methodName).append(message).toString());
    }

    /**
     * Ordinals 1 to 5 name the states, and 0 or any other value gives "null".
     */
    public static String registrationStateName(int i) {
        switch (i) {
            case 1:
                return "ATTEMPT_MIGRATION";
            case 2:
                return "NOT_GENERATED";
            case 3:
                return "UNREGISTERED";
            case 4:
                return "REGISTERED";
            case 5:
                return "REGISTER_ERROR";
            default:
                return "null";
        }
    }

    public static String scaleTypeName(int type) {
        switch (type) {
            case 1:
                return "FILL";
            case 2:
                return "FIT";
            default:
                return "null";
        }
    }
}

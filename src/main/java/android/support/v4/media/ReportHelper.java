/*
 * Static helpers for a seeded string hash, building a report object from text, and StringBuilder
 * concatenation.
 */
package android.support.v4.media;

public final class ReportHelper {
    public static int hashScaled(String input, int seed, int multiplier) {
        // int arithmetic wraps on overflow. For example, "ab" has hashCode 3105, so seed 1 and
        // multiplier 2 give (3105 + 1) * 2 = 6212.
        return (input.hashCode() + seed) * multiplier;
    }

    public static com.mbridge.msdk.foundation.same.report.f_2 buildReport(String text) {
        return new com.mbridge.msdk.foundation.same.report.f_2.a_2(text).a();
    }

    public static StringBuilder concatTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Copies the caller's whole builder into buffer and returns a new builder that starts with
     * logMessage.
     */
    public static StringBuilder appendToBuffer(StringBuilder builder, int value, String text, StringBuffer buffer, String logMessage) {
        builder.append(value);
        builder.append(text);
        buffer.append(builder.toString());
        return new StringBuilder().append(logMessage);
    }
}

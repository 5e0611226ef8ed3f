/*
 * Appends text, a long, then text to the given builder.
 */
package androidx.concurrent.futures;

public final class c_2 {
    public static void a(StringBuilder sb, String before, long value, String after) {
        sb.append(before);
        sb.append(value);
        sb.append(after);
    }
}

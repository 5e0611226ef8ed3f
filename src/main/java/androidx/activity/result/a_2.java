/*
 * Starts a StringBuilder holding the three strings joined in order.
 */
package androidx.activity.result;

public final class a_2 {
    public static StringBuilder b(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}

/*
 * Joins string, int, string, int: "w", 3, "h", 4 gives "w3h4".
 */
package androidx.core.util;

public final class a_2 {
    public static String b(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }
}

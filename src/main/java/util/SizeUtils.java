package util;

public final class SizeUtils {
    /** The ordinals 1 to n of an n-constant enum. */
    public static int[] sizes(int n) {
        // For example, n = 3 gives {1, 2, 3}. n = 0 gives an empty array, and a negative n throws.
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}

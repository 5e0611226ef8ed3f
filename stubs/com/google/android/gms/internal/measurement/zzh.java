// Stands in for the argument helpers of Google's measurement script runtime.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    public static void i(String name, int count, List args) {
        if (args.size() < count) {
            throw new IllegalArgumentException(String.format("%s requires at least %s parameters", name, count));
        }
    }

    public static int b(double value) {
        return (int) value;
    }
}

// Stands in for the value type of Google's measurement script runtime: a string or number; h0 is
// the undefined value.
package com.google.android.gms.internal.measurement;

public class zzap {
    public static final zzap h0 = new zzap("undefined");
    private final Object value;

    public zzap(Object value) {
        this.value = value;
    }

    public String zzi() {
        return String.valueOf(value);
    }

    public Double zzh() {
        return value instanceof Number ? ((Number) value).doubleValue() : Double.NaN;
    }
}

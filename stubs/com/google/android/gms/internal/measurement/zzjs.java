// Stands in for protobuf-lite's FieldDescriptorLite as shaded into Google's measurement SDK:
// field number, type and repeated flag, ordered by number.
package com.google.android.gms.internal.measurement;

public class zzjs implements Comparable<zzjs> {
    private final int number;
    private final zznb type;
    private final boolean repeated;

    public zzjs(int number, zznb type, boolean repeated) {
        this.number = number;
        this.type = type;
        this.repeated = repeated;
    }

    public int zza() {
        return number;
    }

    public zznb zzb() {
        return type;
    }

    public boolean zzc() {
        return repeated;
    }

    @Override
    public int compareTo(zzjs other) {
        return Integer.compare(number, other.number);
    }
}

// Stands in for Google's measurement SDK client: h is its bound service, null until bound.
package com.google.android.gms.internal.measurement;

public final class zzee {
    public zzcc h;

    public zzee(zzcc service) {
        this.h = service;
    }
}

// Stands in for Google ads' FutureCallback.
package com.google.android.gms.internal.ads;

public interface zzfyk {
    void zza(Throwable t);

    void zzb(Object result);
}

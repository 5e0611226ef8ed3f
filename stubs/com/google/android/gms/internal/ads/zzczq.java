// Stands in for a Google ads internal that is marked settled before a future's result is passed on.
package com.google.android.gms.internal.ads;

public final class zzczq {
    public boolean settled;

    public static void a(zzczq target) {
        target.settled = true;
    }
}

// Stand-in for Play billing's empty immutable list.
package com.google.android.gms.internal.play_billing;

public final class a_2 {
    public static final zzu g = new zzu();
}

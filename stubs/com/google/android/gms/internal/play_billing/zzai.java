// Stand-in for Play billing's immutable list iterator (type only).
package com.google.android.gms.internal.play_billing;

public final class zzai {
}

// Stands in for a Google ads internal (TrackIdGenerator), used as a type only.
package com.google.android.gms.internal.ads;

public final class zzail {
}

// Stands in for a Google ads internal (TimestampAdjuster), used as a type only.
package com.google.android.gms.internal.ads;

public final class zzej {
}

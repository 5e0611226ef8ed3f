// Stands in for a Google ads internal (result type), used as a type only.
package com.google.android.gms.internal.ads;

public final class zzczc {
}

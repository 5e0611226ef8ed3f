// Stands in for a Google ads internal (ExtractorOutput), used as a type only.
package com.google.android.gms.internal.ads;

public final class zzzi {
}

// Stands in for Google's PhenotypeFlag.Factory (measurement); only passed to flags.
package com.google.android.gms.internal.measurement;

public final class zzhv {
}

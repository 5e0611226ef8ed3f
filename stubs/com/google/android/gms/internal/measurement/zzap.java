// Stands in for Google measurement's script value.
package com.google.android.gms.internal.measurement;

public interface zzap {
}

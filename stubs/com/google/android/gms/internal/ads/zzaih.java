// Stands in for the ExoPlayer copy in Google ads: TsExtractor's payload readers by PID.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public final class zzaih {
    public final SparseArray<zzahz> e = new SparseArray<>();
    public int k;
}

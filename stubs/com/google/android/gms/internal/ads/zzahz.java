// Stands in for the ExoPlayer copy in Google ads: SectionReader, which hands sections to its reader.
package com.google.android.gms.internal.ads;

public final class zzahz {
    public final zzahy reader;

    public zzahz(zzahy reader) {
        this.reader = reader;
    }
}

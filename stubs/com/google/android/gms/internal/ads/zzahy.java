// Stands in for the ExoPlayer copy in Google ads: SectionPayloadReader.
package com.google.android.gms.internal.ads;

public interface zzahy {
    void b(zzej timestampAdjuster, zzzi output, zzail idGenerator);

    void a(zzed sectionData);
}

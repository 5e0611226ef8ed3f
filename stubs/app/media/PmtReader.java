// Stands in for the ExoPlayer copy in Google ads: the PMT reader of one PID (nothing here plays a
// stream, so it reads no PMT).
package app.media;

import com.google.android.gms.internal.ads.zzahy;
import com.google.android.gms.internal.ads.zzail;
import com.google.android.gms.internal.ads.zzaih;
import com.google.android.gms.internal.ads.zzed;
import com.google.android.gms.internal.ads.zzej;
import com.google.android.gms.internal.ads.zzzi;

public final class PmtReader implements zzahy {
    public final int pid;

    public PmtReader(zzaih extractor, int pid) {
        this.pid = pid;
    }

    @Override
    public void b(zzej timestampAdjuster, zzzi output, zzail idGenerator) {
    }

    @Override
    public void a(zzed sectionData) {
    }
}

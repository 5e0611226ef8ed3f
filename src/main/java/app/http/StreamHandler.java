/*
 * The target and delegate fields hold different types depending on the constructor, and each
 * interface method casts them back. The zzaih constructor serves a(), which registers a PmtReader
 * for each non-zero program number in a section. The (delegate, name) constructor serves bind. The
 * (zzczq, zzfyk) constructor serves zza and zzb, which call zzczq.a on the target before
 * forwarding to the delegate. Calling a method on an instance built by another constructor fails
 * with ClassCastException.
 */
package app.http;

import com.google.android.gms.internal.ads.zzahy;
import com.google.android.gms.internal.ads.zzahz;
import com.google.android.gms.internal.ads.zzaih;
import com.google.android.gms.internal.ads.zzail;
import com.google.android.gms.internal.ads.zzczc;
import com.google.android.gms.internal.ads.zzczq;
import com.google.android.gms.internal.ads.zzec;
import com.google.android.gms.internal.ads.zzed;
import com.google.android.gms.internal.ads.zzej;
import com.google.android.gms.internal.ads.zzfyk;
import com.google.android.gms.internal.ads.zzzi;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzg;

import app.internal.Listener;
import app.media.PmtReader;

public class StreamHandler implements zzahy, zzfyk, Listener {

    public Object target;
    public Object delegate;

    public StreamHandler(Object delegate, String name) {
        this.delegate = delegate;
        this.target = name;
    }

    public StreamHandler(zzaih zzaih) {
        this.target = zzaih;
        // A four-byte zzec scratch buffer, sized to the four bytes passed to sectionData.a for
        // each entry in a().
        delegate = new zzec(new byte[4], 4);
    }

    @Override
    public void b(zzej zzej, zzzi zzzi, zzail zzail) {
    }

    @Override
    public void a(zzed sectionData) {

        // only sections whose first byte is zero are handled
        if (sectionData.p() != 0)
            return;

        // the top bit of the next byte must be set
        if ((sectionData.p() & 0x80) == 0)
            return;

        sectionData.g(6);

        // every entry takes four bytes
        int entryCount = sectionData.i() /4;

        for(int i = 0; i < entryCount; i++) {

            // Each entry is copied into the shared delegate buffer before its fields are read, so
            // one buffer is reused for every entry.
            sectionData.a((zzec) delegate, 4);

            // 16-bit program number, 3 reserved bits, then a 13-bit PID
            int programNumber = ((zzec) delegate).c(16);

            ((zzec) delegate).h(3);

            // A zero program number registers nothing; its 13 bits are skipped with h(13) instead
            // of being read.
            if (programNumber == 0) {

                ((zzec) delegate).h(13);

            } else {

                final int networkPid = ((zzec) delegate).c(13);

                // A PID already present in target.e keeps its existing reader and does not
                // increment k again, so duplicate entries don't inflate the count.
                if (((zzaih)target).e.get(networkPid) == null) {
                    ((zzaih)target).e.put(networkPid, new zzahz(new PmtReader((zzaih)target, networkPid)));
                    ((zzaih)target).k++;
                }
            }
        }

        ((zzaih)target).e.remove(0);
    }

    @Override
    public zzg bind(zzap value) {
        zzg scope = ((zzg) this.delegate).a();
        String name = (String) this.target;
        scope.e(name, value);
        // Besides storing the value, bind flags the name as TRUE in the scope's d map.
        scope.d.put(name, Boolean.TRUE);
        return scope;
    }

    @Override
    public void zza(Throwable th) {
        zzczq.a((zzczq) target);
        ((zzfyk)delegate).zza(th);
    }

    @Override
    public void zzb(Object obj) {
        zzczc zzczc = (zzczc)obj;
        zzczq.a((zzczq)this.target);
        ((zzfyk)this.delegate).zzb(zzczc);
    }

    public StreamHandler(zzczq zzczq, zzfyk zzfyk) {
        target = zzczq;
        delegate = zzfyk;
    }
}

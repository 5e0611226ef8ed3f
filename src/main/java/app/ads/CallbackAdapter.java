/*
 * One object stands in for four callback interfaces, and each method casts the single stored
 * target to the type it needs. A target of the wrong type is only caught when that method runs, as
 * a ClassCastException.
 */
package app.ads;

import android.database.Cursor;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import u6.q_2;

// Shared implementation of several single-method callbacks; the target's type depends on the callback used.
public final class CallbackAdapter implements NativeAd.OnNativeAdLoadedListener, p_2.a_2, com.applovin.exoplayer2.e.a_2.d_2, q_2.b_2 {

    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        // The target must be a mutable Map keyed by Long; it is filled in place and the method
        // returns null.
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        // Reads every remaining row and groups the column 1 and 2 values under the long id in
        // column 0, creating the set the first time an id appears; rows (7,a,b) and (7,c,d) give
        // one entry 7 with two elements.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(id));
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(id), set);
            }
            set.add(new q_2.c_2(cursor.getString(1), cursor.getString(2), null));
        }
        return null;
    }

    /**
     * The holder keeps this ad until NativeAdListener clears it on impression or load failure.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ((NativeAdHolder) this.target).nativeAd = nativeAd;
    }

    @Override
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.I((com.applovin.exoplayer2.a.b_2.a_2) this.target, (com.applovin.exoplayer2.a.b_2) obj);
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p_2) this.target).a(timeUs);
    }
}

// Stand-in for the Google Mobile Ads (AdMob) SDK: a placeholder native ad.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.StandInAd;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    private final AdListener listener;

    public NativeAd(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Fixed text; the SDK gives the loaded ad's headline.
     */
    public String getHeadline() {
        return "Ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    /** Shown in a NativeAdView: the impression is reported. */
    void recordImpression() {
        StandInAd.post(listener::onAdImpression);
    }

    public void destroy() {
    }
}

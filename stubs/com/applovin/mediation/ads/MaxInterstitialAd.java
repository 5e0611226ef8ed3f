// Stand-in for AppLovin MAX: an interstitial that loads and shows a placeholder (see StandInAd).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.StandInAd;

public final class MaxInterstitialAd {
    /** Set by a test to make the next MAX loads fail. */
    public static boolean fail;

    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;

    /**
     * The sdk argument is ignored here, unlike MAX, which loads through that SDK instance.
     */
    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd() {
        StandInAd.post(() -> {
            if (fail) {
                listener.onAdLoadFailed(adUnitId, new MaxError(204, "no fill"));
            } else {
                ad = new MaxAd(adUnitId, StandInAd.revenueMicros() / 1e6);
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd(String placement) {
        MaxAd shown = ad;
        ad = null;
        shown.setPlacement(placement);
        StandInAd.show(activity, () -> {
            listener.onAdDisplayed(shown);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(shown);
            }
        }, () -> listener.onAdHidden(shown));
    }
}

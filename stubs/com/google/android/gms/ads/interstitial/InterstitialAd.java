// Stand-in for the Google Mobile Ads (AdMob) SDK: an interstitial that loads and shows a placeholder (see StandInAd).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.StandInAd;

public final class InterstitialAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    /**
     * Context, ad unit id and request are ignored; the result always arrives later on the main
     * thread.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        boolean fail = StandInAd.fail;
        StandInAd.post(() -> {
            if (fail) {
                callback.onAdFailedToLoad(new LoadAdError(3, "no fill"));
            } else {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void show(Activity activity) {
        StandInAd.show(activity, () -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            if (paidListener != null) {
                // Each show reports one paid event in USD with precision 1 and the revenue from
                // settings, unlike AdMob, whose value comes from the ad served.
                paidListener.onPaidEvent(new AdValue(1, "USD", StandInAd.revenueMicros()));
            }
        }, callback::onAdDismissedFullScreenContent);
    }
}

/*
 * Receives the result of one AdMob interstitial request started by InterstitialAdManager.load. On
 * success it stores the ad in the manager; on failure it drops any old ad and falls back to
 * loadMaxAd. Either way it notifies the manager's load listener, clears the loading flag and logs
 * the outcome.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import util.AppLog;
import util.StringUtils;
import analytics.Analytics;

public class AdmobLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager owner;
    /**
     * Wall-clock time the request began; onAdLoaded turns the elapsed time into whole seconds,
     * truncated, so a fill 2,750 ms later logs 2.
     */
    public final long startTimeMillis;

    public AdmobLoadCallback(InterstitialAdManager owner, long startTimeMillis) {
        this.owner = owner;
        this.startTimeMillis = startTimeMillis;
    }
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        Analytics.track("adInterLoadFail_admob" + StringUtils.quote(owner.adUnitId));
        owner.admobAd = null;
        if (owner.loadListener != null) {
            owner.loadListener.onLoadFinished();
        }
        // loadMaxAd keeps the same loadListener, so that listener is told once above and again
        // when the Max load ends.
        owner.loadMaxAd();
        AppLog.log("InterstitialAd loadAdmob onAdFailedToLoad" +
                adError.toString());
        // The flag only tracks the AdMob request, so it is cleared even though a Max load is now
        // under way.
        owner.loading = false;
        owner.logEvent(3, owner.adUnitId, null, adError.getCode(), adError.getMessage(), null);
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        owner.admobAd = interstitialAd;
        if (owner.loadListener != null) {
            owner.loadListener.onLoadFinished();
        }
        Analytics.track("adInterFill_admob" + StringUtils.quote(owner.adUnitId));
        AppLog.log("InterstitialAd loadAdmob onAdLoaded");

        owner.loading = false;
        owner.logEvent(2, owner.adUnitId, (System.currentTimeMillis() - startTimeMillis) / 1000L,
                null, null, null);
    }
}

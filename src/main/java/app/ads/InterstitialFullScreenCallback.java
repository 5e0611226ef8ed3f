/*
 * Follows one AdMob interstitial through its full-screen life and maps each stage onto the
 * manager. Clicks and shows are logged, dismissal and a failed show call the close listener, and
 * an impression or a failed show drops the used ad and starts the next load.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import util.AppLog;
import util.StringUtils;
import config.AdConfig;
import analytics.Analytics;

public class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdManager owner;

    public InterstitialFullScreenCallback(InterstitialAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Analytics.track("adInterClick_admob" + StringUtils.quote(owner.adUnitId));
        owner.logEvent(7, owner.adUnitId, null, null, null, null);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dismissal starts no reload; that happens in onAdImpression.
        super.onAdDismissedFullScreenContent();
        if (owner.closeListener != null) {
            owner.closeListener.close();
        }
    }


    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // The caller goes on as if the ad had closed; the ad that failed is dropped and another
        // loaded.
        if (owner.closeListener != null) {
            owner.closeListener.close();
        }
        owner.logEvent(6, owner.adUnitId, null, adError.getCode(), adError.getMessage(), null);
        owner.admobAd = null;
        owner.load(null);
    }


    @Override
    public void onAdImpression() {
        super.onAdImpression();
        // The ad is cleared as soon as the impression counts, so show can't reuse it, and the next
        // ad starts loading while this one is still displayed.
        owner.admobAd = null;
        owner.load(null);
        AppLog.log("showAdmob onAdImpression");
        Analytics.track("adInterShow_admob" + StringUtils.quote(owner.adUnitId));
        // The same shared counter is also incremented by native ad impressions.
        AdConfig.impressionCount++;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        owner.logEvent(5, owner.adUnitId, null, null, null, null);
    }
}

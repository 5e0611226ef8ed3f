/*
 * Reports the load and impression stages of an AdMob native ad to its NativeAdHolder. A successful
 * load notifies the load callback, a failure empties the holder, and an impression notifies the
 * show callback, starts a replacement load and forgets the shown ad. The ad object itself is put
 * into the holder by CallbackAdapter, not here.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import util.AppLog;
import util.StringUtils;
import analytics.Analytics;
import config.AdConfig;

public class NativeAdListener extends AdListener {
	public final NativeAdHolder owner;

	public NativeAdListener(NativeAdHolder owner) {
		this.owner = owner;
	}

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Analytics.track("adNativeClick_admob" + StringUtils.quote(owner.adUnitId));
    }

	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		// The holder is cleared and nativeAd set to null, and loading is reset here just as on
		// success.
		owner.clearAd();
		owner.nativeAd = null;
		Analytics.track("adNativeLoadFail_admob" + StringUtils.quote(owner.adUnitId));
		AppLog.log("AdMaxPreloadNative loadAdmob onAdFailedToLoad" + loadAdError.toString());
		owner.loading = false;
	}

	@Override
	public void onAdImpression() {
		super.onAdImpression();
        if (owner.showCallback != null) {
            owner.showCallback.onShown();
        }
        // The replacement load starts before nativeAd is cleared, and the shown ad is never
        // reused.
        owner.loadAd(null);
		owner.nativeAd = null;
		AdConfig.impressionCount++;
        Analytics.track("adNativeShow_admob" + StringUtils.quote(owner.adUnitId));
		AppLog.log("AdMaxPreloadNative loadAdmob onAdImpression");
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		if (owner.loadCallback != null) {
			owner.loadCallback.onLoaded();
		}
		Analytics.track("adNativeFill_admob" + StringUtils.quote(owner.adUnitId));
        AppLog.log("AdMaxPreloadNative loadAdmob onAdLoaded");
		owner.loading = false;
	}
}

/*
 * Dispatches clicks by type. Type 0 runs an AuthorizePopup callback, and type 1 shows the
 * guide-two interstitial through AdHelper.showInterstitial with Guide2NextAction. Type 2 logs
 * anime and opens amcartoon from MainActivity. Any other value is the splash button: it keeps its
 * own static interstitial in SplashAds, creating and loading it only on first use, then shows it
 * under inter_open_splash with the navigator wrapped in a_2.
 */
package app.popup;

import android.os.Bundle;
import android.view.View;

import adapi.InterstitialAdCallbacks;
import ads.AdHelper;
import ads.SplashAds;
import ads.SplashLoadedCallback;
import analytics.Analytics;
import app.ads.InterstitialAdManager;
import com.applovin.exoplayer2.a.k0_2;
import com.valrenex.toonface.ui.guide.GuideActivity;
import com.valrenex.toonface.ui.main.MainActivity;
import com.valrenex.toonface.ui.splash.SplashActivity;
import guideflow.Guide2NextAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import splashflow.SplashNavigator;

public final class GuideSplashClickListener implements View.OnClickListener {
    // Selects which of the click handlers below this listener runs.
    public final int type;
    public final Object target;

    public GuideSplashClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AuthorizePopup popup = (AuthorizePopup) this.target;
                Function0<Unit> callback = popup.callback;
                // A missing callback leaves the click without effect.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 1:
                GuideActivity guideActivity = (GuideActivity) this.target;
                Analytics.logEvent("Guide2PageClick", new Bundle(), "", "");
                // Unlike the splash branch here and the guide-three listeners, this one leaves ad
                // creation and loading to AdHelper.showInterstitial.
                AdHelper.showInterstitial(guideActivity, "inter_guide2", new Guide2NextAction(guideActivity));
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                Bundle bundle = new Bundle();
                bundle.putString("function", "anime");
                Analytics.logEvent("MainPageClick", bundle, "", "");
                // The event says "anime", but the screen opens with "amcartoon", matching the
                // finish listeners' mapping of amcartoon to anime.
                mainActivity.showInterstitialThenOpen("amcartoon");
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Analytics.logEvent("SplashPageClick", new Bundle(), "", "");
                SplashNavigator navigator = new SplashNavigator(splashActivity);
                // Create and start loading the splash interstitial on first use.
                if (SplashAds.interstitialAd == null) {
                    SplashLoadedCallback onLoaded = SplashLoadedCallback.INSTANCE;
                    if (SplashAds.interstitialAd == null) {
                        // SplashAds.interstitialAd is a separate static from
                        // AdHelper.interstitialAd, so the splash and guide flows never share a
                        // manager.
                        SplashAds.interstitialAd = new InterstitialAdManager(splashActivity, "YOUR_SPLASH_AD_UNIT_ID", 2131558480);
                    }
                    InterstitialAdCallbacks ad = SplashAds.interstitialAd;
                    if (ad != null) {
                        k0_2 loadListener = new k0_2(onLoaded);
                        ((InterstitialAdManager) ad).load(loadListener);
                    }
                }
                // On later splash clicks, the existing manager is shown without another load call.
                InterstitialAdCallbacks ad = SplashAds.interstitialAd;
                if (ad != null) {
                    androidx.core.view.a_2 closeListener = new androidx.core.view.a_2(navigator);
                    ((InterstitialAdManager) ad).show(splashActivity, "inter_open_splash", Boolean.TRUE, closeListener);
                }
                return;
        }
    }
}

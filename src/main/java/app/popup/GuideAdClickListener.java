/*
 * Click handlers picked by type. Type 0 runs an InfoPopup callback, type 1 is the third guide
 * page's button, and any other value opens the angel function from MainActivity after logging it.
 * The guide branch logs the click and creates and loads the shared AdHelper interstitial if none
 * exists yet. It then shows the interstitial under the inter_guide3 placement, passing
 * Guide3NextAction wrapped in l0_2 to show.
 */
package app.popup;

import android.os.Bundle;
import android.view.View;

import adapi.InterstitialAdCallbacks;
import ads.AdHelper;
import analytics.Analytics;
import app.ads.InterstitialAdManager;
import com.applovin.exoplayer2.a.l0_2;
import com.valrenex.toonface.ui.guide.GuideActivity;
import com.valrenex.toonface.ui.main.MainActivity;
import guideflow.Guide3NextAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuideAdClickListener implements View.OnClickListener {
    // Selects which of the click handlers below this listener runs.
    public final int type;
    public final Object target;

    public GuideAdClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                InfoPopup popup = (InfoPopup) this.target;
                Function0<Unit> callback = popup.callback;
                // Without a callback, the click does nothing.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 1:
                GuideActivity guideActivity = (GuideActivity) this.target;
                Analytics.logEvent("Guide3PageClick", new Bundle(), "", "");
                Guide3NextAction nextAction = new Guide3NextAction(guideActivity);
                // Create and start loading the guide interstitial on first use.
                if (AdHelper.interstitialAd == null) {
                    AdHelper.LoadedCallback onLoaded = AdHelper.LoadedCallback.INSTANCE;
                    if (AdHelper.interstitialAd == null) {
                        // AdHelper.interstitialAd is static and shared with
                        // PreviewProcessClickListener's guide branch, so whichever click runs
                        // first creates it with its own GuideActivity.
                        AdHelper.interstitialAd = new InterstitialAdManager(guideActivity, "YOUR_GUIDE_AD_UNIT_ID", 2131558480);
                    }
                    InterstitialAdCallbacks ad = AdHelper.interstitialAd;
                    if (ad != null) {
                        androidx.core.view.inputmethod.a_2 loadListener = new androidx.core.view.inputmethod.a_2(onLoaded);
                        ((InterstitialAdManager) ad).load(loadListener);
                    }
                }
                // load runs only in the click that creates the manager. That click calls show
                // right after load, and later clicks call show with no new load.
                InterstitialAdCallbacks ad = AdHelper.interstitialAd;
                if (ad != null) {
                    l0_2 closeListener = new l0_2(nextAction);
                    ((InterstitialAdManager) ad).show(guideActivity, "inter_guide3", Boolean.FALSE, closeListener);
                }
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                Bundle bundle = new Bundle();
                bundle.putString("function", "angel");
                Analytics.logEvent("MainPageClick", bundle, "", "");
                // Here the logged name and the opened type are both "angel", unlike the
                // anime/amcartoon pair in GuideSplashClickListener.
                mainActivity.showInterstitialThenOpen("angel");
                return;
        }
    }
}

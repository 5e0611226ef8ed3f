/*
 * Routes four kinds of click by type. Type 0 logs a cancel on the analysis-failure popup and
 * dismisses it, and type 1 starts a purchase of the SKU selected in IAPActivity's adapter. Type 2
 * logs a main-page iap click and opens IAPActivity. Any other value is the result screen's home
 * button, which logs the mapped face type and passes FinishHomeAction to
 * showInterstitialThenFinish. The target must be the class that its type casts to, or the click
 * throws ClassCastException.
 */
package app.popup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import analytics.Analytics;
import billing.Billing;
import billing.PurchaseRequest;
import com.android.billingclient.api.SkuDetails;
import com.valrenex.toonface.ui.iap.IAPActivity;
import com.valrenex.toonface.ui.main.MainActivity;
import com.valrenex.toonface.ui.result.ImageResultActivity;
import resultactions.FinishHomeAction;
import tracking.ScreenTracker;
import ui.IapListener;

public final class FinishHomeClickListener implements View.OnClickListener {
    // Selects which of the click handlers below this listener runs.
    public final int type;
    /**
     * Its expected class depends on type: ActionPopup, IAPActivity, MainActivity, or
     * ImageResultActivity for any other value.
     */
    public final Object target;

    public FinishHomeClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        String function;
        switch (this.type) {
            case 0:
                ActionPopup popup = (ActionPopup) this.target;
                Bundle bundle = new Bundle();
                bundle.putString("button", "cancel");
                Analytics.logEvent("AnalysisFailPopupClick", bundle, "", "");
                // Both the analytics event and the screen tracker record the cancel before the
                // popup is dismissed.
                ScreenTracker.track("screen_analyze_fail_cancel");
                popup.dismiss();
                return;
            case 1:
                IAPActivity iapActivity = (IAPActivity) this.target;
                // Read at click time, so the purchase uses whatever SKU the adapter has selected
                // at that moment.
                SkuDetails skuDetails = iapActivity.getAdapter().getSelectedDetails();
                try {
                    // Billing.listener is a static field. Each purchase click overwrites it with a
                    // listener built for this activity before launching, so the latest IAPActivity
                    // replaces any earlier one.
                    Billing.listener = new IapListener(iapActivity);
                    Billing.launch(new PurchaseRequest(iapActivity, skuDetails));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                Bundle bundle2 = new Bundle();
                bundle2.putString("function", "iap");
                Analytics.logEvent("MainPageClick", bundle2, "", "");
                // Opens the purchase screen directly with no interstitial, unlike the function
                // buttons that go through showInterstitialThenOpen.
                mainActivity.startActivity(new Intent(mainActivity, IAPActivity.class));
                return;
            default:
                ImageResultActivity resultActivity = (ImageResultActivity) this.target;
                Bundle bundle3 = new Bundle();
                bundle3.putString("button", "home");
                // getFaceType must not return null; hashCode is called on it directly.
                String faceType = resultActivity.getFaceType();
                // Maps the face type to the logged function name with hash-then-equals. For
                // example, "3d_cartoon" logs "3d_game", and unmatched types log "".
                switch (faceType.hashCode()) {
                    case -1982199358:
                        if (!faceType.equals("amcartoon")) {
                            function = "";
                            break;
                        } else {
                            function = "anime";
                            break;
                        }
                    case -321610058:
                        if (!faceType.equals("all_age_generation")) {
                            function = "";
                            break;
                        } else {
                            function = "full_age_changde";
                            break;
                        }
                    case 92960769:
                        function = "angel";
                        if (!faceType.equals(function)) {
                            function = "";
                            break;
                        }
                        break;
                    case 95469291:
                        function = "demon";
                        if (!faceType.equals(function)) {
                            function = "";
                            break;
                        }
                        break;
                    case 106680848:
                        function = "pixar";
                        if (!faceType.equals(function)) {
                            function = "";
                            break;
                        }
                        break;
                    case 1123576768:
                        if (!faceType.equals("3d_cartoon")) {
                            function = "";
                            break;
                        } else {
                            function = "3d_game";
                            break;
                        }
                    case 1175924050:
                        if (!faceType.equals("image_animation_1")) {
                            function = "";
                            break;
                        } else {
                            function = "picture_come_alive";
                            break;
                        }
                    default:
                        function = "";
                        break;
                }
                bundle3.putString("function", function);
                Analytics.logEvent("FinishPageClick", bundle3, "", "");
                ScreenTracker.track("click_inmaker_finish_home");
                // FinishHomeAction is built with this activity and handed to
                // showInterstitialThenFinish; the home button logs before it.
                resultActivity.showInterstitialThenFinish(new FinishHomeAction(resultActivity));
                return;
        }
    }
}

/*
 * Handles three kinds of click chosen by type. Type 0 runs an ActionPopup's callback, and type 1
 * closes the drawer in MainActivity's bound layout. Any other value is the result screen's
 * download button: it logs a FinishPageClick with button "download" and the face type mapped to a
 * function name, tracks the click, then hands a FinishDownloadAction built for the activity to
 * showInterstitialThenFinish. target must be the class that its type's branch casts to.
 */
package app.popup;

import android.os.Bundle;
import android.view.View;

import analytics.Analytics;
import app.binding.ActivityMainBinding;
import com.valrenex.toonface.common.base.VBActivity;
import com.valrenex.toonface.ui.main.MainActivity;
import com.valrenex.toonface.ui.result.ImageResultActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import resultactions.FinishDownloadAction;
import tracking.ScreenTracker;

public final class FinishDownloadClickListener implements View.OnClickListener {
    // Selects which of the click handlers below this listener runs.
    public final int type;
    /**
     * Cast per type in onClick; a null value passes the cast but fails on the first member access.
     */
    public final Object target;

    public FinishDownloadClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        String function;
        switch (this.type) {
            case 0:
                ActionPopup popup = (ActionPopup) this.target;
                Function0<Unit> callback = popup.callback;
                // A null callback makes the click a no-op.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 1:
                // Assigned through VBActivity, so MainActivity must extend it. getBinding's result
                // is then cast to ActivityMainBinding to reach drawer.
                VBActivity mainActivity = (MainActivity) this.target;
                ((ActivityMainBinding) mainActivity.getBinding()).drawer.close();
                return;
            default:
                ImageResultActivity resultActivity = (ImageResultActivity) this.target;
                Bundle bundle = new Bundle();
                bundle.putString("button", "download");
                // Must be non-null, because the switch below calls hashCode on it.
                String faceType = resultActivity.getFaceType();
                // Same face-type table as the other finish listeners: the hash picks a case and
                // equals confirms it. Anything unmatched, including a hash match with different
                // text, logs an empty function string.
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
                            // Example of a renamed type: "all_age_generation" is logged under a
                            // different function name rather than as itself.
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
                bundle.putString("function", function);
                Analytics.logEvent("FinishPageClick", bundle, "", "");
                // Tracking happens before the interstitial, so it runs even if the later steps are
                // slow.
                ScreenTracker.track("click_inmaker_finish_download");
                // A new FinishDownloadAction is built per click with the clicked activity, so it
                // acts on the screen that was actually clicked.
                resultActivity.showInterstitialThenFinish(new FinishDownloadAction(resultActivity));
                return;
        }
    }
}

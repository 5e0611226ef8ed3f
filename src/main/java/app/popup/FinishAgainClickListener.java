/*
 * One click listener class shared by three screens. The int type picks the handler and decides
 * which class target is cast to. Type 0 runs an ActionPopupWithText callback, and type 1 offers a
 * share of this app's store page from MainActivity. Any other value logs a finish-page "again"
 * click with the face type mapped to an analytics function name, then asks ImageResultActivity to
 * show an interstitial before finishing with FinishAgainAction. The caller must pair each type
 * with a matching target, because a mismatch fails with ClassCastException on click.
 */
package app.popup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import analytics.Analytics;
import com.valrenex.toonface.ui.main.MainActivity;
import com.valrenex.toonface.ui.result.ImageResultActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import launcher.ActivityLauncher;
import launcher.ChooserRequest;
import resultactions.FinishAgainAction;
import tracking.ScreenTracker;

public final class FinishAgainClickListener implements View.OnClickListener {
    // Selects which of the click handlers below this listener runs.
    public final int type;
    /**
     * Casting null succeeds, but every branch then dereferences the target, so a null target fails
     * only when clicked.
     */
    public final Object target;

    public FinishAgainClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        String function;
        switch (this.type) {
            case 0:
                ActionPopupWithText popup = (ActionPopupWithText) this.target;
                Function0<Unit> callback = popup.callback;
                // With no callback set, the click is ignored.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                // The shared text is the store page address built from the running package name,
                // so it follows whatever package the app is installed under.
                String storeLink = "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, storeLink);
                // The intent is wrapped in a chooser with an empty title so the user picks the
                // receiving app. The request goes through ActivityLauncher.start rather than
                // startActivity.
                ActivityLauncher.start(ChooserRequest.create(Intent.createChooser(intent, ""), true));
                return;
            default:
                ImageResultActivity resultActivity = (ImageResultActivity) this.target;
                Bundle bundle = new Bundle();
                bundle.putString("button", "again");
                // getFaceType must not return null, since hashCode is called on it directly.
                String faceType = resultActivity.getFaceType();
                // Hash-then-equals dispatch: the hash only narrows the string to one candidate
                // case, and each case re-checks the exact string. A different string that lands in
                // a case but fails equals logs "". For example, "pixar" reaches its case, passes
                // equals and logs "pixar".
                switch (faceType.hashCode()) {
                    case -1982199358:
                        if (!faceType.equals("amcartoon")) {
                            function = "";
                            break;
                        } else {
                            // Some types log under another name: amcartoon becomes anime,
                            // all_age_generation and 3d_cartoon get their own names, and
                            // image_animation_1 becomes picture_come_alive. Angel, demon and pixar
                            // keep their names.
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
                bundle.putString("function", function);
                // Both the analytics event and the screen tracker are fed before the interstitial
                // is requested.
                Analytics.logEvent("FinishPageClick", bundle, "", "");
                ScreenTracker.track("click_inmaker_finish_again");
                // FinishAgainAction is a shared singleton, unlike the per-activity actions that
                // the home and download listeners build.
                resultActivity.showInterstitialThenFinish(FinishAgainAction.INSTANCE);
                return;
        }
    }
}

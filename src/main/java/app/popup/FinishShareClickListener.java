/*
 * Handles clicks selected by type. Type 0 logs a cancel on a text popup, using its message mapped
 * through MainActivity.mapFaceType, then dismisses it. Type 1 opens the main menu dialog wired to
 * MainActivity. Any other value is the result screen's share button: it logs the mapped face type,
 * then shares the processed file through the view model as a video or an image, depending on its
 * path suffix. Casting target per type means the caller must supply the matching class.
 */
package app.popup;

import android.os.Bundle;
import android.view.View;

import analytics.Analytics;
import com.valrenex.toonface.ui.main.MainActivity;
import com.valrenex.toonface.ui.result.ImageResultActivity;
import kotlin.text.StringsKt;
import menu.MainMenuDialog;
import menu.MainMenuListener;
import resultactions.ShareImageAction;
import resultactions.ShareVideoAction;
import tracking.ScreenTracker;

import java.util.Objects;

public final class FinishShareClickListener implements View.OnClickListener {
    // Selects which of the click handlers below this listener runs.
    public final int type;
    /**
     * Cast to ActionPopupWithText, MainActivity or ImageResultActivity according to type.
     */
    public final Object target;

    public FinishShareClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        String function;
        switch (this.type) {
            case 0:
                ActionPopupWithText popup = (ActionPopupWithText) this.target;
                Bundle bundle = new Bundle();
                bundle.putString("button", "cancel");
                String message = popup.message;
                // A null message throws NullPointerException here, before any event is logged or
                // the popup is dismissed.
                Objects.requireNonNull(message);
                // The popup's message is treated as a face type and converted to the analytics
                // function name.
                bundle.putString("function", MainActivity.mapFaceType(message));
                Analytics.logEvent("AnalysisFailPopupClick", bundle, "", "");
                popup.dismiss();
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                MainMenuDialog dialog = new MainMenuDialog(mainActivity);
                // The menu listener gets both the dialog and the activity and is assigned before
                // show().
                dialog.listener = new MainMenuListener(dialog, mainActivity);
                dialog.show();
                return;
            default:
                ImageResultActivity resultActivity = (ImageResultActivity) this.target;
                Bundle bundle2 = new Bundle();
                bundle2.putString("button", "share");
                String faceType = resultActivity.getFaceType();
                // Same hash-then-equals face-type mapping as the other finish listeners. For
                // example, "image_animation_1" logs "picture_come_alive", and unmatched types log
                // "".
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
                bundle2.putString("function", function);
                Analytics.logEvent("FinishPageClick", bundle2, "", "");
                ScreenTracker.track("click_inmaker_finish_share");
                // The suffix test is case-sensitive and checks only "mp4", not ".mp4". So
                // "out.mp4" goes to shareVideo, while "out.MP4" or "out.jpg" go to shareImage.
                if (StringsKt.endsWith(resultActivity.getProcessedPath(), "mp4", false)) {
                    // The processed path is read again here. The video and image routes differ
                    // only in the view-model method and the singleton action passed with the path.
                    resultActivity.getViewModel().shareVideo(resultActivity.getProcessedPath(), ShareVideoAction.INSTANCE);
                    return;
                } else {
                    resultActivity.getViewModel().shareImage(resultActivity.getProcessedPath(), ShareImageAction.INSTANCE);
                    return;
                }
        }
    }
}

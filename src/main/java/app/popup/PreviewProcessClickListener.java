/*
 * Handles clicks by type. Type 0 dismisses an InfoPopup, and type 1 is the third guide page's skip
 * path, which shows the shared guide interstitial with Guide3SkipAction. Type 2 logs and opens
 * demon from MainActivity. Any other value starts processing from ImagePreviewActivity: it sends
 * the image path, face type and a face_arg to ImageProcessActivity, then finishes the preview.
 * face_arg comes from the snapped slider for all_age_generation and is 0 otherwise. The two
 * animation types first pass an unlock check, which can show a dialog instead.
 */
package app.popup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import adapi.InterstitialAdCallbacks;
import ads.AdHelper;
import analytics.Analytics;
import app.ads.InterstitialAdManager;
import app.binding.SliderBinding;
import com.applovin.exoplayer2.a.l0_2;
import com.valrenex.toonface.ui.guide.GuideActivity;
import com.valrenex.toonface.ui.main.MainActivity;
import com.valrenex.toonface.ui.preview.ImagePreviewActivity;
import com.valrenex.toonface.ui.process.ImageProcessActivity;
import guideflow.Guide3SkipAction;
import purchase.PurchaseState;
import settings.AppSettings;

public final class PreviewProcessClickListener implements View.OnClickListener {
    // Selects which of the click handlers below this listener runs.
    public final int type;
    public final Object target;

    public PreviewProcessClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                InfoPopup popup = (InfoPopup) this.target;
                popup.dismiss();
                return;
            case 1:
                GuideActivity guideActivity = (GuideActivity) this.target;
                Analytics.logEvent("Guide3PageClick", new Bundle(), "", "");
                Guide3SkipAction skipAction = new Guide3SkipAction(guideActivity);
                // Create and start loading the guide interstitial on first use.
                if (AdHelper.interstitialAd == null) {
                    AdHelper.LoadedCallback onLoaded = AdHelper.LoadedCallback.INSTANCE;
                    if (AdHelper.interstitialAd == null) {
                        // Same static AdHelper interstitial as GuideAdClickListener's guide
                        // branch; this click creates it only if that one has not already.
                        AdHelper.interstitialAd = new InterstitialAdManager(guideActivity, "YOUR_GUIDE_AD_UNIT_ID", 2131558480);
                    }
                    InterstitialAdCallbacks ad = AdHelper.interstitialAd;
                    if (ad != null) {
                        androidx.core.view.inputmethod.a_2 loadListener = new androidx.core.view.inputmethod.a_2(onLoaded);
                        ((InterstitialAdManager) ad).load(loadListener);
                    }
                }
                InterstitialAdCallbacks ad = AdHelper.interstitialAd;
                if (ad != null) {
                    // Only the wrapped action differs from the guide-next button: Guide3SkipAction
                    // instead of Guide3NextAction.
                    l0_2 closeListener = new l0_2(skipAction);
                    ((InterstitialAdManager) ad).show(guideActivity, "inter_guide3", Boolean.FALSE, closeListener);
                }
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                Bundle bundle = new Bundle();
                bundle.putString("function", "demon");
                Analytics.logEvent("MainPageClick", bundle, "", "");
                mainActivity.showInterstitialThenOpen("demon");
                return;
            default:
                ImagePreviewActivity previewActivity = (ImagePreviewActivity) this.target;
                String faceType = previewActivity.getFaceType();
                // Labeled block: the animation cases break out of the switch to reach the unlock
                // check. Default breaks the label instead and jumps past that check to the plain
                // launch with face_arg 0.
                animationGate:
                {
                    // A string switch on a null face type throws NullPointerException, so
                    // getFaceType must return a value.
                    switch (faceType) {
                        case "all_age_generation":
                            int progress = ((SliderBinding) previewActivity.getBinding()).seekBar.getProgress();
                            // Snaps the slider value into buckets: 36 to 69 becomes 70, 6 to 35
                            // becomes 5, and anything else is sent unchanged. For example, 50
                            // sends 70, 20 sends 5, 3 sends 3 and 80 sends 80.
                            if (36 <= progress && progress < 70) {
                                progress = 70;
                            } else if (6 <= progress && progress < 36) {
                                progress = 5;
                            }
                            previewActivity.startActivity(new Intent(previewActivity, ImageProcessActivity.class).putExtra("image_path", previewActivity.getImagePath()).putExtra("face_type", previewActivity.getFaceType()).putExtra("face_arg", progress));
                            // The preview is finished right after the process screen starts, so it
                            // is not left underneath.
                            previewActivity.finish();
                            return;
                        case "image_animation_0":
                            break;
                        case "image_animation_1":
                            break;
                        default:
                            break animationGate;
                    }
                    // Animation types need the unlock check before processing.
                    if (!AppSettings.INSTANCE.getFirstUseLivePhoto2() && !PurchaseState.isPurchased()) {
                        // The dialog takes the place of processing: the preview stays open and
                        // nothing is launched.
                        previewActivity.getDialog().show();
                        return;
                    }
                    // the free first use is spent
                    AppSettings.INSTANCE.setFirstUseLivePhoto(false);
                    // Animation types always send face_arg 0; the slider is not read for them.
                    previewActivity.startActivity(new Intent(previewActivity, ImageProcessActivity.class).putExtra("image_path", previewActivity.getImagePath()).putExtra("face_type", previewActivity.getFaceType()).putExtra("face_arg", 0));
                    previewActivity.finish();
                    return;
                }
                // Every type other than all_age_generation and the two animation types lands here
                // with face_arg 0 and no unlock check.
                previewActivity.startActivity(new Intent(previewActivity, ImageProcessActivity.class).putExtra("image_path", previewActivity.getImagePath()).putExtra("face_type", previewActivity.getFaceType()).putExtra("face_arg", 0));
                previewActivity.finish();
                return;
        }
    }
}

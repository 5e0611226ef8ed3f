/*
 * A click listener with two branches chosen by type. Type 0 logs a MainPageClick and opens the
 * pixar face type through MainActivity's interstitial. Any other type records the preview-back
 * screen and closes ImagePreviewActivity.
 */
package menu;

import android.os.Bundle;
import android.view.View;

import analytics.Analytics;
import com.valrenex.toonface.ui.main.MainActivity;
import com.valrenex.toonface.ui.preview.ImagePreviewActivity;
import tracking.ScreenTracker;

/**
 * Type 0: the home screen's pixar button; any other type: the preview's back.
 */
public final class ImageOptionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * A mismatched target throws ClassCastException at the cast.
     */
    public final Object target;

    public ImageOptionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (type == 0) {
            MainActivity mainActivity = (MainActivity) this.target;
            Bundle bundle = new Bundle();
            // Unlike the other home buttons, the function logged here is the raw name, not passed
            // through mapFaceType.
            bundle.putString("function", "pixar");
            Analytics.logEvent("MainPageClick", bundle, "", "");
            mainActivity.showInterstitialThenOpen("pixar");
            return;
        }
        ImagePreviewActivity previewActivity = (ImagePreviewActivity) this.target;
        ScreenTracker.trackScreen("screen_inmaker_preview_back");
        previewActivity.finish();
    }
}

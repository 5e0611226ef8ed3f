package imagechoose;

import android.os.Bundle;
import android.view.View;

import analytics.Analytics;
import app.popup.ConfirmPopup;
import com.valrenex.toonface.ui.choose.ImageListActivity;
import com.valrenex.toonface.ui.main.MainActivity;
import com.valrenex.toonface.ui.process.ImageProcessActivity;

/**
 * One listener class serving several screens; the type chosen at construction fixes both the
 * handler and the required class of target.
 */
public final class CameraButtonClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * target must be of the class its type expects. A mismatch throws ClassCastException only on
     * click.
     */
    public CameraButtonClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /** The process screen's back. */
    public CameraButtonClickListener(ImageProcessActivity activity) {
        // Type 3 falls through to default, the process screen's back.
        this(activity, 3);
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 0, 1 or 2 needs an ImageProcessActivity target.
        switch (this.type) {
            // Type 0: the photo list's back.
            case 0:
                ((ImageListActivity) this.target).finish();
                return;
            // Type 1: the popup's cancel.
            case 1:
                ((ConfirmPopup) this.target).dismiss();
                return;
            // Type 2: home opens the "3d_cartoon" face type.
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                Bundle bundle = new Bundle();
                // The mapped name is logged, while the open call takes the raw "3d_cartoon".
                bundle.putString("function", MainActivity.mapFaceType("3d_cartoon"));
                Analytics.logEvent("MainPageClick", bundle, "", "");
                mainActivity.showInterstitialThenOpen("3d_cartoon");
                return;
            // Any other type: back on the process screen (the notice popup while it runs).
            default:
                ((ImageProcessActivity) this.target).onBackPressed();
        }
    }
}

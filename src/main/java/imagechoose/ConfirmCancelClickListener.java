package imagechoose;

import android.os.Bundle;
import android.view.View;

import analytics.Analytics;
import app.popup.ConfirmPopup;
import com.valrenex.toonface.ui.choose.ImageListActivity;
import com.valrenex.toonface.ui.main.MainActivity;
import com.valrenex.toonface.ui.process.ImageProcessActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One listener class serving several screens; the type chosen at construction fixes both the
 * handler and the required class of target.
 */
public final class ConfirmCancelClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * target must be of the class its type expects. A mismatch throws ClassCastException only on
     * click.
     */
    public ConfirmCancelClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /** The process screen's title. */
    public ConfirmCancelClickListener(ImageProcessActivity activity) {
        // Type 4 reaches default. Type 2 does too, so it also needs an ImageProcessActivity.
        this(activity, 4);
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Type 0: the photo list's folder chooser opens the folder popup below it.
            case 0:
                ImageListActivity listActivity = (ImageListActivity) this.target;
                // The arrow turns to 180 degrees while the popup is open. PopupDismissListener
                // turns it back to 0.
                listActivity.getVb().imageSecond.setRotation(180f);
                // The popup drops down below the clicked view.
                listActivity.getFolderPopup().showAsDropDown(view);
                return;
            // Type 1: the popup's confirm; a null callback makes the click a no-op.
            case 1:
                // Read at click time, so a callback set after construction still runs.
                Function0<Unit> callback = ((ConfirmPopup) this.target).callback;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            // Type 3: home opens the "image_animation_0" face type.
            case 3:
                MainActivity mainActivity = (MainActivity) this.target;
                Bundle bundle = new Bundle();
                // The mapped name is logged, while the open call takes the raw
                // "image_animation_0".
                bundle.putString("function", MainActivity.mapFaceType("image_animation_0"));
                Analytics.logEvent("MainPageClick", bundle, "", "");
                mainActivity.showInterstitialThenOpen("image_animation_0");
                return;
            // Any other type: back on the process screen (the notice popup while it runs).
            default:
                ((ImageProcessActivity) this.target).onBackPressed();
        }
    }
}

package app.popup;

import android.os.Bundle;
import android.view.View;

import analytics.Analytics;
import com.valrenex.toonface.ui.main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One listener class serving several screens; the type chosen at construction fixes both the
 * handler and the required class of target.
 */
public final class SimplePopupClick implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The target's class is not checked here; a mismatch throws ClassCastException only on click.
     */
    public SimplePopupClick(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /** The guide's skip. */
    public SimplePopupClick(Object target) {
        // Type 1 is the guide skip.
        this(target, 1);
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Type 0: target must be a SimplePopup; a null callback makes the click a no-op.
            case 0:
                Function0<Unit> callback = ((SimplePopup) this.target).callback;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            // Type 1: target must be a GuideActivity; skips the guide after its interstitial.
            case 1:
                // Delegates with the same target and type.
                new PreviewProcessClickListener(this.target, 1).onClick(view);
                return;
            // Any other type treats target as a MainActivity and opens the "image_animation_1" face type.
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                Bundle bundle = new Bundle();
                // The bundle carries the mapped function name, not the raw face type.
                bundle.putString("function", MainActivity.mapFaceType("image_animation_1"));
                // Logged before the interstitial, so the click counts even if the ad never shows.
                Analytics.logEvent("MainPageClick", bundle, "", "");
                mainActivity.showInterstitialThenOpen("image_animation_1");
        }
    }
}

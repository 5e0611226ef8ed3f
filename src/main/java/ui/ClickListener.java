/*
 * One click handler shared by three screens, chosen by kind. Kind 0 calls logMainPageView on an
 * IAPActivity. Kind 1 logs a MainPageClick analytics event, then calls showInterstitialThenOpen
 * with "all_age_generation" on a MainActivity. Any other value calls goHomeWithTracking on an
 * ImageResultActivity.
 */
package ui;

import android.os.Bundle;
import android.view.View;

import com.valrenex.toonface.common.base.VBActivity;
import com.valrenex.toonface.ui.iap.IAPActivity;
import com.valrenex.toonface.ui.main.MainActivity;
import com.valrenex.toonface.ui.result.ImageResultActivity;

import analytics.Analytics;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The activity passed in must be the type that kind selects; a mismatch shows up as
     * ClassCastException on the first click, not here.
     */
    public ClickListener(VBActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                IAPActivity activity = (IAPActivity) this.target;
                activity.logMainPageView();
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.target;
                Bundle bundle = new Bundle();
                bundle.putString("function", "full_age_changde");
                Analytics.logEvent("MainPageClick", bundle, "", "");
                activity.showInterstitialThenOpen("all_age_generation");
                return;
            }
            default: {
                ImageResultActivity activity = (ImageResultActivity) this.target;
                activity.goHomeWithTracking();
                return;
            }
        }
    }
}

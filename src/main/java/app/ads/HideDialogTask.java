/*
 * Runs once the loading dialog's delay has passed: it shows the Max ad for the stored placement,
 * then dismisses the manager's dialog if there is one and it is still showing, so the ad still
 * appears even if creating the dialog failed.
 */
package app.ads;

import android.app.Dialog;

public class HideDialogTask implements Runnable {
    public final InterstitialAdManager owner;
    public final String placement;

    public HideDialogTask(InterstitialAdManager owner, String placement) {
        this.owner = owner;
        this.placement = placement;
    }

    @Override
    public void run() {
        owner.maxAd.showAd(placement);
        try {
            Dialog dialog = owner.dialog;
            if (dialog != null && dialog.isShowing()) {
                owner.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

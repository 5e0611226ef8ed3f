/*
 * Click handler that finishes an in-app update through UpdateUtil's update manager; one shared
 * instance serves every click.
 */
package app;

import android.view.View;

import com.valrenex.toonface.common.utils.UpdateUtil;

/** The snackbar's update action: installs the downloaded update. */
public final class UpdateActionListener implements View.OnClickListener {
    public static final UpdateActionListener INSTANCE = new UpdateActionListener();

    @Override
    public void onClick(View view) {
        // With no update manager set, the click does nothing.
        if (UpdateUtil.INSTANCE.getMAppUpdateManager() != null) {
            UpdateUtil.INSTANCE.getMAppUpdateManager().completeUpdate();
        }
    }
}

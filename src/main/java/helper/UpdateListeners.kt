/*
 * Two Play Core listeners share UpdateUtil's update manager. UpdateCheckListener receives the
 * update-info lookup and launches the flexible update flow on MainActivity. UpdateInstallListener
 * watches the install state and asks UpdateUtil for its snackbar once the download completes.
 */
package helper

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.valrenex.toonface.common.utils.UpdateUtil
import com.valrenex.toonface.ui.main.MainActivity

/** An available update starts the flexible flow. */
class UpdateCheckListener(private val requestCode: Int, private val activity: MainActivity) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        // Both checks matter: an update can be available yet allowed only as immediate, and then
        // nothing starts.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            // A null manager makes this a no-op. The flow's outcome returns to the activity's
            // result handling under requestCode.
            UpdateUtil.mAppUpdateManager?.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, requestCode)
        }
    }
}

/** A downloaded update is offered through the snackbar. */
object UpdateInstallListener : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // Other statuses, such as downloading or installed, are ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) UpdateUtil.showUpdateSnackbar()
    }
}

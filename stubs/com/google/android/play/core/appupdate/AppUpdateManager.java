// Stands in for Play app-update's AppUpdateManager: the setting "update.available" says whether the
// store has an update; a started flow reports the download finished, completing reports it installed.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.List;

import installstate.InstallStateData;
import settings.Settings;

public class AppUpdateManager {
    private final String packageName;
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    AppUpdateManager(String packageName) {
        this.packageName = packageName;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        boolean available = Boolean.parseBoolean(Settings.get("update.available"));
        return new Task<>(new AppUpdateInfo(available ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Unlike Play, this stub shows no update dialog and skips the pending and downloading states,
     * posting DOWNLOADED to listeners at once; it ignores the activity and request code.
     */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
        if (!info.isUpdateTypeAllowed(type)) return false;
        report(InstallStatus.DOWNLOADED);
        return true;
    }

    public Task<Void> completeUpdate() {
        report(InstallStatus.INSTALLED);
        return new Task<>(null);
    }

    private void report(int status) {
        InstallStateData state = new InstallStateData(status, 1, 1, 0, packageName);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (InstallStateUpdatedListener l : new ArrayList<>(listeners)) l.onStateUpdate(state);
        });
    }
}

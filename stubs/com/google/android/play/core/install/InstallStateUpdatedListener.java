// Stands in for Play app-update's InstallStateUpdatedListener: hears the download/install state.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}

// Stands in for Play app-update's InstallState: the state of an app update download or install.
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract long bytesDownloaded();

    public abstract int installErrorCode();

    public abstract int installStatus();

    public abstract String packageName();

    public abstract long totalBytesToDownload();
}

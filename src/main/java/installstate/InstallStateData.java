/*
 * Immutable snapshot of one install update: status, downloaded and total byte counts, error code
 * and package name, exposed through InstallState's accessors. equals accepts any InstallState
 * whose accessors return equal values. hashCode mixes all five fields with the multiplier 1000003,
 * and toString prints them in a fixed InstallState{...} layout.
 */
package installstate;

import androidx.concurrent.futures.c_2;

import com.google.android.play.core.install.InstallState;

public final class InstallStateData extends InstallState {
    public final long bytesDownloaded;
    public final int installErrorCode;
    public final int installStatus;
    public final String packageName;
    public final long totalBytesToDownload;

    public InstallStateData(int installStatus, long bytesDownloaded, long totalBytesToDownload, int installErrorCode, String packageName) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;
        // packageName is the only field checked; a null fails construction with
        // NullPointerException, which lets equals, hashCode and toString dereference it freely.
        if (packageName != null) {
            this.packageName = packageName;
            return;
        }
        throw new NullPointerException("Null packageName");
    }

    public final long bytesDownloaded() {
        return this.bytesDownloaded;
    }

    public final int installErrorCode() {
        return this.installErrorCode;
    }

    public final int installStatus() {
        return this.installStatus;
    }

    public final String packageName() {
        return this.packageName;
    }

    public final long totalBytesToDownload() {
        return this.totalBytesToDownload;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The check is against InstallState, not this class, so another InstallState subclass with
        // matching values also compares equal.
        if (!(obj instanceof InstallState)) {
            return false;
        }
        InstallState state = (InstallState) obj;
        if (this.installStatus == state.installStatus() && this.bytesDownloaded == state.bytesDownloaded() && this.totalBytesToDownload == state.totalBytesToDownload() && this.installErrorCode == state.installErrorCode() && this.packageName.equals(state.packageName())) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int status = this.installStatus;
        long downloaded = this.bytesDownloaded;
        // Each long is folded to an int as value ^ (value >>> 32), so both halves affect the hash,
        // in step with equals comparing all five fields.
        int partial = 1000003 * ((status ^ 1000003) * 1000003 ^ ((int) (downloaded ^ (downloaded >>> 32))));
        long total = this.totalBytesToDownload;
        return ((((partial ^ ((int) ((total >>> 32) ^ total))) * 1000003) ^ this.installErrorCode) * 1000003) ^ this.packageName.hashCode();
    }

    public final String toString() {
        int status = this.installStatus;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        int errorCode = this.installErrorCode;
        String name = this.packageName;
        // Name length plus 164 is only an initial capacity; the builder grows if the text is
        // longer.
        StringBuilder sb = new StringBuilder(name.length() + 164);
        sb.append("InstallState{installStatus=");
        sb.append(status);
        sb.append(", bytesDownloaded=");
        sb.append(downloaded);
        c_2.a(sb, ", totalBytesToDownload=", total, ", installErrorCode=");
        sb.append(errorCode);
        sb.append(", packageName=");
        sb.append(name);
        sb.append("}");
        return sb.toString();
    }
}

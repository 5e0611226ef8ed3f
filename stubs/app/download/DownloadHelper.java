// Stands in for a Play asset delivery helper built on the app context.
package app.download;

import android.content.Context;

public final class DownloadHelper {
    public final Context context;

    public DownloadHelper(Context context) {
        this.context = context;
    }
}

package launcher;

import android.content.Intent;

import util.AppHolder;

/** Starts an intent from the app's context. */
public final class ActivityLauncher {
    public static void start(Intent intent) {
        // From a non-activity context the intent needs FLAG_ACTIVITY_NEW_TASK, as ChooserRequest
        // adds.
        AppHolder.getApp().startActivity(intent);
    }
}

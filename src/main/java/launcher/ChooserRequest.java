package launcher;

import android.content.Intent;

/** A chooser intent, started outside an activity when asked. */
public final class ChooserRequest {
    public static Intent create(Intent chooser, boolean newTask) {
        // addFlags changes chooser itself and returns it.
        return newTask ? chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : chooser;
    }
}

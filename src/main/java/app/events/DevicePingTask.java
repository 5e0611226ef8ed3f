/*
 * Sends a one-time type-1 ping with no events for an application id, then records in
 * SharedPreferences that it was sent so later runs skip it; CrashGuard turns any failure into a
 * report.
 */
package app.events;

import android.content.Context;
import android.content.SharedPreferences;

import app.crash.CrashGuard;

import java.util.LinkedList;

public final class DevicePingTask implements Runnable {

    public final Context context;
    public final String preferencesName;
    public final String applicationId;

    public DevicePingTask(Context context, String preferencesName, String applicationId) {
        this.context = context;
        this.preferencesName = preferencesName;
        this.applicationId = applicationId;
    }

    @Override
    public void run() {
        if (CrashGuard.isTracked(this)) {
            return;
        }

        try {
            final SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE);
            // The key is per application id, e.g. id "123" gives "123pingForOnDevice", so each id
            // is pinged separately.
            final String pingPreferenceName = this.applicationId + "pingForOnDevice";

            // A stored 0 and a missing key both mean the id has not been pinged yet.
            if (sharedPreferences.getLong(pingPreferenceName, 0) == 0) {
                if (!CrashGuard.isTracked(EventSender.class)) {
                    try {
                        EventSender.sendEvents(1, this.applicationId, new LinkedList<>());
                    } catch (Throwable th) {
                        CrashGuard.report(th, EventSender.class);
                    }
                }

                // The timestamp is written even when the send threw or was skipped, so a failed
                // ping is not retried; apply() writes in the background.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong(pingPreferenceName, System.currentTimeMillis());
                editor.apply();
            }
        } catch (Throwable th) {
            CrashGuard.report(th, this);
        }
    }
}

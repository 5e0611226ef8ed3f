/*
 * Keeps one untyped storage object and casts it in each method. The session-state methods treat it
 * as a HashMap from a_2 keys to u_2 states, which the no-argument constructor creates. The
 * track-URL methods treat it as a Context for DatabaseHelper writes to the trackurl table, and
 * provide treats it as a ContextProvider. An instance suits only the methods that match what it
 * was built with, and a mismatch throws ClassCastException. Every method except provide is
 * synchronized on the instance, so map updates and table writes are serialized.
 */
package app.http;

import android.content.ContentValues;
import android.content.Context;

import com.facebook.appevents.t_2;
import com.facebook.internal.a0_2;

import app.crash.CrashGuard;
import app.db.DatabaseHelper;
import app.download.ContextProvider;
import app.download.DownloadHelper;
import app.provider.InstanceProvider;
import app.sdk.LoggingBehavior;
import app.sdk.SdkConfig;
import app.track.TrackUrl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppEventStore implements InstanceProvider {

    public Object storage;

    public AppEventStore(Object storage) {
        this.storage = storage;
    }

    public synchronized void saveTrackUrl(TrackUrl trackUrl) {
        ContentValues values = new ContentValues();
        values.put("id", trackUrl.id);
        values.put("url", trackUrl.url);
        // The boolean is stored as an integer: 1 for true, 0 for false.
        values.put("replaceholder", trackUrl.replaceholder?1:0);
        values.put("retry", trackUrl.retry);
        DatabaseHelper.insert((Context)storage, "trackurl", values);
    }

    /**
     * Copies every event in the collection's c map into the state for its key, creating states as
     * needed, and adds the events one by one through state.a.
     */
    public synchronized void persistAccumulatedEvents(t_2 appEventCollection) {
        if (appEventCollection == null) {
            return;
        }

        Set<com.facebook.appevents.a_2> keys;
        if (!CrashGuard.isTracked(appEventCollection)) {
            try {
                keys = appEventCollection.c.keySet();
            } catch (Throwable th) {
                CrashGuard.report(th, appEventCollection);
                keys = null;
            }
        } else {
            keys = null;
        }
        // A collection that CrashGuard tracks, or one that throws, ends the whole call; a failed
        // lookup for one key below skips only that key.
        if (keys == null) {
            return;
        }

        for (com.facebook.appevents.a_2 key : keys) {
            // The state is created before the events are read, so a key whose event list is
            // missing still gets a stored, empty state.
            com.facebook.appevents.u_2 state = getOrCreateState(key);

            List<com.facebook.appevents.d_2> events;
            if (!CrashGuard.isTracked(appEventCollection)) {
                try {
                    events = appEventCollection.c.get(key);
                } catch (Throwable th) {
                    CrashGuard.report(th, appEventCollection);
                    events = null;
                }
            } else {
                events = null;
            }
            if (events == null) {
                continue;
            }

            for (com.facebook.appevents.d_2 appEvent : events) {
                state.a(appEvent);
            }
        }
    }

    public synchronized void updateTrackUrl(TrackUrl trackUrl) {
        ContentValues values = new ContentValues();
        values.put("id", trackUrl.id);
        values.put("url", trackUrl.url);
        values.put("replaceholder", trackUrl.replaceholder?1:0);
        values.put("retry", trackUrl.retry);
        // Rows are matched by id, so only the row with trackUrl.id changes; delete matches rows
        // the same way.
        DatabaseHelper.update((Context)storage, "trackurl", values, "id=?", new  String[]{trackUrl.id});
    }

    public synchronized void deleteTrackUrl(TrackUrl trackUrl) {
        DatabaseHelper.delete((Context)storage, "trackurl", "id=?", new  String[]{trackUrl.id});
    }

    public synchronized com.facebook.appevents.u_2 getStateFor(com.facebook.appevents.a_2 accessTokenAppIdPair) {
        return  ((HashMap<com.facebook.appevents.a_2, com.facebook.appevents.u_2>)this.storage).get(accessTokenAppIdPair);
    }

    public synchronized int getEventCount() {
        int result = 0;

        for (com.facebook.appevents.u_2 sessionEventsState : ((HashMap<com.facebook.appevents.a_2, com.facebook.appevents.u_2>)this.storage).values()) {
            // Each state's own lock is held while its size is read; a state that CrashGuard
            // tracks, or that throws, adds 0 to the total.
            synchronized (sessionEventsState) {
                if (!CrashGuard.isTracked(sessionEventsState)) {
                    try {
                        result += sessionEventsState.a.size();
                    } catch (Throwable th) {
                        CrashGuard.report(th, sessionEventsState);
                        result += 0;
                    }
                }
            }
        }

        return result;
    }

    public synchronized com.facebook.appevents.u_2 getOrCreateState(com.facebook.appevents.a_2 accessTokenAppIdPair) {
        com.facebook.appevents.u_2 state = ((HashMap<com.facebook.appevents.a_2, com.facebook.appevents.u_2>)this.storage).get(accessTokenAppIdPair);
        // Only a missing key gets a new state, built from values derived from the application
        // context.
        if (state == null) {
            HashSet<LoggingBehavior> loggingBehaviors = SdkConfig.loggingBehaviors;
            a0_2.e();
            Context context = SdkConfig.applicationContext;
            state = new com.facebook.appevents.u_2(com.facebook.internal.a_2.c(context), com.facebook.appevents.k_2.a(context));
        }
        ((HashMap<com.facebook.appevents.a_2, com.facebook.appevents.u_2>)this.storage).put(accessTokenAppIdPair, state);
        return state;
    }

    public synchronized Set getKeys() {
        // HashMap.keySet is a live view, so later puts and removes show through the returned set.
        return ((HashMap<com.facebook.appevents.a_2, com.facebook.appevents.u_2>)this.storage).keySet();
    }

    @Override
    public Object provide() {
        Context context = ((ContextProvider)storage).getContext();
        return new DownloadHelper(context);
    }

    public AppEventStore() {
        storage = new HashMap<>();
    }
}

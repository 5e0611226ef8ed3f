/*
 * Builds the request Bundle for an EventSender call. Every type gets the event name and app id,
 * and type 2 also gets a JSON array of custom events from buildCustomEventsJson. Both methods
 * return null when CrashGuard already tracks the class or when anything throws.
 */
package app.events;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.facebook.internal.n_2;
import com.facebook.internal.o_2;

import app.crash.CrashGuard;
import app.filter.EventFilter;
import app.sdk.LoggingBehavior;
import app.sdk.SdkConfig;
import app.types.EventTypes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public class EventRequestFactory {

    @Nullable
    public static Bundle buildRequestBundle(final int type, final String appId, final List events) {
        if (CrashGuard.isTracked(EventRequestFactory.class)) {
            return null;
        }
        try {
            // Works on a copy, so whatever EventFilter.apply and the later steps do to the list
            // stays off the caller's list.
            final ArrayList eventsCopy = new ArrayList<>(events);
            final Bundle requestParameters = new Bundle();
            requestParameters.putString("event", EventTypes.nameOf(type));
            requestParameters.putString("app_id", appId);
            if (2 == type) {
                final JSONArray jsonArray =
                        buildCustomEventsJson(eventsCopy, appId);
                // A type-2 request with no surviving events is dropped as a whole: the caller gets
                // null rather than a bundle with an empty array.
                if (jsonArray.length() == 0) {
                    return null;
                }
                requestParameters.putString("custom_events", jsonArray.toString());
            }
            return requestParameters;
        } catch (Throwable th) {
            CrashGuard.report(th, EventRequestFactory.class);
            return null;
        }
    }

    public static JSONArray buildCustomEventsJson(final List<com.facebook.appevents.d_2> events, final String appId) {
        if (CrashGuard.isTracked(EventRequestFactory.class)) {
            return null;
        }
        try {
            final JSONArray jsonArray = new JSONArray();
            EventFilter.apply(events);

            // Events with the d flag set are kept only when the app's settings allow it; missing
            // settings or a failed lookup leave this false.
            boolean implicitAllowed = false;
            if (!CrashGuard.isTracked(EventRequestFactory.class)) {
                try {
                    final n_2 settings = o_2.f(appId, false);
                    if (settings != null) {
                        implicitAllowed = settings.a;
                    }
                } catch (Throwable t) {
                    CrashGuard.report(t, EventRequestFactory.class);
                }
            }
            final Iterator iterator = events.iterator();
            while (iterator.hasNext()) {
                final com.facebook.appevents.d_2 appEvent = (com.facebook.appevents.d_2) iterator.next();
                // Events whose a() check fails are skipped; this branch adds nothing to the array.
                if (!appEvent.a()) {
                    appEvent.toString();
                    final HashSet<LoggingBehavior> loggingBehaviors = SdkConfig.loggingBehaviors;
                } else if (appEvent.d && !implicitAllowed) {
                    continue;
                } else {
                    jsonArray.put(appEvent.c);
                }
            }
            return jsonArray;
        } catch (Throwable t2) {
            CrashGuard.report(t2, EventRequestFactory.class);
            return null;
        }
    }
}

/*
 * Gates app events and forwards them to EventSender, with each entry point wrapped by CrashGuard:
 * a class CrashGuard already tracks returns its default (false or nothing), and any Throwable is
 * reported against that class instead of propagating. isEnabled decides whether sending is
 * possible at all and caches the service lookup in EventSender.serviceAvailable. sendEventAsync
 * filters one event and hands it to the SDK executor as a type-2 send.
 */
package app.events;

import androidx.annotation.RestrictTo;

import com.facebook.internal.a0_2;
import com.facebook.internal.y_2;

import app.crash.CrashGuard;
import app.sdk.LoggingBehavior;
import app.sdk.SdkConfig;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class AppEventDispatcher {

    // An event with its d flag set gets through sendEventAsync only when its f value is one of
    // these three names.
    public static final Set<String> purchaseEventNames =
            new HashSet<String>(
                    Arrays.asList(
                            "fb_mobile_purchase",
                            "StartTrial",
                            "Subscribe"));

    public static boolean isEnabled() {
        if (CrashGuard.isTracked(AppEventDispatcher.class)) {
            return false;
        }
        try {
            HashSet<LoggingBehavior> loggingBehaviors = SdkConfig.loggingBehaviors;
            a0_2.e();
            boolean allowed = true;
            // Either check stops sending before the service lookup runs, so the lookup is skipped
            // when event usage is limited.
            if (SdkConfig.isLimitEventUsage(SdkConfig.applicationContext) || y_2.x()) {
                allowed = false;
            }
            if (allowed) {
                boolean serviceAvailable;
                if (!CrashGuard.isTracked(EventSender.class)) {
                    try {
                        // The service lookup runs only while the cached value is null; once it is
                        // set, later calls reuse the first answer instead of looking again.
                        if (EventSender.serviceAvailable == null) {
                            a0_2.e();
                            EventSender.serviceAvailable = EventSender.findService(SdkConfig.applicationContext) != null;
                        }
                        serviceAvailable = EventSender.serviceAvailable;
                    } catch (Throwable th) {
                        CrashGuard.report(th, EventSender.class);
                        serviceAvailable = false;
                    }
                } else {
                    serviceAvailable = false;
                }
                if (serviceAvailable) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th) {
            CrashGuard.report(th, AppEventDispatcher.class);
            return false;
        }
    }

    public static void sendEventAsync(final String appId, final com.facebook.appevents.d_2 event) {
        if (CrashGuard.isTracked(AppEventDispatcher.class)) {
            return;
        }
        try {
            boolean isEventPurchasable = false;

            if (!CrashGuard.isTracked(AppEventDispatcher.class)) {
                try {
                    boolean isPurchaseEvent = false;
                    // Example: d set with f "Subscribe" passes, d set with any other f is dropped,
                    // and d clear passes whatever f holds.
                    if (event.d) {
                        if (AppEventDispatcher.purchaseEventNames.contains(event.f)) {
                            isPurchaseEvent = true;
                        }
                    }

                    if (!event.d || isPurchaseEvent) {
                        isEventPurchasable = true;
                    }
                } catch (Throwable th) {
                    CrashGuard.report(th, AppEventDispatcher.class);
                }
            }
            if (isEventPurchasable) {
                // The send runs on the executor thread, so this method returns before
                // EventSender.sendEvents runs, and failures there are only reported through
                // CrashGuard.
                SdkConfig.getExecutor().execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (CrashGuard.isTracked(this)) {
                                    return;
                                }
                                try {
                                    // The single event goes into a fixed-size list because
                                    // sendEvents takes a list.
                                    List<com.facebook.appevents.d_2> events = Arrays.asList(event);
                                    if (!CrashGuard.isTracked(EventSender.class)) {
                                        try {
                                            EventSender.sendEvents(2, appId, events);
                                        } catch (Throwable th) {
                                            CrashGuard.report(th, EventSender.class);
                                        }
                                    }
                                } catch (Throwable th) {
                                    CrashGuard.report(th, this);
                                }
                            }
                        });
            }
        } catch (Throwable th) {
            CrashGuard.report(th, AppEventDispatcher.class);
        }
    }
}

/*
 * Robolectric tests follow app events to a service in the Facebook app. AppEventDispatcher starts
 * that service with an Intent for each event it lets through. EventRequestFactory decides which
 * events go into a request, DevicePingTask sends its install ping once per stored time, and
 * CrashGuard turns the dispatcher off after a report while it is enabled. setUp makes the executor
 * run tasks inline and resets the shared static state, so tests don't see each other's changes.
 */
package app.events;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.facebook.appevents.d_2;
import com.facebook.internal.n_2;
import com.facebook.internal.o_2;

import java.util.Arrays;
import java.util.Collections;

import app.crash.CrashGuard;
import app.filter.EventFilter;
import app.sdk.SdkConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppEventsTest {
    private Application app;
    private ShadowApplication started;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        started = shadowOf(app);
        SdkConfig.applicationContext = app;
        // Runnable::run makes sendEventAsync work on the calling thread, so started services are
        // visible right after each call.
        SdkConfig.executor = Runnable::run;
        // Null drops the kept result of the service lookup, so each test looks it up again.
        EventSender.serviceAvailable = null;
        o_2.fetched.clear();
        EventFilter.deactivatedNames.clear();
        // The Facebook app's receiver service.
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.facebook.katana";
        info.serviceInfo.name = "ReceiverService";
        // isEnabled depends on this service being resolvable.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("ReceiverService").setPackage("com.facebook.katana"), info);
    }

    @Test
    public void explicitAndAllowListedEventsReachTheFacebookApp() throws Exception {
        assertTrue(AppEventDispatcher.isEnabled());
        // An entry for app id "app" is put into o_2.fetched before any send.
        o_2.fetched.put("app", new n_2(true));
        AppEventDispatcher.sendEventAsync("app", new d_2("viewed", false));
        AppEventDispatcher.sendEventAsync("app", new d_2("opened", true));
        AppEventDispatcher.sendEventAsync("app", new d_2("fb_mobile_purchase", true));
        Intent first = started.getNextStartedService();
        assertEquals("CUSTOM_APP_EVENTS", first.getStringExtra("event"));
        assertEquals("app", first.getStringExtra("app_id"));
        assertTrue(first.getStringExtra("custom_events").contains("\"viewed\""));
        // Events built with true, like "opened", start nothing unless their name is allowed, as
        // fb_mobile_purchase is.
        assertTrue(started.getNextStartedService().getStringExtra("custom_events").contains("fb_mobile_purchase"));
        // Three sends, two services: "opened" was dropped.
        assertNull(started.getNextStartedService());

        new DevicePingTask(app, "prefs", "app").run();
        // The stored key is the app id followed by pingForOnDevice: "apppingForOnDevice".
        assertTrue(app.getSharedPreferences("prefs", 0).getLong("apppingForOnDevice", 0) > 0);
        assertEquals("MOBILE_APP_INSTALL", started.getNextStartedService().getStringExtra("event"));
        new DevicePingTask(app, "prefs", "app").run();
        // The second run finds the stored time and starts no service.
        assertNull(started.getNextStartedService());
    }

    @Test
    public void requestKeepsOnlyValidAllowedAndActiveEvents() throws Exception {
        d_2 tampered = new d_2("tampered", false);
        // Changing _eventName makes the event no longer match its own name.
        tampered.c.put("_eventName", "other");
        d_2 implicit = new d_2("implicit", true);
        d_2 valid = new d_2("valid", false);
        EventFilter.deactivatedNames.add("off");
        // Of the four events only valid survives: tampered fails its check, implicit is not
        // allowed, and off is deactivated.
        Bundle request = EventRequestFactory.buildRequestBundle(2, "app", Arrays.asList(tampered, implicit, new d_2("off", false), valid));
        assertEquals("[" + valid.c + "]", request.getString("custom_events"));
        // When no event survives, the request is null.
        assertNull(EventRequestFactory.buildRequestBundle(2, "app", Collections.singletonList(implicit)));
        // With 1 as first argument and no events, the bundle exists but has no custom_events.
        assertNull(EventRequestFactory.buildRequestBundle(1, "app", Collections.emptyList()).getString("custom_events"));
    }

    @Test
    public void disabledWhenLimitedRestrictedOrWithoutTheApp() {
        // commit writes synchronously, so isEnabled reads the limit at once.
        app.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("limitEventUsage", true).commit();
        assertFalse(AppEventDispatcher.isEnabled());
        app.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().clear().commit();
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(new Intent("ReceiverService").setPackage("com.facebook.katana"), "com.facebook.katana");
        assertFalse(AppEventDispatcher.isEnabled());
        // The lookup is kept: a later receiver is not seen.
        EventSender.serviceAvailable = true;
        // Setting the kept result to true enables the dispatcher without any receiver.
        assertTrue(AppEventDispatcher.isEnabled());
    }

    @Test
    public void crashGuardFreezesWhatThrewOnlyWhileEnabled() throws Exception {
        CrashGuard.report(new RuntimeException(), AppEventDispatcher.class);
        // While CrashGuard is off, reports track nothing.
        assertFalse(CrashGuard.isTracked(AppEventDispatcher.class));
        CrashGuard.enabled = true;
        try {
            CrashGuard.report(new RuntimeException("boom"), AppEventDispatcher.class);
            assertTrue(CrashGuard.isTracked(AppEventDispatcher.class));
            assertFalse(AppEventDispatcher.isEnabled());
            AppEventDispatcher.sendEventAsync("app", new d_2("viewed", false));
            // A tracked dispatcher sends nothing.
            assertNull(started.getNextStartedService());
            // The reported throwable is logged under the CrashReporter tag.
            assertTrue(ShadowLog.getLogsForTag("CrashReporter").get(0).throwable.getMessage().equals("boom"));
        } finally {
            CrashGuard.enabled = false;
            // Clearing the tracked objects keeps the frozen dispatcher out of later tests.
            CrashGuard.weakObjects.clear();
        }
    }
}

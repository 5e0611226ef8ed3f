/*
 * Robolectric tests for the app.internal measurement classes. Call objects run against a zzee
 * client and hand each answer Bundle to a callback. Flags turn text into values and log bad text
 * under the PhenotypeFlag tag. GservicesLoader reads keys through the content resolver from a
 * registered provider and reacts to change notifications. Script built-ins log under the
 * Measurement tag and return fixed values. The log checks read ShadowLog by tag, so the entries
 * counted are the ones made during that test.
 */
package app.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;


import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzgz;
import com.google.android.gms.internal.measurement.zzhv;
import com.google.android.gms.internal.measurement.zzhy;
import com.google.android.gms.internal.measurement.zzt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric lets Activity, ContentProvider, Bundle and Log run on the JVM, and ShadowLog
 * captures log entries so they can be asserted.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    /** Stands in for Google's settings store: answers key "k" with "v". */
    public static class Settings extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Only a query whose first selection argument is "k" gets a row, with name "k" and value
         * "v". Any other key gets an empty cursor with the same two columns, which the loader
         * turns into null. A null or empty args array makes this lookup throw.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] args, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"name", "value"});
            if (args[0].equals("k")) cursor.addRow(new Object[]{"k", "v"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void callsHandTheServiceAnswerToTheCallback() {
        // Bundles land in call order. The four calls given this callback fill indexes 0 to 3. The
        // DispatchCall built from a DispatchOwner and an Activity does not add to this list, but
        // it runs before the last DispatchCall, which is expected to report "Activity".
        List<Bundle> got = new ArrayList<>();
        // A method reference fits here because zzbz has one abstract method taking a Bundle.
        zzbz callback = got::add;
        // GmpAppIdCall is expected to hand this same app id string back unchanged in got.get(0).
        zzee client = new zzee(new zzcc("1:23:android:45"));
        new GmpAppIdCall(client, callback).run();
        new CachedAppInstanceIdCall(client, callback).run();
        new GenerateEventIdCall(client, callback).run();
        new DispatchCall(new DispatchOwner(client), Robolectric.buildActivity(Activity.class).get()).run();
        new DispatchCall(client, callback).run();
        assertEquals("1:23:android:45", got.get(0).getString("r"));
        assertNotNull(got.get(1).getString("r"));
        // nextEventId runs one more GenerateEventIdCall, so the expected value is the earlier id
        // plus one. For example, if got.get(2) held 7, the next call must return 8.
        assertEquals(got.get(2).getLong("r") + 1, nextEventId(client));
        assertEquals("Activity", got.get(3).getString("r"));

        // With a client built from null, the callback is still called exactly once, and it
        // receives a null Bundle rather than being skipped.
        got.clear();
        new GmpAppIdCall(new zzee(null), callback).run();
        assertEquals(1, got.size());
        assertNull(got.get(0));
    }

    /**
     * A lambda cannot assign a local variable, so the callback stores the Bundle in a one-slot
     * array. This relies on run() calling back before it returns; otherwise next[0] is still null
     * and getLong throws.
     */
    private static long nextEventId(zzee client) {
        Bundle[] next = new Bundle[1];
        new GenerateEventIdCall(client, b -> next[0] = b).run();
        return next[0].getLong("r");
    }

    @Test
    public void flagsParseTheirTextAndLogBadText() {
        // The boolean flag is expected to read "Yes" as true and "0" as false, not only "true" and
        // "false". The text "maybe" gives null and adds a log entry.
        BooleanFlag on = new BooleanFlag(new zzhv(), "on", false);
        assertEquals(Boolean.TRUE, on.a("Yes"));
        assertEquals(Boolean.FALSE, on.a("0"));
        assertNull(on.a("maybe"));
        // The long flag parses "42", gives null for "4x" with a log entry, and gives null for null
        // input.
        LongFlag size = new LongFlag(new zzhv(), "size", 1L);
        assertEquals(Long.valueOf(42), size.a("42"));
        assertNull(size.a("4x"));
        assertNull(size.a(null));
        // Messages read "Invalid <type> value for <flag name>: <text>" and follow the order in
        // which the bad values were parsed. Three entries are expected in all, and only the first
        // two messages are checked.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhenotypeFlag");
        assertEquals("Invalid boolean value for on: maybe", logs.get(0).msg);
        assertEquals("Invalid long value for size: 4x", logs.get(1).msg);
        assertEquals(3, logs.size());
    }

    @Test
    public void gservicesLoaderReadsThroughTheResolverAndCountsChanges() {
        // Registers Settings under the authority taken from zzgz.a, so resolver queries the loader
        // makes on that URI reach Settings.query.
        Robolectric.setupContentProvider(Settings.class, zzgz.a.getAuthority());
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        GservicesLoader loader = new GservicesLoader(context);
        assertEquals("v", loader.getFlag("k"));
        assertNull(loader.getFlag("other"));
        // A loader built without a Context is expected to answer null, even for "k", which the
        // provider holds.
        assertNull(new GservicesLoader().getFlag("k"));
        // A change notified on a URI under the same base must raise this value by exactly one. The
        // main looper is idled before the second read so the notification is handled first.
        int before = zzhy.h.get();
        context.getContentResolver().notifyChange(Uri.withAppendedPath(zzgz.a, "k"), null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(before + 1, zzhy.h.get());
    }

    @Test
    public void scriptBuiltInsLogAndReturn() {
        LogFunction log = new LogFunction(new zzt(), true, false);
        zzg env = new zzg(null);
        List<zzap> args = new ArrayList<>();
        // Each argument is wrapped in zzap. With 6.0 first, the log entry is at ERROR level, has
        // "boom" as its message and lists only the next three values: "boom [a, b, c]". The fourth
        // value, "d", does not appear.
        for (Object arg : Arrays.asList(6.0, "boom", "a", "b", "c", "d")) args.add(new zzap(arg));
        // assertSame checks identity, so each call must return that very static instance and not
        // an equal copy.
        assertSame(zzap.h0, log.c(env, args));
        // A lone string with no leading number is expected to be logged at INFO level.
        assertSame(zzap.h0, log.c(env, Arrays.asList(new zzap("hi"))));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Measurement");
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("boom [a, b, c]", logs.get(0).msg);
        assertEquals(Log.INFO, logs.get(1).type);
        // SilentFunction and UnmonitoredFunction return themselves for the same arguments; their
        // logging is not checked.
        SilentFunction silent = new SilentFunction();
        assertSame(silent, silent.c(env, args));
        UnmonitoredFunction unmonitored = new UnmonitoredFunction();
        assertSame(unmonitored, unmonitored.c(env, args));
    }
}

/*
 * Robolectric tests cover three areas. An OkHttp-backed ClientConfig sends repeated headers and
 * interceptor changes to a local server and keeps to its read timeout. AppEventStore is built
 * three ways: as an in-memory store of event batches, as a writer of trackurl rows in
 * DatabaseHelper's database, and as a provider of a DownloadHelper. StreamHandler is built three
 * ways as well: reading table bytes, binding a value into a scope, and relaying a result to a
 * callback.
 */
package app.http;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.google.android.gms.internal.ads.zzahz;
import com.google.android.gms.internal.ads.zzaih;
import com.google.android.gms.internal.ads.zzczc;
import com.google.android.gms.internal.ads.zzczq;
import com.google.android.gms.internal.ads.zzed;
import com.google.android.gms.internal.ads.zzfyk;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzg;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.db.DatabaseHelper;
import app.download.ContextFactory;
import app.download.DownloadHelper;
import app.download.LocalTestingConfig;
import app.media.PmtReader;
import app.sdk.SdkConfig;
import app.track.TrackUrl;
import com.facebook.appevents.a_2;
import com.facebook.appevents.d_2;
import com.facebook.appevents.t_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HttpModelTest {
    @Test
    public void callSendsUrlHeadersAndInterceptorsWithinItsTimeouts() throws Exception {
        // The handler echoes the X-A values joined by commas and returns X-Added as X-Seen. For
        // any URL with a query it sleeps three seconds before answering.
        StandInServer server = new StandInServer(StandInServer.DEFAULT_PORT).handle("/echo", exchange -> {
            byte[] body = String.join(",", exchange.getRequestHeaders().get("X-A")).getBytes(UTF_8);
            exchange.getResponseHeaders().add("X-Seen", exchange.getRequestHeaders().getFirst("X-Added"));
            if (exchange.getRequestURI().getQuery() != null) {
                try { Thread.sleep(3000); } catch (InterruptedException ignored) { }
            }
            exchange.sendResponseHeaders(201, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        }).start();
        try {
            ClientConfig.ClientBuilder builder = new ClientConfig.ClientBuilder();
            // Every request gains X-Added: yes before it is sent, and the server proves it by
            // echoing the value.
            builder.interceptors.add(chain -> chain.proceed(chain.request().newBuilder().header("X-Added", "yes").build()));
            // 1000 is well under the server's three-second sleep.
            builder.readTimeout = 1000;
            String url = "http://127.0.0.1:" + StandInServer.DEFAULT_PORT + "/echo";
            // Two addHeader calls with the same name keep both values, which come back as "1,2".
            HttpRequest.RequestBuilder request = new HttpRequest.RequestBuilder().url(url).get().addHeader("X-A", "1").addHeader("X-A", "2");
            ClientConfig client = new OkHttpClientConfig(builder);
            // try-with-resources closes the response and its body.
            try (HttpResponse response = client.newCall(new SimpleHttpRequest(request)).execute()) {
                assertEquals(201, response.getStatusCode());
                assertTrue(response.isSuccessful());
                // Header names are looked up in lower case: X-Seen is found under x-seen.
                assertEquals(Collections.singletonList("yes"), response.getHeaders().values.get("x-seen"));
                assertEquals("1,2", response.readBodyString());
            }
            // url changes the same builder, so the X-A headers are sent again with the ?slow
            // query.
            Call slow = client.newCall(new SimpleHttpRequest(request.url(url + "?slow")));
            // No response byte arrives within the read timeout.
            assertThrows(SocketTimeoutException.class, slow::execute);
        } finally {
            server.stop();
        }
    }

    @Test
    public void storeKeepsEventStatesTrackUrlsAndProvidesADownloadHelper() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SdkConfig.applicationContext = context;
        AppEventStore store = new AppEventStore();
        a_2 key = new a_2();
        t_2 persisted = new t_2();
        persisted.c.put(key, Arrays.asList(new d_2("a", false), new d_2("b", false)));
        store.persistAccumulatedEvents(persisted);
        store.persistAccumulatedEvents(persisted);
        // Persisting the same batch twice adds it twice: 2 + 2 = 4.
        assertEquals(4, store.getEventCount());
        // For a key that already exists, getOrCreateState returns the existing state instead of
        // making a new one.
        assertSame(store.getStateFor(key), store.getOrCreateState(key));
        assertEquals(Collections.singleton(key), store.getKeys());

        // Built with a Context, the store writes to the trackurl table of DatabaseHelper's
        // database.
        AppEventStore urls = new AppEventStore(context);
        TrackUrl trackUrl = new TrackUrl();
        trackUrl.id = "1";
        trackUrl.url = "http://track";
        urls.saveTrackUrl(trackUrl);
        trackUrl.retry = 3;
        trackUrl.replaceholder = true;
        // The update rewrites retry and replaceholder for the row with id "1".
        urls.updateTrackUrl(trackUrl);
        try (Cursor row = DatabaseHelper.db(context).rawQuery("SELECT url, replaceholder, retry FROM trackurl WHERE id = ?", new String[] {"1"})) {
            assertTrue(row.moveToFirst());
            assertEquals("http://track", row.getString(0));
            // The true flag is stored as 1.
            assertEquals(1, row.getInt(1));
            assertEquals(3, row.getInt(2));
        }
        urls.deleteTrackUrl(trackUrl);
        // Deleting by the same id leaves the table empty.
        assertEquals(0, DatabaseUtils.queryNumEntries(DatabaseHelper.db(context), "trackurl"));

        Object helper = new AppEventStore(new ContextFactory(new LocalTestingConfig(context))).provide();
        // Built with a ContextFactory, the store provides a DownloadHelper that holds the same
        // application context.
        assertSame(context, ((DownloadHelper) helper).context);
    }

    @Test
    public void streamHandlerReadsPatBindsAndRelays() {
        zzaih ts = new zzaih();
        ts.e.put(0, new zzahz(null));
        // Table 0 with the syntax bit; programs 0 (network PID 16), 1 (PID 0x100) and 2 (PID 0x101).
        byte[] pat = {0, (byte) 0x80, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0xE0, 0x10, 0, 1, (byte) 0xE1, 0, 0, 2, (byte) 0xE1, 1};
        StreamHandler handler = new StreamHandler(ts);
        handler.a(new zzed(pat));
        // Keeps the reader bound to PID 0x101 by the first pass.
        zzahz reader = ts.e.get(0x101);
        handler.a(new zzed(pat));
        assertEquals(2, ts.k);
        // A second pass over the same bytes keeps the existing reader instead of binding a new
        // one.
        assertSame(reader, ts.e.get(0x101));
        // The reader at 0x101 is a PmtReader for that PID.
        assertEquals(0x101, ((PmtReader) reader.reader).pid);
        assertNull(ts.e.get(0));
        // The network PID gets no reader.
        assertNull(ts.e.get(16));
        pat[0] = 2;
        ts.e.put(0, new zzahz(null));
        handler.a(new zzed(pat));
        // After pat[0] becomes 2, the pass leaves the entry at PID 0 in place.
        assertNotNull(ts.e.get(0));

        zzg root = new zzg(null);
        zzap value = new zzap("v");
        // bind returns a new scope whose parent is root and which holds the value under the
        // constructor's name.
        zzg scope = new StreamHandler(root, "x").bind(value);
        assertSame(root, scope.parent);
        assertSame(value, scope.values.get("x"));
        assertTrue(scope.d.get("x"));

        zzczq target = new zzczq();
        List<Object> got = new ArrayList<>();
        zzfyk callback = new zzfyk() {
            @Override public void zza(Throwable t) { got.add(t); }
            @Override public void zzb(Object result) { got.add(result); }
        };
        zzczc result = new zzczc();
        // zzb settles the target and passes the result to the callback's zzb exactly once. zza is
        // never called.
        new StreamHandler(target, callback).zzb(result);
        assertTrue(target.settled);
        assertEquals(Collections.singletonList(result), got);
    }
}

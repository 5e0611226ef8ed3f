/*
 * Fetches the remote config on a worker thread. It POSTs the signed form from
 * ReportClient.buildSignedQuery to the owner's url. On status 200 it reads the whole body and
 * parses it as JSON, treating an empty body as an empty object. The result goes to the callback on
 * the main thread through ReportClient.runOnMainThread, cast to ConfigUpdateCallback. A parsed 200
 * reply delivers (true, result). Any other status, or an exception while connecting, writing,
 * reading or parsing, falls through to one (false, null) delivery.
 */
package config;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import util.AppLog;

public class ConfigFetchTask implements Runnable {

    public final ReportClient owner;
    public final ReportClient.Callback callback;

    public ConfigFetchTask(ReportClient owner, ReportClient.Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(owner.url).openConnection();
            // set time out
            con.setConnectTimeout(15000);
            con.setReadTimeout(15000);
            con.setRequestMethod("POST");
            con.setUseCaches(false);
            // setDoOutput(true) must come before getOutputStream; without it the write throws and
            // the task reports failure.
            con.setDoOutput(true);
            byte[] data = ReportClient.buildSignedQuery(owner, ReportClient.appContext).getBytes("utf-8");
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            con.getOutputStream().write(data);
            con.getOutputStream().close();
            con.connect();
            int statusCode = con.getResponseCode();
            int i = 1;
            while (con.getHeaderField(i) != null) {
                i++;
            }
            AppLog.log("response code: " + statusCode);
            if (statusCode == 200) {
                BufferedInputStream in = new BufferedInputStream(con.getInputStream());
                byte[] buffer = new byte[1024];
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                int size;
                while ((size = in.read(buffer, 0, buffer.length)) != -1) {
                    bytes.write(buffer, 0, size);
                }
                in.close();
                // Decoded once, so a multi-byte UTF-8 character is never split across two reads.
                String s = bytes.toString("utf-8");
                // Example: a 200 reply with body "" yields {} instead of a JSONException, so an
                // empty reply still counts as success.
                final JSONObject result = s.length() == 0
                        ? new JSONObject()
                        : new JSONObject(s);
                AppLog.log("response:" + s);
                if (callback != null) {
                    ReportClient.runOnMainThread(owner, new Runnable() {
                        public void run() {
                            try {
                                ((ConfigUpdateCallback) callback).onConfigFetched(true, result);
                            } catch (Throwable thr) {
                                if (ReportClient.DEBUG) {
                                    thr.printStackTrace();
                                }
                            }
                        }
                    });
                }
                // Returning here keeps a successful fetch from also reaching the failure delivery
                // below.
                return;
            }
        } catch (Exception e) {
            if (ReportClient.DEBUG) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            ReportClient.runOnMainThread(owner, new Runnable() {
                public void run() {
                    try {
                        ((ConfigUpdateCallback) callback).onConfigFetched(false, null);
                    } catch (Throwable thr) {
                        if (ReportClient.DEBUG) {
                            thr.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}

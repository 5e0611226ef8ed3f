/*
 * Builds the signed form body for the config request and moves callbacks onto the main thread.
 * buildSignedQuery writes app, device and install fields into the client's params map and joins
 * them as name=value pairs in sorted key order. It signs that string plus HashUtil.signSalt with
 * an MD5 hex digest stored under "sign", then emits the URL-encoded form. The constructor supplies
 * the static context and the Handler that those steps depend on.
 */
package config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.android.gms.common.util.Base64Utils;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.HashUtil;
import util.AppLog;

public class ReportClient {

    public static final boolean DEBUG = HashUtil.debug;
    public Map params = new HashMap();
    public String url = HashUtil.reportUrl;
    public static Context appContext;
    public Handler handler;

    public ReportClient(Context context) {
        // appContext is static, so every buildSignedQuery call uses the context of the most
        // recently constructed client.
        appContext = context;
        // new Handler() binds to the calling thread's Looper, so the client must be built on the
        // main thread for runOnMainThread's posted tasks to run there.
        handler = new Handler();
    }

    public static String buildSignedQuery(ReportClient client, Context context) throws Exception {
        StringBuilder sb = new StringBuilder();
        AtomicBoolean isFirst = new AtomicBoolean(true);
        Map extra = new TreeMap();
        final String key = HashUtil.signSalt;

        client.params.put("app", appContext.getPackageName());
        // avc falls back to -1 when the package lookup returns null or throws, so the field is
        // always present.
        long versionCode;
        try {
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            } else {
                versionCode = -1L;
            }
        } catch (Exception e) {
            e.printStackTrace();
            versionCode = -1L;
        }
        client.params.put("avc", String.valueOf(versionCode));
        client.params.put("rid", UUID.randomUUID().toString());
        client.params.put("ts", String.valueOf(System.currentTimeMillis()));
        Configuration config = Resources.getSystem().getConfiguration();
        Locale locale;
        // getLocales exists from API 24 (N); older releases only have the locale field. In both
        // cases the first locale is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        // Example: an en_US locale is sent as "English (United States)", a display name rather
        // than a tag like en-US.
        client.params.put("lang", locale.getDisplayName(Locale.ENGLISH));
        client.params.put("os", "android");
        client.params.put("osv", Build.VERSION.RELEASE);
        long firstInstallTime = -1L;
        try {
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            if (packageInfo != null) {
                firstInstallTime = packageInfo.firstInstallTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.params.put("fi", String.valueOf(firstInstallTime));
        try {
            String ref = network.SessionPrefs.INSTANCE.getReferrer();
            AppLog.log("get ref:" + ref);
            client.params.put("ref", Base64Utils.a(ref.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map params = client.params;
        params.putAll(extra);

        sb = new StringBuilder();
        isFirst = new AtomicBoolean(true);
        // The TreeMap copy sorts keys, so the signed string has one fixed order; for example
        // {ts=5, app=x} signs as "app=x&ts=5", with raw, unencoded values.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            String name = entry.getKey();
            String value = entry.getValue();
            if (isFirst.getAndSet(false)) {
                sb.append(name).append("=").append(value);
            } else {
                sb.append("&").append(name).append("=").append(value);
            }
        }
        String s = sb.toString();
        String signature = "";
        if (!TextUtils.isEmpty(s)) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                // The salt is appended after the joined pairs, and the bytes use the platform
                // default charset.
                byte[] rawSignature = md.digest((s + key).getBytes(Charset.defaultCharset()));
                sb = new StringBuilder();
                // Each byte becomes two lowercase hex digits: b & 0xFF maps -1 to 255 ("ff"), and
                // 10 gives "a", padded to "0a", for 32 characters in all.
                for (byte b : rawSignature) {
                    String part = Integer.toHexString(b & 0xFF);
                    if (part.length() == 1) {
                        part = "0" + part;
                    }
                    sb.append(part);
                }
                signature = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        params.put("sign", signature);
        sb = new StringBuilder();
        isFirst = new AtomicBoolean(true);
        // This pass reads the HashMap directly, so the sent order may differ from the signed,
        // sorted order. Values are URL-encoded, so the form decodes back to the signed ones.
        for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) params.entrySet()) {
            String name = entry.getKey();
            String value = URLEncoder.encode(entry.getValue(), "UTF-8");
            if (isFirst.getAndSet(false)) {
                sb.append(name).append("=").append(value);
            } else {
                sb.append("&").append(name).append("=").append(value);
            }
        }
        return sb.toString();
    }

    /**
     * Runs the task inline when already on the main thread. Otherwise Message.obtain stores it as
     * the message callback, and the Handler runs it on its own Looper.
     */
    public static void runOnMainThread(ReportClient client, Runnable task) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run();
        } else {
            Message.obtain(client.handler, task).sendToTarget();
        }
    }

    public interface Callback {
    }
}

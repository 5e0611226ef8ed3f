// Part of the AdMob and AppLovin stand-ins: how their ads load and show. A load succeeds on the main
// thread unless a test sets fail (AdMob here, MAX in MaxInterstitialAd); showing puts a plain
// placeholder dialog up, then takes it down.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import settings.Settings;

public final class StandInAd {
    /** Set by a test to make the next AdMob loads fail. */
    public static boolean fail;

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The revenue each shown ad earns, in micros. */
    public static long revenueMicros() {
        return Long.parseLong(Settings.get("ads.revenue.micros"));
    }

    /** Shows the placeholder, runs shown, then dismissed once it is taken down. */
    public static void show(Activity activity, Runnable shown, Runnable dismissed) {
        Dialog dialog = new Dialog(activity);
        TextView view = new TextView(activity);
        view.setText("Ad");
        dialog.setContentView(view);
        dialog.show();
        shown.run();
        post(() -> {
            dialog.dismiss();
            dismissed.run();
        });
    }
}

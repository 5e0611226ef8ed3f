/*
 * Loads and shows one interstitial slot, trying AdMob first and falling back to AppLovin Max. load
 * chooses the network from config, network state and debug mode, and AdmobLoadCallback calls
 * loadMaxAd when an AdMob request fails. show prefers a loaded AdMob ad, then a ready Max ad, and
 * otherwise starts a new load and closes at once. The callback classes read and write this class's
 * public fields, and every event passes through logEvent, which adds the current placement and
 * network name.
 */
package app.ads;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import util.AppLog;
import util.NetworkUtils;
import util.StringUtils;
import config.AdConfig;
import config.AdState;
import config.ConfigReader;
import revenue.RevenueTracker;
import analytics.Analytics;
import adapi.InterstitialAdCallbacks;
import adevents.AdEventParams;

public class InterstitialAdManager implements InterstitialAdCallbacks {
    public String slotId;
    public Activity activity;
    public int layoutId;
    public String adUnitId;
    /**
     * True only while an AdMob request is out: it is set after the request starts and cleared by
     * AdmobLoadCallback, and Max loads never touch it.
     */
    public boolean loading = false;
    public CloseCallback closeListener;
    /**
     * Overwritten by each load call; the reloads started after a show pass null, so they notify no
     * one.
     */
    public LoadCallback loadListener;
    public MaxInterstitialAd maxAd;
    public AlertDialog dialog;
    /**
     * Holds a loaded AdMob ad until InterstitialFullScreenCallback clears it on impression or on a
     * failed show; show only takes the AdMob path while this is non-null.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd admobAd;
    /**
     * Set by show and read by logEvent, so events carry the latest show's placement; it stays
     * empty until the first show.
     */
    public String placement = "";
    /**
     * Set from the Max ad on fill and on revenue, and sent with every event, AdMob ones included;
     * it is null until then.
     */
    public String networkName;

    public InterstitialAdManager(Activity activity, String slotId, int layoutId) {
        this.activity = activity;
        this.slotId = slotId;
        this.layoutId = layoutId;
    }

    public void load(LoadCallback callback) {
        loadListener = callback;
        // A disabled slot finishes at once: the listener, if any, is told the load is done and
        // nothing is requested.
        if (!AdConfig.isSlotEnabled(slotId)) {
            if (loadListener != null) {
                loadListener.onLoadFinished();
                Analytics.track("adInterRequest_return");
            }
        } else {
            Analytics.track("adInterRequest");
            adUnitId = AdConfig.getString("admob_inter");
            // The || binds last, so debug mode alone passes this test and skips the enable flags,
            // the network check and the empty-unit check; in debug even an empty unit id leads to
            // a request with the fixed debug unit.
            if (AdConfig.isEnabled()
                    && ConfigReader.getBoolean("admob_show", false)
                    && NetworkUtils.isNetworkAvailable(activity)
                    && !adUnitId.isEmpty()
                    || ConfigReader.debug) {
                if (ConfigReader.debug) {
                    adUnitId = "ca-app-pub-3940256099942544/1033173712";
                }
                Analytics.track("adInterRequest_admob" + StringUtils.quote(adUnitId));
                AdRequest adRequest = new AdRequest.Builder().build();
                logEvent(1, adUnitId, null, null, null, null);
                long start = System.currentTimeMillis();
                com.google.android.gms.ads.interstitial.InterstitialAd.load(
                        activity, adUnitId, adRequest, new AdmobLoadCallback(this, start));
                // AdmobLoadCallback clears this on either outcome.
                loading = true;
            } else {
                loadMaxAd();
            }
            Analytics.track("adInterLoad");
        }
    }

    /**
     * The Max ad and its listeners are built only on the first call; later calls reuse them and
     * just start another load. The listeners reach the caller only through this manager's fields,
     * so they follow later changes to loadListener, closeListener and placement.
     */
    public final void loadMaxAd() {
        Analytics.track("adInterRequest_Max" + StringUtils.quote(slotId));
        if (maxAd == null) {
            final long start = System.currentTimeMillis();
            maxAd = new MaxInterstitialAd(slotId, AppLovinSdkHolder.sdk, activity);
            maxAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    Analytics.track("adInterFill_Max" + StringUtils.quote(slotId));
                    AppLog.log("loadMax onInterstitialAdLoaded");
                    if (loadListener != null) {
                        loadListener.onLoadFinished();
                    }
                    networkName = ad.getNetworkName();
                    // Whole seconds since start, truncated: 2,750 ms reports 2.
                    logEvent(2, slotId, (System.currentTimeMillis() - start) / 1000L, null, null, null);
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Analytics.track("adInterLoadFail_Max" + StringUtils.quote(slotId));
                    AppLog.log("loadMax onInterstitialAdLoadFail " + error.getMessage());
                    if (loadListener != null) {
                        loadListener.onLoadFinished();
                    }
                    logEvent(3, slotId, null, error.getCode(), error.getMessage(), null);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Analytics.track("adInterShow_Max" + StringUtils.quote(ad.getPlacement()));
                    AppLog.log("loadMax onInterstitialAdShow");
                    AdConfig.onAdShow(slotId);
                    // The next load starts as soon as this ad is on screen; because the listener
                    // is null, no caller hears about it.
                    load(null);
                    logEvent(5, slotId, null, null, null, null);
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    if (closeListener != null) {
                        closeListener.close();
                    }
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    Analytics.track("adInterClick_Max" + StringUtils.quote(ad.getPlacement()));
                    AdConfig.onAdClick(slotId);
                    logEvent(7, slotId, null, null, null, null);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // A failed display closes the same way a hidden ad does, so the caller goes on
                    // in both cases.
                    if (closeListener != null) {
                        closeListener.close();
                    }
                    logEvent(6, slotId, null, error.getCode(), error.getMessage(), null);
                }
            });
            maxAd.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                    networkName = ad.getNetworkName();
                    logEvent(8, slotId, null, null, null, ad.getRevenue());
                    RevenueTracker.trackMaxRevenue(ad);
                }
            });
        }
        // Logged on every call, including calls that reuse the existing ad.
        logEvent(1, slotId, null, null, null, null);
        maxAd.loadAd();
    }

    /**
     * Builds the report from the arguments plus the current placement and networkName; null
     * arguments mark fields that don't apply, and revenue is only passed with event 8.
     */
    public final void logEvent(int event, String adSlot, Long duration, Integer errorCode,
                          String errorMsg, Double revenue) {
        AdEventParams params =
                new AdEventParams(adSlot, 4, "Interstitial", null, placement, "USD", duration,
                        errorCode, errorMsg, revenue, networkName);
        Analytics.report(event, params);
    }

    public void show(Activity activity, String placement, Boolean defaultEnable,
                     @NonNull CloseCallback closeCallback) {
        this.placement = placement;
        closeListener = closeCallback;

        // The placement name doubles as a config key that can switch this placement off, with
        // defaultEnable as the default.
        final boolean enable = ConfigReader.getBoolean(placement, defaultEnable);
        // If any gate fails, the caller is closed at once, so it still gets its close callback
        // when nothing is shown; a remaining count of zero or less also blocks the show.
        if (!enable
                || !AdConfig.isSlotEnabled(slotId)
                || AdState.settings.remaining <= 0) {
            if (closeListener != null) {
                closeListener.close();
            }
            Analytics.track("adInterShow_return");
            return;
        }

        Analytics.track("adInterShow");
        // As in load, debug mode skips the config checks; an AdMob ad must still be loaded.
        if ((ConfigReader.getBoolean("admob_" + placement, true)
                && AdConfig.isEnabled()
                && ConfigReader.getBoolean("admob_show", false)
                && NetworkUtils.isNetworkAvailable(this.activity)
                || ConfigReader.debug)
                && admobAd != null) {
            // Fresh callbacks are attached on each show, and InterstitialFullScreenCallback clears
            // admobAd on impression or failure, so this ad is shown at most once.
            Analytics.track("adInterIsReady_admob" + StringUtils.quote(adUnitId));
            admobAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
            admobAd.setOnPaidEventListener(new AdmobPaidListener(this));
            logEvent(4, adUnitId, null, null, null, null);
            admobAd.show(activity);
        } else if (maxAd != null && maxAd.isReady()) {
            Analytics.track("adInterIsReady_Max" + StringUtils.quote(placement));
            logEvent(4, slotId, null, null, null, null);
            // The loading dialog is used when show_load says so, with ConfigReader.enabled as the
            // default; if reading the config throws, that default stays.
            boolean showLoading = ConfigReader.enabled;
            try {
                showLoading = ConfigReader.getConfig().optBoolean("show_load", ConfigReader.enabled);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!showLoading) {
                maxAd.showAd(placement);
            } else {
                // Show a loading dialog first; the ad is shown after a short delay
                try {
                    // Dialog failures are only printed; the delayed task below still runs and
                    // shows the ad.
                    dialog = new AlertDialog.Builder(activity).create();
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawable(new ColorDrawable());
                    dialog.setCancelable(false);
                    dialog.show();
                    // setContentView comes after show because an AlertDialog builds its own layout
                    // when it is first shown, which would replace a view set earlier.
                    dialog.setContentView(layoutId);
                    dialog.setCanceledOnTouchOutside(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Handler() binds to the calling thread's Looper, so show must run on a thread
                // that has one; the ad appears 1,500 ms later and the dialog is dismissed at that
                // point.
                new Handler().postDelayed(new HideDialogTask(this, placement), 1500);
            }
        } else {
            // Nothing is ready, so a fresh load starts for next time and the caller is closed now
            // rather than left waiting.
            Analytics.track("adInterShow_else_load");
            load(null);
            if (closeListener != null) {
                closeListener.close();
            }
        }
    }
}

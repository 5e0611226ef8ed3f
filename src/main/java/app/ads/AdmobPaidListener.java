/*
 * Forwards each paid event from a shown AdMob interstitial to two sinks: the manager's event log,
 * as event 8 with the revenue, and the app's revenue tracker.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import revenue.RevenueTracker;

public class AdmobPaidListener implements OnPaidEventListener {
    public final InterstitialAdManager owner;

    public AdmobPaidListener(InterstitialAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        // Value is reported in micros
        owner.logEvent(8, owner.adUnitId, null, null, null, adValue.getValueMicros() / 1e6);
        // The same conversion applies here, so 1,250,000 micros is passed as 1.25, along with
        // AdMob's currency code and precision type.
        RevenueTracker.trackRevenue(
                "admob_sdk",
                adValue.getValueMicros() / 1e6,
                adValue.getCurrencyCode(),
                null,
                null,
                null,
                null,
                adValue.getPrecisionType());
    }
}

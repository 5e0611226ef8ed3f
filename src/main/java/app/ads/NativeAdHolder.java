package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.valrenex.toonface.R;

import config.ConfigReader;

/**
 * One AdMob native ad slot: loads through CallbackAdapter and NativeAdListener, and shows the
 * placeholder, then the loaded ad, in a container.
 */
public class NativeAdHolder {
    public interface LoadCallback {
        void onLoaded();
    }

    public interface ShowCallback {
        void onShown();
    }

    public final Activity activity;
    public final String adUnitId;
    public NativeAd nativeAd;
    public boolean loading = false;
    public ShowCallback showCallback;
    public LoadCallback listener;
    public int adLayout;
    public ViewGroup container;

    /** A finished load shows the ad where show() is still waiting for one, then tells the listener. */
    public final LoadCallback loadCallback = () -> {
        if (container != null && nativeAd != null) {
            render();
        }
        if (listener != null) {
            listener.onLoaded();
        }
    };

    public NativeAdHolder(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setCallback(LoadCallback callback) {
        listener = callback;
    }

    public void loadAd(LoadCallback callback) {
        if (callback != null) {
            listener = callback;
        }
        loading = true;
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new CallbackAdapter(this))
                .withAdListener(new NativeAdListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public void clearAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public void show(int adLayout, int placeholderLayout, String placement, ViewGroup container, ShowCallback onShown) {
        if (!ConfigReader.getBoolean(placement, true)) {
            return;
        }
        this.adLayout = adLayout;
        this.container = container;
        showCallback = onShown;
        container.removeAllViews();
        LayoutInflater.from(container.getContext()).inflate(placeholderLayout, container);
        if (nativeAd != null) {
            render();
        } else if (!loading) {
            loadAd(null);
        }
    }

    private void render() {
        NativeAdView view = (NativeAdView) LayoutInflater.from(container.getContext()).inflate(adLayout, container, false);
        view.setHeadlineView(view.findViewById(R.id.ad_headline));
        view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        ((TextView) view.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) view.getCallToActionView()).setText(nativeAd.getCallToAction());
        container.removeAllViews();
        container.addView(view);
        container = null;
        view.setNativeAd(nativeAd);
    }
}

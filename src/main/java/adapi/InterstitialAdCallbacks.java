package adapi;

/** The type the interstitial slots hold (an app.ads.InterstitialAdManager). */
public interface InterstitialAdCallbacks {
}

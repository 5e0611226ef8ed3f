package app.ads;

/** Told when the interstitial flow ends, whether or not an ad was shown. */
public interface CloseCallback {
    /**
     * The only callback there is: no separate signal for a failed or skipped ad.
     */
    void close();
}

package app.ads;

/** Told once an interstitial load has ended (loaded, failed or not requested). */
public interface LoadCallback {
    /**
     * No argument: success and failure look the same here.
     */
    void onLoadFinished();
}

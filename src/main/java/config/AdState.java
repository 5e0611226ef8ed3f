package config;

/** Interstitial shows left; none blocks showing. */
public class AdState {
    public static final AdState settings = new AdState();

    /**
     * Starts at Integer.MAX_VALUE, so shows are unlimited until set lower.
     */
    public int remaining = Integer.MAX_VALUE;
}

package app.ads;

import com.applovin.sdk.AppLovinSdk;

import util.ContextProvider;

/** The AppLovin SDK that MAX interstitials are built with. */
public class AppLovinSdkHolder {
    /**
     * Read when the class first loads, so ContextProvider must already hold a context.
     */
    public static AppLovinSdk sdk = AppLovinSdk.getInstance(ContextProvider.getContext());
}

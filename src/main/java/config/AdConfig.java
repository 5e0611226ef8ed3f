package config;

import org.json.JSONObject;

import purchase.PurchaseState;

/** Ad switches and bookkeeping: VIP state, per-slot flags and strings from the remote config, shows. */
public class AdConfig {
    public static int impressionCount = 0;
    /** One paid state with the purchase screen and the preview lock. */
    public static boolean isVip() {
        return PurchaseState.isPurchased();
    }

    /** Ads are off for VIP users. */
    public static boolean isEnabled() {
        return !isVip();
    }

    public static boolean isSlotEnabled(String slot) {
        // A slot missing from the config counts as enabled; VIP turns every slot off.
        return isEnabled() && ConfigReader.getBoolean(slot, true);
    }

    /** A remote-config string, "" when absent. */
    public static String getString(String key) {
        JSONObject config = ConfigReader.getConfig();
        // Empty string while no config is loaded.
        return config == null ? "" : config.optString(key, "");
    }

    public static void onAdShow(String slot) {
        impressionCount++;
        // Every show, on any slot, uses up one of the remaining shows.
        AdState.settings.remaining--;
    }

    public static void onAdClick(String slot) {
    }
}

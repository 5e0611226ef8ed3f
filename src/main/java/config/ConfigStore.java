package config;

import android.content.SharedPreferences;

import util.SharedPreferencesCache;

/** Where the fetched remote config is kept. */
public class ConfigStore {
    public static SharedPreferences getPreferences() {
        // The preferences named ConfigStore, looked up through the shared cache.
        return SharedPreferencesCache.get("ConfigStore").preferences;
    }

    public interface LoadCallback {
        void onLoaded(boolean adMobShow);
    }
}

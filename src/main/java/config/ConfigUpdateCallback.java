/*
 * Handles a fetch outcome. On success it saves the response's "d" string as the stored config.
 * Then, whether or not the fetch succeeded, it reads admob_show from the stored config, defaulting
 * to false, and passes that value to the listener's loadCallback.
 */
package config;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.download.HashUtil;

public class ConfigUpdateCallback implements ReportClient.Callback {

    public final ConfigReader.Listener listener;

    public ConfigUpdateCallback(ConfigReader.Listener listener) {
        this.listener = listener;
    }

    public void onConfigFetched(boolean success, @Nullable JSONObject result) {
        if (success) {
            // optString returns an empty string when "d" is missing; that empty value makes
            // getConfig return null, so admob_show reads as false.
            String config = result.optString("d");
            SharedPreferences.Editor editor = ConfigStore.getPreferences().edit();
            editor.putString(HashUtil.configKey, config);
            editor.apply();
            editor.commit();
        }
        final ConfigLoadListener loadListener = (ConfigLoadListener) listener;
        final boolean showAd = ConfigReader.getBoolean("admob_show", false);
        ConfigStore.LoadCallback onConfigFetch = loadListener.loadCallback;
        if (onConfigFetch != null) {
            onConfigFetch.onLoaded(showAd);
        }
    }
}

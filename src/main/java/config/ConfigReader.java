/*
 * Reads the stored remote config. getConfig parses the string saved under HashUtil.configKey in
 * ConfigStore's preferences and returns its "tagconfigkey" object. It returns null when that
 * string is empty, unparsable, or lacks the object, and getBoolean then falls back to the caller's
 * default.
 */
package config;

import android.text.TextUtils;

import org.json.JSONObject;

import app.download.HashUtil;

public class ConfigReader {

    public static boolean enabled = true;
    public static boolean debug = false;
    public static boolean reportFlag = false;
    public static boolean cacheFlag = false;

    public static JSONObject getConfig() {
        String config = ConfigStore.getPreferences().getString(HashUtil.configKey, "");
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(config);
            // optJSONObject gives null both for a missing key and for a value that is not an
            // object, so both cases end in null.
            JSONObject ret = json.optJSONObject("tagconfigkey");
            if (ret != null) {
                return ret;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        try {
            // When getConfig returns null the call throws, is caught, and the given default
            // is returned.
            defaultValue = getConfig().optBoolean(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public interface Listener {
    }
}

package config;

/** Tells the load callback, if any, whether AdMob may show once the config fetch ends. */
public class ConfigLoadListener implements ConfigReader.Listener {
    public final ConfigStore.LoadCallback loadCallback;

    public ConfigLoadListener(ConfigStore.LoadCallback loadCallback) {
        // May be null; App passes null.
        this.loadCallback = loadCallback;
    }
}

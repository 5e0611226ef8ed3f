package settings;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Values the code withholds or names as fixed addresses (server URLs, keys, salts), read in this
 * one place from settings.properties on the class path; a system property of the same name wins.
 */
public final class Settings {
    private static final Properties VALUES = new Properties();

    static {
        try (InputStream in = Settings.class.getClassLoader().getResourceAsStream("settings.properties")) {
            // A missing file leaves VALUES empty.
            if (in != null) {
                VALUES.load(in);
            }
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Settings() {
    }

    public static String get(String key) {
        // An unknown key gives an empty string, never null.
        return System.getProperty(key, VALUES.getProperty(key, ""));
    }
}

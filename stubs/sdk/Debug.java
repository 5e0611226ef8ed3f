// Stands in for the Facebook SDK's getAutoLogAppEventsEnabled().
package sdk;

public final class Debug {
    public static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }
}

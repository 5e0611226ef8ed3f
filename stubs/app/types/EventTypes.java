// Stands in for the Facebook SDK's RemoteServiceWrapper.EventType names.
package app.types;

public final class EventTypes {
    public static String nameOf(int type) {
        return type == 1 ? "MOBILE_APP_INSTALL" : "CUSTOM_APP_EVENTS";
    }
}

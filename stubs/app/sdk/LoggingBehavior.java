// Stands in for the Facebook SDK's LoggingBehavior.
package app.sdk;

public enum LoggingBehavior {
    /**
     * Only APP_EVENTS exists here, unlike the SDK's enum, which has more behaviours.
     */
    APP_EVENTS
}

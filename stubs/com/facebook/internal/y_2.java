// Stands in for the Facebook SDK's Utility.isDataProcessingRestricted(): set nowhere in this app.
package com.facebook.internal;

public final class y_2 {
    public static boolean restricted = false;

    public static boolean x() {
        return restricted;
    }
}

// Stands in for Play app-update's AppUpdateType codes.
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    /**
     * Play also defines IMMEDIATE; this stub has only FLEXIBLE.
     */
    public static final int FLEXIBLE = 0;
}

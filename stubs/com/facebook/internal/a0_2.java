// Stands in for the Facebook SDK's Validate: sdkInitialized().
package com.facebook.internal;

import app.sdk.SdkConfig;

public final class a0_2 {
    /** Throws unless the SDK has its application context. */
    public static void e() {
        // Throws IllegalStateException here; the SDK throws FacebookSdkNotInitializedException.
        if (SdkConfig.applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized");
        }
    }
}

// Stands in for the Facebook SDK's FetchedAppSettings: supportsImplicitLogging.
package com.facebook.internal;

public final class n_2 {
    public final boolean a;

    public n_2(boolean supportsImplicitLogging) {
        this.a = supportsImplicitLogging;
    }
}

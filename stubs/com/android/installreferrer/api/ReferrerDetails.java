// Stand-in for the Play Install Referrer API details.
package com.android.installreferrer.api;

public final class ReferrerDetails {
    private final String referrer;

    ReferrerDetails(String referrer) {
        this.referrer = referrer;
    }

    public String getInstallReferrer() {
        return referrer;
    }
}

// Stand-in for the Play Install Referrer client: answers the referrer from the setting "install.referrer".
package com.android.installreferrer.api;

import android.content.Context;

import settings.Settings;

public final class InstallReferrerClient {
    public static final class InstallReferrerResponse {
        public static final int OK = 0;
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Answers OK synchronously; the real client answers later, once bound to the Play Store.
     */
    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
    }

    public void endConnection() {
    }

    public ReferrerDetails getInstallReferrer() {
        return new ReferrerDetails(Settings.get("install.referrer"));
    }
}

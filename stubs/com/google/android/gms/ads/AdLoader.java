// Stand-in for the Google Mobile Ads (AdMob) SDK: loads a placeholder native ad (see StandInAd).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener loaded;
        private AdListener listener;

        /**
         * The context and ad unit id are ignored here, and loadAd ignores its request, so every
         * load yields the same placeholder.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener loaded) {
            this.loaded = loaded;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        boolean fail = StandInAd.fail;
        StandInAd.post(() -> {
            if (fail) {
                builder.listener.onAdFailedToLoad(new LoadAdError(3, "no fill"));
            } else {
                builder.loaded.onNativeAdLoaded(new NativeAd(builder.listener));
                builder.listener.onAdLoaded();
            }
        });
    }
}

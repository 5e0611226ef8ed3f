package com.facebook.internal;

/** The native-ad slot the home and photo-list screens share (an app.ads.NativeAdHolder). */
public class e_2 {
    public static Object g;
}

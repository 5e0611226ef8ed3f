// Stands in for the Facebook SDK's AccessTokenAppIdPair: the key app events are kept under.
package com.facebook.appevents;

/**
 * Holds no fields, unlike the SDK's pair, which keeps an access token and an app id.
 */
public final class a_2 {
}

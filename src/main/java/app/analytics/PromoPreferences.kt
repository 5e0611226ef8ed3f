/*
 * Keeps promo attribution fields, the first launch time and an attribution-ready flag as
 * preference-backed properties. Each property is delegated to a PreferenceProperty that has a key
 * and a default value.
 */
package app.analytics

import network.PreferenceProperty

object PromoPreferences {

    private val promoSourcePref = PreferenceProperty("promo_source", "")

    var promoSource by promoSourcePref

    private val promoCampaignPref = PreferenceProperty("promo_campaign", "")

    var promoCampaign by promoCampaignPref

    private val promoAdgroupPref = PreferenceProperty("promo_adgroup", "")

    var promoAdgroup by promoAdgroupPref

    private val promoCreativePref = PreferenceProperty("promo_creative", "")

    var promoCreative by promoCreativePref

    private val promoRequestMillisPref =
        PreferenceProperty("promo_request_millis", 0L)

    var promoRequestMillis by promoRequestMillisPref

    var firstLaunchTime by PreferenceProperty("first_launch_time", 0L)

    var isAttributionReady by PreferenceProperty("attribution_ready", false)

    /**
     * True when SessionInfo.instance.name is null or empty, when a promo source is stored, or when
     * more than 120,000 ms have passed since promoRequestMillis. With the default value of 0, the
     * last case always holds.
     */
    val shouldRefreshPromo: Boolean
        get() = SessionInfo.instance.name.isNullOrEmpty()
                || promoSource.isNotEmpty()
                || System.currentTimeMillis() - promoRequestMillis > 1000 * 60 * 2
}

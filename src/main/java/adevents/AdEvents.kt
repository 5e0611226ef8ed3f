package adevents

/** One ad event's details, as InterstitialAdManager reports them. */
class AdEventParams(
    val adSlot: String?,
    val adType: Int,
    val adFormat: String?,
    val extra: String?,
    val placement: String?,
    val currency: String?,
    val duration: Long?,
    val errorCode: Int?,
    val errorMsg: String?,
    val revenue: Double?,
    val networkName: String?
)

/** What the ad layer tells the app: events (codes 1-8), reload requests, exceptions, purchase state. */
abstract class AdListener {
    abstract fun onEvent(event: String)
    abstract fun onReload(reload: Boolean)
    abstract fun onException(throwable: Throwable)
    abstract fun onPurchaseStatus(isPurchased: Boolean?)
    /**
     * eventTypeDef is the code Analytics.report passes through; report always supplies params,
     * though the type here allows null.
     */
    abstract fun onAdEvent(eventTypeDef: Int, params: AdEventParams?)
}

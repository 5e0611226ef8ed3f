package adslots

/** A native-ad slot the reload request covers. */
object SecondaryAdSlot {
    /**
     * Untyped: readers must cast, and null means no ad is held.
     */
    var ad: Any? = null
}

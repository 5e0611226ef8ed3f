package network

object SessionPrefs {

    /**
     * did and uid are empty until stored.
     */
    private var mDid by PreferenceProperty(key = "did", "")
    var did: String
        get() = mDid
        set(value) { mDid = value }

    private var mUid by PreferenceProperty(key = "uid", "")
    var uid: String
        get() = mUid
        set(value) { mUid = value }

    private var isLogin by PreferenceProperty(key = "is_login", false)
    var referrer by PreferenceProperty(key = "referrer", "")
    val dl by PreferenceProperty(key = "dl", "")
    /**
     * Without a stored value, lang reads as "en".
     */
    val lang by PreferenceProperty(key = "lang", "en")

}

/** The device id an earlier version stored. */
object LegacyDeviceStore {
    val deviceId by PreferenceProperty(key = "device_id", "")
}

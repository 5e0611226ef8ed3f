package network

object SessionPrefs {

    /**
     * did and uid are read-only outside this object. Both are empty until stored.
     */
    private var mDid by PreferenceProperty(key = "did", "")
    val did: String
        get() = mDid

    private var mUid by PreferenceProperty(key = "uid", "")
    val uid: String
        get() = mUid

    private var isLogin by PreferenceProperty(key = "is_login", false)
    private var referrer by PreferenceProperty(key = "referrer", "")
    private var dl by PreferenceProperty(key = "dl", "")
    /**
     * Without a stored value, lang reads as "en".
     */
    private var lang by PreferenceProperty(key = "lang", "en")

}

package app.analytics

import network.PreferenceProperty

/** The stored session name the promo refresh checks. */
class SessionInfo {
    /**
     * Backed by the preferences key session_name, with an empty default.
     */
    var name by PreferenceProperty("session_name", "")

    companion object {
        // One shared instance; every reader sees the same stored value.
        val instance = SessionInfo()
    }
}

package config

import analytics.session.ApiConfig

/** The event upload's address and keys; App sets them at start. */
object SdkConfig {
    /**
     * Reading it before App.onCreate sets it throws UninitializedPropertyAccessException.
     */
    lateinit var apiConfig: ApiConfig
}

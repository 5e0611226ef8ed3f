package com.valrenex.toonface

import analytics.Analytics
import analytics.session.ActivityLifecycleTracker
import analytics.session.ApiConfig
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.analytics.InstallReferrerListener
import app.setup.AdEventListener
import app.setup.KoinInitializer
import billing.BillingManager
import billing.PurchaseCallback
import com.android.installreferrer.api.InstallReferrerClient
import config.ConfigFetchTask
import config.ConfigLoadListener
import config.ConfigUpdateCallback
import config.ReportClient
import config.SdkConfig
import helper.CurrentActivityTracker
import j5.MmkvStore
import org.koin.core.context.startKoin
import settings.Settings

open class App : Application() {
    companion object {
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so everything started below can use App.context.
        context = this
        MmkvStore.init(this)
        // After MmkvStore.init, so modules started by Koin find the store ready.
        startKoin(KoinInitializer(this))
        // Billing connects once the first activity exists (BillingManager starts from an activity).
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks by CurrentActivityTracker {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // The tracker still hears every activity created.
                CurrentActivityTracker.onActivityCreated(activity, savedInstanceState)
                // Only the first activity created starts billing; later ones are just tracked.
                if (BillingManager.activity == null) {
                    BillingManager.activity = activity
                    // The empty callback ignores the setup result.
                    BillingManager.startConnection(PurchaseCallback {})
                }
            }
        })
        // Must be set before events upload; reading it earlier throws.
        SdkConfig.apiConfig = ApiConfig(Settings.get("event.base.url"), Settings.get("event.secret"), Settings.get("event.app.id"))
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        // The config fetch runs on its own thread so startup does not wait for it.
        Thread(ConfigFetchTask(ReportClient(this), ConfigUpdateCallback(ConfigLoadListener(null)))).start()
        val referrer = InstallReferrerClient.newBuilder(this).build()
        referrer.startConnection(InstallReferrerListener(referrer))
        Analytics.listener = AdEventListener()
    }
}

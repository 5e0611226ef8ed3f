package com.valrenex.toonface.ui.splash

import android.os.Bundle
import android.view.View
import app.popup.GuideSplashClickListener
import base.BaseActivity
import com.valrenex.toonface.R

/** The launcher: a tap shows the splash interstitial, then SplashNavigator moves on. */
class SplashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Nothing moves on until the root is tapped.
        findViewById<View>(R.id.splash_root).setOnClickListener(GuideSplashClickListener(this, 3))
    }
}

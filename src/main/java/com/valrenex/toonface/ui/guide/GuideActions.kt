package com.valrenex.toonface.ui.guide

import app.popup.GuideAdClickListener

/** Page 4's next: the guide interstitial, then home (Guide3NextAction). */
fun confirmOpenCamera(activity: GuideActivity, type: String) = GuideAdClickListener(activity, 1).onClick(null)

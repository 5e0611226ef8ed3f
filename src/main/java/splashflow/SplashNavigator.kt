package splashflow

import android.content.Intent
import com.valrenex.toonface.ui.guide.GuideActivity
import com.valrenex.toonface.ui.main.MainActivity
import com.valrenex.toonface.ui.splash.SplashActivity
import settings.AppSettings

/** After the splash interstitial: the guide on first launch, else home. */
class SplashNavigator(private val activity: SplashActivity) : () -> Unit {
    /**
     * The guide is shown while firstLaunch is set; otherwise the app goes home. The splash is
     * finished after the start, so Back never returns to it.
     */
    override fun invoke() {
        val next = if (AppSettings.firstLaunch) GuideActivity::class.java else MainActivity::class.java
        activity.startActivity(Intent(activity, next))
        activity.finish()
    }
}

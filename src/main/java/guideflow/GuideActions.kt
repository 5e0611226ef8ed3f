/*
 * Three guide callbacks all end the guide the same way through openHome: the second page's next,
 * and the third page's next and skip.
 */
package guideflow

import android.content.Intent
import com.valrenex.toonface.ui.guide.GuideActivity
import com.valrenex.toonface.ui.main.MainActivity
import settings.AppSettings

/** The guide is done: the first launch is over, home opens. */
private fun openHome(activity: GuideActivity) {
    // The flag is written before home starts, so it already reads false when MainActivity is
    // created.
    AppSettings.firstLaunch = false
    activity.startActivity(Intent(activity, MainActivity::class.java))
    // Finishing drops the guide from the back stack, so back from home does not return to it.
    activity.finish()
}

class Guide2NextAction(private val activity: GuideActivity) : () -> Unit {
    override fun invoke() = openHome(activity)
}

class Guide3NextAction(private val activity: GuideActivity) : () -> Unit {
    override fun invoke() = openHome(activity)
}

class Guide3SkipAction(private val activity: GuideActivity) : () -> Unit {
    override fun invoke() = openHome(activity)
}

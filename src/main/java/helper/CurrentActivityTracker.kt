/*
 * Holds the most recently created or resumed activity, fed by the activity lifecycle callbacks.
 * Readers get it through currentActivity, which returns null once that activity is destroyed.
 */
package helper

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The activity in front, kept as App sees activities start and go. */
object CurrentActivityTracker : Application.ActivityLifecycleCallbacks {
    private var current: Activity? = null

    fun currentActivity(): Activity? = current

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        current = activity
    }

    override fun onActivityResumed(activity: Activity) {
        current = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The field is cleared only when the destroyed activity is the tracked one, so a
        // background activity going away leaves the front one in place.
        if (current == activity) current = null
    }

    /**
     * Start, pause, stop and save-state leave the tracked activity unchanged.
     */
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}

/*
 * Forwards Android activity lifecycle callbacks to SessionState. Resume, pause and stop go to its
 * matching handlers, creation queues SessionRestorer.instance on the session executor, and the
 * remaining callbacks do nothing.
 */
package analytics.session

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * <h3>ActivityLifecycleTracker</h3>
 * Listens to activity lifecycle events (pause/resume) and manages session state changes.
 */
internal class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
  override fun onActivityResumed(activity: Activity) = SessionState
    .onActivityResumed(activity)

  override fun onActivityStarted(activity: Activity) = Unit

  override fun onActivityStopped(activity: Activity) = SessionState
    .onActivityStopped()

  override fun onActivityCreated(activity: Activity, savedState: Bundle?) {
    // Runs on the single-threaded session executor, so the restore runs before any task that the
    // following resume submits.
    SessionState.executor.execute(SessionRestorer.instance)
  }

  override fun onActivityPaused(activity: Activity) = SessionState
    .onActivityPaused()

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

  override fun onActivityDestroyed(activity: Activity) = Unit
}

/*
 * Holds process-wide session state that the lifecycle callbacks share with the tasks they submit
 * to a single-threaded scheduled executor. Resume and pause notify Adjust, adjust activeCount,
 * cancel any pendingTask under lock and queue SessionResumeTask or ScreenViewTask, so session work
 * runs off the caller's thread in callback order.
 */
package analytics.session

import android.app.Activity
import com.adjust.sdk.Adjust
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * <h3>SessionState</h3>
 *
 * Singleton that manages the session information.
 */
internal object SessionState {
  @Volatile
  @JvmField
  var sessionInfo: SessionInfo? = null
  @Volatile
  @JvmField
  var listener: SessionListener? = null

  val initialized = AtomicBoolean(false)
  @JvmField
  val activeCount = AtomicInteger(0)

  @JvmField
  val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
  @Volatile
  @JvmField
  var pendingTask: ScheduledFuture<*>? = null
  @JvmField
  val lock = Any()

  internal fun onActivityResumed(activity: Activity) {
    Adjust.onResume()
    activeCount.incrementAndGet()

    cancelPendingTask()

    executor.execute(SessionResumeTask(activity))
  }

  internal fun onActivityPaused() {
    Adjust.onPause()

    val count = activeCount.decrementAndGet()
    // Clamps the count at zero when pauses outnumber resumes, so later resumes count up from zero.
    if (count < 0) {
      activeCount.set(0)
    }
    cancelPendingTask()

    executor.execute(ScreenViewTask(System.currentTimeMillis()))
  }

  /**
   * Stopping hands storing the pending events to the event executor, not the session one.
   */
  internal fun onActivityStopped() = EventFlusher.executor.execute(EventsFlusher.instance)

  fun cancelPendingTask() {
    synchronized(lock) {
      // cancel(false) lets a task that is already running finish; clearing the field under the
      // same lock keeps two callers from racing on one reference.
      pendingTask?.cancel(false)
      pendingTask = null
    }
  }

  /** Get the current session id. */
  internal fun getSessionId() = sessionInfo?.id
}

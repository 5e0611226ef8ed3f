package analytics.session

import android.app.Activity
import com.adjust.sdk.Adjust
import com.applovin.exoplayer2.ui.p_2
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
  var sessionInfo: SessionInfo? = null
  @Volatile
  var listener: SessionListener? = null

  val initialized = AtomicBoolean(false)
  val activeCount = AtomicInteger(0)

  /**
   * A single thread keeps session work in submission order.
   */
  val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
  @Volatile
  var pendingTask: ScheduledFuture<*>? = null
  private val lock = Any()

  internal fun onActivityResumed(activity: Activity) {
    Adjust.onResume()
    activeCount.incrementAndGet()

    // Resuming cancels any scheduled task left over from a previous pause.
    cancelPendingTask()

    executor.execute(p_2(activity, 2))
  }

  internal fun onActivityPaused() {
    Adjust.onPause()

    // An extra pause without a matching resume would drive the count negative; it is clamped back
    // to zero so the next resume counts from one.
    val pc = activeCount.decrementAndGet()
    if (pc < 0) {
      activeCount.set(0)
    }
    cancelPendingTask()

    // The screen view is stamped with the pause time on this thread, then run on the session
    // executor behind earlier queued work.
    ScreenView(System.currentTimeMillis()).run(executor::execute)
  }

  /**
   * Stopping hands event flushing to the dispatcher's executor, not the session one.
   */
  internal fun onActivityStopped() = EventFlusher.run(EventDispatcher.executor::execute)

  fun cancelPendingTask() {
    // Cancel and clear happen together under the lock so another thread never sees a cancelled
    // task still stored.
    synchronized(lock) {
      pendingTask?.cancel(false)
      pendingTask = null
    }
  }

  /** Get the current session id. */
  internal fun getSessionId() = sessionInfo?.sessionId
}

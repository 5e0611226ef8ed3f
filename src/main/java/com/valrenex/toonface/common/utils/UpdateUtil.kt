/*
 * Shows an indefinite snackbar with an update action, saying a downloaded update is ready. A
 * main-looper handler hides it after six seconds. The singleton holds shared state: activity is
 * the only one allowed to show the snackbar. When that lifecycle is destroyed, activity is cleared
 * and the install listener is unregistered, but only if this object was added as a lifecycle
 * observer.
 */
package com.valrenex.toonface.common.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ActivityStack
import app.UpdateActionListener
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.valrenex.toonface.R
import com.google.android.material.snackbar.Snackbar
import kotlin.properties.Delegates

object UpdateUtil : LifecycleObserver {

    private var snackbar: Snackbar? = null

    var mAppUpdateManager: AppUpdateManager? = null

    var installStateUpdatedListener: InstallStateUpdatedListener? = null

    /**
     * Reading this before it is assigned throws IllegalStateException.
     */
    private var mAvailableVersionCode: Int by Delegates.notNull()

    var activity: AppCompatActivity? = null


    fun showUpdateSnackbar() {
        // Returns without showing anything when there is no current activity.
        val activity = ActivityStack.currentActivity() ?: return
        // Only show on the activity this observer is attached to
        if (this.activity != activity) return
        val androidContent: View =
            activity.window.decorView.findViewById(android.R.id.content)
        snackbar = Snackbar.make(
            androidContent,
            androidContent.resources.getText(R.string.da_downloaded_tip),
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAction(R.string.da_update, UpdateActionListener.INSTANCE)
        }
        snackbar?.setActionTextColor(ContextCompat.getColor(activity, R.color.color_33C))
        snackbar?.show()
        // Message 0 dismisses the snackbar in the handler below, so it disappears after 6000 ms
        // despite LENGTH_INDEFINITE.
        handler.sendEmptyMessageDelayed(0, 6_000)
    }

    /**
     * Bound to the main looper so that the dismissal runs on the UI thread.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    snackbar?.dismiss()
                }
            }
        }
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Once this is cleared, later showUpdateSnackbar calls return early, since no current
        // activity can match null.
        activity = null
        installStateUpdatedListener?.let { callback ->
            mAppUpdateManager?.unregisterListener(callback)
        }
    }

}

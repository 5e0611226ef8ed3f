package util

import android.content.Context

/**
 * Another name for ContextProvider.getContext(). Both return the same application.
 */
object AppHolder {
    /** The application, as ContextProvider finds it. */
    @JvmStatic
    fun getApp(): Context = ContextProvider.getContext()
}

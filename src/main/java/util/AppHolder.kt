package util

import android.content.Context
import org.koin.core.context.GlobalContext

object AppHolder {
    /** The application, as App hands it to Koin (androidContext). */
    @JvmStatic
    fun getApp(): Context = GlobalContext.get().get()
}

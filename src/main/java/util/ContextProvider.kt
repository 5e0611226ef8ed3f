/*
 * Reaches the running Application through reflection on ActivityThread.currentApplication, so no
 * Context needs to be stored or passed at startup. Version lookup builds on that. Alongside it sit
 * small shared helpers: the line separator, one cached thread pool, posting to the main looper,
 * and a connectivity check.
 */
package util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The application context of the running process. */
object ContextProvider {
    /**
     * Fails with a reflection exception if the hidden class or method cannot be found.
     */
    @JvmStatic
    fun getContext(): Context = Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication").invoke(null) as Context
}

object AppUtils {
    /**
     * longVersionCode needs API 28 or later.
     */
    fun getVersionCode(): Long = ContextProvider.getContext().run {
        packageManager.getPackageInfo(packageName, 0).longVersionCode
    }
}

object ShellUtils {
    val LINE_SEP: String = System.lineSeparator()
}

object ThreadUtils {
    /**
     * One pool for the whole process. It makes threads on demand and reuses idle ones.
     */
    private val executor = Executors.newCachedThreadPool()
    fun getExecutor(): Executor = executor
}

object MainThread {
    @JvmStatic
    fun post(task: Runnable) {
        Handler(Looper.getMainLooper()).post(task)
    }
}

object NetworkUtils {
    /**
     * No active network counts as unavailable.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo?.isConnected == true
}

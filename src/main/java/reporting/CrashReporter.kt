package reporting

import android.util.Log

/** Records exceptions the ad layer hands on. */
class CrashReporter {
    fun report(throwable: Throwable) {
        Log.e("CrashReporter", "reported", throwable)
    }

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun instance() = instance
    }
}

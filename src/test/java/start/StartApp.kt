package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View.MeasureSpec
import java.io.File
import java.time.Duration
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.StandInServer

/**
 * The start (README): the App from the manifest and its launcher activity, with the stand-in server;
 * prints each screen shown and saves it under target/start/. A tap on the launcher shows the next one.
 * Runs only when asked (-Dstart).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Without the property the test counts as skipped, not failed.
        assumeTrue(System.getProperty("start") != null)
        // The server starts before any activity so the app's first requests reach it, and the
        // finally block stops it even when a screen fails.
        val server = StandInServer.standard(StandInServer.DEFAULT_PORT).start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val launcher = show(1, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            launcher.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            // This is null when the click started nothing, and then only screen 1 is saved.
            shadowOf(launcher).nextStartedActivity?.let { show(2, it) }
        } finally {
            server.stop()
        }
    }

    private fun show(n: Int, intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        root.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // For n = 2 and an activity class Foo this gives target/start/2-Foo.png, relative to the
        // working directory.
        val out = File("target/start/$n-${type.simpleName}.png")
        out.parentFile.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen $n: ${type.name} (${out.path})")
        return activity
    }
}

/*
 * Robolectric tests that drive VolcanoFaceViewModel against a StandInServer, which is started
 * before each test and stopped after it. A Retrofit service built from the effect.api.url setting
 * feeds one ByteFaceRemoteData, which both repositories share. Results arrive as Resource values
 * in LiveData. The await helper idles the main looper and polls every 20 ms for up to 20 seconds
 * until a non-Loading value appears. One test checks a large photo's output size and the removal
 * of its compressed copy. The other maps failure codes given in the effect name to AnalysisResult
 * errors.
 */
package app.viewmodel

import ads.AdUnitIds
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.LiveData
import app.data.Resource
import app.face.model.AnalysisResult
import app.face.network.NetworkHandler
import app.face.remote.ByteFaceRemoteData
import app.face.service.VolcanoFaceService
import app.repository.ByteFaceRepository
import app.repository.VolcanoFaceRepository
import app.util.save
import java.io.File
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServer
import settings.Settings

/**
 * Native graphics mode gives Bitmap.compress and BitmapFactory real image data, which the file
 * size and dimension checks rely on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VolcanoFaceViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = StandInServer.standard(StandInServer.DEFAULT_PORT)
    private lateinit var vm: VolcanoFaceViewModel
    private lateinit var remote: ByteFaceRemoteData
    private val photo by lazy { File(app.cacheDir, "photo.jpg").path }

    @Before
    fun setUp() {
        server.start()
        val service = Retrofit.Builder().baseUrl(Settings.get("effect.api.url")).client(AdUnitIds.client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(VolcanoFaceService::class.java)
        remote = ByteFaceRemoteData(NetworkHandler(app), service)
        vm = VolcanoFaceViewModel(VolcanoFaceRepository(remote), ByteFaceRepository(remote))
        // Each test starts with a small 40 by 20 JPEG at photo, used where image size does not
        // matter.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).save(photo, Bitmap.CompressFormat.JPEG, 90)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Returns the first non-null value from read. Idling the main looper each round delivers
     * results posted there into LiveData. Once 20000 ms pass, check throws
     * IllegalStateException("no answer").
     */
    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            check(System.currentTimeMillis() < end) { "no answer" }
            Thread.sleep(20)
        }
    }

    /**
     * Skips Loading, so the value returned is the final Success or Failure.
     */
    private fun result(live: LiveData<Resource<String>>) = await { live.value?.takeIf { it !is Resource.Loading } }

    /**
     * The cast makes a Failure result fail the test with ClassCastException.
     */
    private fun value(live: LiveData<Resource<String>>) = (result(live) as Resource.Success).value

    private fun assertTurned(width: Int, height: Int, bytes: ByteArray) {
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(width to height, bitmap.width to bitmap.height)
    }

    @Test
    fun largePhotoIsCompressedFirst() {
        val big = File(app.cacheDir, "big.jpg").path
        // Random pixels keep the JPEG from compressing well, so a 3000 by 2000 image at quality
        // 100 passes the size check below (4 * 1024 * 1024 = 4194304 bytes).
        Bitmap.createBitmap(IntArray(3000 * 2000) { Random.nextInt() }, 3000, 2000, Bitmap.Config.ARGB_8888)
            .save(big, Bitmap.CompressFormat.JPEG, 100)
        assertTrue(File(big).length() >= 4 * 1024 * 1024)
        vm.portraitEffect(big, "amcartoon")
        // The Success value is Base64 image data. Decoded, it is 2000 wide and 3000 high, which is
        // the source's sides swapped.
        assertTurned(2000, 3000, Base64.decode(value(vm.portraitEffectResult), Base64.DEFAULT))
        // The folder of the compressed copy must still exist, while the file itself has been
        // deleted.
        assertTrue(File(remote.compressedPath!!).parentFile!!.isDirectory && !File(remote.compressedPath!!).exists())
    }

    @Test
    fun failures() {
        // Code 60102 in the effect name must come back as a Retry failure, and 50000 on the video
        // path as a ServerError.
        vm.portraitEffect(photo, "fail:60102")
        assertTrue((result(vm.portraitEffectResult) as Resource.Failure).err is AnalysisResult.Retry)
        vm.portraitEffectVideo(photo, "fail:50000")
        assertTrue((result(vm.portraitEffectResultVideo) as Resource.Failure).err is AnalysisResult.ServerError)
    }
}

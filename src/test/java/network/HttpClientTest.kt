/*
 * Sends real HTTP requests to a local StandInServer through HttpClient's RequestTask and
 * JsonResponseCallback, and checks what reaches the delegate. send() runs the task on its own
 * thread and idles the main looper until the delegate sets a result, rendered as a string: the
 * code and item name on success, the error class and message on failure. The server handler
 * chooses each answer from the path, so one server covers gets, posts, headers, HTTP errors and
 * bodies that are not valid JSON.
 */
package network

import android.os.Looper
import base.RequestError
import java.io.BufferedInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {
    /**
     * The data field of each answer is parsed into this class.
     */
    class Item(val name: String)

    /** Sends a request through the JSON callback and says what reached the delegate. */
    private fun send(method: Int, path: String, body: String? = null, headers: Map<String, String>? = null): String {
        var result: String? = null
        val delegate = object : ResponseCallback<ParsedResponse<Any>> {
            override fun onSuccess(response: ParsedResponse<Any>) {
                result = "${response.code} ${(response.data as Item).name}"
            }
            override fun onFailure(error: RequestError) {
                result = error.javaClass.simpleName + " " + error.message
            }
            override fun onCancel() {}
        }
        val bytes = body?.toByteArray()
        val request = HttpRequest("http://127.0.0.1:${StandInServer.DEFAULT_PORT}$path", method, headers,
            bytes?.let { RequestBody("application/json", BufferedInputStream(it.inputStream()), it.size.toLong()) })
        @Suppress("UNCHECKED_CAST")
        val task = HttpClient(request).RequestTask(JsonResponseCallback(delegate, RequestHolder(request), Item::class.java as Class<Any>))
        /**
         * The task runs on a plain thread while the main looper is idled below, so callbacks
         * posted to the main thread get to run.
         */
        Thread(task).start()
        val end = System.currentTimeMillis() + 20000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        /**
         * With no answer after 20 seconds, result is still null and !! throws.
         */
        return result!!
    }

    @Test
    fun getAndPostWithJsonAndTheirFailures() {
        val server = StandInServer(StandInServer.DEFAULT_PORT).handle("/") { ex ->
            // answers the posted body, or a fixed item; /header names the X-Name header; /text is not
            // JSON, /bad is broken JSON
            val sent = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val out = when (ex.requestURI.path) {
                "/bad" -> "{"
                "/empty" -> ""
                "/header" -> """{"code":0,"data":{"name":"${ex.requestHeaders.getFirst("X-Name")}"}}"""
                else -> """{"code":0,"msg":"ok","data":${sent.ifEmpty { """{"name":"got"}""" }}}"""
            }.toByteArray()
            // Only /text gets text/plain, while its body is still the fixed JSON item, so its
            // failure comes from the content type alone.
            ex.responseHeaders.set("Content-Type", if (ex.requestURI.path == "/text") "text/plain" else "application/json; charset=utf-8")
            // Only /missing gets status 404, with the same JSON body as other paths.
            ex.sendResponseHeaders(if (ex.requestURI.path == "/missing") 404 else 200, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }.start()
        try {
            assertEquals("0 got", send(1, "/item"))
            assertEquals("0 posted", send(2, "/item", """{"name":"posted"}"""))
            assertEquals("0 sent", send(1, "/header", headers = mapOf("X-Name" to "sent")))
            assertEquals("HttpException 404 Not Found", send(1, "/missing"))
            // A wrong content type, broken JSON and an empty body all end as ServerException with
            // code -1.
            assertEquals("ServerException -1 ", send(1, "/text"))
            assertTrue(send(1, "/bad").startsWith("ServerException -1"))
            assertTrue(send(1, "/empty").startsWith("ServerException -1"))
        } finally {
            server.stop()
        }
    }
}

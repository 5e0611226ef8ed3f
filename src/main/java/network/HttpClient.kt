/*
 * Runs one HTTP request with HttpURLConnection and reports the result to a ResponseCallback.
 * openConnection sets the method, timeouts and headers, then streams any body. RequestTask.run
 * reads the whole response into a Response and posts the outcome through MainThread.post: 2xx
 * responses go to onSuccess, other codes to DeliverResponse, and exceptions go to onFailure as
 * HttpException(-1, message).
 */
package network

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import util.MainThread
import android.support.v4.media.QueryForLongFunction

internal class HttpClient constructor(
    private val request: HttpRequest
) {

    inner class RequestTask(
        val callback: ResponseCallback<Response>
    ) : Runnable {

        override fun run() {
            try {
                val connection = openConnection(request)
                connection.connect()

                // Codes below 400 are read from inputStream and the rest from errorStream; a null
                // errorStream leaves byteArray null.
                val response = Response(
                    request = request,
                    code = connection.responseCode,
                    message = connection.responseMessage ?: "",
                    contentType = connection.contentType ?: "",
                    headers = connection.headerFields,
                    responseBody = ResponseBody(
                        byteArray = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)?.let { stream ->
                            try {
                                ByteArrayOutputStream()
                                    .also { outputStream ->
                                        var length: Int
                                        // Copies in 8 KB chunks until read returns -1, so the full
                                        // body is held in memory.
                                        val buffer = ByteArray(8192)
                                        while (stream.read(buffer, 0, buffer.size)
                                                .also { length = it } != -1
                                        ) {
                                            outputStream.write(buffer, 0, length)
                                        }
                                    }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                null
                            } finally {
                                try {
                                    stream.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }!!.toByteArray()
                        }
                    )
                )
                // Only 200..299 counts as successful, so a 404 goes to DeliverResponse together
                // with the connection.
                when (response.isSuccessful) {
                    true -> MainThread.post { callback.onSuccess(response) }
                    false -> MainThread.post(DeliverResponse(this@RequestTask, response, connection))

                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A malformed URL, a timeout or any other exception ends up here with code -1.
                MainThread.post { callback.onFailure(HttpException(-1, e.message)) }
            }
        }
    }

    companion object {
        /**
         * Headers are set before the body is written because getOutputStream connects, and after
         * that setRequestProperty throws IllegalStateException; the later connect() in run is then
         * a no-op.
         */
        fun openConnection(request: HttpRequest): HttpURLConnection {
            val parsedUrl = URL(request.url)
            val connection = parsedUrl.openConnection() as HttpURLConnection

            // methods that send a body need input and output enabled
            if (request.method == 2) {
                connection.doInput = true
                connection.doOutput = true
            }

            connection.requestMethod = QueryForLongFunction.httpMethodName(request.method)
            // Each timeout is 20000 ms: 20 seconds to connect, and 20 seconds without data before
            // a read fails.
            connection.connectTimeout = 20000
            connection.readTimeout = 20000
            connection.instanceFollowRedirects = true
            // Values go through toString(), so 5 becomes "5" and null becomes "null".
            request.headers?.forEach { (name, value) ->
                connection.setRequestProperty(name, value.toString())
            }

            request.body?.apply {
                contentType?.let { type ->
                    connection.setRequestProperty("content-type", type)
                }
            }

            // Set only for a positive length, so 512 gives "512"; a zero length or a missing body
            // sends no header.
            if ((request.body?.length ?: 0L) > 0L) {
                connection.setRequestProperty(
                    "content-length",
                    request.body?.length.toString()
                )
            }

            // Reads the stream to its end, so one RequestBody can be sent only once.
            request.body?.stream?.apply {
                var length: Int

                // Copy the request body into the connection.
                BufferedOutputStream(
                    connection.outputStream
                ).use { bus ->
                    val buffer = ByteArray(8192)
                    while (this.read(buffer).also { length = it } != -1) {
                        bus.write(buffer, 0, length)
                    }
                    bus.flush()
                }
            }
            return connection
        }
    }
}

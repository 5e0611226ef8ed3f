package network

import java.net.HttpURLConnection

/** Hands a non-2xx response to the task's callback as an HttpException, then disconnects. */
internal class DeliverResponse(
    private val task: HttpClient.RequestTask,
    private val response: Response,
    private val connection: HttpURLConnection
) : Runnable {
    override fun run() {
        task.callback.onFailure(HttpException(response.code, response.message))
        // Disconnects after the callback, so the connection stays open while it runs.
        connection.disconnect()
    }
}

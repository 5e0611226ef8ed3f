package network

import base.RequestError
import java.nio.charset.Charset
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import util.Logger

/**
 * Turns a raw response into a ParsedResponse of responseType before handing it to the delegate.
 */
internal class JsonResponseCallback(
    private val delegate: ResponseCallback<ParsedResponse<Any>>,
    private val requestWrapper: RequestHolder,
    @Suppress("UNCHECKED_CAST") private val responseType: Class<Any>
) : ResponseCallback<Response> {

    override fun onSuccess(response: Response) {
        Logger.log(requestWrapper.javaClass.name, "onResponse response: $response")
        if (response.isSuccessful) {
            // Only the media type application/json, ignoring case and parameters such as charset,
            // gets parsed. Any other type reaches the delegate as a ServerException; so does a body
            // that does not parse, or an empty one, which Gson reads as null.
            when (response.contentType.substringBefore(";").trim().equals("application/json", ignoreCase = true)) {
                false -> delegate.onFailure(ServerException())
                true -> {
                    // A null body is parsed as an empty string.
                    val body = (response.responseBody.byteArray ?: byteArrayOf())
                        .toString(Charset.forName("utf-8"))
                    val type = TypeToken.getParameterized(ParsedResponse::class.java, responseType).type
                    val parsed = try {
                        Gson().fromJson<ParsedResponse<Any>>(body, type)!!
                    } catch (e: Exception) {
                        return delegate.onFailure(ServerException(-1, e.message))
                    }
                    Logger.log(requestWrapper.javaClass.name, "res: $parsed")

                    delegate.onSuccess(parsed)
                }
            }
        } else {
            // This branch runs only for non-2xx codes, so the failure always carries the
            // response's own code and message.
            delegate.onFailure(response.takeIf { !it.isSuccessful }?.run {
                HttpException(code, message)
            } ?: HttpException(response.code, response.message))
        }
    }

    override fun onFailure(error: RequestError) {
        delegate.onFailure(error)
    }

    override fun onCancel() {
        delegate.onCancel()
    }
}

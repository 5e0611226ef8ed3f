package network

import base.RequestError
import java.nio.charset.Charset
import na.i_2
import pa.a_2
import util.Logger

/**
 * Turns a raw response into a ParsedResponse of responseType before handing it to the delegate.
 */
internal class JsonResponseCallback(
    private val delegate: ResponseCallback<ParsedResponse<Any>>,
    private val requestWrapper: RequestHolder,
    @Suppress("UNCHECKED_CAST") private val responseType: Class<Any>
) : ResponseCallback<Response> {

    override fun onSuccess(t: Response) {
        val res = t
        Logger.log(requestWrapper.javaClass.name, "onResponse response: $res")
        if (res.isSuccessful) {
            // Only an exact content type of application/json, ignoring case, gets parsed. Any
            // other type, including one with parameters, throws here instead of reaching the
            // delegate.
            when (res.contentType.equals("application/json", ignoreCase = true)) {
                false -> throw ServerException()
                true -> {
                    // A null body is parsed as an empty string.
                    val body = (res.responseBody.byteArray ?: byteArrayOf())
                        .toString(Charset.forName("utf-8"))
                    val parser = i_2()
                    val type = a_2.a(
                        a_2.b_2(null, ParsedResponse::class.java, responseType)
                    )
                    a_2.f(type)
                    val parsed = parser.c<ParsedResponse<Any>>(body, type)
                    Logger.log(requestWrapper.javaClass.name, "res: $parsed")

                    delegate.onSuccess(parsed)
                }
            }
        } else {
            // This branch runs only for non-2xx codes, so the failure always carries the
            // response's own code and message.
            delegate.onFailure(res.takeIf { !it.isSuccessful }?.run {
                HttpException(code, message)
            } ?: HttpException(res.code, res.message))
        }
    }

    override fun onFailure(error: RequestError) {
        delegate.onFailure(error)
    }

    override fun onCancel() {
        delegate.onCancel()
    }
}

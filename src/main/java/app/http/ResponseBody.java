/*
 * Wraps an OkHttp response body for callers of this HTTP layer.
 */
package app.http;

public final class ResponseBody {
    public final okhttp3.ResponseBody body;

    public ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }
}

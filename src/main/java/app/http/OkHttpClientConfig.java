/*
 * Turns the app's HttpRequest into an OkHttp request and runs it. newCall builds a client from the
 * timeouts and interceptors inherited from ClientConfig. It then copies the request's URL, method
 * and every header value. The Call it returns runs the OkHttp call when executed and wraps the
 * Response in OkHttpResponse.
 */
package app.http;

import app.headers.Headers;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A ClientConfig whose calls run on OkHttp with its timeouts and interceptors. */
public class OkHttpClientConfig extends ClientConfig {

    public OkHttpClientConfig(ClientBuilder clientBuilder) {
        super(clientBuilder);
    }

    @Override
    public Call newCall(HttpRequest originalRequest) {
        // A fresh client is built on every newCall, so changed timeouts or interceptors apply to
        // the next call made.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, connectTimeoutUnit)
                .readTimeout(readTimeout, readTimeoutUnit)
                .writeTimeout(writeTimeout, writeTimeoutUnit);
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        HttpRequest.RequestBuilder builder = new HttpRequest.RequestBuilder(originalRequest);
        Request.Builder request = new Request.Builder().url(builder.url.url);
        // With no method given, OkHttp's builder keeps its default, GET; a method set here is sent
        // with no body.
        if (builder.method != null) {
            request.method(builder.method, null);
        }
        // A header with several values gets one addHeader per value, so no value replaces another.
        for (Map.Entry<String, List<String>> header : builder.headers.entrySet()) {
            for (String value : header.getValue()) {
                request.addHeader(header.getKey(), value);
            }
        }
        okhttp3.Call call = client.build().newCall(request.build());
        // Nothing goes over the network until execute is called. Each returned Call wraps one
        // OkHttp call, which OkHttp lets execute only once.
        return () -> new OkHttpResponse(call.execute());
    }

    /**
     * Adapts an OkHttp Response; close releases the response together with its body.
     */
    static final class OkHttpResponse extends HttpResponse {
        final Response response;

        OkHttpResponse(Response response) {
            this.response = response;
        }

        @Override
        public ResponseBody getBody() {
            return new ResponseBody(response.body());
        }

        @Override
        public boolean isSuccessful() {
            return response.isSuccessful();
        }

        @Override
        public void close() {
            response.close();
        }

        @Override
        public int getStatusCode() {
            return response.code();
        }

        @Override
        public Headers getHeaders() {
            return new Headers(response.headers().toMultimap());
        }

        @Override
        public String readBodyString() throws IOException {
            // string() reads the whole body into memory, and OkHttp allows reading it only once
            // per response.
            return response.body().string();
        }
    }
}

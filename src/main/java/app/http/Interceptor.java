package app.http;

/** An OkHttp interceptor, run on every call of the client. */
public interface Interceptor extends okhttp3.Interceptor {
}

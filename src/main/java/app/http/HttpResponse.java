/*
 * Abstract HTTP response exposing the status, headers and body; because it is Closeable, it can be
 * released with try-with-resources.
 */
package app.http;

import app.headers.Headers;

import java.io.Closeable;
import java.io.IOException;

public abstract class HttpResponse implements Closeable {

    public abstract ResponseBody getBody();

    public abstract boolean isSuccessful();

    @Override
    public abstract void close();

    public abstract int getStatusCode();

    public abstract Headers getHeaders();

    public abstract String readBodyString() throws IOException;
}

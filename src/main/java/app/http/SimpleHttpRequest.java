/*
 * Wraps a RequestBuilder as a concrete HttpRequest and keeps the builder that RequestBuilder's
 * copy constructor reads.
 */
package app.http;

public class SimpleHttpRequest extends HttpRequest {

    public final RequestBuilder builder;

    public SimpleHttpRequest(RequestBuilder requestBuilder) {
        this.builder = requestBuilder;
    }

    @Override
    public String toString() {
        return "";
    }
}

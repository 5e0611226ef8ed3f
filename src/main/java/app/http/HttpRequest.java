/*
 * Base request type carrying a ClientConfig, with a nested fluent RequestBuilder that collects the
 * URL, method, headers, tag, body and options for SimpleHttpRequest.
 */
package app.http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class HttpRequest {

    public ClientConfig config;

    public static class RequestBuilder {
        public HttpUrl url;
        public String method;
        public Map<String, List<String>> headers = new HashMap<>();
        public Object tag;
        public StreamHandler body;
        public RequestOptions options;

        public RequestBuilder(HttpRequest request) {
            // Only a SimpleHttpRequest can be copied; any other subtype fails this cast. The
            // headers map is shared with the source builder, not copied.
            RequestBuilder builder = ((SimpleHttpRequest) request).builder;
            this.url = builder.url;
            this.method = builder.method;
            this.headers = builder.headers;
            this.tag = builder.tag;
            this.body = builder.body;
            this.options = builder.options;
        }

        public RequestBuilder() {
        }

        public RequestBuilder get() {
            this.method = "GET";
            // A GET never carries a body, so any body set earlier is cleared.
            this.body = null;
            return this;
        }

        public RequestBuilder url(String url) {
            this.url = HttpUrl.parse(url);
            return this;
        }

        /**
         * Values build up per key: addHeader("A", "1") then addHeader("A", "2") leaves A mapped to
         * [1, 2].
         */
        public RequestBuilder addHeader(String key, String value) {
            if(!headers.containsKey(key))
                headers.put(key, new ArrayList<String>());

            headers.get(key).add(value);

            return this;
        }
    }
}

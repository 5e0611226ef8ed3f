/*
 * Holds timeouts, their units and the interceptor list for an HTTP client. The values are filled
 * from a ClientBuilder whose defaults are 10000 milliseconds for connect, read and write, and
 * subclasses turn a request into a Call.
 */
package app.http;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class ClientConfig implements Cloneable {
    public long readTimeout;
    public long writeTimeout;
    public List<Interceptor> interceptors;
    public long connectTimeout;
    public TimeUnit readTimeoutUnit;
    public TimeUnit writeTimeoutUnit;
    public TimeUnit connectTimeoutUnit;

    public static final class ClientBuilder {
        /**
         * Each timeout is a plain number read in the unit field beside it, e.g. 10000 with
         * MILLISECONDS is ten seconds.
         */
        public long readTimeout = 10000;
        public long writeTimeout = 10000;
        public final List<Interceptor> interceptors = new ArrayList<>();
        public long connectTimeout = 10000;
        public TimeUnit readTimeoutUnit = TimeUnit.MILLISECONDS;
        public TimeUnit writeTimeoutUnit = TimeUnit.MILLISECONDS;
        public TimeUnit connectTimeoutUnit = TimeUnit.MILLISECONDS;

        public ClientBuilder() {}

        /**
         * Copies the timeouts and units but not the interceptors, so the new builder starts with
         * an empty interceptor list.
         */
        public ClientBuilder(ClientConfig clientConfig) {
            this.connectTimeout = clientConfig.connectTimeout;
            this.connectTimeoutUnit = clientConfig.connectTimeoutUnit;
            this.readTimeout = clientConfig.readTimeout;
            this.readTimeoutUnit = clientConfig.readTimeoutUnit;
            this.writeTimeout = clientConfig.writeTimeout;
            this.writeTimeoutUnit = clientConfig.writeTimeoutUnit;
        }

        // XORs every character with its index
        public static String unscramble(String string) {

            // Works on a copy of the chars; applying it twice gives back the input because (c ^ i)
            // ^ i equals c.
            char[] chars = string.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (chars[i] ^ i);
            }
            return new String(chars);

        }
    }

    public ClientConfig(ClientBuilder clientBuilder) {
        this.connectTimeout = clientBuilder.connectTimeout;
        this.readTimeout = clientBuilder.readTimeout;
        this.writeTimeout = clientBuilder.writeTimeout;
        // The config shares the builder's list rather than copying it, so interceptors added to
        // that builder later also show up in this config.
        this.interceptors = clientBuilder.interceptors;
        this.connectTimeoutUnit = clientBuilder.connectTimeoutUnit;
        this.readTimeoutUnit = clientBuilder.readTimeoutUnit;
        this.writeTimeoutUnit = clientBuilder.writeTimeoutUnit;
        this.interceptors = clientBuilder.interceptors;
    }

    public abstract Call newCall(HttpRequest originalRequest);
}

// Stand-in for the remote servers the app talks to (effect API, event upload, remote config):
// one small HTTP server on 127.0.0.1 that checks each request and answers from its input.
package server;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

public final class StandInServer {
    public static final int DEFAULT_PORT = 8089;

    private final HttpServer http;

    public StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    }

    public StandInServer handle(String path, HttpHandler handler) {
        http.createContext(path, handler);
        return this;
    }

    /** The server with every endpoint the app calls. */
    public static StandInServer standard(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.handle("/api/v1/event", new EventHandler(settings.Settings.get("event.secret")));
        server.handle(java.net.URI.create(settings.Settings.get("config.url")).getPath(),
                new ConfigHandler(settings.Settings.get("config.salt"), java.nio.file.Paths.get("stubs/server/remote_config.json")));
        server.handle("/effect/", new EffectHandler());
        return server;
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }
}

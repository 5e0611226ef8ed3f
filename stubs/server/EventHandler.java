// Stand-in for the app's event server (<baseUrl>/api/v1/event): checks the form's sign and keeps the events.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventHandler implements HttpHandler {
    /** The signed forms received, decoded. */
    public static final List<Map<String, String>> received = new CopyOnWriteArrayList<>();

    private final String secret;

    public EventHandler(String secret) {
        this.secret = secret;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> form = Forms.read(exchange);
            if (!"POST".equals(exchange.getRequestMethod()) || !Forms.signed(new java.util.TreeMap<>(form), secret)) {
                Forms.answer(exchange, 403, "{\"code\":403,\"msg\":\"bad sign\"}");
                return;
            }
            // Kept only once answered, so a caller that sees it can stop the server safely.
            Forms.answer(exchange, 200, "{\"code\":0,\"msg\":\"ok\"}");
            received.add(form);
        } catch (Exception e) {
            Forms.answer(exchange, 500, "{\"code\":500,\"msg\":\"" + e + "\"}");
        }
    }
}

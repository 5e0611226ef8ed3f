// Stand-in for the remote-config server (HashUtil.reportUrl): checks the sign with the salt and answers
// the stored config file as {"d": "<config text>"}.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ConfigHandler implements HttpHandler {
    private final String salt;
    private final Path config;

    public ConfigHandler(String salt, Path config) {
        this.salt = salt;
        this.config = config;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if (!Forms.signed(Forms.read(exchange), salt)) {
                Forms.answer(exchange, 403, "{}");
                return;
            }
            String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
            Forms.answer(exchange, 200, new JSONObject().put("d", text).toString());
        } catch (Exception e) {
            Forms.answer(exchange, 500, "{}");
        }
    }
}

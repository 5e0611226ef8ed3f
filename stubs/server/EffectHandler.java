// Stand-in for the effect API (https://visual.volcengineapi.com in the code). It checks the POSTed
// body (req_key, binary_data_base64, target_age) and answers code 10000 with the sent image turned a
// quarter turn: in data.binary_data_base64, or for live-photo keys (image_animation_*) in
// data.video. A req_key "fail:<code>" answers that code (fail:60102 = retry, fail:50000 = server
// error). A bad request gets HTTP 400.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.imageio.ImageIO;

public final class EffectHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer = new JsonObject();
        try {
            // No Authorization header or signature is checked here, while the Volcengine visual
            // API requires signed requests.
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new IllegalArgumentException("POST only");
            }
            JsonObject request = JsonParser.parseString(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String key = request.get("req_key").getAsString();
            request.get("target_age").getAsInt();
            JsonArray images = request.getAsJsonArray("binary_data_base64");
            JsonObject data = new JsonObject();
            answer.add("data", data);
            if (key.startsWith("fail:")) {
                answer.addProperty("code", Integer.parseInt(key.substring(5)));
            } else {
                String out = Base64.getEncoder().encodeToString(turn(Base64.getDecoder().decode(images.get(0).getAsString())));
                if (key.startsWith("image_animation")) {
                    data.addProperty("video", out);
                } else {
                    JsonArray list = new JsonArray();
                    list.add(out);
                    data.add("binary_data_base64", list);
                }
                answer.addProperty("code", 10000);
            }
            answer.addProperty("message", "Success");
        } catch (RuntimeException e) {
            status = 400;
            answer.addProperty("code", 400);
            answer.addProperty("message", e.toString());
        }
        answer.addProperty("request_id", Long.toString(System.nanoTime()));
        answer.addProperty("time_elapsed", "0ms");
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The image turned a quarter turn clockwise, as JPEG; fails if the bytes are no image. */
    static byte[] turn(byte[] image) throws IOException {
        BufferedImage in = ImageIO.read(new ByteArrayInputStream(image));
        if (in == null) {
            throw new IllegalArgumentException("not an image");
        }
        BufferedImage out = new BufferedImage(in.getHeight(), in.getWidth(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < in.getWidth(); x++) {
            for (int y = 0; y < in.getHeight(); y++) {
                out.setRGB(in.getHeight() - 1 - y, x, in.getRGB(x, y));
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, "jpg", bytes);
        return bytes.toByteArray();
    }
}

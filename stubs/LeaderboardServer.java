/*
 * Stand-in for the game's leaderboard server, which is not part of this project: it keeps each
 * name's latest score in memory and answers every request with all players as JSON, the names
 * URL-encoded as they were received. Start it before the app: java stubs/LeaderboardServer.java 8080
 */

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class LeaderboardServer {

    public static HttpServer start(int port) throws IOException {
        final Map<String, Double> scores = new LinkedHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        // GET /?name=NAME&score=SCORE keeps the score; any request answers [{"name":..,"score":..},..]
        server.createContext("/", exchange -> {
            Map<String, String> query = new LinkedHashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] field = pair.split("=", 2);
                query.put(field[0], field.length > 1 ? field[1] : "");
            }
            if (query.containsKey("name")) {
                scores.put(query.get("name"), Double.parseDouble(query.get("score")));
            }
            StringBuilder json = new StringBuilder();
            for (Map.Entry<String, Double> player : scores.entrySet()) {
                json.append(json.length() == 0 ? "" : ",").append("{\"name\":\"").append(player.getKey())
                        .append("\",\"score\":").append(player.getValue()).append('}');
            }
            byte[] body = ("[" + json + "]").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }
}

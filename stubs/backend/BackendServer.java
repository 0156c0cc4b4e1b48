// Stand-in for the app's backend server: serves the list endpoints from the JSON files beside this one.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    public static final String DATA_DIR = "stubs/backend";
    public static final int PAGE_SIZE = 10;
    private static final String[] ENDPOINTS = {"quotes", "photos", "videos", "foryou", "themes"};
    private static final String[] SELECTORS = {"category", "tag", "language"};

    public static HttpServer start(String host, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        for (String name : ENDPOINTS) {
            server.createContext("/backend/api/" + name + ".php", exchange -> serve(exchange, name));
        }
        server.start();
        return server;
    }

    private static void serve(HttpExchange exchange, String name) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        byte[] body;
        try {
            JSONArray items = new JSONArray(new String(Files.readAllBytes(Paths.get(DATA_DIR, name + ".json")), StandardCharsets.UTF_8));
            int offset = Integer.parseInt(params.getOrDefault("offset", "0"));
            JSONArray page = new JSONArray();
            int matched = 0;
            for (int i = 0; i < items.length() && page.length() < PAGE_SIZE; i++) {
                JSONObject item = items.getJSONObject(i);
                if (matches(item, params) && matched++ >= offset) {
                    page.put(item);
                }
            }
            body = page.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException | NumberFormatException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * An item is selected when each selector the request sends ("All" means any) equals the item's
     * field of that name.
     */
    private static boolean matches(JSONObject item, Map<String, String> params) {
        for (String selector : SELECTORS) {
            String value = params.get(selector);
            if (value != null && !value.equals("All") && !value.equals(item.optString(selector))) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start("127.0.0.1", port);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port);
    }
}

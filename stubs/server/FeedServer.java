// Stand-in for the app's back end (plain JDK, on 127.0.0.1): POST /feeds answers the feed request
// page by page from DIR/posts.json (a JSON array, one post per line) and DIR/profile.json;
// GET /media/** serves DIR/media and GET /link/** serves DIR/link.
// Run: java stubs/server/FeedServer.java PORT DIR
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FeedServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("FeedServer listening on http://127.0.0.1:" + args[0] + "/");
    }

    public static HttpServer start(int port, File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/feeds", exchange -> feeds(exchange, dir));
        server.createContext("/media/", exchange -> file(exchange, new File(dir, "media"), "/media/"));
        server.createContext("/link/", exchange -> file(exchange, new File(dir, "link"), "/link/"));
        server.start();
        return server;
    }

    /** Page start_index (0, 1, ...) of count posts, with the profile. */
    private static void feeds(HttpExchange exchange, File dir) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int page = number(body, "\"start_index\"\\s*:\\s*\"?(\\d+)", 0);
        int count = number(body, "\"count\"\\s*:\\s*(\\d+)", 10);
        String answer;
        try {
            List<String> posts = new ArrayList<>();
            for (String line : Files.readAllLines(new File(dir, "posts.json").toPath())) {
                line = line.trim();
                if (line.startsWith("{")) posts.add(line.endsWith(",") ? line.substring(0, line.length() - 1) : line);
            }
            List<String> slice = posts.subList(Math.min(page * count, posts.size()), Math.min((page + 1) * count, posts.size()));
            String profile = Files.readString(new File(dir, "profile.json").toPath());
            answer = "{\"data\":{\"value\":{\"feeds\":[" + String.join(",", slice) + "],\"userDetails\":" + profile + "}}}";
        } catch (IOException e) {
            send(exchange, 500, "text/plain", ("no data: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private static int number(String body, String regex, int fallback) {
        Matcher m = Pattern.compile(regex).matcher(body);
        return m.find() ? Integer.parseInt(m.group(1)) : fallback;
    }

    private static void file(HttpExchange exchange, File root, String prefix) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(prefix.length());
        File file = new File(root, name);
        if (name.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

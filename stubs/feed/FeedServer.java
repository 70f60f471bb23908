package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the public photo feed server, which can't be reached here: a small working
 * replacement on this machine's loopback. It answers RestAPI's path with a feed of one item for
 * each image file in the folder it is given, and serves those images at the URLs that it lists.
 *
 * Run it from its source: java stubs/feed/FeedServer.java FOLDER PORT (port 0 takes a free one).
 */
public class FeedServer {

    private static final String FEED_PATH = "/services/feeds/photos_public.gne";
    private static final String PHOTO_PATH = "/photos/";

    public static void main(String[] args) throws IOException {
        File folder = new File(args[0]);
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[1])), 0);
        String base = "http://localhost:" + server.getAddress().getPort();
        server.createContext(FEED_PATH, exchange -> send(exchange, "application/json",
                feed(base, photos(folder)).getBytes(StandardCharsets.UTF_8)));
        server.createContext(PHOTO_PATH, exchange -> {
            String name = exchange.getRequestURI().getPath().substring(PHOTO_PATH.length());
            if (!Arrays.asList(photos(folder)).contains(name)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            send(exchange, name.endsWith(".png") ? "image/png" : "image/jpeg",
                    Files.readAllBytes(new File(folder, name).toPath()));
        });
        server.start();
        System.out.println(base + "/");
    }

    private static String[] photos(File folder) {
        String[] names = folder.list((dir, name) -> name.matches("(?i).*\\.(png|jpe?g)"));
        if (names == null) return new String[0];
        Arrays.sort(names);
        return names;
    }

    private static String feed(String base, String[] photos) {
        StringBuilder json = new StringBuilder("{\"items\":[");
        for (int i = 0; i < photos.length; i++) {
            if (i > 0) json.append(',');
            json.append("{\"media\":{\"m\":\"").append(base).append(PHOTO_PATH).append(photos[i]).append("\"}}");
        }
        return json.append("]}").toString();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

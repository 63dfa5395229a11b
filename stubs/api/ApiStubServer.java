// Stands in for the radio's JSON API (the https URLs in Consts, PodcastRepository and
// ChannelsRepository): a small loopback HTTP server that answers each request path with the JSON
// document of the same path under a data folder. Point the app at it with
// -Drockradio.api=http://localhost:PORT (RetrofitModule).
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * GET /a/b?x=y is answered with dataDir/a/b.json, or 404 when there is none. Parameters that
 * select data:
 * <ul>
 * <li>id: dataDir/a/b/ID.json (onStation?id=8 gives api3/onStation/8.json);</li>
 * <li>startDate and trackCount (history): the document holds one song object a line, in play
 * order; the answer keeps the songs whose "time" (HH:mm) is not before startDate's time of day
 * (yyyy-MM-ddTHH:mm:ss), at most trackCount of them;</li>
 * <li>callback: the answer is JSONP, callback(document).</li>
 * </ul>
 */
public final class ApiStubServer {
    private static final Pattern TIME = Pattern.compile("\"time\"\\s*:\\s*\"(\\d\\d:\\d\\d)");

    private ApiStubServer() {
    }

    /** Starts a server on a free loopback port and returns the port. */
    public static int start(File dataDir) throws IOException {
        return start(dataDir, 0);
    }

    public static int start(File dataDir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, dataDir));
        server.setExecutor(null);
        server.start();
        return server.getAddress().getPort();
    }

    /** args: the data folder, optionally a port (default: a free one). */
    public static void main(String[] args) throws IOException {
        int port = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("-Drockradio.api=http://localhost:" + port);
    }

    private static void answer(HttpExchange exchange, File dataDir) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        if (query.containsKey("id")) {
            path += "/" + query.get("id");
        }
        File file = new File(dataDir, path + ".json");
        String body = null;
        if (!path.contains("..") && file.isFile()) {
            body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            if (query.containsKey("startDate") || query.containsKey("trackCount")) {
                body = songsFrom(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8), query);
            }
            if (query.containsKey("callback")) {
                body = query.get("callback") + "(" + body + ")";
            }
        }
        byte[] bytes = (body == null ? "{\"error\":\"not found\"}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String songsFrom(List<String> lines, Map<String, String> query) {
        String date = query.getOrDefault("startDate", "");
        String from = date.contains("T") ? date.substring(date.indexOf('T') + 1) : "00:00";
        long limit = Long.parseLong(query.getOrDefault("trackCount", String.valueOf(Long.MAX_VALUE)));
        return lines.stream()
                .map(line -> line.trim().replaceAll(",$", ""))
                .filter(line -> {
                    Matcher m = TIME.matcher(line);
                    return m.find() && m.group(1).compareTo(from.substring(0, Math.min(5, from.length()))) >= 0;
                })
                .limit(limit)
                .collect(Collectors.joining(",\n", "[\n", "\n]"));
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}

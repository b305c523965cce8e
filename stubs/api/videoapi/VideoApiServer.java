/*
 * Stand-in for the video API server: its apple-CMS style list, api.php/provide/vod/?ac=detail, served on this
 * machine (loopback) from stubs/api/videos.tsv, filtered by wd (the name holds it), ids (comma-separated) and
 * t (the type or its parent type).
 */
package videoapi;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public final class VideoApiServer {

    private VideoApiServer() {
    }

    /** Starts serving on the port (0: any free one); the returned server tells which. */
    public static HttpServer start(int port) throws IOException {
        List<String> lines = Files.readAllLines(Paths.get("stubs/api/videos.tsv"), StandardCharsets.UTF_8);
        String[] names = lines.get(0).split("\t");
        List<Map<String, String>> videos = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            String[] values = line.split("\t", -1);
            Map<String, String> video = new LinkedHashMap<>();
            for (int i = 0; i < names.length; i++) {
                video.put(names[i], values[i]);
            }
            videos.add(video);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api.php/provide/vod/", exchange -> {
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
            StringJoiner list = new StringJoiner(",", "[", "]");
            for (Map<String, String> video : videos) {
                if (matches(video, query)) {
                    StringJoiner fields = new StringJoiner(",", "{", "}");
                    video.forEach((name, value) -> fields.add(quote(name) + ":" + quote(value)));
                    list.add(fields.toString());
                }
            }
            byte[] body = ("{\"code\":1,\"msg\":\"数据列表\",\"list\":" + list + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static boolean matches(Map<String, String> video, Map<String, String> query) {
        String wd = query.get("wd");
        String ids = query.get("ids");
        String type = query.get("t");
        return (wd == null || video.get("vod_name").contains(wd))
                && (ids == null || Arrays.asList(ids.split(",")).contains(video.get("vod_id")))
                && (type == null || type.equals(video.get("type_id")) || type.equals(video.get("type_id_1")));
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}

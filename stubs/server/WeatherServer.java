/*
 * Stand-in for the weather app's own server, which is not part of the sources and can't be had.
 * It serves the stored district data in data/ (one WeatherData answer per district, listed in
 * data/districts.tsv) and keeps the posted usage records, on the paths of network.ApiService:
 *   GET  /weather?lat=..&lng=..   the district nearest to the coordinates (the first for 0, 0)
 *   GET  /weather/postal?postal=N the district with that postal number, 404 for any other
 *   POST /record                  form fields, appended as one line to the record file
 * Run from the project root: java stubs/server/WeatherServer.java PORT [RECORD_FILE]
 * (the record file defaults to target/records.log). JDK only.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WeatherServer {

    private static final Path DATA = Paths.get("stubs", "server", "data");

    private record District(int postal, String name, double lat, double lng) {
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path records = Paths.get(args.length > 1 ? args[1] : "target/records.log");
        List<District> districts = new ArrayList<>();
        for (String line : Files.readAllLines(DATA.resolve("districts.tsv"))) {
            if (!line.startsWith("#") && !line.isBlank()) {
                String[] f = line.split("\t");
                districts.add(new District(Integer.parseInt(f[0]), f[1], Double.parseDouble(f[2]), Double.parseDouble(f[3])));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/weather", exchange -> {
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            double lat = Double.parseDouble(query.get("lat")), lng = Double.parseDouble(query.get("lng"));
            // (0, 0) is the app's "no position yet": it gets the first district, the app's default.
            District nearest = districts.get(0);
            for (District d : districts) {
                if ((lat != 0 || lng != 0) && distance(d, lat, lng) < distance(nearest, lat, lng)) {
                    nearest = d;
                }
            }
            answerDistrict(exchange, nearest);
        });
        server.createContext("/weather/postal", exchange -> {
            int postal = Integer.parseInt(parse(exchange.getRequestURI().getRawQuery()).get("postal"));
            District found = districts.stream().filter(d -> d.postal() == postal).findFirst().orElse(null);
            if (found == null) {
                answer(exchange, 404, "text/plain", "no district " + postal);
            } else {
                answerDistrict(exchange, found);
            }
        });
        server.createContext("/record", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Files.createDirectories(records.toAbsolutePath().getParent());
            Files.writeString(records, parse(form) + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            answer(exchange, 200, "text/plain", "recorded");
        });
        server.start();
        System.out.println("WeatherServer listening on http://localhost:" + port + "/ with " + districts.size() + " districts");
    }

    private static double distance(District d, double lat, double lng) {
        return (d.lat() - lat) * (d.lat() - lat) + (d.lng() - lng) * (d.lng() - lng);
    }

    private static void answerDistrict(HttpExchange exchange, District district) throws IOException {
        answer(exchange, 200, "application/json", Files.readString(DATA.resolve(district.postal() + ".json")));
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

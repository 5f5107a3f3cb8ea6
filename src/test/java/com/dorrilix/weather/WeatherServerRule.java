/*
 * Starts one weather server process for the test JVM on a free local port and publishes its
 * address through ApiClient.BASE_URL_PROPERTY; records() reads back the server's usage log.
 */
package com.dorrilix.weather;

import com.dorrilix.weather.network.ApiClient;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/**
 * Starts the weather server stand-in once per test JVM, the way the README starts it, and
 * points the app's base URL setting at it.
 */
public final class WeatherServerRule {

    static final String RECORDS = "target/test-records.log";

    private WeatherServerRule() {
    }

    public static synchronized void start() throws IOException, InterruptedException {
        // The property doubles as the started flag. It is set only at the end, so a start that
        // failed leaves it unset and the next call tries again.
        if (System.getProperty(ApiClient.BASE_URL_PROPERTY) != null) {
            return;
        }
        int port;
        // Port 0 makes the system pick a free port, and the socket is closed at once so the server
        // can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Files.deleteIfExists(Paths.get(RECORDS));
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/WeatherServer.java", String.valueOf(port), RECORDS)
                .redirectErrorStream(true).redirectOutput(new File("target/test-server.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Polls by connecting every 100 ms and rethrows the last failure after 302 failed tries,
        // about 30 seconds.
        for (int i = 0; ; i++) {
            try (Socket ignored = new Socket("localhost", port)) {
                break;
            } catch (IOException notYet) {
                if (i > 300) throw notYet;
                Thread.sleep(100);
            }
        }
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://localhost:" + port + "/");
    }

    /** The usage records the server has kept so far, one line each. */
    public static List<String> records() throws IOException {
        // An absent file, before the server has written anything, gives an empty list.
        return Files.exists(Paths.get(RECORDS))
                ? Files.readAllLines(Paths.get(RECORDS), StandardCharsets.UTF_8) : Collections.emptyList();
    }
}

/*
 * Stand-in for the app's API server (http://app.example/api/, which can't be had): a small HTTP
 * server on loopback. It serves the esma and name lists from the app's own asset files, the FAQ
 * list from sss.json beside this file, and the data version from version.json, kept with that
 * data. The app reaches it unchanged through the JVM's proxy settings (http.proxyHost=127.0.0.1,
 * http.proxyPort=<its port>). Run alone: java -cp target/classes appserver.AppServer [port]
 */
package appserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class AppServer {
    private final HttpServer server;

    public AppServer(int port, Path assets, Path data) throws IOException {
        Map<String, Path> files = new HashMap<>();
        files.put("/api/esmalar/listele/s1", assets.resolve("esmalar.json"));
        files.put("/api/isimler/listele/s1", assets.resolve("isimler.json"));
        files.put("/api/sss/listele/s1", data.resolve("sss.json"));
        files.put("/api/update/database", data.resolve("version.json"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            // The update address ends with a slash.
            String path = exchange.getRequestURI().getPath().replaceAll("(.)/$", "$1");
            Path file = files.get(path);
            byte[] body = file == null ? "{}".getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(file == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** Starts serving and returns the port. */
    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get("src/main/assets"), Paths.get("stubs/appserver")).start();
        System.out.println("App server stand-in on 127.0.0.1:" + port);
    }
}

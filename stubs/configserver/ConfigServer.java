/*
 * Stand-in for the app's config server (not available here): answers api/queryConfigByKey?key=K
 * and api/getPolicy?umengid=U from the JSON files data/<endpoint>/<value>.json in the folder it is
 * given, re-read on every request. An unknown key or id answers code 404.
 * Run: java -cp target/classes configserver.ConfigServer <port> stubs/configserver/data
 */
package configserver;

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

public final class ConfigServer {
    private final HttpServer server;
    private final File dataDir;

    public ConfigServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        String value = "";
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if ((parts[0].equals("key") || parts[0].equals("umengid")) && parts.length == 2) {
                    value = URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
                }
            }
        }
        File file = new File(new File(dataDir, endpoint), value + ".json");
        boolean known = path.contains("/api/") && !value.isEmpty() && !value.contains("/")
                && !value.startsWith(".") && file.isFile();
        byte[] body = known ? Files.readAllBytes(file.toPath())
                : "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        System.out.println(path + "?" + query + " -> " + (known ? file.getName() : "404"));
    }

    public static void main(String[] args) throws IOException {
        new ConfigServer(Integer.parseInt(args[0]), new File(args[1])).start();
        System.out.println("config server on 127.0.0.1:" + args[0]);
    }
}

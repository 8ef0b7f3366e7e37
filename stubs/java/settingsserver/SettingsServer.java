/*
 * Binds to a free loopback port the system picks at construction, so callers must read the URL
 * from getLink; any path gets the same status and body until stop.
 */
package settingsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the remote settings host behind GFX.ONLINE_LINK: a small HTTP server on 127.0.0.1
 * that answers every request with one status and body, by default stubs/settings.json.
 */
public class SettingsServer {
    public static final String REPLY_FILE = "stubs/settings.json";

    private final HttpServer server;

    public SettingsServer(int status, String body) throws IOException {
        byte[] reply = body.getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    /** Serves stubs/settings.json with status 200. */
    public SettingsServer() throws IOException {
        this(200, readReply());
    }

    public static String readReply() throws IOException {
        return new String(Files.readAllBytes(Paths.get(REPLY_FILE)), StandardCharsets.UTF_8);
    }

    public String getLink() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/settings.json";
    }

    public void stop() {
        server.stop(0);
    }
}

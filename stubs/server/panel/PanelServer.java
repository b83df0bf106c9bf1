// Stand-in for the maker's config panel, which can't be had here; plain Java with no dependencies.
// Run: java stubs/server/panel/PanelServer.java PORT DIR, then point the app at it with
// -Dconfig.base=http://127.0.0.1:PORT/. GET /<app id>/config, the app id being the Base64 of a package
// name as the app sends it, answers DIR/<package name>.json; GET /<file> answers DIR/<file> (the promo
// image); anything else is 404.
package panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Objects;

public class PanelServer {

    private final HttpServer server;
    private final File dir;

    public PanelServer(int port, File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The address to give config.base. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring(1).split("/", -1);
        File file = null;
        if (parts.length == 2 && parts[1].equals("config")) {
            try {
                String pkg = new String(Base64.getDecoder().decode(parts[0].trim()), StandardCharsets.UTF_8);
                file = new File(dir, pkg + ".json");
            } catch (IllegalArgumentException notBase64) {
                file = null;
            }
        } else if (parts.length == 1 && !parts[0].isEmpty()) {
            file = new File(dir, parts[0]);
        }
        if (!exchange.getRequestMethod().equals("GET") || file == null || !file.isFile()
                || !file.getParentFile().equals(dir)) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".json")
                    ? "application/json; charset=utf-8"
                    : Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(file.getName()),
                            "application/octet-stream"));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        PanelServer panel = new PanelServer(Integer.parseInt(args[0]), new File(args[1]).getAbsoluteFile());
        System.out.println("config panel at " + panel.base());
    }
}

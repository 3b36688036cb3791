// Stand-in for the four crawled sites (智联招聘网, 前程无忧网, 金湖人才网, 天津赶集网), which
// can't be reached from here. It is not their server: it only serves the list pages under a
// folder, laid out as the crawl code reads them, on localhost.
// Start: java stubs/SiteServer.java [port] [folder]   (defaults: 8090 and stubs/sites)

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class SiteServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path root = Paths.get(args.length > 1 ? args[1] : "stubs/sites").toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = root.resolve(path.substring(1) + (path.endsWith("/") ? "index.html" : "")).normalize();
            if (!Files.isRegularFile(file)) {
                file = Paths.get(file + ".html");
            }
            byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        System.out.println("SiteServer on http://localhost:" + port + "/ serving " + root);
    }
}

// Stand-in for the app store's details page, which can't be reached from here. It answers
// GET /store/apps/details?id=PKG on 127.0.0.1 with a page shaped as KT_Utilty.checkNewUpdate reads
// it (the release date in an element of class xg1aie beside an element of class TKjAsc), from the
// package -> release date list in releases.txt beside it; an unknown package gets 404.
// Run by hand: java -cp target/classes store.StoreServer [port]
package store;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StoreServer {
    private final HttpServer server;
    private final Map<String, String> releases = new HashMap<>();

    /** Starts the store on 127.0.0.1:port (0 picks a free port). */
    public StoreServer(int port) throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                StoreServer.class.getResourceAsStream("releases.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] parts = line.split("\t", 2);
                if (parts.length == 2 && !line.startsWith("#")) releases.put(parts[0].trim(), parts[1].trim());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/store/apps/details", this::details);
        server.start();
    }

    /** The address KT_Utilty.storeDetailsUrl takes: a package id is appended to it. */
    public String detailsUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/store/apps/details?id=";
    }

    public void stop() {
        server.stop(0);
    }

    private void details(HttpExchange exchange) throws IOException {
        String id = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("id=")) id = URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8);
        }
        String date = id == null ? null : releases.get(id);
        String page = date == null
                ? "<html><body><p>We're sorry, the requested URL was not found on this server.</p></body></html>"
                : "<html><body><h1>" + id + "</h1>"
                + "<div><div class=\"TKjAsc\"><div>Updated on</div></div><div>About this app</div></div>"
                + "<div><div class=\"xg1aie\">" + date + "</div><div>Updated on</div></div></body></html>";
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(date == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StoreServer store = new StoreServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("store details at " + store.detailsUrl());
    }
}

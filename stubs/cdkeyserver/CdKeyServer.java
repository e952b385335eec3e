/*
 * Serves one handler on the loopback address only. Each request body is read whole as UTF-8,
 * formField takes the first pair whose decoded name is uid, and computeIfAbsent on the concurrent
 * map gives racing requests for one uid the same 16-character key.
 */
package cdkeyserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the CD-key server that ConvApi.cdKey posts to. POST /cdkey with the form field
 * uid: 200 and {"key":"..."}, a new random key the first time and the same key again for that
 * uid; an empty or missing uid: 400 and {"error":"..."}. Keys live in memory.
 *
 * Run: java stubs/cdkeyserver/CdKeyServer.java [port]   (8765 by default, as AndroidManifest.xml)
 */
public class CdKeyServer {

    private static final String KEY_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    public static HttpServer start(int port) throws IOException {
        final Map<String, String> keys = new ConcurrentHashMap<>();
        final SecureRandom random = new SecureRandom();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/cdkey", exchange -> {
            String uid = formField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "uid");
            int status;
            String body;
            if (uid == null || uid.isEmpty()) {
                status = 400;
                body = "{\"error\":\"uid required\"}";
            } else {
                String key = keys.computeIfAbsent(uid, u -> {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < 16; i++) {
                        sb.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
                    }
                    return sb.toString();
                });
                status = 200;
                body = "{\"key\":\"" + key + "\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    private static String formField(String form, String name) throws IOException {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("CD-key server on http://127.0.0.1:" + port + "/cdkey");
    }
}

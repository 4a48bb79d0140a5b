// Stand-in for the online translation service that Translator calls: a loopback HTTP server.
package translationstub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Takes sl (source language), tl (target language) and q (URL-encoded text) and answers in the
 * form [[["segment", "source"], ...], "sl"], one segment per sentence, each
 * marked with the target language: "[ta] Good morning." It translates nothing.
 */
public class TranslationServer {

    private final HttpServer server;

    public TranslationServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/translate", exchange -> {
            Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = answer(params.get("sl"), params.get("tl"), params.get("q")).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /**
     * The endpoint template that Translator fills: ## is the source code, ** the target code, and
     * the encoded text is appended.
     */
    public String endpointTemplate() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort()
                + "/translate?sl=##&tl=**&q=";
    }

    static String answer(String sourceLang, String targetLang, String text) {
        JSONArray segments = new JSONArray();
        String trimmed = text == null ? "" : text.trim();
        if (!trimmed.isEmpty()) {
            for (String sentence : trimmed.split("(?<=[.!?])\\s+")) {
                JSONArray segment = new JSONArray();
                segment.put("[" + targetLang + "] " + sentence);
                segment.put(sentence);
                segments.put(segment);
            }
        }
        JSONArray response = new JSONArray();
        response.put(segments);
        response.put(sourceLang);
        // Non-ASCII goes as JSON escapes, so the answer reads the same whatever charset the reader uses.
        StringBuilder ascii = new StringBuilder();
        for (char c : response.toString().toCharArray()) {
            ascii.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        return ascii.toString();
    }

    private static Map<String, String> parseQuery(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (query == null) return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}

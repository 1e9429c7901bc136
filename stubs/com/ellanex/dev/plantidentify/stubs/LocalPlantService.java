// Stand-in for the plant identification and wiki services: one small HTTP service on 127.0.0.1
// (JDK HttpServer) for the three worker calls. Upload keeps the image and answers {"id": "..."};
// identify picks results from a small table of species by the uploaded bytes; wiki answers the
// query shape with the extract for a name. pointSettingsHere() sets the endpoint settings.
package com.ellanex.dev.plantidentify.stubs;

import com.ellanex.dev.plantidentify.workers.EndpointSettings;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

public final class LocalPlantService implements AutoCloseable {

    /** The workers' endpoint strings, copied as the code holds them (encoded, not decoded). */
    public static final String UPLOAD_KEY =
        "68747470733A2F2F6170692E706C616E746E65742E6F72672F76312F696D61676573";
    public static final String IDENTIFY_KEY =
        "68747470733A2F2F6170692E706C616E746E65742E6F72672F76312F70726F6A656374732F7468652D706C616E742D6C6973742F717565726965732F6964656E746966793F696C6C75737472617465644F6E6C793D7472756526636C69656E74547970653D77656226636C69656E7456657273696F6E3D332E302E30266C616E673D656E";
    public static final String IMAGE_KEY =
        "68747470733A2F2F62732E706C616E746E65742E6F72672F76312F696D6167652F6F2F";

    /** Scientific name, family, genus, common name, colour of the thumbnail, wiki extract. */
    private static final String[][] SPECIES = {
        {"Rosa canina", "Rosaceae", "Rosa", "Dog rose", "D81B60",
            "Rosa canina, the dog rose, is a climbing wild rose of Europe, north-west Africa and"
                + " western Asia. Its pale pink flowers give oval red hips in autumn."},
        {"Taraxacum officinale", "Asteraceae", "Taraxacum", "Common dandelion", "FBC02D",
            "Taraxacum officinale, the common dandelion, is a flowering plant of the daisy family."
                + " Its yellow flower heads turn into round balls of seeds carried by the wind."},
        {"Helianthus annuus", "Asteraceae", "Helianthus", "Common sunflower", "F57C00",
            "Helianthus annuus, the common sunflower, is a large annual plant grown for its oily"
                + " seeds. Its big flower heads have yellow rays around a brown disc."},
        {"Monstera deliciosa", "Araceae", "Monstera", "Swiss cheese plant", "2E7D32",
            "Monstera deliciosa is a climbing plant of tropical forests from southern Mexico to"
                + " Panama. Its large leaves grow holes and deep cuts as they age."},
        {"Lavandula angustifolia", "Lamiaceae", "Lavandula", "English lavender", "7E57C2",
            "Lavandula angustifolia, English lavender, is a small evergreen shrub of the"
                + " Mediterranean. Its fragrant purple flower spikes are used for oils."},
        {"Ficus elastica", "Moraceae", "Ficus", "Rubber fig", "33691E",
            "Ficus elastica, the rubber fig, is a tree of South and Southeast Asia with broad"
                + " shiny leaves. It is often kept as a house plant."},
    };

    private static final int RESULTS = 4;

    private final HttpServer server;
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    private LocalPlantService(HttpServer server) {
        this.server = server;
    }

    /** Starts the service on 127.0.0.1 at a free port. */
    public static LocalPlantService start() throws IOException {
        HttpServer server = HttpServer.create(
            new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        LocalPlantService service = new LocalPlantService(server);
        server.createContext("/upload", service::upload);
        server.createContext("/identify", service::identify);
        server.createContext("/image/", service::image);
        server.createContext("/thumb/", service::thumb);
        server.createContext("/wiki", service::wiki);
        server.start();
        return service;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the endpoint settings (see EndpointSettings) at this service. */
    public LocalPlantService pointSettingsHere() {
        System.setProperty(EndpointSettings.PREFIX + UPLOAD_KEY, baseUrl() + "/upload");
        System.setProperty(EndpointSettings.PREFIX + IDENTIFY_KEY, baseUrl() + "/identify");
        System.setProperty(EndpointSettings.PREFIX + IMAGE_KEY, baseUrl() + "/image/");
        System.setProperty(EndpointSettings.WIKI, baseUrl() + "/wiki?titles=");
        return this;
    }

    /** Number of uploads kept. */
    public int uploadCount() {
        return uploads.size();
    }

    @Override
    public void close() {
        for (String key : new String[] {UPLOAD_KEY, IDENTIFY_KEY, IMAGE_KEY}) {
            System.clearProperty(EndpointSettings.PREFIX + key);
        }
        System.clearProperty(EndpointSettings.WIKI);
        server.stop(0);
    }

    // POST multipart/form-data with a part named "file": keeps the image, answers its id.
    private void upload(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, error("POST only"));
            return;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] image = filePart(exchange.getRequestBody().readAllBytes(), type);
        if (image == null || imageType(image) == null) {
            send(exchange, 415, error("The upload holds no image"));
            return;
        }
        String id = digest(image);
        uploads.put(id, image);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        send(exchange, 200, answer);
    }

    // POST {"images":[{"url":"<image prefix><id>"}]}: results for the uploaded image.
    private void identify(HttpExchange exchange) throws IOException {
        byte[] image = null;
        try {
            JsonObject request = JsonParser.parseString(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String url = request.getAsJsonArray("images").get(0).getAsJsonObject().get("url").getAsString();
            // The id is whatever follows the last slash of the url, so the host and path before it
            // are not checked.
            image = uploads.get(url.substring(url.lastIndexOf('/') + 1));
        } catch (RuntimeException e) {
            send(exchange, 400, error("Bad request: " + e.getMessage()));
            return;
        }
        if (image == null) {
            send(exchange, 404, error("Unknown image"));
            return;
        }
        CRC32 crc = new CRC32();
        crc.update(image);
        long value = crc.getValue();
        // Species and scores come only from the CRC32 of the uploaded bytes, not from what the
        // picture shows, so the same file always gets the same list. value % 6 picks the starting
        // row, and the four results are that row and the next three, wrapping around the table;
        // for example a start of 4 gives rows 4, 5, 0 and 1.
        int first = (int) (value % SPECIES.length);
        // The top score lies between 0.55 and 0.94. Each following score is the previous one times
        // a factor between 0.20 and 0.59, taken from higher bits of the checksum, so scores always
        // fall down the list. They are rounded to two places only when written out; the running
        // value stays unrounded.
        double score = 0.55 + ((value >>> 8) % 40) / 100.0;
        JsonArray results = new JsonArray();
        for (int k = 0; k < RESULTS; k++) {
            int index = (first + k) % SPECIES.length;
            String[] row = SPECIES[index];
            JsonObject species = new JsonObject();
            species.addProperty("scientificName", row[0]);
            species.addProperty("family", row[1]);
            species.addProperty("genus", row[2]);
            species.addProperty("name", row[3]);
            JsonObject thumb = new JsonObject();
            thumb.addProperty("thumb", baseUrl() + "/thumb/" + index + ".png");
            JsonArray images = new JsonArray();
            images.add(thumb);
            JsonObject result = new JsonObject();
            result.addProperty("score", Math.round(score * 100) / 100.0);
            result.add("species", species);
            result.add("images", images);
            results.add(result);
            score = score * (0.2 + ((value >>> (12 + 4 * k)) % 40) / 100.0);
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        send(exchange, 200, answer);
    }

    // GET /image/<id>: the uploaded bytes.
    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] image = uploads.get(path.substring(path.lastIndexOf('/') + 1));
        if (image == null) {
            send(exchange, 404, error("Unknown image"));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", imageType(image));
        sendBytes(exchange, 200, image);
    }

    // GET /thumb/<index>.png: a plain square in the species' colour.
    private void thumb(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int index;
        try {
            index = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1).replace(".png", ""));
        } catch (NumberFormatException e) {
            index = -1;
        }
        if (index < 0 || index >= SPECIES.length) {
            send(exchange, 404, error("Unknown thumbnail"));
            return;
        }
        BufferedImage square = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Integer.parseInt(SPECIES[index][4], 16)).getRGB();
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                square.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(square, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        sendBytes(exchange, 200, png.toByteArray());
    }

    // GET /wiki?titles=<name>: the query shape of the wiki API with the extract for the name.
    private void wiki(HttpExchange exchange) throws IOException {
        String title = "";
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                // Only the titles parameter is read, and any other parameter the wiki API would
                // act on is ignored. A list of titles joined by | is taken as one title, and when
                // several titles= pairs are given the last one wins.
                if (pair.startsWith("titles=")) {
                    title = URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8.name());
                }
            }
        }
        JsonObject page = new JsonObject();
        String pageId = "-1";
        page.addProperty("ns", 0);
        page.addProperty("title", title);
        for (int i = 0; i < SPECIES.length; i++) {
            // A page is found only when the title equals a scientific name in the table, ignoring
            // case and surrounding spaces. Common names and any other title give the page keyed
            // "-1" with a missing flag, which is the shape the wiki API uses for a missing title.
            if (SPECIES[i][0].toLowerCase(Locale.ROOT).equals(title.trim().toLowerCase(Locale.ROOT))) {
                pageId = String.valueOf(1000 + i);
                page.addProperty("pageid", 1000 + i);
                page.addProperty("extract", SPECIES[i][5]);
            }
        }
        if ("-1".equals(pageId)) {
            page.addProperty("missing", "");
        }
        JsonObject pages = new JsonObject();
        pages.add(pageId, page);
        JsonObject body = new JsonObject();
        body.add("pages", pages);
        JsonObject answer = new JsonObject();
        answer.addProperty("batchcomplete", "");
        answer.add("query", body);
        send(exchange, 200, answer);
    }

    private static byte[] filePart(byte[] body, String contentType) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"file\"")) {
                byte[] part = new byte[next - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, part, 0, part.length);
                return part;
            }
            start = next + 2;
        }
        return null;
    }

    private static String imageType(byte[] data) {
        if (data.length > 3 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8 && (data[2] & 0xFF) == 0xFF) {
            return "image/jpeg";
        }
        if (data.length > 8 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return "image/png";
        }
        if (data.length > 12 && data[0] == 'R' && data[1] == 'I' && data[8] == 'W' && data[9] == 'E') {
            return "image/webp";
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String digest(byte[] data) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder id = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                id.append(String.format(Locale.ROOT, "%02x", hash[i]));
            }
            return id.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        return answer;
    }

    private void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        sendBytes(exchange, status, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

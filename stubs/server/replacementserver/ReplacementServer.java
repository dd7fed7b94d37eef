/*
 * Replacement server: a stand-in for the app's remote AI services (the seven ApiService endpoints
 * and the faceswap URL that ICareerHelper calls). It is not the real service. It runs on 127.0.0.1
 * in the same JVM as the app or its tests, does each job from the request's input (no canned
 * answers) and replies in the encrypted form DecryptInterceptor and AESDecryptor read.
 *
 * start() picks a free port, makes fresh random keys and sets the system properties
 * babymarker.<name> that the native stand-in (stubs/native/babymarker.c) hands to
 * com.bf.babymarker.utils.config, plus babymarker.careerBase for the career/character client.
 */
package replacementserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReplacementServer {

    /** Base-URL settings: all point at this server. babyAlign prefixes aligned-photo paths. */
    static final String[] BASES = {"babyBase", "genderBase", "oldBase", "artBase", "babyAlign",
        "celebBase", "voiceBase", "careerBase"};
    /** Key settings: one fresh random 16-character key per feature. */
    static final String[] KEYS = {"babyKey", "genderKey", "oldKey", "artKey", "babyAlignKey",
        "celebKey", "voiceKey", "signatureKey"};

    /** A request the server turns down: answered with HTTP 400 and a plain JSON reason. */
    static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;

        Refusal(String reason) {
            super(reason);
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, String> settings = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, BufferedImage> aligned = new ConcurrentHashMap<>();
    private final Map<String, Integer> artCounts = new ConcurrentHashMap<>();
    private final List<Pictures.Celeb> celebs = Pictures.celebs();

    private ReplacementServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        for (Pictures.Celeb c : celebs) {
            files.put(c.file, Pictures.png(c.face));
        }
    }

    /** Starts a server on 127.0.0.1 (ephemeral port) and sets the babymarker.* properties. */
    public static ReplacementServer start() {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        try {
            ReplacementServer s = new ReplacementServer(); // bound: the port is known
            for (String name : BASES) {
                s.settings.put(name, s.baseUrl());
            }
            for (String name : KEYS) {
                s.settings.put(name, Sealer.randomText(16));
            }
            for (Map.Entry<String, String> e : s.settings.entrySet()) {
                System.setProperty("babymarker." + e.getKey(), e.getValue());
            }
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("replacement server could not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Stops serving and clears the properties this server set (if they are still its own). */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        for (Map.Entry<String, String> e : settings.entrySet()) {
            if (e.getValue().equals(System.getProperty("babymarker." + e.getKey()))) {
                System.clearProperty("babymarker." + e.getKey());
            }
        }
    }

    /** Runs the server until the process is ended and prints the settings it made. */
    public static void main(String[] args) throws InterruptedException {
        ReplacementServer s = start();
        for (Map.Entry<String, String> e : s.settings.entrySet()) {
            System.out.println("-Dbabymarker." + e.getKey() + "=" + e.getValue());
        }
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        try {
            if (path.startsWith("/files/") && ("GET".equals(method) || "HEAD".equals(method))) {
                serveFile(ex, path.substring("/files/".length()), "HEAD".equals(method));
            } else if (!"POST".equals(method)) {
                plain(ex, 405, "method not allowed");
            } else {
                Request req = Request.read(ex);
                switch (path) {
                    case "/api/alignface": sealed(ex, "babyAlignKey", true, alignFace(req)); break;
                    case "/api/makebaby": sealed(ex, "babyKey", true, makeBaby(req)); break;
                    case "/api/agetransform": sealed(ex, "oldKey", true, ageTransform(req)); break;
                    case "/api/gender": sealed(ex, "genderKey", true, gender(req)); break;
                    case "/api/findceleb": sealed(ex, "celebKey", true, findCeleb(req)); break;
                    case "/api/text2celebspeak": sealed(ex, "voiceKey", true, speak(req)); break;
                    case "/api/genart": sealed(ex, "artKey", true, genArt(req)); break;
                    case "/api/ask_api": sealed(ex, "signatureKey", false, faceSwap(req)); break;
                    default: plain(ex, 404, "no such endpoint: " + path);
                }
            }
        } catch (Refusal r) {
            plain(ex, 400, r.getMessage());
        } catch (RuntimeException | IOException e) {
            plain(ex, 500, "server error: " + e);
        } finally {
            ex.close();
        }
    }

    // ---- endpoints: each returns the reply's "data" object ----

    private Map<String, Object> alignFace(Request req) throws Refusal, IOException {
        BufferedImage face = Pictures.align(Pictures.decode(req.bytes("image")), 256);
        String id = Sealer.newId();
        aligned.put(id, face);
        return data("result_image_path", keep(id + ".png", Pictures.png(face)), "file_name", id);
    }

    private Map<String, Object> makeBaby(Request req) throws Refusal, IOException {
        BufferedImage father = aligned.get(String.valueOf(req.text("father")));
        BufferedImage mother = aligned.get(String.valueOf(req.text("mother")));
        if (father == null || mother == null) {
            throw new Refusal("unknown aligned photo: align both parents first");
        }
        float influence;
        try {
            influence = Float.parseFloat(String.valueOf(req.text("father_influence")).trim());
        } catch (NumberFormatException e) {
            throw new Refusal("father_influence is not a number");
        }
        influence = Math.max(0f, Math.min(1f, influence));
        BufferedImage baby = Pictures.blend(father, mother, influence);
        return data("result_image_path", keep(Sealer.newId() + ".png", Pictures.png(baby)));
    }

    private Map<String, Object> ageTransform(Request req) throws Refusal, IOException {
        BufferedImage photo = Pictures.decode(req.bytes("image"));
        String ageText = String.valueOf(req.text("age")).trim();
        if (!ageText.matches("\\d{1,3}")) {
            throw new Refusal("age must be digits");
        }
        String name = Sealer.newId() + ".png";
        byte[] png = Pictures.png(Pictures.age(photo, Integer.parseInt(ageText)));
        return data("fileName", name, "result_image_path", baseUrl() + keep(name, png));
    }

    private Map<String, Object> gender(Request req) throws Refusal, IOException {
        BufferedImage photo = Pictures.decode(req.bytes("image"));
        String mode = String.valueOf(req.text("mode")).trim();
        if (!mode.equals("toMale") && !mode.equals("toFemale")) {
            throw new Refusal("mode must be toMale or toFemale");
        }
        byte[] png = Pictures.png(Pictures.gender(photo, mode.equals("toMale")));
        return data("result_image_path", baseUrl() + keep(Sealer.newId() + ".png", png));
    }

    private Map<String, Object> findCeleb(Request req) throws Refusal {
        // The app posts a multipart body (part "image"); a raw image body is taken as well.
        byte[] image = req.parts.isEmpty() ? req.body : req.bytes("image");
        double[] probe = Pictures.features(Pictures.decode(image));
        Pictures.Celeb best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Pictures.Celeb c : celebs) {
            double d = Pictures.distance(probe, c.features);
            if (d < bestDistance) {
                bestDistance = d;
                best = c;
            }
        }
        // prob is a percentage (0..100): the result screens show prob.toInt() followed by "%".
        float prob = (float) (Math.round(1000 * (1 - bestDistance)) / 10.0);
        return data("image", baseUrl() + "files/" + best.file, "name", best.name, "prob", prob);
    }

    private Map<String, Object> speak(Request req) throws Refusal {
        String text = req.text("text");
        String speaker = req.text("speaker");
        if (text == null || text.trim().isEmpty()) {
            throw new Refusal("text is empty");
        }
        if (speaker == null || speaker.trim().isEmpty()) {
            throw new Refusal("speaker is empty");
        }
        if (text.length() > 2000) {
            throw new Refusal("text is longer than 2000 characters");
        }
        return data("result", keep(Sealer.newId() + ".wav", Voice.speak(text.trim(), speaker.trim())));
    }

    private Map<String, Object> genArt(Request req) throws Refusal, IOException {
        String prompt = req.text("prompt");
        if (prompt == null || prompt.trim().isEmpty()) {
            throw new Refusal("prompt is empty");
        }
        String key = prompt.trim().toLowerCase(Locale.ROOT);
        int variant = artCounts.merge(key, 1, Integer::sum) - 1;
        String id = Sealer.newId();
        return data("id", id, "result", keep(id + ".png", Pictures.png(Pictures.art(key, variant))));
    }

    private Map<String, Object> faceSwap(Request req) throws Refusal, IOException {
        BufferedImage target = Pictures.decode(Request.base64(req.text("image_target")));
        BufferedImage source = Pictures.decode(Request.base64(req.text("image_source")));
        byte[] png = Pictures.png(Pictures.swap(target, source));
        return data("result", Base64.getEncoder().encodeToString(png));
    }

    // ---- replies and files ----

    private static Map<String, Object> data(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    /** Stores a result file and returns its path relative to the base URL. */
    private String keep(String name, byte[] content) {
        files.put(name, content);
        return "files/" + name;
    }

    private void sealed(HttpExchange ex, String keyName, boolean leadingChar,
                        Map<String, Object> data) throws IOException {
        Map<String, Object> envelope = data("error_code", "0", "error_message", "", "data", data);
        String body = Sealer.seal(Sealer.json(envelope), settings.get(keyName), leadingChar);
        send(ex, 200, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.US_ASCII), false);
    }

    private static void plain(HttpExchange ex, int status, String reason) throws IOException {
        Map<String, Object> m = data("error_code", String.valueOf(status), "error_message", reason,
            "data", null);
        send(ex, status, "application/json; charset=utf-8",
            Sealer.json(m).getBytes(StandardCharsets.US_ASCII), false);
    }

    private void serveFile(HttpExchange ex, String name, boolean headOnly) throws IOException {
        byte[] content = name.matches("[A-Za-z0-9._-]+") ? files.get(name) : null;
        if (content == null) {
            plain(ex, 404, "no such file: " + name);
            return;
        }
        String type = name.endsWith(".wav") ? "audio/wav"
            : name.endsWith(".jpg") ? "image/jpeg" : "image/png";
        send(ex, 200, type, content, headOnly);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body,
                             boolean headOnly) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (headOnly) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        }
        ex.sendResponseHeaders(status, headOnly ? -1 : body.length);
        if (!headOnly) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}

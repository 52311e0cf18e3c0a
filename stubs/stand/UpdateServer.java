// Stand-in for the engine's update server and cloud lookup: a JDK HttpServer on 127.0.0.1 (free port) serving the update confs EngineUpdater parses (java.util.Properties), the signature-library file, and hash lookups answered from that library.
package stand;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Serves one signature library file (the engine's format: "version=yyyyMMdd.n" then
 * "hash,virus name[,description]" lines):
 * <ul>
 * <li>GET .../engine/.../N.conf: is_new=1 (no newer engine is offered).</li>
 * <li>GET .../siglib/V.conf: is_new=0 with version, real_update_url, file_size, file_md5 and
 * file_type=total when the library is newer than V (or V is "total"), else is_new=1.</li>
 * <li>GET /files/siglib.txt: the library.</li>
 * <li>POST /cloud: one MD5 per line; answers "md5,virus name" for each listed hash.</li>
 * </ul>
 */
public final class UpdateServer {
    private final HttpServer server;
    private final File library;

    private UpdateServer(HttpServer server, File library) {
        this.server = server;
        this.library = library;
    }

    /** Starts on a free port. */
    public static UpdateServer start(File library) throws IOException {
        return start(library, 0);
    }

    /** Starts on the given port (0 = a free one). */
    public static UpdateServer start(File library, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        UpdateServer s = new UpdateServer(http, library);
        http.createContext("/", s::handle);
        http.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** Points the engine settings file (properties) at this server. */
    public void pointSettingsAt(File settings) throws IOException {
        Properties p = new Properties();
        if (settings.isFile()) {
            try (InputStream in = new FileInputStream(settings)) {
                p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        }
        p.setProperty("av.updateUrl.engine", baseUrl());
        p.setProperty("av.updateUrl.siglib", baseUrl());
        p.setProperty("av.cloudScan.request.url", baseUrl() + "/cloud");
        settings.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(settings)) {
            p.store(new java.io.OutputStreamWriter(out, StandardCharsets.UTF_8), "engine settings");
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod()) && path.equals("/cloud")) {
                reply(ex, 200, "text/plain; charset=utf-8", lookup(readAll(ex.getRequestBody())).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".conf") && path.contains("/engine/")) {
                reply(ex, 200, "text/plain; charset=utf-8", "is_new=1\n".getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".conf") && path.contains("/siglib/")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                reply(ex, 200, "text/plain; charset=utf-8", siglibConf(name.substring(0, name.length() - 5)).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/files/siglib.txt")) {
                reply(ex, 200, "application/octet-stream", Files.readAllBytes(library.toPath()));
            } else {
                reply(ex, 404, "text/plain", new byte[0]);
            }
        } finally {
            ex.close();
        }
    }

    private String siglibConf(String clientVersion) throws IOException {
        String version = libraryVersion();
        if (version == null || (!"total".equals(clientVersion) && compare(version, clientVersion) <= 0)) {
            return "is_new=1\nversion=" + clientVersion + "\n";
        }
        byte[] data = Files.readAllBytes(library.toPath());
        return "is_new=0\nversion=" + version + "\nreal_update_url=" + baseUrl() + "/files/siglib.txt\nfile_size="
                + data.length + "\nfile_md5=" + md5(data) + "\nfile_type=total\n";
    }

    private String libraryVersion() throws IOException {
        for (String line : Files.readAllLines(library.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().startsWith("version=")) return line.trim().substring(8).trim();
        }
        return null;
    }

    private String lookup(String body) throws IOException {
        Map<String, String> names = new HashMap<>();
        for (String line : Files.readAllLines(library.toPath(), StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split(",", 3);
            if (parts.length >= 2 && !line.startsWith("version=") && !line.startsWith("#")) {
                names.put(parts[0].trim().toLowerCase(Locale.US), parts[1].trim());
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String md5 : body.split("\n")) {
            String name = names.get(md5.trim().toLowerCase(Locale.US));
            if (name != null) sb.append(md5.trim()).append(',').append(name).append('\n');
        }
        return sb.toString();
    }

    /** Compares "yyyyMMdd.n" versions by date, then number; a malformed one is oldest. */
    static int compare(String a, String b) {
        long[] x = parse(a), y = parse(b);
        return x[0] != y[0] ? Long.compare(x[0], y[0]) : Long.compare(x[1], y[1]);
    }

    private static long[] parse(String v) {
        try {
            String[] p = v.trim().split("\\.", 2);
            return new long[] {Long.parseLong(p[0]), p.length > 1 ? Long.parseLong(p[1].replaceAll("\\D", "0")) : 0};
        } catch (RuntimeException e) {
            return new long[] {-1, -1};
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) bos.write(buf, 0, n);
        return bos.toString("UTF-8");
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}

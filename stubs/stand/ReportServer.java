// Stand-in for the app's report servers (cloud scan and ad log): a JDK HttpServer on 127.0.0.1 (free port). Runs point DeviceInfo.scanUrl and LogUploader.uploadUrl at it.
package stand;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

/**
 * <ul>
 * <li>POST /scan: a cloud report (Properties: count, app.N.package, app.N.sha1 ...). The reply,
 * gzip-compressed Properties, gives a scan_id, upload_url (/upload) and as suspect the packages
 * whose file the server has not received yet.</li>
 * <li>POST /upload?package_name=..&filesha1=..: a slice of a suspect's file; once the slices add
 * up to the file with that SHA-1, the file counts as received.</li>
 * <li>POST /adlog: ad-log text, kept in order; replies result=true.</li>
 * </ul>
 */
public final class ReportServer {
    private final HttpServer server;
    private final Set<String> received = new HashSet<>();
    private final Map<String, ByteArrayOutputStream> uploads = new HashMap<>();
    private final StringBuilder adLog = new StringBuilder();
    private int scans;

    private ReportServer(HttpServer server) {
        this.server = server;
    }

    public static ReportServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ReportServer s = new ReportServer(http);
        http.createContext("/", s::handle);
        http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The packages whose whole file has arrived. */
    public synchronized Set<String> receivedPackages() {
        return new HashSet<>(received);
    }

    public synchronized String adLog() {
        return adLog.toString();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.equals("/scan")) {
                reply(ex, gzip(scanReply(body)));
            } else if (path.equals("/upload")) {
                Map<String, String> query = query(ex.getRequestURI().getRawQuery());
                String name = query.get("package_name");
                ByteArrayOutputStream file = uploads.computeIfAbsent(name, k -> new ByteArrayOutputStream());
                file.write(body);
                if (sha1(file.toByteArray()).equalsIgnoreCase(query.get("filesha1"))) {
                    received.add(name);
                }
                reply(ex, "ok".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/adlog")) {
                adLog.append(new String(body, StandardCharsets.UTF_8));
                reply(ex, "result=true\n".getBytes(StandardCharsets.UTF_8));
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } finally {
            ex.close();
        }
    }

    private byte[] scanReply(byte[] body) throws IOException {
        Properties report = new Properties();
        report.load(new ByteArrayInputStream(body));
        StringBuilder suspect = new StringBuilder();
        int count = Integer.parseInt(report.getProperty("count", "0"));
        for (int i = 0; i < count; i++) {
            String name = report.getProperty("app." + i + ".package");
            if (!received.contains(name)) {
                suspect.append(suspect.length() == 0 ? "" : ",").append(name);
            }
        }
        String text = "scan_id=" + (++scans) + "\nupload_url=" + baseUrl() + "/upload\nsuspect=" + suspect + "\n";
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        for (String pair : (raw == null ? "" : raw).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(data);
        }
        return out.toByteArray();
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void reply(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

// Stand-in for the app's servers (which cannot be reached from here): a small local HTTP/HTTPS server
// that the app reaches as its HTTP proxy. Every host is answered by path alone; https is served through
// CONNECT with a self-signed certificate that start() makes the JVM trust.
package com.fenretor.yygo.stubserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Answers only what the app sends through it as a proxy: each connection carries one request and
 * is then closed, the host is ignored in favour of the longest registered path prefix, and
 * handlers run one at a time under the class lock, so the stub APIs never see concurrent calls.
 */
public final class StubServer {
    /** Hosts named in the self-signed certificate. */
    static final String[] TLS_HOSTS = {"api.caiyunapp.com", "api.example", "service.example", "server.example",
            "api.service.example", "sign.service.example", "ebike.example"};
    static final String STORE_PASSWORD = "stubserver";
    /** System property holding the folder of the key and trust stores, so every class loader of a JVM shares them. */
    static final String TLS_DIR_PROPERTY = "yygo.stubserver.tlsdir";

    @FunctionalInterface
    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static final List<String> LOG = new CopyOnWriteArrayList<>();
    private static StubServer instance;

    private final ServerSocket socket;
    private final SSLContext tls;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    /** Starts the server once (per class loader), points the JVM's proxy and trust settings at it, and returns it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (Exception e) {
                throw new IllegalStateException("stub server failed to start", e);
            }
            SignInApi.register(instance);
            MapApi.register(instance);
            GarageApi.register(instance);
            FeedbackApi.register(instance);
            ShopApi.register(instance);
            ProfileApi.register(instance);
            LoginApi.register(instance);
            WeatherApi.register(instance);
            log("listening on 127.0.0.1:" + instance.port());
        }
        instance.useAsProxy();
        return instance;
    }

    public static void log(String line) {
        LOG.add(line);
        System.out.println("[stub-server] " + line);
    }

    public static List<String> logLines() {
        return new ArrayList<>(LOG);
    }

    private StubServer() throws Exception {
        File dir = tlsDir();
        // Default providers: under Robolectric Conscrypt comes first, and SunJSSE's TLS cannot start then.
        tls = SSLContext.getInstance("TLS");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(loadStore(new File(dir, "server.p12")), STORE_PASSWORD.toCharArray());
        tls.init(kmf.getKeyManagers(), null, null);
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "stub-server");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** Routes requests whose path is the prefix or lies below it; the longest matching prefix wins. */
    public synchronized void route(String pathPrefix, Handler handler) {
        routes.put(pathPrefix, handler);
    }

    private void useAsProxy() {
        String port = String.valueOf(port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        System.setProperty("javax.net.ssl.trustStore", new File(System.getProperty(TLS_DIR_PROPERTY), "trust.p12").getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** Makes (once per JVM) a self-signed key with keytool, and a trust store holding its certificate. */
    private static File tlsDir() throws Exception {
        synchronized (System.class) {
            String known = System.getProperty(TLS_DIR_PROPERTY);
            if (known != null && new File(known, "trust.p12").isFile()) {
                return new File(known);
            }
            File dir = Files.createTempDirectory("stubserver-tls").toFile();
            File server = new File(dir, "server.p12");
            StringBuilder san = new StringBuilder("SAN=");
            for (String host : TLS_HOSTS) {
                san.append(san.length() > 4 ? "," : "").append("dns:").append(host);
            }
            File keytool = new File(System.getProperty("java.home"), "bin/keytool");
            Process p = new ProcessBuilder(keytool.isFile() ? keytool.getPath() : "keytool", "-genkeypair",
                    "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=" + TLS_HOSTS[0], "-ext", san.toString(), "-storetype", "PKCS12",
                    "-keystore", server.getPath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                    .redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed: " + out);
            }
            KeyStore trust = KeyStore.getInstance("PKCS12", "SUN");
            trust.load(null, null);
            trust.setCertificateEntry("stub", loadStore(server).getCertificate("stub"));
            File trustFile = new File(dir, "trust.p12");
            try (OutputStream o = new FileOutputStream(trustFile)) {
                trust.store(o, STORE_PASSWORD.toCharArray());
            }
            for (File f : new File[] {server, trustFile, dir}) {
                f.deleteOnExit();
            }
            System.setProperty(TLS_DIR_PROPERTY, dir.getPath());
            return dir;
        }
    }

    private static KeyStore loadStore(File file) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, STORE_PASSWORD.toCharArray());
        }
        return store;
    }

    private void acceptLoop() {
        while (true) {
            try {
                Socket s = socket.accept();
                Thread t = new Thread(() -> serve(s), "stub-server-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                log("accept failed: " + e);
                return;
            }
        }
    }

    /** One connection, one request (answered with Connection: close); CONNECT first switches to TLS. */
    private void serve(Socket plain) {
        try (Socket s = plain) {
            s.setSoTimeout(30_000);
            Socket conn = s;
            String line = readLine(s.getInputStream());
            Map<String, String> headers = readHeaders(s.getInputStream());
            if (line != null && line.startsWith("CONNECT ")) {
                s.getOutputStream().write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                s.getOutputStream().flush();
                // TLS ends here with the self-signed certificate made for TLS_HOSTS, so a client
                // that verifies host names accepts only those hosts through this proxy.
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, null, s.getPort(), true);
                ssl.setUseClientMode(false);
                conn = ssl;
                line = readLine(ssl.getInputStream());
                headers = readHeaders(ssl.getInputStream());
            }
            if (line != null) {
                answer(line, headers, conn);
            }
            conn.close();
        } catch (Exception | Error e) {
            log("connection failed: " + e);
        }
    }

    private void answer(String line, Map<String, String> headers, Socket conn) throws IOException {
        String[] words = line.split(" ");
        String target = words.length > 1 ? words[1] : "/";
        int scheme = target.indexOf("://");
        if (scheme >= 0) {
            int slash = target.indexOf('/', scheme + 3);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        String query = q < 0 ? "" : target.substring(q + 1);
        byte[] body = readBody(conn.getInputStream(), headers);
        Response response;
        String prefix = null;
        Handler handler = null;
        synchronized (this) {
            for (Map.Entry<String, Handler> e : routes.entrySet()) {
                String p = e.getKey();
                boolean match = path.equals(p) || path.startsWith(p.endsWith("/") ? p : p + "/");
                if (match && (prefix == null || p.length() > prefix.length())) {
                    prefix = p;
                    handler = e.getValue();
                }
            }
        }
        Request request = new Request(words[0], headers.getOrDefault("host", ""), path, query, headers, body,
                Request.decodeSegments(prefix == null ? "" : path.substring(prefix.length())));
        if (handler == null) {
            // A path with no registered prefix gets this 404 JSON body and is never forwarded, so
            // the app reaches no outside host through this proxy.
            response = Response.json("{\"code\":404,\"message\":\"no stub for this path\"}").status(404);
        } else {
            try {
                synchronized (StubServer.class) {
                    response = handler.handle(request);
                }
            } catch (Exception e) {
                log("handler failed: " + e);
                response = Response.json("{\"code\":500,\"message\":\"stub handler failed\"}").status(500);
            }
        }
        log(request.method + " " + (conn instanceof SSLSocket ? "https://" : "") + request.host + path + (request.form().isEmpty() ? "" : " " + request.form())
                + " -> " + response.status + " " + (response.body.length > 300 || response.contentType.startsWith("image/") ? response.body.length + " bytes" : new String(response.body, StandardCharsets.UTF_8)));
        OutputStream out = conn.getOutputStream();
        out.write(("HTTP/1.1 " + response.status + (response.status < 400 ? " OK" : " Error") + "\r\nContent-Type: " + response.contentType
                + "\r\nContent-Length: " + response.body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(response.body);
        out.flush();
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                out.write(in.readNBytes(size));
            }
            readHeaders(in);
            return out.toByteArray();
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length.trim()));
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
            int colon = h.indexOf(':');
            if (colon > 0) {
                headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    /** Reads one CRLF-ended line byte by byte (so nothing past the head is consumed); null at end of stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
    }
}

// Backend stand-in: a small in-memory replacement for the app's HTTP backend, run by the tests on
// 127.0.0.1. One HTTP server and one HTTPS server (self-signed certificate) share one routing table
// that maps an endpoint path to a handler; answers use the app's JSON envelope.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.ToLongFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    /** Answer code of an expired or unknown login. */
    private static final int LOGIN_EXPIRED = 10086;
    private static final char[] KEYSTORE_PASSWORD = "backend".toCharArray();

    /** One endpoint. */
    interface Endpoint {
        Answer handle(Request request);
    }

    /** One endpoint that needs the logged-in user (fields userID and token). */
    interface UserEndpoint {
        Answer handle(Request request, Store.Account user);
    }

    private final Store store = new Store();
    /** Endpoint path (after the host, no leading "/") to handler; a key ending in "*" is a prefix. */
    private final Map<String, Endpoint> routes = new HashMap<>();
    /** How many requests each path received, for tests that check a screen asks once. */
    private final Map<String, Integer> calls = new java.util.concurrent.ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "backend-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final HttpServer http;
    private final HttpsServer https;

    private BackendServer() throws IOException, GeneralSecurityException, InterruptedException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(selfSignedContext()));
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.setExecutor(executor);
            server.createContext("/", this::serve);
        }
        route("deal/*", BackendServer::dealPage);
        route("upload/*", this::uploadedFile);
    }

    /** Starts both servers on free ports with every area's endpoints. */
    public static BackendServer start() throws IOException, GeneralSecurityException, InterruptedException {
        BackendServer server = new BackendServer();
        AccountEndpoints.addTo(server);
        MainPageEndpoints.addTo(server);
        ChooserEndpoints.addTo(server);
        FinanceEndpoints.addTo(server);
        SellcarEndpoints.addTo(server);
        MemberEndpoints.addTo(server);
        LogisticsEndpoints.addTo(server);
        SearchcarEndpoints.addTo(server);
        WalletEndpoints.addTo(server);
        BidEndpoints.addTo(server);
        server.http.start();
        server.https.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        executor.shutdownNow();
    }

    /** "127.0.0.1:PORT" of the HTTP server. */
    public String httpHost() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    /** "127.0.0.1:PORT" of the HTTPS server. */
    public String httpsHost() {
        return "127.0.0.1:" + https.getAddress().getPort();
    }

    /** The server's state, for tests to read and to seed. */
    /**
     * Points the app's host settings (read by the Info stand-in when the Application starts) at
     * this server.
     */
    public void pointAppAtThis() {
        System.setProperty("info.host", httpHost());
        System.setProperty("info.wuliuHost", httpHost());
        System.setProperty("info.bankingHost", httpHost());
        System.setProperty("info.walletHost", httpsHost());
    }

    public Store store() {
        return store;
    }

    /** How many requests the path (no leading "/") has received. */
    public int calls(String path) {
        return calls.getOrDefault(path, 0);
    }

    void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** An endpoint called with auth: a userID and token that don't match a login answer 10086. */
    void userRoute(String path, UserEndpoint endpoint) {
        route(path, request -> {
            Store.Account user = store.loggedIn(request.field("userID"), request.field("token"));
            return user == null ? Answer.fail(LOGIN_EXPIRED, "登录已过期，请重新登录") : endpoint.handle(request, user);
        });
    }

    private Endpoint find(String path) {
        Endpoint endpoint = routes.get(path);
        if (endpoint == null) {
            for (Map.Entry<String, Endpoint> entry : routes.entrySet()) {
                String key = entry.getKey();
                if (key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1))) {
                    return entry.getValue();
                }
            }
        }
        return endpoint;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            calls.merge(path, 1, Integer::sum);
            Endpoint endpoint = find(path);
            Answer answer;
            if (endpoint == null) {
                answer = Answer.status(404, "No endpoint " + path);
            } else {
                Request request = Request.read(exchange, path, "http://" + httpHost() + "/");
                try {
                    synchronized (store) {
                        answer = endpoint.handle(request);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = Answer.status(500, String.valueOf(e));
                }
            }
            answer.send(exchange);
        } finally {
            exchange.close();
        }
    }

    /** The web page Info.getDeal(n) points to: deal/<n>.html. */
    private static Answer dealPage(Request request) {
        Matcher page = Pattern.compile("deal/(\\d+)\\.html").matcher(request.path);
        if (!page.matches()) {
            return Answer.status(404, "No page " + request.path);
        }
        String title = "Deal " + page.group(1);
        return Answer.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1></body></html>");
    }

    /** A received file, at the address Store.addUpload gave it: upload/<index>. */
    private Answer uploadedFile(Request request) {
        String index = request.path.substring("upload/".length());
        Part part = index.matches("\\d{1,9}") ? store.upload(Integer.parseInt(index)) : null;
        if (part == null) {
            return Answer.status(404, "No file " + request.path);
        }
        String type = URLConnection.guessContentTypeFromName(part.fileName());
        return Answer.bytes(type == null ? "application/octet-stream" : type, part.bytes());
    }

    /** A TLS context over a fresh key pair for CN=127.0.0.1, made by the JDK's keytool. */
    private static SSLContext selfSignedContext() throws IOException, GeneralSecurityException, InterruptedException {
        Path dir = Files.createTempDirectory("backend-tls");
        Path file = dir.resolve("server.p12");
        try {
            String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", file.toString(),
                    "-storepass", new String(KEYSTORE_PASSWORD), "-keypass", new String(KEYSTORE_PASSWORD))
                    .redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(file)) {
                keyStore.load(in, KEYSTORE_PASSWORD);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, KEYSTORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            // Sets up the JDK's TLS tables now, while its own providers answer: under Robolectric a
            // provider added later can't build some of the curves they list.
            context.createSSLEngine();
            return context;
        } finally {
            Files.deleteIfExists(file);
            Files.delete(dir);
        }
    }

    /** One file part of a multipart request. */
    public record Part(String name, String fileName, byte[] bytes) {
    }

    /** A request's fields (query, form-encoded or multipart body) and files. */
    static final class Request {
        private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

        final String path;
        /** "http://127.0.0.1:PORT/" of this server, for links in answers. */
        final String serverUrl;
        private final Map<String, List<String>> fields = new HashMap<>();
        private final List<Part> files = new ArrayList<>();

        private Request(String path, String serverUrl) {
            this.path = path;
            this.serverUrl = serverUrl;
        }

        static Request read(HttpExchange exchange, String path, String serverUrl) throws IOException {
            Request request = new Request(path, serverUrl);
            request.addForm(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                Matcher boundary = BOUNDARY.matcher(type);
                if (boundary.find()) {
                    request.addMultipart(body, boundary.group(1));
                }
            } else {
                request.addForm(new String(body, StandardCharsets.UTF_8));
            }
            return request;
        }

        /** The first value of a field, or null. */
        String field(String name) {
            List<String> values = fields.get(name);
            return values == null ? null : values.get(0);
        }

        /** Every value of a field (a list is sent as the field repeated). */
        List<String> fields(String name) {
            return fields.getOrDefault(name, List.of());
        }

        int intField(String name, int fallback) {
            String value = field(name);
            try {
                return value == null ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The files sent in parts of this name. */
        List<Part> files(String name) {
            return files.stream().filter(part -> part.name().equals(name)).toList();
        }

        private void add(String name, String value) {
            fields.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
        }

        private void addForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                add(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        /** Splits a multipart/form-data body at its boundary; parts with a filename are files. */
        private void addMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            byte[] data = new byte[body.length + 2];
            data[0] = '\r';
            data[1] = '\n';
            System.arraycopy(body, 0, data, 2, body.length);
            int at = indexOf(data, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 >= data.length || (data[start] == '-' && data[start + 1] == '-')) {
                    break;
                }
                start += 2;
                int next = indexOf(data, delimiter, start);
                int contentStart = indexOf(data, headerEnd, start);
                if (next < 0 || contentStart < 0 || contentStart > next) {
                    break;
                }
                String headers = new String(data, start, contentStart - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(data, contentStart + headerEnd.length, next);
                String name = headerParam(headers, "name");
                String fileName = headerParam(headers, "filename");
                if (fileName == null) {
                    add(name, new String(content, StandardCharsets.UTF_8));
                } else {
                    files.add(new Part(name, fileName, content));
                }
                at = next;
            }
        }

        private static String headerParam(String headers, String key) {
            Matcher matcher = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
            return matcher.find() ? matcher.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** An answer: the JSON envelope {"code","message","datas",...}, or raw bytes. */
    static final class Answer {
        static final int SUCCESS = 200;
        /** Code of an ordinary refusal (bad input, wrong state). */
        static final int FAILURE = 400;
        private static final Gson GSON = new GsonBuilder().serializeNulls().create();

        private final int status;
        private final String contentType;
        private final byte[] bytes;
        private final JsonObject envelope;

        private Answer(int status, String contentType, byte[] bytes, JsonObject envelope) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
            this.envelope = envelope;
        }

        static Answer ok(String message, Object datas) {
            return envelope(SUCCESS, message, datas);
        }

        static Answer fail(String message) {
            return fail(FAILURE, message);
        }

        static Answer fail(int code, String message) {
            return envelope(code, message, null);
        }

        /**
         * One page of a list kept newest first: the items whose key is below the request's
         * currTime (all when it is empty), at most pageNumber of them; currTime of the answer is
         * the key of the last item given.
         */
        static <T> Answer page(String message, List<T> newestFirst, ToLongFunction<T> key, Request request) {
            String cursor = request.field("currTime");
            long before;
            try {
                before = cursor == null || cursor.isEmpty() ? Long.MAX_VALUE : Long.parseLong(cursor);
            } catch (NumberFormatException e) {
                before = Long.MAX_VALUE;
            }
            long limit = before;
            List<T> page = newestFirst.stream().filter(item -> key.applyAsLong(item) < limit)
                    .limit(request.intField("pageNumber", 20)).toList();
            String next = page.isEmpty() ? (cursor == null ? "" : cursor)
                    : String.valueOf(key.applyAsLong(page.get(page.size() - 1)));
            return ok(message, page).with("currTime", next);
        }

        static Answer html(String html) {
            return new Answer(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
        }

        static Answer bytes(String contentType, byte[] bytes) {
            return new Answer(200, contentType, bytes, null);
        }

        static Answer status(int status, String text) {
            return new Answer(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8), null);
        }

        private static Answer envelope(int code, String message, Object datas) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", code);
            envelope.addProperty("message", message);
            envelope.add("datas", GSON.toJsonTree(datas));
            return new Answer(200, "application/json; charset=utf-8", null, envelope);
        }

        /** Adds a top-level field next to "datas" (e.g. "updateTime"). */
        Answer with(String name, Object value) {
            envelope.add(name, GSON.toJsonTree(value));
            return this;
        }

        void send(HttpExchange exchange) throws IOException {
            byte[] body = envelope == null ? bytes : GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}

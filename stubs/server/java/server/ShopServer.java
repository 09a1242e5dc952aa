package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the mall's HTTP API (the backend behind R.string.BASE_URL), which can't be had.
 * It listens on 127.0.0.1 at the port of the system property "shop.server.port" (default 18080),
 * answers the app's paths from the catalogue in stubs/server/catalogue.json and the state that
 * requests build up ({@link ShopData}), and records every request it receives.
 * <p>
 * Replies use the app's envelope {"code":0,"message":"","data":...}; a login-gated path answers
 * code 99 without a session cookie. Every path is also answered under a store prefix
 * ("/&lt;tag&gt;/path", see NavListUtils.replaceHost).
 */
public class ShopServer implements AutoCloseable {

    public static final int DEFAULT_PORT = 18080;

    /** Code of a login-gated path asked without a session. */
    public static final int CODE_NOT_LOGGED_IN = 99;

    static final String SESSION_COOKIE = "SHOP_SESSION";

    /** Key of the System property that holds the server now listening in this JVM. */
    private static final String LISTENING = "shop.server.listening";

    private static ShopServer instance;

    /** Answers one path: returns the reply, a JSONObject envelope ({@link #ok}, {@link #fail}), an HTML String or PNG bytes. */
    public interface Handler {
        Object handle(Call call);
    }

    /** One request as the server received it. */
    public static class Call {
        public String method;
        /** The path without the store prefix. */
        public String path;
        /** The store tag of a prefixed path, or null. */
        public String storeTag;
        /** Query and form parameters (a repeated key keeps its last value here, all in values). */
        public final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<String>> values = new LinkedHashMap<>();
        /** Uploaded files of a multipart request: field name to bytes. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        /** The session's user id, or null without a session. */
        public String userId;
        String session;
        Matcher match;
        final List<String> setCookies = new ArrayList<>();

        public String param(String key) {
            return params.get(key);
        }

        public String param(String key, String fallback) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? fallback : value;
        }

        /** Every value of a repeated key such as goods_ids[], in the order sent. */
        public List<String> values(String key) {
            return values.getOrDefault(key, Collections.emptyList());
        }

        void put(String key, String value) {
            params.put(key, value);
            values.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }

        /** Group n of the route's pattern. */
        public String group(int n) {
            return match.group(n);
        }
    }

    private static class Route {
        final Pattern pattern;
        final boolean needLogin;
        final Handler handler;

        Route(String regex, boolean needLogin, Handler handler) {
            this.pattern = Pattern.compile(regex);
            this.needLogin = needLogin;
            this.handler = handler;
        }
    }

    public final int port;
    public final ShopData data;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final List<Call> received = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;
    /** The live rooms' chat socket, at port + 1. */
    public LiveChatServer chat;

    public ShopServer(int port, ShopData data) {
        this.port = port;
        this.data = data;
        AccountRoutes.register(this);
        CartRoutes cart = CartRoutes.register(this);
        CheckoutRoutes.register(this, cart);
        GoodsRoutes.register(this);
        ShopRoutes.register(this, cart);
        HomeRoutes.register(this);
        UserRoutes.register(this);
        OrderRoutes.register(this);
        AssetRoutes.register(this);
        PromotionRoutes.register(this);
        SocialRoutes.register(this);
        ShortVideoRoutes.register(this);
    }

    /**
     * Starts the stand-in at the configured port with the catalogue from stubs/server (or the
     * path in "shop.server.data"); later calls return the running one. Robolectric loads this
     * class again in its sandbox: the copy that asks last takes the port over from the other
     * (System properties hold the one that listens), so each copy gets its own working server.
     */
    public static synchronized ShopServer start() {
        if (instance == null) {
            int port = Integer.getInteger("shop.server.port", DEFAULT_PORT);
            instance = new ShopServer(port, ShopData.load(System.getProperty("shop.server.data", "stubs/server/catalogue.json")));
        }
        if (System.getProperties().get(LISTENING) != instance) {
            Object other = System.getProperties().get(LISTENING);
            try {
                if (other != null) {
                    ((AutoCloseable) other).close();
                }
                instance.listen();
            } catch (Exception e) {
                throw new IllegalStateException("shop stand-in can't listen on 127.0.0.1:" + instance.port, e);
            }
            System.getProperties().put(LISTENING, instance);
        }
        return instance;
    }

    public void listen() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        chat = new LiveChatServer(port + 1);
        chat.start();
    }

    @Override
    public void close() {
        http.stop(0);
        try {
            chat.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The address the app's BASE_URL names, e.g. http://127.0.0.1:18080. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    /** Forgets sessions, received requests and what earlier requests changed. */
    public void reset() {
        sessions.clear();
        received.clear();
        data.reset();
    }

    /** Adds a path: a regular expression over the path without host, query or store prefix. */
    public void route(String regex, boolean needLogin, Handler handler) {
        routes.add(new Route(regex, needLogin, handler));
    }

    /** The requests received on a path (without store prefix), oldest first. */
    public List<Call> received(String path) {
        List<Call> calls = new ArrayList<>();
        synchronized (received) {
            for (Call call : received) {
                if (call.path.equals(path)) {
                    calls.add(call);
                }
            }
        }
        return calls;
    }

    /** The last request received on a path, or null. */
    public Call last(String path) {
        List<Call> calls = received(path);
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    public static JSONObject ok(Object data) {
        return reply(0, "", data);
    }

    public static JSONObject ok(Object data, String message) {
        return reply(0, message, data);
    }

    public static JSONObject fail(int code, String message) {
        return reply(code, message, null);
    }

    public static JSONObject reply(int code, String message, Object data) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("data", data);
        return envelope;
    }

    /**
     * One page of a list, read from page[cur_page]/page[page_size] (or go): the list under
     * listKey and data.page {cur_page, page_count, page_size, record_count}.
     */
    public static JSONObject page(Call call, List<?> all, String listKey) {
        int size = Integer.parseInt(call.param("page[page_size]", "10"));
        int cur = Integer.parseInt(call.param("page[cur_page]", call.param("go", "1")));
        int from = Math.min((cur - 1) * size, all.size());
        JSONObject page = new JSONObject(true);
        page.put("cur_page", cur);
        page.put("page_count", (all.size() + size - 1) / size);
        page.put("page_size", size);
        page.put("record_count", all.size());
        JSONObject result = new JSONObject(true);
        result.put(listKey, all.subList(from, Math.min(from + size, all.size())));
        result.put("page", page);
        return result;
    }

    /** Opens a session for the user; its cookie is set on the reply. */
    public void login(Call call, String userId) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, userId);
        call.session = session;
        call.userId = userId;
        call.setCookies.add(SESSION_COOKIE + "=" + session + "; Path=/");
    }

    /** Ends the call's session and clears its cookie. */
    public void logout(Call call) {
        if (call.session != null) {
            sessions.remove(call.session);
        }
        call.userId = null;
        call.setCookies.add(SESSION_COOKIE + "=; Path=/; Max-Age=0");
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Call call = read(exchange);
            received.add(call);
            Object reply = answer(call);
            int status = reply == null ? 404 : 200;
            if (reply == null) {
                reply = fail(404, "no such path: " + call.path);
            }
            for (String cookie : call.setCookies) {
                exchange.getResponseHeaders().add("Set-Cookie", cookie);
            }
            byte[] body;
            if (reply instanceof byte[]) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                body = (byte[]) reply;
            } else if (reply instanceof String) {
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                body = ((String) reply).getBytes(StandardCharsets.UTF_8);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                body = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /**
     * Finds the route of the path, trying it again without a first segment as a store prefix (a
     * store's own URL, "/&lt;tag&gt;" of a catalogue store, is its root "/").
     */
    private Object answer(Call call) {
        Object reply = dispatch(call);
        if (reply == null) {
            int slash = call.path.indexOf('/', 1);
            if (slash < 0 && data.find("stores", "store_tag", call.path.substring(1)) != null) {
                slash = call.path.length();
            }
            if (slash > 0) {
                String path = call.path;
                call.storeTag = path.substring(1, slash);
                call.path = slash < path.length() ? path.substring(slash) : "/";
                reply = dispatch(call);
                if (reply == null) {
                    call.storeTag = null;
                    call.path = path;
                }
            }
        }
        return reply;
    }

    private Object dispatch(Call call) {
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(call.path);
            if (matcher.matches()) {
                if (route.needLogin && call.userId == null) {
                    return fail(CODE_NOT_LOGGED_IN, "请先登录");
                }
                call.match = matcher;
                synchronized (data) {
                    return route.handler.handle(call);
                }
            }
        }
        return null;
    }

    private Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getPath();
        parseForm(exchange.getRequestURI().getRawQuery(), call);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), call);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), call);
        }
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals(SESSION_COOKIE) && sessions.containsKey(pair[1])) {
                        call.session = pair[1];
                        call.userId = sessions.get(pair[1]);
                    }
                }
            }
        }
        return call;
    }

    private static void parseForm(String form, Call call) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            call.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    /** Splits a multipart body into its fields; a part with a file name goes into files. */
    private static void parseMultipart(byte[] body, String boundary, Call call) {
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        // ISO-8859-1 keeps one char per byte, so file bytes survive the split.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                call.files.put(name.group(1), bytes);
            } else {
                call.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

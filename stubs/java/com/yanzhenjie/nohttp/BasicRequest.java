// Stand-in for NoHttp (com.yanzhenjie.nohttp), which the registry doesn't serve: what every request
// carries (url, method, parameters, headers, timeouts) and how it is sent.
package com.yanzhenjie.nohttp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * A request: parameters go into the query string for GET-like methods, and into a url-encoded form,
 * or a multipart form when a binary is added, for methods with a body.
 */
public abstract class BasicRequest {
    private static final int MAX_REDIRECTS = 5;

    private final String url;
    private String redirectUrl;
    private final RequestMethod method;
    private final Map<String, List<Object>> params = new LinkedHashMap<>();
    private final Headers headers = new Headers();
    private final String boundary = "--NoHttpBoundary" + Long.toHexString(System.nanoTime());
    private int connectTimeout;
    private int readTimeout;
    private Object tag;
    private Object cancelSign;
    private volatile boolean canceled;

    protected BasicRequest(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
        InitializationConfig config = NoHttp.getInitializeConfig();
        connectTimeout = config == null ? 10000 : config.getConnectTimeout();
        readTimeout = config == null ? 10000 : config.getReadTimeout();
    }

    /**
     * The URL to open: for a method without body, with the parameters as query string.
     */
    public String url() {
        if (redirectUrl != null) return redirectUrl;
        if (method.allowRequestBody() || params.isEmpty()) return url;
        return url + (url.contains("?") ? "&" : "?") + buildQuery();
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    /**
     * No proxy is set on a request: the connection takes the system's.
     */
    public Proxy getProxy() {
        // Always null in this stub, which offers no way to set a proxy on a request; NoHttp's
        // request keeps a proxy that the caller can set.
        return null;
    }

    public SSLSocketFactory getSSLSocketFactory() {
        // Always null in this stub; NoHttp lets each request carry its own SSL socket factory.
        return null;
    }

    public HostnameVerifier getHostnameVerifier() {
        // Always null in this stub; NoHttp lets each request carry its own hostname verifier.
        return null;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public Headers getHeaders() {
        return headers;
    }

    public void setHeader(String key, String value) {
        headers.set(key, value);
    }

    /**
     * Sends the cookie with this request only; it is not stored.
     */
    public void addHeader(HttpCookie cookie) {
        headers.add("Cookie", cookie.getName() + "=" + cookie.getValue());
    }

    public void setUserAgent(String userAgent) {
        headers.set("User-Agent", userAgent);
    }

    public void add(String key, String value) {
        addParam(key, value == null ? "" : value);
    }

    public void add(String key, int value) {
        addParam(key, Integer.toString(value));
    }

    public void add(String key, double value) {
        addParam(key, Double.toString(value));
    }

    public void add(String key, BasicBinary binary) {
        addParam(key, binary);
    }

    public void add(Map<String, ?> values) {
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            Object value = entry.getValue();
            addParam(entry.getKey(), value instanceof BasicBinary ? value : value == null ? "" : value.toString());
        }
    }

    private void addParam(String key, Object value) {
        List<Object> list = params.get(key);
        if (list == null) {
            list = new ArrayList<>();
            params.put(key, list);
        }
        list.add(value);
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getCancelSign() {
        return cancelSign;
    }

    public void setCancelSign(Object cancelSign) {
        this.cancelSign = cancelSign;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    private boolean isMultipart() {
        for (List<Object> values : params.values()) {
            for (Object value : values) {
                if (value instanceof BasicBinary) return true;
            }
        }
        return false;
    }

    /**
     * The length of the body that {@link #writeBody} sends.
     */
    public long getContentLength() {
        try {
            Counter counter = new Counter();
            writeBody(counter, true);
            return counter.count;
        } catch (IOException e) {
            return 0;
        }
    }

    String getContentType() {
        return isMultipart() ? "multipart/form-data; boundary=" + boundary
                : "application/x-www-form-urlencoded; charset=utf-8";
    }

    /**
     * The key of this request in the cache: method, URL and form body.
     */
    public String getCacheKey() {
        return method + " " + url() + (method.allowRequestBody() && !isMultipart() ? " " + buildQuery() : "");
    }

    private void writeBody(OutputStream out, boolean measure) throws IOException {
        if (!isMultipart()) {
            out.write(buildQuery().getBytes(StandardCharsets.UTF_8));
            return;
        }
        for (Map.Entry<String, List<Object>> entry : params.entrySet()) {
            for (Object value : entry.getValue()) {
                StringBuilder part = new StringBuilder("--").append(boundary).append("\r\n")
                        .append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append('"');
                if (value instanceof BasicBinary) {
                    BasicBinary binary = (BasicBinary) value;
                    part.append("; filename=\"").append(binary.getFileName()).append("\"\r\n")
                            .append("Content-Type: ").append(binary.getMimeType()).append("\r\n\r\n");
                    out.write(part.toString().getBytes(StandardCharsets.UTF_8));
                    if (measure) {
                        ((Counter) out).count += binary.getLength();
                    } else {
                        binary.onWriteBinary(out);
                    }
                } else {
                    part.append("\r\nContent-Type: text/plain; charset=utf-8\r\n\r\n").append(value);
                    out.write(part.toString().getBytes(StandardCharsets.UTF_8));
                }
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
    }

    private String buildQuery() {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, List<Object>> entry : params.entrySet()) {
                for (Object value : entry.getValue()) {
                    if (!(value instanceof String)) continue;
                    if (query.length() > 0) query.append('&');
                    query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode((String) value, "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    /**
     * Sends this request through the installed executor: adds the stored cookies, writes the body,
     * stores the cookies of the response and follows redirects. The caller reads and closes the
     * returned connection.
     */
    public Connection connect() throws Exception {
        InitializationConfig config = NoHttp.getInitializeConfig();
        CookieManager cookieManager = config.getCookieManager();
        NetworkExecutor executor = config.getNetworkExecutor();
        List<String> ownCookies = headers.getValues("Cookie");
        ownCookies = ownCookies == null ? new ArrayList<>() : new ArrayList<>(ownCookies);
        try {
            for (int redirects = 0; ; redirects++) {
                URI uri = toUri(url());
                headers.remove("Cookie");
                for (String value : ownCookies) headers.add("Cookie", value);
                if (uri != null) {
                    for (Map.Entry<String, List<String>> cookie : cookieManager.get(uri, new HashMap<>()).entrySet()) {
                        for (String value : cookie.getValue()) headers.add(cookie.getKey(), value);
                    }
                }
                if (method.allowRequestBody()) headers.set("Content-Type", getContentType());
                Network network = executor.execute(this);
                if (method.allowRequestBody()) {
                    try (OutputStream out = network.getOutputStream()) {
                        writeBody(out, false);
                    }
                }
                int code = network.getResponseCode();
                Map<String, List<String>> responseHeaders = network.getResponseHeaders();
                if (uri != null) cookieManager.put(uri, responseHeaders);
                Headers result = Headers.fromResponse(responseHeaders);
                String location = result.getValue("Location");
                if (code >= 300 && code < 400 && location != null && redirects < MAX_REDIRECTS) {
                    network.close();
                    redirectUrl = new URL(new URL(url()), location).toString();
                    continue;
                }
                return new Connection(code, result, network);
            }
        } finally {
            redirectUrl = null;
            headers.remove("Cookie");
            for (String value : ownCookies) headers.add("Cookie", value);
        }
    }

    private static URI toUri(String url) {
        try {
            return new URI(url);
        } catch (java.net.URISyntaxException e) {
            return null;
        }
    }

    /**
     * An answered request: its status code, its headers and the connection to read the body from.
     */
    public static class Connection {
        public final int responseCode;
        public final Headers headers;
        public final Network network;

        Connection(int responseCode, Headers headers, Network network) {
            this.responseCode = responseCode;
            this.headers = headers;
            this.network = network;
        }

        public byte[] readBody() throws IOException {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (java.io.InputStream in = network.getServerStream(responseCode)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) body.write(buffer, 0, count);
            } finally {
                network.close();
            }
            return body.toByteArray();
        }
    }

    private static class Counter extends OutputStream {
        long count;

        @Override
        public void write(int b) {
            count++;
        }

        @Override
        public void write(byte[] b, int off, int len) {
            count += len;
        }
    }
}

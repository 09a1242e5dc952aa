// Stand-in for NoHttp (com.yanzhenjie.nohttp), which the registry doesn't serve: the Network over
// an HttpURLConnection.
package com.yanzhenjie.nohttp;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * A {@link Network} over a connected {@link HttpURLConnection}.
 */
public class OkHttpNetwork implements Network {
    /**
     * Any HttpURLConnection works here; NoHttp's class of this name runs over an OkHttp client.
     */
    private final HttpURLConnection connection;

    public OkHttpNetwork(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return connection.getHeaderFields();
    }

    @Override
    public InputStream getServerStream(int responseCode) throws IOException {
        InputStream stream = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (stream == null) return new ByteArrayInputStream(new byte[0]);
        if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) stream = new GZIPInputStream(stream);
        return stream;
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}

// Stand-in for NoHttp (com.yanzhenjie.nohttp), which the registry doesn't serve: an open connection.
package com.yanzhenjie.nohttp;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

/**
 * A connection that a {@link NetworkExecutor} opened: the request body goes out through it and the
 * response comes back through it.
 */
public interface Network extends Closeable {
    OutputStream getOutputStream() throws IOException;

    int getResponseCode() throws IOException;

    Map<String, List<String>> getResponseHeaders();

    /**
     * The response body; for an error code, the error body (or an empty stream).
     */
    InputStream getServerStream(int responseCode) throws IOException;
}

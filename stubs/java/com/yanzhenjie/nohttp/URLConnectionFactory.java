// Stand-in for NoHttp (com.yanzhenjie.nohttp), which the registry doesn't serve: opens
// HttpURLConnections.
package com.yanzhenjie.nohttp;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

/**
 * Opens an {@link HttpURLConnection} for a URL, through a proxy when one is given.
 */
public class URLConnectionFactory {
    private static final URLConnectionFactory INSTANCE = new URLConnectionFactory();

    public static URLConnectionFactory getInstance() {
        return INSTANCE;
    }

    public HttpURLConnection open(URL url, Proxy proxy) throws IOException {
        return (HttpURLConnection) (proxy == null ? url.openConnection() : url.openConnection(proxy));
    }
}

// Stand-in for NoHttp (com.yanzhenjie.nohttp), which the registry doesn't serve: the executor used
// when the app installs none.
package com.yanzhenjie.nohttp;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Opens plain {@link HttpURLConnection}s with the request's timeouts and headers.
 */
public class URLConnectionNetworkExecutor implements NetworkExecutor {
    @Override
    public Network execute(BasicRequest request) throws Exception {
        HttpURLConnection connection = URLConnectionFactory.getInstance().open(new URL(request.url()), request.getProxy());
        connection.setConnectTimeout(request.getConnectTimeout());
        connection.setReadTimeout(request.getReadTimeout());
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod(request.getRequestMethod().toString());
        connection.setDoInput(true);
        connection.setDoOutput(request.getRequestMethod().allowRequestBody());
        Headers headers = request.getHeaders();
        headers.set("User-Agent", UserAgent.instance());
        for (Map.Entry<String, String> header : headers.toRequestHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        connection.connect();
        return new OkHttpNetwork(connection);
    }
}

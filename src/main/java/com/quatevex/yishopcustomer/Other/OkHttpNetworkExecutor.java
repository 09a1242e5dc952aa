/*
 * Opens an HttpURLConnection for a NoHttp request and returns it wrapped in OkHttpNetwork. execute
 * sets the proxy, timeouts and TLS hooks, then the method and output flag. It then merges the
 * request headers with a fixed user agent and two app headers and connects. The connection is
 * already open when the Network is returned, and callers read the response from it.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;

import com.quatevex.yishopcustomer.constants.AppConfig;
import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.Network;
import com.yanzhenjie.nohttp.NetworkExecutor;
import com.yanzhenjie.nohttp.OkHttpNetwork;
import com.yanzhenjie.nohttp.URLConnectionFactory;
import com.yanzhenjie.nohttp.UserAgent;
import com.zhongcizx.www.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class OkHttpNetworkExecutor implements NetworkExecutor {
    private Context context;
    public OkHttpNetworkExecutor(Context context) {
        this.context = context;
    }

    @Override
    public Network execute(BasicRequest request) throws IOException {
        URL url = new URL(request.url());
        // The request's proxy is used only when AppConfig.debugFlag is set; otherwise the
        // connection goes direct.
        HttpURLConnection connection = URLConnectionFactory.getInstance().open(url, AppConfig.debugFlag ? request.getProxy() : Proxy.NO_PROXY);
        // Timeouts have a floor of 10000 ms: a request asking for 5000 gets 10000, while one
        // asking for 30000 keeps 30000.
        connection.setConnectTimeout(Math.max(request.getConnectTimeout(), 10000));
        connection.setReadTimeout(Math.max(request.getReadTimeout(), 10000));
        // Redirects are not followed here, so a 3xx response reaches the caller as is.
        connection.setInstanceFollowRedirects(false);
        if (connection instanceof HttpsURLConnection) {
            SSLSocketFactory sslSocketFactory = request.getSSLSocketFactory();
            if (sslSocketFactory != null) {
                ((HttpsURLConnection)connection).setSSLSocketFactory(sslSocketFactory);
            }

            HostnameVerifier hostnameVerifier = request.getHostnameVerifier();
            if (hostnameVerifier != null) {
                ((HttpsURLConnection)connection).setHostnameVerifier(hostnameVerifier);
            }
        }

        connection.setRequestMethod(request.getRequestMethod().toString());
        connection.setDoInput(true);
        boolean hasRequestBody = request.getRequestMethod().allowRequestBody();
        connection.setDoOutput(hasRequestBody);
        Headers headers = request.getHeaders();
        List<String> connections = headers.getValues("Connection");
        // keep-alive is added only when the request carries no Connection header.
        if (connections == null || connections.size() == 0) {
            headers.add("Connection", "keep-alive");
        }

        if (hasRequestBody) {
            headers.set("Content-Length", Long.toString(request.getContentLength()));
        }

        // These three headers are put into the map last, so they replace any values of the same
        // name that the request carried.
        Map<String, String> requestHeaders = headers.toRequestHeaders();
        requestHeaders.put("User-Agent", UserAgent.instance());
        // 添加版本号
        requestHeaders.put("szy-version", context.getResources().getString(R.string.PROJECT_VERSION_CODE));

        // 添加X-SZY-APP：标识身份
        requestHeaders.put("X-SZY-APP", "szyapp/android");

        for (Map.Entry<String, String> requestHeader : requestHeaders.entrySet()) {
            String key = requestHeader.getKey();
            String value = requestHeader.getValue();
            Logger.i(key + ": " + value);
            connection.setRequestProperty(key, value);
        }

        connection.connect();
        return new OkHttpNetwork(connection);
    }
}

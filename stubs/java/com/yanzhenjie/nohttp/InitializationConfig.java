// Stand-in for NoHttp (com.yanzhenjie.nohttp), which the registry doesn't serve: its settings.
package com.yanzhenjie.nohttp;

import android.content.Context;

import java.net.CookieManager;

/**
 * NoHttp's settings: the context, the timeouts, the cookie store shared by all requests and the
 * executor that opens the connections.
 */
public class InitializationConfig {
    private final Context context;
    private final int connectTimeout;
    private final int readTimeout;
    private final CookieManager cookieManager;
    private final NetworkExecutor networkExecutor;

    private InitializationConfig(Builder builder) {
        context = builder.context;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        cookieManager = new CookieManager();
        networkExecutor = builder.networkExecutor;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public Context getContext() {
        return context;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public CookieManager getCookieManager() {
        return cookieManager;
    }

    public NetworkExecutor getNetworkExecutor() {
        return networkExecutor;
    }

    public static class Builder {
        private final Context context;
        /**
         * Fixed at 10000 ms in this stub, with no setter; NoHttp's builder lets the caller choose
         * both timeouts.
         */
        private final int connectTimeout = 10000;
        private final int readTimeout = 10000;
        private NetworkExecutor networkExecutor;

        private Builder(Context context) {
            this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        }

        public Builder networkExecutor(NetworkExecutor executor) {
            networkExecutor = executor;
            return this;
        }

        public InitializationConfig build() {
            return new InitializationConfig(this);
        }
    }
}

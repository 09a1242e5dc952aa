/*
 * Configures Glide for the app: it enlarges the default memory cache and bitmap pool and routes
 * Glide's URL image loads through an OkHttp client. The client uses the platform's default trust
 * managers and 20-second connect and read timeouts, and it bypasses any proxy unless
 * AppConfig.debugFlag is set.
 */
package com.quatevex.yishopcustomer;

import android.content.Context;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

import com.quatevex.yishopcustomer.constants.AppConfig;

import okhttp3.OkHttpClient;

import java.io.InputStream;
import java.net.Proxy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

@GlideModule
public final class CustomAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        int availableMemory;
        int memoryCacheSize;
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        memoryCacheSize = calculator.getMemoryCacheSize();
        availableMemory = calculator.getBitmapPoolSize();


        // Each size is scaled by 1.2 and truncated, e.g. a 10,000,000-byte default becomes
        // 12,000,000.
        int customMemoryCacheSize = (int) (1.2 * memoryCacheSize);
        int customBitmapPoolSize = (int) (1.2 * availableMemory);
        builder.setMemoryCache(new com.bumptech.glide.load.engine.cache.LruResourceCache(customMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));
    }


    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        OkHttpClient client = ClientFactory.createClient();
        // replace swaps out Glide's default GlideUrl loader, so every URL image request goes
        // through this client.
        registry.replace(GlideUrl.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(client));
    }

    /**
     * Builds the OkHttp client that Glide uses to load images.
     */
    static class ClientFactory {
        public static OkHttpClient createClient() {
            try {
                final TrustManager[] trustManagers;

                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory fall back to the system's default trusted
                // certificates.
                trustManagerFactory.init((KeyStore) null);
                trustManagers = trustManagerFactory.getTrustManagers();
                SSLContext sslContext = SSLContext.getInstance("SSL");

                sslContext.init(null, trustManagers, new SecureRandom());
                final SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();


                // Outside debug builds NO_PROXY sends connections direct, ignoring any system
                // proxy setting.
                if (!AppConfig.debugFlag) {
                    builder.proxy(Proxy.NO_PROXY);
                }

                // Passes the first trust manager as X509TrustManager, which OkHttp takes together
                // with the socket factory.
                builder.sslSocketFactory(socketFactory, (X509TrustManager) trustManagers[0]);

                builder.connectTimeout(20, TimeUnit.SECONDS);
                builder.readTimeout(20, TimeUnit.SECONDS);
                return builder.build();
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
    }
}

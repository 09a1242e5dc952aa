package com.quatevex.yishopcustomer;

import android.content.Context;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.j_2;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.g_2;
import com.bumptech.glide.load.n.a0.k_2;

import com.quatevex.yishopcustomer.constants.AppConfig;

import h.v;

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
public final class CustomAppGlideModule extends com.bumptech.glide.module.a_2 {
    @Override
    public void b(Context context, com.bumptech.glide.d_2 builder) {
        int availableMemory;
        int memoryCacheSize;
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).a();
        memoryCacheSize = calculator.d();
        availableMemory = calculator.b();


        // Both sizes are 1.2 times MemorySizeCalculator's values, truncated. A value of 20,000,000
        // becomes 24,000,000.
        int customMemoryCacheSize = (int) (1.2 * memoryCacheSize);
        int customBitmapPoolSize = (int) (1.2 * availableMemory);
        builder.c(new com.bumptech.glide.load.engine.cache.f_2(customMemoryCacheSize));
        builder.b(new k_2(customBitmapPoolSize));
    }


    @Override
    public void a(Context context, com.bumptech.glide.c_2 glide, j_2 registry) {
        // Image streams are fetched through the client built below.
        v client = ClientFactory.createClient();
        registry.r(g_2.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.c_2.a_2(client));
    }

    /**
     * Builds the OkHttp client that Glide uses to load images.
     */
    static class ClientFactory {
        public static v createClient() {
            try {
                final TrustManager[] trustManagers;

                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trust store.
                trustManagerFactory.init((KeyStore) null);
                trustManagers = trustManagerFactory.getTrustManagers();
                SSLContext sslContext = SSLContext.getInstance("SSL");

                sslContext.init(null, trustManagers, new SecureRandom());
                final SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                v.b_2 builder = new v.b_2();


                // Only debug builds follow the system proxy.
                if (!AppConfig.debugFlag) {
                    builder.i(Proxy.NO_PROXY);
                }

                // The cast requires the first trust manager returned to be an X509TrustManager.
                builder.l(socketFactory, (X509TrustManager) trustManagers[0]);

                builder.c(20, TimeUnit.SECONDS);
                builder.j(20, TimeUnit.SECONDS);
                return builder.a();
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
    }
}

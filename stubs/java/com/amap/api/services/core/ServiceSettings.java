/*
 * Stand-in for the AMap search SDK (com.amap.api.services.core.ServiceSettings), which is not served.
 * The stand-in search asks no service, so the key is ignored.
 */
package com.amap.api.services.core;

public class ServiceSettings {
    private static final ServiceSettings INSTANCE = new ServiceSettings();

    public static ServiceSettings getInstance() {
        return INSTANCE;
    }

    public void setApiKey(String key) {
    }
}

// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest), which the registry doesn't serve: cache modes.
package com.yanzhenjie.nohttp.rest;

/**
 * How a request uses the cache: not at all (the default), or the last good reply when the network
 * fails.
 */
public enum CacheMode {
    ONLY_REQUEST_NETWORK,
    REQUEST_NETWORK_FAILED_READ_CACHE
}

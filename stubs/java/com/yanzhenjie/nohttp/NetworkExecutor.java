// Stand-in for NoHttp (com.yanzhenjie.nohttp), which the registry doesn't serve: the pluggable
// connection opener.
package com.yanzhenjie.nohttp;

/**
 * Opens the connection of a request, with its method, timeouts and headers set, and connects it.
 */
public interface NetworkExecutor {
    Network execute(BasicRequest request) throws Exception;
}

// Stand-in for NoHttp (com.yanzhenjie.nohttp), which the registry doesn't serve: the HTTP methods.
package com.yanzhenjie.nohttp;

/**
 * HTTP request methods; only POST, PUT, PATCH and DELETE carry a request body.
 */
public enum RequestMethod {
    GET("GET"), POST("POST"), PUT("PUT"), DELETE("DELETE"), PATCH("PATCH");

    private final String value;

    RequestMethod(String value) {
        this.value = value;
    }

    public boolean allowRequestBody() {
        return this == POST || this == PUT || this == PATCH || this == DELETE;
    }

    @Override
    public String toString() {
        return value;
    }
}

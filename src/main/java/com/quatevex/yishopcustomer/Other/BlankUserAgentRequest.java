/*
 * An HttpRequest for the given url and method whose user agent is set to an empty string.
 */
package com.quatevex.yishopcustomer.Other;

import app.resources.base.HttpRequest;

public class BlankUserAgentRequest extends HttpRequest {
    public BlankUserAgentRequest(String url, int method) {
        super(url, method);
        setUserAgent("");
    }
}

// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest), which the registry doesn't serve: a request for
// text.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * A request whose reply is read as text, in the charset of its Content-Type (UTF-8 when none).
 */
public class StringRequest extends Request<String> {
    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    public String parseResponse(Headers responseHeaders, byte[] body) {
        String charset = "UTF-8";
        String contentType = responseHeaders.getValue("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                param = param.trim();
                if (param.toLowerCase(Locale.ROOT).startsWith("charset=")) charset = param.substring(8).trim();
            }
        }
        try {
            return new String(body, Charset.forName(charset));
        } catch (IllegalArgumentException e) {
            return new String(body, Charset.forName("UTF-8"));
        }
    }
}

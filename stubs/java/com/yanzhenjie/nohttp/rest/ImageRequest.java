// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest), which the registry doesn't serve: a request for
// an image.
package com.yanzhenjie.nohttp.rest;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.IOException;

/**
 * A request whose reply is decoded into a bitmap; a body that is no image fails the request.
 */
public class ImageRequest extends Request<Bitmap> {
    public ImageRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    public Bitmap parseResponse(Headers responseHeaders, byte[] body) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
        if (bitmap == null) throw new IOException("The reply is not an image");
        return bitmap;
    }
}

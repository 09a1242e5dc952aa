/*
 * Draws CODE_128 barcodes into Bitmaps using ZXing. A BarcodeBuilder collects content, size and
 * colours, and its into() method calls generateBitmap. generateBitmap encodes the content to a
 * BitMatrix and paints each set module in the foreground colour and each gap in the background
 * colour.
 */
package com.quatevex.yishopcustomer.Util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class BarcodeGenerator {



    /**
     * Defaults to a 1000×300 image with black bars on white. Each setter returns the builder, so
     * calls can be chained before into().
     */
    public static class BarcodeBuilder {
        private CharSequence content;
        private int width;
        private int height;
        private int backgroundColor;
        private int foregroundColor;

        public BarcodeBuilder(CharSequence content) {
            this.backgroundColor = Color.WHITE;
            this.foregroundColor = Color.BLACK;

            this.width = 1000;
            this.height = 300;

            this.content = content;
        }

        public BarcodeBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public BarcodeBuilder setForegroundColor(int foregroundColor) {
            this.foregroundColor = foregroundColor;
            return this;
        }

        public BarcodeBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public BarcodeBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * Renders a new bitmap on each call. The ImageView is optional, and the bitmap is returned
         * either way.
         */
        public Bitmap into(ImageView imageView) {
            Bitmap bitmap = BarcodeGenerator.generateBitmap(this.content, this.width, this.height, this.backgroundColor, this.foregroundColor);
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
            return bitmap;
        }
    }

    public static BarcodeBuilder newBuilder(CharSequence content) {
        return new BarcodeBuilder(content);
    }

    public static Bitmap generateBitmap(CharSequence content, int width, int height, int backgroundColor, int foregroundColor) {

        MultiFormatWriter mr = new MultiFormatWriter();
        BitMatrix bm = null;

        try {
            // Appending "" turns the CharSequence into a String, so null content is encoded as the
            // text "null".
            bm = mr.encode(content + "", BarcodeFormat.CODE_128, width, height, null);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // The bitmap size comes from the matrix rather than the arguments, because ZXing may widen
        // a 1D code to fit all its modules.
        int w = bm.getWidth();
        int h = bm.getHeight();
        int[] pixels = new int[w * h];

        for (int y = 0; y < h; y++) {
            // Pixels are stored row by row, so (x, y) sits at index y * w + x; for example, with w
            // = 1000, pixel (5, 2) is at index 2005.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                if (bm.get(x, y) == true)
                    pixels[offset + x] = foregroundColor;
                else
                    pixels[offset + x] = backgroundColor;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}

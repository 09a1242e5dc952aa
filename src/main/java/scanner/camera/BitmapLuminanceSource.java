package scanner.camera;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * Реализация {@link LuminanceSource}, работающая с {@link android.graphics.Bitmap}.
 */
public class BitmapLuminanceSource extends LuminanceSource {

    private byte[] luminances;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());

        // Get the pixel values of the image.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        luminances = new byte[bitmap.getWidth() * bitmap.getHeight()];
        // A stride of width packs rows back to back, so pixel (x, y) sits at index y * width + x.
        bitmap.getPixels(pixels, 0, getWidth(), 0, 0, getWidth(), getHeight());

        // Convert each pixel to a luminance value, weighting green twice: (R + 2G + B) / 4.
        for (int i = 0; i < pixels.length; i++) {
            // For example, pixel 0xFF336699 gives (0x33 + 2 * 0x66 + 0x99) / 4 = 102.
            luminances[i] = (byte) ((((pixels[i] >> 16) & 0xff) + ((pixels[i] >> 7) & 0x1fe) + (pixels[i] & 0xff)) / 4);
        }
    }

    /**
     * Returns the backing array, not a copy, so writes by callers change later reads.
     */
    @Override
    public byte[] getMatrix() {
        return luminances;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        // y must lie in 0..height-1, and row must be non-null with at least width slots.
        System.arraycopy(luminances, y * getWidth(), row, 0, getWidth());
        return row;
    }
}

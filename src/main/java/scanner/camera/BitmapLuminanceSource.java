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

        // Keep the low byte (blue channel) of each pixel.
        for (int i = 0; i < pixels.length; i++) {
            // For example, pixel 0xFF336699 keeps 0x99, stored as the signed byte -103.
            luminances[i] = (byte) pixels[i];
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

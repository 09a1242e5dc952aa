// Stand-in for Luban (top.zibin.luban, shipped minified as k.a.a), which the registry doesn't
// serve: image compression.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Compresses an image on a worker thread: an image of at most {@code ignoreBy} KB whose file can
 * be read is kept as it is; a larger one is scaled down by powers of two until its long side is
 * at most 1280 px and saved as a JPEG (quality 60) in the app's cache folder.
 */
public final class Luban {
    private static final int MAX_SIDE = 1280;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private InputStreamProvider provider;
        private int ignoreBy = 100;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(InputStreamProvider provider) {
            this.provider = provider;
            return this;
        }

        /**
         * @param size in KB
         */
        public Builder ignoreBy(int size) {
            ignoreBy = size;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            mainHandler.post(listener::onStart);
            new Thread(() -> {
                try {
                    File file = compress();
                    mainHandler.post(() -> listener.onSuccess(file));
                } catch (Throwable e) {
                    mainHandler.post(() -> listener.onError(e));
                }
            }, "Luban").start();
        }

        private File compress() throws IOException {
            byte[] image = readAll();
            String path = provider.getPath();
            if (image.length <= ignoreBy * 1024L && path != null && new File(path).canRead()) return new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(image, 0, image.length, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length, options);
            if (bitmap == null) throw new IOException("Not an image: " + path);
            File folder = new File(context.getCacheDir(), "luban_disk_cache");
            if (!folder.isDirectory() && !folder.mkdirs()) throw new IOException("Cannot make " + folder);
            File target = new File(folder, System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            }
            return target;
        }

        private byte[] readAll() throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = provider.open()) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        }
    }
}

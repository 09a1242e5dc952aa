// Stand-in for Luban (top.zibin.luban, shipped minified as k.a.a), which the registry doesn't
// serve: image compression.
package top.zibin.luban;

import java.io.File;

/**
 * Hears a compression, on the main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

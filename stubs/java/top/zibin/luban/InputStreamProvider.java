// Stand-in for Luban (top.zibin.luban, shipped minified as k.a.a), which the registry doesn't
// serve: image compression.
package top.zibin.luban;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image to compress: a fresh stream of it on each call, and its file path.
 */
public interface InputStreamProvider {
    InputStream open() throws IOException;

    String getPath();
}

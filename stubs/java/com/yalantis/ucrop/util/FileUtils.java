// Stand-in for uCrop's file helper (com.yalantis.ucrop.util), which the registry doesn't serve.
package com.yalantis.ucrop.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * File helpers.
 */
public class FileUtils {
    /**
     * Copies the file at {@code pathFrom} to {@code pathTo}, replacing it; a copy onto itself does
     * nothing.
     */
    public static void copyFile(String pathFrom, String pathTo) throws IOException {
        if (pathFrom.equalsIgnoreCase(pathTo)) return;
        try (FileChannel in = new FileInputStream(pathFrom).getChannel();
             FileChannel out = new FileOutputStream(pathTo).getChannel()) {
            in.transferTo(0, in.size(), out);
        }
    }
}

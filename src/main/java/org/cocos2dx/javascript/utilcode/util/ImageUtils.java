package org.cocos2dx.javascript.utilcode.util;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageUtils {

    /**
     * Writes the bitmap into the album (DCIM/<package name>/) and lets the media scanner see it.
     * Returns the file, or null when it could not be written.
     */
    public static File save2Album(final Bitmap src, final Bitmap.CompressFormat format) {
        String suffix = format == Bitmap.CompressFormat.JPEG ? "jpg" : format.name().toLowerCase();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), Utils.getApp().getPackageName());
        File file = new File(dir, System.currentTimeMillis() + "." + suffix);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try (OutputStream os = new FileOutputStream(file)) {
            if (!src.compress(format, 100, os)) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        MediaScannerConnection.scanFile(Utils.getApp(), new String[]{file.getAbsolutePath()}, null, null);
        return file;
    }
}

/*
 * Picks one directory for photo files at construction, then builds file paths and URIs inside it.
 */
package com.fensarel.lbsguard.app.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * 照片文件的位置：App的图片目录，媒体扫描可读
 */
public class CacheFileHelper {
    private final File dir;

    public CacheFileHelper(Context context) {
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, and internal
        // storage is used then.
        dir = pictures != null ? pictures : context.getFilesDir();
        dir.mkdirs();
    }

    public Uri getUri(Context context, File file) {
        // Always returns a file-scheme URI for the given path; the context is not used.
        return Uri.fromFile(file);
    }

    // 新图片文件的路径，以.jpg结尾
    public String getImagePath() {
        // Only builds the path; the file is not created. Two calls in the same millisecond yield
        // the same name.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}

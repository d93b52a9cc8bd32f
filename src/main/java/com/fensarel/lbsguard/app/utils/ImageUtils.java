/*
 * Bitmap helpers for photo input: reading rotation from EXIF, mapping a content URI to a file
 * path, rotating, and shrinking a file to a size limit before writing it as JPEG.
 */
package com.fensarel.lbsguard.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * 把图片缩小到maxW x maxH以内并存为JPEG，失败返回null
     */
    public static File compressToFile(String srcPath, String destPath, int maxW, int maxH) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        options.inSampleSize = 1;
        // Doubles the sample size while halving again would still reach either limit. For
        // 3000x2000 with limits 1000x1000, the sample size stops at 2 (1500x1000) because 750 is
        // below 1000, and exact scaling below finishes the job. Both limits must be above zero for
        // this loop to end.
        while (options.outWidth / (options.inSampleSize * 2) >= maxW || options.outHeight / (options.inSampleSize * 2) >= maxH) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return null;
        }
        // An exact scale to fit both limits, never enlarging: the 1500x1000 bitmap gets 0.667 and
        // becomes 1000x666.
        float scale = Math.min(1f, Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
        }
        File file = new File(destPath);
        saveBitmap(bitmap, file);
        // saveBitmap swallows write errors, so an empty or missing file is how a failure shows up
        // here.
        return file.length() > 0 ? file : null;
    }

    public static void saveBitmap(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 gives the highest JPEG quality and the largest files.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 照片EXIF中的旋转角度
    public static int getRotateDegree(String path) {
        try {
            // Flip and transpose orientations are not handled and give 0, the same as a missing
            // tag.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    // uri对应的文件路径，找不到时返回null
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // File URIs already carry the path; every other URI is queried for the media DATA column.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // A null cursor is allowed here: try-with-resources skips closing a null resource.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int angle) {
        // Null and any multiple of 360, including 0 and -360, return the input bitmap itself.
        if (bitmap == null || angle % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Returns a new bitmap; the input is not recycled and stays with the caller.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}

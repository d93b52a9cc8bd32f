/*
 * Holds stateless helpers for the photo-flow tests: a generated JPEG, an album pick answered with
 * an EXIF-rotated picture, a size bean, a click that drains the main looper, and checked
 * next-screen intents. pickTurnedPicture() calls next() itself, so it consumes both the pick
 * intent and the editor intent from the activity's started-intent queue.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.widget.ImageView;

import com.fensarel.lbsguard.app.net.bean.ChooseSizeBean;

import org.robolectric.shadows.ShadowLooper;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Photos as a phone leaves them, and the steps the photo-flow tests share. */
final class PhotoSeed {
    private PhotoSeed() {
    }

    /** A JPEG file: a brown figure standing on the bottom edge of a plain grey wall. */
    static File jpeg(int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(Color.GRAY);
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(0x603020));
        // The rectangle starts a quarter of the way in and is h tall, so clipping ends it at the
        // bottom edge. For 60×80 it covers x 15–45 and y 20–80.
        g.fillRect(w / 4, h / 4, w / 2, h);
        // Every call writes a new temp file, so callers never share or overwrite each other's
        // pictures.
        File file = File.createTempFile("photo", ".jpg");
        ImageIO.write(img, "jpg", file);
        return file;
    }

    /**
     * Answers the album pick the activity just started with a 60×80 JPEG whose EXIF says to turn it 90°;
     * checks the editor opened on it turned (80×60) and returns the editor's intent.
     */
    static Intent pickTurnedPicture(Activity a) throws IOException {
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = jpeg(60, 80);
        ExifInterface exif = new ExifInterface(file.getPath());
        // The pixels stay 60×80; only the EXIF tag, rewritten in place by saveAttributes(), asks
        // for a 90° turn.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // The result is delivered to the exact pick intent popped above, as if the album had
        // returned this file.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent edit = next(a, EditPhotoActivity.class);
        Bitmap saved = BitmapFactory.decodeFile(edit.getStringExtra("FILE_PATHNAME"));
        // Turning 60×80 by 90° gives 80×60, so these sizes prove the activity applied the EXIF
        // angle before saving FILE_PATHNAME.
        assertEquals(80, saved.getWidth());
        assertEquals(60, saved.getHeight());
        return edit;
    }

    static ChooseSizeBean size(int id, String title) {
        ChooseSizeBean size = new ChooseSizeBean();
        size.setId(id);
        size.setTitle(title);
        return size;
    }

    /** Clicks, then lets the main thread run what the click posted (debounced views re-enable there). */
    static void click(android.view.View view) {
        view.performClick();
        // Without idling, tasks the click posted would not run, and a second click on a debounced
        // view could be ignored.
        ShadowLooper.idleMainLooper();
    }

    static Bitmap bitmap(ImageView view) {
        // This assumes the view's drawable is a BitmapDrawable; any other drawable throws
        // ClassCastException, and none gives a NullPointerException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The next screen the activity started, checked to be of the given class. */
    static Intent next(Activity from, Class<?> screen) {
        // Each call pops one intent, so consecutive calls walk through the started screens in
        // order; if nothing was started the null intent fails on the next line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}

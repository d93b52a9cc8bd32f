package com.fensarel.lbsguard.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
        g.fillRect(w / 4, h / 4, w / 2, h);
        File file = File.createTempFile("photo", ".jpg");
        ImageIO.write(img, "jpg", file);
        return file;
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
        ShadowLooper.idleMainLooper();
    }

    static Bitmap bitmap(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The next screen the activity started, checked to be of the given class. */
    static Intent next(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}

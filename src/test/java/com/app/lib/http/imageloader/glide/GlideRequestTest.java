/*
 * Checks that a GlideRequest loads a local file into an ImageView with real pixels. The test
 * writes a solid red 40x30 PNG, loads it with override and centerCrop, waits for the asynchronous
 * load, then checks the width and the colour at the centre.
 */
package com.app.lib.http.imageloader.glide;

import static org.junit.Assert.assertEquals;

import static com.fensarel.lbsguard.TestSupport.await;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideRequestTest {

    @Test
    public void loadsLocalImageIntoImageView() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The file goes into the app cache directory so Glide can read it as a local File.
        File file = new File(ctx.getCacheDir(), "red.png");
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(ctx);
        // override(40, 30) matches the source size, so centerCrop removes nothing and the pixel
        // checks can use the original coordinates.
        new GlideRequest<>(Glide.get(ctx), Glide.with(ctx), Drawable.class, ctx)
                .load(file).override(40, 30).centerCrop().into(view);
        // The Glide load finishes asynchronously, so the test waits until the view holds a
        // BitmapDrawable before reading pixels.
        await(() -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        // (20, 15) is the centre of a 40x30 image; the NATIVE graphics mode makes the decoded
        // pixels real, so the colour check means something.
        assertEquals(Color.RED, shown.getPixel(20, 15));
    }
}

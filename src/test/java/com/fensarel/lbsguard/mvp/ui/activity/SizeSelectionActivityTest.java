package com.fensarel.lbsguard.mvp.ui.activity;

import static com.fensarel.lbsguard.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.widget.TextView;

import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.TestSupport;
import com.fensarel.lbsguard.app.net.bean.ChooseSizeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SizeSelectionActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.login();
    }

    /** The screen with the server's size list shown. */
    private SizeSelectionActivity open(String type) throws Exception {
        SizeSelectionActivity a = Robolectric.buildActivity(SizeSelectionActivity.class,
                OrderSeed.intentOf(c -> SizeSelectionActivity.start(c, type))).setup().get();
        await(() -> a.logistics_recycler.getChildCount() > 1);
        return a;
    }

    @Test
    public void twoSizesOpenTheCameraWithThemAndAFilterMatchingNoneEmptiesTheList() throws Exception {
        SizeSelectionActivity a = open("edit");
        String[] titles = {"一寸", "二寸"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) a.logistics_recycler.getChildAt(i).findViewById(R.id.oh)).getText().toString());
            PhotoSeed.click(a.logistics_recycler.getChildAt(i));
            ChooseSizeBean size = (ChooseSizeBean) PhotoSeed.next(a, CameraVideoActivity.class).getSerializableExtra("SAVE_SIZE_BEAN");
            assertEquals(titles[i], size.getTitle());
            assertEquals(i + 1, size.getId());
        }
        a.search_tag_input_edit.setText("护照");
        await(() -> a.adapter.getItemCount() == 0);
    }

    @Test
    public void anAlbumPictureIsTurnedByItsExifAngleAndOpenedInTheEditor() throws Exception {
        SizeSelectionActivity a = open("photo");
        PhotoSeed.click(a.logistics_recycler.getChildAt(1));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = PhotoSeed.jpeg(60, 80);
        ExifInterface exif = new ExifInterface(picture.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent edit = PhotoSeed.next(a, EditPhotoActivity.class);
        assertEquals("二寸", ((ChooseSizeBean) edit.getSerializableExtra("SAVE_SIZE_BEAN")).getTitle());
        Bitmap saved = BitmapFactory.decodeFile(edit.getStringExtra("FILE_PATHNAME"));
        assertEquals(80, saved.getWidth());
        assertEquals(60, saved.getHeight());
    }
}

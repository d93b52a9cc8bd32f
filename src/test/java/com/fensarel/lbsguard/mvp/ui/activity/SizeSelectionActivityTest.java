/*
 * Checks the size list screen in its two modes: "edit" opens the camera screen with the tapped
 * size, and "photo" asks the album for a picture. open() waits until the server's list is drawn;
 * both tests rely on the login data giving 一寸 and 二寸 as sizes 1 and 2. The album test first
 * answers the pick with a text file, which must be refused, then answers a second pick with a
 * turned picture through PhotoSeed.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static com.fensarel.lbsguard.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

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
        // Waiting for more than one row means both sizes are drawn, so getChildAt(0) and
        // getChildAt(1) exist.
        await(() -> a.size_recycler.getChildCount() > 1);
        return a;
    }

    @Test
    public void twoSizesOpenTheCameraWithThemAndAFilterMatchingNoneEmptiesTheList() throws Exception {
        SizeSelectionActivity a = open("edit");
        String[] titles = {"一寸", "二寸"};
        for (int i = 0; i < titles.length; i++) {
            // Each row's R.id.oh text must match the size at that position, in server order.
            assertEquals(titles[i], ((TextView) a.size_recycler.getChildAt(i).findViewById(R.id.oh)).getText().toString());
            PhotoSeed.click(a.size_recycler.getChildAt(i));
            ChooseSizeBean size = (ChooseSizeBean) PhotoSeed.next(a, CameraVideoActivity.class).getSerializableExtra("SAVE_SIZE_BEAN");
            assertEquals(titles[i], size.getTitle());
            // Ids run 1 and 2 with position, so the bean passed on is the row's own size, not a
            // copy of another one.
            assertEquals(i + 1, size.getId());
        }
        a.search_tag_input_edit.setText("护照");
        // Filtering is applied later, not in setText, so the test polls until no size matches 护照.
        await(() -> a.adapter.getItemCount() == 0);
    }

    @Test
    public void anAlbumPictureIsTurnedByItsExifAngleAndOpenedInTheEditorButAFileThatIsNoPictureIsRefused() throws Exception {
        SizeSelectionActivity a = open("photo");
        // In "photo" mode a tap starts an album pick instead of the camera; row 1 is 二寸.
        PhotoSeed.click(a.size_recycler.getChildAt(1));
        File notes = File.createTempFile("notes", ".txt");
        Files.write(notes.toPath(), "not a picture".getBytes());
        // The pick is answered with a plain text file, which the activity cannot decode as a
        // picture.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        assertEquals("图片读取失败，请重新选择", ShadowToast.getTextOfLatestToast());
        // After the refusal no screen is started, and the queue is empty for the retry.
        assertNull(shadowOf(a).getNextStartedActivity());
        // A second tap is needed because the refused pick was already used up.
        PhotoSeed.click(a.size_recycler.getChildAt(1));
        Intent edit = PhotoSeed.pickTurnedPicture(a);
        // The editor gets the size chosen before the pick, carried through the album round trip.
        assertEquals("二寸", ((ChooseSizeBean) edit.getSerializableExtra("SAVE_SIZE_BEAN")).getTitle());
    }
}

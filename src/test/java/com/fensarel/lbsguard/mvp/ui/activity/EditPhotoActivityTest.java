/*
 * Logs in first so that the stored config is present, then opens EditPhotoActivity on a 60×80 JPEG
 * with size id 1, titled 一寸. The beautify, background and clothes results come back
 * asynchronously, so tests wait on toasts or on the number of recycler children before checking.
 * bitmap reads the pixels of the image view, so each check compares the picture actually shown.
 * The tests cover: beautify brightens the photo, backgrounds recolour the border but not the
 * figure, and a clothes overlay is added, merged and marks the save as advanced. Close removes an
 * overlay, back asks before leaving, and saving uploads a photo that the server lists.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static com.fensarel.lbsguard.TestSupport.await;
import static com.fensarel.lbsguard.mvp.ui.activity.PhotoSeed.bitmap;
import static com.fensarel.lbsguard.mvp.ui.activity.PhotoSeed.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.TestSupport;
import com.fensarel.lbsguard.app.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPhotoActivityTest {
    private StubServer server;
    /**
     * setUp rebuilds it for each test.
     */
    private EditPhotoActivity a;

    /** Logged in (the config carries the Face++ keys), the editor open on a camera photo of size 一寸. */
    @Before
    public void setUp() throws Exception {
        server = TestSupport.login();
        // Held in a local so the lambda can capture it.
        String path = PhotoSeed.jpeg(60, 80).getPath();
        a = Robolectric.buildActivity(EditPhotoActivity.class,
                OrderSeed.intentOf(c -> EditPhotoActivity.start(c, path, PhotoSeed.size(1, "一寸")))).setup().get();
    }

    private void waitForToast(String text) throws InterruptedException {
        // Matches the text of the latest toast, so an earlier, different toast does not end the
        // wait.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void beautifyShowsTheBrightenedPhoto() throws Exception {
        // A pixel near the corner, read before beautifying as the baseline.
        int before = Color.red(bitmap(a.photoEditorView.getSource()).getPixel(2, 2));
        click(a.beautify_button);
        click(a.auto_beautify);
        waitForToast("处理成功");
        // The red must rise by more than 10, a margin so that small changes do not count.
        assertTrue(Color.red(bitmap(a.photoEditorView.getSource()).getPixel(2, 2)) > before + 10);
    }

    @Test
    public void theSegmentedPhotoTakesEachPickedBackgroundColour() throws Exception {
        click(a.background_button);
        // The colour options arrive asynchronously, and the test waits until all four are shown.
        await(() -> a.operate_rv_view.getChildCount() == 4);
        // Index 0 is skipped, and only options 1 and 2 are checked.
        for (int i = 1; i <= 2; i++) {
            click(a.operate_rv_view.getChildAt(i));
            int colour = a.getColor(AppConstants.backgroundColors[i]);
            // The corner pixel takes the picked colour, while a point in the lower middle of the
            // 60×80 picture stays different, so only the background is replaced.
            assertEquals(colour, bitmap(a.photoEditorView.getSource()).getPixel(0, 0));
            assertNotEquals(colour, bitmap(a.photoEditorView.getSource()).getPixel(30, 70));
        }
    }

    @Test
    public void clothesFromTheWomensThenTheMensListAreLaidOverAndMarkTheSaveAdvanced() throws Exception {
        click(a.clothes_button);
        await(() -> a.operate_rv_view.getChildCount() > 1);
        // The women's list is checked first, and the men's list only after man_tag switches to it.
        int[][] lists = {AppConstants.womanClothes, AppConstants.manClothes};
        for (int[] list : lists) {
            if (list == AppConstants.manClothes) {
                click(a.man_tag);
                // Waits until the first row reads 男装1, so the next click lands on the men's list
                // and not on the old one.
                await(() -> "男装1".equals(((TextView) a.operate_rv_view.getChildAt(0).findViewById(R.id.cf)).getText().toString()));
            }
            click(a.operate_rv_view.getChildAt(0));
            // Two children means the base picture plus one overlay. It is still 2 after the second
            // pick, so the new pick replaces the earlier overlay instead of stacking on it.
            assertEquals(2, a.photoEditorView.getChildCount());
            // sameAs compares the overlay's pixels with the first drawable of the current list.
            assertTrue(bitmap((ImageView) a.photoEditorView.getChildAt(1)).sameAs(BitmapFactory.decodeResource(a.getResources(), list[0])));
        }
        click(a.select_btn);
        waitForToast("照片处理成功");
        // After the merge only the base picture remains as a child.
        assertEquals(1, a.photoEditorView.getChildCount());
        click(a.action_bar.getRightTextView());
        // The extra defaults to 0 here, so the 1 must come from the clothes edit.
        assertEquals(1, PhotoSeed.next(a, SavePhotoActivity.class).getIntExtra("IS_USE_HIGH_FUN", 0));
    }

    @Test
    public void closeTakesThePickedClothesOffAndBackAsksBeforeLeaving() throws Exception {
        click(a.clothes_button);
        await(() -> a.operate_rv_view.getChildCount() > 1);
        click(a.operate_rv_view.getChildAt(0));
        click(a.close_btn);
        // Closing removes the overlay, leaving only the base picture.
        assertEquals(1, a.photoEditorView.getChildCount());
        assertEquals(View.VISIBLE, a.no_edit_view.getVisibility());
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.j3).performClick();
        assertFalse(a.isFinishing());
        click(a.action_bar.getLeftIconView());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.su).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void confirmOpensTheSaveScreenWhoseUploadTheServerLists() throws Exception {
        click(a.action_bar.getRightTextView());
        Intent save = PhotoSeed.next(a, SavePhotoActivity.class);
        // Building the save screen from the Intent starts the upload, which the server then
        // records.
        Robolectric.buildActivity(SavePhotoActivity.class, save).setup();
        await(() -> server.photos().size() == 1);
        // The uploaded size id is the 1 passed to the editor, and advanced is 0 because no clothes
        // were applied.
        assertEquals(1, server.photos().get(0).getIntValue("photoSizeId"));
        assertEquals(0, server.photos().get(0).getIntValue("advanced"));
    }
}

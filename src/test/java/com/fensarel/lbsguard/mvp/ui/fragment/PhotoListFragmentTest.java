/*
 * Opens the photos page of NewMainActivity after uploads made directly on the stub server and
 * checks the "current/total" counter while scrolling. It covers the save buttons' photo ids, a
 * deletion that updates the page before the server answers and a reload after a photo is removed
 * on the server. It also checks the empty state when there are none.
 */
package com.fensarel.lbsguard.mvp.ui.fragment;

import static com.fensarel.lbsguard.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.TestSupport;
import com.fensarel.lbsguard.mvp.ui.activity.NewMainActivity;
import com.fensarel.lbsguard.mvp.ui.activity.SizeSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** My photos: the uploaded photos listed, paged with the counter, deleted; the empty state. */
@RunWith(RobolectricTestRunner.class)
public class PhotoListFragmentTest {

    /**
     * Takes the controller so a test can later pause and resume the same activity; R.id.kh is the
     * tab for this page.
     */
    private static PhotoListFragment open(ActivityController<NewMainActivity> main) throws Exception {
        main.setup().get().findViewById(R.id.kh).performClick();
        TestSupport.settle();
        return TestSupport.page(main.get(), PhotoListFragment.class);
    }

    private static PhotoListFragment open() throws Exception {
        return open(Robolectric.buildActivity(NewMainActivity.class));
    }

    /**
     * The counter reads "current/total张", so "1/2张" means the first of two photos is shown.
     */
    private static String counter(PhotoListFragment photos) {
        return photos.photo_total.getText().toString();
    }

    @Test
    public void twoPhotosListedPagedAndOneDeleted() throws Exception {
        StubServer server = TestSupport.login();
        int first = server.addPhoto(TestSupport.png(1), 1, 0);
        int second = server.addPhoto(TestSupport.png(2), 2, 1);
        PhotoListFragment photos = open();
        assertEquals("1/2张", counter(photos));
        assertEquals(2, photos.rv_list.getAdapter().getItemCount());
        // The counter follows the gallery position, so the test waits for it to reach "2/2张" after
        // the scroll.
        photos.rv_list.smoothScrollToPosition(1);
        await(() -> counter(photos).equals("2/2张"));
        photos.save_storage.performClick();
        // The save buttons pass the id of the photo currently shown.
        assertEquals(second, shadowOf(photos.getActivity()).getNextStartedActivity().getIntExtra("PHOTO_STORAGE_ID", 0));
        photos.photo_delete.performClick();
        // R.id.su confirms the delete alert.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.su).performClick();
        // until the server answers, the gallery and the save buttons are on the photo left
        assertEquals("1/1张", counter(photos));
        assertEquals(1, photos.rv_list.getAdapter().getItemCount());
        photos.save_online.performClick();
        // After deleting the second photo, the remaining first one is the photo the save buttons
        // use.
        assertEquals(first, shadowOf(photos.getActivity()).getNextStartedActivity().getIntExtra("PHOTO_STORAGE_ID", 0));
        // The server flags the photo as removed rather than dropping it, so both records stay in
        // its list.
        await(() -> server.photos().get(1).getBooleanValue("removed"));
        assertEquals(second, server.photos().get(1).getIntValue("photoStorageId"));
        assertFalse(server.photos().get(0).getBooleanValue("removed"));
    }

    @Test
    public void aPhotoRemovedElsewhereWhileTheLastWasShownLeavesTheFirstShownOnReturn() throws Exception {
        StubServer server = TestSupport.login();
        server.addPhoto(TestSupport.png(1), 1, 0);
        server.addPhoto(TestSupport.png(2), 2, 1);
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class);
        PhotoListFragment photos = open(main);
        photos.rv_list.smoothScrollToPosition(1);
        await(() -> counter(photos).equals("2/2张"));
        // Changing the server's record directly models a removal made elsewhere while the last
        // photo is shown.
        server.photos().get(1).put("removed", true);
        // Pausing and resuming makes the page load again; the counter ends at "1/1张" rather than
        // past the end.
        main.pause().resume();
        TestSupport.settle();
        assertEquals("1/1张", counter(photos));
    }

    @Test
    public void noPhotosShowTheEmptyStateWhoseButtonTakesOne() throws Exception {
        TestSupport.login();
        PhotoListFragment photos = open();
        // With no photos the list is gone and the empty layout is shown, and its button leads to
        // SizeSelectionActivity.
        assertEquals(View.GONE, photos.rv_list.getVisibility());
        assertEquals(View.VISIBLE, photos.rela_imgage_empty.getVisibility());
        photos.goto_take_photo.performClick();
        assertEquals(SizeSelectionActivity.class.getName(),
                shadowOf(photos.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}

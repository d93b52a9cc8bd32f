/*
 * Checks that the tutorial's take-photo button opens size selection in "edit" mode.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoTutorialActivityTest {

    @Test
    public void takePhotoOpensSizeSelectionForTheCamera() {
        PhotoTutorialActivity a = Robolectric.buildActivity(PhotoTutorialActivity.class,
                OrderSeed.intentOf(PhotoTutorialActivity::start)).setup().get();
        PhotoSeed.click(a.take_photo);
        // The getType extra "edit" is what SizeSelectionActivityTest uses for the camera path.
        assertEquals("edit", PhotoSeed.next(a, SizeSelectionActivity.class).getStringExtra("getType"));
    }
}

package com.fensarel.lbsguard.mvp.ui.activity;

import static com.fensarel.lbsguard.TestSupport.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.fensarel.lbsguard.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavePhotoActivityTest {

    @Test
    public void saveOnlineAndSaveToStorageOpenThePrintScreenWithTheirTypeAndTheUpload() throws Exception {
        StubServer server = TestSupport.login();
        String noWater = PhotoSeed.jpeg(60, 80).getPath(), framed = PhotoSeed.jpeg(60, 80).getPath();
        SavePhotoActivity a = Robolectric.buildActivity(SavePhotoActivity.class, OrderSeed.intentOf(c ->
                SavePhotoActivity.start(c, noWater, framed, PhotoSeed.size(2, "二寸"), 0, 0))).setup().get();
        await(() -> server.photos().size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        int storageId = server.photos().get(0).getIntValue("photoStorageId");
        View[] buttons = {a.save_online, a.save_storage};
        for (int type = 1; type <= 2; type++) {
            PhotoSeed.click(buttons[type - 1]);
            Intent pay = PhotoSeed.next(a, PayForPhotoActivity.class);
            assertEquals(type, pay.getIntExtra("SAVE_PHOTO_TYPE", 0));
            assertEquals(storageId, pay.getIntExtra("PHOTO_STORAGE_ID", 0));
        }
    }
}

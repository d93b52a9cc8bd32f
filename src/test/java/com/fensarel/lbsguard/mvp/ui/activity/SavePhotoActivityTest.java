/*
 * Covers SavePhotoActivity, which uploads the edited photo when it opens and then offers online or
 * storage saving. open() starts it through its real start method and waits until StubServer holds
 * the upload and the progress dialog is gone. The tests then check what each button starts, what
 * happens with no token and no config, and the audit-mode path, where only the online save is
 * offered and it writes to the gallery instead of starting payment. Each test begins logged in
 * from setUp.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static com.fensarel.lbsguard.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;

import com.app.lib.utils.SpUtils;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.TestSupport;
import com.fensarel.lbsguard.app.LbsApp;
import com.fensarel.lbsguard.app.net.TokenManager;
import com.fensarel.lbsguard.app.net.bean.ConfigBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavePhotoActivityTest {
    /**
     * The StubServer login returned; tests read the uploaded photo and its storage id from it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.login();
    }

    /** The save screen of an edited 60×80 photo of size 二寸, its upload done. */
    private SavePhotoActivity open() throws Exception {
        // Separate files for the two paths, so the activity cannot pass just by getting one path
        // right.
        String noWater = PhotoSeed.jpeg(60, 80).getPath(), framed = PhotoSeed.jpeg(60, 80).getPath();
        SavePhotoActivity a = Robolectric.buildActivity(SavePhotoActivity.class, OrderSeed.intentOf(c ->
                SavePhotoActivity.start(c, noWater, framed, PhotoSeed.size(2, "二寸"), 0, 0))).setup().get();
        // The wait relies on the screen having shown a dialog while uploading; without one,
        // getLatestDialog() would be null.
        await(() -> server.photos().size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    @Test
    public void saveOnlineAndSaveToStorageOpenThePrintScreenWithTheirTypeAndTheUpload() throws Exception {
        SavePhotoActivity a = open();
        // The id is read from what the server stored, so the extras are checked against the real
        // upload rather than a guessed value.
        int storageId = server.photos().get(0).getIntValue("photoStorageId");
        View[] buttons = {a.save_online, a.save_storage};
        // Button index type - 1 pairs save_online with type 1 and save_storage with type 2,
        // matching the SAVE_PHOTO_TYPE extra.
        for (int type = 1; type <= 2; type++) {
            PhotoSeed.click(buttons[type - 1]);
            Intent pay = PhotoSeed.next(a, PayForPhotoActivity.class);
            assertEquals(type, pay.getIntExtra("SAVE_PHOTO_TYPE", 0));
            assertEquals(storageId, pay.getIntExtra("PHOTO_STORAGE_ID", 0));
        }
    }

    @Test
    public void withNothingStoredAndNoSizeTheScreenOpensAndItsSaveButtonsWaitForTheUpload() throws Exception {
        // as on a fresh install: no token, so the upload is not sent, and no config
        TokenManager.saveToken(null);
        SpUtils.put(LbsApp.getContext(), "sp_key_config", null);
        String photo = PhotoSeed.jpeg(60, 80).getPath();
        SavePhotoActivity a = Robolectric.buildActivity(SavePhotoActivity.class, OrderSeed.intentOf(c ->
                SavePhotoActivity.start(c, photo, photo, null, 0, 0))).setup().get();
        // No upload was sent, so no dialog may be left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        for (View button : new View[]{a.save_online, a.save_storage}) {
            PhotoSeed.click(button);
            // Both buttons must refuse in the same way: nothing started and the same toast.
            assertNull(shadowOf(a).getNextStartedActivity());
            assertEquals("照片尚未上传完成，请稍后重试", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void inAuditModeOnlyTheOnlineSaveIsOfferedAndItPutsThePhotoInTheGalleryUnpaid() throws Exception {
        // This relies on login having stored a config; the audit flag is written back before
        // open() so the activity reads it when it starts.
        ConfigBean config = (ConfigBean) SpUtils.getObject(LbsApp.getContext(), "sp_key_config");
        config.setAuditMode(1);
        SpUtils.put(LbsApp.getContext(), "sp_key_config", config);
        SavePhotoActivity a = open();
        assertEquals(View.GONE, a.save_storage.getVisibility());
        PhotoSeed.click(a.save_online);
        // In audit mode the online save starts no screen; the photo goes into external MediaStore
        // images instead.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(a.getContentResolver()).getInsertStatements().get(0).getUri());
        Intent scan = shadowOf(a.getApplication()).getBroadcastIntents().get(0);
        // The scanned file keeps the 60-pixel width of the source photo.
        assertEquals(60, BitmapFactory.decodeFile(scan.getData().getPath()).getWidth());
        AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(saved.isShowing());
        // Clicking R.id.su must close the saved dialog.
        saved.findViewById(R.id.su).performClick();
        assertFalse(saved.isShowing());
    }
}

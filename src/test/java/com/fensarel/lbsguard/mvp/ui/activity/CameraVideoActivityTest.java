/*
 * Drives CameraVideoActivity on Robolectric's shadow camera, with native graphics so that saved
 * JPEGs really decode. PictureCamera makes takePicture hand a preset JPEG straight to the picture
 * callback, and addCamera registers each camera the screen may open along with its facing and its
 * 90° sensor turn. The first test goes through capture, delete, retake and save, then checks the
 * editor Intent's size and that the saved file came out rotated. The other tests cycle the flash
 * and switch cameras, and use the album, tutorial and back buttons.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.View;

import com.fensarel.lbsguard.app.net.bean.ChooseSizeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraVideoActivityTest.PictureCamera.class)
public class CameraVideoActivityTest {

    /** The device's camera as Robolectric provides it, given the JPEG its sensor takes. */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        /**
         * Static because Robolectric creates the shadow instances itself. A test must set it
         * before a capture, or null is passed on.
         */
        static byte[] picture;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The shutter and raw callbacks are never called. The JPEG callback runs inside
            // takePicture, so the photo is ready by the time the click returns.
            jpeg.onPictureTaken(picture, null);
        }
    }

    /** A device camera of this facing, its sensor turned 90° from the screen. */
    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        // With the sensor turned 90°, a landscape capture is expected to come back as a portrait
        // picture.
        info.orientation = 90;
        ShadowCamera.addCameraInfo(id, info);
    }

    private static CameraVideoActivity open() {
        // intentOf captures the Intent that start would fire. Size id 2, titled 二寸, travels in it
        // as an extra.
        return Robolectric.buildActivity(CameraVideoActivity.class,
                OrderSeed.intentOf(c -> CameraVideoActivity.start(c, PhotoSeed.size(2, "二寸")))).setup().get();
    }

    @Test
    public void aPhotoCanBeDeletedAndRetakenThenOpensTheEditorUprightWithItsSize() throws Exception {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        // A landscape JPEG, 80 wide and 60 high.
        PictureCamera.picture = Files.readAllBytes(PhotoSeed.jpeg(80, 60).toPath());
        CameraVideoActivity a = open();

        PhotoSeed.click(a.videoRecord);
        assertEquals(View.VISIBLE, a.videoPhoto.getVisibility());
        PhotoSeed.click(a.videoDelete);
        assertEquals(View.GONE, a.videoPhoto.getVisibility());
        assertEquals(View.VISIBLE, a.videoRecord.getVisibility());
        PhotoSeed.click(a.videoRecord);
        assertEquals(View.VISIBLE, a.videoSave.getVisibility());
        PhotoSeed.click(a.videoSave);

        // The editor Intent carries both the chosen size and the path of the saved file.
        Intent edit = PhotoSeed.next(a, EditPhotoActivity.class);
        assertEquals("二寸", ((ChooseSizeBean) edit.getSerializableExtra("SAVE_SIZE_BEAN")).getTitle());
        String path = edit.getStringExtra("FILE_PATHNAME");
        assertTrue(path.endsWith(".jpg"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The 80×60 capture is saved as 60 wide and 80 high, a quarter turn matching the
        // registered orientation.
        assertEquals(60, saved.getWidth());
        assertEquals(80, saved.getHeight());
    }

    /** The flash mode set on the camera the screen opened last. */
    private static String flash() {
        return Camera.open(ShadowCamera.getLastOpenedCameraId()).getParameters().getFlashMode();
    }

    @Test
    public void theFlashTurnsAutoOnOffAndTheSwitchTurnsToTheFrontCameraAndBack() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        CameraVideoActivity a = open();
        // Flash starts off, and each click steps it to auto, then on, then back to off.
        assertEquals("off", flash());
        for (String mode : new String[]{"auto", "on", "off"}) {
            PhotoSeed.click(a.videoSwitchFlash);
            assertEquals(mode, flash());
        }
        PhotoSeed.click(a.videoSwitchCamera);
        // Switching opens camera id 1, the front one, and switching again returns to id 0.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        PhotoSeed.click(a.videoSwitchCamera);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void theAlbumOpensTheEditorOnThePictureTurnedAndTipsAndBackLeadOff() throws Exception {
        // No camera info is registered, because this test takes no photo.
        CameraVideoActivity a = open();
        PhotoSeed.click(a.choose_from_photo_album);
        // The album path reaches the editor with the same size extra as the camera path.
        assertEquals("二寸", ((ChooseSizeBean) PhotoSeed.pickTurnedPicture(a).getSerializableExtra("SAVE_SIZE_BEAN")).getTitle());
        PhotoSeed.click(a.tutorial_icon);
        PhotoSeed.next(a, PhotoTutorialActivity.class);
        PhotoSeed.click(a.back_icon);
        assertTrue(a.isFinishing());
    }
}

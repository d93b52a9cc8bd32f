/*
 * Logs in, opens NewMainActivity and reaches its MainFragment, then waits until the server's sizes
 * fill both lists. It checks the rows, that a size opens CameraVideoActivity with its
 * ChooseSizeBean and where each shortcut leads. The permission request comes before any screen
 * that needs the camera.
 */
package com.fensarel.lbsguard.mvp.ui.fragment;

import static com.fensarel.lbsguard.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.TestSupport;
import com.fensarel.lbsguard.app.net.bean.ChooseSizeBean;
import com.fensarel.lbsguard.mvp.ui.activity.CameraVideoActivity;
import com.fensarel.lbsguard.mvp.ui.activity.NewMainActivity;
import com.fensarel.lbsguard.mvp.ui.activity.SizeSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The home page: the server's size lists, a size opening the camera, the shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /**
     * Waits for the second adapter and its first bound row, since the sizes arrive asynchronously
     * and the row must be clickable.
     */
    private static MainFragment open() throws Exception {
        TestSupport.login();
        MainFragment home = TestSupport.page(Robolectric.setupActivity(NewMainActivity.class), MainFragment.class);
        await(() -> home.otherAdapter != null && home.other_specification_list.findViewHolderForAdapterPosition(0) != null);
        return home;
    }

    @Test
    public void sizesFromTheServerInBothListsOneOpensTheCamera() throws Exception {
        MainFragment home = open();
        // The common list holds two sizes from the server, the second titled "二寸".
        assertEquals(2, home.commonAdapter.getData().size());
        assertEquals("二寸", home.commonAdapter.getData().get(1).getTitle());
        View row = home.other_specification_list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小一寸", ((TextView) row.findViewById(R.id.spec_title)).getText().toString());
        // The size line comes from R.string.gr filled with 260 and 378, in that argument order.
        assertEquals(home.getString(R.string.gr, 260, 378), ((TextView) row.findViewById(R.id.spec_size)).getText().toString());
        row.performClick();
        Intent camera = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(CameraVideoActivity.class.getName(), camera.getComponent().getClassName());
        // The selected size travels as a serializable extra under "SAVE_SIZE_BEAN"; its id 3
        // identifies the row clicked.
        assertEquals(3, ((ChooseSizeBean) camera.getSerializableExtra("SAVE_SIZE_BEAN")).getId());
    }

    @Test
    public void shortcutsOpenSizeSelectionAndAskForTheCamera() throws Exception {
        MainFragment home = open();
        // This shortcut asks for camera and storage permissions, in the order compared below,
        // instead of starting a screen.
        home.take_photo_now.performClick();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(home.getActivity()).getLastRequestedPermission().requestedPermissions));
        // Robolectric records the permission request as an ACTION_REQUEST_PERMISSIONS activity
        // start, which is consumed here before the next shortcut.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home.getActivity()).getNextStartedActivity().getAction());
        home.take_photo_text.performClick();
        // Only the "getType" extra is checked for this shortcut, "edit" against "photo" for the
        // album.
        assertEquals("edit", shadowOf(home.getActivity()).getNextStartedActivity().getStringExtra("getType"));
        home.choose_from_photo_album.performClick();
        Intent selection = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(SizeSelectionActivity.class.getName(), selection.getComponent().getClassName());
        assertEquals("photo", selection.getStringExtra("getType"));
    }
}

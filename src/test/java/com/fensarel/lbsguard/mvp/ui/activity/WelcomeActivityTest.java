/*
 * Opens WelcomeActivity, checks which runtime permissions it requests on creation and in what
 * order, then presses start and expects NewMainActivity with the welcome screen finishing.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.best.beautifulphotos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void asksItsPermissionsThenOpensTheMainScreen() {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // Robolectric records the permission request as an activity started for result whose
        // extras list the permission names.
        Intent ask = shadowOf(welcome).getNextStartedActivityForResult().intent;
        // The lists are compared in order, so reordering the request in the activity fails this
        // test.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                Arrays.asList(ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
        welcome.findViewById(R.id.welcome_start).performClick();
        assertEquals(NewMainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}

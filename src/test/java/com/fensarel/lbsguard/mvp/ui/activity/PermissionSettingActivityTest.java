/*
 * Checks where the permission screen sends the user, depending on the manufacturer Robolectric
 * reports. The Xiaomi test expects the vendor's autostart page and a hint toast, then opens the
 * tutorial screen from the intent it starts. The other test keeps the default manufacturer and
 * expects the app-details settings page, then a toast from the battery option.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.best.beautifulphotos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionSettingActivityTest {

    @Test
    public void xiaomiGetsItsAutostartPageAndTheTutorialOpens() {
        // The manufacturer has to be set before the activity is built, because whiteLayout's
        // target is chosen by it.
        ShadowBuild.setManufacturer("Xiaomi");
        PermissionSettingActivity screen = Robolectric.setupActivity(PermissionSettingActivity.class);
        screen.whiteLayout.performClick();
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("自启动管理"));
        screen.toTutorialButton.performClick();
        Intent tutorial = shadowOf(screen).getNextStartedActivity();
        assertEquals(PermissionSettingTutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        // Building the tutorial from the exact intent that was started checks that it gets through
        // setup() with those extras.
        Robolectric.buildActivity(PermissionSettingTutorialActivity.class, tutorial).setup();
    }

    @Test
    public void otherMakersGetTheAppDetailsPageAndBatteryRequestNeedsAHandler() {
        PermissionSettingActivity screen = Robolectric.setupActivity(PermissionSettingActivity.class);
        screen.whiteLayout.performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The data is the package: URI of the app's own package, which opens that app's details
        // page.
        assertEquals("package:com.best.beautifulphotos", details.getDataString());
        screen.batteryLayout.performClick();
        // The test name says the battery request needs a handler; with none to take it in the
        // test, the latest toast must be R.string.fn.
        assertEquals(screen.getString(R.string.fn), ShadowToast.getTextOfLatestToast());
    }
}

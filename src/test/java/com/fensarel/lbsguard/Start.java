/*
 * Walks the app from its launcher through privacy consent, the splash's next screen, the welcome
 * screen and the main screen inside Robolectric. Each screen is built with launch, which takes the
 * class named in the intent the previous screen started. Each step is saved as a PNG in
 * target/start/ by shot, with dialogs dimmed over their activity.
 */
package com.fensarel.lbsguard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.best.beautifulphotos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The start command (README): the stand-in server, the app from its manifest, the LAUNCHER activity
 * walked through privacy consent, the login chain and the first launch's welcome screen to the main screen; a PNG of each screen in target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // StubServer is started before any screen is built, so it is up during the whole walk.
        StubServer.start();
        // Resolves the MAIN/LAUNCHER activity of the app's own package, as declared in its
        // manifest, instead of naming a class.
        ActivityInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0).activityInfo;
        Activity splash = launch(new Intent(Intent.ACTION_MAIN).setClassName(launcher.packageName, launcher.name));
        // The privacy consent is the most recent dialog shown during the splash's setup.
        Dialog privacy = ShadowDialog.getLatestDialog();
        shot("1-privacy", splash, privacy);
        // Clicking the dialog's su view and then the splash's gj view moves the walk on; shots are
        // taken between them.
        privacy.findViewById(R.id.su).performClick();
        shot("2-confirm", splash, null);
        splash.findViewById(R.id.gj).performClick();
        // The next activity is started asynchronously after the click, so the test waits until the
        // splash has queued it.
        TestSupport.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity welcome = launch(shadowOf(splash).getNextStartedActivity());
        // the system grants the permissions that the welcome screen asks for, and answers the request
        Intent ask = shadowOf(welcome).getNextStartedActivityForResult().intent;
        // Robolectric turns the welcome screen's permission request into a started-for-result
        // intent that lists the permission names in this extra.
        String[] names = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // Every entry of new int[names.length] is 0, which is PackageManager.PERMISSION_GRANTED,
        // so every permission is answered as granted.
        shadowOf(welcome).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
        shot("3-welcome", welcome, null);
        welcome.findViewById(R.id.welcome_start).performClick();
        // The click has started NewMainActivity, which is built here; settle runs before its shot
        // is taken.
        Activity main = launch(shadowOf(welcome).getNextStartedActivity());
        TestSupport.settle();
        shot("4-main", main, null);
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked, so the class named in the intent must be an Activity subclass.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Draws the activity's window, and the dialog dimmed over it, to target/start/name.png. */
    private static void shot(String name, Activity activity, Dialog dialog) throws Exception {
        View root = activity.getWindow().getDecorView();
        // lays out what changed since the last frame (a layer just added) before drawing
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        // Measuring and laying out at the current size, with EXACTLY specs, keeps the window's
        // dimensions while applying any pending changes.
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // The dim colour is painted over the whole activity before the dialog is drawn on top.
            canvas.drawColor(0x99000000);
            // Centres the dialog. For example, a 1080-wide root with a 900-wide dialog shifts it
            // by (1080 - 900) / 2 = 90.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The path is relative, so it resolves against the test's working directory; mkdirs
        // creates target/start if it is missing.
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Prints each screen's class and file so a run shows where every screen was saved.
        System.out.println(activity.getClass().getSimpleName() + ": " + file);
    }
}

/*
 * Static access to app-wide pieces: the component, reached through the Application, and a stored
 * context for short toasts. init must run before showText.
 */
package com.app.lib.utils;

import android.content.Context;
import android.widget.Toast;

import com.app.lib.base.App;
import com.app.lib.di.component.AppComponent;

public class ComponentUtils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    public static AppComponent obtainAppComponent(Context context) {
        // The application class must implement App, otherwise this cast throws ClassCastException.
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    public static void showText(String text) {
        Toast.makeText(sContext, text, Toast.LENGTH_SHORT).show();
    }
}

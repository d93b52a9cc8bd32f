/*
 * Lets code reach the single AppComponent from any Context, by casting the Application to this
 * type.
 */
package com.app.lib.base;

import com.app.lib.di.component.AppComponent;

/**
 * Implemented by the Application, which holds the one AppComponent.
 */
public interface App {

    AppComponent getAppComponent();
}

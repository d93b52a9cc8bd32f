/*
 * The contract for app-wide singletons handed to presenters. AppComponentImpl provides it, and App
 * exposes the single instance.
 */
package com.app.lib.di.component;

import com.app.lib.mvp.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * What presenters take from the application: the repository manager and the Rx error handler.
 */
public interface AppComponent {

    IRepositoryManager getRepositoryManager();

    RxErrorHandler getRxErrorHandler();
}

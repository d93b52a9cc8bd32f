/*
 * Creates the app-wide objects once, in a fixed order, and keeps them for the whole process.
 * ComponentUtils gets the application first. The repository manager is then built on the
 * application, and the error handler is wired to the logger.
 */
package com.app.lib.di.component;

import android.app.Application;

import com.app.lib.mvp.IRepositoryManager;
import com.app.lib.mvp.RepositoryManager;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.LogUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Built once by the Application; Rx errors are logged.
 */
public class AppComponentImpl implements AppComponent {
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;

    public AppComponentImpl(Application application) {
        // Must come first, because ComponentUtils.showText uses the context stored here.
        ComponentUtils.init(application);
        repositoryManager = new RepositoryManager(application);
        // Each error reported to this handler goes to LogUtils.log, which writes its string form
        // at debug level.
        rxErrorHandler = RxErrorHandler.builder().with(application)
                .responseErrorListener((context, t) -> LogUtils.log(t)).build();
    }

    @Override
    public IRepositoryManager getRepositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler getRxErrorHandler() {
        return rxErrorHandler;
    }
}

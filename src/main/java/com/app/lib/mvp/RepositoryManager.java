/*
 * Keeps the context given at construction and builds a fresh model instance on every
 * createRepository call.
 */
package com.app.lib.mvp;

import android.content.Context;

/**
 * Builds a repository from its class, handing it this manager.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Context mContext;

    public RepositoryManager(Context context) {
        this.mContext = context;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public <T extends IModel> T createRepository(Class<T> repository) {
        try {
            // Needs a public constructor whose only parameter is declared exactly as
            // IRepositoryManager. A non-public constructor, or one taking RepositoryManager, is
            // not found.
            return repository.getConstructor(IRepositoryManager.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            // Missing constructors, abstract classes and exceptions thrown inside the constructor
            // all end up here, wrapped with the class name.
            throw new IllegalStateException("Cannot create " + repository.getName(), e);
        }
    }
}

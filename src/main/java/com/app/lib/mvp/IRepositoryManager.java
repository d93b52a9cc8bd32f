/*
 * Gives models a Context and builds repositories by class; RepositoryManager does this by
 * reflection.
 */
package com.app.lib.mvp;

import android.content.Context;

public interface IRepositoryManager {

    Context getContext();

    <T extends IModel> T createRepository(Class<T> repository);
}

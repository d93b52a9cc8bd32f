/*
 * A teardown hook that BaseActivity and BaseFragment call from their own onDestroy.
 */
package com.app.lib.mvp;

public interface IPresenter {

    void onDestroy();
}

/*
 * Implements IModel with one stored IRepositoryManager, which is received in the constructor and
 * never replaced afterwards.
 */
package com.fensarel.lbsguard.mvp.model;

import com.app.lib.mvp.IModel;
import com.app.lib.mvp.IRepositoryManager;

/**
 * Holds only the repository manager; onDestroy has nothing to release.
 */
public class NewMainRepository implements IModel {
    private IRepositoryManager mManager;

    public NewMainRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }


    @Override
    public void onDestroy() {
        //释放一些不需要的对象, 使用了 EventBus 请取消注册
    }
}

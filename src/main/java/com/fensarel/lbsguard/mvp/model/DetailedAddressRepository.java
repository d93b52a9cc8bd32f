/*
 * Keeps the given IRepositoryManager and uses its context to supply one localized error message;
 * onDestroy has nothing to release.
 */
package com.fensarel.lbsguard.mvp.model;

import com.app.lib.mvp.IModel;
import com.app.lib.mvp.IRepositoryManager;
import com.best.beautifulphotos.R;

public class DetailedAddressRepository implements IModel {
    private IRepositoryManager mManager;

    public DetailedAddressRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }


    @Override
    public void onDestroy() {
        //释放一些不需要的对象, 使用了 EventBus 请取消注册
    }

    /**
     * Resolves the string resource through the manager's context on each call rather than caching
     * it.
     */
    public String getErrorMsg(){
        return  mManager.getContext().getString(R.string.detailed_address_error_msg) ;
    }
}

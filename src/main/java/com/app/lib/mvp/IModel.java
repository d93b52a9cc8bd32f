/*
 * The data side of a presenter, released through onDestroy when its presenter is destroyed.
 */
package com.app.lib.mvp;

public interface IModel {

    void onDestroy();
}

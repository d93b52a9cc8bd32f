/*
 * The screen side of the presenter contract. Loading indicators default to no-ops, so only screens
 * that show one override them.
 */
package com.app.lib.mvp;

/**
 * A screen that receives the presenters' replies through {@link Message}.
 */
public interface IView {

    void handleMessage(Message message);

    void showMessage(String message);

    default void showLoading() {
    }

    default void hideLoading() {
    }
}

/*
 * Carries a code and a payload from a presenter to one IView. obtain always builds a new instance
 * bound to its view. The caller fills what and obj, then sends it.
 */
package com.app.lib.mvp;

import android.os.Handler;
import android.os.Looper;

/**
 * A reply bound to one view; {@link #sendToTarget()} hands it to the view's handleMessage on the
 * main thread.
 */
public class Message {
    public int what;
    public Object obj;
    private final IView target;

    private Message(IView target) {
        this.target = target;
    }

    public static Message obtain(IView target) {
        return new Message(target);
    }

    public IView getView() {
        return target;
    }

    public void sendToTarget() {
        // On the main thread, delivery is synchronous: handleMessage has already run when
        // sendToTarget returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.handleMessage(this);
        } else {
            // From other threads, the call is queued on the main looper and runs later, so the
            // caller must not change what or obj after sending.
            new Handler(Looper.getMainLooper()).post(() -> target.handleMessage(this));
        }
    }
}

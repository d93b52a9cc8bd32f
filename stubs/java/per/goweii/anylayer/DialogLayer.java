// Stand-in for AnyLayer 3.x DialogLayer: a content layout shown centred over the activity's content on a dim background.
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DialogLayer {
    private final Activity activity;
    private int contentViewId;
    private FrameLayout container;
    private boolean cancelableOnClickKeyBack = true;

    public DialogLayer(Context context) {
        activity = (Activity) context;
    }

    public DialogLayer contentView(int contentViewId) {
        this.contentViewId = contentViewId;
        return this;
    }

    /** The back key never reaches the activity while the layer shows; it dismisses the layer when cancelable. */
    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    private FrameLayout container() {
        if (container == null) {
            container = new FrameLayout(activity);
            container.setBackgroundColor(0x99000000);
            // This dim backdrop takes every touch but never dismisses the layer, while AnyLayer by
            // default dismisses a dialog on a touch outside its content.
            container.setClickable(true);
            container.setFocusableInTouchMode(true);
            container.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) {
                    dismiss();
                }
                return true;
            });
            View content = LayoutInflater.from(activity).inflate(contentViewId, container, false);
            ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = Gravity.CENTER;
            container.addView(content);
        }
        return container;
    }

    public View getView(int id) {
        return container().findViewById(id);
    }

    public void show() {
        if (container().getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container(),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.requestFocus();
            onShow();
        }
    }

    public void onShow() {
    }

    public void dismiss() {
        dismiss(true);
    }

    /** No animation in this stand-in: the layer is removed at once either way. */
    public void dismiss(boolean withAnim) {
        if (container != null && container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }
}

// Stand-in for ActionBarEx's ActionBarCommon: a title bar with a left icon, a centred title and a right text (white, on the bar's colour).
package per.goweii.actionbarex.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Reads the app attributes abc_leftIconRes, abc_titleText and abc_rightText when the app declares
 * them (looked up by name, as this stand-in has no resources of its own).
 */
public class ActionBarCommon extends RelativeLayout {
    private final ImageView leftIconView;
    private final TextView rightTextView;

    /**
     * Only three attributes are read and all text is white, whereas the library also reads others,
     * such as left text, a right icon and text colours, which this stub ignores.
     */
    public ActionBarCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        leftIconView = new ImageView(context);
        leftIconView.setPadding(pad, 0, pad, 0);
        TextView titleTextView = new TextView(context);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        rightTextView = new TextView(context);
        rightTextView.setPadding(pad, 0, pad, 0);
        add(leftIconView, ALIGN_PARENT_START);
        add(titleTextView, CENTER_IN_PARENT);
        add(rightTextView, ALIGN_PARENT_END);
        TypedArray a = attr(context, attrs, "abc_leftIconRes");
        if (a != null) {
            leftIconView.setImageResource(a.getResourceId(0, 0));
            a.recycle();
        }
        a = attr(context, attrs, "abc_titleText");
        if (a != null) {
            titleTextView.setText(a.getText(0));
            a.recycle();
        }
        a = attr(context, attrs, "abc_rightText");
        if (a != null) {
            rightTextView.setText(a.getText(0));
            a.recycle();
        }
    }

    private void add(View child, int rule) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        child.setLayoutParams(params);
        if (child instanceof TextView) {
            ((TextView) child).setGravity(Gravity.CENTER);
            ((TextView) child).setTextColor(Color.WHITE);
        }
        addView(child);
    }

    private static TypedArray attr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (a.hasValue(0)) {
            return a;
        }
        a.recycle();
        return null;
    }

    public ImageView getLeftIconView() {
        return leftIconView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setOnLeftIconClickListener(OnActionBarChildClickListener listener) {
        leftIconView.setOnClickListener(listener::onClick);
    }
}

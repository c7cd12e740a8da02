/* Stand-in for QMUI's top bar: a title in the middle, buttons added at the left and right. */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class QMUITopBarLayout extends LinearLayout {
    private final LinearLayout left;
    private final TextView title;
    private final LinearLayout right;

    public QMUITopBarLayout(Context context) {
        this(context, null);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The bar's colour is fixed here, whereas QMUI takes it from the theme.
        setBackgroundColor(Color.parseColor("#3F51B5"));
        left = new LinearLayout(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        right = new LinearLayout(context);
        addView(left, new LayoutParams(dp(48), LayoutParams.MATCH_PARENT));
        addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** Sets the title. */
    public TextView setTitle(String text) {
        title.setText(text);
        return title;
    }

    /** Sets the title from a string resource. */
    public TextView setTitle(int resId) {
        title.setText(resId);
        return title;
    }

    /** Adds the back button at the left. */
    public QMUIAlphaImageButton addLeftBackImageButton() {
        // The back button gets a newly generated id here, whereas QMUI gives it a fixed id of its
        // own, so looking it up by that id finds nothing in this stub.
        QMUIAlphaImageButton back = imageButton(android.R.drawable.ic_media_previous, View.generateViewId());
        back.setContentDescription("返回");
        left.addView(back, new LayoutParams(dp(48), LayoutParams.MATCH_PARENT));
        return back;
    }

    /** Adds an image button at the left. */
    public QMUIAlphaImageButton addLeftImageButton(int drawableId, int viewId) {
        QMUIAlphaImageButton button = imageButton(drawableId, viewId);
        left.addView(button, new LayoutParams(dp(48), LayoutParams.MATCH_PARENT));
        return button;
    }

    /** Adds an image button at the right. */
    public QMUIAlphaImageButton addRightImageButton(int drawableId, int viewId) {
        QMUIAlphaImageButton button = imageButton(drawableId, viewId);
        right.addView(button, new LayoutParams(dp(48), LayoutParams.MATCH_PARENT));
        return button;
    }

    /** Adds a text button at the right. */
    public Button addRightTextButton(String text, int viewId) {
        Button button = new Button(getContext());
        button.setId(viewId);
        button.setText(text);
        right.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return button;
    }

    private QMUIAlphaImageButton imageButton(int drawableId, int viewId) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setId(viewId);
        button.setImageResource(drawableId);
        button.setBackground(null);
        return button;
    }
}

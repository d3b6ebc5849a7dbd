package com.welvetix.toolbarlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A title bar with a left (back) button, a centred title and a right button, built in code.
 * A layout sets them with standard attributes: {@code android:text} the title,
 * {@code android:hint} the right button's text, {@code android:drawableLeft} the left button's
 * icon (a "<" shows when none is given) and {@code android:drawableRight} the right button's icon.
 */
public class TitleBar extends RelativeLayout {

    // android.R.attr.text, hint, drawableLeft, drawableRight: ascending, as obtainStyledAttributes needs
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint,
            android.R.attr.drawableLeft, android.R.attr.drawableRight};

    private final TextView leftView;
    private final TextView centerView;
    private final TextView rightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(45));
        int pad = dp(15);
        leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(pad, 0, pad, 0);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(leftView, lp);

        centerView = new TextView(context);
        centerView.setGravity(Gravity.CENTER);
        centerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerView.setSingleLine();
        centerView.setEllipsize(TextUtils.TruncateAt.END);
        centerView.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(centerView, lp);

        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setPadding(pad, 0, pad, 0);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightView, lp);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        centerView.setText(a.getText(0));
        rightView.setText(a.getText(1));
        Drawable left = a.getDrawable(2);
        if (left != null) {
            leftView.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
        } else {
            leftView.setText("<");
        }
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, a.getDrawable(3), null);
        a.recycle();
    }

    /** Unless the layout fixes its height, the bar is its minimum height, not all the room its full-height buttons would take. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }

    /** The title, a TextView. */
    public View getCenterView() {
        return centerView;
    }

    /** The right button, a TextView. */
    public View getRightView() {
        return rightView;
    }
}

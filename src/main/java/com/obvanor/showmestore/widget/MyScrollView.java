/*
 * Extends a vertical scroll view so that each scroll offset change, after the base class has
 * handled it, is passed as new and old left and top offsets to one optional listener.
 */
package com.obvanor.showmestore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll change to its MyScrollChangeListener.
 */
public class MyScrollView extends ScrollView {
    /**
     * At most one listener; setting another replaces it, and null stops the reports.
     */
    private MyScrollChangeListener myScrollChangeListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMyScrollChangeListener(MyScrollChangeListener myScrollChangeListener) {
        this.myScrollChangeListener = myScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener gets only the offsets, not this view.
        if (myScrollChangeListener != null) myScrollChangeListener.onScrollChange(l, t, oldl, oldt);
    }

    public interface MyScrollChangeListener {
        void onScrollChange(int l, int t, int oldl, int oldt);
    }
}

/*
 * Extends a horizontal scroll view so that each scroll offset change, after the base class has
 * handled it, is passed with this view to one optional listener, so one listener can tell several
 * such views apart.
 */
package com.obvanor.showmestore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that reports every scroll change to its ScrollViewListener.
 */
public class HVScrollView extends HorizontalScrollView {
    /**
     * At most one listener; setting another replaces it, and null stops the reports.
     */
    private ScrollViewListener scrollViewListener;

    public HVScrollView(Context context) {
        super(context);
    }

    public HVScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HVScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
    }

    public interface ScrollViewListener {
        void onScrollChanged(HVScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}

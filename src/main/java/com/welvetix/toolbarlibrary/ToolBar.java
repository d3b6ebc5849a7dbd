package com.welvetix.toolbarlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A bar whose centre content is the view a layout places inside it (its first child).
 */
public class ToolBar extends FrameLayout {

    public ToolBar(Context context) {
        super(context);
    }

    public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The content the layout put in the bar. */
    public View getCenterView() {
        return getChildAt(0);
    }
}

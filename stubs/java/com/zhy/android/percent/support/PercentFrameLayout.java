/* Stand-in for zhy's percent-support-extends PercentFrameLayout (com.zhy.android.percent.support), which no registry serves: only the members this app calls. */
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain FrameLayout: it reads no percent sizes, so layouts give its children ordinary sizes. */
public class PercentFrameLayout extends FrameLayout {
    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

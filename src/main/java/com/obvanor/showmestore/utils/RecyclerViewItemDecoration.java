/*
 * Draws grid lines for a RecyclerView. getItemOffsets reserves a band of the given width on each
 * item's right and bottom, and onDraw paints those bands in the colour fixed in the constructor.
 */
package com.obvanor.showmestore.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines: every item gets a line of the given width (px) and colour on its right and bottom.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private final int width;
    private final Paint paint = new Paint();

    public RecyclerViewItemDecoration(Context context, int width, int colorRes) {
        this.width = width;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left and top stay 0, so the first column and first row get no line on their outer edge.
        outRect.set(0, 0, width, width);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Also runs width past the bottom, so the corner where the right and bottom bands meet
            // is filled.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom() + width, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + width, paint);
        }
    }
}

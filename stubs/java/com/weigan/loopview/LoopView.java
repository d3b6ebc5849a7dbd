/* Stand-in for LoopView (com.weigan.loopview), which no registry serves: only the members this app calls. */
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: draws the selected item in the middle between dividers with its neighbours above
 * and below. A vertical swipe moves the selection by whole items and reports the new index to the
 * listener, as setCurrentPosition does.
 */
public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private int selectedItem;
    private boolean loop = true;
    private int centerTextColor = Color.BLACK, outerTextColor = Color.GRAY, dividerColor = Color.LTGRAY;
    private OnItemSelectedListener listener;
    private float downY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
        invalidate();
    }

    public void setOuterTextColor(int color) {
        outerTextColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    /** Stops the wheel at its first and last items instead of wrapping around. */
    public void setNotLoop() {
        loop = false;
    }

    /** Replaces the items; the selected index is kept as it was. */
    public void setItems(List<String> items) {
        this.items = items;
        invalidate();
    }

    /** Sets the selection without telling the listener. */
    public void setInitPosition(int position) {
        selectedItem = position;
        invalidate();
    }

    /** Moves the selection as a scroll would and reports it to the listener. */
    public void setCurrentPosition(int position) {
        selectedItem = position;
        invalidate();
        if (listener != null) listener.onItemSelected(position);
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int itemHeight() {
        return (int) (paint.getFontSpacing() * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = itemHeight(), n = items.size();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, paint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, paint);
        if (n == 0) return;
        int selected = Math.min(selectedItem, n - 1);
        for (int k = -VISIBLE_ITEMS / 2; k <= VISIBLE_ITEMS / 2; k++) {
            int index = selected + k;
            if (loop) index = ((index % n) + n) % n;
            else if (index < 0 || index >= n) continue;
            String text = items.get(index);
            paint.setColor(k == 0 ? centerTextColor : outerTextColor);
            float y = centerY + k * h - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int n = items.size();
                int steps = Math.round((downY - event.getY()) / itemHeight());
                if (n == 0 || steps == 0) return true;
                int index = Math.min(selectedItem, n - 1) + steps;
                index = loop ? ((index % n) + n) % n : Math.max(0, Math.min(n - 1, index));
                if (index != selectedItem) setCurrentPosition(index);
                return true;
        }
        return super.onTouchEvent(event);
    }
}

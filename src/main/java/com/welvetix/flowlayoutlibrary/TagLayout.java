/*
 * Arranges the adapter's tag views left to right, starting a new row when the next tag would pass
 * the inner width. refresh rebuilds every child from the adapter; each tag's click runs toggle,
 * then the item listener. showSelected copies the selected set onto the children, matching child
 * index to adapter position. onMeasure and onLayout share one wrap rule, so the rows measured are
 * the rows placed.
 */
package com.welvetix.flowlayoutlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Lays its tags out in rows, wrapping to a new row when one is full. Up to setSelectMax tags can
 * be selected (shown with the selected state): a tap toggles a tag (with a maximum of one it
 * moves the selection), then the item listener is told. With the default maximum of 0 taps
 * select nothing.
 */
public class TagLayout extends ViewGroup {

    public interface onItemListener {
        void onClick(int position, View view, Object data);
    }

    private TagAdapter<?> adapter;
    private onItemListener itemListener;
    private int selectMax;
    /**
     * Adapter positions of the selected tags; they equal child indexes because refresh adds one
     * child per item, in order.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagLayout(Context context) {
        super(context);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        // The back-reference lets TagAdapter.setData call refresh on this layout.
        adapter.tagLayout = this;
        refresh();
    }

    public void setOnItemListener(onItemListener listener) {
        this.itemListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /** Selects the tag at this position (the only one when the maximum is 1). */
    public void selectIndex(int position) {
        // With a maximum of 1 the earlier choice is dropped; otherwise the position joins the
        // current selection.
        if (selectMax == 1) {
            selected.clear();
        }
        selected.add(position);
        showSelected();
    }

    void refresh() {
        removeAllViews();
        // Old positions would point at the new data's items, so the selection starts empty after
        // each rebuild.
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View view = adapter.getView(this, i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling first means the listener already sees the tag's new selected state.
                    toggle(position);
                    if (itemListener != null) {
                        itemListener.onClick(position, view, adapter.getItem(position));
                    }
                }
            });
            addView(view);
        }
    }

    private void toggle(int position) {
        if (selectMax <= 0) {
            return;
        }
        if (selected.contains(position)) {
            selected.remove(position);
        } else if (selectMax == 1) {
            selected.clear();
            selected.add(position);
        } else if (selected.size() < selectMax) {
            selected.add(position);
        }
        showSelected();
    }

    private void showSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected.contains(i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Without a width limit every tag stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test puts a tag wider than the row on a row of its own, with no
            // empty row before it. Example: inner width 300 and tags 120, 120, 100 give rows of
            // 240 and 100, so width 240 and the two row heights added.
            if (lineWidth + w > maxWidth && lineWidth > 0) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Padding is added after the rows are summed; resolveSize then fits the wanted size to the
        // parent's spec.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Coordinates are relative to this view, so the right limit is its width minus right
        // padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as onMeasure, so tags land on the rows that were measured.
            if (x + w > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * Measuring and layout cast every child's params to MarginLayoutParams, so each way of making
     * params yields that type.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}

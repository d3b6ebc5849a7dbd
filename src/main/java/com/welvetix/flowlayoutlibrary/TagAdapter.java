package com.welvetix.flowlayoutlibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Makes the tags of a TagLayout: each from the item layout, bound by onBindTextView. setData
 * rebuilds the TagLayout it is set on.
 */
public abstract class TagAdapter<T> {

    private final Context context;
    private final int layoutId;
    private List<T> data;
    TagLayout tagLayout;

    public TagAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    /** Binds the item to its tag view and returns the tag's TextView. */
    public abstract TextView onBindTextView(View view, int position, T data);

    public void setData(List<T> data) {
        this.data = data;
        if (tagLayout != null) {
            tagLayout.refresh();
        }
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    View getView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        onBindTextView(view, position, data.get(position));
        return view;
    }
}

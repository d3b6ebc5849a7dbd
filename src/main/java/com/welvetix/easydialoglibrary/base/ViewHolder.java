/*
 * Wraps one content view and hands out its children by id, remembering each view it finds so
 * repeated lookups skip the tree search; setTextViewText returns the holder so calls chain.
 */
package com.welvetix.easydialoglibrary.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Looks up (and caches) the views of a dialog's content for IDFragmentConvertView.
 */
public class ViewHolder {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    /** The dialog's root view. */
    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // On a miss findViewById runs and its result is stored; a null result reads back as null,
        // so that id is searched again.
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public TextView getTextView(int id) {
        return findView(id);
    }

    public ViewHolder setTextViewText(int id, CharSequence text) {
        getTextView(id).setText(text);
        return this;
    }
}

/* Stand-in for zhy FlowLayout (com.zhy.view.flowlayout), which no registry serves: only the members this app calls. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Makes the tag views of a TagFlowLayout from a list of data. */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** The view shown for the tag at position. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Makes the layout showing this adapter build its tags again. */
    public void notifyDataChanged() {
        if (onDataChanged != null) onDataChanged.run();
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}

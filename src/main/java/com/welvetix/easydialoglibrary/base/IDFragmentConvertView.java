package com.welvetix.easydialoglibrary.base;

import android.support.v4.app.DialogFragment;

/**
 * Callback that fills a dialog's views through its ViewHolder, with the owning DialogFragment
 * passed in alongside.
 */
public interface IDFragmentConvertView {

    /**
     * 绑定View
     *
     * @param holder     holder
     * @param dialogFragment fragment
     */
    void convertView(ViewHolder holder, DialogFragment dialogFragment);
}

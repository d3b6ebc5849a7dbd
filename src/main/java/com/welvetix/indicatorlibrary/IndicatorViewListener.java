package com.welvetix.indicatorlibrary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the views of an indicator: createView builds one, getPointView returns its cursor part
 * for animation, and setCustomView sets its text per position.
 */
public interface IndicatorViewListener {

    /**
     * 创建view
     *
     * @param context 上下文
     * @param group   group
     * @return view
     */
    View createView(Context context, ViewGroup group);

    /**
     * 获取到游标view，可以进行拓展动画
     *
     * @param view view
     * @return view
     */
    View getPointView(View view);

    /**
     * 请设置自定义文本
     *
     * @param view  view
     * @param text  text
     * @param position position
     */
    void setCustomView(View view, String text, int position);
}

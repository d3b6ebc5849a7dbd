package com.welvetix.bottombarlibrary;

import android.view.View;

/**
 * 底部bar绑定数据接口
 */
public interface OnBindBarDateListener {

    /**
     * 绑定bar数据
     *
     * @param pos    角标
     * @param barTab 数据
     */
    void onBindBarView(View view, int pos, IBarTab barTab);
}

package com.welvetix.bottombarlibrary;

/**
 * 底部Bar点击事件
 */
public interface IonTabClickListener {

    /**
     * 点击事件回调
     *
     * @param pos   选择项
     * @param title 标签
     */
    void onClick(int pos, String title);
}

package com.welvetix.bottombarlibrary;

/**
 * tap选择改变监听
 */
public interface IonTabChangeListener {

    /**
     * tap选择改变监听回调
     *
     * @param pos   选择项
     * @param title 标签
     */
    void onTabChanged(int pos, String title);
}

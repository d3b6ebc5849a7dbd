/*
 * Describes one bottom-bar tab: its icon and title for display, plus a class and a Bundle set and
 * read through accessors.
 */
package com.welvetix.bottombarlibrary;

import android.os.Bundle;

/**
 * 底部Bar接口
 */
public interface IBarTab {
    void setImg(Object ico);

    void setTitle(String title);

    Object getImg();

    String getTitle();

    Class<?> getCls();

    Bundle getBundle();

    void setCls(Class<?> cls);

    void setBundle(Bundle bundle);
}

package com.obvanor.showmestore.widget;

import android.os.Bundle;

import com.welvetix.bottombarlibrary.IBarTab;

/**
 * A bottom-bar tab: title, image (a drawable id), the fragment class it shows, its bundle, and the
 * count shown on its badge.
 */
public class MyBarTab implements IBarTab {
    private Object img;
    private String title;
    private Class<?> cls;
    private Bundle bundle;
    private int num;

    @Override
    public void setImg(Object ico) {
        img = ico;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public Object getImg() {
        return img;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Class<?> getCls() {
        return cls;
    }

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void setCls(Class<?> cls) {
        this.cls = cls;
    }

    @Override
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}

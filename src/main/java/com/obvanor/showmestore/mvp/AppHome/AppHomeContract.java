/*
 * Declares the home-index exchange: the presenter asks for the front index, and the view receives
 * a list of IndexData entries.
 */
package com.obvanor.showmestore.mvp.AppHome;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.data.IndexData;

import java.util.ArrayList;

public interface AppHomeContract {
    interface presenter {
        void frontIndex();
    }

    interface view extends IMvpView {

        void frontIndexSuccess(ArrayList<IndexData> data);
    }
}

/*
 * Declares the area lookup: the presenter requests areas for an integer id, and the view receives
 * a list of AreaResponse.DataBean entries.
 */
package com.obvanor.showmestore.mvp.Area;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.response.AreaResponse;

import java.util.List;

public interface AreaContract {
    interface presenter {
        void area(int id);
    }

    interface view extends IMvpView {

        void areaSuccess(List<AreaResponse.DataBean> dataBeans);
    }
}

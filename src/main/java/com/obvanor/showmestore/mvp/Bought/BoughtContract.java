/*
 * Declares the paged bought-items list: the presenter asks for one page of a given size, and the
 * view receives that page's PageBean.
 */
package com.obvanor.showmestore.mvp.Bought;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.response.ProductListResponse;

public interface BoughtContract {
    interface presenter {
        void boughtList(int page, int pageSize);
    }

    interface view extends IMvpView {

        void boughtListSuccess(ProductListResponse.DataBean.PageBean pageBean);
    }
}

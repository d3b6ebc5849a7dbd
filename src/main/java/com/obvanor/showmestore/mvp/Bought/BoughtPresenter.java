/*
 * Forwards bought-list requests to BoughtModel while attached, with overloads that fill in
 * defaults.
 */
package com.obvanor.showmestore.mvp.Bought;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public class BoughtPresenter extends BasePresenter<BoughtContract.view, BoughtModel> implements BoughtContract.presenter {
    @Override
    public void boughtList(int page, int pageSize) {
        if (isAttached()) {
            getModel().boughtList(page, pageSize);
        }
    }

    /**
     * Shorthand for the first page: boughtList() becomes boughtList(1), then boughtList(1, 50).
     */
    public void boughtList() {
        boughtList(1);
    }

    /**
     * Fixes the page size at 50 for any requested page.
     */
    public void boughtList(int page) {
        boughtList(page, 50);
    }
}

package com.obvanor.showmestore.mvp.Version;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.response.VersionCheckResponse;

/**
 * Pairs each view callback with the presenter request that triggers it.
 */
public interface VersionContract {
    public interface view extends IMvpView{
        void versionCheckSuccess(VersionCheckResponse.DataBean dataBean);
    }

    public interface presenter{
        void versionCheck();
    }
}

/*
 * Declares the version-check contract: the presenter side starts the check, and the view side
 * receives the resulting version data.
 */
package com.obvanor.showmestore.mvp.Version;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.data.CheckVersionData;

public interface VersionContract {
    public interface view extends IMvpView{
        void versionCheckSuccess(CheckVersionData dataBean);
    }

    public interface presenter{
        void versionCheck();
    }
}

/*
 * Declares two file requests, each keyed by an int type, and their success callbacks. Only the
 * token callback carries data to the view.
 */
package com.obvanor.showmestore.mvp.File;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.response.FileTokenResponse;

public interface FileContract {
    public interface presenter {
        public void filePolicy(int type);
        public void fileToken(int type);
    }

    public interface view extends IMvpView {
        public void filePolicySuccess();
        public void fileTokenSuccess(FileTokenResponse.DataBean data);
    }
}

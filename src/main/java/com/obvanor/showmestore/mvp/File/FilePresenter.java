/*
 * Gates the file requests on view attachment before delegating to FileModel. It adds no-argument
 * forms that fix the type at 5.
 */
package com.obvanor.showmestore.mvp.File;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public class FilePresenter extends BasePresenter<FileContract.view, FileModel> implements FileContract.presenter {

    @Override
    public void filePolicy(int type) {
        if(isAttached())
            getModel().filePolicy(type);
    }

    /**
     * Routes through filePolicy(int), so the attachment check still applies.
     */
    public void filePolicy() {
        filePolicy(5);
    }

    @Override
    public void fileToken(int type) {
        if(isAttached())
            getModel().fileToken(type);
    }

    /**
     * Same as fileToken(5), and also subject to the attachment check.
     */
    public void fileToken() {
        fileToken(5);
    }
}

/*
 * Extends BaseResponse with one CheckVersionData payload carrying the summary, needForce, release
 * and apk fields.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.CheckVersionData;

public class CheckVersionResponse extends BaseResponse {


    private CheckVersionData data;

    public CheckVersionData getData() {
        return data;
    }

    public void setData(CheckVersionData data) {
        this.data = data;
    }
}

/*
 * Sends a web page's request to ShowMiNetManager as GET or POST, and turns any exception thrown
 * while starting it into a failure callback.
 */
package com.obvanor.showmestore.web;

import com.welvetix.mvpannotationlibrary.utils.MvpLog;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;

import java.util.Map;

public class WebHttpUtils {
    private static final String TAG = "WebHttpUtils";
    public static final String GET = "GET";

    public static void httpLink(String type, String url, Map<String, String> parameterMap, ShowMiNetManager.OnLinkListener<BaseResponse> listener) {

        try {
            // The match ignores case, so "get" is sent as GET and any other type, such as "put",
            // goes as POST; a null type throws here and ends in onFail.
            if(GET.equals(type.toUpperCase())){
                ShowMiNetManager.universalGet(url, parameterMap,null, listener);
            }else
                ShowMiNetManager.universalPost(url, parameterMap,null, listener);
        }catch (Exception e){
            MvpLog.e(TAG,e);
            listener.onFail("web访问出错了");
        }
    }

}

/*
 * Exposes call, get and uploadApp to page JavaScript through Android's JavascriptInterface bridge.
 * Each method forwards its argument to JavascriptListener, tagged with the method's name. call and
 * get return the listener's answer to the page.
 */
package com.obvanor.showmestore.web;

import android.webkit.JavascriptInterface;

public class WebJavascriptInterface {
    private JavascriptListener javascriptListener;

    public WebJavascriptInterface(JavascriptListener javascriptListener) {
        this.javascriptListener = javascriptListener;
    }

    @JavascriptInterface
    public String call(String num){
        return javascriptListener.callback("call",num);
    }

    @JavascriptInterface
    public String get(String query){
        return javascriptListener.callback("get",query);
    }

    @JavascriptInterface
    public void uploadApp(String msg){javascriptListener.callback("uploadApp",msg);}

    public interface JavascriptListener{
        String callback(String method,String params);
    }

}

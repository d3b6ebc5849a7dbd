/*
 * Lets a web page ask the app to call a server endpoint through a JS bridge module named "gumi".
 * requestApiData turns the page's "data" map into request parameters, builds the full address, and
 * hands the call to WebHttpUtils along with callbacks kept for that request. Each outcome goes
 * back to the page through its "success" callback. The hosting screen, through webListener,
 * receives the right-button title and link and any failure text.
 */
package com.obvanor.showmestore.web;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;
import com.welvetix.mvpannotationlibrary.utils.MvpLog;
import com.google.gson.Gson;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;
import com.obvanor.showmestore.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GumiModule extends JsModule {

    /**
     * Appended to the end of every request address, so it is a fixed suffix shared by all calls
     * from this module.
     */
    private String firstString = "";
    private webListener listener;

    public GumiModule(String firstString, webListener listener) {
        this.listener = listener;
        this.firstString = firstString;
    }

    @Override
    public String getModuleName() {
        return "gumi";
    }

    /**
     * @apiName 请求web接口数据
     * @required {string} url -接口地址(接口路径或者一些参数，之前的域名无须传)
     * @required {string} type -  'GET','POST'
     * @param {object} params -js端传递过来的所有参数
     * @callback {json} -接口拿到的数据
     */
    @JSBridgeMethod
    public void requestApiData(JBMap dataMap) {
        // Inside "data", the keys "url", "type", "btntitle" and "btnurl" steer the request and are
        // removed below; every other key is sent as a string parameter. When "data" is empty,
        // nothing is sent and no callback ever runs.
        JBMap data = dataMap.getJBMap("data");
        Map<String, String> parameterMap = new HashMap<>();
        if (data.isEmpty()) {
        } else {
            for (String key : data.keySet()) {
                parameterMap.put(key, data.getString(key));
            }
            parameterMap.remove("url");
            parameterMap.remove("type");
            parameterMap.remove("btntitle");
            parameterMap.remove("btnurl");
            SharedPreferencesUtil.getString("baseurl");
            String baseURL = StringUtils.delStrLast(Constants.BASE_URL);
            // The address is the value of StringUtils.delStrLast on the base URL, then the page's
            // path, then firstString, so the page passes only the path part.
            String url = baseURL + data.getString("url") + firstString;

            String type = data.getString("type");
            String title = data.getString("btntitle");
            String btnurl = data.getString("btnurl");
            if(title==null){
                title = "";
            }
            // The screen is told about the right button before the request starts, however the
            // request later ends.
            listener.rightOnclick(title,btnurl);
            // Each request keeps its own callbacks, so its reply reaches the page call that made it.
            final JBCallback success = dataMap.getCallback("success");
            WebHttpUtils.httpLink(type,url,parameterMap,new ShowMiNetManager.OnLinkListener<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse result) {
                    GumiModule.this.onSuccess(result, success);
                }

                @Override
                public void onFail(String msg) {
                    GumiModule.this.onFail(msg, success);
                }

                @Override
                public void onError(Throwable e) {
                    GumiModule.this.onError(e, success);
                }
            });

        }
    }

    /**
     * The page receives the string stored under "SAVE_WEB_JSON" in shared preferences, not the
     * result argument, so it sees whatever was last saved under that key.
     */
    private void onSuccess(BaseResponse result, JBCallback callback) {
        String saveJson = SharedPreferencesUtil.getString("SAVE_WEB_JSON");
        MvpLog.d("gumimoduleSuccess:"+saveJson);
        callback.apply(saveJson);
    }

    /**
     * Parses the same stored reply to give its msg to the screen, then forwards the raw string
     * through the page's success callback.
     */
    private void onFail(String msg, JBCallback callback) {
        String saveJson = SharedPreferencesUtil.getString("SAVE_WEB_JSON");
        MvpLog.d("gumimoduleFailer:"+saveJson);
        Gson gson = new Gson();
        BaseResponse baseResponse = gson.fromJson(saveJson,BaseResponse.class);
        listener.failMsg(baseResponse.getMsg());
        callback.apply(saveJson);
    }

    /**
     * Transport errors reach the page as a JSON object with code 1 and msg set to the throwable,
     * while the screen gets a fixed network-error text.
     */
    private void onError(Throwable e, JBCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code",1);
            jsonObject.put("msg",e);
            listener.failMsg("网络错误！");
            callback.apply(jsonObject);
        } catch (JSONException e1) {
        }
    }


    public interface webListener{

        void failMsg(String msg);
        void rightOnclick(String title,String url);

    }

}

/*
 * Wraps the store app's server endpoints in static methods that each take request arguments, an
 * MVP view and an OnLinkListener. A typical method turns the view's progress indicator on, gets an
 * ISMUrl proxy from create(), and hands the resulting observable to
 * RetrofitManager.linkOnMainThread together with the consumers built by next and error. next
 * routes a delivered response by its code: code 0 is cached through saveJson and then passed to
 * onSuccess, code 20001 while logged in clears the login flag and broadcasts a logout, and
 * anything else becomes onFail. error reports network failures to both the view and the listener.
 * The payment and universal GET/POST methods instead read the raw body, store it under a
 * SharedPreferences key and parse it as a plain BaseResponse before the same consumers run.
 */
package com.obvanor.showmestore.net;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.welvetix.mvpannotationlibrary.utils.MvpLog;
import com.welvetix.orrnetlibrary.RetrofitManager;
import com.google.gson.Gson;
import com.obvanor.showmestore.net.response.AccountListResponse;
import com.obvanor.showmestore.net.response.AdSplashResponse;
import com.obvanor.showmestore.net.response.AreaResponse;
import com.obvanor.showmestore.net.response.BalanceResponse;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.net.response.CarInfoResponse;
import com.obvanor.showmestore.net.response.CartListResponse;
import com.obvanor.showmestore.net.response.CategoryAllResponse;
import com.obvanor.showmestore.net.response.CategoryResponse;
import com.obvanor.showmestore.net.response.CollectionProductRespon;
import com.obvanor.showmestore.net.response.CouponCodeListResponse;
import com.obvanor.showmestore.net.response.CouponCodeResponse;
import com.obvanor.showmestore.net.response.FileTokenResponse;
import com.obvanor.showmestore.net.response.HotSearchResponse;
import com.obvanor.showmestore.net.response.IndexResponse;
import com.obvanor.showmestore.net.response.LoginResponse;
import com.obvanor.showmestore.net.response.LogsResponse;
import com.obvanor.showmestore.net.response.MemberGetInfoResponse;
import com.obvanor.showmestore.net.response.MemberIndexResponse;
import com.obvanor.showmestore.net.response.MemberListResponse;
import com.obvanor.showmestore.net.response.OrderCalculateResponse;
import com.obvanor.showmestore.net.response.OrderCheckPendingPaymentResponse;
import com.obvanor.showmestore.net.response.OrderCheckoutResponse;
import com.obvanor.showmestore.net.response.OrderCreateResponse;
import com.obvanor.showmestore.net.response.OrderListResponse;
import com.obvanor.showmestore.net.response.OrderPaymentPluginsResponse;
import com.obvanor.showmestore.net.response.OrderReturnsListResponse;
import com.obvanor.showmestore.net.response.OrderReturnsSaveResponse;
import com.obvanor.showmestore.net.response.OrderReturnsViewResponse;
import com.obvanor.showmestore.net.response.OrderViewResponse;
import com.obvanor.showmestore.net.response.PointLogListResponse;
import com.obvanor.showmestore.net.response.ProductDetailResponse;
import com.obvanor.showmestore.net.response.ProductListResponse;
import com.obvanor.showmestore.net.response.ProductTagResponse;
import com.obvanor.showmestore.net.response.ReceiverListResponse;
import com.obvanor.showmestore.net.response.RechargeLogsResponse;
import com.obvanor.showmestore.net.response.RechargeResponse;
import com.obvanor.showmestore.net.response.RegisterCheckCodeResponse;
import com.obvanor.showmestore.net.response.CheckVersionResponse;
import com.obvanor.showmestore.net.response.WarehouseCitiesResponse;
import com.obvanor.showmestore.net.response.WarehousesResponse;
import com.obvanor.showmestore.net.vo.BranchVO;
import com.obvanor.showmestore.net.vo.ForgetVO;
import com.obvanor.showmestore.net.vo.LoginVO;
import com.obvanor.showmestore.net.vo.OrderReturnsVO;
import com.obvanor.showmestore.net.vo.ReceiverVO;
import com.obvanor.showmestore.net.vo.SetPasswordVO;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.RxBusUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 对于服务器功能的统一切面处理
 */
public class ShowMiNetManager {

   /**
    * Builds the Retrofit proxy for ISMUrl against Constants.BASE_URL. Each request method calls it
    * once per request, so each request uses whatever Constants.BASE_URL holds at the moment it is
    * made.
    */
   private static ISMUrl create() {
       SharedPreferencesUtil.getString("baseurl");
       return RetrofitManager.create(Constants.BASE_URL,ISMUrl.class);
   }

    /**
     * Builds the success consumer shared by the request methods. R is bound to BaseResponse
     * because the routing reads only getCode and getMsg, while the listener still receives the
     * concrete response type its endpoint declares. Every access to view inside is null-guarded,
     * so a null view is accepted here; only the callers that call showProgressUI(true) themselves
     * require a non-null view.
     */
    private static <R extends BaseResponse> Consumer<R> next(final IMvpView view , final OnLinkListener<R> linkListener) {
       return new Consumer<R>() {
           @Override
           public void accept(R result) throws Exception {
               // Progress is hidden before any branch is chosen, so it is cleared whether the
               // response succeeds, fails or is null.
               if (view != null) {
                   view.showProgressUI(false);
               }
               // A null result stops here after progress is hidden, and none of the listener's
               // three callbacks runs for it.
               if (result != null) {
                   // Code 0 is the only success code. For example, a CartListResponse with code 0
                   // is first serialised into SAVE_JSON_CART, which also fires the cart and class
                   // count events in saveJson, and only then reaches onSuccess.
                   if (result.getCode() == 0) {
                       //界面加载没有问题了   需要保存下来
                       saveJson(result);
                       // saveJson runs before onSuccess, so a listener that reads the
                       // SharedPreferences cache inside its callback finds this response's JSON
                       // already stored.
                       linkListener.onSuccess(result);
                   } else if (result.getCode() == 20001 && Constants.IS_LOGIN) {
                       //当前登录已经过期
                       MvpLog.e(result.getClass().getSimpleName() + "访问结果 用户登录过期");
                       // Clearing the flag makes this branch fire at most once until something
                       // sets IS_LOGIN back to true. If two requests both return 20001, the first
                       // one broadcasts the logout. The second finds IS_LOGIN false, falls to the
                       // generic else branch and shows the server's own message instead.
                       Constants.IS_LOGIN = false;
                       // The logout is announced through RxBusUtils, with the anonymous Consumer's
                       // class passed as the sender.
                       RxBusUtils.loginOrout(this.getClass());
                       if (view != null) {
                           // The view gets this fixed expiry text while the listener below
                           // receives the server's msg, so the two can show different wording for
                           // the same response.
                           view.fail("用户在别处登录或验证过期");
                       }
                       linkListener.onFail(result.getMsg());
                   } else {
                       // Any other non-zero code ends here, including 20001 once IS_LOGIN is
                       // already false. The server's msg goes to both the view and the listener.
                       if (view != null) {
                           MvpLog.e(view.getClass().getSimpleName() + result.getMsg());
                           view.fail(result.getMsg());
                       }
                       linkListener.onFail(result.getMsg());
                   }
               }
           }
       };
    }

    /*
     *错误的消息
     */
    private static Consumer<Throwable> error(final IMvpView view, final OnLinkListener linkListener) {
        // Builds the failure consumer. The listener is taken as a raw OnLinkListener, so it fits
        // any response type. In paymentPay, paymentRecharge and the universal methods, an
        // exception thrown by the map step, such as a body read or a Gson parse failure, also
        // arrives here through RxJava's error path.
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Guarded like next, so a null view is allowed. The message shown is fixed and
                // does not depend on the kind of throwable.
                if (view != null) {
                    view.showProgressUI(false);
                    view.fail("网络连接失败！");
                }
                MvpLog.e("Manager报错", throwable);
                // One failure produces two listener callbacks in this order: onFail with the fixed
                // text, then onError with the throwable. An implementation that reacts in both
                // must not repeat the same work.
                linkListener.onFail("网络连接失败！");
                linkListener.onError(throwable);
            }
        };
    }

    /**
     * 缓存Json
     */
    private static <R extends BaseResponse> void saveJson(R model) {
        // A fresh Gson re-serialises the parsed object before the type checks. The stored text is
        // therefore what Gson produces from the model's fields, not the raw server body.
        Gson gson = new Gson();
        String stringJson = gson.toJson(model);
        // These are separate ifs, not an else-if chain, so an object matching several checks would
        // be written under each matching key. An object that is exactly BaseResponse, as built by
        // the payment and universal methods, matches none of them and writes nothing here.
        if (model instanceof IndexResponse) {
            //首页
            MvpLog.d("保存首页列表");
            SharedPreferencesUtil.setString("SAVE_JSON_HOME", stringJson);
        }
        // Both category response types share one key, so whichever of the two last succeeded
        // overwrites the other.
        if (model instanceof CategoryAllResponse || model instanceof CategoryResponse) {
            //分类
            MvpLog.d("保存分类列表");
            SharedPreferencesUtil.setString("SAVE_JSON_CATEGORY", stringJson);
        }
        if (model instanceof CartListResponse) {
            //shopCar
            MvpLog.d("保存购物车");
            SharedPreferencesUtil.setString("SAVE_JSON_CART", stringJson);
            // Both count events are posted only after the cart JSON has been handed to
            // SharedPreferencesUtil, in that order.
            RxBusUtils.updataCartNum(ShowMiNetManager.class);
            RxBusUtils.updataClassNum(ShowMiNetManager.class);
        }
        if (model instanceof OrderCheckoutResponse) {
            //购物车结算
            MvpLog.d("保存购物车结算");
            // The checkout result is stored under CAR_USABLE_COUPONS rather than a SAVE_JSON_ key,
            // so code reading the checkout cache must use that exact name.
            SharedPreferencesUtil.setString("CAR_USABLE_COUPONS", stringJson);
        }
        if (model instanceof CollectionProductRespon) {
            //收藏
            MvpLog.d("保存收藏列表");
            SharedPreferencesUtil.setString("SAVE_JSON_COLLECTION", stringJson);
            // As in the cart branch, the collection event is posted after the list has been
            // stored.
            RxBusUtils.updataCollection(ShowMiNetManager.class);
        }
    }
   //首页和公用数据区域
    
    //分公司列表
    public static void accountMemberList(IMvpView view ,final OnLinkListener<MemberListResponse> linkListener) {
        // This call dereferences view before anything else, as do most request methods here, so
        // view must not be null even though next and error tolerate null.
        view.showProgressUI(true);
        // The proxy call only builds the observable. linkOnMainThread attaches next and error, and
        // those consumers hide the progress turned on above once a response or a failure arrives.
        RetrofitManager.linkOnMainThread(create().accountMemberList(),
                next(view,linkListener),error(view, linkListener));
    }

    //分公司信息 编辑保存
    public static void accountMemberSave(BranchVO branchVO,IMvpView view ,final OnLinkListener<BaseResponse> linkListener){
        view.showProgressUI(true);
        // The BranchVO is handed to the ISMUrl method as the caller built it. This wrapper neither
        // validates nor copies it.
        RetrofitManager.linkOnMainThread(create().accountMemberSave(branchVO),
                next(view,linkListener),error(view, linkListener));
    }

    //获取需要编辑的分公司信息
    public static void accountMemberSelect(String id,IMvpView view ,final OnLinkListener<BaseResponse> linkListener){
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().accountMemberSelect(id),
                next(view,linkListener),error(view, linkListener));
    }

    // 缓存类数据 首页数据
    public static void frontIndex(IMvpView view,final OnLinkListener<IndexResponse> linkListener) {
        view.showProgressUI(true);
        // On code 0, saveJson keeps this home response under SAVE_JSON_HOME. Each later success
        // replaces the previous entry.
        RetrofitManager.linkOnMainThread(create().frontIndex(),
                next(view,linkListener),error(view, linkListener));
    }

    // 地区编号 - 城市仓库
    public static void warehouseCities(IMvpView view,final OnLinkListener<WarehouseCitiesResponse> linkListener) {
        view.showProgressUI(true);
        // No cache is read before the request, so every call goes to the endpoint.
        RetrofitManager.linkOnMainThread(create().warehouseCities(),
                next(view,linkListener),error(view, linkListener));
    }
    //地区编号 - 仓库
    public static void warehouseWarehouses(int id, IMvpView view,final OnLinkListener<WarehousesResponse> linkListener) {
        view.showProgressUI(true);
        // The id is forwarded without any range or existence check.
        RetrofitManager.linkOnMainThread(create().warehouseWarehouses(id),
                next(view,linkListener),error(view, linkListener));
    }
    //通过地区编号获取所有子地区 -获取城市 地址
    public static void area(int id, final IMvpView view,final OnLinkListener<AreaResponse> linkListener) {
        view.showProgressUI(true);
        // The view is only passed on to next and error after this line, so making it final changes
        // nothing here.
        RetrofitManager.linkOnMainThread(create().area(id),
                next(view,linkListener),error(view, linkListener));
    }
     //闪屏广告
     public static void splash(final IMvpView view,final OnLinkListener<AdSplashResponse> linkListener) {
         // This method never turns progress on, so view may be null. With a non-null view, next or
         // error still call showProgressUI(false), which hides an indicator this method never
         // showed.
         RetrofitManager.linkOnMainThread(create().splash(), next(view, linkListener), error(view, linkListener));
     }
    //用户未登录下忘记密码 重置密码
    public static void forgetReset(ForgetVO forgetPwdVO, IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        // The ForgetVO is passed through as built by the caller, and the result is only a
        // BaseResponse code and msg.
        RetrofitManager.linkOnMainThread(create().forgetReset(forgetPwdVO), next(view, linkListener), error(view, linkListener));
    }
    //用户未登录下忘记密码 获取验证码
    public static void forgetSendCode(String mobile, IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().forgetSendCode(mobile), next(view, linkListener), error(view, linkListener));
    }
    //注册 校验验证码
    public static void registerCheckCode(String mobile, String captcha, IMvpView view, final OnLinkListener<RegisterCheckCodeResponse> linkListener) {
        view.showProgressUI(true);
        // The result arrives typed as RegisterCheckCodeResponse. A non-zero code reaches onFail
        // with the server's msg like any other request.
        RetrofitManager.linkOnMainThread(create().registerCheckCode(mobile,captcha), next(view, linkListener), error(view, linkListener));
    }
    //注册检查手机号是否被占用
    public static void registerCheckMobile(String mobile, IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().registerCheckMobile(mobile), next(view, linkListener), error(view, linkListener));
    }

    //注册获取验证码
    public static void registerSendCode(String mobile, IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().registerSendCode(mobile), next(view, linkListener), error(view, linkListener));
    }

    //通过token临时令牌 设置密码
    public static void registerSetPassword(String token, String pwd, IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        // The token and password are packed into a SetPasswordVO here, so callers pass plain
        // strings. The object is built after the progress indicator is already showing.
        SetPasswordVO setPasswordVO = new SetPasswordVO(token,pwd);
        RetrofitManager.linkOnMainThread(create().registerSetPassword(setPasswordVO), next(view, linkListener), error(view, linkListener));
    }

    //版本检查
    public static void versionCheck(IMvpView view,final OnLinkListener<CheckVersionResponse> linkListener) {
        // No progress is shown and the view is reached only through next and error, so a null view
        // is accepted.
        RetrofitManager.linkOnMainThread(create().versionCheck(), next(view, linkListener), error(view, linkListener));
    }


    /*
    * 用户管理
    */
    //用户登录 -(密码)
    public static void login(String mobile, String password,IMvpView view,final OnLinkListener<LoginResponse> linkListener) {
        view.showProgressUI(true);
        // Mobile and password are wrapped in a LoginVO. Nothing in this class sets
        // Constants.IS_LOGIN to true, so the 20001 expiry branch in next applies only after some
        // caller has set that flag.
        LoginVO loginVO = new LoginVO(mobile,password);
        RetrofitManager.linkOnMainThread(create().login(loginVO), next(view, linkListener), error(view, linkListener));
    }

    //用户登录 -(验证)
    public static void loginCheckCode(String mobile, String captcha, IMvpView view,final OnLinkListener<LoginResponse> linkListener) {
        view.showProgressUI(true);
        // The captcha login returns the same LoginResponse type as the password login, so both
        // paths can share one listener implementation.
        RetrofitManager.linkOnMainThread(create().loginCheckCode(mobile,captcha), next(view, linkListener), error(view, linkListener));
    }

    //用户登录 -(验证码)
    public static void loginSendCode(String mobile, IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().loginSendCode(mobile), next(view, linkListener), error(view, linkListener));
    }

    //获取会员管理信息
    public static void accountList(IMvpView view,final OnLinkListener<AccountListResponse> linkListener) {
        view.showProgressUI(true);
        // This is an ordinary progress-then-request call. The AccountListResponse is not checked
        // by saveJson, so no cache entry is written for it.
        RetrofitManager.linkOnMainThread(create().accountList(),
                next(view,linkListener),error(view, linkListener));
    }

    /*
    * 券码
    */

    //兑换记录
    public static void couponCodeExchangeList(int pageNumber, IMvpView view,final OnLinkListener<CouponCodeResponse> linkListener) {
        view.showProgressUI(true);
        // Only pageNumber is forwarded here. Unlike couponCodeList below, the page size is not a
        // parameter.
        RetrofitManager.linkOnMainThread(create().couponCodeExchangeList(pageNumber),
                next(view,linkListener),error(view, linkListener));
    }

    //券码兑换
    public static void couponCodeExchange(int id,IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().couponCodeExchange(id),
                next(view,linkListener),error(view, linkListener));
    }

    //券码查询
    public static void couponCodeList(Map<String,String> param,int pageNumber, int pageSize, IMvpView view,final OnLinkListener<CouponCodeListResponse> linkListener) {
        view.showProgressUI(true);
        // A null filter map is replaced by an empty HashMap, so the ISMUrl method never receives
        // null. A caller's own map is passed through as the same object, without being copied.
        if (param == null){
            param = new HashMap<>();
        }
        RetrofitManager.linkOnMainThread(create().couponCodeList(param,pageNumber,pageSize),
                next(view,linkListener),error(view, linkListener));

    }

    /*
   * 收藏
   */

    //收藏夹列表
    public static void productFavoriteList(IMvpView view,final OnLinkListener<CollectionProductRespon> linkListener) {
        view.showProgressUI(true);
        // On code 0, saveJson stores this list under SAVE_JSON_COLLECTION and posts the
        // collection-update event, both before onSuccess runs.
        RetrofitManager.linkOnMainThread(create().productFavoriteList(),
                next(view,linkListener),error(view, linkListener));
    }

    //添加收藏
    public static void productFavoriteAdd(int id, IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        // The add and delete calls report only code and msg. This wrapper writes nothing to
        // SAVE_JSON_COLLECTION itself, so the stored list is rewritten when a productFavoriteList
        // call succeeds.
        RetrofitManager.linkOnMainThread(create().productFavoriteAdd(id),
                next(view,linkListener),error(view, linkListener));
    }

    //删除收藏
    public static void productFavoriteDelete(int productId, IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().productFavoriteDelete(productId),
                next(view,linkListener),error(view, linkListener));
    }
     /*
    * 个人中心
    */

    //会员主页
    public static void memberIndex(IMvpView view,final OnLinkListener<MemberIndexResponse> linkListener) {
        // This runs without showing progress, so a null view is accepted.
        RetrofitManager.linkOnMainThread(create().memberIndex(),
                next(view,linkListener),error(view, linkListener));
    }

    //收货地址
    public static void receiverDelete(int id, IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        // The receiver is addressed by its int id. A non-zero code leaves the list unchanged on
        // the caller's side, since only onFail is called.
        RetrofitManager.linkOnMainThread(create().receiverDelete(id),
                next(view,linkListener),error(view, linkListener));
    }

    public static void receiverList(int pageNumber, IMvpView view,final OnLinkListener<ReceiverListResponse> linkListener) {
        // Only the page number is forwarded. The page size is not set by this wrapper.
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().receiverList(pageNumber),
                next(view,linkListener),error(view, linkListener));
    }

    public static void receiverSave(ReceiverVO receiverVO, IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        // Save and update take the same ReceiverVO type and differ only in the ISMUrl endpoint
        // they call. Picking the wrong one sends the same object to the other endpoint.
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().receiverSave(receiverVO),
                next(view,linkListener),error(view, linkListener));
    }

    public static void receiverUpdate(ReceiverVO receiverVO, IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().receiverUpdate(receiverVO),
                next(view,linkListener),error(view, linkListener));
    }

    //积分记录
    public static void pointLogList(int pageNumber, int pageSize, IMvpView view,final OnLinkListener<PointLogListResponse> linkListener) {
        view.showProgressUI(true);
        // Both pageNumber and pageSize are forwarded unchanged. There are no bounds checks, so
        // zero or negative values reach the server as given.
        RetrofitManager.linkOnMainThread(create().pointLogList(pageNumber, pageSize),
                next(view,linkListener),error(view, linkListener));
    }

    /*
   *订单
   */
    //取消订单
    public static void orderCancel(String sn, IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        // Orders are addressed by their sn string, whereas returns further below are addressed by
        // an int id.
        RetrofitManager.linkOnMainThread(create().orderCancel(sn),
                next(view,linkListener),error(view, linkListener));
    }

    //订单锁定查询
    public static void orderCheckLock(String sn, IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().orderCheckLock(sn),
                next(view,linkListener),error(view, linkListener));
    }
    //订单列表 状态筛选器
    public static void orderList(Map<String,String> param,int pageNumber, int pageSize, IMvpView view,final OnLinkListener<OrderListResponse> linkListener) {
        view.showProgressUI(true);
        // As in the other list methods, a null map becomes an empty HashMap. A state filter goes
        // in as map entries alongside the explicit page arguments.
        if (param == null){
            param = new HashMap<>();
        }
        RetrofitManager.linkOnMainThread(create().orderList(param,pageNumber,pageSize),
                next(view,linkListener),error(view, linkListener));
    }
    //查看订单日志
    public static void orderLogs(String sn, IMvpView view,final OnLinkListener<LogsResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().orderLogs(sn),
                next(view,linkListener),error(view, linkListener));
    }
    //订单标识已签收
    public static void orderReceive(String sn, IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().orderReceive(sn),
                next(view,linkListener),error(view, linkListener));
    }
    //查看订单信息
    public static void orderView(String sn, IMvpView view,final OnLinkListener<OrderViewResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().orderView(sn),
                next(view,linkListener),error(view, linkListener));
    }
    //保存退换货申请
    public static void orderReturnsSave(String sn,OrderReturnsVO orderReturnsVO, IMvpView view, final OnLinkListener<OrderReturnsSaveResponse> linkListener){
        view.showProgressUI(true);
        // The call takes the order sn plus an OrderReturnsVO, and the listener receives an
        // OrderReturnsSaveResponse rather than a plain BaseResponse.
        RetrofitManager.linkOnMainThread(create().orderReturnsSave(sn,orderReturnsVO),
                next(view,linkListener),error(view, linkListener));
    }
    //取消退换货
    public static void orderReturnsCancel(int id, IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().orderReturnsCancel(id),
                next(view,linkListener),error(view, linkListener));
    }

    //退换货列表
    public static void orderReturnsList(int pageNumber, int pageSize, IMvpView view, final OnLinkListener<OrderReturnsListResponse> linkListener){
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().orderReturnsList(pageNumber,pageSize),
                next(view,linkListener),error(view, linkListener));
    }
    //查看退换货
    public static void orderReturnsView(int id, IMvpView view, final OnLinkListener<OrderReturnsViewResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().orderReturnsView(id),
                next(view,linkListener),error(view, linkListener));
    }

    //订单退换货日志
    public static void orderReturnsLogs(int id, IMvpView view, final OnLinkListener<LogsResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().orderReturnsLogs(id),
                next(view,linkListener),error(view, linkListener));
    }

    //会员信息 无有缓存操作
    public static void memberInfo(String id, IMvpView view, final OnLinkListener<MemberGetInfoResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().memberInfo(id),
                next(view, linkListener), error(view, linkListener));
    }

    //修改详细信息 -姓名 简介等
    public static void memberUpdataInfo(String realname,String description, IMvpView view, final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().memberUpdataInfo(realname,description),
                next(view, linkListener), error(view, linkListener));
    }

    //详细地址
    public static void memberAddress(String address,String addressMemo, String location, int warehouseId,IMvpView view, final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        // The address text, memo, location string and warehouseId are sent as four separate
        // arguments to one ISMUrl call.
        RetrofitManager.linkOnMainThread(create().memberAddress(address,addressMemo,location,warehouseId),
                next(view, linkListener), error(view, linkListener));
    }

    //签约经营品类
    public static void memberBusinessScopes(String id,boolean default_scope, IMvpView view, final OnLinkListener<BaseResponse> linkListener){
        view.showProgressUI(true);
        // default_scope is forwarded as a boolean alongside the id string, with no check that the
        // id is non-empty.
        RetrofitManager.linkOnMainThread(create().memberBusinessScopes(id,default_scope),
                next(view, linkListener), error(view, linkListener));
    }

    //修改营业时间
    public static void memberReceivingTime(String weekIds,String receivingTime, IMvpView view, final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        // weekIds and receivingTime travel as plain strings. Their format is whatever the caller
        // builds, and this method does not parse or check it.
        RetrofitManager.linkOnMainThread(create().memberReceivingTime(weekIds,receivingTime),
                next(view, linkListener), error(view, linkListener));
    }

    //获取自己所在公司的信息
    public static void memberList(IMvpView view, final OnLinkListener<MemberListResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().memberList(),
                next(view,linkListener),error(view, linkListener));
    }

    //分公司信息 编辑保存
    public static void memberSave(BranchVO branchVO,IMvpView view ,final OnLinkListener<BaseResponse> linkListener){
        view.showProgressUI(true);
        // This uses the same BranchVO and BaseResponse types as accountMemberSave but calls the
        // member endpoint instead of the account one.
        RetrofitManager.linkOnMainThread(create().memberSave(branchVO),
                next(view,linkListener),error(view, linkListener));
    }

    //获取需要编辑的分公司信息
    public static void memberSelect(String id,IMvpView view ,final OnLinkListener<BaseResponse> linkListener){
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().memberSelect(id),
                next(view,linkListener),error(view, linkListener));
    }
    /*
     *客户钱包_管理
     */

    //计算手续费 及 实际入账
    public static void depositCalculateFee(String payId, int amount,IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        // amount is an int here, while paymentRecharge takes a double. Callers convert between the
        // two themselves.
        RetrofitManager.linkOnMainThread(create().depositCalculateFee(payId,amount),
                next(view,linkListener),error(view, linkListener));
    }

    //查询客户钱包余额
    public static void depositCheckBalance(IMvpView view,final OnLinkListener<BalanceResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().depositCheckBalance(),
                next(view,linkListener),error(view, linkListener));
    }

    //查询客户钱包变动记录（充值记录）
    public static void depositLog(int pageNumber,IMvpView view,final OnLinkListener<RechargeLogsResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().depositLog(pageNumber),
                next(view,linkListener),error(view, linkListener));
    }

    //在账户余额不足的情况下补缴差价
    public static void depositPay(String sn,IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        // This is identified by the order sn. Its result is only a code and msg, so the caller
        // learns success or failure but no amounts.
        RetrofitManager.linkOnMainThread(create().depositPay(sn),
                next(view,linkListener),error(view, linkListener));
    }

    //客户提交充值申请 即进去充值页面
    public static void depositRecharge(IMvpView view, final OnLinkListener<RechargeResponse> linkListener) {
        view.showProgressUI(true);
        // This takes no arguments. The RechargeResponse it yields reaches the listener only on
        // code 0.
        RetrofitManager.linkOnMainThread(create().depositRecharge(),
                next(view,linkListener),error(view, linkListener));
    }

    /*
     * 产品
     */
    //明细
    public static void productDetail(int id, IMvpView view,final OnLinkListener<ProductDetailResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().productDetail(id),
                next(view,linkListener),error(view, linkListener));
    }

    //浏览量(记录浏览量)
    public static void productHits(int id, IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        // Recording a hit uses the same progress and callback handling as a data request, so the
        // indicator shows and hides for it too.
        RetrofitManager.linkOnMainThread(create().productHits(id),
                next(view,linkListener),error(view, linkListener));
    }

    //获取热门搜索关键词列表
    public static void productHotSearch(IMvpView view,final OnLinkListener<HotSearchResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().productHotSearch(),
                next(view,linkListener),error(view, linkListener));
    }

    //商品搜索
    public static void productSearch(String keyword,Map<String,String> param,int pageNumber, int pageSize, IMvpView view,final OnLinkListener<ProductTagResponse> linkListener) {
        view.showProgressUI(true);
        // The keyword is a separate argument. A null extra-filter map becomes an empty HashMap
        // before the call.
        if (param == null){
            param = new HashMap<>();
        }
        RetrofitManager.linkOnMainThread(create().productSearch(keyword,param,pageNumber,pageSize),
                next(view,linkListener),error(view, linkListener));
    }

    //SN获取商品信息
    public static void productSn(String sn, IMvpView view,final OnLinkListener<ProductDetailResponse> linkListener) {
        view.showProgressUI(true);
        // This yields the same ProductDetailResponse type as productDetail, looked up by sn
        // instead of an int id.
        RetrofitManager.linkOnMainThread(create().productSn(sn),
                next(view,linkListener),error(view, linkListener));
    }

     /*
     *分类
     */

    //产品分类- 包含子分类
    public static void productCategoryAll(IMvpView view, final OnLinkListener<CategoryAllResponse> linkListener) {
        // No progress is shown. On code 0, saveJson writes the category tree under
        // SAVE_JSON_CATEGORY, the same key that a CategoryResponse uses.
        RetrofitManager.linkOnMainThread(create().productCategoryAll(),
                next(view, linkListener), error(view, linkListener));
    }

    //支付查询结果
    public static void paymentCheck(String sn,IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().paymentCheck(sn),
                next(view,linkListener),error(view, linkListener));
    }

    //支付进入第三方页面 -缓存在未支付之前
    public static void paymentPay(String payId,String sn,IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        // Unlike most methods, this subscribes directly instead of going through
        // RetrofitManager.linkOnMainThread. The endpoint yields a raw ResponseBody, which the map
        // step stores and parses before next sees it.
        create()
                .paymentPay(payId,sn)
                //运行在io线程
                .subscribeOn(Schedulers.io())
                //设置用于观察该Observable发射的数据的Scheduler 运行在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ResponseBody, BaseResponse>() {
                    @Override
                    public BaseResponse apply(ResponseBody responseBody) throws Exception {
                        // map is placed after observeOn, so reading the body and parsing it run on
                        // the Android main thread. An OkHttp ResponseBody can be read only once,
                        // so the single json string feeds both the cache write and the parse.
                        String json = responseBody.string();
                        // The raw text is stored before parsing. A body that Gson then fails to
                        // parse is therefore already in SAVE_PAY_RECHARGE, and error receives the
                        // parse exception.
                        SharedPreferencesUtil.setString("SAVE_PAY_RECHARGE",json);
                        MvpLog.d("保存paymentPay并转换Response");
                        // The body is parsed as an exact BaseResponse, so next sees only code and
                        // msg and saveJson writes nothing. Any other fields of the reply are
                        // available only from SAVE_PAY_RECHARGE.
                        return new Gson().fromJson(json,BaseResponse.class);
                    }
                }).subscribe(next(view,linkListener),error(view,linkListener));
    }

    //支付充值
    public static void paymentRecharge(String payId, double amount,IMvpView view,final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        create()
                .paymentRecharge(payId,amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ResponseBody, BaseResponse>() {
                    @Override
                    public BaseResponse apply(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string();
                        // This shares the SAVE_PAY_RECHARGE key with paymentPay, so the text
                        // stored there belongs to whichever of the two finished last.
                        SharedPreferencesUtil.setString("SAVE_PAY_RECHARGE",json);
                        MvpLog.d("保存paymentRecharge并转换Response");
                        return new Gson().fromJson(json,BaseResponse.class);
                    }
                })
                .subscribe(next(view,linkListener),error(view,linkListener));
    }
    /*
    * 订单
    */

    //订单锁定下单商品库存
    public static void orderScquireLock(String sn, IMvpView view, final OnLinkListener<BaseResponse> linkListener) {
        // No progress is shown here, so the view may be null. Its outcome is reported only through
        // next and error.
        RetrofitManager.linkOnMainThread(create().orderScquireLock(sn),
                next(view, linkListener), error(view, linkListener));
    }

    //订单计算
    public static void orderCalculate(Map<String,String > param, IMvpView view, final OnLinkListener<OrderCalculateResponse> linkListener) {
        view.showProgressUI(true);
        // A null map becomes an empty HashMap, so a calculation request with no extra options
        // still sends a non-null map.
        if (param == null){
            param = new HashMap<>();
        }
        RetrofitManager.linkOnMainThread(create().orderCalculate(param),
                next(view, linkListener), error(view, linkListener));
    }

    //验证优惠券
    public static void orderCheckCoupon(String coupon, IMvpView view, final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().orderCheckCoupon(coupon),
                next(view, linkListener), error(view, linkListener));
    }

    //检查待支付的支付单
    public static void orderCheckPendingPayment(String sn, IMvpView view, final OnLinkListener<OrderCheckPendingPaymentResponse> linkListener) {
        // This is silent like orderScquireLock and may be given a null view.
        RetrofitManager.linkOnMainThread(create().orderCheckPendingPayment(sn),
                next(view, linkListener), error(view, linkListener));
    }

    //提交订单-(购物车结算)
    public static void orderCheckout(IMvpView view, final OnLinkListener<OrderCheckoutResponse> linkListener) {
        view.showProgressUI(true);
        // On code 0, saveJson stores this checkout result under CAR_USABLE_COUPONS before
        // onSuccess runs.
        RetrofitManager.linkOnMainThread(create().orderCheckout(),
                next(view, linkListener), error(view, linkListener));
    }

    //订单确认
    public static void orderCreate(String sn,int receiverId,int paymentMethodId,int shipping_method,Map<String,String> param, IMvpView view, final OnLinkListener<OrderCreateResponse> linkListener) {
        view.showProgressUI(true);
        // The sn, receiver, payment and shipping ids go as separate arguments, and any further
        // options travel in param, which defaults to an empty map.
        if (param == null){
            param = new HashMap<>();
        }
        RetrofitManager.linkOnMainThread(create().orderCreate(sn,receiverId,paymentMethodId,shipping_method,param),
                next(view, linkListener), error(view, linkListener));
    }

    //订单支付计算
    public static void orderPaymentCalculate(String payId, String sn, IMvpView view, final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        // The payment plugin id and the order sn are both forwarded as strings. Only code and msg
        // come back to the listener.
        RetrofitManager.linkOnMainThread(create().orderPaymentCalculate(payId,sn),
                next(view, linkListener), error(view, linkListener));
    }

    //支付列表
    public static void orderPaymentPlugins(String sn, IMvpView view, final OnLinkListener<OrderPaymentPluginsResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().orderPaymentPlugins(sn),
                next(view, linkListener), error(view, linkListener));
    }

    //获取订单收货地址
    public static void orderReceiverList(IMvpView view, final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().orderReceiverList(),
                next(view, linkListener), error(view, linkListener));
    }

     /*
    * 购物车
    */
    //购物车信息
    public static void cartInfo( IMvpView view, final OnLinkListener<CarInfoResponse> linkListener) {
        // No progress is shown, so the view may be null. This suits refreshes made without a
        // visible indicator.
        RetrofitManager.linkOnMainThread(create().cartInfo(),
                next(view, linkListener), error(view, linkListener));
    }
    //购物车列表
    public static void cartList( IMvpView view, final OnLinkListener<CartListResponse> linkListener) {
        // This is silent like cartInfo. On code 0, saveJson stores the list under SAVE_JSON_CART
        // and posts the cart and class count events, so even a background refresh updates those
        // counters.
        RetrofitManager.linkOnMainThread(create().cartList(),
                next(view, linkListener), error(view, linkListener));
    }


    //加入购物车  单件或多件的商品
    public static void cartAdd(int skuId,int num, IMvpView view, final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        // skuId and num are forwarded unchanged, and no check is made that num is positive.
        RetrofitManager.linkOnMainThread(create().cartAdd(skuId,num),
                next(view, linkListener), error(view, linkListener));
    }

    //清空购物车
    public static void cartClear(IMvpView view, final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        // cartClear and cartClean call two different ISMUrl endpoints despite their similar names.
        // Check which endpoint each hits before swapping one for the other.
        RetrofitManager.linkOnMainThread(create().cartClear(),
                next(view, linkListener), error(view, linkListener));
    }

    //移除购物车
    public static void cartClean(IMvpView view, final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().cartClean(),
                next(view, linkListener), error(view, linkListener));
    }


    //修改购物车商品数量
    public static void cartModify(int skuId,int quantity,IMvpView view, final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        // quantity is forwarded with skuId. cartSubtract below takes no count at all.
        RetrofitManager.linkOnMainThread(create().cartModify(skuId,quantity),
                next(view, linkListener), error(view, linkListener));
    }

    //删除购物车项
    public static void cartRemove(int skuId,IMvpView view, final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().cartRemove(skuId),
                next(view, linkListener), error(view, linkListener));
    }

    //减少购物车中的商品数量
    public static void cartSubtract(int skuId,IMvpView view, final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().cartSubtract(skuId),
                next(view, linkListener), error(view, linkListener));
    }

    /*
    * 产品
    */

    //保存产品上架通知（记录产品上架通知）
    public static void productNotifySave(String contact,int productId,IMvpView view, final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        // The contact string and productId are passed straight through. Only a code and msg come
        // back.
        RetrofitManager.linkOnMainThread(create().productNotifySave(contact,productId),
                next(view, linkListener), error(view, linkListener));
    }

    /*
    * 文件
    */

    //获取上传策略
    public static void filePolicy(int drive,IMvpView view, final OnLinkListener<BaseResponse> linkListener) {
        view.showProgressUI(true);
        // filePolicy and fileToken take the same int drive argument but return different types,
        // BaseResponse and FileTokenResponse.
        RetrofitManager.linkOnMainThread(create().filePolicy(drive),
                next(view, linkListener), error(view, linkListener));
    }

    //获取远程上传策略
    public static void fileToken(int drive,IMvpView view, final OnLinkListener<FileTokenResponse> linkListener) {
        view.showProgressUI(true);
        RetrofitManager.linkOnMainThread(create().fileToken(drive),
                next(view, linkListener), error(view, linkListener));
    }

    /*
    * 最近购买产品
    */
    //最近购买产品
    public static void boughtList(int pageNumber, int pageSize,IMvpView view, final OnLinkListener<ProductTagResponse> linkListener) {
        view.showProgressUI(true);
        // This returns ProductTagResponse, the same type as productSearch and productTag, so one
        // listener type can serve all three lists.
        RetrofitManager.linkOnMainThread(create().boughtList(pageNumber,pageSize),
                next(view, linkListener), error(view, linkListener));
    }

    /*
    * 商城
    */

     //按标签获取产品列表
    public static void productTag(int tagId, Map<String, String> param, int pageNumber, int pageSize, IMvpView view, final OnLinkListener<ProductTagResponse> linkListener) {
        view.showProgressUI(true);
        // As in the other filtered lists, a null map becomes an empty HashMap before the tag id
        // and paging values are sent.
        if (param == null) {
            param = new HashMap<>();
        }
        RetrofitManager.linkOnMainThread(create().productTag(tagId, param, pageNumber, pageSize),
                next(view, linkListener), error(view, linkListener));
    }

    //通过分类ID获取产品列表
    public static void productList(int catId, Map<String,String> param,int pageNumber, int pageSize, IMvpView view,final OnLinkListener<ProductListResponse> linkListener) {
        view.showProgressUI(true);
        if (param == null){
            param = new HashMap<>();
        }
        RetrofitManager.linkOnMainThread(create().productList(catId,param,pageNumber,pageSize),
                next(view,linkListener),error(view, linkListener));
    }

    /**
     * 通用Post请求
     */
    public static void universalPost(String url, Map<String,String> param, final IMvpView view, final OnLinkListener<BaseResponse> linkListener) {
        // The caller supplies the whole url, and a null param becomes an empty map. No progress is
        // shown, so the view may be null.
        if (param == null){
            param = new HashMap<>();
        }
        // This follows the same raw-body path as paymentPay: subscribe directly, read the body
        // once in map, store it, then parse it as an exact BaseResponse.
        create().universalPost(url,param)
                //运行在io线程
                .subscribeOn(Schedulers.io())
                //设置用于观察该Observable发射的数据的Scheduler 运行在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ResponseBody, BaseResponse>() {
                    @Override
                    public BaseResponse apply(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string();
                        // GET and POST share SAVE_WEB_JSON, so the last request of either kind to
                        // finish overwrites the other's text.
                        SharedPreferencesUtil.setString("SAVE_WEB_JSON",json);
                        MvpLog.d("Post 网页json");
                        return new Gson().fromJson(json,BaseResponse.class);
                    }
                })
                .subscribe(next(view,linkListener),error(view, linkListener));
    }

    /**
     * This mirrors universalPost for GET, with the same null-map default, caching under
     * SAVE_WEB_JSON and BaseResponse parsing.
     */
    public static void universalGet(String url, Map<String,String> param, final IMvpView view, final OnLinkListener<BaseResponse> linkListener) {
        if (param == null){
            param = new HashMap<>();
        }
        create().universalGet(url,param)
                //运行在io线程
                .subscribeOn(Schedulers.io())
                //设置用于观察该Observable发射的数据的Scheduler 运行在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ResponseBody, BaseResponse>() {
                    @Override
                    public BaseResponse apply(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string();
                        SharedPreferencesUtil.setString("SAVE_WEB_JSON",json);
                        MvpLog.d("Get 网页json");
                        return new Gson().fromJson(json,BaseResponse.class);
                    }
                })
                .subscribe(next(view,linkListener),error(view, linkListener));
    }

    /**
     * 回调接口
     */
    public interface OnLinkListener<R extends BaseResponse> {
        /**
         * 错误回调
         */
        void onError(Throwable throwable);
        /**
         * 成功回调
         */
        void onSuccess(R result);
        /**
         * 失败回调
         */
        void onFail(String errorMsg);
    }

}

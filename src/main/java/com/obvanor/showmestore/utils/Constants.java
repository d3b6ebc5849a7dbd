/*
 * Collects app-wide constants and a set of mutable static fields that screens share. The final
 * strings serve as storage keys, parameter tags, web page addresses, event tags, home section
 * identifiers and payment channel names. The ints serve as request flags and a photo limit. The
 * non-final statics (login and network flags, selected goods, return-order data, photo lists
 * including the copy-on-write TempPhotos, and the activity map) are plain process-wide state. Any
 * class can read or replace them, and their contents remain until they are reassigned or cleared.
 */
package com.obvanor.showmestore.utils;

import android.app.Activity;

import com.obvanor.showmestore.net.data.OrderViewData;
import com.obvanor.showmestore.net.vo.OrderReturnsVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Constants {
    public static final String APP_PATCH="base";

    /**
     * Not final, so it can be reassigned at runtime; code that reads it after a change sees the
     * new base.
     */
    public static String BASE_URL="http://v1.store.example/";

    public static final String PHOTO_HTTP="http://static.store.example/";

    //微信参数
    public static String WECHAT_APP_ID="YOUR_WECHAT_APP_ID";

    public static final String APP_VERSION = "1.52";

    /**
     * 存放上一次的账号密码
     */
    public static final String LOGIN_USER = "LOGIN_USER";
    /**
     * Each key string equals its constant's name; data saved under one string is found only with
     * that same string, so changing a value hides entries stored under the old one.
     */
    public static final String LOGIN_PWD = "LOGIN_PWD";

    /**
     * Static map of Activity instances keyed by an integer; entries stay referenced until some
     * caller removes them, because nothing here clears the map.
     */
    public static Map<Integer, Activity> GoodsActivity = new HashMap<>();


    /**
     * 存放json数据
     */
    //购物车
    public static final String SAVE_JSON_CART = "SAVE_JSON_CART";


    /**
     * 存放上一次选择的会员卡
     */
    public static final String MENBER_LAST_ACCOUNT="MENBER_LAST_ACCOUNT";
    /**
     * Keys for the last chosen member card, following the same rule as the login keys: the stored
     * and looked-up strings must match exactly.
     */
    public static final String MENBER_SELECT_TYPE="MENBER_SELECT_TYPE";
    public static final String MENBER_SELECT_MOBILE="MENBER_SELECT_MOBILE";
    public static final String MENBER_SELECT_ID="MENBER_SELECT_ID";

    /**
     * 退货条目的订单信息
     */
    public static String RGType;
    /**
     * RGType and RGSn start as null and stay null until a screen assigns them, so readers must
     * handle null.
     */
    public static String RGSn;

    /**
     * 存放选中的商品
     */
    public static List<String> ChooiceGoods = new ArrayList<>();
    /**
     * Also null until assigned, and it holds whatever order was set last.
     */
    public static OrderReturnsVO RGorderReturnsVO;
    /**
     * Shared lists: selections stay in them across screens until whoever fills them clears them.
     */
    public static List<OrderViewData.OrderItemsBean> ChooiceRG= new ArrayList<>();

    /**
     * 微信支付的响应标识
     */
    public static final int WECHAT_FLAG=1002;
    /**
     * Static flags default to false when the process starts and change only by assignment
     * elsewhere.
     */
    public static boolean isWechatResult=false;

    /**
     * 是否登录
     */
    public static boolean IS_LOGIN = false;

    public static boolean IS_SHOW_RED = false;

    /**无网络*/
    public static boolean IS_NOT_NET=false;

    /*****************************传递参数唯一标识*****************************/
    public static final String ORDER="order";
    /**
     * Tags that label passed parameters; each value must stay distinct from the others so that
     * receivers can tell them apart.
     */
    public static final String CART="cart";
    public static final String POINTLOGS="pointLogs";
    public static final String ORDERRETURNS="orderReturns";
    public static final String PRODUCTDETAIL="productDetail";
    public static final String PRODUCTFAVORITIES="productFavorities";
    public static final String MYCOUPONS="myCoupons";
    public static final String MYORDERS="myOrders";
    public static final String CATEGORY="category";

    /*****************************展示网页类别*****************************/
    public static final String WEBBASEURL="http://page.store.example/";
    /**
     * Each page address is a compile-time constant made of WEBBASEURL with a page name appended,
     * e.g. WEB_ABOUT is WEBBASEURL followed by "about.html"; changing WEBBASEURL moves every page.
     */
    public static final String WEB_ABOUT=WEBBASEURL+"about.html";//关于我们URL
    public static final String WEB_UNIVERSAL_LIST=WEBBASEURL+"universal_list.html";//清单规则列表
    public static final String WEB_ACCOUNT_AND_SECURITY=WEBBASEURL+"account_and_security.html";//账户安全
    public static final String WEB_COUPON_RULES=WEBBASEURL+"coupon_rules.html";//卡券规则API
    public static final String WEB_CLICK_COUPON=WEBBASEURL+"click_coupon.html";//点击到手API 令牌
    public static final String WEB_FEEDBACK=WEBBASEURL+"quick_feedback.html";//快速反馈API 令牌
    public static final String WEB_CUSTOMER_SERVICE=WEBBASEURL+"customer_service.html";//在线客服API
    public static final String WEB_CON_FEEDBACK=WEBBASEURL+"consultation_feedback.html";//咨询反馈API
    public static final String WEB_REFUND_POLICY=WEBBASEURL+"refund_policy.html";//退货政策
    public static final String WEB_INTEGRAL=WEBBASEURL+"integral.html";//积分规则
    public static final String WRB_COMMON_PROBLEM=WEBBASEURL+"common_problem.html";//常见问题
    public static final String WRB_DELIVERY_SERVICE=WEBBASEURL+"delivery_service.html";//运送服务
    //网页类型（usher唯一识别码）
    public static final String WEB_TYPE_ABOUT="webAbout";//关于我们
    /**
     * Page type identifiers are matched as exact strings, so a value such as
     * "webAccoungAndSecurity" must be used with its spelling unchanged.
     */
    public static final String WEB_TYPE_UNIVERSAL_LIST="webUniversalList";//清单规则列表
    public static final String WEB_TYPE_ACCOUNG_SECURITY="webAccoungAndSecurity";//账户安全规则
    public static final String WEB_TYPE_COUPON_RULES="webCouponRules";//卡券规则
    public static final String WEB_TYPE_CLICK_COUPON="webClickCoupon";//点击到手
    public static final String WEB_TYPE_GOODS_FEEDBACK="webGoodsFeedback";//商品反馈
    public static final String WEB_TYPE_CUSTOMER_SERVICE="webCustomerService";//在线客服
    public static final String WEB_TYPE_APPEAL_PROCESS="webAppealProcess";//投诉处理
    public static final String WEB_TYPE_REFUND_POLICY="webRefundPolicy";//退货政策
    public static final String WEB_TYPE_INTEGRAL="webIntegral";//积分规则
    public static final String WEB_TYPE_COMMON_PROBLEM="webCommonProblem";//常见问题
    public static final String WEB_TYPE_DELIVERY_SERVICE="webDeliveryService";//运送服务
    public static final String WEB_TYPE_EXCHANGE = "webexchange"; // 换货流程


    /**
     * RxBus事件唯一标识
     */
    public static final String RXBUS_GOHOME="goHome";//跳转底部首页
    public static final String RXBUS_UPDATA_HOME = "updataHome";//更新首页
    public static final String RXBUS_SELECTCLASS="selectClass";//跳转分类
    public static final String RXBUS_UPDATA_CLASS_LIST="updateClass";//更新分类
    public static final String RXBUS_GOSHOP="goShop";//跳转购物车
    public static final String RXBUS_GOCAR="goCar";//跳转订单
    public static final String RXBUS_UPDATA_CAR_LIST="updateCar";//更新购物车商品列表
    public static final String RXBUS_UPDATA_CAR_NUM="updatacarnum";//更新购物车商品数量
    public static final String RXBUS_UPDATA_PERSONAL="updatePersonal";//更新个人中心
    public static final String RXBUS_UPDATA_PERSONAL_VIEW="updataPersonalView";//更新个人中心View（主要是积分和优惠卷的个数）
    public static final String RXBUS_CHANGE_CAR_LIST="changeCar";//变化购物车
    /**
     * Tags are compared by exact string, so "updataorderlist" here and "updataOrderList" in
     * RXBUS_UPDATA_ORDER_LIST are two separate events even though they differ only in case.
     */
    public static final String RXBUS_UPDATAORDER_LIST="updataorderlist";//订单刷新,去更新积分和个数
    public static final String RXBUS_UPDATA_ORDER_NUM="updataOrdernum";//更新订单数量
    public static final String RXBUS_UPDATA_ORDER_LIST="updataOrderList";//更新列表
    public static final String RXBUS_WECHAT_SUCCESS="wechatSuccess";//微信支付结果刷新
    public static final String RXBUS_UPDATAALBUM="updataalbum";//更新图片
    public static final String RXBUS_UPDATA_CLASS_NUM="updataClassnum";//更新类句商品数量
    public static final String RXBUS_UPDATA_GOODS_COLLECTION="updataGoodsCollection";//更新商品收藏
    public static final String RXBUS_UPDATA_COLLECTION_LIST="updataCollectionList";//更新收藏列表


    /********************************首页切换唯一标识*************************************/
    public static final String HOME_BANNER="home-banner_v1";
    /**
     * Section keys for the home page; "home-button_v1" and "home-button_v2" are separate keys and
     * must not be swapped.
     */
    public static final String HOME_MEDIUM1="home-medium1";
    public static final String HOME_MEDIUM2="home-medium2";
    public static final String HOME_MEDIUM3="home-medium3";
    public static final String HOME_BUTTON="home-button_v1";
    public static final String HOME_BUTTON2="home-button_v2";
    public static final String HOME_RED="home-red";

    /*************************照片列表*********************************/
    /**
     * 展示的最多的照片个数
     */
    public static final int PHOTO_MAX=5;
    /**
     * 针对单个页面存储的本地列表
     */
    public static Map<String,List<PhotoAlbumUtils.Photo>> PhotoLists=new HashMap<>();
    /**
     * 针对所有界面上传照片进行的中转存储
     */
    public static CopyOnWriteArrayList<PhotoAlbumUtils.Photo> TempPhotos=new CopyOnWriteArrayList<>();
    /**
     * 当前界面展示的数据列表
     */
    public static List<PhotoAlbumUtils.Photo> Photos=new ArrayList<>();




    /**
     * Further storage keys, bound by the same exact-match rule as the other keys.
     */
    public static final String SAVE_JSON_CATEGORY="SAVE_JSON_CATEGORY";
    public static final String SAVE_JSON_USER="SAVE_JSON_USER";//用户信息的本地存储
    public static final String SAVE_WEB_JSON="SAVE_WEB_JSON";//网址的本地存储
    public static final String SAVE_JSON_COLLECTION="SAVE_JSON_COLLECTION";//公共清单的本地存储
    public static final String SAVE_JSON_HOME="SAVE_JSON_HOME";//首页的json网址
    public static final String CAR_USABLE_COUPONS="CAR_USABLE_COUPONS";//购物车下可用的优惠卷数量
    public static final String SAVE_PAY_RECHARGE="SAVE_PAY_RECHARGE";//支付的充值渠道列表


    /***********************************支付列表名称***********************************/
    public static final String WECHAT="wechatMobilePaymentPlugin";//微信
    /**
     * Payment channel names are matched as exact strings against the channel list.
     */
    public static final String ALIPAY="alipayMobilePaymentPlugin";//支付宝
    public static final String DEPOSIT="deposit";//储蓄金
    public static final String CUSTOMERSERVICE="customerService";//客服微信
    public static final String BALANCE="balancePaymentPlugin";
    public static final String SEARCH_HISTORY="searchHistory";//搜索关键词历史记录

    /**
     * Alipay result codes are kept as strings, so compare them with equals and not as numbers.
     */
    public static final String ALIPAY_CANCEL="6001";//取消支付
    public static final String ALIPAY_SUCCESS="9000";//支付成功
    /**
     * Distinct from WECHAT_FLAG so that one result handler can tell the two payment flows apart.
     */
    public static final int ALIPAY_FLAG=1001;
}

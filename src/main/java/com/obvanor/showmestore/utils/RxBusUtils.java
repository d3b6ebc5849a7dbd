package com.obvanor.showmestore.utils;

import com.welvetix.mvpannotationlibrary.utils.MvpLog;

/**
 * One method per app event; each posts its Constants.RXBUS_* string. The class passed is the sender, for the log.
 */
public class RxBusUtils {

    private static void post(Class<?> from, String event) {
        MvpLog.d(from.getSimpleName() + " -> " + event);
        RxBus.getInstance().post(event);
    }

    /**
     * The login state changed (logged in, store switched, logged out or expired): every tab reloads.
     */
    public static void loginOrout(Class<?> from) {
        updataHome(from);
        updataClassList(from);
        updataCartList(from);
        updataCartNum(from);
        updataPersonal(from);
    }

    /**
     * Logs out: clears the login flag and the stored tokens, then tells every tab.
     */
    public static void loginOut(Class<?> from) {
        Constants.IS_LOGIN = false;
        GumiTokenUtils.setxToken(null);
        GumiTokenUtils.setAccountToken(null);
        loginOrout(from);
    }

    public static void updataHome(Class<?> from) {
        post(from, Constants.RXBUS_UPDATA_HOME);
    }

    /** Shows the classify tab. */
    public static <T> void toClass(Class<T> from) {
        post(from, Constants.RXBUS_GOSHOP);
    }

    /** Shows the cart tab. */
    public static void toCart(Class<?> from) {
        post(from, Constants.RXBUS_GOCAR);
    }

    /** Selects the second-level category of the given id in the classify tab. */
    public static void selectClass(Class<?> from, String id) {
        post(from, Constants.RXBUS_SELECTCLASS + ":" + id);
    }

    public static void updataClassList(Class<?> from) {
        post(from, Constants.RXBUS_UPDATA_CLASS_LIST);
    }

    public static void updataClassNum(Class<?> from) {
        post(from, Constants.RXBUS_UPDATA_CLASS_NUM);
    }

    public static void updataCartList(Class<?> from) {
        post(from, Constants.RXBUS_UPDATA_CAR_LIST);
    }

    public static void updataCartNum(Class<?> from) {
        post(from, Constants.RXBUS_UPDATA_CAR_NUM);
    }

    /** The favourites were stored again: goods lists redraw their marks from them. */
    public static void updataCollection(Class<?> from) {
        post(from, Constants.RXBUS_UPDATA_GOODS_COLLECTION);
    }

    public static void updataPersonal(Class<?> from) {
        post(from, Constants.RXBUS_UPDATA_PERSONAL);
    }

    public static void updataPersonalView(Class<?> from) {
        post(from, Constants.RXBUS_UPDATA_PERSONAL_VIEW);
    }

    public static void updataOrderNum(Class<?> from) {
        post(from, Constants.RXBUS_UPDATA_ORDER_NUM);
    }

    /** Each order list page reloads. */
    public static void updataOrderFragment(Class<?> from) {
        post(from, Constants.RXBUS_UPDATAORDER_LIST);
    }

    /** A WeChat payment succeeded. */
    public static void wechatSuccess(Class<?> from) {
        post(from, Constants.RXBUS_WECHAT_SUCCESS);
    }

    public static void updataAlbum(Class<?> from) {
        post(from, Constants.RXBUS_UPDATAALBUM);
    }
}

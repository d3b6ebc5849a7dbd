package com.obvanor.showmestore.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obvanor.showmestore.fragment.ClassifyFragment;

import com.obvanor.showmestore.ui.AfterRecordActivity;
import com.obvanor.showmestore.ui.CollectionActivity;
import com.obvanor.showmestore.ui.LoginActivity;
import com.obvanor.showmestore.ui.MainActivity;
import com.obvanor.showmestore.ui.MyCouponActivity;
import com.obvanor.showmestore.ui.MyOrderActivity;
import com.obvanor.showmestore.ui.OrderDetailsActivity;
import com.obvanor.showmestore.ui.WebActivity;

/**
 * Routes a link from the home page (banner, grid, medium images, red packet) or a web page's local
 * call. A link is a web address ("http...") or web page type ("web..."), shown in WebActivity, or
 * "type" / "type:value" with a type of Constants' passing identifiers:
 * productDetail:productId, category:secondLevelId, cart, order:sn, myOrders[:listType], myCoupons,
 * productFavorities, orderReturns, pointLogs. The member types lead to login when logged out.
 */
public class HomeClickUtils {

    public static void openLink(Activity activity, String url) {
        if (url == null || url.isEmpty()) return;
        if (url.startsWith("http") || url.startsWith("web")) {
            openWeb(activity, url);
            return;
        }
        String[] parts = url.split(":", 2);
        String type = parts[0];
        String value = parts.length > 1 ? parts[1] : "";
        if (type.equals(Constants.PRODUCTDETAIL)) {
            OpenActivityUtils.openGoodDetails(activity, Integer.parseInt(value), -1, null);
            return;
        }
        if (type.equals(Constants.CATEGORY)) {
            toMain(activity);
            RxBusUtils.toClass(HomeClickUtils.class);
            selectClass(activity, value);
            return;
        }
        if (!Constants.IS_LOGIN) {
            OpenActivityUtils.openActivity(activity, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        switch (type) {
            case Constants.CART:
                toMain(activity);
                RxBusUtils.toCart(HomeClickUtils.class);
                break;
            case Constants.ORDER:
                bundle.putString("sn", value);
                OpenActivityUtils.openActivity(activity, OrderDetailsActivity.class, bundle);
                break;
            case Constants.MYORDERS:
                if (!value.isEmpty()) bundle.putInt("type", Integer.parseInt(value));
                OpenActivityUtils.openActivity(activity, MyOrderActivity.class, bundle);
                break;
            case Constants.MYCOUPONS:
                OpenActivityUtils.openActivity(activity, MyCouponActivity.class);
                break;
            case Constants.PRODUCTFAVORITIES:
                OpenActivityUtils.openActivity(activity, CollectionActivity.class);
                break;
            case Constants.ORDERRETURNS:
                OpenActivityUtils.openActivity(activity, AfterRecordActivity.class);
                break;
            case Constants.POINTLOGS:
                openWeb(activity, Constants.WEB_TYPE_INTEGRAL);
                break;
        }
    }

    private static void openWeb(Activity activity, String webType) {
        Bundle bundle = new Bundle();
        bundle.putString("webType", webType);
        OpenActivityUtils.openActivity(activity, WebActivity.class, bundle);
    }

    /**
     * The classify page is made the first time its tab shows, turns of the main loop after toClass,
     * and hears the selection only from then on: on the main screen it is sent once that page runs.
     */
    private static void selectClass(Activity activity, final String id) {
        if (activity instanceof MainActivity) {
            FragmentManager fm = ((MainActivity) activity).getSupportFragmentManager();
            boolean made = false;
            for (Fragment f : fm.getFragments()) made |= f instanceof ClassifyFragment;
            if (!made) {
                fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentResumed(FragmentManager fm, Fragment f) {
                        if (f instanceof ClassifyFragment) {
                            fm.unregisterFragmentLifecycleCallbacks(this);
                            RxBusUtils.selectClass(HomeClickUtils.class, id);
                        }
                    }
                }, false);
                return;
            }
        }
        RxBusUtils.selectClass(HomeClickUtils.class, id);
    }

    /** Tab links from another screen bring the main screen (kept as it is) back to the front. */
    private static void toMain(Activity activity) {
        if (!(activity instanceof MainActivity)) {
            activity.startActivity(new Intent(activity, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }
}

/*
 * Hosts the app's four main tabs in a bottom bar and keeps the shopping-cart tab's count badge
 * current. initView builds the tab list, and the order of that list fixes the indices 0 to 3 used
 * elsewhere. initData and RxBus strings received in rxInit call updataNum, which asks the server
 * for the cart quantity and passes it to setCartNum to redraw the bar. The tab titles also serve
 * as keys that the listeners match on. A hot-fix callback registered in onResume posts a
 * notification, and the back key needs two presses within BACKTIME to exit.
 */
package com.obvanor.showmestore.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welvetix.bottombarlibrary.BottomBarV4View;
import com.welvetix.bottombarlibrary.IBarTab;
import com.welvetix.bottombarlibrary.IonTabChangeListener;
import com.welvetix.bottombarlibrary.IonTabClickListener;
import com.welvetix.bottombarlibrary.OnBindBarDateListener;
import com.welvetix.statusbarlibrary.StatusBarUtils;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.ShowmiApplication;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.fragment.ClassifyFragment;
import com.obvanor.showmestore.fragment.HomeFragment;
import com.obvanor.showmestore.fragment.PersonalFragment;
import com.obvanor.showmestore.fragment.ShopCartFragment;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.CarInfoResponse;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.DisplayUtils;
import com.obvanor.showmestore.utils.NotificationUtils;
import com.obvanor.showmestore.utils.RxBus;
import com.obvanor.showmestore.utils.RxBusUtils;
import com.obvanor.showmestore.widget.MyBarTab;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */
public class MainActivity extends BaseSMActivity {
    /**
     * Set to null in onDestroy, so code that runs later, such as a late network reply reaching
     * setCartNum, finds it null.
     */
    @BindView(R.id.bbv_main)
    BottomBarV4View barView;
    @BindView(R.id.fl_main)
    FrameLayout flMain;
    //首页
    public static final String HOME = "首页";
    //分类
    public static final String CLASSIFY = "分类";
    //购物车
    public static final String SHOPCART = "购物车";
    //我的
    public static final String PERSONAL = "我的";

    private int oldInt = 0;//判断tab点击      oldTime(ms)  定义一个记录上一次点击的时间
    private long oldTime = 0;
    private NotificationManager manager;//通知
    private Notification.Builder tinkerBuilder;

    /**
     * Notification id passed to notify; reusing one id makes a later hot-fix notice replace the
     * earlier one instead of stacking.
     */
    public static final int TINKER_ID = 131073;
    private static final long BACKTIME = 2000;//两次返回的间隔

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //热修复成功提示
        // Set on each resume: a MainActivity opened above this one clears it when destroyed.
        ShowmiApplication.setTinkerListener(new ShowmiApplication.TinkerListener() {
            @Override
            public void applySuccess(String msg) {
                createNotification();
            }
        });
    }

    @Override
    protected void setStatusbar() {
        super.setStatusbar();
        StatusBarUtils.statusBarMode(this, ActivityCompat.getDrawable(mContext, R.drawable.shape_jianbian_title));
    }

    @Override
    protected void checkNet() {
        super.checkNet();
        if (networkView != null) {
            // The cast assumes the network view's parent gives it margin layout params, or it
            // throws ClassCastException; the margin lifts the view 50dp from its parent's bottom
            // edge.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) networkView.getLayoutParams();
            params.bottomMargin = DisplayUtils.dp2px(mContext, 50);
            networkView.setLayoutParams(params);
        }
    }

    @Override
    protected void rxInit() {
        super.rxInit();
        //Rx事件
        RxBus.getStringMainThread(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Uses contains rather than equals, so any event string that includes this text
                // refreshes the badge.
                if (s.contains("updatacarnum"))//更新购物车数量
                    updataNum();
                if (s.equals("goHome")) {
                    // Each tab switch is posted to the frame's queue, so it runs after the current
                    // RxBus callback returns; indices follow initView: 0 home, 1 classify, 2 cart.
                    flMain.post(new Runnable() {
                        @Override
                        public void run() {
                            barView.setCurrentTab(0);
                        }
                    });
                }
                if (s.equals("goShop")) {
                    flMain.post(new Runnable() {
                        @Override
                        public void run() {
                            barView.setCurrentTab(1);
                        }
                    });
                }
                if (s.equals("goCar")) {
                    flMain.post(new Runnable() {
                        @Override
                        public void run() {
                            barView.setCurrentTab(2);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initView() {
        List<IBarTab> barTabs = new ArrayList<>();
        MyBarTab tab1 = new MyBarTab();
        tab1.setTitle(HOME);
        tab1.setImg(R.drawable.main_bar1_bg);
        tab1.setCls(HomeFragment.class);
        barTabs.add(tab1);

        MyBarTab tab2 = new MyBarTab();
        tab2.setTitle(CLASSIFY);
        tab2.setImg(R.drawable.main_bar2_bg);
        tab2.setCls(ClassifyFragment.class);
        barTabs.add(tab2);

        MyBarTab tab3 = new MyBarTab();
        tab3.setTitle(SHOPCART);
        tab3.setImg(R.drawable.main_bar3_bg);
        tab3.setCls(ShopCartFragment.class);
        barTabs.add(tab3);

        MyBarTab tab4 = new MyBarTab();
        tab4.setTitle(PERSONAL);
        tab4.setImg(R.drawable.main_bar4_bg);
        tab4.setCls(PersonalFragment.class);
        barTabs.add(tab4);

        barView.setOnBindBarDateListener(new OnBindBarDateListener() {
            @Override
            public void onBindBarView(View view, int position, IBarTab tab) {
                TextView tvTitle = view.findViewById(R.id.tv_title_bm);
                ImageView ivImg = view.findViewById(R.id.iv_img_bm);
                TextView tvNum = view.findViewById(R.id.tv_num_bm);
                MyBarTab mTab = (MyBarTab) tab;
                tvTitle.setText(mTab.getTitle());
                // getImg is cast to Integer, so every tab must hold a drawable resource id, as the
                // four set above do.
                ivImg.setImageDrawable(ActivityCompat.getDrawable(mContext, (Integer) mTab.getImg()));
                tvNum.setVisibility(View.VISIBLE);
                if (mTab.getNum() > 99) {
                    tvNum.setText("99+");
                } else if (mTab.getNum() > 0) {
                    tvNum.setText(String.valueOf(mTab.getNum()));
                } else {
                    tvNum.setVisibility(View.GONE);
                }
            }
        }).updataView(barTabs);
    }

    @Override
    protected void initData() {
        // Runs once at setup; when logged out it also opens LoginActivity straight away.
        updataNum();
        barView.setOnTabClickListener(new IonTabClickListener() {
            @Override
            public void onClick(int num, String title) {
                // A cart tap while logged out with IS_NOT_NET false opens login and returns early,
                // so oldInt keeps the previous tab.
                if (title.equals(SHOPCART) && !Constants.IS_LOGIN &&
                        !Constants.IS_NOT_NET) {
                    showNextActivity(LoginActivity.class);
                    return;
                }
                // oldInt starts at 0, the home index; tapping the personal tab when it was also
                // the last tap asks that page to reload.
                if (oldInt == num && title.equals(PERSONAL)) {
                    RxBusUtils.updataPersonalView(this.getClass());//加载我的页面
                }
                oldInt = num;
            }
        });
        barView.setOnTabChangeListener(new IonTabChangeListener() {
            @Override
            public void onTabChanged(int num, String title) {
                // Only the classify and cart tabs send a refresh event on change; home and
                // personal do nothing here.
                switch (title) {
                    case CLASSIFY:
                        RxBusUtils.updataClassNum(this.getClass());
                        break;
                    case SHOPCART:
                        RxBusUtils.updataCartList(this.getClass());//加载购物车数据
                        break;
                }
            }
        });
    }

    /**
     * tinker 热修复
     */
    private void createNotification() {
        manager = NotificationUtils.getSystemService(mActivity);
        tinkerBuilder = NotificationUtils.createMsgBuilder(mActivity);
        manager.notify(TINKER_ID, tinkerBuilder.build());
    }

    /**
     * 更新购物车数量
     */
    private void updataNum() {
        // Logged in: the badge follows the server's quantity, null data or a failed request show
        // 0, and onError leaves the badge as it was. Logged out: the badge goes to 0 and login
        // opens.
        if (Constants.IS_LOGIN) {
            ShowMiNetManager.cartInfo(this, new ShowMiNetManager.OnLinkListener<CarInfoResponse>() {
                @Override
                public void onSuccess(CarInfoResponse obj) {
                    if (obj.getData() != null) {
                        setCartNum(obj.getData().getQuantity());
                    } else {
                        setCartNum(0);
                    }
                }

                @Override
                public void onFail(String msg) {
                    setCartNum(0);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        } else {
            setCartNum(0);
            showNextActivity(LoginActivity.class);
        }
    }

    /**
     * 显示数量
     *
     * @param num 数量
     */
    private void setCartNum(int num) {
        try {
            // Passes -1 when logged in and 2, the cart tab's index, when logged out, so this
            // setting follows IS_LOGIN on every count update.
            if (Constants.IS_LOGIN) {
                barView.setNotClick(-1);
            } else {
                barView.setNotClick(2);
            }
            // Only the tab titled SHOPCART takes the count; updataView then redraws every tab
            // through the bind listener set in initView.
            for (IBarTab barTab : barView.getBarItems()) {
                MyBarTab myBarTab = (MyBarTab) barTab;
                if (myBarTab.getTitle().equals(SHOPCART)) {
                    myBarTab.setNum(num);
                }
            }
            barView.updataView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the listener keeps a hot-fix callback from reaching this destroyed activity;
        // onResume sets it again for the instance that is showing.
        ShowmiApplication.setTinkerListener(null);
        barView = null;
    }

    /**
     * 手机返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // oldTime starts at 0, so the first press always shows the toast. Presses at 10,000
            // and 11,500 ms differ by 1,500, which is not over 2,000, so the app exits; a press at
            // 12,500 ms instead toasts again and restarts the window.
            if (System.currentTimeMillis() - oldTime > BACKTIME) {
                oldTime = System.currentTimeMillis();
                showToast("再次点击返回键退出");
            } else {
                // System.exit ends the whole process, not just this activity.
                System.exit(0);
            }
            // Returning true consumes the back key, so the default finish does not run for it.
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

}

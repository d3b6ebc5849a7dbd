/*
 * Launch screen that waits for three results before it reveals a splash image: the permission
 * check, the splash ad request and the member login query. Each result sets its flag and calls
 * start, which rechecks all the flags two seconds later. The first time all of them hold, it shows
 * the image, the logo and the skip label and starts a four-second countdown. The countdown ending,
 * the skip label and a tap on an image that has a link all lead to toMain, which cancels the timer
 * and opens MainActivity. The login result also sets the shared Constants.IS_LOGIN, and a
 * successful ad result starts a full product category load.
 */
package com.obvanor.showmestore.ui;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welvetix.mvpannotationlibrary.utils.BindPresenter;
import com.welvetix.mvpannotationlibrary.utils.BindPresenters;
import com.welvetix.permissionlibrary.PermissionCallBack;
import com.welvetix.permissionlibrary.PermissionUtils;
import com.welvetix.statusbarlibrary.StatusBarUtils;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.Advertising.AdvertisingContract;
import com.obvanor.showmestore.mvp.Advertising.AdvertisingPresenter;
import com.obvanor.showmestore.mvp.MyMember.MyMemberContract;
import com.obvanor.showmestore.mvp.MyMember.MyMemberPresenter;
import com.obvanor.showmestore.mvp.ProductCategory.ProductCategoryContract;
import com.obvanor.showmestore.mvp.ProductCategory.ProductCategoryPresenter;
import com.obvanor.showmestore.net.data.CategoryChildrenItemData;
import com.obvanor.showmestore.net.data.MemberIndexData;
import com.obvanor.showmestore.net.response.AdSplashResponse;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.GlideUtils;

import java.util.List;
import java.util.Map;

/**
 * 启动页
 */
@BindPresenters({AdvertisingPresenter.class, ProductCategoryPresenter.class, MyMemberPresenter.class})
public class SplashActivity extends BaseSMActivity implements AdvertisingContract.view, MyMemberContract.view, ProductCategoryContract.view {


    @BindView(R.id.iv_img_splash)
    ImageView ivImgSplash;
    @BindView(R.id.tv_skip_splash)
    TextView tvSkipSplash;
    @BindView(R.id.iv_logo_splash)
    ImageView ivLogoSplash;

    @BindPresenter
    AdvertisingPresenter advertisingPresenter;
    @BindPresenter
    ProductCategoryPresenter productCategoryPresenter;
    @BindPresenter
    MyMemberPresenter myMemberPresenter;

    // Created in initData and cancelled in toMain and onDestroy, so it must exist before either of
    // those runs.
    private CountDownTimer timer;

    // Countdown length in ms; with the 1000 ms tick, the label counts down in whole seconds.
    private static final int SPLASHTIME = 4000;
    // Delay in ms before start rechecks the flags; it also gives the label's first text, 2000 /
    // 1000 = 2.
    private static final int SPLASHTIME2 = 2000;
    // Tick interval, and the divisor that turns milliseconds into seconds.
    private static final int SPLASHTIME3 = 1000;
    // Stays empty unless an ad result supplies a link; while it is empty, taps on the image do
    // nothing.
    private String webUrl = "";
    private boolean isGetUrl;
    private boolean isGetLoginState;
    private boolean isCheckPermission;

    // Limits the permission request to the first onResume; onSetting clears it so that the next
    // resume asks again.
    private boolean show;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void preCreate() {
        super.preCreate();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // Overridden with an empty body, so no network check code runs for this screen.
    @Override
    protected void checkNet() {

    }

    @Override
    protected void setStatusbar() {
        super.setStatusbar();
        StatusBarUtils.statusBarMode(mActivity, 0);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The login query starts here; either of its callbacks sets isGetLoginState and calls
        // start.
        myMemberPresenter.memberIndex();
        timer = new CountDownTimer(SPLASHTIME, SPLASHTIME3) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 2500 ms left the label reads 跳过 2, since 2500 / 1000 is truncated
                // to 2.
                tvSkipSplash.setText("跳过 " + millisUntilFinished / SPLASHTIME3);
            }

            @Override
            public void onFinish() {
                toMain();
            }
        };
        tvSkipSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMain();
            }
        });
        ivImgSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image acts as a link only once webUrl is set; toMain runs before the page is
                // opened with showUniversal.
                if (!TextUtils.isEmpty(webUrl)) {
                    toMain();
                    showUniversal(webUrl);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!show){
            show = true;
            // When requestPermissions returns true, the ad is requested at once; otherwise the
            // outcome arrives in onRequestPermissionsResult.
            if (PermissionUtils.requestPermissions(mActivity, 5, 8, 3)) {
                getSplash();
            }
        }
    }


    private void getSplash() {
        isCheckPermission = true;
        advertisingPresenter.splash();
    }

    private void toMain() {
        // Cancelling first keeps onFinish from calling toMain again after a skip or an image tap.
        timer.cancel();
        toNextActivity(MainActivity.class);
    }

    private void start() {
        // Every callback calls this method. Each delayed run checks the flags again, so only a run
        // made after all three are set reveals the splash, and only the first such run while the
        // screen is open: the skip label is still hidden until then.
        ivImgSplash.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isCheckPermission && isGetUrl && isGetLoginState && !isFinishing()
                        && tvSkipSplash.getVisibility() != View.VISIBLE) {
                    tvSkipSplash.setVisibility(View.VISIBLE);
                    ivImgSplash.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.activity_alpha_in));
                    ivImgSplash.setVisibility(View.VISIBLE);
                    ivLogoSplash.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.activity_alpha_in));
                    ivLogoSplash.setVisibility(View.VISIBLE);
                    tvSkipSplash.setText("跳过 " + SPLASHTIME2 / SPLASHTIME3);
                    timer.start();
                }
            }
        }, SPLASHTIME2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Granting requests the ad and refusing finishes the screen. Going to settings clears
        // show, so the request repeats on the next resume.
        PermissionUtils.requestPermissionsResult(mActivity, requestCode, permissions, grantResults, new PermissionCallBack() {
            @Override
            public void onSuccess(int requestCode) {
                getSplash();
            }

            @Override
            public void onFail(int requestCode) {
                finish();
            }

            @Override
            public void onRetry(int requestCode) {

            }

            @Override
            public void onSetting(int requestCode) {
                show = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Leaving with back during the countdown opens nothing afterwards.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void fail(String message) {

    }

    @Override
    public void splashSuccess(AdSplashResponse.DataBean bean) {
        // Any exception is caught and ignored; the steps after the one that throws, including
        // setting isGetUrl and calling start, are then skipped.
        try {
            GlideUtils.load(mActivity, bean.getPath(), ivImgSplash);
            webUrl = bean.getUrl();
            productCategoryPresenter.productCategoryAll();
            isGetUrl = true;
            start();
        } catch (Exception e) {

        }
    }

    @Override
    public void splashFail() {
        // Without an ad the image turns white, and the step still counts as done, so the splash is
        // not held back.
        ivImgSplash.setImageResource(R.color.colorWhite);
        isGetUrl = true;
        start();
    }

    @Override
    public void memberIndexSuccess(MemberIndexData entity) {
        // A successful member index counts as being logged in; the static flag is read elsewhere,
        // for example by SettingActivity.
        Constants.IS_LOGIN = true;
        isGetLoginState = true;
        start();
    }

    @Override
    public void memberIndexFail() {
        Constants.IS_LOGIN = false;
        isGetLoginState = true;
        start();
    }

    @Override
    public void oneAndTwo(List<CategoryChildrenItemData> firstLists, Map<Integer, List<CategoryChildrenItemData>> SecondList) {

    }

    @Override
    public void isAllNull(boolean flag) {

    }

    @Override
    public void isNull(boolean flag) {

    }

}

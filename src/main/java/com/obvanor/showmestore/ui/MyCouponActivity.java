/*
 * Shows the user's coupons as three swipeable lists under a row of three title tabs. initView
 * builds the pages and the pager, initData links swipes to checkType, and onClick links title taps
 * to both the pager and checkType. In every case checkType greys all three titles and hides all
 * three underlines before it highlights the one at the given index.
 */
package com.obvanor.showmestore.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.MyFragmentPagerAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.fragment.MyCouponFragment;
import com.obvanor.showmestore.utils.RxBusUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseSMActivity {
    @BindView(R.id.tb_amc)
    TitleBar tbAmc;
    @BindView(R.id.viewPage_myCoupon)
    ViewPager viewPage;
    @BindView(R.id.tv_weishiyong_mycoupon)
    TextView tvWeishiyongMycoupon;
    @BindView(R.id.tv_yishiyong_mycoupon)
    TextView tvYishiyongMycoupon;
    @BindView(R.id.tv_yiguoqi_mycoupon)
    TextView tvYiguoqiMycoupon;
    @BindView(R.id.viewline_weishiyong_mycoupon)
    View viewlineWeishiyongMycoupon;
    @BindView(R.id.viewline_yishiyong_mycoupon)
    View viewlineYishiyongMycoupon;
    @BindView(R.id.viewline_yiguoqi_mycoupon)
    View viewlineYiguoqiMycoupon;
    /**
     * Page order here is the index that checkType highlights: MyCouponFragment types 0, 1 and 2
     * sit at pages 0, 1 and 2 in the order they are added.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyFragmentPagerAdapter myFragmentPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initView() {
        RxBusUtils.updataPersonal(MyCouponActivity.class);
        tbAmc.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbAmc.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUniversal("webCouponRules");
            }
        });
        //未使用、已使用、已过期
        MyCouponFragment waitUseMycoupon = MyCouponFragment.newInstance(0);
        MyCouponFragment hasUseMycoupon = MyCouponFragment.newInstance(1);
        MyCouponFragment hasLoseMycoupon = MyCouponFragment.newInstance(2);
        fragmentList.add(waitUseMycoupon);
        fragmentList.add(hasUseMycoupon);
        fragmentList.add(hasLoseMycoupon);
        // ViewPager raises any limit below 1 to 1, so one page on each side of the current page
        // stays loaded, the same as the default.
        viewPage.setOffscreenPageLimit(0);
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPage.setAdapter(myFragmentPagerAdapter);
        viewPage.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Swipes update the title highlight only through this listener; without it the
                // titles would stay on the last tapped tab.
                checkType(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @OnClick({R.id.tv_weishiyong_mycoupon,
            R.id.tv_yishiyong_mycoupon,
            R.id.tv_yiguoqi_mycoupon,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_weishiyong_mycoupon:
                // setCurrentItem fires onPageSelected only when the page changes. The direct
                // checkType call covers a tap on the tab that is already current, and when both
                // run the result is the same, because checkType resets everything first.
                viewPage.setCurrentItem(0);
                checkType(0);
                break;
            case R.id.tv_yishiyong_mycoupon:
                viewPage.setCurrentItem(1);
                checkType(1);
                break;
            case R.id.tv_yiguoqi_mycoupon:
                viewPage.setCurrentItem(2);
                checkType(2);
                break;
        }
    }

    private void checkType(int index) {
        initCouponTitle();
        // An index outside 0 to 2 leaves all three titles grey and every underline hidden.
        switch (index) {
            case 0:
                tvWeishiyongMycoupon.setTextColor(getResources().getColor(R.color.colorTheme));
                viewlineWeishiyongMycoupon.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvYishiyongMycoupon.setTextColor(getResources().getColor(R.color.colorTheme));
                viewlineYishiyongMycoupon.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvYiguoqiMycoupon.setTextColor(getResources().getColor(R.color.colorTheme));
                viewlineYiguoqiMycoupon.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets every title to color_666666 and hides every underline, so checkType can then mark
     * exactly one.
     */
    private void initCouponTitle() {
        tvWeishiyongMycoupon.setTextColor(getResources().getColor(R.color.color_666666));
        tvYishiyongMycoupon.setTextColor(getResources().getColor(R.color.color_666666));
        tvYiguoqiMycoupon.setTextColor(getResources().getColor(R.color.color_666666));
        viewlineWeishiyongMycoupon.setVisibility(View.GONE);
        viewlineYishiyongMycoupon.setVisibility(View.GONE);
        viewlineYiguoqiMycoupon.setVisibility(View.GONE);
    }
}

/*
 * Shows the user's orders on five ViewPager pages, one MyOrderFragment for each index 0 to 4,
 * under a row of five tab labels that each have an underline view. checkType is the one place that
 * syncs the selection: it greys every tab through initSelBar, then highlights the tab for the
 * index and moves the pager there. Tab clicks, page swipes and the "type" extra read in initData
 * all go through it. An "updataorderlist" string on the RxBus makes each fragment run its own
 * checkType with its list index.
 */
package com.obvanor.showmestore.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.MyFragmentPagerAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.fragment.MyOrderFragment;
import com.obvanor.showmestore.utils.RxBus;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseSMActivity {
    @BindView(R.id.tb_myorder)
    TitleBar tbMyorder;
    @BindView(R.id.tv_all_myorder)
    TextView tvAllMyorder;
    @BindView(R.id.viewline_all_myorder)
    View viewlineAllMyorder;
    @BindView(R.id.tv_dfk_myorder)
    TextView tvDfkMyorder;
    @BindView(R.id.viewline_dfk_myorder)
    View viewlineDfkMyorder;
    @BindView(R.id.tv_dfh_myorder)
    TextView tvDfhMyorder;
    @BindView(R.id.viewline_dfh_myorder)
    View viewlineDfhMyorder;
    @BindView(R.id.tv_dsh_myorder)
    TextView tvDshMyorder;
    @BindView(R.id.viewline_dsh_myorder)
    View viewlineDshMyorder;
    @BindView(R.id.tv_ysh_myorder)
    TextView tvYshMyorder;
    @BindView(R.id.viewline_ysh_myorder)
    View viewlineYshMyorder;
    @BindView(R.id.viewpage_myorder)
    ViewPager viewPager;

    private MyFragmentPagerAdapter myViewPageAdapter;
    private MyOrderFragment myOrderFragment0;
    private MyOrderFragment myOrderFragment1;
    private MyOrderFragment myOrderFragment2;
    private MyOrderFragment myOrderFragment3;
    private MyOrderFragment myOrderFragment4;
    /**
     * Holds the five fragments in pager order. A fragment's position here is also the index it
     * gets on refresh, so this order must match the newInstance arguments.
     */
    private List<MyOrderFragment> viewList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    protected void rxInit() {
        // Receives String events on the main thread; any string other than "updataorderlist" is
        // ignored.
        RxBus.getMainThread(String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (s.equals("updataorderlist")){
                    for (int i = 0; i < viewList.size(); i++) {
                        // Each fragment is refreshed on its own, so an exception from one is
                        // swallowed and the loop goes on to the next index.
                        try {
                            viewList.get(i).checkType(i);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        // The newInstance argument is the page index 0 to 4, the same index checkType highlights
        // for that page.
        myOrderFragment0 = MyOrderFragment.newInstance(0);
        myOrderFragment1 = MyOrderFragment.newInstance(1);
        myOrderFragment2 = MyOrderFragment.newInstance(2);
        myOrderFragment3 = MyOrderFragment.newInstance(3);
        myOrderFragment4 = MyOrderFragment.newInstance(4);
        viewList.add(myOrderFragment0);
        viewList.add(myOrderFragment1);
        viewList.add(myOrderFragment2);
        viewList.add(myOrderFragment3);
        viewList.add(myOrderFragment4);
        // With a limit of 1 the pager keeps the current page and one on each side; on page 2 that
        // is pages 1 to 3.
        viewPager.setOffscreenPageLimit(1);
        myViewPageAdapter = new MyFragmentPagerAdapter<>(getSupportFragmentManager(), viewList);
        viewPager.setAdapter(myViewPageAdapter);

        tbMyorder.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        // Stays 0, the first tab, when the extra is absent or when reading mBundle throws, for
        // example because it is null.
        int type = 0;
        try {
            type = mBundle.getInt("type", 0);
        } catch (Exception e) {
        }
        // Runs before the page listener is added, so this first selection does not come back
        // through onPageSelected.
        checkType(type);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe lands here. checkType then asks the pager for the page it is already on,
                // so no second selection follows.
                checkType(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_all_myorder, R.id.tv_dfk_myorder, R.id.tv_dfh_myorder, R.id.tv_dsh_myorder, R.id.tv_ysh_myorder})
    public void onClick(View view) {
        // Each label id maps to the same index its page has in viewList.
        switch (view.getId()) {
            case R.id.tv_all_myorder:
                checkType(0);
                break;
            case R.id.tv_dfk_myorder:
                checkType(1);
                break;
            case R.id.tv_dfh_myorder:
                checkType(2);
                break;
            case R.id.tv_dsh_myorder:
                checkType(3);
                break;
            case R.id.tv_ysh_myorder:
                checkType(4);
                break;
        }
    }

    /**
     * Any value other than 1 to 4, such as -1 or 7, falls to the default branch and shows page 0
     * with the first tab highlighted.
     */
    private void checkType(int type) {

        // Resets every tab first, so only the one chosen below ends up highlighted.
        initSelBar();
        switch (type) {
            case 1:
                viewPager.setCurrentItem(1);
                tvDfkMyorder.setTextColor(getResources().getColor(R.color.colorTheme));
                viewlineDfkMyorder.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewPager.setCurrentItem(2);
                tvDfhMyorder.setTextColor(getResources().getColor(R.color.colorTheme));
                viewlineDfhMyorder.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewPager.setCurrentItem(3);
                tvDshMyorder.setTextColor(getResources().getColor(R.color.colorTheme));
                viewlineDshMyorder.setVisibility(View.VISIBLE);
                break;
            case 4:
                viewPager.setCurrentItem(4);
                tvYshMyorder.setTextColor(getResources().getColor(R.color.colorTheme));
                viewlineYshMyorder.setVisibility(View.VISIBLE);
                break;
            default:
                viewPager.setCurrentItem(0);
                tvAllMyorder.setTextColor(getResources().getColor(R.color.colorTheme));
                viewlineAllMyorder.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Gives all five tabs the unselected look: grey text and the underline GONE, so it takes no
     * space.
     */
    private void initSelBar() {
        tvAllMyorder.setTextColor(getResources().getColor(R.color.color_666666));
        tvDfkMyorder.setTextColor(getResources().getColor(R.color.color_666666));
        tvDfhMyorder.setTextColor(getResources().getColor(R.color.color_666666));
        tvDshMyorder.setTextColor(getResources().getColor(R.color.color_666666));
        tvYshMyorder.setTextColor(getResources().getColor(R.color.color_666666));
        viewlineAllMyorder.setVisibility(View.GONE);
        viewlineDfkMyorder.setVisibility(View.GONE);
        viewlineDfhMyorder.setVisibility(View.GONE);
        viewlineDshMyorder.setVisibility(View.GONE);
        viewlineYshMyorder.setVisibility(View.GONE);
    }
}

/*
 * Shows store details and personnel details on two ViewPager pages: a StoreInfoFragment at index 0
 * and a PersonnelInfoFragment at index 1, under two tab labels. selectInfo gives one label the
 * theme colour with its underline visible, and the other grey with its underline gone; tab clicks
 * and page swipes both call it. The title bar's left button closes the screen, and the right one
 * calls showUniversal with "webCustomerService". Permission results that reach the activity are
 * passed on to the store fragment.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.NonNull;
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
import com.obvanor.showmestore.fragment.PersonnelInfoFragment;
import com.obvanor.showmestore.fragment.StoreInfoFragment;

import java.util.ArrayList;

public class MyStoreActivity extends BaseSMActivity {
    @BindView(R.id.tb_mystore)
    TitleBar tbAsi;
    @BindView(R.id.viewPage_myStore)
    ViewPager viewPage;
    @BindView(R.id.view_storeline_mystore)
    View viewBaselineStoreinfo;
    @BindView(R.id.tv_storeInfo_mystore)
    TextView tvBaseInfoStoreinfo;
    @BindView(R.id.tv_personalInfo_mystore)
    TextView tvReceiverInfoStoreinfo;
    @BindView(R.id.view_personalline_mystore)
    View viewShouhuolineStoreinfo;

    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    /**
     * Pager order is the store fragment first and the personnel fragment second; selectInfo and
     * onClick use the same indices.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Created with the activity and kept in a field, so onRequestPermissionsResult reaches the
     * instance that was put in the pager list.
     */
    private StoreInfoFragment storeInfoFragment = new StoreInfoFragment();
    private PersonnelInfoFragment personnelInfoFragment = new PersonnelInfoFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mystore;
    }

    @Override
    protected void initView() {
        //设置vp添加设配器
        fragmentArrayList.add(storeInfoFragment);
        fragmentArrayList.add(personnelInfoFragment);
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),
                fragmentArrayList);
        viewPage.setAdapter(myFragmentPagerAdapter);
        viewPage.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        //toolbar 事件
        tbAsi.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbAsi.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUniversal("webCustomerService");
            }
        });
        //vp 事件
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 are handled; any other position leaves the tabs
                // unchanged.
                switch (position) {
                    case 0:
                        selectInfo(0);
                        break;
                    case 1:
                        selectInfo(1);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_storeInfo_mystore, R.id.tv_personalInfo_mystore})
    public void onClick(View view) {
        // Sets the tab directly as well as moving the pager, so the tab look changes even when the
        // pager is already on that page.
        switch (view.getId()) {
            case R.id.tv_storeInfo_mystore:
                selectInfo(0);
                viewPage.setCurrentItem(0);
                break;
            case R.id.tv_personalInfo_mystore:
                selectInfo(1);
                viewPage.setCurrentItem(1);
                break;
        }
    }

    /**
     * Positions other than 0 and 1 change nothing.
     */
    private void selectInfo(int postion) {
        switch (postion) {
            case 0:
                tvBaseInfoStoreinfo.setTextColor(getResources().getColor(R.color.colorTheme));
                tvReceiverInfoStoreinfo.setTextColor(getResources().getColor(R.color.color_666666));
                viewBaselineStoreinfo.setVisibility(View.VISIBLE);
                viewShouhuolineStoreinfo.setVisibility(View.GONE);
                break;
            case 1:
                tvReceiverInfoStoreinfo.setTextColor(getResources().getColor(R.color.colorTheme));
                tvBaseInfoStoreinfo.setTextColor(getResources().getColor(R.color.color_666666));
                viewShouhuolineStoreinfo.setVisibility(View.VISIBLE);
                viewBaselineStoreinfo.setVisibility(View.GONE);
                break;
        }
    }

    // StoreInfoFragment asks for the map's permissions through this activity, so the answer is passed on to it.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The superclass handles the result first, then the store fragment gets the same request
        // code, permissions and results.
        storeInfoFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

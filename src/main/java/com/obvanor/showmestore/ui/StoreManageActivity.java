/*
 * Shows the member's stores in two lists, filled from the presenter on every resume. Stores with
 * status "denied" go into a failed list that can be expanded or collapsed, and all other stores go
 * into the main list. Tapping a main-list store that is not already selected opens a confirmation
 * popup. Confirming marks that store as selected and sends its id to the presenter;
 * memberSelectSuccess then saves the id and closes the screen. Tapping a failed store opens a
 * complaint screen for it.
 */
package com.obvanor.showmestore.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.mvpannotationlibrary.utils.BindPresenter;
import com.welvetix.mvpannotationlibrary.utils.BindPresenters;
import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.StoreListAdapter;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.StoreList.StoreListContract;
import com.obvanor.showmestore.mvp.StoreList.StoreListPresenter;
import com.obvanor.showmestore.net.data.MemberListData;
import com.obvanor.showmestore.utils.RxBusUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

@BindPresenters({StoreListPresenter.class})
public class StoreManageActivity extends BaseSMActivity implements StoreListContract.view {

    @BindView(R.id.tb_asm)
    TitleBar tbAsm;
    @BindView(R.id.rlv_storeList_storemanage)
    RecyclerView rlvStoreListStoremanage;
    @BindView(R.id.rlv_failedStore_storemanage)
    RecyclerView rlvFailedStore;
    @BindView(R.id.lin_failedStore_storemanage)
    LinearLayout linFailedStore;
    @BindView(R.id.tv_viewFailedStore_storemanage)
    TextView tvViewFailedStore;
    @BindView(R.id.iv_viewFailedStore_storemanage)
    ImageView ivViewFailedStore;
    @BindView(R.id.lin_viewFailedStore_storemanage)
    LinearLayout linViewFailedStore;
    //是否显示无效门店列表
    private boolean isViewFailed = false;

    @BindPresenter
    StoreListPresenter storeListPresenter;

    private StoreListAdapter adapter;

    private StoreListAdapter failedadapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_manage;
    }

    @Override
    protected void initView() {
        tbAsm.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //有效门店列表
        adapter = new StoreListAdapter(this, null);
        // Both adapters start with null data and receive rows only in memberListSuccess.
        rlvStoreListStoremanage.setLayoutManager(new LinearLayoutManager(this));
        rlvStoreListStoremanage.setHasFixedSize(true);
        rlvStoreListStoremanage.setNestedScrollingEnabled(false);
        rlvStoreListStoremanage.setAdapter(adapter);
        //无效门店列表
        failedadapter = new StoreListAdapter(this, null);
        // Unlike the main list, the failed list hides store info and type and is set to no-choice,
        // because its rows open a complaint screen instead of being selected.
        failedadapter.setStoreInfoIsVisible(false);
        failedadapter.setStoreTypeIsVisible(false);
        failedadapter.setNoChoice(true);
        rlvFailedStore.setLayoutManager(new LinearLayoutManager(this));
        rlvFailedStore.setHasFixedSize(true);
        rlvFailedStore.setNestedScrollingEnabled(false);
        rlvFailedStore.setAdapter(failedadapter);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Tapping the row that is already selected does nothing, so the popup only appears
                // for a real switch.
                if (adapter.getSelect() != pos) {
                    showSelStorePopWindow(pos);
                }
            }
        });
        failedadapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Bundle bundle = new Bundle();
                // The tapped row's name and id travel as the "storeName" and "storeId" extras.
                bundle.putString("storeName", (failedadapter.getItem(pos)).getName());
                bundle.putString("storeId", (failedadapter.getItem(pos)).getId());
                showNextActivity(StoreComplainActivity.class, bundle);
            }
        });
    }

    // Builds a full-screen popup showing the name of the store at position. Its OK button hands
    // the selection task to dismiss, and its cancel button closes the popup without selecting.
    private void showSelStorePopWindow(final int position) {
        final BasePopupWindow window = new BasePopupWindow(mActivity, R.layout.layout_selstore_popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

            @Override
            public void bindView(Activity activity, View view) {
                setTextViewText(R.id.tv_storename_selstorepopwindow, adapter.getData().get(position).getName());
                setDoId(R.id.tv_ok_selstorepopwindow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Runnable selectTask = new Runnable() {
                            @Override
                            public void run() {
                                // The selection must be set before memberSelect because the id
                                // sent is read back from the adapter through getSelectId.
                                adapter.setSelect(position);
                                storeListPresenter.memberSelect(adapter.getSelectId());
                            }
                        };
                        dismiss(selectTask);
                    }
                });
                setCancelId(R.id.tv_cancel_selstorepopwindow);
            }
        };
        // The background gets a fade in and out, and the panel slides down, as paired in and out
        // animations per view id.
        List<BasePopupWindow.AnimationHelper> list = new ArrayList<>();
        BasePopupWindow.AnimationHelper helper = new BasePopupWindow.AnimationHelper();
        helper.setRes(R.id.lin_bg_selstorepopwindow);
        helper.setIn(R.anim.activity_alpha_in);
        helper.setOut(R.anim.activity_alpha_out);
        list.add(helper);
        BasePopupWindow.AnimationHelper helper1 = new BasePopupWindow.AnimationHelper();
        helper1.setRes(R.id.lin_selstorepopwindow);
        helper1.setIn(R.anim.activity_translate_down_in);
        helper1.setOut(R.anim.activity_translate_down_out);
        list.add(helper1);
        window.show(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the list again on each resume, including after returning from
        // PerfectInfoActivity or StoreComplainActivity.
        storeListPresenter.memberList();
    }

    @OnClick({R.id.tv_newStore_storemanage, R.id.lin_viewFailedStore_storemanage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_viewFailedStore_storemanage:
                if (isViewFailed) {
                    closeFailedList();
                } else {
                    viewFailedList();
                }
                break;
            case R.id.tv_newStore_storemanage:
                Bundle bundle = new Bundle();
                // When opened from here, PerfectInfoActivity receives "first" set to false.
                bundle.putBoolean("first", false);
                showNextActivity(PerfectInfoActivity.class, bundle);
                break;
        }
    }

    //关闭无效门店列表
    private void closeFailedList() {
        isViewFailed = false;
        tvViewFailedStore.setText("查看无效门店");
        ivViewFailedStore.setImageResource(R.mipmap.fenlei_arrow_down);
        linFailedStore.setVisibility(View.GONE);
    }

    //展开无效门店列表
    private void viewFailedList() {
        isViewFailed = true;
        tvViewFailedStore.setText("收起无效门店");
        ivViewFailedStore.setImageResource(R.mipmap.fenlei_arrow_up);
        linFailedStore.setVisibility(View.VISIBLE);
    }

    @Override
    public void memberListSuccess(List<MemberListData> data) {
        // Both adapters are cleared first, so a reload on resume does not duplicate rows.
        adapter.clear();
        failedadapter.clear();
        for (MemberListData listData : data) {
            // Only an exact "denied" status counts as failed. A null or any other status goes to
            // the main list: for example, stores A (null), B (current) and C ("denied") give a
            // failed list of [C] and a main list holding A and B.
            if (listData.getStatus() != null && "denied".equals(listData.getStatus())) {
                failedadapter.add(listData);
            } else {
                if (listData.isCurrent()) {
                    // The current store goes through addstart and every other store through add.
                    adapter.addstart(listData);
                } else {
                    adapter.add(listData);
                }
            }
        }
        // The toggle row is hidden when there are no denied stores, so the empty failed list
        // cannot be opened.
        if (failedadapter.getItemCount() == 0) {
            linViewFailedStore.setVisibility(View.GONE);
        } else {
            linViewFailedStore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void memberSelectSuccess() {
        showToast("切换成功");
        // Stores the same id that was sent to memberSelect, under the key "MENBER_SELECT_ID".
        SharedPreferencesUtil.setString("MENBER_SELECT_ID", adapter.getSelectId());
        finish();
        // Called after finish, passing this class to RxBusUtils.loginOrout.
        RxBusUtils.loginOrout(StoreManageActivity.class);
    }

    @Override
    public void memberSaveSuccess() {

    }
}

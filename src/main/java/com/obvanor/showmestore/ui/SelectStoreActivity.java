/*
 * Loads the account's member stores on every resume and splits them into a selectable list and a
 * collapsible list of stores whose status is "denied". The two lists share one selection: a click
 * in either list puts the other into no-choice mode and sets isSelFailes, which decides what
 * confirm does. Confirming a denied store opens the complaint screen with its name and id.
 * Confirming any other store asks the presenter to select that member. On success, the activity
 * marks the app as logged in, opens the main screen, saves the chosen id and broadcasts a login
 * event. The title bar's right button opens PerfectInfoActivity with "first" set to true.
 */
package com.obvanor.showmestore.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.StoreListAdapter;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.StoreManagement.StoreManagementContract;
import com.obvanor.showmestore.mvp.StoreManagement.StoreManagementPresenter;
import com.obvanor.showmestore.net.data.MemberListData;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.RxBusUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;

import java.util.List;

public class SelectStoreActivity extends BaseSMActivity<StoreManagementPresenter> implements StoreManagementContract.view {

    @BindView(R.id.tb_selstore)
    TitleBar            tbSelstore;
    @BindView(R.id.recyclerView_store_selstore)
    RecyclerView        rvStoreList;
    @BindView(R.id.rlv_failedStore_selstore)
    RecyclerView        rvFailedStore;
    @BindView(R.id.tv_confirm_selstore)
    TextView            tvConfirmSelstore;
    @BindView(R.id.lin_failedStore_selstore)
    LinearLayout        linFailedStore;
    @BindView(R.id.tv_viewFailedStore_selstore)
    TextView            tvViewFailedStore;
    @BindView(R.id.iv_viewFailedStore_selstore)
    ImageView           ivViewFailedStore;
    @BindView(R.id.lin_viewFailedStore_selstore)
    LinearLayout        linViewFailedStore;
    /**
     * The store adapter holds every store that is not "denied"; failedadapter holds the denied
     * ones.
     */
    private StoreListAdapter storeListAdapter;
    private StoreListAdapter failedadapter;

    /**
     * This is true while the denied-store panel is expanded, and it drives the toggle in onClick.
     */
    private boolean isViewFailed = false;
    /**
     * This is true when the current choice belongs to the denied list, which sends confirm to the
     * complaint path instead of member selection.
     */
    private boolean isSelFailes = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectstore;
    }

    @Override
    protected void initView() {
        tbSelstore.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbSelstore.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("first", true);
                showNextActivity(PerfectInfoActivity.class, bundle);
            }
        });

        storeListAdapter = new StoreListAdapter(this, null);
        storeListAdapter.setStoreInfoIsVisible(false);
        storeListAdapter.setStoreTypeIsVisible(false);
        rvStoreList.setLayoutManager(new LinearLayoutManager(this));
        rvStoreList.setHasFixedSize(true);
        rvStoreList.setNestedScrollingEnabled(false);
        rvStoreList.setAdapter(storeListAdapter);

        failedadapter = new StoreListAdapter(this, null);
        failedadapter.setStoreInfoIsVisible(false);
        failedadapter.setStoreTypeIsVisible(false);
        rvFailedStore.setLayoutManager(new LinearLayoutManager(this));
        rvFailedStore.setHasFixedSize(true);
        rvFailedStore.setNestedScrollingEnabled(false);
        rvFailedStore.setAdapter(failedadapter);
    }

    @Override
    protected void initData() {
        storeListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Choosing a valid store clears any choice shown in the denied list, so only one
                // list carries a selection.
                failedadapter.setNoChoice(true);
                storeListAdapter.setNoChoice(false);
                isSelFailes = false;
                storeListAdapter.setSelect(pos);
            }
        });

        failedadapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                storeListAdapter.setNoChoice(true);
                failedadapter.setNoChoice(false);
                isSelFailes = true;
                failedadapter.setSelect(pos);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lists are reloaded each time the activity returns to the foreground, so they reflect
        // the latest server data after another screen closes.
        getPresenter().accountMemberList();
    }

    @OnClick({ R.id.lin_viewFailedStore_selstore, R.id.tv_confirm_selstore })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_viewFailedStore_selstore:
                if (isViewFailed) {
                    closeFailedList();
                } else {
                    viewFailedList();
                }
                break;
            case R.id.tv_confirm_selstore:
                if (isSelFailes) {
                    // Both lists can be empty, and then isSelFailes is true with no rows, so this
                    // branch shows the error toast instead of reading an item.
                    if (failedadapter.getItemCount() > 0) {
                        int pos = failedadapter.getSelect();
                        Bundle bundle = new Bundle();
                        bundle.putString("storeName", failedadapter.getItem(pos).getName());
                        bundle.putString("storeId", failedadapter.getItem(pos).getId());
                        showNextActivity(StoreComplainActivity.class, bundle);
                    } else {
                        showToast("选择门店错误");
                    }
                } else {
                    if (storeListAdapter.getItemCount() > 0) {
                        // An empty id means no valid store is selected, and confirm then does
                        // nothing, with no message.
                        String id = storeListAdapter.getSelectId();
                        if (!TextUtils.isEmpty(id)) {
                            getPresenter().accountMemberSelect(id);
                        }
                    } else {
                        showToast("选择门店错误");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void closeFailedList() {
        isViewFailed = false;
        tvViewFailedStore.setText("查看无效门店");
        ivViewFailedStore.setImageResource(R.mipmap.fenlei_arrow_down);
        linFailedStore.setVisibility(View.GONE);
    }

    private void viewFailedList() {
        isViewFailed = true;
        tvViewFailedStore.setText("收起无效门店");
        ivViewFailedStore.setImageResource(R.mipmap.fenlei_arrow_up);
        linFailedStore.setVisibility(View.VISIBLE);
    }

    @Override
    public void accountMemberListSuccess(List<MemberListData> data) {
        // Both adapters are cleared first so that repeated resumes do not duplicate rows.
        failedadapter.clear();
        storeListAdapter.clear();
        for (MemberListData listData : data) {
            // Only the exact status "denied" counts as failed; a null or any other status goes
            // into the selectable list.
            if (listData.getStatus() != null && listData.getStatus().equals("denied")) {
                failedadapter.add(listData);
            } else {
                storeListAdapter.add(listData);
            }
        }

        // With no denied stores, both the toggle row and the panel are hidden. Otherwise only the
        // toggle is shown, and the panel keeps its current expanded or collapsed state.
        if (failedadapter.getItemCount() == 0) {
            linViewFailedStore.setVisibility(View.GONE);
            linFailedStore.setVisibility(View.GONE);
        } else {
            linViewFailedStore.setVisibility(View.VISIBLE);
        }

        // With no valid stores, the selection defaults to the denied list, so confirm leads to the
        // complaint screen; otherwise the denied list starts in no-choice mode.
        if (storeListAdapter.getItemCount() == 0) {
            failedadapter.setNoChoice(false);
            isSelFailes = true;
        } else {
            failedadapter.setNoChoice(true);
            isSelFailes = false;
        }
    }

    @Override
    public void accountMemberSaveSuccess() {

    }

    @Override
    public void accountMemberSelectSuccess() {
        Constants.IS_LOGIN = true;
        showToast("登录成功");
        showNextActivity(MainActivity.class);
        // The id saved is read from the store adapter, which is the list that was confirmed
        // through accountMemberSelect.
        SharedPreferencesUtil.setString("MENBER_SELECT_ID", storeListAdapter.getSelectId());
        RxBusUtils.loginOrout(SelectStoreActivity.class);
    }
}

/*
 * Lets the user pick a shipping address and hands it back to the calling screen. The caller passes
 * the current address id in the bundle. Each onResume reloads the list, and receiverListSuccess
 * puts the matching address first, followed by the rest in response order. Tapping a row marks it,
 * returns its id, consignee and phone with result code 1, and closes the screen. The title bar's
 * right action opens address management, and the add button opens the add form.
 */
package com.obvanor.showmestore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.ChangeReceiverListAdapter;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.ReceiverList.ReceiverListContract;
import com.obvanor.showmestore.mvp.ReceiverList.ReceiverListPresenter;
import com.obvanor.showmestore.net.data.ReceiverListData;

import java.util.ArrayList;
import java.util.List;

/***
 * 选择收货地址
 */
public class ChangeReceiverActivity extends BaseSMActivity<ReceiverListPresenter> implements ReceiverListContract.view {
    @BindView(R.id.tb_addreceiver_change)
    TitleBar tbAc;
    @BindView(R.id.rv_receiver_change)
    RecyclerView rvReceiverChange;
    private ChangeReceiverListAdapter adapter;
    /**
     * Id of the currently chosen address, replaced in initData with the bundle value or 0 when
     * none is given; receiverListSuccess compares every entry's id against it.
     */
    private int id = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_receiver;
    }

    @Override
    protected void initView() {
        tbAc.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbAc.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextActivity(ReceiverManageActivity.class);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvReceiverChange.setLayoutManager(linearLayoutManager);

        // Starts without data; receiverListSuccess fills it.
        adapter = new ChangeReceiverListAdapter(this, null);

        rvReceiverChange.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // With the default 0, no entry is moved to the top unless some address actually has id 0.
        id = mBundle.getInt("id", 0);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row is marked as selected before the result is set and the screen closes.
                adapter.setSeletepos(position);
                Intent intent = new Intent();
                intent.putExtra("Id", adapter.getItem(position).getId());
                intent.putExtra("Consignee", adapter.getItem(position).getConsignee());
                intent.putExtra("Phone", adapter.getItem(position).getPhone());
                // Result code 1 with extras "Id", "Consignee" and "Phone"; the caller must read
                // these exact keys.
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume picks up addresses added or edited in AddorEditReceiverActivity or
        // ReceiverManageActivity.
        getPresenter().receiverList();
    }

    @OnClick({R.id.tv_addreceiver_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_addreceiver_change:
                // Reuses the incoming bundle, so its "id" extra travels with type "addreceiver" to
                // the add screen.
                mBundle.putString("type", "addreceiver");
                showNextActivity(AddorEditReceiverActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void receiverSaveSuccess() {

    }

    @Override
    public void receiverListSuccess(ReceiverListData data) {
        // The adapter is cleared first so repeated loads don't duplicate rows; for example, with
        // id 7 and a response of addresses 3, 7, 9, the adapter ends up holding 7, 3, 9.
        List<ReceiverListData.ContentBean> list = new ArrayList<>();
        adapter.clear();
        for (ReceiverListData.ContentBean contentBean : data.getContent()) {
            if (contentBean.getId() == id) {
                adapter.add(contentBean);
            } else {
                list.add(contentBean);
            }
        }
        // The other addresses are appended after the selected one; if nothing matched, the adapter
        // keeps the response order.
        adapter.add(list);
    }

    /**
     * Unused callbacks of the receiver contract.
     */
    @Override
    public void receiverDeleteSuccess() {

    }

    @Override
    public void receiverUpdateSuccess() {

    }
}

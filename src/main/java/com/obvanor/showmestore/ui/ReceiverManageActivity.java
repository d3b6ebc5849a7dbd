/*
 * Lists the user's receivers (consignee and phone) with the default one first, and lets the user
 * add, edit, delete or make one default. The list is fetched through ReceiverListPresenter on each
 * onResume and after each successful delete or update. The presenter answers in
 * receiverListSuccess, which reorders the entries and hands them to ReceiverListAdapter. Row
 * actions arrive through ReceiverListener: add and edit open AddorEditReceiverActivity, while
 * delete and set-default first ask in a dialog and then call the presenter.
 */
package com.obvanor.showmestore.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.ReceiverListAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.ReceiverList.ReceiverListContract;
import com.obvanor.showmestore.mvp.ReceiverList.ReceiverListPresenter;
import com.obvanor.showmestore.net.data.ReceiverListData;
import com.obvanor.showmestore.net.vo.ReceiverVO;
import com.obvanor.showmestore.utils.DialogUtils;
import com.obvanor.showmestore.utils.GumiTokenUtils;

import java.util.ArrayList;
import java.util.List;

public class ReceiverManageActivity extends BaseSMActivity<ReceiverListPresenter> implements ReceiverListContract.view {

    @BindView(R.id.tb_receivermanage)
    TitleBar tbReceivermanage;
    @BindView(R.id.rlv_storeList_receivermanage)
    RecyclerView rlvStoreListReceivermanage;

    private ReceiverListAdapter receiverListAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_receiver_manage;
    }

    @Override
    protected void initView() {

        rlvStoreListReceivermanage.setLayoutManager(new LinearLayoutManager(mActivity));
        // Starts with no data; rows appear once receiverListSuccess calls setData.
        receiverListAdapter = new ReceiverListAdapter(this, null);
        rlvStoreListReceivermanage.setAdapter(receiverListAdapter);
    }

    @Override
    protected void initData() {
        tbReceivermanage.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tbReceivermanage.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes into the activity's shared mBundle, so "type" stays set on that bundle
                // afterwards.
                mBundle.putString("type", "addreceiver");
                showNextActivity(AddorEditReceiverActivity.class, mBundle);
            }
        });
        receiverListAdapter.setReceiverListener(new ReceiverListAdapter.ReceiverListener() {
            @Override
            public void change(ReceiverListData.ContentBean item) {
                // A fresh bundle for each edit carries the id and the current values to the edit
                // screen.
                Bundle bundle = new Bundle();
                bundle.putString("type", "editreceiver");
                bundle.putInt("id", item.getId());
                bundle.putString("Consignee",item.getConsignee());
                bundle.putString("Phone",item.getPhone());
                bundle.putBoolean("IsDefault",item.isIsDefault());
                showNextActivity(AddorEditReceiverActivity.class, bundle);
            }

            @Override
            public void delete(ReceiverListData.ContentBean item) {
                // The default receiver cannot be deleted; for other entries the delete is sent
                // only after the dialog is confirmed.
                if (item.isIsDefault()) {
                    showToast("不能删除默认收货人");
                } else {
                    showDialog(DialogUtils.getMsgDialog("是否删除收货人?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getPresenter().receiverDelete(item.getId());
                        }
                    }));
                }
            }

            @Override
            public void setDefault(ReceiverListData.ContentBean item) {
                showDialog(DialogUtils.getMsgDialog("是否设为默认收货人?", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Re-sends the entry with its own name, id and phone and the default flag
                        // set to true. The phone is also saved through GumiTokenUtils as soon as
                        // the dialog is confirmed, before the server answers.
                        ReceiverVO receiverVO = new ReceiverVO(item.getConsignee(), item.getId(), true, item.getPhone());
                        getPresenter().receiverUpdate(receiverVO);
                        GumiTokenUtils.savePhone(item.getPhone());
                    }
                }));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list after returning from AddorEditReceiverActivity.
        updataList();
    }

    private void updataList() {
        getPresenter().receiverList();
    }


    @Override
    public void receiverDeleteSuccess() {
        updataList();
    }

    @Override
    public void receiverListSuccess(ReceiverListData data) {

        // Moves the default entry to the front and keeps the rest in server order, e.g. [A,
        // B(default), C] becomes [B, A, C]. If several entries are flagged default, only the last
        // one is kept, and an empty response clears the list.
        ReceiverListData.ContentBean defaultReceiver = null;
        List<ReceiverListData.ContentBean> contentBeans = new ArrayList<>();
        for (ReceiverListData.ContentBean bean : data.getContent()) {
            if (bean.isIsDefault()) {
                defaultReceiver = bean;
            } else {
                contentBeans.add(bean);
            }
        }
        List<ReceiverListData.ContentBean> receiverListData = new ArrayList<>();
        if (defaultReceiver != null) {
            receiverListData.add(defaultReceiver);
        }
        receiverListData.addAll(contentBeans);
        receiverListAdapter.setData(receiverListData);
    }

    @Override
    public void receiverSaveSuccess() {

    }

    @Override
    public void receiverUpdateSuccess() {
        // Runs after set-default; the reload places the new default entry first.
        updataList();
    }

}

/*
 * Lists staff accounts fetched by PersonnelManagementPresenter and shows the first account's
 * mobile number and admin status in the header. Tapping a row opens a bottom popup with set-admin
 * and delete actions, and delete opens a centred confirmation popup. The adapter is created in
 * initView, which must run before accountListSuccess fills it. The popup actions shown here only
 * display toasts.
 */
package com.obvanor.showmestore.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.PersonalInfoListAdapter;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseSMFragment;
import com.obvanor.showmestore.mvp.PersonnelManagement.PersonnelManagementContract;
import com.obvanor.showmestore.mvp.PersonnelManagement.PersonnelManagementPresenter;
import com.obvanor.showmestore.net.data.AccountListData;
import com.obvanor.showmestore.ui.AddPersonalActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName PersonnelInfoFragment
 * @Description 人员信息
 */
public class PersonnelInfoFragment extends BaseSMFragment<PersonnelManagementPresenter> implements PersonnelManagementContract.view {

    @BindView(R.id.frame_personinfo)
    FrameLayout framePersoninfo;
    @BindView(R.id.tv_name_personalinfo)
    TextView tvName;
    @BindView(R.id.tv_tel_personalinfo)
    TextView tvTel;
    @BindView(R.id.tv_addPersonal_personalinfo)
    TextView tvAdd;
    @BindView(R.id.recyclerView_personalinfo)
    RecyclerView recyclerView;
    private PersonalInfoListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personnelinfo;
    }

    @Override
    protected void initView() {
        // The accounts are listed below the header; a row opens its management popup.
        adapter = new PersonalInfoListAdapter(mActivity, null);
        // The row position is passed on through both popups, so the confirmation refers to the
        // tapped row.
        adapter.setOnItemClickListener((view, pos) -> showManagePopWindow(pos));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        tvAdd.setOnClickListener(v -> showNextActivity(AddPersonalActivity.class));
    }

    @Override
    protected void initData() {
        // The result arrives in accountListSuccess.
        getPresenter().accountList();
    }

    private void showManagePopWindow(final int pos) {
        new BasePopupWindow(mActivity, R.layout.layout_accountmanage_popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity activity, View view) {
                // Both listed ids close the popup without taking an action.
                setCancelId(R.id.lin_dismiss_amp, R.id.tv_cancel_amp);
                setDoId(R.id.tv_setManage_amp, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showToast("设为管理员");
                    }
                });
                setDoId(R.id.tv_del_amp, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Delete opens a second, centred popup instead of acting from this menu.
                        showDelAccountPopWindow(pos);
                    }
                });
            }
        }.show(BasePopupWindow.TYPE_BOTTOM);
    }

    private void showDelAccountPopWindow(final int pos) {
        new BasePopupWindow(mActivity, R.layout.layout_delaccount_popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity activity, View view) {
                setCancelId(R.id.lin_dismiss_dap, R.id.tv_cancel_dap);
                setDoId(R.id.tv_del_dap, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showToast("删除账号");
                    }
                });
            }
        }.show(BasePopupWindow.TYPE_CENTER);
    }

    @Override
    public void accountListSuccess(List<AccountListData> data) {
        // The list is wrapped in a new ArrayList<Object> to match the element type that setData
        // takes.
        adapter.setData(new ArrayList<Object>(data));
        // Assumes at least one entry: the header's number and its admin label both come from the
        // first account in the list.
        tvTel.setText(data.get(0).getMobile());
        if (data.get(0).isAdmin()) {
            tvName.setText("人员（管理员）");
        } else {
            tvName.setText("人员");
        }
    }
}

/*
 * Collects the store details needed to create a store and submits them, either during first setup
 * or as an extra store. Three text watchers share one listener that tracks which fields are
 * filled, and commit is enabled only when all three are filled and the address label has text.
 * Tapping the address row asks for permissions and then opens MapActivity for a result. That
 * result fills the address label, the detail field and the warehouse data used at commit. Commit
 * builds a BranchVO, and the "first" flag picks the presenter: the first-time path chains save,
 * list and select, then moves on to MainActivity; the other path shows a toast and finishes.
 */
package com.obvanor.showmestore.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.mvpannotationlibrary.utils.BindPresenter;
import com.welvetix.mvpannotationlibrary.utils.BindPresenters;
import com.welvetix.permissionlibrary.PermissionCallBack;
import com.welvetix.permissionlibrary.PermissionUtils;
import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.StoreList.StoreListContract;
import com.obvanor.showmestore.mvp.StoreList.StoreListPresenter;
import com.obvanor.showmestore.mvp.StoreManagement.StoreManagementContract;
import com.obvanor.showmestore.mvp.StoreManagement.StoreManagementPresenter;
import com.obvanor.showmestore.net.data.AddressData;
import com.obvanor.showmestore.net.data.MemberListData;
import com.obvanor.showmestore.net.data.WarehouseItemData;
import com.obvanor.showmestore.net.data.WarehousesChildrenData;
import com.obvanor.showmestore.net.vo.BranchVO;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.GumiTextWatcher;
import com.obvanor.showmestore.utils.OpenActivityUtils;
import com.obvanor.showmestore.utils.RxBusUtils;

import java.util.List;

@BindPresenters({StoreManagementPresenter.class, StoreListPresenter.class})
public class PerfectInfoActivity extends BaseSMActivity<StoreManagementPresenter>
        implements StoreManagementContract.view, StoreListContract.view {

    // Runs the first-time chain: accountMemberSave, then accountMemberList, then
    // accountMemberSelect.
    @BindPresenter
    StoreManagementPresenter storeManagementPresenter;

    // Runs the non-first path through memberSave.
    @BindPresenter
    StoreListPresenter storeListPresenter;

    @BindView(R.id.tb_perfectinfo)
    TitleBar tbPerfectinfo;
    @BindView(R.id.et_storeName_perfectinfo)
    EditText etStoreNamePerfectinfo;
    @BindView(R.id.et_fuzeren_perfectinfo)
    EditText etFuzerenPerfectinfo;
    @BindView(R.id.tv_address_perfectinfo)
    TextView tvAddressPerfectinfo;
    @BindView(R.id.et_detailsAddress_perfectinfo)
    EditText etDetailsAddressPerfectinfo;
    @BindView(R.id.tv_commit_perfectinfo)
    TextView tvCommitPerfectinfo;

    // Filled flags for the three edit fields, each written only by the shared watcher listener
    // under its own type string.
    private boolean isName = false;
    private boolean isFuzeren = false;
    private boolean isDetailsAdd = false;
    // Last map result; null until the first pick, and sent back to MapActivity each time it is
    // reopened.
    private WarehousesChildrenData warehousesChildrenData = null;
    private AddressData returnAddressData = null;
    // Used both as the request code and as the result code that onActivityResult requires.
    private static final int GETADDRESS = 1;
    private String address, addressMemo, consignee, coordinate, name;
    private int warehouseId;
    // Read once from the "first" bundle entry; picks which presenter receives the BranchVO.
    private boolean isFirst = false;
    // Comes from the map result; its id becomes the warehouseId of the submitted branch.
    private WarehouseItemData warehouseItemData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_info;
    }

    @Override
    protected void initView() {
        tbPerfectinfo.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        try {
            // Any exception while reading the flag shows a toast and finishes before the watchers
            // are attached. A missing key falls back to false, the non-first path.
            isFirst = mBundle.getBoolean("first", false);
        } catch (Exception e) {
            showToast("参数异常！");
            finish();
            return;
        }
        // One listener serves all three watchers; the type string says which flag to update, and
        // every change re-runs the full enable check.
        GumiTextWatcher.ChangedListener listener = new GumiTextWatcher.ChangedListener() {
            @Override
            public void isFilled(String type, boolean filled) {
                if ("StoreName".equals(type)) {
                    isName = filled;
                }
                if ("Fuzeren".equals(type)) {
                    isFuzeren = filled;
                }
                if ("DetailsAddress".equals(type)) {
                    isDetailsAdd = filled;
                }
                // The address label has no watcher of its own, so it is checked here. Example:
                // with all three fields typed but no map pick yet, the label is empty and commit
                // stays disabled.
                if (isName
                        && isFuzeren
                        && isDetailsAdd
                        && !TextUtils.isEmpty(tvAddressPerfectinfo.getText().toString())) {
                    tvCommitPerfectinfo.setEnabled(true);
                    tvCommitPerfectinfo.setBackgroundResource(R.drawable.solidshape_2dp_4d912a);
                } else {
                    tvCommitPerfectinfo.setEnabled(false);
                    tvCommitPerfectinfo.setBackgroundResource(R.drawable.solidshape_2dp_804d912a);
                }
            }
        };

        etStoreNamePerfectinfo.addTextChangedListener(new GumiTextWatcher("StoreName", listener));
        etFuzerenPerfectinfo.addTextChangedListener(new GumiTextWatcher("Fuzeren", listener));
        etDetailsAddressPerfectinfo.addTextChangedListener(new GumiTextWatcher("DetailsAddress", listener));
    }

    // Passes earlier picks back to the map screen; both values are null before the first result.
    private void toMap() {
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("storetype", true);
        intent.putExtra("warehousesChildrenData", warehousesChildrenData);
        intent.putExtra("returnAddressData", returnAddressData);
        OpenActivityUtils.openActivityForResult(mActivity, intent, GETADDRESS);
    }

    @OnClick({R.id.tv_commit_perfectinfo, R.id.frame_selAddress_perfectinfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frame_selAddress_perfectinfo:
                // If this returns true, the map opens at once. Otherwise it is opened from the
                // onSuccess callback in onRequestPermissionsResult.
                if (PermissionUtils.requestPermissions(PerfectInfoActivity.this, 3, 5, 8)) {
                    toMap();
                }
                break;
            case R.id.tv_commit_perfectinfo:
                showLoadingDialog();
                address = tvAddressPerfectinfo.getText().toString();
                // Line breaks are removed from the detail address before it is sent.
                addressMemo = etDetailsAddressPerfectinfo.getText().toString().replace("\n", "");
                consignee = etFuzerenPerfectinfo.getText().toString();
                // Joins the picked coordinates with a comma, e.g. X "120.1" and Y "30.2" give
                // "120.1,30.2".
                coordinate = returnAddressData.getAddressX() + "," + returnAddressData.getAddressY();
                name = etStoreNamePerfectinfo.getText().toString();
                warehouseId = warehouseItemData.getId();
                BranchVO branchVO = new BranchVO(address, addressMemo, consignee, coordinate, name, warehouseId);
                if (isFirst) {
                    storeManagementPresenter.accountMemberSave(branchVO);
                } else {
                    storeListPresenter.memberSave(branchVO);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code equal to GETADDRESS (1) is accepted, not the platform's RESULT_OK.
        if (data != null && requestCode == GETADDRESS && resultCode == GETADDRESS) {
            AddressData pickedAddress = (AddressData) data.getSerializableExtra("address");
            if (pickedAddress != null) {
                returnAddressData = pickedAddress;
                // The label is set before the detail field, so any check triggered by the detail
                // field's watcher already sees the new address label.
                tvAddressPerfectinfo.setText(returnAddressData.getAddressName());
                etDetailsAddressPerfectinfo.setText(returnAddressData.getDetailsAddress());
                // A result without an address changes nothing, so address and warehouse stay matched.
                warehousesChildrenData = (WarehousesChildrenData) data.getSerializableExtra("warehousesChildrenData");
                warehouseItemData = (WarehouseItemData) data.getSerializableExtra("warehouseItemData");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils routes the grant result to these callbacks. Only onSuccess acts, by
        // opening the map.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionCallBack() {
            @Override
            public void onSuccess(int requestCode) {
                toMap();
            }

            @Override
            public void onFail(int requestCode) {

            }

            @Override
            public void onRetry(int requestCode) {

            }

            @Override
            public void onSetting(int requestCode) {

            }
        });
    }

    // Selects the id of the first entry in the returned member list, the third step of the
    // first-time chain.
    @Override
    public void accountMemberListSuccess(List<MemberListData> data) {
        storeManagementPresenter.accountMemberSelect(data.get(0).getId());
    }

    @Override
    public void accountMemberSaveSuccess() {
        // The second step of the first-time chain: after a save, fetch the member list.
        storeManagementPresenter.accountMemberList();
    }

    // The end of the first-time chain: open MainActivity, set the global login flag, then post the
    // login event with this class.
    @Override
    public void accountMemberSelectSuccess() {
        showToast("登录成功");
        toNextActivity(MainActivity.class);
        Constants.IS_LOGIN = true;
        RxBusUtils.loginOrout(PerfectInfoActivity.class);
    }

    @Override
    public void memberListSuccess(List<MemberListData> data) {

    }

    // The end of the non-first path: the new store is saved and this screen closes.
    @Override
    public void memberSaveSuccess() {
        showToast("创建成功");
        finish();
    }

    @Override
    public void memberSelectSuccess() {

    }
}

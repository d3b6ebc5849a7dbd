/*
 * Shows one store's details and opens the screens that edit them. On each resume it reads a store
 * id from the host activity's intent and asks the presenter for that store's data, so the fields
 * refresh after the user returns from an edit screen. memberInfoSuccess fills the text views,
 * keeps the loaded data and copies the store's warehouse into warehousesChildrenData. Clicks on
 * the rows pass the kept data or the shown text to the next activity. An address change goes
 * through a confirm dialog and a permission request, and toMap runs either at once or later from
 * onRequestPermissionsResult.
 */
package com.obvanor.showmestore.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.permissionlibrary.PermissionCallBack;
import com.welvetix.permissionlibrary.PermissionUtils;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseSMFragment;
import com.obvanor.showmestore.mvp.StoreInformation.StoreInformationContract;
import com.obvanor.showmestore.mvp.StoreInformation.StoreInformationPresenter;
import com.obvanor.showmestore.net.data.MemberGetInfoData;
import com.obvanor.showmestore.net.data.WarehousesChildrenData;
import com.obvanor.showmestore.ui.DeliveryTimeActivity;
import com.obvanor.showmestore.ui.EditStoreInfoActivity;
import com.obvanor.showmestore.ui.MapActivity;
import com.obvanor.showmestore.ui.ReceiverManageActivity;
import com.obvanor.showmestore.ui.StoreTypeActivity;
import com.obvanor.showmestore.utils.DialogUtils;

public class StoreInfoFragment extends BaseSMFragment<StoreInformationPresenter> implements StoreInformationContract.view {

    @BindView(R.id.tv_id_storeinfo)
    TextView tvIdStoreinfo;
    @BindView(R.id.tv_name_storeinfo)
    TextView tvNameStoreinfo;
    @BindView(R.id.tv_consignee_storeinfo)
    TextView tvConsigneeStoreinfo;
    @BindView(R.id.tv_address_storeinfo)
    TextView tvAddressStoreinfo;
    @BindView(R.id.tv_type_storeinfo) TextView tvType;
    @BindView(R.id.tv_receiverName_storeinfo)
    TextView tvReceiverNameStoreinfo;
    @BindView(R.id.tv_receiverTime_storeinfo)
    TextView tvReceiverTime;

    /**
     * Store id read from the activity intent in each onResume; it stays null, or keeps its earlier
     * value, if reading the extra throws.
     */
    private  String id;
    /**
     * Both objects start out empty rather than null, so a row clicked before data arrives passes
     * empty values instead of crashing; memberInfoSuccess replaces the first and updates the
     * second in place.
     */
    private WarehousesChildrenData warehousesChildrenData = new WarehousesChildrenData();
    private MemberGetInfoData memberGetInfoData = new MemberGetInfoData();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_storeinfo;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception while reading the intent is swallowed, so the empty check below is the
        // only guard on the id.
        try {
            id = mActivity.getIntent().getStringExtra("id");
        }catch (Exception e){

        }
        // A null or empty id shows a toast and closes the host activity without making a request.
        if (TextUtils.isEmpty(id)){
            showToast("门店id错误！");
            mActivity.finish();
        }else {
            getPresenter().memberInfo(id);
        }

    }

    /**
     * One handler serves all six rows and chooses the action by the clicked view's id.
     */
    @OnClick({R.id.frame_storeName_storeinfo, R.id.frame_fuzeren_storeinfo, R.id.frame_storeAddress_storeinfo, R.id.frame_storeType_storeinfo,
    R.id.frame_receiver_storeinfo, R.id.frame_receiverTime_storeinfo})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.frame_storeName_storeinfo:
                // The name and person-in-charge rows open the same EditStoreInfoActivity; the
                // "edittype" key tells it which field to edit and "value" carries the current
                // value from the loaded data.
                Bundle bundle = new Bundle();
                bundle.putString("edittype","name");
                bundle.putString("value",memberGetInfoData.getName());
                showNextActivity(EditStoreInfoActivity.class,bundle);
                break;
            case R.id.frame_fuzeren_storeinfo:
                Bundle bundle1 = new Bundle();
                bundle1.putString("edittype","consignee");
                bundle1.putString("value",memberGetInfoData.getConsignee());
                showNextActivity(EditStoreInfoActivity.class,bundle1);
                break;
            case R.id.frame_storeAddress_storeinfo:
                // The address row first asks for confirmation; on the confirm button toMap runs
                // only if PermissionUtils.requestPermissions returns true, otherwise the result
                // comes back through onRequestPermissionsResult.
                showDialog(DialogUtils.getMsgDialog("温馨提示", "地址修改影响您的收货准确度，修改确认审核后才可生效，您确认要修改吗？",
                        "取消", "去修改", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (PermissionUtils.requestPermissions(mActivity, 3, 5, 8)) {
                                    toMap();
                                }
                            }
                        }));
                break;
            case R.id.frame_storeType_storeinfo:
                Bundle bundle2 = new Bundle();
                // Store type and delivery time pass the trimmed text currently on screen, not a
                // value from memberGetInfoData.
                bundle2.putString("type",tvType.getText().toString().trim());
                showNextActivity(StoreTypeActivity.class,bundle2);
                break;
            case R.id.frame_receiver_storeinfo:
                showNextActivity(ReceiverManageActivity.class);
                break;
            case R.id.frame_receiverTime_storeinfo:
                Bundle bundle3 = new Bundle();
                bundle3.putString("time",tvReceiverTime.getText().toString().trim());
                showNextActivity(DeliveryTimeActivity.class,bundle3);
                break;
        }
    }

    /**
     * Opens the map with storetype false plus the loaded store data and the copied warehouse; both
     * go in as Serializable extras.
     */
    private void toMap() {
        Bundle b = new Bundle();
        b.putBoolean("storetype", false);
        b.putSerializable("storeinfo", memberGetInfoData);
        b.putSerializable("warehousesChildrenData", warehousesChildrenData);
        showNextActivity(MapActivity.class, b);
    }

    /**
     * Hands the platform's result to PermissionUtils, which calls back here; only onSuccess acts,
     * opening the map, and refusal or the other outcomes do nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.requestPermissionsResult(mActivity, requestCode, permissions, grantResults,
                new PermissionCallBack() {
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

    /**
     * Keeps data for later clicks before writing the text views. The address is addressMemo and
     * address joined with no separator, and the receiver line is the default receiver's name
     * followed by the receiver count in parentheses.
     */
    @Override
    public void memberInfoSuccess(MemberGetInfoData data) {
        memberGetInfoData = data;
        tvIdStoreinfo.setText(data.getId());
        tvNameStoreinfo.setText(data.getName());
        tvConsigneeStoreinfo.setText(data.getConsignee());
        tvAddressStoreinfo.setText(data.getAddressMemo()+data.getAddress());
        tvReceiverNameStoreinfo.setText(data.getDefaultReceiver().getConsignee()+" (共"+data.getReceiverCount()+"人)");
        // Copies only the id, name, x and y of the warehouse into the existing object that toMap
        // sends.
        warehousesChildrenData.setId(data.getWarehouse().getId());
        warehousesChildrenData.setName(data.getWarehouse().getName());
        warehousesChildrenData.setX(data.getWarehouse().getX());
        warehousesChildrenData.setY(data.getWarehouse().getY());
        // Each scope string is split on the full-width comma and every piece is followed by "、",
        // then the last character is cut off. For example ["A，B", "C"] builds "A、B、C、" and shows
        // "A、B、C". When the list is null or empty, tvType keeps its earlier text.
        if (data.getBusinessScopes()!=null&&data.getBusinessScopes().size()>0) {
            String type="";
            for (String m:data.getBusinessScopes()) {
                for (String n:m.split("，")) {
                    type+=n+"、";
                }
            }
            tvType.setText(type.substring(0,type.length()-1).trim());
        }
        // The delivery time is shown only when both ends are present, as start-end; otherwise the
        // earlier text stays.
        if (data.getReceivingTimeStart()!=null&&data.getReceivingTimeEnd()!=null){
            tvReceiverTime.setText(data.getReceivingTimeStart()+"-"+data.getReceivingTimeEnd());
        }


    }

    /**
     * The remaining contract callbacks need no action on this screen.
     */
    @Override
    public void memberUpdataInfoSuccess() {

    }

    @Override
    public void memberAddressSuccess() {

    }

    @Override
    public void memberBusinessScopesSuccess() {

    }

    @Override
    public void memberReceivingTimeSuccess() {

    }
}

/*
 * Collects return details for the order items picked on an earlier screen and submits them as one
 * return request. initData turns Constants.ChooiceRG into return items. It gives the non-gift ones
 * to the list adapter and asks for member info, which later fills in the return address and
 * contact. The title bar's right button checks the adapter and then fetches an upload token. The
 * token callback uploads the photos in Constants.PhotoLists one at a time behind a progress
 * dialog. After the last upload, or at once if there are no photos, toNext adds the image paths
 * and the adapter's reasons and memos to the VO and saves it, and the save callback opens the next
 * screens.
 */
package com.obvanor.showmestore.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.welvetix.easydialoglibrary.NormalDFragment;
import com.welvetix.easydialoglibrary.base.BaseDFragment;
import com.welvetix.easydialoglibrary.base.IDFragmentConvertView;
import com.welvetix.easydialoglibrary.base.ViewHolder;
import com.welvetix.mvpannotationlibrary.utils.BindPresenter;
import com.welvetix.mvpannotationlibrary.utils.BindPresenters;
import com.welvetix.mvpannotationlibrary.utils.MvpLog;
import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.RgInfoListAdapter;
import com.obvanor.showmestore.aliyun.AliyunManager;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.File.FileContract;
import com.obvanor.showmestore.mvp.File.FilePresenter;
import com.obvanor.showmestore.mvp.OrderReturnManagement.OrderReturnManagementContract;
import com.obvanor.showmestore.mvp.OrderReturnManagement.OrderReturnManagementPresenter;
import com.obvanor.showmestore.mvp.StoreInformation.StoreInformationContract;
import com.obvanor.showmestore.mvp.StoreInformation.StoreInformationPresenter;
import com.obvanor.showmestore.net.data.LogsData;
import com.obvanor.showmestore.net.data.MemberGetInfoData;
import com.obvanor.showmestore.net.data.OrderReturnsListData;
import com.obvanor.showmestore.net.data.OrderReturnsViewData;
import com.obvanor.showmestore.net.data.OrderViewData;
import com.obvanor.showmestore.net.response.FileTokenResponse;
import com.obvanor.showmestore.net.response.OrderReturnsSaveResponse;
import com.obvanor.showmestore.net.vo.OrderReturnsVO;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.PhotoAlbumUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@BindPresenters({FilePresenter.class,StoreInformationPresenter.class,OrderReturnManagementPresenter.class})
public class WriteRGInfoActivity extends BaseSMActivity implements FileContract.view,StoreInformationContract.view,OrderReturnManagementContract.view {

    @BindView(R.id.titleBar_rginfo)
    TitleBar titleBar;
    @BindView(R.id.recyclerView_rginfo)
    RecyclerView recyclerView;

    @BindPresenter
    FilePresenter filePresenter;

    @BindPresenter
    StoreInformationPresenter storeInformationPresenter;

    @BindPresenter
    OrderReturnManagementPresenter orderReturnManagementPresenter;

    // Shows the non-gift items and holds what was entered for each in getInfoMap, keyed by item
    // sn.
    private RgInfoListAdapter rgInfoListAdapter;

    private NormalDFragment proDialogFragment;

    // Set only when the upload dialog builds its view; uploadNext and the success callback write
    // to them.
    private TextView textView;
    private ProgressBar bar;
    // The upload in flight; the dialog's cancel listener cancels it, and both upload callbacks
    // check it so a cancelled chain goes no further.
    private OSSAsyncTask task;

    /**
     * 退货vo
     */
    private OrderReturnsVO orderReturnsVO;

    /**
     * 要上传的图片
     */
    private List<PhotoAlbumUtils.Photo> photos;
    /**
     * 图片上传回调
     */
    private AliyunManager.OnUploadListener listener;
    /**
     * 已上传几张图片
     */
    private int num;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_rginfo;
    }

    @Override
    protected void initView() {
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A file token is requested only when the adapter accepts its input;
                // fileTokenSuccess then starts the uploads. Otherwise the adapter's own message is
                // shown.
                if(rgInfoListAdapter.isNext()){
                    filePresenter.fileToken();
                }else{
                    showToast(rgInfoListAdapter.getErrorMsg());
                }
            }
        });
        // Created with no data; initData supplies the rows later through setData.
        rgInfoListAdapter = new RgInfoListAdapter(mContext,null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(rgInfoListAdapter);
    }

    @Override
    protected void initData() {
        // With no chosen items there is nothing to return, so the screen closes; the return stops
        // the VO from being built.
        if(Constants.ChooiceRG.size()==0){
            showToast("数据错误");
            finish();
            return;
        }
        // Clears photos left from an earlier visit, so only photos picked for these items are
        // uploaded.
        Constants.PhotoLists.clear();
        orderReturnsVO = new OrderReturnsVO();
        List<OrderReturnsVO.OrderReturnsItemsBean> beans = new ArrayList<>();
        List<OrderViewData.OrderItemsBean> goods = new ArrayList<>();
        for (OrderViewData.OrderItemsBean bean:Constants.ChooiceRG){
            OrderReturnsVO.OrderReturnsItemsBean orderReturnsItemsBean = new OrderReturnsVO.OrderReturnsItemsBean();
            // Gift items are returned in full quantity with a fixed reason and memo and are kept
            // out of the adapter, so they get no row. Every other item uses the quantity selected
            // earlier and gets a row. For example, two goods and one gift give three VO items but
            // two rows.
            if(!"gift".equals(bean.getType())){
                orderReturnsItemsBean.setQuantity(bean.getSelQuantity());
                orderReturnsItemsBean.setSn(bean.getSn());
                goods.add(bean);
            }else{
                orderReturnsItemsBean.setQuantity(bean.getQuantity());
                orderReturnsItemsBean.setSn(bean.getSn());
                orderReturnsItemsBean.setReason("赠品");
                orderReturnsItemsBean.setMemo("赠品");
            }
            beans.add(orderReturnsItemsBean);
        }
        orderReturnsVO.setOrderReturnsItems(beans);
        rgInfoListAdapter.setData(goods);
        // Asynchronous; memberInfoSuccess copies the default receiver into the VO when the answer
        // arrives.
        storeInformationPresenter.memberInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws every row each time the screen returns to the front, so rows see the current
        // state of shared lists.
        if(rgInfoListAdapter!=null){
            rgInfoListAdapter.notifyDataSetChanged();
        }
    }

    private void uploadImg(){
        // Flattens every list in Constants.PhotoLists into one list whose order fixes the upload
        // order. num indexes it, so it both names the current photo and counts the finished ones.
        photos = new ArrayList<>();
        if(Constants.PhotoLists.size()>0){
            for (String key:Constants.PhotoLists.keySet()){
                photos.addAll(Constants.PhotoLists.get(key));
            }
            createUploadDialog();
            num = 0;
            listener = new AliyunManager.OnUploadListener() {
                @Override
                public void onLoading(String pro) {

                }

                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result, String url, String name) {
                    // A cancelled upload stops here too, though its photo got through.
                    if(task.isCanceled())return;
                    photos.get(num).setUploadPath("http://static.store.example/"+url+name);
                    num++;
                    // With three photos the bar's max is 4. The first uploadNext shows 1/3 and
                    // progress 1, and each success raises num and the progress. After the third
                    // success num is 3, the progress reaches 4, and toNext submits.
                    bar.setProgress(num+1);
                    if(photos.size()>num){
                        uploadNext();
                    }else{
                        toNext();
                    }
                }

                @Override
                public void onFial(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // A cancelled upload stops here; any other failure uploads the same photo again,
                    // as num is not advanced.
                    if(task.isCanceled())return;
                    MvpLog.e(photos.get(num).getName()+"上传失败，重新上传");
                    showToast("第"+(num+1)+"张图片上传失败");
                    if(photos.size()>num){
                        uploadNext();
                    }
                }
            };
            uploadNext();
        }else{
            // With no photos the request is submitted straight away and no dialog is shown.
            toNext();
        }
    }

    private void uploadNext(){
        // Starts uploading photo num and shows "(num+1)/total". It runs for the first photo and
        // again after each success or failure, so only one upload is in flight at a time.
        task = AliyunManager.getInstance().upload(photos.get(num).getPath(),listener);
        textView.setText(num+1+"/"+photos.size());
        bar.setProgress(num+1);
    }

    private void createUploadDialog(){
        proDialogFragment =
                NormalDFragment.newInstance(R.layout.dialog_upload, new IDFragmentConvertView() {
                    @Override
                    public void convertView(ViewHolder holder, DialogFragment dialogFragment) {
                        textView =
                                (TextView) holder.findView(R.id.tv_du);
                        textView.setText("1/"+photos.size());
                        bar =
                                (ProgressBar) holder.findView(R.id.pro_du);
                        bar.setProgress(0);
                        // The max is one more than the photo count, so the last success fills the
                        // bar.
                        bar.setMax(photos.size()+1);
                    }
                });
        proDialogFragment.setDimAmout(0.5f);
        proDialogFragment.addOnDialogCancelListener(new BaseDFragment.DialogCancelListener() {
            @Override
            public void onCancel(DialogFragment dialogFragment) {
                // After cancelling, the callbacks return early and nothing is submitted. Pressing
                // the right button again rebuilds the list and restarts at the first photo,
                // because uploadImg resets num to 0.
                task.cancel();
                showToast("取消上传");
            }
        });
        showDialog(proDialogFragment);
    }

    private void toNext(){
        // Image paths are attached first, then the reasons and memos. The VO is kept in
        // Constants.RGorderReturnsVO and saved against the order sn in Constants.RGSn.
        dismissDialog(proDialogFragment);
        addVOImg();
        changeVO();
        Constants.RGorderReturnsVO = orderReturnsVO;
        orderReturnManagementPresenter.orderReturnsSave(Constants.RGSn,Constants.RGorderReturnsVO);
    }

    private void addVOImg(){
        // Each photo whose sn matches an item's sn is appended to that item's images, and the list
        // is created on the first match. Photos matching no item are left out, and items without
        // photos keep null images.
        for (OrderReturnsVO.OrderReturnsItemsBean bean:orderReturnsVO.getOrderReturnsItems()){
            for (PhotoAlbumUtils.Photo photo:photos){
                if(bean.getSn().equals(photo.getSn())){
                    if(bean.getImages()==null){
                        bean.setImages(new ArrayList<>());
                    }
                    List<String> images = bean.getImages();
                    images.add(photo.getUploadPath());
                }
            }
        }
    }

    private void changeVO(){
        // For each sn key in the adapter's info map, the inner map's "reason" and "memo" values
        // overwrite those of the item with the same sn. Items whose sn is not a key keep the
        // values set in initData, which for gift items is the fixed text.
        for (String key:rgInfoListAdapter.getInfoMap().keySet()){
            for (OrderReturnsVO.OrderReturnsItemsBean bean:orderReturnsVO.getOrderReturnsItems()){
                if(bean.getSn().equals(key)){
                    bean.setReason((String) ((Map) rgInfoListAdapter.getInfoMap().get(key)).get("reason"));
                    bean.setMemo((String) ((Map) rgInfoListAdapter.getInfoMap().get(key)).get("memo"));
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every way out through finish, so picked photos never carry over to another
        // screen.
        Constants.PhotoLists.clear();
    }

    @Override
    public void filePolicySuccess() {

    }

    @Override
    public void fileTokenSuccess(FileTokenResponse.DataBean data) {
        // The token must configure the upload client before uploadImg, since every uploadNext goes
        // through AliyunManager.getInstance().
        AliyunManager.init(mActivity,data);
        uploadImg();
    }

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

    @Override
    public void orderReturnsSaveSuccess(OrderReturnsSaveResponse.DataBean data) {
        showToast("提交成功");
        Bundle bundle = new Bundle();
        // The saved return's id is passed on as a string under "id".
        bundle.putString("id",String.valueOf(data.getId()));
        // Constants.RGType is compared with class names to choose which starting screen to reopen.
        if(Constants.RGType.equals(ApplyReturnGoodsActivity.class.getName())){
            showNextActivity(ApplyReturnGoodsActivity.class,bundle);
        }else if(Constants.RGType.equals(OrderDetailsActivity.class.getName())){
            bundle.putString("sn",Constants.RGSn);// OrderDetailsActivity reads the order under "sn"
            showNextActivity(OrderDetailsActivity.class,bundle);
        }
        // ApplyListActivity opens in every case, after any screen chosen above.
        showNextActivity(ApplyListActivity.class,bundle);
        Constants.PhotoLists.clear();
    }

    @Override
    public void memberInfoSuccess(MemberGetInfoData data) {
        // The address is the memo text followed by the address, with no separator between them.
        orderReturnsVO.setAddress(data.getAddressMemo()+data.getAddress());
        orderReturnsVO.setPhone(data.getDefaultReceiver().getPhone());
        orderReturnsVO.setConsignee(data.getDefaultReceiver().getConsignee());
    }

    @Override
    public void orderReturnsCancelSuccess() {

    }

    @Override
    public void orderReturnsListSuccess(OrderReturnsListData data) {

    }

    @Override
    public void orderReturnsViewSuccess(OrderReturnsViewData data) {

    }

    @Override
    public void orderReturnsLogsSuccess(ArrayList<LogsData> data) {

    }
}

/*
 * An Android fragment that shows the logged-in user's shopping cart as four stacked lists inside a
 * pull-to-refresh layout: promotions, products grouped by store, gifts, and unavailable items.
 * Cart data comes first from a cached JSON string in SharedPreferences and then from
 * CartPresenter, whose cartListSuccess callback sorts items into sellable and unavailable groups
 * and fills the lists and price footer. Each cart change (add, subtract, modify, remove, clean,
 * clear) goes through the presenter, and its success callback reloads the list and sends an
 * RxBusUtils update. An edit flag held by ShopCarListAdapter switches the footer button between
 * deleting selected items and checking out; changeEdit, checkSelect and checktakePrice rebuild the
 * footer from that flag.
 */
package com.obvanor.showmestore.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.mvpannotationlibrary.utils.BindPresenter;
import com.welvetix.mvpannotationlibrary.utils.BindPresenters;
import com.welvetix.toolbarlibrary.TitleBar;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.GiftListAdapter;
import com.obvanor.showmestore.adapter.ShixiaoListAdapter;
import com.obvanor.showmestore.adapter.ShopCarCouponListAdapter;
import com.obvanor.showmestore.adapter.ShopCarListAdapter;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.BaseSMFragment;
import com.obvanor.showmestore.mvp.Cart.CartContract;
import com.obvanor.showmestore.mvp.Cart.CartPresenter;
import com.obvanor.showmestore.net.data.CarInfoData;
import com.obvanor.showmestore.net.data.CartListData;
import com.obvanor.showmestore.net.response.CartListResponse;
import com.obvanor.showmestore.ui.SubmitOrderActivity;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.DialogUtils;
import com.obvanor.showmestore.utils.OpenActivityUtils;
import com.obvanor.showmestore.utils.RxBus;
import com.obvanor.showmestore.utils.RxBusUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;
import com.obvanor.showmestore.utils.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@BindPresenters({CartPresenter.class})
public class ShopCartFragment extends BaseSMFragment implements CartContract.view {
    @BindView(R.id.tb_fs)
    TitleBar tbFs;
    @BindView(R.id.rv_productlist_shopcar)
    RecyclerView rvProductlistShopcar;
    @BindView(R.id.rv_shixiao_shopcar)
    RecyclerView rvShixiaoShopcar;
    @BindView(R.id.ll_shixiao_shopcar)
    LinearLayout llShixiaoShopcar;
    @BindView(R.id.tv_goshop_shopcar)
    TextView tvGoshopShopcar;
    @BindView(R.id.lin_nullshopcar_shopcar)
    LinearLayout linNullshopcarShopcar;
    @BindView(R.id.tv_total_shopcar)
    TextView tvTotalShopcar;
    @BindView(R.id.rv_giftlist_shopcar)
    RecyclerView rvGiftlistShopcar;
    @BindView(R.id.ll_giftlist_shopcar)
    LinearLayout llGiftlistShopcar;
    @BindView(R.id.tv_qingkong_shopcar)
    TextView tvQingkongShopcar;
    @BindView(R.id.iv_allsel_fs)
    ImageView ivAllselFs;
    @BindView(R.id.tv_allsel_fs)
    TextView tvAllselFs;
    @BindView(R.id.ll_allsel_fs)
    LinearLayout llAllselFs;
    @BindView(R.id.ll_productlist_shopcar)
    LinearLayout llProductlistShopcar;
    @BindView(R.id.rv_couponlist_shopcart)
    RecyclerView rvCouponlistShopcart;
    @BindView(R.id.ll_couponlist_shopcart)
    LinearLayout llCouponlistShopcart;
    @BindView(R.id.srl_shopcart)
    SmartRefreshLayout srlShopcart;
    @BindPresenter
    CartPresenter cartPresenter;
    private ShopCarListAdapter      shopCarListAdapter;
    private ShixiaoListAdapter      shixiaoListAdapter;
    private GiftListAdapter         giftListAdapter;
    private ShopCarCouponListAdapter shopCarCouponListAdapter;
    @BindView(R.id.lin_loading_shopcar)
    LinearLayout linLoad;
    @BindView(R.id.iv_loading_shopcar)
    ImageView ivLoad;
    @BindView(R.id.ll_qs_fs)
    LinearLayout llQsFs;
    @BindView(R.id.ll_price_fs)
    LinearLayout llPriceFs;
    @BindView(R.id.tv_price_fs)
    TextView tvPriceFs;
    @BindView(R.id.tv_qs_fs)
    TextView tvQsFs;
    // Amount still missing before the order reaches the minimum for delivery; set in cartInfo as
    // minimum minus effective price. A value above zero blocks checkout outside edit mode, e.g.
    // minimum 30 and effective 22.5 give 7.5.
    private double takeOffPrice = 0.00;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopcart;
    }

    @Override
    protected void initView() {
        // Toggles the adapter flag before changeEdit reads it, so the title text, footer button
        // label and footer sections match the new mode.
        tbFs.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shopCarListAdapter.toggleEdit();
                changeEdit(shopCarListAdapter.isEdit());
            }
        });
        srlShopcart.setRefreshHeader(new MaterialHeader(mActivity).setColorSchemeColors(getResources().getColor(R.color.colorTheme)));
        // A pull reloads through updataList; the spinner stops later in showProgressUI(false), or
        // at once when not logged in.
        srlShopcart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                updataList();
            }
        });

        // Every list sits inside the refreshable scrolling container, so nested scrolling is off
        // and the outer layout scrolls. Each adapter starts with null data and is filled by the
        // cart callbacks.
        rvCouponlistShopcart.setLayoutManager(new LinearLayoutManager(mActivity));
        shopCarCouponListAdapter = new ShopCarCouponListAdapter(mActivity, null);
        rvCouponlistShopcart.setHasFixedSize(true);
        rvCouponlistShopcart.setNestedScrollingEnabled(false);
        rvCouponlistShopcart.setAdapter(shopCarCouponListAdapter);

        rvProductlistShopcar.setLayoutManager(new LinearLayoutManager(mActivity));
        shopCarListAdapter = new ShopCarListAdapter(mActivity, null);
        rvProductlistShopcar.setHasFixedSize(true);
        rvProductlistShopcar.setNestedScrollingEnabled(false);
        rvProductlistShopcar.setAdapter(shopCarListAdapter);

        rvGiftlistShopcar.setLayoutManager(new LinearLayoutManager(mActivity));
        giftListAdapter = new GiftListAdapter(mActivity, null);
        rvGiftlistShopcar.setHasFixedSize(true);
        rvGiftlistShopcar.setNestedScrollingEnabled(false);
        rvGiftlistShopcar.setAdapter(giftListAdapter);

        rvShixiaoShopcar.setLayoutManager(new LinearLayoutManager(mActivity));
        shixiaoListAdapter = new ShixiaoListAdapter(mActivity, null);
        rvShixiaoShopcar.setHasFixedSize(true);
        rvShixiaoShopcar.setNestedScrollingEnabled(false);
        rvShixiaoShopcar.setAdapter(shixiaoListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading spinner animation is reattached each time the fragment resumes, and
        // checkSelect refreshes the select-all icon and delete button if edit mode is still on.
        ivLoad.setAnimation(AnimationUtils.loadAnimation(mActivity,R.anim.anim_360));
        checkSelect();
    }

    @Override
    protected void rxInit() {
        super.rxInit();
        // Listens for string events on the bus: "updateCar" reloads the cart and "changeCar" shows
        // the loading overlay, which cartNull hides again 300 ms after the next list result. Both
        // actions are posted to the title bar so they run in a later UI pass.
        RxBus.getStringMainThread(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (s.equals("updateCar")) {
                    tbFs.post(new Runnable() {
                        @Override
                        public void run() {
                            updataList();
                        }
                    });

                }
                if (s.equals("changeCar")) {
                    tbFs.post(new Runnable() {
                        @Override
                        public void run() {
                            linLoad.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initData() {

        shopCarCouponListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // A promotion tap opens a page whose path is built from the tapped promotion's id.
                showUniversalHasBase("front/promotion/"+shopCarCouponListAdapter.getItem(pos).getId());
            }
        });
        shopCarListAdapter.setCarListener(new ShopCarListAdapter.CarListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // In edit mode a tap only toggles the item's selection and refreshes the footer;
                // outside edit mode it opens the product detail, using the tapped view as the
                // image for the transition.
                if (shopCarListAdapter.isEdit()) {
                    shopCarListAdapter.setSeletepos(pos);
                    changeEdit(shopCarListAdapter.isEdit());
                    return;
                }
                OpenActivityUtils.openGoodDetails(mActivity, shopCarListAdapter.getItem(pos).getProductId(),
                        shopCarListAdapter.getItem(pos).getId(), (ImageView) view);
            }

            @Override
            public void add(CartListData.ItemsBean item, int num) {
                // The presenter is asked to add exactly 1, whatever num the adapter passes; the
                // new count is shown after cartAddSuccess reloads the list.
                cartPresenter.cartAdd(item.getId(), 1);
            }

            @Override
            public void subtract(CartListData.ItemsBean item, int num) {
                cartPresenter.cartSubtract(item.getId());
            }

            @Override
            public void change(CartListData.ItemsBean item, int num) {
                // Unlike add and subtract, this sends the absolute quantity typed by the user.
                cartPresenter.cartModify(item.getId(), num);
            }

            @Override
            public void del(final CartListData.ItemsBean item) {
                // Removal runs only from the dialog's confirm callback; dismissing the dialog
                // leaves the cart unchanged.
                showDialog(DialogUtils.getMsgDialog("是否删除商品?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cartPresenter.cartRemove(item.getId());
                    }
                }));
            }
        });
        // Loads only after all listeners are set, so even cached data is shown with working item
        // callbacks.
        updataList();
    }

    // When logged in, a non-empty cached response is drawn at once and a fresh request follows,
    // whose callback redraws the same views. When logged out nothing loads and only the refresh
    // spinner is stopped.
    private void updataList() {
        if (Constants.IS_LOGIN) {
            String json = SharedPreferencesUtil.getString("SAVE_JSON_CART");
            if (!json.isEmpty()) {
                CartListResponse response = new Gson().fromJson(json, CartListResponse.class);
                cartListSuccess(response.getData());
            }
            cartPresenter.cartList();
        } else {
            srlShopcart.finishRefresh();
        }
    }

    @OnClick({R.id.tv_qingkong_shopcar, R.id.ll_qs_fs, R.id.tv_goshop_shopcar,R.id.ll_allsel_fs, R.id.tv_total_shopcar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goshop_shopcar:
            case R.id.ll_qs_fs:
                // Both the empty-cart "go shopping" button and the minimum-delivery prompt send
                // the same two RxBusUtils calls, passing this class.
                RxBusUtils.toClass(ShopCartFragment.class);
                RxBusUtils.updataClassNum(ShopCartFragment.class);
                break;
            case R.id.tv_qingkong_shopcar:
                cartPresenter.cartClean();
                break;
            case R.id.ll_allsel_fs:
                // Select-all works as a toggle: when every item is already selected it clears all
                // selections, otherwise it selects all of them.
                if(shopCarListAdapter.getAllState()){
                    shopCarListAdapter.selectAll(false);
                }else{
                    shopCarListAdapter.selectAll(true);
                }
                checkSelect();
                break;
            case R.id.tv_total_shopcar:
                // The same footer button deletes in edit mode and checks out otherwise; changeEdit
                // sets its label to match.
                if (shopCarListAdapter.isEdit()) {
                    // With everything selected, one cartClear request empties the cart. Otherwise
                    // each id from getDelId is sent as its own cartRemove call, each followed by
                    // reset.
                    if (shopCarListAdapter.getAllState()) {
                        showDialog(DialogUtils.getMsgDialog("是否删除全部商品?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cartPresenter.cartClear();
                                reset();
                            }
                        }));
                    } else {
                        showDialog(DialogUtils.getMsgDialog("是否删除选中商品?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                for (Integer item : shopCarListAdapter.getDelId()) {
                                    cartPresenter.cartRemove(item);
                                    reset();
                                }
                            }
                        }));
                    }
                } else {
                    // Checkout is refused, in this order, when the unavailable section is shown
                    // with items, when the adapter reports an over-quantity item, and when the
                    // INTERNET permission is not granted. Only then does SubmitOrderActivity open.
                    if(shixiaoListAdapter.getItemCount()>0&&llShixiaoShopcar.getVisibility()==View.VISIBLE){
                        showToast("购物车有失效商品，无法结算");
                        return;
                    }
                    if(false==shopCarListAdapter.isSuccess()){
                        showToast("购物车有超量商品，无法结算");
                        return;
                    }
                    int checkPermission = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.INTERNET);
                    if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                        showNextActivity(SubmitOrderActivity.class);
                    } else {
                        showToast("网络权限异常，请检查网络!");
                    }
                }
                break;
            default:
                break;
        }
    }
    // Does nothing outside edit mode. In edit mode it recomputes the selection, sets the
    // select-all icon, and turns the delete button gray and disabled while no item is selected.
    private void checkSelect(){
        if(shopCarListAdapter.isEdit()){
            shopCarListAdapter.checkSelet();
            if(shopCarListAdapter.getAllState()) {
                ivAllselFs.setImageResource(R.mipmap.store_xz);
            } else{
                ivAllselFs.setImageResource(R.mipmap.store_wxz);
            }
            if(shopCarListAdapter.getSelectSize()==0){
                tvTotalShopcar.setEnabled(false);
                tvTotalShopcar.setBackgroundResource(R.color.colorGray);
            }else{
                tvTotalShopcar.setEnabled(true);
                tvTotalShopcar.setBackgroundResource(R.color.color_ff3b30);
            }
        }
    }

    // changeEdit(false) runs while the adapter still reports edit mode, so its checks see the old
    // flag. The footer is rebuilt with edit off when the next list result reaches cartInfo.
    private void reset() {
        shopCarListAdapter.selectAll(false);
        changeEdit(false);
        shopCarListAdapter.setEdit(false);
    }

    // Sets the labels and which footer section is visible, then asks checkSelect (edit mode only)
    // and checktakePrice (non-edit only) to set the footer button's state.
    private void changeEdit(boolean edit) {
        if (edit) {
            tbFs.setRightText("完成");
            tvTotalShopcar.setText("删除");
            llAllselFs.setVisibility(View.VISIBLE);
            llPriceFs.setVisibility(View.GONE);
        } else {
            tbFs.setRightText("编辑");
            tvTotalShopcar.setText("去结算");
            llAllselFs.setVisibility(View.GONE);
            llPriceFs.setVisibility(View.VISIBLE);
        }
        checkSelect();
        checktakePrice();
    }
    // Outside edit mode the button is enabled only when takeOffPrice is zero or below. With 7.5
    // still missing, the prompt shows the formatted 7.5 and the button turns gray and disabled.
    private void checktakePrice(){
        if (shopCarListAdapter.isEdit()){
            llQsFs.setVisibility(View.GONE);
        }else {
            if(takeOffPrice<=0){
                llQsFs.setVisibility(View.GONE);
                tvTotalShopcar.setBackgroundResource(R.color.colorTheme);
                tvTotalShopcar.setEnabled(true);
            }else{
                llQsFs.setVisibility(View.VISIBLE);
                tvQsFs.setText("还差"+StringUtils.DoubleFormat(takeOffPrice)+"元起送，去凑单");
                tvTotalShopcar.setBackgroundResource(R.color.colorGray);
                tvTotalShopcar.setEnabled(false);
            }
        }
    }
    // Besides the base progress handling, hiding progress also ends a pull-to-refresh that is
    // under way.
    @Override
    public void showProgressUI(boolean isShow) {
        super.showProgressUI(isShow);
        if (!isShow) {
            srlShopcart.finishRefresh();
        }
    }

    // The edit button is made INVISIBLE rather than GONE, so the title bar keeps its layout.
    // Either way the loading overlay is hidden 300 ms later.
    private void cartNull(boolean b) {
        if (b) {
            linNullshopcarShopcar.setVisibility(View.VISIBLE);
            tbFs.getRightView().setVisibility(View.INVISIBLE);
        } else {
            linNullshopcarShopcar.setVisibility(View.GONE);
            tbFs.getRightView().setVisibility(View.VISIBLE);
        }
        linLoad.postDelayed(new Runnable() {
            @Override
            public void run() {
                linLoad.setVisibility(View.GONE);
            }
        },300);
    }

    private void cartInfo(CartListData data) {
        // The shown total is the effective price, and the delivery shortfall is measured from that
        // same value. changeEdit then reapplies the footer rules with the new shortfall.
        tvPriceFs.setText(StringUtils.DoubleFormat(data.getEffectivePrice()));
        takeOffPrice = data.getMinimunForDelivery()-data.getEffectivePrice();
        changeEdit(shopCarListAdapter.isEdit());
    }

    private void cartGoods(List<CartListData.ItemsBean> goods, List<CartListData.StoresBean> storesBeans) {
        // An empty list only hides the section; the adapter is given data only when there are
        // items.
        if (goods.size() > 0) {
            llProductlistShopcar.setVisibility(View.VISIBLE);
            shopCarListAdapter.setData(goods,storesBeans);
        } else {
            llProductlistShopcar.setVisibility(View.GONE);
        }
    }

    private void cartShixiao(List<CartListData.ItemsBean> goods) {
        if (goods.size() > 0) {
            llShixiaoShopcar.setVisibility(View.VISIBLE);
            // The unavailable list is cleared before new data is set on it.
            shixiaoListAdapter.clear();
            shixiaoListAdapter.setData(goods);
        } else {
            llShixiaoShopcar.setVisibility(View.GONE);
        }
    }

    private void cartGifts(List<CartListData.GiftsBean> gifts) {
        if (gifts.size() > 0) {
            llGiftlistShopcar.setVisibility(View.VISIBLE);
            giftListAdapter.setData(gifts);
        } else {
            llGiftlistShopcar.setVisibility(View.GONE);
        }
    }

    private void cartPromotions(List<CartListData.AllPromotionsBean> promotions) {
        if (promotions.size() > 0) {
            llCouponlistShopcart.setVisibility(View.VISIBLE);
            shopCarCouponListAdapter.setData(promotions);
        } else {
            llCouponlistShopcart.setVisibility(View.GONE);
        }
    }


    // Every success callback that changes the cart comes through here: it requests a fresh list
    // and sends a count update for this class over RxBusUtils.
    private void updataCartList() {
        cartPresenter.cartList();
        RxBusUtils.updataClassNum(this.getClass());
    }

    @Override
    public void cartAddSuccess() {
        updataCartList();
    }

    // No view change is made for this callback.
    @Override
    public void cartInfoSuccess(CarInfoData data) {

    }

    @Override
    public void cartCleanSuccess() {
        updataCartList();
        // The unavailable list is cleared and hidden at once instead of waiting for the reload
        // started above.
        showToast("清空无效商品");
        shixiaoListAdapter.clear();
        llShixiaoShopcar.setVisibility(View.GONE);
    }

    @Override
    public void cartClearSuccess() {
        updataCartList();
    }

    @Override
    public void cartListSuccess(CartListData data) {
        // A null result and a zero quantity both show the empty-cart view, and the lists are left
        // as they are. A non-null cart with null items updates only the totals and footer.
        if (data == null) {
            cartNull(true);
            return;
        }
        if (data.getQuantity() <= 0) {
            cartNull(true);
        } else {
            cartNull(false);
            cartInfo(data);
            if (null != data.getItems()) {
                List<CartListData.ItemsBean> shixiao = new ArrayList<>();
                List<CartListData.ItemsBean> stock = new ArrayList<>();
                for (CartListData.ItemsBean item : data.getItems()) {
                    // A positive limit keeps an item sellable before stock or marketability are
                    // checked. Otherwise zero stock or a non-marketable flag moves it to the
                    // unavailable list. For example, limit 0 with stock 0 is unavailable, while
                    // limit 2 with stock 0 stays sellable.
                    if (item.getLimited() > 0) {
                        stock.add(item);
                        continue;
                    } else if (item.getAvailableStock() == 0) {
                        shixiao.add(item);
                        continue;
                    }  else if (!item.isIsMarketable()) {
                        shixiao.add(item);
                        continue;
                    } else {
                        stock.add(item);
                    }
                }
                // Sellable items are reordered store by store, following the order of the stores
                // list. An item whose store id matches no listed store is left out of the product
                // list.
                if(null!=data.getStores()){
                    List<CartListData.ItemsBean> shuzhu=new ArrayList<>();
                    for(CartListData.StoresBean item:data.getStores()){
                        for(CartListData.ItemsBean items:stock){
                            if(items.getStoreId()==item.getId()){
                                shuzhu.add(items);
                            }
                        }
                    }

                    cartGoods(shuzhu, data.getStores());
                }else {
                    cartGoods(stock, data.getStores());
                }

                cartShixiao(shixiao);
                // Gifts and promotions are redrawn only when their lists are present; a null list
                // leaves the earlier section as it was.
                if (null != data.getGifts()) {
                    cartGifts(data.getGifts());
                }
                if (null != data.getAllPromotions()) {
                    cartPromotions(data.getAllPromotions());
                }
            }

        }
    }

    @Override
    public void cartChangeSuccess() {
        // Reloads the cart the same way as the other success callbacks.
        updataCartList();
    }

    @Override
    public void cartDelectSuccess() {
        // Reloads the cart after an item is removed.
        updataCartList();
    }


}

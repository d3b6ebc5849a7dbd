/*
 * Shows one product list in a vertical RecyclerView, chosen by the productTagId argument: 0 lists
 * the goods the user has bought before (login required), and any other id lists that tag's
 * products. updataGoodsList asks the matching presenter for the first page. productTagSuccess and
 * boughtListSuccess both feed updataAdapter, which replaces or appends rows and records pageNumber
 * and total. Scrolling near the end calls loadMore for the next page of 50, guarded by
 * isLoadingMore, which showProgressUI clears when a request ends. Cart actions keep the tapped
 * AddOrDelView so the cart success callbacks can update it and start the add-to-cart animation.
 */
package com.obvanor.showmestore.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.mvpannotationlibrary.utils.BindPresenter;
import com.welvetix.mvpannotationlibrary.utils.BindPresenters;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.GoodsListAdapter;
import com.obvanor.showmestore.base.BaseSMFragment;
import com.obvanor.showmestore.mvp.Bought.BoughtContract;
import com.obvanor.showmestore.mvp.Bought.BoughtPresenter;
import com.obvanor.showmestore.mvp.Cart.CartContract;
import com.obvanor.showmestore.mvp.Cart.CartPresenter;
import com.obvanor.showmestore.mvp.Product.ProductContract;
import com.obvanor.showmestore.mvp.Product.ProductPresenter;
import com.obvanor.showmestore.mvp.ProductNotify.ProductNotifyContract;
import com.obvanor.showmestore.mvp.ProductNotify.ProductNotifyPresenter;
import com.obvanor.showmestore.net.data.CarInfoData;
import com.obvanor.showmestore.net.data.CartListData;
import com.obvanor.showmestore.net.data.ProductDetailData;
import com.obvanor.showmestore.net.response.ProductListResponse;
import com.obvanor.showmestore.ui.LoginActivity;
import com.obvanor.showmestore.ui.MyOrderActivity;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.OpenActivityUtils;
import com.obvanor.showmestore.utils.RxBus;
import com.obvanor.showmestore.utils.RxBusUtils;
import com.obvanor.showmestore.widget.AddOrDelView;

import io.reactivex.functions.Consumer;

@BindPresenters({CartPresenter.class, BoughtPresenter.class, ProductNotifyPresenter.class, ProductPresenter.class})
public class GoodsListFragment extends BaseSMFragment implements CartContract.view, ProductNotifyContract.view, BoughtContract.view, ProductContract.view {

    @BindView(R.id.rv_goodslist_homegoods)
    RecyclerView rvGoodslist;
    @BindView(R.id.lin_login_homegoods)
    LinearLayout linLogin;
    @BindView(R.id.lin_nullGoods_homegoods)
    LinearLayout linNullGoods;
    @BindView(R.id.tv_nullHint_homegoods)
    TextView tvNullHint;

    @BindPresenter
    CartPresenter cartPresenter;
    @BindPresenter
    ProductNotifyPresenter productNotify;
    @BindPresenter
    BoughtPresenter boughtPresenter;
    @BindPresenter
    ProductPresenter productPresenter;


    // pageNumber is the last page loaded, starting at 1. total is treated as an item count:
    // loadMore compares it with pageNumber * 50.
    private int pageNumber = 1;
    private int total = 0;
    // Set by loadMore when a page request starts and cleared by showProgressUI(false), so
    // scrolling cannot start a second request for the same page.
    private boolean isLoadingMore = false;
    private GoodsListAdapter goodsListAdapter;
    // Optional host callback for the add-to-cart animation; when it is null the animation is
    // skipped.
    private AddCarAnimLiListener addCarAnimLiListener;
    // View of the most recent cart action, stored before each cart request so the success
    // callbacks know which row to update.
    private AddOrDelView addOrDelView;
    // 0 selects the bought-goods list; any other value is a product tag id.
    private int productTagId = 0;

    // The tag is passed through the arguments Bundle, where initData reads it back.
    public static GoodsListFragment newInstance(int productTagId) {
        Bundle args = new Bundle();
        args.putInt("productTagId",productTagId);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void rxInit() {
        super.rxInit();
        // Listens for two event strings on the main thread. Each refresh is posted to the list
        // view, so it runs in a later UI-thread message, and only when the user is logged in and
        // the adapter exists.
        RxBus.getStringMainThread(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if(s.equals("updataClassnum")){
                    rvGoodslist.post(new Runnable() {
                        @Override
                        public void run() {
                            if(Constants.IS_LOGIN) {
                                if (goodsListAdapter != null) {
                                    goodsListAdapter.updataNum();
                                }
                            }
                        }
                    });
                }

                if(s.equals("updataGoodsCollection")){
                    rvGoodslist.post(new Runnable() {
                        @Override
                        public void run() {
                            if(Constants.IS_LOGIN) {
                                if (goodsListAdapter != null) {
                                    goodsListAdapter.updataCollection();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_goodslist;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoodslist.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; rows arrive later through updataAdapter.
        goodsListAdapter = new GoodsListAdapter(mActivity, null);
        goodsListAdapter.setLoadingHint("没有更多了",false);
        rvGoodslist.setAdapter(goodsListAdapter);
    }

    public void setAddCarAnimLiListener(AddCarAnimLiListener addCarAnimLiListener) {
        this.addCarAnimLiListener = addCarAnimLiListener;
    }

    @Override
    protected void initData() {

        mBundle = getArguments();
        // Bundle.getInt returns 0 when the key is missing, which would select the bought-goods
        // list.
        productTagId = mBundle.getInt("productTagId");
        // Paging is reset so every run of initData starts again from the first page.
        pageNumber = 1;
        total = 0;
        updataGoodsList();

        goodsListAdapter.setItemOnClickListener(new GoodsListAdapter.ItemOnClickListener() {
            @Override
            public void openGoods(View view, String iconurl, int productId, int skuId) {
                OpenActivityUtils.openGoodDetails(mActivity, productId, skuId, (ImageView) view);
            }

            @Override
            public void onNotify(String mobile, int skuId) {
                // 到货通知
                if (Constants.IS_LOGIN) {
                    productNotify.productNotifySave(mobile, skuId);
                } else {
                    showNextActivity(LoginActivity.class);
                }
            }

            @Override
            //添加购物车
            public void add(int skuId, int num,View view) {
                if (Constants.IS_LOGIN) {
                    addOrDelView = (AddOrDelView) view;
                    cartPresenter.cartAdd(skuId, 1);
                } else {
                    showNextActivity(LoginActivity.class);
                }
            }

            @Override
            //购物车内的数量改变
            public void change(int skuId, int num,View view) {
                // Unlike add, a quantity change made while logged out is simply ignored.
                if (Constants.IS_LOGIN) {
                    addOrDelView = (AddOrDelView) view;
                    cartPresenter.cartModify(skuId, num);
                }
            }

            @Override
            public void remove(int skuId, View view) {
                // remove and subtract do not check the login state before calling the presenter.
                addOrDelView = (AddOrDelView) view;
                cartPresenter.cartRemove(skuId);
            }

            @Override
            public void subtract(int skuId, View view) {
                addOrDelView = (AddOrDelView) view;
                cartPresenter.cartSubtract(skuId);
            }
        });

        rvGoodslist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();

                int totalItemCount = lm.getItemCount();
                int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                int visibleItemCount = lm.getChildCount();

                // Checks only once scrolling stops. For example, with 100 items and item 92 the
                // last one visible, 92 >= 100 - 8, so loadMore runs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0) {
                    if (lastVisibleItemPosition >= totalItemCount - 8) {
                        loadMore();
                    }
                }
            }
        });
    }

    // Reloads the first page. A bought list without a login shows the login panel and sends no
    // request. The null checks let this run before the views and presenters are bound.
    public void updataGoodsList() {
        //如果是购买过的商品
        if (productTagId == 0) {
            if (Constants.IS_LOGIN) {
                if (boughtPresenter != null) {
                    boughtPresenter.boughtList();
                    linLogin.setVisibility(View.GONE);
                    linNullGoods.setVisibility(View.GONE);
                }
            } else {
                if (linLogin != null && linNullGoods != null) {
                    linLogin.setVisibility(View.VISIBLE);
                    linNullGoods.setVisibility(View.GONE);
                }
            }
        } else {
            //如果不是购买过的商品
            if (productPresenter != null) {
                productPresenter.productTag(productTagId);
            }
        }
    }

    @Override
    public void productTagSuccess(ProductListResponse.DataBean.PageBean data) {
        updataAdapter(data);
    }

    @Override
    public void productSearchSuccess(ProductListResponse.DataBean.PageBean data) {

    }

    @Override
    public void productListSuccess(ProductListResponse.DataBean data) {

    }

    @Override
    public void productDetailSuccess(ProductDetailData data) {

    }

    @Override
    public void productSnSuccess(ProductDetailData data) {

    }

    @Override
    public void productHitsSuccess() {

    }

    @Override
    public void productHotSearchSuccess(String data) {

    }

    // For example, pageNumber 1 and total 120 give 50 < 120, so page 2 is requested. After page 3,
    // 150 >= 120, so only the "no more" hint is shown.
    private void loadMore() {
        if (isLoadingMore) return;
        if (pageNumber * 50 < total) {
            goodsListAdapter.setLoadingHint("加载更多...",true);
            isLoadingMore = true;
            pageNumber++;
            if (productTagId == 0) boughtPresenter.boughtList(pageNumber);
            else productPresenter.productTag(productTagId,pageNumber);
        } else {
            goodsListAdapter.setLoadingHint("没有更多了",false);
        }
    }

    @Override
    public void showProgressUI(boolean isShow) {
        // Every request end hides the progress, including a failed one, and that clears the load
        // guard.
        super.showProgressUI(isShow);
        // Every request end hides progress, a failed page too, so the next page can be asked.
        if (!isShow) {
            isLoadingMore = false;
        }
    }

    // Empty content shows the empty panel and leaves the rows, pageNumber and total untouched.
    // Otherwise page 1 replaces the rows and sets the adapter again, and any later page is
    // appended. In both cases updataNum runs afterwards, the same refresh the "updataClassnum"
    // event triggers.
    private void updataAdapter(ProductListResponse.DataBean.PageBean data) {
        if (data.getContent().size() == 0) {
            linNullGoods.setVisibility(View.VISIBLE);
            linLogin.setVisibility(View.GONE);
        } else {
            linNullGoods.setVisibility(View.GONE);
            linLogin.setVisibility(View.GONE);
            pageNumber = data.getPageNumber();
            total = data.getTotal();
            if(pageNumber == 1){
                goodsListAdapter.setData(data.getContent());
                rvGoodslist.setAdapter(goodsListAdapter);
            }else{
                goodsListAdapter.add(data.getContent());
            }
            goodsListAdapter.updataNum();
        }

        // The empty-state text depends on the tag. Tags 0, 101 and 151 each set their own text,
        // and any other tag keeps the layout's text.
        if(productTagId == 0){
            tvNullHint.setText("还没有购买过商品哦，快去逛逛吧~");
        }else if(productTagId == 101){
            tvNullHint.setText("暂时没有推荐商品，先逛逛吧~");
        }else if(productTagId == 151){
            tvNullHint.setText("暂时没有热卖商品，先逛逛吧~");
        }
    }


    @OnClick({R.id.tv_goshop_homegoods, R.id.tv_gologin_homegoods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goshop_homegoods:
                // Posts the MyOrderActivity class through RxBusUtils.toClass instead of starting
                // an activity directly.
                RxBusUtils.toClass(MyOrderActivity.class);
                break;
            case R.id.tv_gologin_homegoods:
                showNextActivity(LoginActivity.class);
                break;
        }
    }

    //添加购物车成功
    @Override
    public void cartAddSuccess() {
        // Relies on addOrDelView having been set by the add handler before the request. The view
        // is then incremented and the cart list is fetched again.
        if (addCarAnimLiListener != null) {
            addCarAnimLiListener.starAnim(addOrDelView.getAddImageView());
        }
        addOrDelView.add();
        cartPresenter.cartList();
    }

    @Override
    public void cartCleanSuccess() {

    }

    @Override
    public void cartChangeSuccess() {
        // Plays the same animation as an add but does not change the view's count, and then
        // fetches the cart list again.
        if (addCarAnimLiListener != null) {
            addCarAnimLiListener.starAnim(addOrDelView.getAddImageView());
        }
        cartPresenter.cartList();
    }

    @Override
    public void cartClearSuccess() {

    }

    @Override
    public void cartDelectSuccess() {
        // Decrements the view stored by remove or subtract, then fetches the cart list again.
        addOrDelView.del();
        cartPresenter.cartList();
    }

    @Override
    public void cartInfoSuccess(CarInfoData data) {

    }

    @Override
    public void cartListSuccess(CartListData data) {

    }

    @Override
    public void productNotifySaveSuccess() {
        showToast("您已添加该商品到货通知");
    }

    @Override
    public void boughtListSuccess(ProductListResponse.DataBean.PageBean data) {
        // Bought goods use the same page handling as tag products.
        updataAdapter(data);
    }


    // Set by the host through setAddCarAnimLiListener; it receives the view's add image, from
    // which the animation starts.
    public interface AddCarAnimLiListener {
        public void starAnim(View view);
    }
}

/*
 * Shows the user's favorited products grouped by category, with a horizontal category strip above
 * a vertical product list, and keeps the two in step in both directions. onResume asks the
 * favorite presenter for the list and the cart presenter for totals. productFavoriteListSuccess
 * then either shows the empty placeholder or, through updataAll, fills both adapters from one
 * grouping pass. Cart actions raised by a product row go to cartPresenter, and the row's
 * AddOrDelView is kept in addOrDelView so the success callbacks can update that row before
 * refreshing the cart totals.
 */
package com.obvanor.showmestore.ui;

import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.mvpannotationlibrary.utils.BindPresenter;
import com.welvetix.mvpannotationlibrary.utils.BindPresenters;
import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.ClassOneAdapter;
import com.obvanor.showmestore.adapter.CollectionListAdapter;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.Cart.CartContract;
import com.obvanor.showmestore.mvp.Cart.CartPresenter;
import com.obvanor.showmestore.mvp.ProductFavorite.ProductFavoriteContract;
import com.obvanor.showmestore.mvp.ProductFavorite.ProductFavoritePresenter;
import com.obvanor.showmestore.mvp.ProductNotify.ProductNotifyContract;
import com.obvanor.showmestore.mvp.ProductNotify.ProductNotifyPresenter;
import com.obvanor.showmestore.net.data.CarInfoData;
import com.obvanor.showmestore.net.data.CartListData;
import com.obvanor.showmestore.net.data.CategoryChildrenItemData;
import com.obvanor.showmestore.net.data.CollectionProductData;
import com.obvanor.showmestore.net.response.ProductListResponse;
import com.obvanor.showmestore.utils.DialogUtils;
import com.obvanor.showmestore.utils.OpenActivityUtils;
import com.obvanor.showmestore.utils.RxBusUtils;
import com.obvanor.showmestore.utils.ScreenUtils;
import com.obvanor.showmestore.utils.StringUtils;
import com.obvanor.showmestore.widget.AddAnimView;
import com.obvanor.showmestore.widget.AddOrDelView;
import com.zhy.android.percent.support.PercentFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BindPresenters({ProductFavoritePresenter.class, CartPresenter.class, ProductNotifyPresenter.class})
public class CollectionActivity extends BaseSMActivity<ProductFavoritePresenter> implements ProductFavoriteContract.view, CartContract.view, ProductNotifyContract.view {


    @BindPresenter
    ProductFavoritePresenter productFavoritePresenter;

    @BindPresenter
    CartPresenter cartPresenter;

    @BindPresenter
    ProductNotifyPresenter productNotify;

    @BindView(R.id.tb_collection)
    TitleBar tbCollection;
    @BindView(R.id.recyclerView_class_collection)
    RecyclerView recyclerViewClassCollection;
    @BindView(R.id.fl_carIcon_collection)
    FrameLayout flCariconCollection;
    @BindView(R.id.rv_goodslist_collection)
    RecyclerView rvGoodslistCollection;
    @BindView(R.id.lin_nullcollection)
    LinearLayout linNullcollection;
    @BindView(R.id.tv_total_collection)
    TextView tvTotalCollection;
    @BindView(R.id.tv_carnum_collection)
    TextView tvCarnumCollection;
    @BindView(R.id.addCarAnimView_collection)
    AddAnimView addCarAnimView;
    @BindView(R.id.frame_dataloading)
    PercentFrameLayout frameDataloading;

    // Adapter for the category strip; it tracks the selected index that selectOne sets and
    // linkCollectionList reads.
    private ClassOneAdapter classOneAdapter;

    // Adapter for the flattened product list; it also holds each category's first-row position,
    // which the strip uses for jumping and the scroll listener uses for highlighting.
    private CollectionListAdapter collectionListAdapter;

    // Row control of the most recent add, change, remove or subtract; it is null until one of
    // these happens, and cartAddSuccess and cartDelectSuccess act on whichever row set it last.
    private AddOrDelView addOrDelView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        // The title bar's left button closes this screen.
        tbCollection.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectionActivity.this.finish();
            }
        });

        // Made visible so startAnim can run the add-to-cart animation from a row toward the cart
        // icon.
        addCarAnimView.setVisibility(View.VISIBLE);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewClassCollection.setLayoutManager(manager);
        // Both adapters start with no data; updataAll fills them once the favorites list arrives.
        classOneAdapter = new ClassOneAdapter(mActivity, null);
        classOneAdapter.setType(1);
        recyclerViewClassCollection.setAdapter(classOneAdapter);
        rvGoodslistCollection.setLayoutManager(new LinearLayoutManager(mActivity));
        collectionListAdapter = new CollectionListAdapter(mActivity, null);
        rvGoodslistCollection.setAdapter(collectionListAdapter);


    }

    @Override
    protected void initData() {
        // Tapping a category other than the selected one highlights it and scrolls the product
        // list to that category's first row; tapping the selected one does nothing.
        classOneAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (classOneAdapter.getSeletepos() != pos) {
                    selectOne(pos);
                    linkCollectionList();
                }
            }
        });

        collectionListAdapter.setItemOnClickListener(new CollectionListAdapter.ItemOnClickListener() {
            @Override
            public void openGoods(View v, String imageUrl, int spuId, int skuId) {
                OpenActivityUtils.openGoodDetails(mActivity, spuId, skuId, (ImageView) v);
            }

            @Override
            public void onNotify(String mobile, int skuId) {
                productNotify.productNotifySave(mobile, skuId);
            }

            // The num argument is ignored here: each tap adds exactly 1 of the sku, and the
            // animation runs from the tapped view to the cart icon.
            @Override
            public void add(int id, int num, View view) {
                addOrDelView = (AddOrDelView) view;
                cartPresenter.cartAdd(id, 1);
                addCarAnimView.setStartEndView(view, flCariconCollection);
            }

            // Unlike add, change sends the row's quantity as given.
            @Override
            public void change(int id, int num, View view) {
                addOrDelView = (AddOrDelView) view;
                cartPresenter.cartModify(id, num);
                addCarAnimView.setStartEndView(view, flCariconCollection);
            }

            // Remove and subtract set no animation endpoints, and only remove's success callback,
            // cartDelectSuccess, touches the row view here.
            @Override
            public void remove(int skuId, View view) {
                addOrDelView = (AddOrDelView) view;
                cartPresenter.cartRemove(skuId);
            }

            @Override
            public void subtract(int skuId, View view) {
                addOrDelView = (AddOrDelView) view;
                cartPresenter.cartSubtract(skuId);
            }

            @Override
            public void deleteCollection(int collectionId, String name) {
                showDelCollectionPopWindow(collectionId, name);
            }


        });

        // When the first visible row is exactly the first row of some category, that category is
        // highlighted. Index i in the positions list matches strip index i because updataAll
        // builds both in the same map iteration order. Rows inside a category leave the selection
        // unchanged, and only selectOne is called, so the product list is never scrolled back.
        rvGoodslistCollection.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) rvGoodslistCollection.getLayoutManager();
                int nowItem = manager.findFirstVisibleItemPosition();
                for (int i = 0; i < collectionListAdapter.getPostions().size(); i++) {
                    if (collectionListAdapter.getPostionsPos(i) == nowItem) {
                        selectOne(i);
                    }
                }
            }
        });
    }

    // The highlight span runs from index 7 to length minus 3, which brackets exactly the name,
    // because the fixed prefix is 7 characters and the suffix is 3. For a 5-character name the
    // text is 15 long and the span covers 7 to 12. Only the confirm button deletes; the list is
    // reloaded in productFavoriteDeleteSuccess.
    private void showDelCollectionPopWindow(final int collectionId, String name) {
        SpannableString spannableString = new SpannableString("您真的不再需要" + name + "了么？");
        spannableString.setSpan(new ForegroundColorSpan(ActivityCompat.getColor(mActivity, R.color.color_fd7622)), 7, spannableString.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        showDialog(DialogUtils.getMsgDialog(
                "温馨提示",
                spannableString,
                "再想想",
                "不再需要",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        productFavoritePresenter.productFavoriteDelete(collectionId);
                    }
                }));
    }

    // Selects the category and scrolls the strip so that item sits a third of the screen width
    // from the left edge; on a 1080-pixel-wide screen the offset is 360.
    private void selectOne(int pos) {
        classOneAdapter.setSeletepos(pos);
        LinearLayoutManager manager = (LinearLayoutManager) recyclerViewClassCollection.getLayoutManager();
        manager.scrollToPositionWithOffset(pos, ScreenUtils.getScreenWidth(mActivity) / 3);
    }

    // Finds the selected category's first-row position by name and scrolls the product list so
    // that row is at the top.
    private void linkCollectionList() {
        String itemName = classOneAdapter.getSelectItem().getName();
        LinearLayoutManager manager1 = (LinearLayoutManager) rvGoodslistCollection.getLayoutManager();
        manager1.scrollToPositionWithOffset(collectionListAdapter.getPostions(itemName), 0);
    }

    // Reloads the favorites and cart totals each time the screen returns, so changes made on other
    // screens show up here.
    @Override
    protected void onResume() {
        super.onResume();
        productFavoritePresenter.productFavoriteList();
        cartPresenter.cartInfo();
    }

    // Both buttons open MainActivity and then post RxBusUtils events tagged with this class: the
    // shop button posts the class events and the cart button posts the cart events.
    @OnClick({R.id.tv_goshop_collection, R.id.tv_goshopcar_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goshop_collection:
                showNextActivity(MainActivity.class);
                RxBusUtils.toClass(CollectionActivity.class);
                RxBusUtils.updataClassNum(CollectionActivity.class);
                break;
            case R.id.tv_goshopcar_collection:
                showNextActivity(MainActivity.class);
                RxBusUtils.toCart(CollectionActivity.class);
                RxBusUtils.updataCartList(CollectionActivity.class);
                break;
        }
    }

    // Groups products by category name in a HashMap, so the category order follows the map's
    // iteration rather than the server's order, while products keep their arrival order within a
    // category. It then flattens them into parallel lists with one entry per product. For example,
    // arrivals A1, B1, A2 with A iterated first give products A1, A2, B1; titles A, A, B; and
    // positions "A=0", "B=2".
    private void updataAll(ArrayList<CollectionProductData> data) {

        Map<String, List<CollectionProductData>> map = new HashMap<>();
        List<String> itemPosition = new ArrayList<>();
        List<CategoryChildrenItemData> one = new ArrayList<>();
        List<ProductListResponse.DataBean.PageBean.ContentBean> list = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();

        for (CollectionProductData productData : data) {
            // A null category name is still grouped, because HashMap accepts a null key.
            if (map.containsKey(productData.getCategoryName())) {
                map.get(productData.getCategoryName()).add(productData);
            } else {
                map.put(productData.getCategoryName(), new ArrayList<>());
                map.get(productData.getCategoryName()).add(productData);
            }
        }

        for (Map.Entry<String, List<CollectionProductData>> entry : map.entrySet()) {
            names.add(entry.getKey());
            // titles.size() is read before this category's products are appended, so it is the
            // index of its first row; the entry format is name, "=", index.
            itemPosition.add(entry.getKey() + "=" + titles.size());
            for (CollectionProductData productData : entry.getValue()) {
                titles.add(entry.getKey());
                ids.add(productData.getId());
                list.add(productData.getProduct());
            }

        }

        // Strip items carry only the category name, in the same order as the position entries.
        for (String name : names) {
            CategoryChildrenItemData itemData = new CategoryChildrenItemData();
            itemData.setName(name);
            one.add(itemData);
        }

        updataOne(one);

        updataCollection(list, titles, ids, itemPosition);

    }

    private void updataOne(List<CategoryChildrenItemData> one) {

        classOneAdapter.setData(one);
    }

    // Loads the rows and category start positions, defers the quantity refresh, jumps the list to
    // the selected category, and hides the loading overlay after one second.
    private void updataCollection(List<ProductListResponse.DataBean.PageBean.ContentBean> list, List<String> titles, List<Integer> ids, List<String> itemPosition) {
        collectionListAdapter.setData(list, titles, ids);
        collectionListAdapter.setPositions(itemPosition);
        updataNum();
        linkCollectionList();

        frameDataloading.postDelayed(new Runnable() {
            @Override
            public void run() {
                frameDataloading.setVisibility(View.GONE);
            }
        }, 1000);
    }

    // Runs the adapter's updataNum 300 ms later through the strip's message queue instead of
    // running it right away.
    private void updataNum() {
        recyclerViewClassCollection.postDelayed(new Runnable() {
            @Override
            public void run() {
                collectionListAdapter.updataNum();
            }
        }, 300);
    }


    // Hides the loading overlay at once and shows the empty placeholder only when isnull is true.
    private void isNull(boolean isnull) {
        frameDataloading.setVisibility(View.GONE);
        if (isnull) {
            linNullcollection.setVisibility(View.VISIBLE);
        } else {
            linNullcollection.setVisibility(View.GONE);
        }
    }

    // Requests both the totals and the list; the list reply reaches cartListSuccess, which
    // refreshes the row quantities.
    private void updataCart() {
        cartPresenter.cartInfo();
        cartPresenter.cartList();

    }

    // When progress ends, the loading overlay is also hidden, one second later.
    @Override
    public void showProgressUI(boolean isShow) {
        super.showProgressUI(isShow);
        if (!isShow) {
            frameDataloading.postDelayed(new Runnable() {
                @Override
                public void run() {
                    frameDataloading.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    // Null and empty lists both end with the placeholder shown; for an empty list it is first
    // hidden and then shown again. Only a non-empty list rebuilds the adapters.
    @Override
    public void productFavoriteListSuccess(ArrayList<CollectionProductData> data) {
        if (data != null) {
            isNull(false);
            if (data.size() > 0) {
                updataAll(data);
            } else {
                isNull(true);
            }
        } else {
            isNull(true);
        }
    }

    @Override
    public void productFavoriteDeleteSuccess() {
        // Reloading the list after a delete rebuilds both adapters, so the removed product and any
        // emptied category disappear.
        showToast("取消收藏");
        productFavoritePresenter.productFavoriteList();
    }

    @Override
    public void productFavoriteAddSuccess() {

    }

    // The badge is hidden when the quantity is zero or less, but its text is still updated; the
    // total shows the effective price passed through StringUtils.DoubleFormat.
    @Override
    public void cartInfoSuccess(CarInfoData data) {
        if (data.getQuantity() > 0) {
            tvCarnumCollection.setVisibility(View.VISIBLE);
        } else {
            tvCarnumCollection.setVisibility(View.GONE);
        }
        tvCarnumCollection.setText(String.valueOf(data.getQuantity()));
        tvTotalCollection.setText(StringUtils.DoubleFormat(data.getEffectivePrice()));
    }

    // Runs the fly-to-cart animation, bumps the remembered row's counter, then refreshes the cart
    // totals and list.
    @Override
    public void cartAddSuccess() {
        addCarAnimView.startAnim();
        addOrDelView.add();
        updataCart();
    }

    // A changed quantity is already shown by the row, so only the animation and the cart refresh
    // run.
    @Override
    public void cartChangeSuccess() {
        addCarAnimView.startAnim();
        updataCart();
    }

    @Override
    public void cartCleanSuccess() {

    }

    // Decrements the remembered row's counter before refreshing the cart.
    @Override
    public void cartDelectSuccess() {
        addOrDelView.del();
        updataCart();
    }

    @Override
    public void cartClearSuccess() {

    }

    // The cart list contents are not read here; its arrival only triggers the deferred row
    // quantity refresh.
    @Override
    public void cartListSuccess(CartListData data) {
        updataNum();
    }

    @Override
    public void productNotifySaveSuccess() {
        showToast("您已添加该商品到货通知");
    }
}

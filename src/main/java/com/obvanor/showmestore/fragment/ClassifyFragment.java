/*
 * Drives a category browsing screen with a horizontal first-level list, a vertical second-level
 * list and a paged goods list for the selected second-level item. Category data arrives in
 * oneAndTwo, which fills oneList and listMap. From there selectOne, updataTwo and updataGood
 * request goods, and productListSuccess passes the response to updataGoods and checkProductNum.
 * The fields twoPosition, pageNumber, map, isLoadMore and isLoadingMore carry the selection,
 * paging and sort/filter state between these steps. Pulling past either end of the goods list
 * moves to the neighbouring category, and RxBus strings can reload categories or jump to one by
 * id.
 */
package com.obvanor.showmestore.fragment;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.mvpannotationlibrary.utils.BindPresenter;
import com.welvetix.mvpannotationlibrary.utils.BindPresenters;
import com.welvetix.mvpannotationlibrary.utils.MvpLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.AttributesAdapter;
import com.obvanor.showmestore.adapter.BrandsAdapter;
import com.obvanor.showmestore.adapter.ClassOneAdapter;
import com.obvanor.showmestore.adapter.ClassTwoAdapter;
import com.obvanor.showmestore.adapter.GoodsListAdapter;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.BaseSMFragment;
import com.obvanor.showmestore.mvp.Cart.CartContract;
import com.obvanor.showmestore.mvp.Cart.CartPresenter;
import com.obvanor.showmestore.mvp.Product.ProductContract;
import com.obvanor.showmestore.mvp.Product.ProductPresenter;
import com.obvanor.showmestore.mvp.ProductCategory.ProductCategoryContract;
import com.obvanor.showmestore.mvp.ProductCategory.ProductCategoryPresenter;
import com.obvanor.showmestore.mvp.ProductNotify.ProductNotifyContract;
import com.obvanor.showmestore.mvp.ProductNotify.ProductNotifyPresenter;
import com.obvanor.showmestore.net.data.CarInfoData;
import com.obvanor.showmestore.net.data.CartListData;
import com.obvanor.showmestore.net.data.CategoryChildrenItemData;
import com.obvanor.showmestore.net.data.ProductDetailData;
import com.obvanor.showmestore.net.response.ProductListResponse;
import com.obvanor.showmestore.ui.GoodsSearchActivity;
import com.obvanor.showmestore.ui.LoginActivity;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.OpenActivityUtils;
import com.obvanor.showmestore.utils.RxBus;
import com.obvanor.showmestore.utils.RxBusUtils;
import com.obvanor.showmestore.utils.ScreenUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;
import com.obvanor.showmestore.widget.AddAnimView;
import com.obvanor.showmestore.widget.AddOrDelView;
import com.obvanor.showmestore.widget.CenterLayoutManager;
import com.obvanor.showmestore.widget.ClassicsFooter;
import com.obvanor.showmestore.widget.ClassicsHeader;
import com.zhy.android.percent.support.PercentFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类Fragment
 */
@BindPresenters({ProductCategoryPresenter.class, CartPresenter.class, ProductNotifyPresenter.class, ProductPresenter.class})
public class ClassifyFragment extends BaseSMFragment implements ProductCategoryContract.view, CartContract.view, ProductNotifyContract.view, ProductContract.view {
    /**数据加载中布局*/
    @BindView(R.id.frame_dataloading)
    PercentFrameLayout frameDataloading;
    /**一级分类RecyclerView*/
    @BindView(R.id.recyclerView_classone_classifly)
    RecyclerView recyclerViewClassone;
    /**二级分类RecyclerView*/
    @BindView(R.id.recyclerView_classtwo_classifly)
    RecyclerView recyclerViewClasstwo;
    /**商品列表RecyclerView*/
    @BindView(R.id.recyclerView_goodslist_classifly)
    RecyclerView recyclerViewGoods;
    /**SmartRefreshLayout*/
    @BindView(R.id.srl_classifly)
    SmartRefreshLayout srlClassifly;
    /**分类名称，分类商品数量*/
    @BindView(R.id.tv_classAndNumber_classifly)
    TextView tvClassAndNumber;
    /**商品空数据*/
    @BindView(R.id.lin_null_classifly)
    LinearLayout linNull;
    /**分类空数据*/
    @BindView(R.id.lin_null_all_classifly)
    LinearLayout linNullAll;
    /**排序名称*/
    @BindView(R.id.tv_paixuname_classifly)
    TextView tvPaixuname;
    /**排序图标*/
    @BindView(R.id.iv_paixuIcon_classifly)
    ImageView ivPaixuIcon;
    /**添加至购物车动画*/
    @BindView(R.id.addCarAnimView_classfly)
    AddAnimView addCarAnimView;
    /**一级分类适配器*/
    private ClassOneAdapter classOneAdapter;
    /**二级分类适配器*/
    private ClassTwoAdapter classTwoAdapter;
    /**筛选-品牌适配器*/
    private BrandsAdapter brandsAdapter;
    /**筛选-规格适配器*/
    private AttributesAdapter attributesAdapter;
    /**一、二级分类数据集合*/
    private Map<Integer, List<CategoryChildrenItemData>> listMap;
    /**临时储存一级分类数据*/
    List<CategoryChildrenItemData> oneList;
    /**商品列表适配器*/
    private GoodsListAdapter goodsListAdapter;
    /**分类名*/
    String className = "";
    /**是否能加载更多*/
    private boolean isLoadMore = false;
    /**是否正在加载下一页*/
    private boolean isLoadingMore = false;
    /**二级分类标识*/
    private int twoPosition = 0;
    /**加入购物车传递的 View*/
    private AddOrDelView addOrDelView;
    /**分类数据通信类*/
    @BindPresenter
    ProductCategoryPresenter productCategoryPresenter;
    /**购物车通信类*/
    @BindPresenter
    CartPresenter cartPresenter;
    /**商品分页当前页数*/
    private int pageNumber = 1;
    /**到货通知数据通信类*/
    @BindPresenter
    ProductNotifyPresenter productNotify;
    /**排序规则弹窗*/
    private BasePopupWindow paixuWindow;
    /**listMap没数据时，临时储存分类ID*/
    private String delayId;
    /**是否有待选中的分类*/
    private boolean isDelay = false;
    /**商品分页数据通信类*/
    @BindPresenter
    ProductPresenter productPresenter;
    /**是否是向下加载*/
    private boolean isLoad = false;
    /**排序，筛选规则集合*/
    private Map<String, String> map = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classifly;
    }

    @Override
    protected void rxInit() {
        super.rxInit();
        // Each handled event is run on the UI thread. Three exact strings reload categories or
        // refresh goods counts and collection marks. Any string containing "selectClass" is read
        // as "selectClass:<id>".
        RxBus.getStringMainThread(new Consumer<String>() {
            @Override
            public void accept(final String s) throws Exception {
                if (s.equals("updateClass")) {
                    //更新分类
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reloading categories ends in oneAndTwo, which reselects from the
                            // first category unless a selection is parked. The overlay shown next
                            // is hidden again by showProgressUI(false), isNull or isAllNull.
                            updataCategory();
                            frameDataloading.setVisibility(View.VISIBLE);
                        }
                    });
                }
                if (s.equals("updataClassnum")) {
                    //更新商品数量
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Counts and collection marks are refreshed only for a logged-in user,
                            // and only once initView has created the adapter.
                            if (Constants.IS_LOGIN) if (goodsListAdapter != null)
                                goodsListAdapter.updataNum();
                        }
                    });
                }
                if (s.equals("updataGoodsCollection")) {
                    //更新商品收藏
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (Constants.IS_LOGIN) if (goodsListAdapter != null)
                                goodsListAdapter.updataCollection();
                        }
                    });
                }
                if (s.contains("selectClass")) {
                    //切换分类
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The id is the text after the first colon, so "selectClass:42" looks
                            // for the second-level category with id 42.
                            int id = Integer.parseInt(s.split(":")[1]);
                            // With categories loaded, every first-level category's children are
                            // scanned. On a match, twoPosition is set before selectOne because
                            // updataTwo selects the second-level item at twoPosition. The scan
                            // does not stop at a match, so if the id occurs under several
                            // first-level categories, the last one found stays selected.
                            if (listMap != null) {
                                for (int i = 0; i < oneList.size(); i++) {
                                    for (int j = 0; j < listMap.get(oneList.get(i).getId()).size(); j++) {
                                        if (listMap.get(oneList.get(i).getId()).get(j).getId() == id) {
                                            twoPosition = j;
                                            selectOne(i);
                                        }
                                    }
                                }
                            } else {
                                // Before categories have arrived, the id is parked in delayId, and
                                // oneAndTwo re-sends it once listMap is filled.
                                isDelay = true;
                                delayId = String.valueOf(id);
                            }
                        }
                    });
                }
            }
        });
    }

    /**读取分类*/
    private void updataCategory() {
        String json = SharedPreferencesUtil.getString("SAVE_JSON_CATEGORY");
        // An empty stored string makes the presenter fetch the categories. Otherwise the stored
        // JSON is handed to it. Either way the categories come back through oneAndTwo.
        if (json.isEmpty()) {
            MvpLog.d("加载新的分类");
            productCategoryPresenter.productCategoryAll();
        } else {
            MvpLog.d("加载旧的分类");
            productCategoryPresenter.productCategoryAll(json);
        }
    }

    @Override
    protected void initView() {
        ClassicsHeader classicsHeader = new ClassicsHeader(mActivity);
        ClassicsFooter classicsFooter = new ClassicsFooter(mActivity);
        srlClassifly.setRefreshHeader(classicsHeader);
        srlClassifly.setRefreshFooter(classicsFooter);
        // The pull gestures do not reload the current list. Pulling down goes to loadTop (previous
        // category) and pulling up goes to loadBottom (next category). checkProductNum decides
        // when pulling up is possible.
        srlClassifly.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadBottom();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadTop();
            }
        });
        addCarAnimView.setVisibility(View.VISIBLE);
        // selectOne casts this manager to LinearLayoutManager to scroll with an offset, so the
        // first-level list needs a LinearLayoutManager subclass here.
        CenterLayoutManager manager = new CenterLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewClassone.setLayoutManager(manager);
        // Every adapter starts with no data. oneAndTwo, updataTwo and productListSuccess fill them
        // later.
        classOneAdapter = new ClassOneAdapter(mActivity, null);
        recyclerViewClassone.setAdapter(classOneAdapter);
        recyclerViewClasstwo.setLayoutManager(new CenterLayoutManager(mActivity));
        classTwoAdapter = new ClassTwoAdapter(mActivity, null);
        recyclerViewClasstwo.setAdapter(classTwoAdapter);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        goodsListAdapter = new GoodsListAdapter(mActivity, null);
        recyclerViewGoods.setAdapter(goodsListAdapter);
        // The brand and attribute adapters are attached to views only when the filter popup opens,
        // so their data and selection outlive each popup.
        brandsAdapter = new BrandsAdapter(mActivity, null);
        attributesAdapter = new AttributesAdapter(mActivity, null);
    }

    /**向上滑动切换分类*/
    private void loadTop() {
        // Steps back one second-level item. If the first item is selected, it goes to the last
        // item of the previous first-level category instead. For example, onePos 2, twoPos 0 and
        // four children under index 1 give oldOneItem 3, so selectOne(1) opens that category at
        // its last child.
        int onePos = classOneAdapter.getSeletepos();
        int twoPos = classTwoAdapter.getSeletepos();
        int oldOneItem = 0;
        // oldOneItem is computed only when onePos is above 0, since index onePos - 1 would not
        // exist for the first category.
        if (onePos != 0) {
            oldOneItem = listMap.get(oneList.get(onePos - 1).getId()).size() - 1;
        }
        if (twoPos == 0) {
            if (onePos == 0) {
                // At the very first item the pull is ended here, because no goods request will
                // follow to end it in showProgressUI.
                showToast("无更多分类");
                srlClassifly.finishRefresh();
            } else {
                twoPosition = oldOneItem;
                selectOne(onePos - 1);
            }
        } else {
            selectTwo(twoPos - 1);
        }
    }

    /**向下滑动切换分类*/
    private void loadBottom() {
        // Mirrors loadTop, and twoSize counts the children of the selected first-level category.
        // With twoPos 4 and twoSize 5, the next first-level category opens at its first child.
        // With twoPos 2, the selection moves to child 3.
        int onePos = classOneAdapter.getSeletepos();
        int twoPos = classTwoAdapter.getSeletepos();
        int oneSize = classOneAdapter.getItemCount();
        int twoSize = listMap.get(classOneAdapter.getSelectId()).size();
        if (twoPos == twoSize - 1) {
            if (onePos == oneSize - 1) {
                showToast("无更多分类");
                srlClassifly.finishLoadMore();
            } else {
                twoPosition = 0;
                selectOne(onePos + 1);
            }
        } else {
            // isLoad makes updataGoods scroll the new list back to the top. Only this
            // same-category step sets it.
            isLoad = true;
            selectTwo(twoPos + 1);
        }
    }

    @Override
    protected void initData() {
        /**一级分类点击事件*/
        classOneAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Clicking the already selected item does nothing. A newly chosen first-level
                // category always opens at its first child.
                if (classOneAdapter.getSeletepos() != pos) {
                    twoPosition = 0;
                    selectOne(pos);
                }
            }
        });
        /**二级分类点击事件*/
        classTwoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (classTwoAdapter.getSeletepos() != pos) {
                    selectTwo(pos);
                }
            }
        });
        /**商品列表滑动监听，判断是否能加载更多*/
        recyclerViewGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Paging is driven here rather than by the refresh layout. loadMore runs when
            // scrolling stops, the last visible position is within eight of the end, more pages
            // exist and no page is in flight. With 20 items, position 12 qualifies (12 >= 20 - 8)
            // but 11 does not.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView == null)
                    return;
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();

                //是否还能加载（滑到距离底部还有8个以内时）
                if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0) {
                    if (lastVisibleItemPosition >= totalItemCount - 8 && isLoadMore && !isLoadingMore) {
                        loadMore();
                    }
                }
            }
        });
        /**商品列表事件*/
        goodsListAdapter.setItemOnClickListener(new GoodsListAdapter.ItemOnClickListener() {
            @Override
            public void openGoods(View view, String iconurl, int id, int skuId) {
                OpenActivityUtils.openGoodDetails(mActivity, id, skuId, (ImageView) view);
            }

            @Override
            public void onNotify(String mobile, int skuId) {
                if (Constants.IS_LOGIN) {
                    productNotify.productNotifySave(mobile, skuId);
                } else {
                    showNextActivity(LoginActivity.class);
                }
            }

            @Override
            public void add(int id, int num, View view) {
                // The add request always asks for one unit, whatever num holds. The touched view
                // is kept for cartAddSuccess. The fly-in animation is prepared now but played only
                // on success. Its end point is three fifths of the screen width, e.g. 1080 / 5 * 3
                // = 648, and 20 pixels above the bottom.
                if (Constants.IS_LOGIN) {
                    addOrDelView = (AddOrDelView) view;
                    cartPresenter.cartAdd(id, 1);
                    addCarAnimView.setStartView(((AddOrDelView) view).getAddImageView());
                    addCarAnimView.setEndXY((ScreenUtils.getScreenWidth(mActivity) / 5) * 3, ScreenUtils.getScreenHeight(mActivity) - 20);
                } else {
                    showNextActivity(LoginActivity.class);
                }
            }

            @Override
            public void change(int id, int num, View view) {
                // Unlike add, a logged-out user gets no login screen here; the request is simply
                // not sent.
                if (Constants.IS_LOGIN) {
                    addOrDelView = (AddOrDelView) view;
                    cartPresenter.cartModify(id, num);
                    addCarAnimView.setStartView(((AddOrDelView) view).getAddImageView());
                    addCarAnimView.setEndXY((ScreenUtils.getScreenWidth(mActivity) / 5) * 3, ScreenUtils.getScreenHeight(mActivity) - 20);
                }
            }

            @Override
            public void remove(int id, View view) {
                // Removal and subtraction run without a login check. They keep the touched view
                // for the success callback.
                addOrDelView = (AddOrDelView) view;
                cartPresenter.cartRemove(id);
            }

            @Override
            public void subtract(int id, View view) {
                addOrDelView = (AddOrDelView) view;
                cartPresenter.cartSubtract(id);
            }
        });
        updataCategory();
    }

    /**加载更多*/
    private void loadMore() {
        // isLoadingMore blocks further scroll-triggered pages until showProgressUI(false) clears
        // it. The page number is raised before the request and the current map is sent with it, so
        // sort and brand filter carry over to later pages.
        isLoadingMore = true;
        pageNumber++;
        productPresenter.productList(classTwoAdapter.getSelectId(), map, pageNumber);
    }

    /**
     * 判断是否还可以加载数据
     *
     * @param pageNumber  当前页数
     * @param totalPages 总页数
     */
    private void checkProductNum(int pageNumber, int totalPages) {
        // On the last page (e.g. page 3 of 3), scroll paging stops and the refresh layout's
        // pull-up and over-scroll are turned on, so pulling up reaches loadBottom. While pages
        // remain (e.g. page 2 of 3), pull-up is turned off and the scroll listener pages instead.
        if (pageNumber >= totalPages) {
            isLoadMore = false;
            srlClassifly.setEnableLoadMore(true);
            srlClassifly.setEnableOverScrollDrag(true);
            goodsListAdapter.setLoadingHint("向上拖动，查看下个分类", false);
        } else {
            isLoadMore = true;
            srlClassifly.setEnableLoadMore(false);
            srlClassifly.setEnableOverScrollDrag(false);
            goodsListAdapter.setLoadingHint("加载更多...", true);
        }
    }

    /**
     * 选中一级分类
     *
     * @param pos               点击的位置
     */
    private void selectOne(int pos) {
        // Callers set twoPosition first, since updataTwo selects that second-level item. The brand
        // filter is reset and closeGuiGe is called on the goods adapter before the list reloads.
        // The chosen item is then scrolled to one third of the screen width from the start of the
        // list.
        classOneAdapter.setSeletepos(pos);
        goodsListAdapter.closeGuiGe();
        brandsAdapter.reset();
        LinearLayoutManager manager = (LinearLayoutManager) recyclerViewClassone.getLayoutManager();
        manager.scrollToPositionWithOffset(pos, ScreenUtils.getScreenWidth(mActivity) / 3);
        updataTwo();
    }

    /**
     * 选中二级分类
     *
     * @param pos                点击的位置
     */
    private void selectTwo(int pos) {
        // twoPosition is stored even when the second-level list is empty; in that case nothing is
        // selected or loaded.
        twoPosition = pos;
        brandsAdapter.reset();
        goodsListAdapter.closeGuiGe();
        if (classTwoAdapter.getItemCount() != 0) {
            classTwoAdapter.setSeletepos(pos);
            recyclerViewClasstwo.smoothScrollToPosition(pos);
            updataGood(false);
        }
    }

    /**更新二级分类*/
    private void updataTwo() {
        // The second-level list is looked up by the selected first-level id, not by position. With
        // no children, the loading overlay is hidden and the goods list cleared, so the empty view
        // shows instead of stale goods.
        List<CategoryChildrenItemData> list = listMap.get(classOneAdapter.getSelectId());
        classTwoAdapter.setData(list);
        if (classTwoAdapter.getItemCount() != 0) {
            classTwoAdapter.setSeletepos(twoPosition);
            updataGood(false);
        } else {
            frameDataloading.setVisibility(View.GONE);
            goodsListAdapter.clear();
            isNull(true);
        }
    }

    /**更新商品列表*/
    private void updataGood(boolean isMap) {
        // With no second-level item there is nothing to load, whichever caller got here.
        if (classTwoAdapter.getItemCount() == 0) {
            return;
        }
        // isLoadMore is cleared so the scroll listener cannot page until checkProductNum judges
        // the new results. The header text is emptied so that updataGoods writes the new name with
        // its total.
        isLoadMore = false;
        tvClassAndNumber.setText("");
        frameDataloading.setVisibility(View.VISIBLE);
        // Pull-up is turned back on here until checkProductNum decides again from the response.
        srlClassifly.setEnableLoadMore(true);
        srlClassifly.setEnableOverScrollDrag(true);
        // className starts as the bare name; updataGoods appends the total.
        className = classTwoAdapter.getSelectItem().getName();
        goodsListAdapter.clear();
        // With isMap, the current sort/filter map and pageNumber are sent. Without it, the sort
        // label returns to the default and the map is emptied, as later pages send it too.
        if (isMap) {
            productPresenter.productList(classTwoAdapter.getSelectId(), map, pageNumber);
        } else {
            tvPaixuname.setText("综合排序");
            map = new HashMap<>();
            // pageNumber is not reset on this path; updataGoods takes it from the response.
            productPresenter.productList(classTwoAdapter.getSelectId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A visible empty view acts as a retry on return. Categories are fetched anew rather than
        // from the stored JSON, and goods for the current second-level item are requested again
        // with default sorting.
        if (linNullAll.getVisibility() == View.VISIBLE) {
            //重新加载分类数据
            productCategoryPresenter.productCategoryAll();
        }
        if (linNull.getVisibility() == View.VISIBLE) {
            //重新加载商品数据
            updataGood(false);
        }
    }

    @OnClick({R.id.lin_search_classifly, R.id.iv_kefu_classifly, R.id.lin_paixu_classifly, R.id.lin_screen_classifly})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_search_classifly:
                //搜索按钮
                showNextActivity(GoodsSearchActivity.class);
                break;
            case R.id.iv_kefu_classifly:
                //客服按钮
                showUniversal("webCustomerService");
                break;
            case R.id.lin_paixu_classifly:
                //排序
                showPaixuPopWindow();
                break;
            case R.id.lin_screen_classifly:
                //筛选
                showScreenPopWindow();
                break;
        }
    }

    /**筛选弹出窗*/
    private void showScreenPopWindow() {
        // Builds a full-screen filter panel on the shared brand and attribute adapters each time
        // it opens.
        BasePopupWindow window = new BasePopupWindow(mActivity, R.layout.layout_screen_popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity activity, View view) {
                setCancelId(R.id.lin_dismiss_seachpopwindow);
                RecyclerView pinpai = (RecyclerView) findView(R.id.recyclerView_pinpai_seachpopwindow);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(ClassifyFragment.this.mActivity, 3);
                pinpai.setLayoutManager(gridLayoutManager);
                pinpai.setAdapter(brandsAdapter);
                RecyclerView attribute = (RecyclerView) findView(R.id.recyclerView_attribute_seachpopwindow);
                attribute.setLayoutManager(new LinearLayoutManager(ClassifyFragment.this.mActivity));
                attribute.setHasFixedSize(true);
                attribute.setNestedScrollingEnabled(false);
                attribute.setAdapter(attributesAdapter);
                //屏蔽触摸
                setDoId(R.id.lin_all_seachpopwindow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // Reset clears only the brand selection; the attribute adapter is left as it is.
                setDoId(R.id.tv_chongzhi_seachpopwindow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        brandsAdapter.reset();
                    }
                });
                setDoId(R.id.tv_queding_seachpopwindow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming restarts at page one and adds brandId to the current map, so
                        // an orderType chosen earlier is kept. updataGood(true) then sends both.
                        pageNumber = 1;
                        map.put("brandId", String.valueOf(brandsAdapter.getSeleteId()));
                        updataGood(true);
                        dismiss();
                    }
                });
            }
        };
        // Two animation helpers are passed to show: the dismiss layer uses the alpha animations
        // and the panel uses the translate ones.
        List<BasePopupWindow.AnimationHelper> helpers = new ArrayList<>();
        BasePopupWindow.AnimationHelper helper = new BasePopupWindow.AnimationHelper();
        helper.setRes(R.id.lin_dismiss_seachpopwindow);
        helper.setIn(R.anim.activity_alpha_in);
        helper.setOut(R.anim.activity_alpha_out);
        helpers.add(helper);
        BasePopupWindow.AnimationHelper helper1 = new BasePopupWindow.AnimationHelper();
        helper1.setRes(R.id.lin_seachpopwindow);
        helper1.setIn(R.anim.activity_translate_left_in);
        helper1.setOut(R.anim.activity_translate_out);
        helpers.add(helper1);
        window.show(helpers);
    }

    /**排序弹窗*/
    private void showPaixuPopWindow() {
        // The arrow icon switches while the sort list is open; updataType sets it back after a
        // choice.
        ivPaixuIcon.setImageResource(R.mipmap.fenlei_up);
        paixuWindow = new BasePopupWindow(mActivity, R.layout.layout_paixulist_popwindow) {
            @Override
            public void bindView(Activity activity, View view) {
                // The option whose text matches the current label is given the theme colour.
                switch (tvPaixuname.getText().toString()) {
                    case "综合排序":
                        setTextViewTextColor(R.id.tv_topDesc_paixupopwindow, ClassifyFragment.this.getResources().getColor(R.color.colorTheme));
                        break;
                    case "价格升序":
                        setTextViewTextColor(R.id.tv_priceAsc_paixupopwindow, ClassifyFragment.this.getResources().getColor(R.color.colorTheme));
                        break;
                    case "价格降序":
                        setTextViewTextColor(R.id.tv_priceDesc_paixupopwindow, ClassifyFragment.this.getResources().getColor(R.color.colorTheme));
                        break;
                    case "销量优先":
                        setTextViewTextColor(R.id.tv_salesDesc_paixupopwindow, ClassifyFragment.this.getResources().getColor(R.color.colorTheme));
                        break;
                    case "新品优先":
                        setTextViewTextColor(R.id.tv_dateDesc_paixupopwindow, ClassifyFragment.this.getResources().getColor(R.color.colorTheme));
                        break;
                }
                // Each option passes its own text to updataType. These texts therefore have to
                // match updataType's case labels for an orderType to be set.
                setDoId(R.id.tv_topDesc_paixupopwindow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updataType(getTextViewStr(R.id.tv_topDesc_paixupopwindow));
                    }
                });
                setDoId(R.id.tv_priceAsc_paixupopwindow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updataType(getTextViewStr(R.id.tv_priceAsc_paixupopwindow));
                    }
                });
                setDoId(R.id.tv_priceDesc_paixupopwindow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updataType(getTextViewStr(R.id.tv_priceDesc_paixupopwindow));
                    }
                });
                setDoId(R.id.tv_salesDesc_paixupopwindow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updataType(getTextViewStr(R.id.tv_salesDesc_paixupopwindow));
                    }
                });
                setDoId(R.id.tv_dateDesc_paixupopwindow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updataType(getTextViewStr(R.id.tv_dateDesc_paixupopwindow));
                    }
                });
            }
        };
        paixuWindow.show(tvPaixuname, BasePopupWindow.TYPE_VIEW_BOTTOM);
    }

    /**
     * 更新排序类型
     *
     * @param type              类型
     */
    private void updataType(String type) {
        // A fresh map drops any brandId, in step with the brandsAdapter reset below. It then holds
        // only the orderType for the chosen label, e.g. the label in the priceAsc case gives
        // orderType=priceAsc. A label matching no case leaves the map empty, and the new sort is
        // loaded from page one.
        map = new HashMap<>();
        switch (type) {
            case "综合排序":
                map.put("orderType", "topDesc");
                break;
            case "价格升序":
                map.put("orderType", "priceAsc");
                break;
            case "价格降序":
                map.put("orderType", "priceDesc");
                break;
            case "销量优先":
                map.put("orderType", "salesDesc");
                break;
            case "新品优先":
                map.put("orderType", "dateDesc");
                break;
        }
        pageNumber = 1;
        brandsAdapter.reset();
        tvPaixuname.setText(type);
        ivPaixuIcon.setImageResource(R.mipmap.fenlei_down);
        updataGood(true);
        paixuWindow.dismiss();
    }

    /**
     * 筛选品牌数据更新
     *
     * @param brands            品牌集合
     */
    private void updataFilterBrands(List<ProductListResponse.DataBean.FilterBrandsBean> brands) {
        brandsAdapter.setData(brands);
    }

    /**
     * 筛选规格数据更新
     *
     * @param attributes        规格，属性集合
     */
    private void updataFilterAttributes(List<ProductListResponse.DataBean.FilterAttributesBean> attributes) {
        attributesAdapter.setData(attributes);
    }

    /**
     * 商品列表数据更新
     *
     * @param data              总数据
     * @param content           商品集合
     */
    private void updataGoods(ProductListResponse.DataBean data, List<ProductListResponse.DataBean.PageBean.ContentBean> content) {
        // pageNumber follows the server's page, so loadMore continues from it. When the page has
        // goods, className gains the total, e.g. a name of Fruit with 37 goods becomes Fruit(37).
        pageNumber = data.getPage().getPageNumber();
        if (content.size() > 0) {
            className = className + "(" + data.getPage().getTotal() + ")";
            MvpLog.i("重新加载商品");
            goodsListAdapter.add(content);
        }
        // isLoadMore still holds the value set for the previous page, so this block runs for the
        // first page of a selection. The "(" check keeps the first written header, since className
        // gains a suffix on every page with goods.
        if (!isLoadMore) {
            if (!tvClassAndNumber.getText().toString().contains("(")) {
                tvClassAndNumber.setText(className);
            }
            if (isLoad) {
                isLoad = false;
                // The scroll to the top runs once, one second later, for loads started by
                // loadBottom's same-category step.
                recyclerViewGoods.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerViewGoods.smoothScrollToPosition(0);
                    }
                }, 1000);
            }
        }
        // checkProductNum runs after the header check, so the next page sees the updated
        // isLoadMore. The goods counts are then refreshed.
        checkProductNum(data.getPage().getPageNumber(), data.getPage().getTotalPages());
        goodsListAdapter.updataNum();
    }

    @Override
    public void oneAndTwo(List<CategoryChildrenItemData> one, Map<Integer, List<CategoryChildrenItemData>> listMap) {
        // Both fields are set before any selection, because selectOne, loadTop, loadBottom and the
        // selectClass handler read them.
        this.listMap = listMap;
        oneList = one;
        classOneAdapter.setData(one);
        // A parked selection is re-sent in place of the first category: loading both let the first
        // category's goods land under the parked one.
        if (isDelay) {
            isDelay = false;
            RxBusUtils.selectClass(ClassifyFragment.class, delayId);
        } else {
            selectOne(0);
        }
    }

    @Override
    public void isNull(boolean b) {
        // Both empty-state callbacks also hide the loading overlay, and onResume treats their
        // visible views as a cue to reload.
        frameDataloading.setVisibility(View.GONE);
        if (b) {
            linNull.setVisibility(View.VISIBLE);
        } else {
            linNull.setVisibility(View.GONE);
        }
    }

    @Override
    public void isAllNull(boolean b) {
        frameDataloading.setVisibility(View.GONE);
        if (b) {
            linNullAll.setVisibility(View.VISIBLE);
        } else {
            linNullAll.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressUI(boolean isShow) {
        // The end of a request clears isLoadingMore so scrolling can page again. It also stops
        // both pull animations, which loadTop and loadBottom leave running while the next category
        // loads.
        super.showProgressUI(isShow);
        if (!isShow) {
            isLoadingMore = false;
            srlClassifly.finishLoadMore();
            srlClassifly.finishRefresh();
            frameDataloading.setVisibility(View.GONE);
        }
    }

    @Override
    public void cartAddSuccess() {
        // Plays the animation prepared in add, updates the view remembered there and reloads the
        // cart list. addOrDelView holds only the most recently touched view.
        addCarAnimView.startAnim();
        addOrDelView.add();
        cartPresenter.cartList();
    }

    @Override
    public void cartChangeSuccess() {
        // A changed quantity plays the animation but leaves the remembered view untouched.
        addCarAnimView.startAnim();
        cartPresenter.cartList();
    }

    @Override
    public void cartDelectSuccess() {
        addOrDelView.del();
        cartPresenter.cartList();
    }

    @Override
    public void productNotifySaveSuccess() {
        showToast("您已添加该商品到货通知");
    }

    @Override
    public void productListSuccess(ProductListResponse.DataBean data) {
        // The goods list and empty view change only when the page content is non-null. Brand and
        // attribute filter data are updated independently whenever present.
        if (data != null) {
            if (data.getPage().getContent() != null) {
                if (data.getPage().getContent().size() > 0) {
                    isNull(false);
                } else {
                    isNull(true);
                }
                updataGoods(data, data.getPage().getContent());
            }
            if (data.getFilterBrands() != null)
                updataFilterBrands(data.getFilterBrands());
            if (data.getFilterAttributes() != null)
                updataFilterAttributes(data.getFilterAttributes());
        }
    }

    // The remaining callbacks are required by the implemented contracts and are left empty on this
    // screen.
    @Override
    public void cartCleanSuccess() {

    }

    @Override
    public void cartClearSuccess() {

    }

    @Override
    public void cartInfoSuccess(CarInfoData data) {

    }

    @Override
    public void cartListSuccess(CartListData data) {

    }

    @Override
    public void productDetailSuccess(ProductDetailData data) {

    }

    @Override
    public void productHitsSuccess() {

    }

    @Override
    public void productHotSearchSuccess(String data) {

    }

    @Override
    public void productSearchSuccess(ProductListResponse.DataBean.PageBean data) {

    }

    @Override
    public void productSnSuccess(ProductDetailData data) {

    }

    @Override
    public void productTagSuccess(ProductListResponse.DataBean.PageBean data) {

    }
}

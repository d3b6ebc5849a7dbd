/*
 * Drives the product search screen: before a search it shows locally stored history and server hot
 * terms as tag chips, and after one it shows a paged result list with cart steppers and a cart
 * summary bar. Tags, the keyboard search key and typed text all lead to searchGoods, which resets
 * paging, asks ProductPresenter for page one and rewrites the comma-joined history preference.
 * productSearchSuccess replaces or appends results, and a Handler message then pushes the list to
 * the adapter. Scrolling to the end calls checkProductNum and may request the next page;
 * isLoadingPage blocks repeat requests until showProgressUI(false). Cart edits go through
 * CartPresenter, and their success callbacks update the stepper view that started them.
 */
package com.obvanor.showmestore.ui;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.mvpannotationlibrary.utils.BindPresenter;
import com.welvetix.mvpannotationlibrary.utils.BindPresenters;
import com.welvetix.mvpannotationlibrary.utils.MvpLog;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.SearchRecordAdapter;
import com.obvanor.showmestore.adapter.SearchResultGuigeAdapter;
import com.obvanor.showmestore.adapter.SearchResultListAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.Cart.CartContract;
import com.obvanor.showmestore.mvp.Cart.CartPresenter;
import com.obvanor.showmestore.mvp.Product.ProductContract;
import com.obvanor.showmestore.mvp.Product.ProductPresenter;
import com.obvanor.showmestore.mvp.ProductNotify.ProductNotifyContract;
import com.obvanor.showmestore.mvp.ProductNotify.ProductNotifyPresenter;
import com.obvanor.showmestore.net.data.CarInfoData;
import com.obvanor.showmestore.net.data.CartListData;
import com.obvanor.showmestore.net.data.ProductDetailData;
import com.obvanor.showmestore.net.data.SearchData;
import com.obvanor.showmestore.net.response.ProductListResponse;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.KeyboardUtils;
import com.obvanor.showmestore.utils.OpenActivityUtils;
import com.obvanor.showmestore.utils.RxBusUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;
import com.obvanor.showmestore.utils.SortUtils;
import com.obvanor.showmestore.utils.StringUtils;
import com.obvanor.showmestore.widget.AddAnimView;
import com.obvanor.showmestore.widget.AddOrDelView;
import com.obvanor.showmestore.widget.ContainsEmojiEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

@BindPresenters({ProductPresenter.class, CartPresenter.class, ProductNotifyPresenter.class})
public class GoodsSearchActivity extends BaseSMActivity implements ProductContract.view, CartContract.view, ProductNotifyContract.view {

    // Handler message codes: one rebuilds the history tags from preferences, the other hands
    // searchResultList to the adapter and switches to the result layout.
    private static final int UPDATE_HISTROY = 1;
    private static final int UPDATE_SEARCHRESULT = 2;

    @BindView(R.id.recyclerView_searchresult_goodsearch)
    RecyclerView recyclerViewSearchresult;
    @BindView(R.id.addCarAnimView_goodssearch)
    AddAnimView addCarAnimView;
    @BindView(R.id.tv_null_search)
    TextView tvNull;//搜索历史为空时显示
    //1搜索页面的控件
    @BindView(R.id.iv_searchdel_goodssearch)
    ImageView ivSearchDel;//搜索框内清除文本
    @BindView(R.id.et_searchContent_search)
    ContainsEmojiEditText etSearchContent;//搜索
    @BindView(R.id.tagflowlayout_history_search)
    TagFlowLayout tagflowlayoutHistory;//搜索历史
    @BindView(R.id.tagflowlayout_hot_search)
    TagFlowLayout tagflowlayoutHot;//搜索热词
    //1搜索页面的控件--没有搜索结果时显示
    @BindView(R.id.lin_searchAfter_search)
    LinearLayout linSearchAfter;

    @BindView(R.id.tv_total_goodssearch)
    TextView tvTotal;//购物车控件

    @BindView(R.id.tv_carnum_goodssearch)
    TextView tvCarNum;//购物车数量:小圆点
    @BindView(R.id.lin_null_goodssearch)
    LinearLayout linNull;//空页面
    @BindView(R.id.frame_bottom_goodsearch)
    FrameLayout frameBottom;//底部栏

    @BindPresenter
    ProductPresenter productPresenter;
    @BindPresenter
    CartPresenter cartPresenter;
    @BindPresenter
    ProductNotifyPresenter productNotifyPresenter;

    private SearchRecordAdapter historySearchAdapter;//搜索历史记录适配器
    private SearchResultListAdapter searchResultListAdapter;//搜索商品列表的适配器
    // Filled in original server order, so a hot tag's position is its index here.
    private ArrayList<Object> hotSearchList = new ArrayList<>();//搜索热词集合
    // Kept oldest first, as stored; the history tags show it newest first, so tag position p maps
    // to index size-1-p (three entries, tag 0 is index 2).
    private ArrayList<Object> historySearchList = new ArrayList<>();//搜索历史集合

    // Replaced by page one of a new search and appended to by later pages; the adapter is given
    // this list through the UPDATE_SEARCHRESULT message.
    private ArrayList<ProductListResponse.DataBean.PageBean.ContentBean> searchResultList = new ArrayList<>();//搜索结果的商品集合

    // Kept after the search so page requests from the scroll listener repeat the same term.
    private String searchContent = null;//搜索的字段内容
    // Server total for the current term; checkProductNum compares the loaded count with it to
    // decide whether more pages exist.
    private int productTotal = 0;//搜索结果商品总数
    // Reset to 1 by searchGoods and raised by one just before each next-page request.
    private int pageNumber = 1;//搜索的页码从1开始
    // Set only by checkProductNum and cleared by searchGoods; productSearchSuccess also reads it
    // to choose between appending and replacing the results.
    private boolean isLoadMore = false;//是否加载更多
    // Set before a page request and cleared when progress is hidden, so one scroll to the end
    // cannot fire several page requests.
    private boolean isLoadingPage = false;//加载更多请求是否尚未返回

    // The stepper of the last cart action, stored before the request so the success callback can
    // update the row that started it.
    private AddOrDelView addOrDelView;
    private Handler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_search;
    }

    @Override
    protected void initView() {
        // The handler must exist before the next line sends the first history message.
        initHandler();
        addCarAnimView.setVisibility(View.VISIBLE);
        handler.sendEmptyMessage(UPDATE_HISTROY);//搜索历史记录
        // Created here, before initData attaches listeners to it.
        searchResultListAdapter = new SearchResultListAdapter(this, searchResultList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSearchresult.setLayoutManager(linearLayoutManager);
        recyclerViewSearchresult.setNestedScrollingEnabled(false);//取消嵌套滚动
        recyclerViewSearchresult.setHasFixedSize(true);
        recyclerViewSearchresult.setAdapter(searchResultListAdapter);
    }

    @Override
    protected void initData() {
        // The response arrives in productHotSearchSuccess, which fills the hot tags.
        productPresenter.productHotSearch();
        tagflowlayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //点击搜索标签搜索文字
                SearchData searchData = (SearchData) historySearchList.get(historySearchList.size() - 1 - position);
                etSearchContent.setText(searchData.getSearchName());
                // Puts the cursor after the inserted term.
                etSearchContent.setSelection(etSearchContent.getText().toString().length());
                searchGoods();
                return false;
            }
        });
        tagflowlayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //点击搜索标签搜索文字
                SearchData searchData = (SearchData) hotSearchList.get(position);
                etSearchContent.setText(searchData.getSearchName());
                etSearchContent.setSelection(etSearchContent.getText().toString().length());
                searchGoods();
                return false;
            }
        });

        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //软键盘搜索按钮
                boolean ret = false;
                // Returning true on an empty box consumes the action so nothing else handles it;
                // with text, only the search action starts a search, and other actions return
                // false.
                if (StringUtils.getTextViewText(v).isEmpty()) {
                    showToast("请输入搜索的关键词");
                    ret = true;
                } else {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        searchGoods();
                    }
                }
                return ret;
            }
        });

        //商品列表上的加减按钮更新购物车
        searchResultListAdapter.setOnSearchListener(new SearchResultGuigeAdapter.OnSearchListener() {
            @Override
            public void onAddCar(int id, int num, View v) {
                //键盘上的加号
                addOrDelView = (AddOrDelView) v;
                // Always adds one unit whatever num holds; the view is remembered so
                // cartAddSuccess can call add() on it.
                cartPresenter.cartAdd(id, 1);
                addCarAnimView.setStartEndView(v, tvCarNum);
            }

            @Override
            public void onChange(int productId, int num, View v) {
                //键盘上的数字输入框内容改变
                addOrDelView = (AddOrDelView) v;
                // Sends the typed quantity as the new amount for this product.
                cartPresenter.cartModify(productId, num);
                addCarAnimView.setStartEndView(v, tvCarNum);
            }

            @Override
            public void onRemove(int productId, View v) {
                //从键盘上点击减号就会移除商品
                addOrDelView = (AddOrDelView) v;
                // Removal plays no fly-to-cart animation, unlike add and change.
                cartPresenter.cartRemove(productId);
            }

            @Override
            public void onSubtract(int productId, View v) {
                //键盘上的减号
                addOrDelView = (AddOrDelView) v;
                cartPresenter.cartSubtract(productId);
            }

            @Override
            public void onNotify(String phone, int skuId) {
                productNotifyPresenter.productNotifySave(phone, skuId);
            }
        });
        searchResultListAdapter.setOnItemClickListener(new SearchResultListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int productId, int skuId) {
                // The tapped view is cast to ImageView, so the adapter must pass the product image
                // here.
                OpenActivityUtils.openGoodDetails(mActivity, productId, skuId, ((ImageView) view));
            }
        });
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //清空关键词时回到搜索页面
                if (TextUtils.isEmpty(s.toString())) {
                    recyclerViewSearchresult.setVisibility(View.GONE);
                    ivSearchDel.setVisibility(View.GONE);
                    linNull.setVisibility(View.GONE);
                    frameBottom.setVisibility(View.GONE);
                    linSearchAfter.setVisibility(View.VISIBLE);
                } else {
                    ivSearchDel.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerViewSearchresult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView != null) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int totalItemCount = recyclerView.getAdapter().getItemCount();
                    int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                    int visibleItemCount = recyclerView.getChildCount();
                    // Fires once scrolling stops with the adapter's last item visible;
                    // visibleItemCount > 0 skips the case of an empty list.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItemPosition == (totalItemCount - 1)
                            && visibleItemCount > 0) {
                        // Refreshes isLoadMore first; with 20 of 45 loaded it becomes true, so
                        // pageNumber goes 1 to 2 and page 2 is requested, while with 45 of 45 it
                        // becomes false and the no-more hint shows.
                        checkProductNum();
                        if (isLoadMore && !isLoadingPage) {
                            isLoadingPage = true;
                            pageNumber += 1;
                            // Later pages use the two-argument call; searchGoods uses the
                            // one-argument call for page one.
                            productPresenter.productSearch(searchContent, pageNumber);
                        }
                    }
                }
            }
        });
    }

    private void initHandler() {
        // Built without a Looper argument, so it uses the looper of the thread that runs initView.
        handler = new android.os.Handler(new android.os.Handler.Callback() {
            @Override
            public boolean handleMessage(final Message msg) {
                switch (msg.what) {
                    case UPDATE_HISTROY://搜索历史记录
                        // Rebuilds historySearchList from preferences each time, so the tags
                        // always match the stored string.
                        getHistorySearchList();
                        historySearchAdapter = new SearchRecordAdapter(GoodsSearchActivity.this,
                                SortUtils.reverse(historySearchList));
                        tagflowlayoutHistory.setAdapter(historySearchAdapter);
                        // tvNull shows the empty-history hint when no entries are stored.
                        if (historySearchList.size() > 0) {
                            tvNull.setVisibility(View.GONE);
                        } else {
                            tvNull.setVisibility(View.VISIBLE);
                        }
                        break;
                    case UPDATE_SEARCHRESULT://搜索结果
                        // A fallback when no adapter exists; otherwise setData passes the current
                        // list, which may be a new object after page one.
                        if (searchResultListAdapter == null) {
                            searchResultListAdapter = new SearchResultListAdapter(GoodsSearchActivity.this, searchResultList);
                            recyclerViewSearchresult.setAdapter(searchResultListAdapter);
                        } else {
                            searchResultListAdapter.setData(searchResultList);
                        }
                        // Shows the cart bar and hides the history and hot panel.
                        frameBottom.setVisibility(View.VISIBLE);
                        linSearchAfter.setVisibility(View.GONE);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 获取本地搜索历史记录
     */
    private void getHistorySearchList() {
        // A new list each time; blank pieces are skipped, so the leading comma of a stored value
        // like ",a,b" yields just a and b.
        historySearchList = new ArrayList<>();
        String[] strings = SharedPreferencesUtil.getString("searchHistory").split(",");
        for (String string : strings) {
            if (!(string.trim().isEmpty())) {
                SearchData searchData = new SearchData(string.trim());
                historySearchList.add(searchData);
            }
        }
    }

    /**
     * 搜索处理
     */
    private void searchGoods() {
        // Hides the keyboard and trims the term before it is used for both the request and the
        // history.
        KeyboardUtils.closeKeybord(etSearchContent, this);
        searchContent = etSearchContent.getText().toString().trim();
        recyclerViewSearchresult.setVisibility(View.VISIBLE);
        //新的搜索从第一页开始，不追加到上次的结果
        isLoadMore = false;
        isLoadingPage = false;
        pageNumber = 1;
        productPresenter.productSearch(searchContent);
        // A repeated term is moved to the end so it shows as newest: stored ",a,b,c" and term b
        // give ",a,c," after the replace, ",a,c" after the trailing comma is stripped, then
        // ",a,c,b".
        String searchListStr = SharedPreferencesUtil.getString("searchHistory");
        if (searchListStr.contains(searchContent)) {
            // contains only matches substrings, so "a" inside "ab" enters this loop, but the
            // equals check ensures only an exact entry is removed.
            for (String s : searchListStr.split(",")) {
                if (s.equals(searchContent)) {
                    searchListStr = (searchListStr + ",").replace("," + searchContent + ",", ",").replaceAll(",$", "");
                }
            }
        }
        searchListStr += ("," + searchContent);
        SharedPreferencesUtil.setString("searchHistory", searchListStr);
        // Redraws the history tags with the updated string.
        handler.sendEmptyMessage(UPDATE_HISTROY);
    }

    private void checkProductNum() {
        //因为只有在用户滑动到底部的时候才会来检测是否还需要加载更多，所以这里处理加载更多的界面
        if (searchResultList != null && searchResultList.size() > 0) {
            if (searchResultList.size() >= productTotal) {
                //不满足加载更多的条件
                isLoadMore = false;
                // The footer hint text and flag are passed to the adapter, which draws them.
                if (searchResultListAdapter != null) {
                    searchResultListAdapter.setLoadingHint("没有更多了", false);
                }
            } else {
                isLoadMore = true;
                if (searchResultListAdapter != null) {
                    searchResultListAdapter.setLoadingHint("正在加载更多...", true);
                }
            }
        }
    }


    @OnClick({R.id.iv_delhistory_search, R.id.iv_searchdel_goodssearch, R.id.tv_cancel_search, R.id.tv_goshopcar_goodsserach, R.id.tv_feedback_goodssearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delhistory_search://清除搜索历史
                // The empty string makes getHistorySearchList produce no entries, so the refresh
                // shows tvNull.
                SharedPreferencesUtil.setString("searchHistory", "");
                handler.sendEmptyMessage(UPDATE_HISTROY);
                break;
            case R.id.iv_searchdel_goodssearch://搜索框中清除文本
                // Clearing the box fires afterTextChanged, which switches back to the search
                // panel.
                etSearchContent.setText("");
                break;
            case R.id.tv_cancel_search://关闭搜索界面
                finish();
                break;
            case R.id.tv_goshopcar_goodsserach://去购物车
                // After the main screen opens, the two bus events ask it to show the cart tab and
                // reload the cart list.
                showNextActivity(MainActivity.class);
                RxBusUtils.toCart(GoodsSearchActivity.class);//打开购物车页面
                RxBusUtils.updataCartList(GoodsSearchActivity.class);//更新购物车列表
                break;
            case R.id.tv_feedback_goodssearch://去意见反馈
                showUniversal("http://page.shop.example/consultation_feedback.html");
                break;
        }

    }

    /**
     * 回到本页面时更新购物车和商品列表
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Cart totals are only fetched for a logged-in user; the adapter refresh below runs either
        // way, so quantities or favourites changed elsewhere show on return.
        if (Constants.IS_LOGIN) {
            cartPresenter.cartInfo();
        }
        if (searchResultListAdapter != null) {
            searchResultListAdapter.updata();
            searchResultListAdapter.updataCollection();
        }
    }

    private void updataCart() {
        //刷新购物车列表和购物车信息
        cartPresenter.cartList();
        cartPresenter.cartInfo();
    }

    @Override
    public void productHotSearchSuccess(String data) {
        //热门搜索
        hotSearchList = new ArrayList<>();
        // Unlike history, blank pieces are not filtered here, so an empty piece becomes a tag too.
        String[] hotsearchs = data.split(",");
        MvpLog.i("热门搜索data=" + data);
        MvpLog.i("热门搜索hotsearchs=" + hotsearchs.toString());
        if (hotsearchs != null && hotsearchs.length > 0) {
            for (int i = 0; i < hotsearchs.length; i++) {
                SearchData searchData = new SearchData(hotsearchs[i]);
                hotSearchList.add(searchData);
            }
        }
        SearchRecordAdapter hotSearchAdapter = new SearchRecordAdapter(GoodsSearchActivity.this, hotSearchList);
        tagflowlayoutHot.setAdapter(hotSearchAdapter);
    }

    @Override
    public void productListSuccess(ProductListResponse.DataBean data) {

    }

    @Override
    public void showProgressUI(boolean show) {
        super.showProgressUI(show);
        // Every request end hides progress, a failed page too, so the next page can be asked.
        if (!show) {
            isLoadingPage = false;
        }
    }

    @Override
    public void productSearchSuccess(ProductListResponse.DataBean.PageBean data) {
        //商品搜索结果
        productTotal = data.getTotal();
        // Appends only when the scroll listener started this request; searchGoods cleared
        // isLoadMore, so page one replaces.
        if (isLoadMore) {
            for (int i = 0; i < data.getContent().size(); i++) {
                searchResultList.add(data.getContent().get(i));
            }
        } else {
            searchResultList = new ArrayList<>();
            // The list becomes the response's own content list after the cast; the hint is reset
            // to no-more until a scroll to the end checks again.
            searchResultList = (ArrayList<ProductListResponse.DataBean.PageBean.ContentBean>) data.getContent();
            if (searchResultListAdapter != null) {
                searchResultListAdapter.setLoadingHint("没有更多了", false);
            }
        }
        // Shows the empty-result layout when nothing is loaded.
        if (searchResultList.size() == 0) {
            linNull.setVisibility(View.VISIBLE);
        } else {
            linNull.setVisibility(View.GONE);
        }
        // The adapter update runs in the handler, after this callback returns.
        handler.sendEmptyMessage(UPDATE_SEARCHRESULT);
    }

    @Override
    public void productDetailSuccess(ProductDetailData data) {

    }

    @Override
    public void productHitsSuccess() {

    }

    @Override
    public void productSnSuccess(ProductDetailData data) {

    }

    @Override
    public void productTagSuccess(ProductListResponse.DataBean.PageBean data) {

    }

    @Override
    public void cartAddSuccess() {
        //添加到购物车成功
        addCarAnimView.startAnim();
        // Updates the stepper stored by onAddCar, then refreshes the cart.
        addOrDelView.add();
        updataCart();
    }

    @Override
    public void cartInfoSuccess(CarInfoData data) {
        //购物车信息  购物车数量
        tvTotal.setText(StringUtils.DoubleFormat(data.getEffectivePrice()));
        //控制角标显示
        tvCarNum.setText(String.valueOf(data.getQuantity()));
        tvCarNum.setVisibility(View.VISIBLE);
        // The badge is hidden for a zero quantity; INVISIBLE keeps its layout space.
        if ("0".equals(tvCarNum.getText().toString().trim())) {
            tvCarNum.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void cartListSuccess(CartListData data) {
        //刷新商品列表中的购物车数量
        if (searchResultListAdapter != null) {
            // The row refresh runs 300 ms later on the list's UI queue.
            recyclerViewSearchresult.postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchResultListAdapter.updata();
                }
            }, 300);
        }
    }

    @Override
    public void cartClearSuccess() {

    }

    @Override
    public void cartChangeSuccess() {
        //键盘上修改数量修改成功
        addCarAnimView.startAnim();
        updataCart();
    }

    @Override
    public void cartCleanSuccess() {

    }

    @Override
    public void cartDelectSuccess() {
        //从购物车删除成功
        addOrDelView.del();
        updataCart();
    }

    @Override
    public void productNotifySaveSuccess() {
        // Shown after the presenter reports the stock-arrival notice was saved.
        showToast("您已添加该商品到货通知");
    }
}

/*
 * Shows one product's detail screen and runs its cart, favorite and arrival-reminder actions.
 * initData reads the product id from the launch bundle and registers this screen in the shared
 * Constants.GoodsActivity map; getDetail then requests the detail. productDetailSuccess fills the
 * SKU tags, prices, stock state, image carousel, parameter list, web introduction and promotions,
 * and asks for recommended products from the same store category. Every successful cart or
 * favorite change fetches the detail again, so the rendered state is always rebuilt from the
 * server reply. Most actions need Constants.IS_LOGIN and open the login screen otherwise. A scroll
 * listener and the measured section anchors keep one of the four title tabs highlighted.
 */
package com.obvanor.showmestore.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.bannerlibrary.LoopViewPager;
import com.welvetix.flowlayoutlibrary.TagAdapter;
import com.welvetix.flowlayoutlibrary.TagLayout;
import com.welvetix.mvpannotationlibrary.utils.BindPresenter;
import com.welvetix.mvpannotationlibrary.utils.BindPresenters;
import com.welvetix.mvpannotationlibrary.utils.MvpLog;
import com.welvetix.statusbarlibrary.StatusBarUtils;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.GoodsCanshulistAdapter;
import com.obvanor.showmestore.adapter.GoodsDetailsCouponAdapter;
import com.obvanor.showmestore.adapter.GoodsTuijianAdapter;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.Cart.CartContract;
import com.obvanor.showmestore.mvp.Cart.CartPresenter;
import com.obvanor.showmestore.mvp.Product.ProductContract;
import com.obvanor.showmestore.mvp.Product.ProductPresenter;
import com.obvanor.showmestore.mvp.ProductFavorite.ProductFavoriteContract;
import com.obvanor.showmestore.mvp.ProductFavorite.ProductFavoritePresenter;
import com.obvanor.showmestore.mvp.ProductNotify.ProductNotifyContract;
import com.obvanor.showmestore.mvp.ProductNotify.ProductNotifyPresenter;
import com.obvanor.showmestore.net.data.CarInfoData;
import com.obvanor.showmestore.net.data.CartListData;
import com.obvanor.showmestore.net.data.CollectionProductData;
import com.obvanor.showmestore.net.data.ProductDetailData;
import com.obvanor.showmestore.net.response.ProductListResponse;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.GlideUtils;
import com.obvanor.showmestore.utils.GumiTokenUtils;
import com.obvanor.showmestore.utils.OpenActivityUtils;
import com.obvanor.showmestore.utils.RxBusUtils;
import com.obvanor.showmestore.utils.StringUtils;
import com.obvanor.showmestore.widget.AddAnimView;
import com.obvanor.showmestore.widget.AddOrDelView;
import com.obvanor.showmestore.widget.KeyBoardView;
import com.obvanor.showmestore.widget.MyScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品详情
 */
@BindPresenters({ProductPresenter.class, CartPresenter.class, ProductNotifyPresenter.class, ProductFavoritePresenter.class})
public class GoodsDetailsActivity extends BaseSMActivity implements ProductContract.view, CartContract.view, ProductNotifyContract.view, ProductFavoriteContract.view {
    @BindView(R.id.tv_title_goodsdetails)
    TextView tvTitle;
    @BindView(R.id.tv_name_goodsdetails)
    TextView tvNameAgd;
    @BindView(R.id.tv_caption_goodsdetails)
    TextView tvCaptionAgd;
    @BindView(R.id.tv_price_goodsmodule)
    TextView tvPrice;
    @BindView(R.id.tv_marketprice_goodsmodule)
    TextView tvMarketprice;
    @BindView(R.id.tv_unitprice_goodsdetails)
    TextView tvUnitprice;
    // Favorite toggle; its selected state means the product is a favorite. It is disabled while an
    // add or delete request is pending.
    @BindView(R.id.iv_sc_goodsdetails)
    ImageView ivSc;
    // Overlay drawn above ivSc that plays the favorite or unfavorite animation, then is hidden
    // after 800 ms.
    @BindView(R.id.iv_sc2_goodsdetails)
    ImageView ivSc2;
    @BindView(R.id.tv_unit_goodsmodule)
    TextView tvUnit;
    @BindView(R.id.lin_goodsinfo_goodsdetails)
    LinearLayout linGoosdInfo;
    // Quantity stepper, shown instead of the add button when the selected SKU already has a cart
    // quantity above zero.
    @BindView(R.id.lin_addanddelete_goodsdetails)
    LinearLayout linAddOrDel;
    @BindView(R.id.tv_goodsnum_goodsdetails)
    TextView tvGoodsNum;
    @BindView(R.id.tv_tip_goodsmodule)
    TextView tvTip;
    @BindView(R.id.tv_sellout_goodsdetails)
    TextView tvSellOut;
    // Bottom button that acts as "add to cart" or "arrival reminder", chosen by addOrDaohuo.
    @BindView(R.id.tv_addcar_goodsdetails)
    TextView tvAddCarOrDaohuo;
    @BindView(R.id.iv_add_goodsdetails)
    ImageView ivAddGoods;

    @BindView(R.id.scorllview_goodsdetails)
    MyScrollView scorllview;
    @BindView(R.id.lin_count_goodsdetails)
    LinearLayout linCount;
    // Carousel counter in the form "current/total".
    @BindView(R.id.tv_thisnum_goodsdetails)
    TextView tvThisnum;
    // Starts with a copy of the bitmap passed in the launch bundle, then gets the first large
    // product image 1500 ms after images arrive; tapping it opens the preview at image 0.
    @BindView(R.id.iv_icon_goodsdetails)
    ImageView ivIcon;
    @BindView(R.id.viewpage_goodsdetails)
    ViewPager viewpage;
    @BindView(R.id.recyclerView_tuijian_goodsdetails)
    RecyclerView recyclerViewTuijian;
    @BindView(R.id.recyclerView_canshu_goodsdetails)
    RecyclerView recyclerViewCanshu;
    @BindView(R.id.webview_goodsdetails)
    WebView webview;
    @BindView(R.id.tv_carnum_goodsdetails)
    TextView tvCarnum;

    @BindView(R.id.tv_goods_goodsdetails)
    TextView tvGoods;
    @BindView(R.id.viewline_goods_goodsdetails)
    View viewlineGoods;
    @BindView(R.id.tv_tuijian_goodsdetails)
    TextView tvTuijian;
    @BindView(R.id.viewline_tuijian_goodsdetails)
    View viewlineTuijian;
    @BindView(R.id.tv_info_goodsdetails)
    TextView tvInfo;
    @BindView(R.id.viewline_info_goodsdetails)
    View viewlineInfo;
    @BindView(R.id.view_infoline_goodsdetails)
    View viewInfo;
    @BindView(R.id.tv_canshu_goodsdetails)
    TextView tvCanshu;
    @BindView(R.id.viewline_canshu_goodsdetails)
    View viewlineCanshu;
    @BindView(R.id.tv_name_promotions_goodsdetails)
    TextView tvNamePromotions;
    @BindView(R.id.tv_title_promotions_goodsdetails)
    TextView tvTitlePromotions;
    @BindView(R.id.viewline_coupon_goodsdetails)
    View viewlineCoupon;
    @BindView(R.id.lin_coupon_goodsdetails)
    LinearLayout linCoupon;
    @BindView(R.id.frame_title_goodsdetails)
    FrameLayout frameTitle;
    // Plays the flying animation from a recommended item's stepper to the cart count, only for
    // adds made from the recommended list.
    @BindView(R.id.addAnimView_goodsdetails)
    AddAnimView addAnimView;
    // The three section anchors are measured from this view, linTuijianPos and recyclerViewCanshu
    // in measureSectionPos.
    @BindView(R.id.lin_infoPos_goodsdetails)
    LinearLayout linInfoPos;
    @BindView(R.id.lin_tuijianPos_goodsdetails)
    LinearLayout linTuijianPos;
    @BindView(R.id.lin_title_goodsdetails)
    LinearLayout linTitle;
    @BindView(R.id.lin_subTitle_goodsdetails)
    LinearLayout linSubTitle;
    // Single-select row of SKU labels; tag index i matches skusBeanList index i because both are
    // built in the same order.
    @BindView(R.id.tag_guige_goodsdetails)
    TagLayout tagGuige;
    private TagAdapter<String> tagGuigeAdapter;

    private GoodsTuijianAdapter goodsTuijianAdapter;
    private GoodsCanshulistAdapter goodsCanshulistAdapter;

    // Scroll offsets where the recommended, detail and parameter sections start; set in
    // measureSectionPos.
    private int tuijianPos = 0, infoPos = 0, canshuPos = 0;
    // One-shot flag so onWindowFocusChanged schedules the delayed measurement only once.
    private boolean isCalculation = true;

    // Image index returned by the preview screen.
    private int imgPos = 0;
    private LoopViewPager loopViewPager;
    // SKUs of the last detail reply, replaced on every reply; null until the first reply, so SKU
    // actions before then do nothing or are guarded.
    private List<ProductDetailData.SkusBean> skusBeanList;
    // id is the product id and -1 means none was passed. selSkuId is the SKU to preselect, first
    // from the bundle and then the last rendered one. skuId is the rendered SKU used by the
    // arrival reminder and the number keyboard.
    private int id = -1, selSkuId = -1, skuId = -1;
    // Upper bound offered by the number keyboard and the stock cap for the add button.
    private int availableStock = 0;
    private String unit;
    private String sn;//货号
    // Product type from the server; "exchange" blocks adding to the cart.
    private String type;

    // Image list shared with the carousel and sent to the preview screen; set by updataImg.
    private ArrayList<ProductDetailData.ProductImagesBean> productImagesBeans;
    // Index of the selected SKU in skusBeanList and in the tag row.
    private int selectPos = 0;
    // Makes the web introduction load only on the first detail reply, so later refreshes after
    // cart changes do not reload it.
    private boolean isFirstSetWeb = false;
    // Makes the carousel data and counter animation apply only on the first image reply.
    private boolean isSetGoodsImg = false;
    // true means the bottom button adds to the cart; false means it saves an arrival reminder for
    // skuId.
    private boolean addOrDaohuo = true;
    // Set only by the recommended list's add action and cleared by addGoods; cartAddSuccess plays
    // the flying animation only when it is true.
    private boolean addAnim = false;
    private boolean isMarketable = true;
    // Favorite record id from the detail reply; 0 means not a favorite, and a delete needs a
    // non-zero value.
    private int favoriteId = 0;
    // Promotions of the last non-empty reply, listed in the coupon popup.
    private List<ProductDetailData.PromotionsBean> promotions;
    private String iconUrl;

    @BindPresenter
    ProductPresenter productPresenter;
    @BindPresenter
    CartPresenter cartPresenter;
    @BindPresenter
    ProductNotifyPresenter productNotifyPresenter;
    @BindPresenter
    ProductFavoritePresenter productFavoritePresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initView() {
        linCount.setVisibility(View.GONE);
        tvUnitprice.setVisibility(View.GONE);
        addAnimView.setVisibility(View.VISIBLE);
        // Wide viewport with overview mode lets the introduction HTML be laid out at page width
        // and scaled to fit the view.
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        tvMarketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        //推荐
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTuijian.setHasFixedSize(true);
        recyclerViewTuijian.setNestedScrollingEnabled(false);//禁止滑动
        recyclerViewTuijian.setLayoutManager(manager1);
        // Starts with no data; productListSuccess fills it.
        goodsTuijianAdapter = new GoodsTuijianAdapter(mActivity, null);
        recyclerViewTuijian.setAdapter(goodsTuijianAdapter);
        //参数
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCanshu.setHasFixedSize(true);
        recyclerViewCanshu.setNestedScrollingEnabled(false);//禁止滑动
        recyclerViewCanshu.setLayoutManager(manager2);
        // Starts with no data; productDetailSuccess fills it when the reply has parameter values.
        goodsCanshulistAdapter = new GoodsCanshulistAdapter(mActivity, null);
        recyclerViewCanshu.setAdapter(goodsCanshulistAdapter);

        // Runs on every layout pass and is never removed, so the anchors follow content that grows
        // later, such as the loaded web page or images.
        scorllview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                measureSectionPos();
            }
        });

        scorllview.setMyScrollChangeListener(new MyScrollView.MyScrollChangeListener() {
            @Override
            public void onScrollChange(int l, int t, int oldl, int oldt) {
                // Title alpha is t*10/w/8, so it reaches 1 when the scroll equals 0.8 of the
                // screen width. Example: w=1080, t=432 gives 4320/1080/8 = 0.5.
                int w = mContext.getResources().getDisplayMetrics().widthPixels;
                linTitle.setAlpha((float) (t * 10) / w / 8);
                // The three section anchors are measured in measureSectionPos. Until then
                // all are 0 and every offset falls into the last branch.
                if (t >= 0 && t < tuijianPos) {
                    //这里是顶部
                    setTitleBar(0);
                } else if (t >= tuijianPos && t < infoPos) {
                    //这里是产品推荐
                    setTitleBar(1);
                } else if (t >= infoPos && t < canshuPos) {
                    //这里是图文详情
                    setTitleBar(2);
                } else if (t >= canshuPos) {
                    //这里是规格参数
                    setTitleBar(3);
                }
            }
        });
    }

    // Clears all four tabs through initTitle, then highlights one: 0 top, 1 recommended, 2
    // details, 3 parameters. Any other value leaves all four plain.
    private void setTitleBar(int pos) {
        initTitle();
        switch (pos) {
            case 0:
                //顶部
                viewlineGoods.setVisibility(View.VISIBLE);
                tvGoods.setTextColor(getResources().getColor(R.color.colorTheme));
                break;
            case 1:
                //推荐
                viewlineTuijian.setVisibility(View.VISIBLE);
                tvTuijian.setTextColor(getResources().getColor(R.color.colorTheme));
                break;
            case 2:
                //详情
                viewlineInfo.setVisibility(View.VISIBLE);
                tvInfo.setTextColor(getResources().getColor(R.color.colorTheme));
                break;
            case 3:
                //参数
                viewlineCanshu.setVisibility(View.VISIBLE);
                tvCanshu.setTextColor(getResources().getColor(R.color.colorTheme));
                break;

            default:
                break;
        }
    }

    // Hides every tab underline and sets every tab label to the grey colour, so setTitleBar can
    // highlight exactly one tab.
    private void initTitle() {
        viewlineGoods.setVisibility(View.INVISIBLE);
        viewlineTuijian.setVisibility(View.INVISIBLE);
        viewlineInfo.setVisibility(View.INVISIBLE);
        viewlineCanshu.setVisibility(View.INVISIBLE);
        tvGoods.setTextColor(getResources().getColor(R.color.color_666666));
        tvTuijian.setTextColor(getResources().getColor(R.color.color_666666));
        tvInfo.setTextColor(getResources().getColor(R.color.color_666666));
        tvCanshu.setTextColor(getResources().getColor(R.color.color_666666));
    }

    @Override
    protected void initData() {
        // If any step here throws, the exception is logged and the remaining steps are skipped; id
        // keeps whatever value was read before the failure.
        try {
            //获取商品id
            id = mBundle.getInt("id", -1);
            selSkuId = mBundle.getInt("selSkuId", -1);
            // Shows a copy of the passed bitmap as a placeholder until the product images load.
            ivIcon.setImageBitmap(Bitmap.createBitmap((Bitmap) mBundle.getParcelable("image")));
        } catch (Exception e) {
            MvpLog.e("获取id出错", e);
        }
        if (id != -1) {
            // The shared map of open detail screens by product id is created on first use.
            if (Constants.GoodsActivity == null) {
                Constants.GoodsActivity = new HashMap<>();
            }

            // Created with no data; updataSkus fills it once with the SKU labels.
            tagGuigeAdapter = new TagAdapter<String>(mActivity, R.layout.tag_guige_item, null) {
                @Override
                public TextView onBindTextView(View view, int position, String s) {
                    TextView textView = (TextView) view;
                    textView.setText(s);
                    return textView;
                }
            };
            tagGuige.setAdapter(tagGuigeAdapter);
            tagGuige.setOnItemListener(new TagLayout.onItemListener() {
                @Override
                public void onClick(int position, View view, Object entity) {
                    // Tapping the selected tag only calls selectIndex for it again. Tapping
                    // another tag records the index and re-renders price, stock and buttons for
                    // that SKU through updataData.
                    if (selectPos == position) {
                        tagGuige.selectIndex(position);
                    } else {
                        selectPos = position;
                        ProductDetailData.SkusBean skusBean = skusBeanList.get(position);
                        updataData(skusBean);
                    }
                }
            });

            goodsTuijianAdapter.setButtonListener(new GoodsTuijianAdapter.buttonListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // Tapping this screen's own product scrolls to the top. For any other product,
                    // a detail screen already open for it is finished and dropped from the shared
                    // map before the new one opens, so the map holds one screen per product id.
                    int djId = goodsTuijianAdapter.getGoodsId(pos);
                    if (djId == id) {
                        scorllview.smoothScrollTo(0, 0);
                    } else {
                        if (Constants.GoodsActivity.containsKey(djId)) {
                            Constants.GoodsActivity.get(djId).finish();
                            Constants.GoodsActivity.remove(djId);
                        }
                        OpenActivityUtils.openGoodDetails(mActivity, djId, goodsTuijianAdapter.getGoodsSkuId(), (ImageView) view);
                    }
                }

                @Override
                public void add(int num, int id, AddOrDelView addOrDelView) {
                    addAnim = true;
                    addAnimView.setStartEndView(addOrDelView, tvCarnum);
                    cartPresenter.cartAdd(id, 1);
                }

                @Override
                public void del(int num, int id) {
                    // At a count of 1 the item is removed instead of being subtracted to zero.
                    if (num == 1) {
                        cartPresenter.cartRemove(id);
                    } else {
                        cartPresenter.cartSubtract(id);
                    }
                }

                @Override
                public void noLogin() {
                    showNextActivity(LoginActivity.class);
                }
            });

            // Built with the current image list; the real list arrives through updataView in
            // updataImg.
            loopViewPager = new LoopViewPager(mContext, viewpage, productImagesBeans) {
                @Override
                public void ImageLoader(Context context, Object path, ImageView imageView) {
                    ProductDetailData.ProductImagesBean bannerBean = (ProductDetailData.ProductImagesBean) path;
                    // An image with an empty large URL shows the default picture; updataImg relies
                    // on this for products without images.
                    if (TextUtils.isEmpty(bannerBean.getLarge())) {
                        imageView.setBackgroundResource(R.mipmap.default_goodsdetails);
                    } else {
                        GlideUtils.loadLarge(mActivity, bannerBean.getLarge(), imageView);
                    }
                }
            };
            loopViewPager.setDelayTime(5000).updataView();

            loopViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Shows a 1-based index over the list size; position 0 of 4 images shows
                    // "1/4".
                    tvThisnum.setText((position + 1) + "/" + productImagesBeans.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            loopViewPager.setOnClickListener(new LoopViewPager.onClickListener() {
                @Override
                public void onClick(View view, int position, Object entity) {
                    lookBigPicture(position);
                }
            });

            ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lookBigPicture(0);
                }
            });

            // Registers this screen in the shared map so another detail screen can finish it, and
            // so onDestroy can remove it.
            if (id != -1) {
                Constants.GoodsActivity.put(id, this);
                //数据请求
                getDetail();
            } else {
                showToast("id不存在");
                finish();
            }
            // Cart info is requested only when logged in; its reply sets the cart badge count.
            if (Constants.IS_LOGIN) {
                cartPresenter.cartInfo();
            }
        }
    }

    // Opens PreviewActivity with request code 1, the start index and the image list;
    // onActivityResult reads the returned index.
    private void lookBigPicture(int position) {
        Intent intent = new Intent(mActivity, PreviewActivity.class);
        intent.putExtra("imgPos", position);
        intent.putExtra("productImagesBeans", productImagesBeans);
        OpenActivityUtils.openActivityForResult(mActivity, intent, 1);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    // Path for the main add button and the stepper's plus button. It clears addAnim so no flying
    // animation plays, requires login, refuses "exchange" products, and adds one unit of the
    // selected SKU.
    private void addGoods() {
        addAnim = false;
        if (Constants.IS_LOGIN) {
            if ("exchange".equals(type)) {
                showToast("该商品为非卖品");
            } else {
                // skusBeanList is null until the first detail reply, so a tap before then does
                // nothing.
                if (skusBeanList != null) {
                    cartPresenter.cartAdd(skusBeanList.get(selectPos).getId(), 1);
                }
            }
        } else {
            showNextActivity(LoginActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Every detail refresh goes through here, both the first load and the ones after cart and
    // favorite changes.
    private void getDetail() {
        productPresenter.productDetail(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if ((requestCode == 1) && (resultCode == 1)) {
                MvpLog.d("查看大图返回imgPos=" + imgPos);
                imgPos = data.getIntExtra("imgPos", 0);
                viewpage.setCurrentItem(imgPos + 1, false);
            }
        }
    }

    @OnClick({R.id.lin_subTitle_goodsdetails, R.id.lin_coupon_goodsdetails, R.id.iv_sc_goodsdetails, R.id.fl_carIcon_goodsdetails,
            R.id.tv_addcar_goodsdetails, R.id.iv_del_goodsdetails, R.id.tv_goodsnum_goodsdetails, R.id.iv_add_goodsdetails,
            R.id.lin_goods_goodsdetails, R.id.lin_tuijian_goodsdetails, R.id.lin_info_goodsdetails, R.id.lin_canshu_goodsdetails,
            R.id.iv_return_goodsdetails, R.id.tv_fankui_goodsdetails})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_subTitle_goodsdetails:
                showSubTitlePopWindow(tvCaptionAgd.getText().toString());
                break;
            case R.id.lin_coupon_goodsdetails:
                showCouponInfoPopWindow();
                break;
            case R.id.iv_sc_goodsdetails:
                if (Constants.IS_LOGIN) {
                    ivSc2.setVisibility(View.VISIBLE);
                    // The icon flips at once. ivSc stays disabled until a reply arrives: success
                    // leads through updataFavorite and getDetail to isFavorite, and a failure calls
                    // isFavorite through fail; isFavorite enables it again.
                    if (ivSc.isSelected()) {
                        ivSc.setSelected(false);
                        ivSc2.setImageResource(R.drawable.anim_cancel_collection);
                        AnimationDrawable animationDrawable = (AnimationDrawable) ivSc2.getDrawable();
                        animationDrawable.start();
                        ivSc2.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.anim_cancel_collection));
                        // After 800 ms the overlay is hidden and the frame animation is stopped if
                        // it is still running.
                        ivSc2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ivSc2.setVisibility(View.GONE);
                                if (animationDrawable != null && animationDrawable.isRunning())
                                    animationDrawable.stop();
                            }
                        }, 800);

                        // A delete needs the favorite record id. With 0 no request is sent: the
                        // button is re-enabled, an error toast is shown, and the icon stays
                        // unselected.
                        if (favoriteId != 0) {
                            productFavoritePresenter.productFavoriteDelete(favoriteId);
                            ivSc.setEnabled(false);
                        } else {
                            ivSc.setEnabled(true);
                            showToast("取消失败! id错误");
                        }
                    } else {
                        ivSc.setSelected(true);
                        ivSc2.setImageResource(R.mipmap.goodsdetais_sc_pre);
                        ivSc2.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.anim_collection));
                        ivSc2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ivSc2.setVisibility(View.GONE);
                            }
                        }, 800);
                        // Adds the product, not the SKU, as a favorite; the button stays disabled
                        // until the reply.
                        productFavoritePresenter.productFavoriteAdd(id);
                        ivSc.setEnabled(false);
                    }
                } else {
                    showNextActivity(LoginActivity.class);
                }
                break;
            case R.id.fl_carIcon_goodsdetails:
                if (Constants.IS_LOGIN) {
                    // Opens MainActivity and posts the toCart and updataCartList RxBus events.
                    showNextActivity(MainActivity.class);
                    RxBusUtils.toCart(getClass());
                    RxBusUtils.updataCartList(getClass());
                } else {
                    showNextActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_addcar_goodsdetails:
                if (addOrDaohuo) {
                    addGoods();
                } else {
                    if (Constants.IS_LOGIN) {
                        // Saves an arrival reminder for the rendered SKU with the stored phone
                        // number.
                        productNotifyPresenter.productNotifySave(GumiTokenUtils.getPhone(), skuId);
                    } else {
                        showNextActivity(LoginActivity.class);
                    }
                }
                break;
            case R.id.iv_del_goodsdetails:
                // The count shown comes from the SKU's addQuantity in updataData. "1" removes the
                // line and any other value subtracts one.
                if (tvGoodsNum.getText().toString().equals("1")) {
                    cartPresenter.cartRemove(skusBeanList.get(selectPos).getId());
                } else {
                    cartPresenter.cartSubtract(skusBeanList.get(selectPos).getId());
                }
                break;
            case R.id.tv_goodsnum_goodsdetails:
                // Number keyboard capped at availableStock. 0 removes the SKU from the cart and
                // any other value sets its quantity.
                KeyBoardView.openKeyBoard(mActivity, availableStock, new KeyBoardView.KeyBoardListener() {
                    @Override
                    public void onShopNum(int num) {
                        if (num == 0) {
                            cartPresenter.cartRemove(skuId);
                        } else {
                            cartPresenter.cartModify(skuId, num);
                        }
                    }
                });
                break;
            case R.id.iv_add_goodsdetails:
                addGoods();
                break;

        //标题
            case R.id.lin_goods_goodsdetails:
                // Tab taps scroll to the measured anchor and highlight the tab at once; the scroll
                // listener then keeps updating the highlight as the scroll moves.
                scorllview.smoothScrollTo(0, 0);
                setTitleBar(0);
                break;
            case R.id.lin_tuijian_goodsdetails:
                scorllview.smoothScrollTo(0, tuijianPos);
                setTitleBar(1);
                break;
            case R.id.lin_info_goodsdetails:
                scorllview.smoothScrollTo(0, infoPos);
                setTitleBar(2);
                break;
            case R.id.lin_canshu_goodsdetails:
                scorllview.smoothScrollTo(0, canshuPos);
                setTitleBar(3);
                break;
            case R.id.iv_return_goodsdetails:
                onBackPressed();
                break;
            case R.id.tv_fankui_goodsdetails:
                if (Constants.IS_LOGIN) {
                    Bundle bundle = new Bundle();
                    bundle.putString("webType", "webGoodsFeedback");
                    // The feedback page gets the selected SKU's sn as a query parameter.
                    bundle.putString("firstString", "?skuSn=" + sn);
                    showNextActivity(WebActivity.class, bundle);
                } else {
                    showNextActivity(LoginActivity.class);
                }
                break;


            default:
                break;
        }
    }

    // Full-screen popup with the full caption. The background uses the alpha animations and the
    // panel the translate-down ones, in and out.
    private void showSubTitlePopWindow(String caption) {
        BasePopupWindow basePopupWindow = new BasePopupWindow(mActivity, R.layout.layout_gdsubtitle_popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity activity, View view) {
                setCancelId(R.id.iv_close_subtitlepop, R.id.lin_bg_subtitlepop);

                TextView tvCaption = (TextView) view.findViewById(R.id.tv_caption_subtitlepop);
                tvCaption.setText(caption);

            }
        };
        List<BasePopupWindow.AnimationHelper> animationHelperList = new ArrayList<>();
        BasePopupWindow.AnimationHelper animationHelper0 = new BasePopupWindow.AnimationHelper();
        animationHelper0.setRes(R.id.lin_bg_subtitlepop);
        animationHelper0.setIn(R.anim.activity_alpha_in);
        animationHelper0.setOut(R.anim.activity_alpha_out);
        animationHelperList.add(animationHelper0);
        BasePopupWindow.AnimationHelper animationHelper1 = new BasePopupWindow.AnimationHelper();
        animationHelper1.setRes(R.id.lin_subtitlepop);
        animationHelper1.setIn(R.anim.activity_translate_down_in);
        animationHelper1.setOut(R.anim.activity_translate_down_out);
        animationHelperList.add(animationHelper1);

        basePopupWindow.show(animationHelperList);
    }

    // Full-screen popup listing promotions; the coupon row that opens it is visible only when
    // updataPromotions received a non-empty list.
    private void showCouponInfoPopWindow() {
        BasePopupWindow basePopupWindow = new BasePopupWindow(mActivity, R.layout.layout_goodsdetailscoupon_popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity activity, View view) {
                setCancelId(R.id.iv_close_goodsdetailspop, R.id.lin_bg_goodsdetailspop);

                RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView_coupon_goodsdetailspop);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                GoodsDetailsCouponAdapter goodsDetailsCouponAdapter = new GoodsDetailsCouponAdapter(mContext, promotions);
                recyclerView.setAdapter(goodsDetailsCouponAdapter);
            }
        };
        List<BasePopupWindow.AnimationHelper> animationHelperList = new ArrayList<>();
        BasePopupWindow.AnimationHelper animationHelper0 = new BasePopupWindow.AnimationHelper();
        animationHelper0.setRes(R.id.lin_bg_goodsdetailspop);
        animationHelper0.setIn(R.anim.activity_alpha_in);
        animationHelper0.setOut(R.anim.activity_alpha_out);
        animationHelperList.add(animationHelper0);
        BasePopupWindow.AnimationHelper animationHelper1 = new BasePopupWindow.AnimationHelper();
        animationHelper1.setRes(R.id.lin_goodsdetailspop);
        animationHelper1.setIn(R.anim.activity_translate_down_in);
        animationHelper1.setOut(R.anim.activity_translate_down_out);
        animationHelperList.add(animationHelper1);

        basePopupWindow.show(animationHelperList);
    }

    // Renders the product-level parts: name, caption, the one-time introduction and the SKU tag
    // labels. It replaces skusBeanList with the SKUs of this reply.
    private void updataSkus(ProductDetailData productDetailData) {
        tvNameAgd.setText(productDetailData.getName());
        tvCaptionAgd.setText(productDetailData.getCaption());
        if (TextUtils.isEmpty(productDetailData.getCaption())) {
            linSubTitle.setVisibility(View.GONE);
        } else {
            linSubTitle.setVisibility(View.VISIBLE);
        }
        //第一次设置
        if (!isFirstSetWeb) {
            isFirstSetWeb = true;
            if (TextUtils.isEmpty(productDetailData.getIntroduction())) {
                linInfoPos.setVisibility(View.GONE);
                webview.setVisibility(View.GONE);
                viewInfo.setVisibility(View.GONE);
            } else {
                linInfoPos.setVisibility(View.VISIBLE);
                webview.setVisibility(View.VISIBLE);
                viewInfo.setVisibility(View.VISIBLE);
            }
            // Loads the introduction HTML as UTF-8 with no base URL.
            webview.loadDataWithBaseURL(null, productDetailData.getIntroduction(), "text/html; charset=utf-8", null, null);
        }
        type = productDetailData.getType();


        skusBeanList = new ArrayList<>();
        skusBeanList.addAll(productDetailData.getSkus());
        List<String> strings = new ArrayList<>();
        // Each SKU with spec values is labelled "每" followed by its values joined with "+"; for
        // "500g" and "box" the builder holds "500g+box+" before delStrLast. A SKU without values
        // gets the product's unit text with the "每" prefix.
        for (ProductDetailData.SkusBean guigeBean : skusBeanList) {
            if (guigeBean.getSpecificationValues() != null && guigeBean.getSpecificationValues().size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (ProductDetailData.SkusBean.SpecificationValuesBean bean : guigeBean.getSpecificationValues()) {
                    stringBuilder.append(bean.getValue() + "+");
                }
                strings.add("每" + StringUtils.delStrLast(stringBuilder.toString()));
            } else {
                strings.add(productDetailData.getUnit("每"));
            }
        }
        // Labels are set only while the tag row is empty, so they stay as first built and the
        // selection is limited to one tag.
        if (tagGuigeAdapter.getCount() == 0) {
            tagGuigeAdapter.setData(strings);
            tagGuige.setSelectMax(1);
            tagGuige.selectIndex(selectPos);
        }
        // Stores the unit for the next updataData call.
        unit = productDetailData.getUnit();
    }

    // Renders one SKU. When logged out it only shows the tip and hides prices and the cart badge.
    // When logged in it sets sn and the SKU ids, prices, unit label, cart quantity, button mode
    // and the add limit.
    private void updataData(ProductDetailData.SkusBean guigeBean) {
        if (Constants.IS_LOGIN) {
            sn = guigeBean.getSn();//货号
            skuId = guigeBean.getId();
            selSkuId = guigeBean.getId();
            tvTip.setVisibility(View.GONE);
            tvPrice.setVisibility(View.VISIBLE);
            tvUnit.setVisibility(View.VISIBLE);
            tvUnitprice.setVisibility(View.VISIBLE);
            tvUnitprice.setText("¥ " + StringUtils.DoubleFormat(guigeBean.getUnitPrice()) + unit);

            tvPrice.setText(StringUtils.DoubleFormat(guigeBean.getPrice()));//实际价格
            tvUnit.setText(StringUtils.DoubleFormat(guigeBean.getUnitPrice()) + unit);//实际价格单位

            // standardValue is empty when the spec list is null, and otherwise "/" plus each value
            // and a space; values "1kg" and "red" give "/1kg red ". A bare "/" from an empty list
            // falls back to the unit.
            StringBuilder standardValue = new StringBuilder();
            if (guigeBean.getSpecificationValues() != null) {
                standardValue = new StringBuilder("/");
                for (int i = 0; i < guigeBean.getSpecificationValues().size(); i++) {
                    standardValue.append(guigeBean.getSpecificationValues().get(i).getValue()).append(" ");
                }
            }
            tvMarketprice.setText("¥ " + StringUtils.DoubleFormat(guigeBean.getMarketPrice()));//原价

            if ("/".equals(standardValue.toString())) {
                tvUnit.setText(unit);
            } else {
                tvUnit.setText(standardValue.toString());
            }
            tvGoodsNum.setText(String.valueOf(guigeBean.getAddQuantity()));

            // isMarketable comes from the detail reply and is set before this runs.
            if (isMarketable) {
                linGoosdInfo.setVisibility(View.VISIBLE);
                ivSc.setVisibility(View.VISIBLE);
                tvAddCarOrDaohuo.setEnabled(true);
                tvSellOut.setText("抱歉，商品已售罄");
                // An out-of-stock flag or zero stock switches the button to arrival-reminder mode,
                // orange, and hides the stepper.
                if (guigeBean.isIsOutOfStock() || guigeBean.getAvailableStock() == 0) {
                    addOrDaohuo = false;
                    tvAddCarOrDaohuo.setVisibility(View.VISIBLE);
                    tvAddCarOrDaohuo.setText("到货提醒");
                    tvSellOut.setVisibility(View.VISIBLE);
                    tvAddCarOrDaohuo.setBackgroundResource(R.color.color_fe9834);
                    linAddOrDel.setVisibility(View.GONE);
                } else {
                    addOrDaohuo = true;
                    tvSellOut.setVisibility(View.GONE);
                    tvAddCarOrDaohuo.setText("加入购物车");
                    tvAddCarOrDaohuo.setBackgroundResource(R.color.colorTheme);
                    // A SKU already in the cart shows the stepper in place of the add button.
                    if (guigeBean.getAddQuantity() > 0) {
                        tvAddCarOrDaohuo.setVisibility(View.GONE);
                        linAddOrDel.setVisibility(View.VISIBLE);
                    } else {
                        tvAddCarOrDaohuo.setVisibility(View.VISIBLE);
                        linAddOrDel.setVisibility(View.GONE);
                    }
                }
            } else {
                tvSellOut.setText("抱歉，商品已下架");
                tvSellOut.setVisibility(View.VISIBLE);
                tvAddCarOrDaohuo.setVisibility(View.VISIBLE);
                tvAddCarOrDaohuo.setEnabled(false);
                tvAddCarOrDaohuo.setText("商品已下架");
                tvAddCarOrDaohuo.setBackgroundResource(R.color.color_b6b6b6);
                linGoosdInfo.setVisibility(View.GONE);
                ivSc.setVisibility(View.GONE);
            }

            ivAddGoods.setBackgroundResource(R.color.colorTheme);
            ivAddGoods.setEnabled(true);
            // The plus button is disabled at the stock cap, or at the purchase limit when that
            // limit is non-zero. Example: stock 10, limit 3, quantity 3 disables it; limit 0
            // applies no limit.
            availableStock = guigeBean.getAvailableStock();
            if (guigeBean.getAddQuantity() >= availableStock) {
                ivAddGoods.setBackgroundResource(R.color.color_cdcdcd);
                ivAddGoods.setEnabled(false);
                //超过库存
            } else if (guigeBean.getLimited() != 0 && guigeBean.getAddQuantity() >= guigeBean.getLimited()) {
                ivAddGoods.setBackgroundResource(R.color.color_cdcdcd);
                ivAddGoods.setEnabled(false);
                //超过限购
            }
        } else {
            tvTip.setVisibility(View.VISIBLE);
            tvCarnum.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            tvUnit.setVisibility(View.GONE);
        }
    }


    @Override
    public void productDetailSuccess(ProductDetailData data) {
        isMarketable = data.isMarketable();

        //数据设置
        productDetail(data);

        favoriteId = data.getFavoriteId();
        if (favoriteId == 0) {
            isFavorite(false);
        } else {
            isFavorite(true);
        }

        if (data.getParameterValues() != null) {
            goodsCanshulistAdapter.setData(data.getParameterValues());
        }
        if (data.getProductImages() != null) {
            updataImg(data.getProductImages());
        }
        if (data.getPromotions() != null) {
            updataPromotions(data.getPromotions());
        }
    }

    // Finds selSkuId among the SKUs; with no match selectPos keeps its previous value, 0 at first.
    // It also asks for recommended products from the product's store category.
    private void productDetail(ProductDetailData dataBean) {
        tvTitle.setText(dataBean.getName());
        if (selSkuId != -1) {
            for (int i = 0; i < dataBean.getSkus().size(); i++) {
                if (selSkuId == dataBean.getSkus().get(i).getId()) {
                    selectPos = i;
                }
            }
        }
        productPresenter.productList(dataBean.getStoreProductCategory().getId());
        ProductDetailData.SkusBean bean = dataBean.getSkus().get(selectPos);
        if (bean != null) {
            // The unit is assigned before updataData because updataData appends it to the price
            // labels.
            unit = dataBean.getUnit();
            updataData(bean);
        }
        // updataSkus runs after updataData, so the tags are built after the SKU has been rendered.
        updataSkus(dataBean);
    }

    // Shows the first promotion's title and name on the coupon row; an empty list hides the row
    // and its divider.
    private void updataPromotions(List<ProductDetailData.PromotionsBean> data) {
        if (data.size() > 0) {
            linCoupon.setVisibility(View.VISIBLE);
            viewlineCoupon.setVisibility(View.VISIBLE);
            promotions = data;
            tvTitlePromotions.setText(data.get(0).getTitle());
            tvNamePromotions.setText(data.get(0).getName());
        } else {
            linCoupon.setVisibility(View.GONE);
            viewlineCoupon.setVisibility(View.GONE);
        }
    }

    // After any cart change the detail is fetched again, so the SKU's cart quantity, stepper and
    // limits refresh, and the cart info refreshes the cart icon's count. The cart list reply is
    // then broadcast over RxBus.
    private void updataCart() {
        cartPresenter.cartInfo();
        cartPresenter.cartList();
        getDetail();
    }

    // Refetching the detail brings the new favoriteId and calls isFavorite, which re-enables the
    // toggle. The favorite list reply is handled by an empty method here.
    private void updataFavorite() {
        getDetail();
        productFavoritePresenter.productFavoriteList();
    }

    // Always re-enables the toggle. The selected state follows b only when logged in; logged out
    // it is always unselected.
    private void isFavorite(boolean b) {
        ivSc.setEnabled(true);
        if (Constants.IS_LOGIN) {
            if (b) {
                ivSc.setSelected(true);
            } else {
                ivSc.setSelected(false);
            }
        } else {
            ivSc.setSelected(false);
        }
    }

    // An empty image list gets one blank entry, so the carousel shows the default picture. The
    // counter then reads "1/1", because productImages and productImagesBeans are the same list.
    private void updataImg(List<ProductDetailData.ProductImagesBean> productImages) {
        productImagesBeans = (ArrayList<ProductDetailData.ProductImagesBean>) productImages;
        if (productImages.size() == 0) {
            ProductDetailData.ProductImagesBean productImagesBean = new ProductDetailData.ProductImagesBean();
            productImagesBeans.add(productImagesBean);
        }
        // The carousel data and the counter fade-in are applied only once, 300 ms after the first
        // reply.
        if (!isSetGoodsImg) {
            isSetGoodsImg = true;
            tvThisnum.setText("1/" + productImages.size());
            loopViewPager.updataView(productImagesBeans);
            viewpage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    linCount.setVisibility(View.VISIBLE);
                    linCount.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.activity_gd_count_in));
                }
            }, 300);
        }
        // Runs on every image reply. After 1500 ms it shows the pager, counter and title, and
        // loads the first large image into ivIcon.
        viewpage.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewpage.setVisibility(View.VISIBLE);
                tvThisnum.setVisibility(View.VISIBLE);
                frameTitle.setVisibility(View.VISIBLE);
                GlideUtils.load(mActivity, productImagesBeans.get(0).getLarge(), ivIcon);
            }
        }, 1500);

    }

    @Override
    public void productHitsSuccess() {
    }

    @Override
    public void productListSuccess(ProductListResponse.DataBean data) {
        goodsTuijianAdapter.setData(data.getPage().getContent());
    }

    @Override
    public void productSnSuccess(ProductDetailData data) {
    }

    @Override
    public void productTagSuccess(ProductListResponse.DataBean.PageBean data) {
    }

    @Override
    public void productSearchSuccess(ProductListResponse.DataBean.PageBean data) {
    }

    @Override
    public void productHotSearchSuccess(String data) {
    }

    @Override
    public void productFavoriteListSuccess(ArrayList<CollectionProductData> data) {
    }

    @Override
    public void error(Throwable throwable) {
        showToast("商品获取出错");
    }

    @Override
    public void fail(String message) {
        super.fail(message);
        isFavorite(favoriteId != 0);
    }

    @Override
    protected void onDestroy() {
        if (Constants.GoodsActivity != null && Constants.GoodsActivity.get(id) == this) {
            Constants.GoodsActivity.remove(id);
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs only on the first focus gain, 500 ms later. Layout changes after that, such as
        // loaded web content or images, are measured by the layout listener set in initView.
        if (isCalculation) {
            isCalculation = false;
            recyclerViewTuijian.postDelayed(new Runnable() {
                @Override
                public void run() {
                    measureSectionPos();
                }
            }, 500);
        }
    }

    // Measures the three scroll anchors used by the scroll listener and the tab taps; it is called
    // both from the layout listener and once after the first focus.
    private void measureSectionPos() {
        // Each anchor is the section's screen Y plus the current scroll, minus the title bar and
        // status bar height, so scrolling to it puts the section just below the bar. Example:
        // section at y=1400, no scroll, bar 120, status 60, anchor 1220.
        int titleHeight = linTitle.getHeight() + StatusBarUtils.getStatusBarHeight(mActivity) - scorllview.getScrollY();
        int[] locationTuijian = new int[2];
        linTuijianPos.getLocationOnScreen(locationTuijian);
        tuijianPos = locationTuijian[1] - titleHeight;

        int[] locationxinxi = new int[2];
        linInfoPos.getLocationOnScreen(locationxinxi);
        infoPos = locationxinxi[1] - titleHeight;

        int[] locationguige = new int[2];
        recyclerViewCanshu.getLocationOnScreen(locationguige);
        canshuPos = locationguige[1] - titleHeight;
    }

    @Override
    public void productNotifySaveSuccess() {
        showToast("提醒成功");
    }

    @Override
    public void productFavoriteAddSuccess() {
        updataFavorite();
    }

    @Override
    public void productFavoriteDeleteSuccess() {
        updataFavorite();
    }

    @Override
    public void cartInfoSuccess(CarInfoData data) {
        if (data != null) {
            int Quantity = data.getQuantity();
            if (Quantity > 0) {
                tvCarnum.setVisibility(View.VISIBLE);
            } else {
                tvCarnum.setVisibility(View.GONE);
            }
            tvCarnum.setText(String.valueOf(Quantity));
        }
    }

    @Override
    public void cartListSuccess(CartListData cartListData) {
        RxBusUtils.updataCartList(getClass());
    }

    @Override
    public void cartAddSuccess() {
        if (addAnim) {
            addAnimView.startAnim();
        }
        updataCart();
    }

    @Override
    public void cartChangeSuccess() {
        updataCart();
    }

    @Override
    public void cartDelectSuccess() {
        updataCart();
    }

    @Override
    public void cartClearSuccess() {

    }

    @Override
    public void cartCleanSuccess() {

    }

}

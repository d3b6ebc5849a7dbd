/*
 * Builds the store home screen: a toolbar with a search bar that collapses into a compact button,
 * a pull-to-refresh area, a banner, an icon grid, promotion images, three tabbed product pages and
 * an app update prompt. initView wires the views and creates the tab pages, then initData checks
 * for an update, requests the index data and attaches click and scroll listeners. Index results
 * come back through frontIndexSuccess, which sorts the items by position key and hands each group
 * to its own updata method. Refreshes start from a pull gesture or from a message on the RxBus,
 * and both reload the index and every product page.
 */
package com.obvanor.showmestore.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.welvetix.bannerlibrary.Banner;
import com.welvetix.bannerlibrary.LoopViewPager;
import com.welvetix.easydialoglibrary.NormalDFragment;
import com.welvetix.mvpannotationlibrary.utils.BindPresenter;
import com.welvetix.mvpannotationlibrary.utils.BindPresenters;
import com.welvetix.mvpannotationlibrary.utils.MvpLog;
import com.welvetix.toolbarlibrary.ToolBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.ChangyongListAddapter;
import com.obvanor.showmestore.adapter.ClassOneAdapter;
import com.obvanor.showmestore.adapter.MyFragmentPagerAdapter;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.BaseSMFragment;
import com.obvanor.showmestore.mvp.AppHome.AppHomeContract;
import com.obvanor.showmestore.mvp.AppHome.AppHomePresenter;
import com.obvanor.showmestore.mvp.ProductFavorite.ProductFavoriteContract;
import com.obvanor.showmestore.mvp.ProductFavorite.ProductFavoritePresenter;
import com.obvanor.showmestore.net.data.CategoryChildrenItemData;
import com.obvanor.showmestore.net.data.CollectionProductData;
import com.obvanor.showmestore.net.data.IndexData;
import com.obvanor.showmestore.ui.GoodsSearchActivity;
import com.obvanor.showmestore.ui.LoginActivity;
import com.obvanor.showmestore.utils.AppUpdataUtils;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.FileUtils;
import com.obvanor.showmestore.utils.GlideUtils;
import com.obvanor.showmestore.utils.HomeClickUtils;
import com.obvanor.showmestore.utils.RxBus;
import com.obvanor.showmestore.utils.ScreenUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;
import com.obvanor.showmestore.widget.AddAnimView;
import com.obvanor.showmestore.widget.ClassicsHeader2;
import com.obvanor.showmestore.widget.HVScrollView;
import com.obvanor.showmestore.widget.RoundedImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@BindPresenters({AppHomePresenter.class, ProductFavoritePresenter.class})
public class HomeFragment extends BaseSMFragment implements AppHomeContract.view, ProductFavoriteContract.view {
    // Fixed image URL used as the single banner item shown before the index response replaces the
    // banner list.
    private static final String IMG = "https://images.example/upload/image/201808/e9f46459-555a-4d18-b186-09d89712971b.jpg";
    @BindPresenter
    AppHomePresenter appHomePresenter;
    @BindPresenter
    ProductFavoritePresenter productFavoritePresenter;
    @BindView(R.id.toolbar_home)
    ToolBar toolBar;
    @BindView(R.id.viewpage_homepage)
    ViewPager viewPager;
    @BindView(R.id.abl_home)
    AppBarLayout ablHome;
    @BindView(R.id.hvScrollView_home)
    HVScrollView changyongScrollView;
    @BindView(R.id.recyclerView_changyong_homepage)
    RecyclerView rvChangyong;
    @BindView(R.id.recyclerView_daohang_homepage)
    RecyclerView rvDaohang;
    @BindView(R.id.lin_searchCount_homepage)
    LinearLayout linSearchCount;
    @BindView(R.id.srl_homepage)
    SmartRefreshLayout srlHomepage;
    @BindView(R.id.lin_progress_home)
    LinearLayout linProgress;
    @BindView(R.id.tv_progress_home)
    TextView tvProgress;
    @BindView(R.id.banner_fh)
    Banner bannerFh;
    @BindViews({R.id.iv_medium1_fh, R.id.iv_medium2_fh, R.id.iv_medium3_fh})
    List<ImageView> ivMediums;
    @BindView(R.id.iv_medium_fh)
    ImageView ivMediumFh;
    @BindView(R.id.addCarAnimView_homepage)
    AddAnimView addCarAnimView;

    private ImageView kfImg;
    private ImageView sosuoImg;
    private TextView tvTitle;

    // Screen size in pixels, filled in by setScroll during initView and used later for the toolbar
    // fade, the search-button animation and the icon grid width.
    private int screenW, screenH;
    // True while the search-count button is shrinking, so repeated offset events don't start a
    // second close animation before the first one hides the view.
    private boolean iscloseAnim = false;
    private ChangyongListAddapter changyongListAddapter;
    private ClassOneAdapter classOneAdapter;
    private AppUpdataUtils updataUtils;

    // Tab entries for the horizontal category list; the index of each entry is also the index of
    // its page in viewPager.
    private List<CategoryChildrenItemData> daohangList = new ArrayList<>();

    private MyFragmentPagerAdapter<GoodsListFragment> myFragmentPagerAdapter;
    private List<GoodsListFragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void rxInit() {
        super.rxInit();
        // Subscribes on the main thread, so both branches may touch views and presenters directly;
        // any other string is ignored.
        RxBus.getStringMainThread(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (s.equals("updataHome")) {
                    updataIndex();
                }
                if (s.equals("updataCollectionList")) {
                    // Favorites are only reloaded for a logged-in user.
                    if (Constants.IS_LOGIN) {
                        productFavoritePresenter.productFavoriteList();
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        setToolbar();
        setRefresh();
        setBanner();
        setScroll();

        // Starts with four columns; updataNine later replaces this manager and the grid width once
        // the number of icons is known.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
        rvChangyong.setHasFixedSize(true);
        // Nested scrolling is off so the grid scrolls with its HVScrollView parent rather than on
        // its own.
        rvChangyong.setNestedScrollingEnabled(false);
        rvChangyong.setLayoutManager(gridLayoutManager);
        changyongListAddapter = new ChangyongListAddapter(mActivity, null);
        rvChangyong.setAdapter(changyongListAddapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvDaohang.setLayoutManager(linearLayoutManager);
        classOneAdapter = new ClassOneAdapter(mActivity, null);
        classOneAdapter.setType(2);
        rvDaohang.setAdapter(classOneAdapter);

        // Must run after classOneAdapter is created, because setDaohang hands the tab list to it
        // and then builds the pages.
        setDaohang();

    }

    private void setToolbar() {
        // The three toolbar views are looked up once here; the offset listener in setScroll fades
        // them, so this must run before setScroll.
        kfImg = (ImageView) toolBar.getCenterView().findViewById(R.id.iv_kf_searchview);
        sosuoImg = (ImageView) toolBar.getCenterView().findViewById(R.id.iv_search_searchview);
        tvTitle = (TextView) toolBar.getCenterView().findViewById(R.id.tv_search_searchview);
        sosuoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextActivity(GoodsSearchActivity.class);
            }
        });
        kfImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUniversal("webCustomerService");
            }
        });
        // The compact search button that appears when the app bar collapses opens the same search
        // screen as the toolbar icon.
        linSearchCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextActivity(GoodsSearchActivity.class);
            }
        });
    }

    private void setScroll() {
        screenW = getResources().getDisplayMetrics().widthPixels;
        screenH = getResources().getDisplayMetrics().heightPixels;

        ablHome.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is only enabled when the app bar is fully expanded (offset 0),
                // so a pull inside the collapsed layout scrolls instead of refreshing.
                if (verticalOffset == 0) {
                    srlHomepage.setEnableRefresh(true);
                } else {
                    srlHomepage.setEnableRefresh(false);
                }

                // Fade ratio over one third of the screen height; for example with screenH 1920
                // the divisor is 640, and an offset of -400 gives alpha 0.625, so the toolbar
                // views drop to 0.375 and the compact search button opens.
                float alpha = (float) Math.abs(verticalOffset) / (float) (screenH / 3);

                tvTitle.setAlpha(1 - alpha);
                sosuoImg.setAlpha(1 - alpha);
                kfImg.setAlpha(1 - alpha);

                if (linSearchCount != null) {
                    // Past halfway the compact button opens, but only when it is GONE; opening
                    // makes it VISIBLE at once, so later offset events don't restart the opening
                    // animation.
                    if (alpha > 0.5) {
                        if (linSearchCount.getVisibility() == View.GONE) {
                            openOrcloseAnim(true);
                        }
                    } else {
                        if (linSearchCount.getVisibility() == View.VISIBLE) {
                            // During the close animation the view is still VISIBLE until the end
                            // callback, so the flag is what keeps further scroll events from
                            // queuing another close.
                            if (!iscloseAnim) {
                                openOrcloseAnim(false);
                            }
                        }
                    }
                }

            }
        });
    }

    private void setDaohang() {
        // Rebuilt from scratch on every call, so the tab list always holds exactly these three
        // entries in this order.
        daohangList = new ArrayList<>();

        CategoryChildrenItemData categoryChildrenItemData = new CategoryChildrenItemData();
        categoryChildrenItemData.setName("为你推荐");
        // Each id is passed to GoodsListFragment.newInstance by setGoods, which decides what that
        // page lists.
        categoryChildrenItemData.setId(101);
        daohangList.add(categoryChildrenItemData);

        CategoryChildrenItemData categoryChildrenItemData1 = new CategoryChildrenItemData();
        categoryChildrenItemData1.setName("畅销热卖");
        categoryChildrenItemData1.setId(151);
        daohangList.add(categoryChildrenItemData1);

        CategoryChildrenItemData categoryChildrenItemData2 = new CategoryChildrenItemData();
        categoryChildrenItemData2.setName("常购清单");
        categoryChildrenItemData2.setId(0);
        daohangList.add(categoryChildrenItemData2);

        classOneAdapter.setData(daohangList);
        // Pages are built from daohangList, so the tabs and the pages stay index-aligned.
        setGoods();
    }

    private void setGoods() {
        fragmentList = new ArrayList<>();
        for (int i = 0; i < daohangList.size(); i++) {
            GoodsListFragment goodsListFragment = GoodsListFragment.newInstance(daohangList.get(i).getId());
            fragmentList.add(goodsListFragment);
        }
        // The adapter and offscreen limit are set only once; on later calls the existing adapter
        // gets the new page list instead of being replaced.
        if (myFragmentPagerAdapter == null) {
            myFragmentPagerAdapter = new MyFragmentPagerAdapter<>(getChildFragmentManager(), fragmentList);
            viewPager.setAdapter(myFragmentPagerAdapter);
            // A limit of 3 keeps all three pages alive, so switching tabs doesn't recreate a page
            // and lose its loaded list.
            viewPager.setOffscreenPageLimit(3);
        } else {
            myFragmentPagerAdapter.setFragmentsList(fragmentList);
        }
    }
    // Asks each current product page to reload its list; called together with the index reload in
    // updataIndex.
    private void updataGoodsList(){
        if(fragmentList.size()>0){
            for(GoodsListFragment goodsListFragment:fragmentList){
                goodsListFragment.updataGoodsList();
            }
        }
    }

    private void openOrcloseAnim(boolean isOpen) {
        // Target width is 92% of the screen and the height is 8% of the screen width; with screenW
        // 1080 that is 993 by 86 pixels.
        final int maxWidth = screenW * 92 / 100;
        ValueAnimator animScaleX;
        if (isOpen) {
            // Made visible before the animation so its growth from width 0 can be seen.
            linSearchCount.setVisibility(View.VISIBLE);
            animScaleX = ValueAnimator.ofInt(0, maxWidth);
        } else {
            iscloseAnim = true;
            animScaleX = ValueAnimator.ofInt(maxWidth, 0);
            animScaleX.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Hidden only after the shrink ends, then the flag is cleared so a later
                    // scroll may close it again.
                    linSearchCount.setVisibility(View.GONE);
                    iscloseAnim = false;
                }
            });
        }
        animScaleX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame sets both width and alpha from the animated width; halfway through,
                // width 496 of 993 gives alpha about 0.5.
                int width = Integer.valueOf(animation.getAnimatedValue() + "");
                float alpha = (float) width / (float) maxWidth;

                // New FrameLayout params each frame keep the button centred vertically and pinned
                // to the right edge while its width changes.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, screenW * 8 / 100, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                linSearchCount.setLayoutParams(layoutParams);
                linSearchCount.setAlpha(alpha);
            }
        });
        animScaleX.setTarget(linSearchCount);
        animScaleX.setDuration(500).start();
    }

    private void setBanner() {
        List<IndexData> imgs = new ArrayList<>();
        // The placeholder item lets the banner draw before frontIndexSuccess supplies the real
        // list through updataBanner.
        imgs.add(new IndexData(IMG));

        bannerFh.setImgItems(imgs).setImageLoader(new Banner.BannerImageLoader() {
            @Override
            public void imageLoader(Context context, Object item, ImageView imgItem) {

            }
        }).setOnItemClickListener(new LoopViewPager.onClickListener() {
            @Override
            public void onClick(View v, int pos, Object data) {
                try {
                    // Only IndexData items are followed; any exception thrown while opening the
                    // link is caught here and dropped.
                    if (data instanceof IndexData) {
                        doOnclick((IndexData) data, pos);
                    }
                } catch (Exception e) {

                }
            }
        }).setIndicatorLoader(Banner.defaultImgIndicator(R.mipmap.homepage_banner_point02, R.mipmap.homepage_banner_point01))
                .setIndicatorMandatory(false).updataView();
        // Each banner page is inflated from its own layout and bound here, so images load through
        // GlideUtils and not through the image loader set above.
        bannerFh.changeItemView(R.layout.item_banner_homepage, new LoopViewPager.ChangeItemView() {
            @Override
            public void bindItemView(Context context, View item, Object data) {
                IndexData indexData = (IndexData) data;

                RoundedImageView imgItem = (RoundedImageView) item.findViewById(R.id.roundedImageView_banner);
                // Items without a path leave the image view unloaded instead of passing an empty
                // path to GlideUtils.
                if (!TextUtils.isEmpty(indexData.getPath())) {
                    GlideUtils.load(mActivity, indexData.getPath(), imgItem, false);
                }

            }
        });
    }

    private void setRefresh() {
        new ClassicsHeader2(mActivity).setHint("下拉刷新", "释放立即刷新", "正在刷新...", "刷新成功", "刷新失败");
        // The Material-style header is the one attached to the refresh layout, tinted with the
        // theme color.
        srlHomepage.setRefreshHeader(new MaterialHeader(mActivity).setColorSchemeColors(getResources().getColor(R.color.colorTheme)));
        srlHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads the index and every product page; the spinner stops in
                // showProgressUI once progress ends.
                updataIndex();
            }
        });
    }

    @Override
    protected void initData() {
        // The update check starts before the index request, so an update prompt may appear over a
        // screen that is still loading.
        checkAppUpdata();
        updataIndex();
        changyongListAddapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int pos) {
                // Grid icons open their item's link without the login check that setItemOnClick
                // applies.
                doOnclick(changyongListAddapter.getItem(pos), pos);
            }
        });
        classOneAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int pos) {
                setGoodsListType(pos);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes pages; tapping a tab goes
                // the other way through setGoodsListType.
                classOneAdapter.setSeletepos(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        changyongScrollView.setScrollViewListener(new HVScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(HVScrollView scrollView, int x,
                                        int y, int oldx, int oldy) {
                double p = 0;
                // Progress only moves when the grid is wider than the screen; otherwise p stays 0
                // and the bar is hidden.
                if (rvChangyong.getWidth() > screenW) {
                    // Scroll position as a whole percentage of the scrollable width, computed in
                    // integer arithmetic before it is stored in the double.
                    p = x * 100 / (rvChangyong.getWidth() - screenW);
                }
                // Converts the percentage to a bar width; with screenW 1080 and p 50 that is 50 *
                // 1080 / 2500 = 21 pixels, and at 100 it reaches screenW / 25.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) p * screenW / 2500, ViewGroup.LayoutParams.WRAP_CONTENT);
                tvProgress.setLayoutParams(layoutParams);
                if (p > 0) {
                    tvProgress.setVisibility(View.VISIBLE);
                } else {
                    tvProgress.setVisibility(View.GONE);
                }
            }
        });
        // Attaches the add-to-cart animation to the pages that exist at this point, which are the
        // ones built by setDaohang during initView.
        for (GoodsListFragment goodsListFragment : fragmentList) {
            goodsListFragment.setAddCarAnimLiListener(new GoodsListFragment.AddCarAnimLiListener() {
                @Override
                public void starAnim(View view) {
                    addCarAnimView.setVisibility(View.VISIBLE);
                    addCarAnimView.setStartView(view);
                    // The fly-in ends three fifths across the screen and 20 pixels above the
                    // bottom; with width 1080 that is x 648.
                    addCarAnimView.setEndXY(ScreenUtils.getScreenWidth(mActivity) / 5 * 3, ScreenUtils.getScreenHeight(mActivity) - 20);
                    addCarAnimView.startAnim();
                }
            });
        }
    }

    // Tab position maps directly to page position; a tab index outside 0 to 2 only changes the
    // highlight.
    private void setGoodsListType(int type) {
        classOneAdapter.setSeletepos(type);
        switch (type) {
            case 0:
                viewPager.setCurrentItem(0);
                break;
            case 1:
                viewPager.setCurrentItem(1);
                break;
            case 2:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    private void checkAppUpdata() {
        updataUtils = new AppUpdataUtils(mActivity, new AppUpdataUtils.updataListener() {
            @Override
            public void success(int result) {
                // A result of -1 means no popup; any other value is passed on as the state that
                // controls whether the popup can be closed.
                if (result != -1) {
                    showUpdataWindow(updataUtils.getMsg(), result);
                }
            }

            @Override
            public void failer(String msg) {
                // Shows the message from the update utility when there is one, and a fixed
                // network-failure text otherwise.
                if (msg != null && !msg.isEmpty()) {
                    showToast(msg);
                } else {
                    showToast("网络连接失败");
                }
            }
        });
        updataUtils.setDownloadListener(new AppUpdataUtils.downloadListener() {
            @Override
            public void success(String filePath) {
                showToast("下载成功!");
                // The downloaded file is handed to FileUtils.openFile as soon as the download
                // reports success.
                FileUtils.openFile(mActivity, filePath);
            }

            @Override
            public void download(int progress, int speed) {

            }

            @Override
            public void failer() {
                showToast("网络连接失败");
            }
        });
    }

    private void showUpdataWindow(final String msg, final int state) {
        // One-element array so the anonymous classes below can change the flag that the dismiss
        // listener reads later.
        final boolean[] downloadStarted = {false};
        BasePopupWindow updataWindow = new BasePopupWindow(mActivity, R.layout.layout_update_popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity mActivity, View popupView) {

                TextView tv = (TextView) popupView.findViewById(R.id.tv_msg_lup);
                ImageView ivClose = (ImageView) popupView.findViewById(R.id.iv_close_updata);
                tv.setMovementMethod(ScrollingMovementMethod.getInstance());
                setTextViewText(R.id.tv_msg_lup, msg);

                // State 1 hides the close icon, and any dismissal of this window other than
                // starting the download then goes to checkFinish.
                if (state == 1) {
                    ivClose.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.VISIBLE);
                }
                // The close icon is wired as a cancel control even when it is hidden for state 1.
                setCancelId(R.id.iv_close_updata);

                setDoId(R.id.tv_update, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                updataUtils.download();
                            }
                        };
                        // Set before dismiss so the dismiss listener sees that the download was
                        // chosen and doesn't show the exit dialog.
                        downloadStarted[0] = true;
                        // The download runnable is handed to dismiss instead of being run here.
                        dismiss(runnable);
                    }
                });
            }
        };
        updataWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only a state-1 popup closed without choosing the download leads to the exit
                // dialog; other states just close.
                if (state == 1 && !downloadStarted[0]) {
                    checkFinish();
                }
            }
        });

        List<BasePopupWindow.AnimationHelper> animationHelpers = new ArrayList<>();
        BasePopupWindow.AnimationHelper animationHelper = new BasePopupWindow.AnimationHelper();
        animationHelper.setRes(R.id.lin_update);
        animationHelper.setIn(R.anim.activity_alpha_in);
        animationHelper.setOut(R.anim.activity_alpha_out);
        animationHelpers.add(animationHelper);
        updataWindow.show(animationHelpers);
    }

    private void checkFinish() {
        try {
            // The dialog can't be dismissed by closing or tapping outside, so the user has to pick
            // one of the two buttons.
            NormalDFragment dFragment = manager.showEasyNormalDialog(0.7f, false, "是否退出升级", "继续升级", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Continuing reopens the update popup with the message and state
                            // currently held by updataUtils.
                            showUpdataWindow(updataUtils.getMsg(), updataUtils.getState());
                        }
                    },
                    "退出升级", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            System.exit(0);
                        }
                    });
            dFragment.setCanClose(false);
            dFragment.setCloseOnTouchOutside(false);
        } catch (Exception e) {
            // If the dialog can't be shown, the process exits, the same outcome as choosing to
            // quit.
            System.exit(0);
        }
    }

    private void updataIndex() {
        // The index request result comes back through frontIndexSuccess; the product pages refresh
        // on their own at the same time.
        appHomePresenter.frontIndex();
        updataGoodsList();
    }

    private void doOnclick(IndexData indexData, int position) {
        // Every index item opens its link through HomeClickUtils regardless of the position passed
        // in.
        HomeClickUtils.openLink(mActivity, indexData.getUrl());
    }

    private void showRedWindow(final IndexData indexData) {

        BasePopupWindow basePopupWindow = new BasePopupWindow(mActivity, R.layout.layout_redpack_popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity mActivity, View popupView) {
                // Records the item's path in the comma-joined "home-red" preference so updataRed
                // skips it next time; for example a stored ",a.jpg" becomes ",a.jpg,b.jpg" after
                // showing b.jpg.
                String show = SharedPreferencesUtil.getString("home-red");
                // The check is a substring match, so a path that is part of a longer recorded path
                // also counts as already shown.
                if (!show.contains(indexData.getPath())) {
                    SharedPreferencesUtil.setString("home-red", show + "," + indexData.getPath());
                }

                GlideUtils.load(mActivity, indexData.getPath(), getImageView(R.id.iv_img_lrp));
                setDoId(R.id.iv_img_lrp, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doOnclick(indexData, 0);
                    }
                });

                // Both the close icon and the background area dismiss the popup.
                setCancelId(R.id.iv_close_redpack, R.id.lin_bg_redpack);
            }
        };

        List<BasePopupWindow.AnimationHelper> animationHelpers = new ArrayList<>();
        // The background and the content panel each get their own fade-in and fade-out.
        BasePopupWindow.AnimationHelper animation1 = new BasePopupWindow.AnimationHelper();
        animation1.setRes(R.id.lin_bg_redpack);
        animation1.setIn(R.anim.activity_alpha_in);
        animation1.setOut(R.anim.activity_alpha_out);
        animationHelpers.add(animation1);

        BasePopupWindow.AnimationHelper animation2 = new BasePopupWindow.AnimationHelper();
        animation2.setRes(R.id.lin_redpack);
        animation2.setIn(R.anim.activity_alpha_in);
        animation2.setOut(R.anim.activity_alpha_out);
        animationHelpers.add(animation2);

        basePopupWindow.show(animationHelpers);
    }

    private void setItemOnClick(View item, final IndexData indexData, final int position) {
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items with position below 4 need a login first; both medium image updaters pass
                // 5, so their taps never go to the login screen.
                if (position < 4) {
                    if (Constants.IS_LOGIN) {
                        doOnclick(indexData, position);
                    } else {
                        showNextActivity(LoginActivity.class);
                    }
                } else {
                    doOnclick(indexData, position);
                }
            }
        });
    }

    @Override
    public void showProgressUI(boolean progress) {
        super.showProgressUI(progress);
        // Ends the pull-to-refresh animation once loading stops, whether the refresh came from a
        // pull or not.
        if (!progress) {
            srlHomepage.finishRefresh();
        }
    }

    public void updataBanner(List<IndexData> banner) {
        // Replaces the placeholder banner item with the items that carry the banner position key.
        bannerFh.updataView(banner);
    }

    public void updataRed(List<IndexData> red) {
        // Popups are only shown to logged-in users, and only once while Constants.IS_SHOW_RED
        // stays true.
        if (!Constants.IS_LOGIN) {
            return;
        }
        if (Constants.IS_SHOW_RED) {
            return;
        }

        if (red.size() > 0) {
            // The flag is set before filtering, so a later index reload shows nothing even if
            // every item here was already recorded.
            Constants.IS_SHOW_RED = true;

            String show = SharedPreferencesUtil.getString("home-red");
            List<IndexData> showData = new ArrayList<>();
            for (IndexData indexData : red) {
                if (!show.contains(indexData.getPath())) {
                    showData.add(indexData);
                }
            }
            // Each unseen item gets its own popup, so several popups can open at once.
            for (IndexData indexData : showData) {
                showRedWindow(indexData);
            }
        }

    }


    public void updataNine(List<IndexData> nine) {
        if (nine.size() > 0) {
            // Up to eight entries fit in four columns; more widen the grid into two rows that scroll horizontally
            int s = 4;
            if (nine.size() <= 8) {
                s = 4;
            } else if (nine.size() % 2 == 0) {
                // Two rows are kept: 10 icons give 5 columns, and 11 icons give 6 columns with one
                // cell left empty.
                s = nine.size() / 2;
            } else {
                s = nine.size() / 2 + 1;
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, s);
            // Grid width grows in quarter-screen steps per column; 5 columns make it 1.25 screen
            // widths, which the HVScrollView scrolls sideways.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(screenW * s / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
            rvChangyong.setLayoutParams(layoutParams2);
            rvChangyong.setLayoutManager(gridLayoutManager);
            changyongListAddapter.setData(nine);

            // The horizontal progress track is shown only when the grid is wider than the screen.
            if (s > 4) {
                linProgress.setVisibility(View.VISIBLE);
            } else {
                linProgress.setVisibility(View.GONE);
            }
        }

    }

    public void updataMedium1(List<IndexData> medium1) {
        // At most three items are used, one for each bound image view; extra items are ignored,
        // and unused image views keep what they had.
        int size = Math.min(medium1.size(), ivMediums.size());
        for (int i = 0; i < size; i++) {
            IndexData indexData = medium1.get(i);
            GlideUtils.load(mActivity, indexData.getPath(), ivMediums.get(i));
            setItemOnClick(ivMediums.get(i), indexData, 5);
        }
    }

    public void updataMedium2(List<IndexData> medium2) {
        // Only the first item is used; an empty list hides the image.
        if (medium2.size() > 0) {
            ivMediumFh.setVisibility(View.VISIBLE);
            GlideUtils.load(mActivity, medium2.get(0).getPath(), ivMediumFh);
            setItemOnClick(ivMediumFh, medium2.get(0), 5);
        } else {
            ivMediumFh.setVisibility(View.GONE);
        }
    }

    @Override
    public void frontIndexSuccess(ArrayList<IndexData> response) {
        List<IndexData> banner = new ArrayList<>();
        List<IndexData> red = new ArrayList<>();
        List<IndexData> jiugongge1 = new ArrayList<>();
        List<IndexData> jiugongge2 = new ArrayList<>();
        List<IndexData> medium1 = new ArrayList<>();
        List<IndexData> medium2 = new ArrayList<>();
        List<IndexData> medium3 = new ArrayList<>();
        // Each item is sorted by its position key; items with a null position are skipped.
        for (IndexData indexData : response) {
            if (indexData.getPosition() != null) {
                if (indexData.getPosition().equals("home-banner_v1")) {
                    banner.add(indexData);
                }
                if (indexData.getPosition().equals("home-red")) {
                    red.add(indexData);
                }
                if (indexData.getPosition().equals("home-button_v1")) {
                    jiugongge1.add(indexData);
                }
                if (indexData.getPosition().equals("home-button_v2")) {
                    jiugongge2.add(indexData);
                }
                if (indexData.getPosition().equals("home-medium1")) {
                    medium1.add(indexData);
                }
                if (indexData.getPosition().equals("home-medium2")) {
                    medium2.add(indexData);
                }
                if (indexData.getPosition().equals("home-medium3")) {
                    medium3.add(indexData);
                }
            }
        }
        updataBanner(banner);
        updataRed(red);
        // The v2 button list takes priority; the v1 list is only shown when no v2 items came back.
        if (jiugongge2.size() > 0) {
            MvpLog.d("加载新button2");
            updataNine(jiugongge2);
        } else {
            MvpLog.d("加载旧button1");
            updataNine(jiugongge1);
        }
        updataMedium1(medium1);
        updataMedium2(medium2);
    }

    @Override
    public void productFavoriteListSuccess(ArrayList<CollectionProductData> response) {

    }

    @Override
    public void productFavoriteAddSuccess() {

    }

    @Override
    public void productFavoriteDeleteSuccess() {

    }
}

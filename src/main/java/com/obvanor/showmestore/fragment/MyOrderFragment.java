/*
 * Shows one tab of the user's order list, filtered by the order status chosen through the
 * "orderType" argument, and routes each order's buttons to detail, payment, tracking, receipt or
 * contact screens. checkType builds the status filter in map and asks the presenter for page 1,
 * and the presenter answers through orderListSuccess and showProgressUI. Paging state is shared by
 * the scroll listener, checkProductNum, orderListSuccess and showProgressUI: pageNumber,
 * isLoadMore, isPageLoading and the running orderList. A pull-to-refresh or a confirmed receipt
 * calls checkType again, which resets paging before reloading.
 */
package com.obvanor.showmestore.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvetix.mvpannotationlibrary.utils.MvpLog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.CancelReasonListAdapter;
import com.obvanor.showmestore.adapter.OrderListAdapter;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.BaseSMFragment;
import com.obvanor.showmestore.mvp.OrderManagement.OrderManagementContract;
import com.obvanor.showmestore.mvp.OrderManagement.OrderManagementPresenter;
import com.obvanor.showmestore.net.data.LogsData;
import com.obvanor.showmestore.net.data.OrderListData;
import com.obvanor.showmestore.net.data.OrderViewData;
import com.obvanor.showmestore.ui.MainActivity;
import com.obvanor.showmestore.ui.MyOrderActivity;
import com.obvanor.showmestore.ui.OrderDetailsActivity;
import com.obvanor.showmestore.ui.OrderTrackingActivity;
import com.obvanor.showmestore.ui.PayMethodActivity;
import com.obvanor.showmestore.utils.DialogUtils;
import com.obvanor.showmestore.utils.OpenActivityUtils;
import com.obvanor.showmestore.utils.RxBusUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderFragment extends BaseSMFragment<OrderManagementPresenter> implements OrderManagementContract.view {

    @BindView(R.id.recyclerView_myorder)
    RecyclerView recyclerViewMyorder;
    @BindView(R.id.tv_goshop_myorder)
    TextView tvGoshopMyorder;
    @BindView(R.id.lin_ordernull_myorder)
    LinearLayout linOrdernullMyorder;
    @BindView(R.id.srl_myorder)
    SmartRefreshLayout srlMyorder;
    /**
     * Created with no data in initView; the order rows arrive later through setData in
     * orderListSuccess.
     */
    private OrderListAdapter orderListAdapter;
    /**
     * Tab code read from the "orderType" argument in initData; values 1 to 4 pick a status filter
     * and any other value lists every order.
     */
    private int type = 0;
    /**
     * Request filter rebuilt by each checkType call and reused unchanged for every later page
     * request.
     */
    private Map<String, String> map;
    /**
     * Rows shown so far; a first page replaces it with the returned list and each further page is
     * appended to it.
     */
    private List<OrderListData.ContentBean> orderList = new ArrayList<>();
    /**
     * Set by checkProductNum to whether the server total is still larger than the rows loaded, and
     * cleared by checkType; it also decides whether orderListSuccess appends or replaces.
     */
    private boolean isLoadMore = false;
    /**
     * Guards against requesting a second page while one is in flight; set before a page request
     * and cleared only in showProgressUI(false).
     */
    private boolean isPageLoading = false;
    private int pageNumber = 1;
    /**
     * Server-reported order count from the last orderListSuccess, compared with orderList.size()
     * to decide whether another page exists.
     */
    private int productTotal;
    /**
     * getReasonList assigns this same field while building the list and then returns it, so the
     * field ends up holding the five fixed cancel reasons.
     */
    private List<String> reasonList = getReasonList();

    /**
     * The flag is stored in the arguments bundle so initData can read it back as the tab type.
     */
    public static MyOrderFragment newInstance(int flag) {
        Bundle args = new Bundle();
        args.putInt("orderType", flag);
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorder_list;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewMyorder.setLayoutManager(linearLayoutManager);
        orderListAdapter = new OrderListAdapter(mActivity, null);
        // Every tab passes 0 here; the status filter goes in the request instead.
        orderListAdapter.setOrderType(0);
        recyclerViewMyorder.setAdapter(orderListAdapter);

    }

    @Override
    protected void rxInit() {
        super.rxInit();

    }

    @Override
    protected void initData() {
        // getArguments is expected to hold "orderType", which newInstance always stores; a
        // fragment built another way would have no bundle here.
        mBundle = getArguments();
        type = mBundle.getInt("orderType");
        // Starts the first load; the listeners below are attached afterwards, which is fine
        // because the reply comes back through the view callbacks.
        checkType(type);
        orderListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Bundle bundle = new Bundle();
                // The order serial number is the only key passed to the detail screen.
                bundle.putString("sn", orderListAdapter.getItem(pos).getSn());
                showNextActivity(OrderDetailsActivity.class, bundle);
            }
        });
        recyclerViewMyorder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The listener fires on every scroll state change, but paging runs only when
                // scrolling has stopped with the last adapter row visible.
                if (recyclerView != null) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int totalItemCount = recyclerView.getAdapter().getItemCount();
                    int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                    int visibleItemCount = recyclerView.getChildCount();
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == totalItemCount - 1 && visibleItemCount > 0) {
                        // Refreshes isLoadMore and the footer hint first, so the check below uses
                        // the current loaded count; with a total of 25 and 10 rows loaded it stays
                        // true and page 2 is requested.
                        checkProductNum();
                        if (isLoadMore && !isPageLoading) {
                            isPageLoading = true;
                            // The page number is bumped before the call and never rolled back, so
                            // a failed page is skipped on the next scroll.
                            pageNumber++;
                            getPresenter().orderList(map, pageNumber);
                        }
                    }
                }
            }
        });
        orderListAdapter.setButtonListener(new OrderListAdapter.ButtonListener() {
            @Override
            public void OrderCancel(OrderListData.ContentBean item) {
                // The cancel button opens the contact pop-up with a phone number, not the reason
                // picker.
                showCencelOrderPhonePopWindow();
            }

            @Override
            public void Payment(OrderListData.ContentBean item) {
                Bundle bundle = new Bundle();
                bundle.putString("sn", item.getSn());
                showNextActivity(PayMethodActivity.class, bundle);
            }

            @Override
            public void DeliverGoods(OrderListData.ContentBean item) {

            }

            @Override
            public void LookProgress(OrderListData.ContentBean item) {
                Bundle bundle = new Bundle();
                bundle.putString("sn", item.getSn());
                showNextActivity(OrderTrackingActivity.class, bundle);
            }

            @Override
            public void CollectGoods(OrderListData.ContentBean item) {
                // Receipt is confirmed in a message dialog first; the presenter's success leads to
                // orderReceiveSuccess, which reloads the tab.
                showDialog(DialogUtils.getMsgDialog("是否确认收货", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().orderReceive(item.getSn());
                    }
                }));

            }

            @Override
            public void Buy(OrderListData.ContentBean item) {

            }

            @Override
            public void ReturnGoods(OrderListData.ContentBean item) {

            }
        });
        tvGoshopMyorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextActivity(MainActivity.class);
                RxBusUtils.toClass(MyOrderActivity.class);
            }
        });
        // The refresh header uses the theme colour; pulling down calls checkType, which resets
        // paging and reloads page 1.
        srlMyorder.setRefreshHeader(new MaterialHeader(mActivity).setColorSchemeColors(getResources().getColor(R.color.colorTheme)));
        srlMyorder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                checkType(type);
            }
        });
    }

    /**
     * Does nothing when no rows are loaded, so an empty list keeps whatever isLoadMore was set to
     * last. Example: total 25 with 25 rows gives the end-of-list hint and stops paging, while 20
     * rows shows the loading hint and allows another page.
     */
    private void checkProductNum() {
        if (orderList != null && orderList.size() > 0) {
            if (orderList.size() >= productTotal) {
                isLoadMore = false;
                if (orderListAdapter != null) {
                    orderListAdapter.setLoadingHint("没有更多了", false);
                }
            } else {
                isLoadMore = true;
                if (orderListAdapter != null) {
                    orderListAdapter.setLoadingHint("正在加载更多...", true);
                }
            }
        }
    }

    /**
     * Resets paging before each reload so that orderListSuccess replaces the list instead of
     * appending to it. Each known type sets a status and hasExpired "false"; the default sends
     * both keys as empty strings.
     */
    public void checkType(int type) {
        isLoadMore = false;
        pageNumber = 1;
        switch (type) {
            case 1:
                map = new HashMap<>();
                map.put("status", "pendingPayment");
                map.put("hasExpired", "false");
                break;
            case 2:
                map = new HashMap<>();
                map.put("status", "pendingShipment");
                map.put("hasExpired", "false");
                break;
            case 3:
                map = new HashMap<>();
                map.put("status", "pendingReceive");
                map.put("hasExpired", "false");
                break;
            case 4:
                map = new HashMap<>();
                map.put("status", "received");
                map.put("hasExpired", "false");
                break;
            default:
                map = new HashMap<>();
                map.put("status", "");
                map.put("hasExpired", "");
                break;
        }
        // Page 1 is requested through the overload without a page number; later pages pass
        // pageNumber explicitly.
        getPresenter().orderList(map);
    }


    /**
     * 联系客服弹窗
     */
    private void showCencelOrderPhonePopWindow() {
        // The pop-up fills the screen; the dimmed backdrop and the content panel get their own
        // fade animations below.
        BasePopupWindow window = new BasePopupWindow(mActivity, R.layout.layout_cancelorder_popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity activity, View view) {

                setDoId(R.id.tv_phone_cancelorderpop, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Runnable dialRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // The number dialled is whatever text the tapped view shows,
                                // trimmed, so changing that text in the layout changes the number.
                                String phone = getTextViewStr(R.id.tv_phone_cancelorderpop).trim();
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // no call permission is needed.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                OpenActivityUtils.openActivity(MyOrderFragment.this.mActivity, intent);
                            }
                        };
                        // The dial is wrapped in a Runnable and handed to dismiss instead of being
                        // started at once.
                        dismiss(dialRunnable);
                    }
                });
                // Both the backdrop and the dismiss text close the pop-up.
                setCancelId(R.id.lin_dismiss_cancelorderpop, R.id.tv_dismiss_cancelorderpop);
            }
        };
        List<BasePopupWindow.AnimationHelper> list = new ArrayList<>();
        BasePopupWindow.AnimationHelper helper = new BasePopupWindow.AnimationHelper();
        helper.setRes(R.id.lin_dismiss_cancelorderpop);
        helper.setIn(R.anim.activity_alpha_in);
        helper.setOut(R.anim.activity_alpha_out);
        list.add(helper);
        BasePopupWindow.AnimationHelper helper1 = new BasePopupWindow.AnimationHelper();
        helper1.setRes(R.id.lin_cancelorderpop);
        helper1.setIn(R.anim.activity_alpha_in);
        helper1.setOut(R.anim.activity_alpha_out);
        list.add(helper1);
        window.show(list);
    }

    /**
     * Lets the user pick a reason before cancelling order sn; submit stays off until a reason is
     * tapped.
     */
    private void showCencelOrderPopWindow(String sn) {
        BasePopupWindow window = new BasePopupWindow(mActivity, R.layout.layout_selcancelreason_popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity activity, View view) {
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_reason_cancelreason);
                TextView tvSubmit = (TextView) view.findViewById(R.id.tv_submit_cancelreason);
                // A one-element array, so the anonymous click listener can overwrite the chosen
                // reason.
                final String[] reason = {""};

                CancelReasonListAdapter cancelReasonListAdapter = new CancelReasonListAdapter(MyOrderFragment.this.mActivity, reasonList);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(MyOrderFragment.this.mActivity));
                recyclerView.setAdapter(cancelReasonListAdapter);
                cancelReasonListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        // Marks the tapped row as selected, stores its trimmed text and enables
                        // submit with the theme background.
                        cancelReasonListAdapter.setSelPos(pos);
                        reason[0] = (cancelReasonListAdapter.getItem(pos)).trim();
                        tvSubmit.setEnabled(true);
                        tvSubmit.setBackgroundResource(R.color.colorTheme);
                        MvpLog.d("选择的原因：" + reason[0]);
                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends only the serial number to the presenter, then closes the pop-up.
                        getPresenter().orderCancel(sn);
                        dismiss();
                    }
                });
                setCancelId(R.id.lin_dismiss_cancelreason, R.id.iv_close_cancelreason);
            }
        };
        List<BasePopupWindow.AnimationHelper> list = new ArrayList<>();
        BasePopupWindow.AnimationHelper helper = new BasePopupWindow.AnimationHelper();
        helper.setRes(R.id.lin_dismiss_cancelreason);
        helper.setIn(R.anim.activity_alpha_in);
        helper.setOut(R.anim.activity_alpha_out);
        list.add(helper);
        BasePopupWindow.AnimationHelper helper1 = new BasePopupWindow.AnimationHelper();
        // The content panel slides in from above and out downwards while the backdrop fades.
        helper1.setRes(R.id.lin_count_cancelreason);
        helper1.setIn(R.anim.activity_translate_down_in);
        helper1.setOut(R.anim.activity_translate_down_out);
        list.add(helper1);
        window.show(list);
    }

    /**
     * Called when a request ends, whether it worked or not; clearing isPageLoading here is what
     * lets the next scroll ask for another page, and finishRefresh stops any pull-to-refresh
     * spinner.
     */
    @Override
    public void showProgressUI(boolean isShow) {
        super.showProgressUI(isShow);
        if (!isShow) {
            isPageLoading = false;
            srlMyorder.finishRefresh();
        }
    }

    /**
     * Runs while the field is being initialised, so the list it builds is what reasonList holds
     * from then on.
     */
    private List<String> getReasonList() {
        reasonList = new ArrayList<>();
        reasonList.add("买错了/多买了/不想要");
        reasonList.add("商品质量问题");
        reasonList.add("信息填写错误，重新下单");
        reasonList.add("商品降价了");
        reasonList.add("其他");
        return reasonList;
    }

    @Override
    public void orderCancelSuccess() {
        // Posts an update keyed by this fragment's class instead of reloading directly.
        RxBusUtils.updataOrderFragment(getClass());
    }

    @Override
    public void orderCheckLockSuccess() {

    }

    @Override
    public void orderListSuccess(OrderListData data) {
        productTotal = data.getTotal();
        // The empty view is hidden first and shown again only when the total is zero. A zero total
        // also clears the adapter's previous rows.
        linOrdernullMyorder.setVisibility(View.GONE);
        srlMyorder.finishRefresh();
        if (productTotal == 0) {
            linOrdernullMyorder.setVisibility(View.VISIBLE);
            orderListAdapter.setData(null);
        } else {
            // Appends when a later page was asked for; otherwise the returned list replaces
            // orderList and the footer says there are no more rows until the next scroll rechecks
            // the count.
            if (isLoadMore) {
                orderList.addAll(data.getContent());
                orderListAdapter.setData(orderList);

            } else {
                // orderList now refers to the returned list itself, so later pages are appended
                // straight to it.
                orderList = data.getContent();
                orderListAdapter.setData(orderList);
                orderListAdapter.setLoadingHint("没有更多了", false);
            }

        }


    }

    @Override
    public void orderLogsSuccess(ArrayList<LogsData> data) {

    }

    @Override
    public void orderReceiveSuccess() {
        showToast("提交成功");
        // Reloads the current tab from page 1 so the received order moves out of its old status.
        checkType(type);
    }

    @Override
    public void orderViewSuccess(OrderViewData data) {

    }


}

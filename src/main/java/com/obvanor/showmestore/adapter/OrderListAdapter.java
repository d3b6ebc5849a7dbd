/*
 * Binds order rows in three modes chosen by orderType: 0 is the regular order list with
 * status-driven action buttons, 1 offers a return request per order, and 2 lists after-sale
 * applications with refund amount and status text. bindData first handles the load-more footer on
 * the last row, then fills up to three product thumbnails, then switches on orderType to set
 * texts, visibility and click handlers. Button clicks go to the ButtonListener given through
 * setButtonListener, each call carrying the row's item. setOrderType and setLoadingHint change
 * shared fields and rebind every row, so one call affects all visible rows. The footer animation
 * loop runs through one shared Handler field.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.OrderListData;
import com.obvanor.showmestore.utils.GlideUtils;
import com.obvanor.showmestore.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表适配器
 */
public class OrderListAdapter extends BaseRecyclerAdapter<OrderListData.ContentBean> {
    /**
     * Receives row button clicks; while it is null every click handler built in bindData does
     * nothing.
     */
    private ButtonListener buttonListener;
    /**
     * Text shown in the footer of the last row; replaced through setLoadingHint.
     */
    private String loadingHint = "正在加载更多...";
    /**
     * When true, binding the last row shows the logo and starts the rotation loop; when false the
     * logo is hidden and no new loop starts.
     */
    private boolean loadingType = false;//是否显示加载动画
    /**
     * Selects the switch branch in bindData: 0 order list, 1 return request list, 2 after-sale
     * list; it also decides whether gift thumbnails are shown. Other values leave the
     * mode-specific texts and buttons as they were on the recycled row.
     */
    private int orderType = 0;//列表类型

    /**
     * All three modes share the item_orderlist layout and differ only in which of its views
     * bindData shows or hides.
     */
    public OrderListAdapter(Context mContext, List<OrderListData.ContentBean> datas) {
        super(mContext, R.layout.item_orderlist, datas);
    }

    /**
     * Every row is rebound because each branch in bindData reads this field rather than anything
     * on the item.
     */
    public void setOrderType(int type) {
        this.orderType = type;
        notifyDataSetChanged();
    }

    /**
     * Both values change together before the rebind, so the last row picks up the new text and
     * animation state in the same pass.
     */
    public void setLoadingHint(String loadingHint, boolean loadingType) {
        this.loadingHint = loadingHint;
        this.loadingType = loadingType;
        notifyDataSetChanged();
    }

    /**
     * 创建加载动画Handler
     */
    private void initHandler(final RecyclerViewHolder holder) {
        // The Handler is created on the thread running bindData, and its callback captures this
        // holder, so the loop animates the logo of the row that was last bound as the final
        // position.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // Message 1 is the only one handled; each arrival restarts the rotate
                    // animation on the captured holder's logo.
                    case 1:
                        holder.getImageView(R.id.iv_loddinglogo).startAnimation(
                                AnimationUtils.loadAnimation(mContext, R.anim.activity_rotate));
                        // Self-reposting keeps the loop alive until removeMessages(1) in bindData
                        // or the screen closing ends it.
                        if (!mActivity.isFinishing()) handler.sendEmptyMessageDelayed(1, 1200);
                        break;
                }
                // Returning false passes the message on to Handler.handleMessage, which does
                // nothing here since Handler is not subclassed.
                return false;
            }
        });
    }

    /**
     * Shared by all rows and replaced each time the last row is bound with loadingType true.
     */
    private Handler handler;

    /**
     * Called for each visible row; because rows are recycled, every view state that differs
     * between orders is set again on each bind.
     */
    @Override
    public void bindData(final RecyclerViewHolder holder, final OrderListData.ContentBean item, int position) {
        // The footer is hidden on every bind and shown only for the last position, so a recycled
        // row that used to be last does not keep it.
        holder.getView(R.id.lin_loddingmore).setVisibility(View.GONE);
        holder.setTextViewText(R.id.tv_loadingHint, loadingHint);
        // E.g. with 10 orders only position 9 shows the footer and may start the animation.
        if (position == mData.size() - 1) {
            holder.getView(R.id.lin_loddingmore).setVisibility(View.VISIBLE);
            // Clears pending messages of the current loop before a new Handler replaces it, so the
            // earlier loop stops posting.
            if (handler != null)
                handler.removeMessages(1);
            if (loadingType) {
                holder.getImageView(R.id.iv_loddinglogo).setVisibility(View.VISIBLE);
                initHandler(holder);
                // The first message is handled right away; later ones follow every 1200 ms from
                // the callback.
                handler.sendEmptyMessage(1);
            } else {
                holder.getImageView(R.id.iv_loddinglogo).setVisibility(View.GONE);
            }
        }

        // The three thumbnail slots in layout order; item index i always fills slot i.
        List<ImageView> imgs = new ArrayList<>();
        imgs.add((ImageView) holder.getView(R.id.iv_img1_io));
        imgs.add((ImageView) holder.getView(R.id.iv_img2_io));
        imgs.add((ImageView) holder.getView(R.id.iv_img3_io));
        if (item != null) {
            if (item.getItems() != null) {
                // At most three thumbnails; e.g. 5 items fill 3 slots, 1 item fills slot 1 and
                // leaves slots 2 and 3 hidden.
                int filledSlots = Math.min(3, item.getItems().size());
                // All slots are hidden first so a recycled row does not keep images from another
                // order.
                for (ImageView img : imgs) {
                    img.setVisibility(View.GONE);
                }
                for (int i = 0; i < filledSlots; i++) {
                    // After-sale mode shows every item, while other modes skip items typed gift
                    // yet still use up their slot; e.g. items gift, A, B, C show only A in slot 2
                    // and B in slot 3. Items outside mode 2 need a non-null type, as equals is
                    // called on it.
                    if (orderType == 2) {
                        imgs.get(i).setVisibility(View.VISIBLE);
                        GlideUtils.load(mActivity, item.getItems().get(i).getThumbnail(), imgs.get(i));
                    } else if (!item.getItems().get(i).getType().equals("gift")) {
                        imgs.get(i).setVisibility(View.VISIBLE);
                        GlideUtils.load(mActivity, item.getItems().get(i).getThumbnail(), imgs.get(i));
                    }
                }
            }
            holder.setTextViewText(R.id.tv_number_io, "共" + item.getQuantity() + "件商品");
            holder.setTextViewText(R.id.tv_price_io, StringUtils.DoubleFormat(item.getAmount()));
        }
        // Defaults kept when the status matches no branch: empty hint and button texts and null
        // listeners, which also clear click handlers left on a recycled row.
        String hint = "";
        String btn1 = "";
        String btn2 = "";
        View.OnClickListener listener1 = null;
        View.OnClickListener listener2 = null;

        switch (orderType) {
            case 0:
                // Mode 0 makes the hint and both buttons visible first, undoing hides from other
                // statuses or modes on this recycled row; statuses offering one action hide the
                // second button again below.
                holder.getTextView(R.id.tv_hint_io).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv1_io).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv2_io).setVisibility(View.VISIBLE);
                String time = "下单时间 ";
                time += StringUtils.DateFormat(item.getCreatedDate());
                holder.setTextViewText(R.id.tv_time_io, time);

                // Each comparison calls equals on the literal, so a null status falls through
                // every branch and keeps the defaults.
                String status = item.getStatus();
                // Statuses still waiting on a step (unpaid, awaiting shipment, awaiting review)
                // use the theme colour for the hint and get two buttons.
                if ("pendingPayment".equals(status)) {//待付款
                    holder.getTextView(R.id.tv_hint_io).setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                    btn1 = "取消订单";
                    btn2 = "去付款";
                    hint = "等待付款";
                    listener1 = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (buttonListener != null) buttonListener.OrderCancel(item);
                        }
                    };
                    listener2 = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (buttonListener != null) buttonListener.Payment(item);
                        }
                    };
                } else if ("pendingShipment".equals(status)) {//待发货
                    holder.getTextView(R.id.tv_hint_io).setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                    btn1 = "查看进度";
                    btn2 = "取消订单";
                    hint = "等待发货";
                    listener1 = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (buttonListener != null) buttonListener.LookProgress(item);
                        }
                    };
                    listener2 = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (buttonListener != null) buttonListener.OrderCancel(item);
                        }
                    };
                } else if ("received".equals(status)) {//已收货
                    // Received, completed, failed, canceled and denied each hide the second button
                    // and offer only the progress action with a black hint.
                    holder.getTextView(R.id.tv_hint_io).setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                    holder.getView(R.id.tv2_io).setVisibility(View.GONE);
                    btn1 = "查看进度";
                    hint = "已收货";
                    listener1 = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (buttonListener != null) buttonListener.LookProgress(item);
                        }
                    };
                } else if ("pendingReview".equals(status)) {//待审核
                    holder.getTextView(R.id.tv_hint_io).setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                    btn1 = "查看进度";
                    btn2 = "取消订单";
                    hint = "等待审核";
                    listener1 = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (buttonListener != null) buttonListener.LookProgress(item);
                        }
                    };
                    listener2 = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (buttonListener != null) buttonListener.OrderCancel(item);
                        }
                    };
                } else if ("shipped".equals(status)) {//已发货
                    // Shipped keeps two buttons: progress, and confirm receipt, which calls
                    // CollectGoods.
                    holder.getTextView(R.id.tv_hint_io).setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                    btn1 = "查看进度";
                    btn2 = "确认收货";
                    hint = "已发货";
                    listener1 = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (buttonListener != null) buttonListener.LookProgress(item);
                        }
                    };
                    listener2 = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (buttonListener != null) buttonListener.CollectGoods(item);
                        }
                    };
                } else if ("completed".equals(status)) {//已完成
                    holder.getView(R.id.tv2_io).setVisibility(View.GONE);
                    holder.getTextView(R.id.tv_hint_io).setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                    hint = "已完成";
                    btn1 = "查看进度";
                    listener1 = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (buttonListener != null) buttonListener.LookProgress(item);
                        }
                    };

                } else if ("failed".equals(status)) {//已失败
                    holder.getView(R.id.tv2_io).setVisibility(View.GONE);
                    holder.getTextView(R.id.tv_hint_io).setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                    hint = "已失败";
                    btn1 = "查看进度";
                    listener1 = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (buttonListener != null) buttonListener.LookProgress(item);
                        }
                    };
                } else if ("canceled".equals(status)) {//已取消
                    holder.getView(R.id.tv2_io).setVisibility(View.GONE);
                    holder.getTextView(R.id.tv_hint_io).setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                    hint = "已取消";
                    btn1 = "查看进度";
                    listener1 = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (buttonListener != null) buttonListener.LookProgress(item);
                        }
                    };
                } else if ("denied".equals(status)) {//已拒绝
                    holder.getView(R.id.tv2_io).setVisibility(View.GONE);
                    holder.getTextView(R.id.tv_hint_io).setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                    hint = "已拒绝";
                    btn1 = "查看进度";
                    listener1 = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (buttonListener != null) buttonListener.LookProgress(item);
                        }
                    };
                }
                // Checked after the status chain, so expiry overrides its hint, colour and first
                // button; e.g. an expired pendingPayment order shows the expired hint with only
                // the progress button, while its cancel listener stays on the now hidden second
                // button.
                if (item.isHasExpired()) {
                    holder.getView(R.id.tv2_io).setVisibility(View.GONE);
                    holder.getTextView(R.id.tv_hint_io).setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                    hint = "已过期";
                    btn1 = "查看进度";
                    listener1 = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (buttonListener != null) buttonListener.LookProgress(item);
                        }
                    };
                }
                // Listeners are set on every bind, null included, so a recycled row never keeps a
                // handler bound to another order's item.
                holder.getView(R.id.tv1_io).setOnClickListener(listener1);
                holder.getView(R.id.tv2_io).setOnClickListener(listener2);

                holder.setTextViewText(R.id.tv_hint_io, hint);
                holder.setTextViewText(R.id.tv1_io, btn1);
                holder.setTextViewText(R.id.tv2_io, btn2);
                break;
            // Mode 1 hides the hint and second button, shows one return request button, and puts
            // the order number in the time field.
            case 1:
                holder.getTextView(R.id.tv_hint_io).setVisibility(View.GONE);
                holder.getView(R.id.tv2_io).setVisibility(View.GONE);
                holder.getView(R.id.tv1_io).setVisibility(View.VISIBLE);
                holder.setTextViewText(R.id.tv1_io, "申请退货");
                holder.setTextViewText(R.id.tv_time_io, "订单编号：" + item.getSn());
                // Both branches set visibility, enabled state and colour so recycled rows are
                // reset; a disabled view delivers no clicks, so ReturnGoods is only reached for
                // orders whose service period has not expired.
                if (item.isHasServiceExpired()) {
                    holder.getView(R.id.lin_latesale_io).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv1_io).setEnabled(false);
                    holder.getTextView(R.id.tv1_io).setTextColor(mContext.getResources().getColor(R.color.colorGray));
                } else {
                    holder.getView(R.id.lin_latesale_io).setVisibility(View.GONE);
                    holder.getTextView(R.id.tv1_io).setEnabled(true);
                    holder.getTextView(R.id.tv1_io).setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                }
                holder.getTextView(R.id.tv1_io).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (buttonListener != null) buttonListener.ReturnGoods(item);
                    }
                });
                break;
            // Mode 2 reuses the time and hint fields for the application number and creation date,
            // and hides both buttons, the late-sale notice and the quantity and price frame.
            case 2:
                holder.setTextViewText(R.id.tv_time_io, "申请单号：" + item.getSn());
                holder.setTextViewText(R.id.tv_hint_io, StringUtils.DateFormat(item.getCreatedDate()));
                // A refund of exactly 0 shows the pending-approval text instead of a price; e.g.
                // 0.0 gives that text, 12.5 gives the ¥ prefix followed by DoubleFormat of 12.5.
                if (item.getRefundAmount() == 0) {
                    holder.setTextViewText(R.id.tv_refund_io, "应退：" + "待审批");
                } else {
                    holder.setTextViewText(R.id.tv_refund_io, "应退：¥" + StringUtils.DoubleFormat(item.getRefundAmount()));
                }
                holder.setTextViewText(R.id.tv_afterstate_io, item.getStatusText());

                holder.getTextView(R.id.tv_hint_io).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_hint_io).setTextColor(mContext.getResources().getColor(R.color.color_999999));
                holder.getView(R.id.tv2_io).setVisibility(View.GONE);
                holder.getView(R.id.tv1_io).setVisibility(View.GONE);
                holder.getView(R.id.lin_latesale_io).setVisibility(View.GONE);
                holder.getView(R.id.frame_numandprice_io).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_afterstate_io).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_refund_io).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Click handlers read this field at click time, so a listener set after rows are bound still
     * receives their clicks.
     */
    public void setButtonListener(ButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    /**
     * Callbacks for the row buttons, each passed the order bound to the tapped row; which one a
     * button calls depends on orderType and the order status as wired in bindData.
     */
    public interface ButtonListener {
        void OrderCancel(OrderListData.ContentBean item);//取消订单

        void Payment(OrderListData.ContentBean item);//去付款

        void LookProgress(OrderListData.ContentBean item);//查看进度

        void CollectGoods(OrderListData.ContentBean item);//确认收货

        void DeliverGoods(OrderListData.ContentBean item);

        void Buy(OrderListData.ContentBean item);

        void ReturnGoods(OrderListData.ContentBean item);//申请退货
    }
}

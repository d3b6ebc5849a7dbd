/*
 * Lists the items in a return or exchange request. Each row shows name, quantity, refund amount,
 * reason, an optional memo and a five-column grid of attached images. Tapping an image opens a
 * full-screen pager popup over that row's images, and tapping the header row expands or collapses
 * the reason section. Expanded rows are recorded in openPositions by position, so the state
 * survives view recycling. setData replaces that record, so new data starts with every row
 * collapsed.
 */
package com.obvanor.showmestore.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welvetix.bannerlibrary.LoopViewPager;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.OrderReturnsViewData;
import com.obvanor.showmestore.utils.GlideUtils;
import com.obvanor.showmestore.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退换货单品
 */

public class ApplyListAdapter extends BaseRecyclerAdapter<OrderReturnsViewData.OrderReturnsItemsBean> {
    public ApplyListAdapter(Context ctx, List<OrderReturnsViewData.OrderReturnsItemsBean> data) {
        super(ctx, R.layout.item_apply_list, data);
    }

    /**
     * Holds expanded positions as strings such as "2". With strings, remove(Object) removes by
     * value; on a List<Integer>, remove with an int would remove by index instead. The list is
     * created only in setData, and bindData relies on it existing.
     */
    private List<String> openPositions;

    @Override
    public void setData(List<OrderReturnsViewData.OrderReturnsItemsBean> data) {
        super.setData(data);
        openPositions = new ArrayList<>();
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, OrderReturnsViewData.OrderReturnsItemsBean item, final int position) {
        // State comes from openPositions rather than from the view, because a recycled view would
        // otherwise carry another row's expanded state.
        if (openPositions.contains(String.valueOf(position))) {
            holder.getImageView(R.id.iv_rgReason_applylist).setImageResource(R.mipmap.fenlei_arrow_up);
            holder.getView(R.id.lin_reasonCount_applylist).setVisibility(View.VISIBLE);
        } else {
            holder.getImageView(R.id.iv_rgReason_applylist).setImageResource(R.mipmap.fenlei_arrow_down);
            holder.getView(R.id.lin_reasonCount_applylist).setVisibility(View.GONE);
        }
        holder.setTextViewText(R.id.tv_name_ial, item.getName());
        // A quantity of 2 shows "x 2".
        holder.setTextViewText(R.id.tv_num_ial, "x " + item.getQuantity());
        holder.setTextViewText(R.id.tv_price_ial, StringUtils.DoubleFormat(item.getRefundAmount()));
        GlideUtils.load(mActivity, item.getThumbnail(), holder.getImageView(R.id.iv_icon_ial));
        holder.setTextViewText(R.id.tv_reason_ial, item.getReason());
        // TextUtils.isEmpty covers both null and "". In either case the memo and its title are
        // hidden together.
        if (TextUtils.isEmpty(item.getMemo())) {
            holder.getTextView(R.id.tv_memo_ial).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_memotitle_ial).setVisibility(View.GONE);
        } else {
            holder.getTextView(R.id.tv_memo_ial).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_memotitle_ial).setVisibility(View.VISIBLE);
            holder.setTextViewText(R.id.tv_memo_ial, item.getMemo());
        }
        RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_img_ial);
        // Each bind creates a new layout manager and image adapter. The click listener captures
        // this adapter, so a tap opens this row's own image list.
        rv.setLayoutManager(new GridLayoutManager(mActivity, 5));
        final ApplyListImgAdapter adapter = new ApplyListImgAdapter(mActivity);
        rv.setAdapter(adapter);
        // A null image list hides the grid and its label. An empty, non-null list still shows
        // both.
        if (item.getImages() != null) {
            adapter.setData(item.getImages());
            rv.setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_picture_ial).setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.GONE);
            holder.getTextView(R.id.tv_picture_ial).setVisibility(View.GONE);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                showImg(adapter.getData(), pos);
            }
        });
        holder.getView(R.id.lin_rgReason_applylist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the current visibility, flips it, and records the change in
                // openPositions under the position captured at bind time.
                if (holder.getView(R.id.lin_reasonCount_applylist).getVisibility() == View.GONE) {
                    holder.getImageView(R.id.iv_rgReason_applylist).setImageResource(R.mipmap.fenlei_arrow_up);
                    holder.getView(R.id.lin_reasonCount_applylist).setVisibility(View.VISIBLE);
                    openPositions.add(String.valueOf(position));
                } else {
                    holder.getImageView(R.id.iv_rgReason_applylist).setImageResource(R.mipmap.fenlei_arrow_down);
                    holder.getView(R.id.lin_reasonCount_applylist).setVisibility(View.GONE);
                    openPositions.remove(String.valueOf(position));
                }
            }
        });
    }

    /**
     * Builds a full-screen, non-looping pager popup over the image URLs. Tapping any page
     * dismisses it, and the content view cl_lsi fades in and out through the animation helper
     * passed to show.
     */
    private void showImg(final List<String> item, final int pos) {
        BasePopupWindow basePopupWindow = new BasePopupWindow(mActivity, R.layout.layout_show_img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity activity, View view) {
                ViewPager vp = (ViewPager) findView(R.id.vp_lsi);
                LoopViewPager viewpager = new LoopViewPager(activity, vp, item) {
                    @Override
                    public void ImageLoader(Context context, Object image, ImageView imageView) {
                        GlideUtils.load(context, image, imageView);
                    }
                };
                viewpager.setOnClickListener(new LoopViewPager.onClickListener() {
                    @Override
                    public void onClick(View v, int pos, Object obj) {
                        dismiss();
                    }
                });
                viewpager.setLoop(false).setScaleType(ImageView.ScaleType.CENTER).updataView();
                // A non-empty list selects pos + 1, so tapping the third image (pos 2) selects
                // page 3. An empty list selects pos unchanged.
                if (item.size() > 0) viewpager.selectPosition(pos + 1);
                else viewpager.selectPosition(pos);
            }
        };
        final List<BasePopupWindow.AnimationHelper> list = new ArrayList<>();
        BasePopupWindow.AnimationHelper h = new BasePopupWindow.AnimationHelper();
        h.setRes(R.id.cl_lsi);
        h.setIn(R.anim.activity_alpha_in);
        h.setOut(R.anim.activity_alpha_out);
        list.add(h);
        basePopupWindow.show(list);
    }
}

/*
 * Lists a member's stores with one selected row, shown by the check icon and, when enabled, by the
 * current-login label and the store-info link. The selected index sel is shared by getSelectId and
 * getSelStoreStatus, which read the item at that index. Each setter changes one display flag and
 * refreshes the whole list. isNoChoice forces every icon to the unselected image while leaving the
 * labels on the selected row as they are.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.welvetix.flowlayoutlibrary.TagAdapter;
import com.welvetix.flowlayoutlibrary.TagLayout;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.MemberListData;
import com.obvanor.showmestore.ui.MyStoreActivity;
import com.obvanor.showmestore.utils.OpenActivityUtils;

import java.util.List;

public class StoreListAdapter extends BaseRecyclerAdapter<MemberListData> {
    private int sel = 0;
    private boolean storeInfoIsVisible = true;
    private boolean storeTypeIsVisible = true;

    private boolean isNoChoice = false;

    //是否显示当前登录和店铺信息
    public void setStoreInfoIsVisible(boolean storeInfoIsVisible) {
        this.storeInfoIsVisible = storeInfoIsVisible;
        notifyDataSetChanged();
    }

    //是否显示店铺类型
    public void setStoreTypeIsVisible(boolean storeTypeIsVisible) {
        this.storeTypeIsVisible = storeTypeIsVisible;
        notifyDataSetChanged();
    }

    public int getSelect() {
        return sel;
    }

    /**
     * pos should be a valid row index, since getSelectId and getSelStoreStatus read the item at
     * it.
     */
    public void setSelect(int pos) {
        sel = pos;
        notifyDataSetChanged();
    }

    public void setNoChoice(boolean isNoChoice) {
        this.isNoChoice = isNoChoice;
        notifyDataSetChanged();
    }

    public String getSelectId() {
        return getItem(sel).getId();
    }

    public String getSelStoreStatus() {
        return getItem(sel).getStatus();
    }

    public StoreListAdapter(Context ctx, List<MemberListData> list) {
        super(ctx, R.layout.item_storelist, list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, MemberListData item, final int position) {
        //pendingReview 待审核
        if (item.getStatus() != null && item.getStatus().equals("pendingReview")) {
            // The appended suffix is five characters long, so the two spans over the last five
            // characters color it orange and shrink it to 0.8 size while the name keeps its normal
            // style.
            SpannableString style = new SpannableString(item.getName() + "(审核中)");
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f48a01));
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
            style.setSpan(span, style.length() - 5, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(sizeSpan, style.length() - 5, style.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.getTextView(R.id.tv_storename_storeitem).setText(style);

        } else {
            holder.setTextViewText(R.id.tv_storename_storeitem, item.getName());

        }

        holder.setTextViewText(R.id.tv_storeid_storeitem, "ID:" + item.getId());
        final TagLayout tagLayout = (TagLayout) holder.getView(R.id.tag_type_storeitem);
        // A new tag adapter is built on each bind from the item's business scopes; the layout is
        // hidden further down when that list is null or empty.
        TagAdapter<String> mTagAdapter = new TagAdapter<String>(mContext, R.layout.item_storetype_taglist, item.getBusinessScopes()) {
            @Override
            public TextView onBindTextView(View v, int pos, String data) {
                TextView tv = (TextView) v.findViewById(R.id.tv_typename_store);
                tv.setText(data);
                return tv;
            }
        };
        tagLayout.setAdapter(mTagAdapter);

        // Opens the store page, passing the id of the row at the bound position under the extra
        // key id.
        holder.getView(R.id.tv_storeInfo_storeitem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyStoreActivity.class);
                intent.putExtra("id", getItem(position).getId());
                OpenActivityUtils.openActivity(mActivity, intent);
            }
        });


        // Tags show only when type display is on and the item has at least one business scope.
        if (storeTypeIsVisible) {
            if (item.getBusinessScopes() != null && item.getBusinessScopes().size() > 0) {
                tagLayout.setVisibility(View.VISIBLE);
            } else {
                tagLayout.setVisibility(View.GONE);
            }
        } else {
            tagLayout.setVisibility(View.GONE);
        }


        // Only the selected row shows the login label and info link, and only when store info
        // display is on; every other row hides both.
        if (position == sel) {
            holder.getImageView(R.id.iv_selstore_storeitem).setImageResource(R.mipmap.store_xz);
            if (storeInfoIsVisible) {
                holder.getView(R.id.tv_nowlogin_storeitem).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_storeInfo_storeitem).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_nowlogin_storeitem).setVisibility(View.GONE);
                holder.getView(R.id.tv_storeInfo_storeitem).setVisibility(View.GONE);
            }
        } else {
            holder.getImageView(R.id.iv_selstore_storeitem).setImageResource(R.mipmap.store_wxz);
            holder.getView(R.id.tv_nowlogin_storeitem).setVisibility(View.GONE);
            holder.getView(R.id.tv_storeInfo_storeitem).setVisibility(View.GONE);
        }
        // Runs after the selection branch, so it overrides the selected icon while leaving the
        // labels as that branch set them.
        if (isNoChoice) {
            holder.getImageView(R.id.iv_selstore_storeitem).setImageResource(R.mipmap.store_wxz);
        }

    }
}

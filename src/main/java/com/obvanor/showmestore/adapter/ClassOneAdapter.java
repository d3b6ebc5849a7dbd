/*
 * Binds category entries in one of three styles picked by type and marks the selected position
 * with a visible underline, bold text and a style-dependent colour. In style 0 the icon above each
 * name animates open or shut to follow upOrdown, so one setUpOrdown call expands or collapses
 * every visible row at once. Styles 1 and 2 hide the icon outright. setSeletepos clamps against
 * the item count at the moment of the call, so the data should be loaded before the selection is
 * set.
 */
package com.obvanor.showmestore.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.CategoryChildrenItemData;
import com.obvanor.showmestore.utils.GlideUtils;

import java.util.List;

public class ClassOneAdapter extends BaseRecyclerAdapter<CategoryChildrenItemData> {
    private int seletepos = 0;
    /**
     * 0 shows animated icons with 14sp names, 1 hides icons with 14sp names, and 2 hides icons
     * with 18sp names in black and grey; any other value skips the switch and keeps the theme and
     * 666666 colours.
     */
    private int type = 0;
    /**
     * True asks for icons to be expanded and false asks for them to be collapsed; it only takes
     * effect in style 0.
     */
    private boolean upOrdown = true;
    public ClassOneAdapter(Context ctx, List<CategoryChildrenItemData> list) {
        super(ctx, R.layout.item_classone_list, list);
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setUpOrdown(boolean upOrdown) {
        this.upOrdown = upOrdown;
        notifyDataSetChanged();
    }

    public boolean isUpOrdown() {
        return upOrdown;
    }

    /**
     * Clamps to the last index, so with 5 items a request of 9 becomes 4; with no items it stores
     * 0.
     */
    public void setSeletepos(int seletepos) {
        seletepos = seletepos > getItemCount()-1?getItemCount()-1:seletepos;
        this.seletepos = getItemCount() == 0? 0:seletepos;
        notifyDataSetChanged();
    }

    public int getSeletepos() {
        return seletepos;
    }

    /**
     * Both selection getters index the list at seletepos, so they need at least one item loaded.
     */
    public int getSelectId(){
        return getItem(seletepos).getId();
    }

    public CategoryChildrenItemData getSelectItem(){
        return getItem(seletepos);
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, CategoryChildrenItemData item, int position) {
        if(item != null){
            holder.setTextViewText(R.id.tv_name_classoneitem,item.getName());
        }

        // These defaults are the colours used when type matches no case.
        int selColor = R.color.colorTheme;
        int unSelColor = R.color.color_666666;
        switch (type){
            case 0:
                final ImageView ivIcon = holder.getImageView(R.id.iv_icon_classoneitem);
                if(TextUtils.isEmpty(item.getIcon())){
                    ivIcon.setImageResource(R.mipmap.class_icon);
                }else{
                    GlideUtils.load(mActivity,item.getIcon(),ivIcon);
                }

                ValueAnimator animScaleX = null;
                // The icon's current width becomes the target height, so a fully shown icon is
                // square. Before its first layout, getWidth returns 0, so the layout's width is used.
                final int maxWidth = ivIcon.getWidth() > 0 ? ivIcon.getWidth() : ivIcon.getLayoutParams().width;
                // Expanding happens only when the icon is GONE and collapsing only when it is
                // VISIBLE, so a rebind with an unchanged upOrdown starts no animation. The expand
                // begins at height 0 and alpha 0, so its first frame does not flash the full icon.
                if(upOrdown && ivIcon.getVisibility() == View.GONE){
                    ivIcon.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(maxWidth, 0, 17);
                    layoutParams.setMargins(0,20,0,0);
                    ivIcon.setAlpha(0f);
                    ivIcon.setLayoutParams(layoutParams);
                    animScaleX = ValueAnimator.ofInt(0,maxWidth);
                }else if(!upOrdown && ivIcon.getVisibility() == View.VISIBLE){
                    // GONE is set only once the animation ends, so the row keeps its space until
                    // the height has shrunk to 0.
                    animScaleX = ValueAnimator.ofInt(maxWidth,0);
                    animScaleX.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            ivIcon.setVisibility(View.GONE);
                        }
                    });
                }

                if(animScaleX != null){
                    animScaleX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // The animated value is the current height in pixels, and alpha
                            // follows it as a fraction of maxWidth: with maxWidth 60, a height of
                            // 30 gives an alpha of 0.5. The params are rebuilt on each frame with
                            // the same width, weight and top margin that were set at the start of
                            // the expand.
                            int width = Integer.valueOf(animation.getAnimatedValue()+"");
                            float alpha = (float)width/maxWidth;
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(maxWidth, width, 17);
                            layoutParams.setMargins(0,20,0,0);
                            ivIcon.setLayoutParams(layoutParams);
                            ivIcon.setAlpha(alpha);
                        }
                    });
                    animScaleX.setTarget(ivIcon);
                    animScaleX.setDuration(300l);
                    animScaleX.start();
                }
                // Every case sets the size, so a recycled row that had been bound in another style
                // is not left at that style's size.
                holder.getTextView(R.id.tv_name_classoneitem).setTextSize(14f);
                selColor = R.color.colorTheme;
                unSelColor = R.color.color_666666;
                break;
            case 1:
                holder.getImageView(R.id.iv_icon_classoneitem).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_name_classoneitem).setTextSize(14f);
                selColor = R.color.colorTheme;
                unSelColor = R.color.color_666666;
                break;
            case 2:
                holder.getImageView(R.id.iv_icon_classoneitem).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_name_classoneitem).setTextSize(18f);
                selColor = R.color.colorBlack;
                unSelColor = R.color.color_999999;
                break;
        }

        // Both branches set the underline, colour and typeface, so recycled rows drop the
        // highlight of the row they last showed.
        if(position == seletepos){
            holder.getView(R.id.view_line_classoneitem).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_name_classoneitem).setTextColor(
                    mContext.getResources().getColor(selColor));
            holder.getTextView(R.id.tv_name_classoneitem).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            holder.getView(R.id.view_line_classoneitem).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_name_classoneitem).setTextColor(mContext.getResources().getColor(unSelColor));
            holder.getTextView(R.id.tv_name_classoneitem).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}

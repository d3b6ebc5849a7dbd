/*
 * Binds coupon rows and opens a full-screen detail popup for a coupon. bindData fills in the name,
 * price, spending condition and validity range, then picks a red or gray style and an optional
 * stamp from the used and expired flags. Two shared fields drive a selection icon on every row:
 * isSel decides whether the icon is shown, and seletepos picks the one row that gets the selected
 * image. Each setter rebinds all rows. Tapping a row's details area calls
 * showCouponDetailsPopWindow with that row's position, which rebuilds the same texts and styling
 * inside a BasePopupWindow.
 */
package com.obvanor.showmestore.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.CouponCodeListData;
import com.obvanor.showmestore.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends BaseRecyclerAdapter<CouponCodeListData.ContentBean> {

    /**
     * Colour ints resolved once in the constructor from mContext and reused for text colour by
     * both row binding and the popup.
     */
    private int white;
    private int black;

    /**
     * Position of the row that shows the selected image; the default -1 matches no row, so every
     * row shows the unselected image until setSeletepos is called.
     */
    private int seletepos=-1;
    /**
     * When false, the selection icon is hidden on every row, whatever seletepos holds.
     */
    private boolean isSel=false;





    public CouponListAdapter(Context ctx, List<CouponCodeListData.ContentBean> list) {
        super(ctx, R.layout.item_couponlist, list);

        white=mContext.getResources().getColor(R.color.colorWhite);
        black=mContext.getResources().getColor(R.color.colorBlack);

    }

    /**
     * Rebinds the whole list rather than one row, so the previously selected row also switches
     * back to the unselected image.
     */
    public void setSeletepos(int seletepos) {
        this.seletepos = seletepos;
        notifyDataSetChanged();
    }

    public void setSel(boolean sel) {
        isSel = sel;
        notifyDataSetChanged();
    }


    /**
     * Each view state is set on both sides of every check because row views are recycled and would
     * otherwise keep the styling of an earlier coupon.
     */
    @Override
    public void bindData(RecyclerViewHolder viewHolder, final CouponCodeListData.ContentBean item, final int position) {


        viewHolder.setTextViewText(R.id.tv_couponname_couponitem,item.getName());
        viewHolder.setTextViewText(R.id.tv_price_couponitem, StringUtils.DoubleFormat(item.getPrice()));

        // A minimum price of 0 shows the no-threshold text; any other value is concatenated, as
        // Java prints it, into the minimum-spend text.
        if(item.getMinimumPrice()==0){
            viewHolder.setTextViewText(R.id.tv_usercondition_couponitem,"无门槛使用");
        }else {
            viewHolder.setTextViewText(R.id.tv_usercondition_couponitem,"满"+item.getMinimumPrice()+"可用");
        }

        String begin;
        String end;
        // A date of 0 is treated as unset and shown as ~; other values go through DateFormat's
        // default date style for the device locale, so a coupon with no start but an end reads as
        // ~ - followed by the formatted end date.
        if(item.getBeginDate()==0){
            begin="~";
        }else {
            begin=SimpleDateFormat.getDateInstance().format(item.getBeginDate());
        }
        if(item.getEndDate()==0){
            end="~";
        }else {
            end=SimpleDateFormat.getDateInstance().format(item.getEndDate());
        }
        viewHolder.setTextViewText(R.id.tv_time_couponitem,begin+ " - "+end);


        // The divider is hidden first and shown only at the last position, so a recycled view that
        // once held the last row does not keep it visible.
        viewHolder.getView(R.id.viewLine_couponitem).setVisibility(View.GONE);
        if(position==mData.size()-1){
            viewHolder.getView(R.id.viewLine_couponitem).setVisibility(View.VISIBLE);
        }

        //根据情况显示相应的图片
        //判断是否是过期，和是否使用过
        if(item.isHasExpired()&&!item.isIsUsed()){
            //已过期&没用过
            viewHolder.getView(R.id.lin_coupontype_couponitem).setBackgroundResource(R.mipmap.coupon_left_gray);
            // Reached only when the coupon is expired and not used; a coupon that is both expired
            // and used takes the used branch below, so the used stamp wins.
            viewHolder.getView(R.id.iv_coupontype_couponitem).setVisibility(View.VISIBLE);
            viewHolder.getImageView(R.id.iv_coupontype_couponitem).setImageResource(R.mipmap.coupon_ygq);

            ((TextView)viewHolder.getView(R.id.tv_price1_couponitem)).setTextColor(black);
            ((TextView)viewHolder.getView(R.id.tv_price_couponitem)).setTextColor(black);
            ((TextView)viewHolder.getView(R.id.tv_usercondition_couponitem)).setTextColor(black);
        }else if(item.isIsUsed()){
            //已使用
            viewHolder.getView(R.id.lin_coupontype_couponitem).setBackgroundResource(R.mipmap.coupon_left_gray);
            // Used coupons get the gray background and the used stamp whatever their expiry.
            viewHolder.getView(R.id.iv_coupontype_couponitem).setVisibility(View.VISIBLE);
            viewHolder.getImageView(R.id.iv_coupontype_couponitem).setImageResource(R.mipmap.coupon_ysy);

            ((TextView)viewHolder.getView(R.id.tv_price1_couponitem)).setTextColor(black);
            ((TextView)viewHolder.getView(R.id.tv_price_couponitem)).setTextColor(black);
            ((TextView)viewHolder.getView(R.id.tv_usercondition_couponitem)).setTextColor(black);
        }else   {
            //正常使用
            viewHolder.getView(R.id.lin_coupontype_couponitem).setBackgroundResource(R.mipmap.coupon_left_red);
            // Valid coupons hide the stamp image and switch the three texts to white, paired with
            // the red background.
            viewHolder.getView(R.id.iv_coupontype_couponitem).setVisibility(View.GONE);


            ((TextView)viewHolder.getView(R.id.tv_price1_couponitem)).setTextColor(white);
            ((TextView)viewHolder.getView(R.id.tv_price_couponitem)).setTextColor(white);
            ((TextView)viewHolder.getView(R.id.tv_usercondition_couponitem)).setTextColor(white);
        }



        // Visibility here only hides or shows the icon; the image choice below is made separately,
        // so a row's selected image is already set while isSel is false.
        if(isSel){
            viewHolder.getView(R.id.iv_sel_couponitem).setVisibility(View.VISIBLE);
        }else {
            viewHolder.getView(R.id.iv_sel_couponitem).setVisibility(View.GONE);
        }

        if(seletepos==position){
            viewHolder.getImageView(R.id.iv_sel_couponitem).setImageResource(R.mipmap.store_xz);
        }else {
            viewHolder.getImageView(R.id.iv_sel_couponitem).setImageResource(R.mipmap.store_wxz);
        }


        // A new listener is attached on each bind so the captured position is the one this view
        // currently shows.
        viewHolder.getView(R.id.frame_details_couponitem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCouponDetailsPopWindow(v,position);
            }
        });







    }




    /**
     * Casts mContext to Activity when building the window, so the adapter must be created with an
     * Activity context for the popup to open.
     */
    public void showCouponDetailsPopWindow(View v, final int position){

        // The item is looked up once here and captured by the anonymous popup, which reads it when
        // bindView runs.
        final CouponCodeListData.ContentBean data = getItem(position);
        //显示新的小窗口
        BasePopupWindow window = new BasePopupWindow((Activity) mContext, R.layout.layout_coupondetails_popwindow,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity activity, View view) {


                LinearLayout linCouponType=(LinearLayout)findView(R.id.lin_coupontype_coupondetails);
                TextView tvCoupon_Name=(TextView)findView(R.id.tv_couponname_coupondetails);
                TextView tv_price=(TextView)findView(R.id.tv_price_coupondetails);
                TextView tv_price_bs=(TextView)findView(R.id.tv_pricebs_coupondetails);
                TextView tv_Coupon_minprice=(TextView)findView(R.id.tv_minprice_coupondetails);
                TextView tv_Coupon_time=(TextView)findView(R.id.tv_time_coupondetails);
                TextView tv_Coupon_title=(TextView)findView(R.id.tv_title_coupondetails);





                // Styling is applied in two passes: a used coupon gets gray and black texts, then
                // an expired one gets the same gray styling again, so either flag alone gives the
                // gray look and only a coupon that is neither stays red.
                if(!data.isIsUsed()){
                    //正常使用
                    linCouponType.setBackgroundResource(R.mipmap.coupon_left_red);
                }else {
                    linCouponType.setBackgroundResource(R.mipmap.coupon_left_gray);
                    tv_price.setTextColor(black);
                    tv_price_bs.setTextColor(black);
                    tv_Coupon_minprice.setTextColor(black);
                }
                if(data.isHasExpired()){
                    //已过期
                    linCouponType.setBackgroundResource(R.mipmap.coupon_left_gray);
                    tv_price.setTextColor(black);
                    tv_price_bs.setTextColor(black);
                    tv_Coupon_minprice.setTextColor(black);

                }




                // Same rule as in bindData: a date of 0 shows as ~ for a missing start or end.
                String begin;
                String end;
                if(data.getBeginDate()==0){
                    begin="~";
                }else {
                    begin=SimpleDateFormat.getDateInstance().format(data.getBeginDate());
                }
                if(data.getEndDate()==0){
                    end="~";
                }else {
                    end=SimpleDateFormat.getDateInstance().format(data.getEndDate());
                }

                tvCoupon_Name.setText(data.getName());
                tv_price.setText(String.valueOf(data.getPrice()));
                if(data.getMinimumPrice()==0){
                    tv_Coupon_minprice.setText("无门槛使用");
                }else {
                    tv_Coupon_minprice.setText("满"+data.getMinimumPrice()+"可用");
                }

                tv_Coupon_time.setText(begin+ " - "+end);
                tv_Coupon_title.setText(data.getTitle());



                // Hands the backdrop id and the close text id to the base popup's setCancelId.
                setCancelId(R.id.lin_dismiss_coupondetails,R.id.tv_close_coupondetails);



            }
        };

        // Two animation entries are built: the backdrop fades in and out with the alpha
        // animations, while the coupon panel uses the translate-down animations. The list is then
        // passed to show, which opens the window.
        List<BasePopupWindow.AnimationHelper> helpers = new ArrayList<>();
        BasePopupWindow.AnimationHelper helper = new BasePopupWindow.AnimationHelper();
        helper.setRes(R.id.lin_dismiss_coupondetails);
        helper.setIn(R.anim.activity_alpha_in);
        helper.setOut(R.anim.activity_alpha_out);
        helpers.add(helper);
        BasePopupWindow.AnimationHelper helper1 = new BasePopupWindow.AnimationHelper();
        helper1.setRes(R.id.lin_coupondetails);
        helper1.setIn(R.anim.activity_translate_down_in);
        helper1.setOut(R.anim.activity_translate_down_out);
        helpers.add(helper1);
        window.show(helpers);
    }

}

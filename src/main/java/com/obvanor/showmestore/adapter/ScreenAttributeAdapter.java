/*
 * Binds the product filter panel, where each row is one attribute with its options in a
 * three-column grid, collapsed to at most six options unless expanded. Tapping an option toggles
 * it and posts "attribute_&<id>=<option>" or "attribute_&<id>=remove" on RxBus. The chosen index
 * is kept per property index in integerArrayList so that a rebound row shows it again.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.ProductListData;
import com.obvanor.showmestore.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

public class ScreenAttributeAdapter extends BaseRecyclerAdapter<ProductListData.DataBean.FilterAttributesBean> {


    /**
     * Chosen option index per attribute, looked up by getPropertyIndex; -1 means none.
     */
    private ArrayList<Integer> integerArrayList =new ArrayList<>();


    /**
     * One slot shared by every row's click handler, holding the last chosen option position or -1.
     */
    private final int [] attributePos ={-1};
    private int seletepos=0;

    /**
     * One flag for all rows, so a row bound after a toggle uses the same expanded or collapsed
     * count.
     */
    private boolean isAll=false;

    public ScreenAttributeAdapter(Context ctx, List<ProductListData.DataBean.FilterAttributesBean> list) {
        super(ctx, R.layout.item_attribute_list, list);


    }

    /**
     * Passing -1 also drops the stored choices before every row is redrawn.
     */
    public void setSeletepos(int seletepos) {
        this.seletepos = seletepos;
        if (seletepos==-1){
            integerArrayList=new ArrayList<>();
        }
        notifyDataSetChanged();
    }



    @Override
    public void bindData(final RecyclerViewHolder holder, final ProductListData.DataBean.FilterAttributesBean item, int position) {


           // Each bind appends a -1, and the lookup below needs getPropertyIndex to be below the
           // list's size.
           integerArrayList.add(-1);

            if (item != null) {
                holder.setTextViewText(R.id.tv_name_attributeitem, item.getName());
            }


        // The cast needs getOptions to return an ArrayList; otherwise it throws
        // ClassCastException.
        final ScreenAttributeItemAdapter screenAttributeItemAdapter=new ScreenAttributeItemAdapter(mContext,(ArrayList<String>)item.getOptions());
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,3);
        RecyclerView recyclerView=(RecyclerView)holder.getView(R.id.recyclerView_attributeitem);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        screenAttributeItemAdapter.setSeletepos(integerArrayList.get(item.getPropertyIndex()));
        recyclerView.setAdapter(screenAttributeItemAdapter);

        if (isAll){
            screenAttributeItemAdapter.setItemNum(item.getOptions().size());
        }else {
            // Collapsed rows show at most six options, so an attribute with 9 options shows 6, and
            // 9 once expanded.
            if (item.getOptions().size()>6){
                screenAttributeItemAdapter.setItemNum(6);
            }else {
                screenAttributeItemAdapter.setItemNum(item.getOptions().size());
            }
        }
        holder.getView(R.id.lin_all_attributeitem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAll) {
                    /**
                     * 收起
                     */
                    if (item.getOptions().size()>6){
                        screenAttributeItemAdapter.setItemNum(6);
                    }else {
                        screenAttributeItemAdapter.setItemNum(item.getOptions().size());
                    }
                    holder.setTextViewText(R.id.tv_all_attributeitem,"全部");
                    holder.getImageView(R.id.iv_all_attributeitem).setImageResource(R.mipmap.fenlei_arrow_down);
                    isAll=false;
                } else {
                    /**
                     * 全部
                     */
                    screenAttributeItemAdapter.setItemNum(item.getOptions().size());
                    holder.setTextViewText(R.id.tv_all_attributeitem,"收起");
                    holder.getImageView(R.id.iv_all_attributeitem).setImageResource(R.mipmap.fenlei_arrow_up);
                    isAll=true;
                }



            }
        });



        /**
         * 属性列表具体触发事件
         */
        screenAttributeItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

                // After setSeletepos(-1), the first tap only stores its position in seletepos and
                // clears the grid's highlight, posting nothing; later taps toggle the option.
                if (seletepos==-1){
                    seletepos=pos;
                    screenAttributeItemAdapter.setSeletepos(-1);
                }else {
                    // Tapping the chosen option again (pos 2 when attributePos holds 2, for
                    // example) clears it and posts remove. Any other position selects that option,
                    // posting "attribute_&7=红色" for id 7, for example.
                    if (attributePos[0]==pos){
                        attributePos[0] =-1;
                        RxBus.getInstance().post("attribute_&"+ item.getId()+"" + "=" + "remove");
                        integerArrayList.set(item.getPropertyIndex(),-1);
                    }else {
                        attributePos[0]=pos;
                        RxBus.getInstance().post("attribute_&"+item.getId()+ "" + "=" + item.getOptions().get(pos));
                        integerArrayList.set(item.getPropertyIndex(),pos);
                    }

                    screenAttributeItemAdapter.setSeletepos(attributePos[0]);
                }
            }
        });


    }




}

/*
 * Lists type names that match a search text and colors the first occurrence of that text in each
 * name. Names already chosen in the MENBER_SELECT_TYPE preference are redrawn as plain gray text
 * instead. setSearchContent must be called before binding, since bindData reads the length of the
 * search text.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;

import java.util.List;
import java.util.regex.Pattern;

public class TypeSearchListAdapter extends BaseRecyclerAdapter<String> {
    private String searchContent;

    public TypeSearchListAdapter(Context ctx, List<String> list) {
        super(ctx, R.layout.item_typesearch_list, list);
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        notifyDataSetChanged();
    }


    @Override
    public void bindData(RecyclerViewHolder holder, String item, int position) {
        holder.getTextView(R.id.tv_name_tslitem).setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        int star = 0;
        int end = searchContent.length();
        // 搜索内容按字面匹配，不作为正则表达式
        if (item.split(Pattern.quote(searchContent)) != null && item.split(Pattern.quote(searchContent)).length > 0) {
            star = item.split(Pattern.quote(searchContent))[0].length();
            end = item.split(Pattern.quote(searchContent))[0].length() + searchContent.length();

        }
        SpannableString styledText = new SpannableString(item);
        styledText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTheme)), star, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.getTextView(R.id.tv_name_tslitem).setText(styledText);
        String storeTypes = SharedPreferencesUtil.getString("MENBER_SELECT_TYPE");
        if (storeTypes != null) {
            String[] types = storeTypes.split(",");
            for (String type : types) {
                if (type.equals(item)) {
                    // Setting plain text drops the colored span, so a chosen name shows with no
                    // match highlight.
                    holder.setTextViewText(R.id.tv_name_tslitem, item);
                    holder.getTextView(R.id.tv_name_tslitem).setTextColor(mContext.getResources().getColor(R.color.colorGray));

                }
            }
        }
    }
}

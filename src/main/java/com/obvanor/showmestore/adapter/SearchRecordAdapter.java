/*
 * Feeds search-history entries into a flow-layout tag view, inflating one TextView per entry that
 * shows its search name. Entries are held as Object, but getView casts each one to SearchData, so
 * every element passed in must be a SearchData.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.net.data.SearchData;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;

public class SearchRecordAdapter extends TagAdapter<Object> {
    private ArrayList<Object> datas;
    private Context context;

    public SearchRecordAdapter(final Context context, ArrayList<Object> datas) {
        super(datas);
        this.datas= datas;
        this.context = context;
    }

    /**
     * Replaces the list the views read from; clear runs first and triggers its own refresh, then
     * the new list is stored and refreshed again.
     */
    public void setDatas(ArrayList<Object> datas){
        clear();
        this.datas=datas;
        notifyDataChanged();
    }

    public void clear() {
        this.datas = new ArrayList<>();
        notifyDataChanged();
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // Reads from this adapter's own datas field rather than the o argument, so the row comes
        // from whichever list setDatas last stored.
        SearchData searchData = (SearchData) datas.get(position);
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_search_records, parent, false);
        tv.setText(searchData.getSearchName());
        return tv;
    }
}

package com.obvanor.showmestore.base;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One-layout RecyclerView adapter over a list of T. The list given to the constructor or setData is
 * copied, so later adds and deletes never touch the caller's list. Subclasses fill each row in
 * bindData; a tap on a row goes to the OnItemClickListener with the row's position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected List<T> mData;
    protected Context mContext;
    protected Activity mActivity;
    private final int mLayoutId;
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(Context ctx, int layoutId, List<T> list) {
        mContext = ctx;
        mActivity = (Activity) ctx;
        mLayoutId = layoutId;
        mData = list == null ? new ArrayList<T>() : new ArrayList<>(list);
    }

    public abstract void bindData(RecyclerViewHolder holder, T item, int position);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerViewHolder holder = new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getLayoutPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION)
                    mOnItemClickListener.onItemClick(v, pos);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindData(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> list) {
        mData = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void add(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void add(List<T> list) {
        if (list != null) mData.addAll(list);
        notifyDataSetChanged();
    }

    /** Puts the item in front of the others. */
    public void addstart(T item) {
        mData.add(0, item);
        notifyDataSetChanged();
    }

    public void delete(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

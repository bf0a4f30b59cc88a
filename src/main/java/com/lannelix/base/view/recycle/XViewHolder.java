package com.lannelix.base.view.recycle;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of an XRecyclerViewAdapter. initView runs once, from this constructor, to look up the
 * row's views; onBindData runs each time the row shows an item.
 */
public abstract class XViewHolder<T> extends RecyclerView.ViewHolder {

    public Context mContext;
    public RecyclerView.Adapter adapter;

    public XViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView);
        this.adapter = adapter;
        this.mContext = itemView.getContext();
        initView(itemView);
    }

    public abstract void initView(View itemView);

    public abstract void onBindData(T data);
}

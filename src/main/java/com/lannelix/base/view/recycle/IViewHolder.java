package com.lannelix.base.view.recycle;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One kind of row of an XRecyclerViewAdapter: its layout and the factory of its view holders.
 * The adapter sets adapter when the holder is bound to it, and mContext when the first row of
 * this kind is created.
 */
public abstract class IViewHolder {

    public RecyclerView.Adapter adapter;
    public Context mContext;

    public abstract int getLayout();

    public abstract XViewHolder create(View view, RecyclerView.Adapter adapter);
}

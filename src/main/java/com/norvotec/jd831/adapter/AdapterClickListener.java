/*
 * Routes a click on a RecyclerView row to a static handler on one of three adapters, choosing the
 * handler by an integer kind fixed at construction. Each instance holds the adapter, the bound
 * item, its holder and the position given when it was built, and passes them on as captured rather
 * than re-reading them when the click happens.
 */
package com.norvotec.jd831.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.bean.JkVideoTimeEntity;
import com.norvotec.jd831.bean.PeoTypeListEntity;
import com.norvotec.jd831.bean.WsJcProBean;

public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public AdapterClickListener(RecyclerView.Adapter adapter, Object item, RecyclerView.ViewHolder holder, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the time-list handler and 1 to the picker opener. Any other value,
        // including the 2 set by the second constructor, goes to the type-list handler. The casts
        // must match the kind, or onClick throws ClassCastException.
        switch (this.kind) {
            case 0:
                VideoTimeListAdapter.forwardTimeClick((VideoTimeListAdapter) this.adapter, (JkVideoTimeEntity) this.item, (VideoTimeListAdapter.Holder) this.holder, this.position, view);
                break;
            case 1:
                WsJcProAddListAdapter.openMbwPicker((WsJcProAddListAdapter) this.adapter, (WsJcProBean) this.item, (WsJcProAddListAdapter.Holder) this.holder, this.position, view);
                break;
            default:
                PeoAllTypeListAdapter.handleItemClick((PeoAllTypeListAdapter) this.adapter, (PeoTypeListEntity) this.item, this.position, (PeoAllTypeListAdapter.BaseHolder) this.holder, view);
                break;
        }
    }

    public AdapterClickListener(PeoAllTypeListAdapter adapter, PeoTypeListEntity item, int position, PeoAllTypeListAdapter.BaseHolder holder) {
        this.kind = 2;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }
}

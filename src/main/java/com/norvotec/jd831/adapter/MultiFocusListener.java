/*
 * Forwards focus changes to a static handler on one of two list adapters, passing through the row
 * holder and TextWatcher stored at construction. Kind 0 selects HxpRuKuAddListAdapter and any
 * other value TaskMuBiaoAddListAdapter.
 */
package com.norvotec.jd831.adapter;

import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Focus listener shared by several adapters; kind selects the handler.
 */
public final class MultiFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    /**
     * Typed as the base ViewHolder and cast per branch. It must be the Holder class of whichever
     * adapter the kind selects.
     */
    public final RecyclerView.ViewHolder holder;
    public final TextWatcher watcher;
    public MultiFocusListener(RecyclerView.ViewHolder holder, TextWatcher watcher, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.watcher = watcher;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            case 0: {
                HxpRuKuAddListAdapter.onFocusChange((HxpRuKuAddListAdapter.Holder) holder, watcher, v, hasFocus);
                break;
            }
            default: {
                TaskMuBiaoAddListAdapter.onEditFocusChange((TaskMuBiaoAddListAdapter.Holder) holder, watcher, v, hasFocus);
                break;
            }
        }
    }
}

/*
 * Maps a click on an RqHcAdapter row to one of four static actions on that row's ViewHolder, using
 * the holder captured at construction. Kind 0 selects clickItem, 1 clickXiaFa and 2 clickQianShou.
 * Any other value selects clickTiJiao.
 */
package com.norvotec.jd831.adapter;

import android.view.View;

/**
 * Click listener for RqHcAdapter rows; kind selects the handler.
 */
public final class RqHcClickListener implements View.OnClickListener {
    public final int kind;
    public final RqHcAdapter.ViewHolder holder;
    public RqHcClickListener(RqHcAdapter.ViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                RqHcAdapter.ViewHolder.clickItem(holder, v);
                break;
            }
            case 1: {
                RqHcAdapter.ViewHolder.clickXiaFa(holder, v);
                break;
            }
            case 2: {
                RqHcAdapter.ViewHolder.clickQianShou(holder, v);
                break;
            }
            // Kind 3 and every unlisted value, including negatives, reach clickTiJiao.
            default: {
                RqHcAdapter.ViewHolder.clickTiJiao(holder, v);
                break;
            }
        }
    }
}

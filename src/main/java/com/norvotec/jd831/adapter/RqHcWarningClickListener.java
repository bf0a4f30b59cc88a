/*
 * Routes clicks on an RqHcWarningAdapter row to one of four static dispatchers on that adapter.
 * The adapter and holder fixed at construction are passed along with the clicked view. Kind 0 goes
 * to the warning item dispatcher, 1 to dispatchXiaFaClick and 2 to dispatchQianShouClick. Any
 * other value goes to dispatchHeChaClick, so each instance always triggers the same action.
 */
package com.norvotec.jd831.adapter;

import android.view.View;

/**
 * Click listener for RqHcWarningAdapter rows; kind selects the handler.
 */
public final class RqHcWarningClickListener implements View.OnClickListener {
    public final int kind;
    public final RqHcWarningAdapter adapter;
    public final RqHcWarningAdapter.Holder holder;
    public RqHcWarningClickListener(RqHcWarningAdapter adapter, RqHcWarningAdapter.Holder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                RqHcWarningAdapter.dispatchWarningItemClick(adapter, holder, v);
                break;
            }
            case 1: {
                RqHcWarningAdapter.dispatchXiaFaClick(adapter, holder, v);
                break;
            }
            case 2: {
                RqHcWarningAdapter.dispatchQianShouClick(adapter, holder, v);
                break;
            }
            default: {
                RqHcWarningAdapter.dispatchHeChaClick(adapter, holder, v);
                break;
            }
        }
    }
}

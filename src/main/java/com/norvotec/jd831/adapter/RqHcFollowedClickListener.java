/*
 * Routes clicks inside an RqHcFollowedAdapter row to one of three static dispatchers on that
 * adapter. Each receives the adapter and row holder captured at construction plus the clicked
 * view. Kind 0 selects the employee dispatcher, 1 the enter dispatcher, and any other value the
 * item dispatcher.
 */
package com.norvotec.jd831.adapter;

import android.view.View;

/**
 * Click listener for RqHcFollowedAdapter rows; kind selects the handler.
 */
public final class RqHcFollowedClickListener implements View.OnClickListener {
    public final int kind;
    public final RqHcFollowedAdapter adapter;
    public final RqHcFollowedAdapter.Holder holder;
    public RqHcFollowedClickListener(RqHcFollowedAdapter adapter, RqHcFollowedAdapter.Holder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                RqHcFollowedAdapter.dispatchEmployeeClick(adapter, holder, v);
                break;
            }
            case 1: {
                RqHcFollowedAdapter.dispatchEnterClick(adapter, holder, v);
                break;
            }
            default: {
                RqHcFollowedAdapter.dispatchItemClick(adapter, holder, v);
                break;
            }
        }
    }
}

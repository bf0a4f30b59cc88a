/*
 * Routes a click on an employee row to one of two static handlers on EmployeeAdapter. The adapter
 * and row holder captured at construction are passed along with the clicked view. Kind 0 selects
 * the edit handler.
 */
package com.norvotec.jd831.adapter;

import android.view.View;

/**
 * Click listener for EmployeeAdapter items; kind selects the handler.
 */
public final class EmployeeClickListener implements View.OnClickListener {
    public final int kind;
    public final EmployeeAdapter adapter;
    public final EmployeeAdapter.Holder holder;
    public EmployeeClickListener(EmployeeAdapter adapter, EmployeeAdapter.Holder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                EmployeeAdapter.bridgeEditClick(adapter, holder, v);
                break;
            }
            // Every kind except 0, including negatives, lands here and selects the delete handler.
            default: {
                EmployeeAdapter.bridgeDeleteClick(adapter, holder, v);
                break;
            }
        }
    }
}

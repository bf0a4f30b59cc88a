/*
 * One click listener class serves several screens: it stores a selector, the owning object and one
 * extra value, and onClick casts both back and forwards them, with the clicked view, to a static
 * handler. Selectors 0 to 4 pick a handler on QySelectActivity.QyAdapter, TransportDetailActivity,
 * TransportDriverActivity or TransportInfoActivity, and all others fall through to
 * TransportRouteActivity. A mismatch between a selector and the stored types only shows up as a
 * ClassCastException when the click happens.
 */
package com.norvotec.jd831.ui.works.transport;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class ClickDispatchListener implements View.OnClickListener {
    public final int selector;

    public final Object target;

    public final Object extra;

    public ClickDispatchListener(int selector, Object target, Object extra) {
        this.selector = selector;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0: {
                QySelectActivity.QyAdapter.onItemClick((QySelectActivity.QyAdapter) this.target, (QySelectActivity.QyItem) this.extra, view);
                return;
            }
            case 1: {
                TransportDetailActivity.onDialogClick((TransportDetailActivity) this.target, (AlertDialog) this.extra, view);
                return;
            }
            case 2: {
                TransportDriverActivity.onViewClick((TransportDriverActivity) this.target, (View) this.extra, view);
                return;
            }
            case 3: {
                TransportInfoActivity.onLayoutClick((TransportInfoActivity) this.target, (LinearLayout) this.extra, view);
                return;
            }
            case 4: {
                TransportInfoActivity.onDialogClick((TransportInfoActivity) this.target, (AlertDialog) this.extra, view);
                return;
            }
        }
        // TransportRouteActivity creates this listener with selector 5 for each via-city field,
        // passing that EditText as extra, so those clicks open its via-city picker dialog.
        TransportRouteActivity.callViaCityPickerClick((TransportRouteActivity) this.target, (EditText) this.extra, view);
    }
}

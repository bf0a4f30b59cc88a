/*
 * Routes a click to one of seven static handlers, chosen by an integer fixed at construction. Each
 * handler takes a target object and the clicked view. Unlike ArgClickListener, it carries no extra
 * argument.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.view.View;

public final class DispatchClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    /**
     * Parameter order is target then selector, the reverse of ArgClickListener's constructor.
     */
    public DispatchClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selectors 0 to 5 have their own branches, and any other value runs the damage-submit
        // handler. A target of the wrong class fails with ClassCastException only when the view is
        // clicked.
        switch (this.selector) {
            case 0:
                ChemicalStockCallback.showNoStockHint((ChemicalStockCallback) this.target, view);
                return;
            case 1:
                BaoBeiInfoActivity.onWithdrawClick((BaoBeiInfoActivity) this.target, view);
                return;
            case 2:
                CkSelectActivity.onSearchClick((CkSelectActivity) this.target, view);
                return;
            case 3:
                HxpSelectActivity.onSearchClick((HxpSelectActivity) this.target, view);
                return;
            case 4:
                JkCenInfoActivity.onPickTimeClick((JkCenInfoActivity) this.target, view);
                return;
            case 5:
                JkHfVideoActivity.openTimePicker((JkHfVideoActivity) this.target, view);
                return;
            default:
                RongQiDamageActivity.onSubmitDamageClick((RongQiDamageActivity) this.target, view);
                return;
        }
    }
}

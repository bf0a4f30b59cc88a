package com.norvotec.jd831.ui.works.qiye.v2;

import android.view.View;

/**
 * Routes a click to one of several static handlers chosen by selector. target must be an instance
 * of the class that the selector's handler expects, or the cast fails.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    /**
     * Arguments are target first, then selector. ArgClickListener takes the selector first.
     */
    public DispatchClickListener(Object target, int i) {
        this.selector = i;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        Object target = this.target;
        switch (i) {
            case 0:
                ChemicalStockCallback.showNoStockHint((ChemicalStockCallback) target, view);
                return;
            case 1:
                BaoBeiInfoActivity.onWithdrawClick((BaoBeiInfoActivity) target, view);
                return;
            case 2:
                CkSelectActivity.onSearchClick((CkSelectActivity) target, view);
                return;
            case 3:
                HxpSelectActivity.onSearchClick((HxpSelectActivity) target, view);
                return;
            case 4:
                JkCenInfoActivity.onPickTimeClick((JkCenInfoActivity) target, view);
                return;
            case 5:
                JkHfVideoActivity.openTimePicker((JkHfVideoActivity) target, view);
                return;
            // Any selector other than 0 to 5 lands here, so target must then be a
            // RongQiDamageActivity.
            default:
                RongQiDamageActivity.onSubmitDamageClick((RongQiDamageActivity) target, view);
                return;
        }
    }
}

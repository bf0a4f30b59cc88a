/*
 * Routes a click to one of six static handlers in sibling classes, so a single listener class can
 * stand in for several. Each instance carries an integer selector, a target object and an
 * argument, all fixed at construction. onClick casts the target and argument to the types the
 * chosen handler expects and passes the clicked view through.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public final class ArgClickListener implements View.OnClickListener {
    public final Object argument;
    public final int selector;
    public final Object target;

    public ArgClickListener(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selectors 0 to 4 each have their own branch, and every other value goes to default. The
        // casts only throw ClassCastException when the view is clicked, not at construction, if
        // the target or argument does not match the selector.
        switch (this.selector) {
            case 0:
                ChemicalStockCallback.showChemicalStockDialog((ChemicalStockCallback) this.target, (List) this.argument, view);
                return;
            case 1:
                CkSelectActivity.CkAdapter.onItemClick((CkSelectActivity.CkAdapter) this.target, (CkSelectActivity.CkItem) this.argument, view);
                return;
            case 2:
                HxpSelectActivity.HxpAdapter.onItemClick((HxpSelectActivity.HxpAdapter) this.target, (HxpSelectActivity.HxpItem) this.argument, view);
                return;
            case 3:
                BaoBeiCrkAddActivity.onTextViewClick((BaoBeiCrkAddActivity) this.target, (TextView) this.argument, view);
                return;
            case 4:
                RongQiDamageWarningDialog.dismissGenericAndRun((AlertDialog) this.target, (Runnable) this.argument, view);
                return;
            default:
                RongQiQrCodeDialog.onQrCodeItemClick((Activity) this.target, (RongQiAdapter.RongQiItem) this.argument, view);
                return;
        }
    }
}

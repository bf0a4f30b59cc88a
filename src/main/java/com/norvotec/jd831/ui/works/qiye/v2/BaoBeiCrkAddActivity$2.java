package com.norvotec.jd831.ui.works.qiye.v2;

import android.view.View;

import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiCrkAddActivity.ChemicalInventory;

import java.util.List;

/**
 * The stock-list callback of BaoBeiCrkAddActivity under the name ArgClickListener (0) and
 * DispatchClickListener (0) reach: a tap on the chemical field opens the stock picker, or explains
 * that the warehouse has no stock recorded.
 */
class BaoBeiCrkAddActivity$2 {

    final BaoBeiCrkAddActivity this$0;

    BaoBeiCrkAddActivity$2(final BaoBeiCrkAddActivity this$0) {
        this.this$0 = this$0;
    }

    public static void showChemicalStockDialog(BaoBeiCrkAddActivity$2 callback, List chemicals, View view) {
        callback.this$0.showChemicalStockDialog((List<ChemicalInventory>) chemicals, view);
    }

    public static void showNoStockHint(BaoBeiCrkAddActivity$2 callback, View view) {
        XToastUtil.showToast(callback.this$0, "请前往仓库管理编辑仓库信息，完善该仓库的化学品库存信息");
    }
}

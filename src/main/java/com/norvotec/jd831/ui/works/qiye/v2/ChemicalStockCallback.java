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
class ChemicalStockCallback {

    final BaoBeiCrkAddActivity activity;

    ChemicalStockCallback(final BaoBeiCrkAddActivity activity) {
        this.activity = activity;
    }

    public static void showChemicalStockDialog(ChemicalStockCallback callback, List chemicals, View view) {
        callback.activity.showChemicalStockDialog((List<ChemicalInventory>) chemicals, view);
    }

    public static void showNoStockHint(ChemicalStockCallback callback, View view) {
        XToastUtil.showToast(callback.activity, "请前往仓库管理编辑仓库信息，完善该仓库的化学品库存信息");
    }
}

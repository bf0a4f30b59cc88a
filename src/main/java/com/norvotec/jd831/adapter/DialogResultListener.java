/*
 * Adapts dialog result callbacks to static handlers in two list views, storing up to three untyped
 * values whose meaning depends on which callback is expected.
 */
package com.norvotec.jd831.adapter;

import com.norvotec.jd831.bean.HxpAllBean;
import com.norvotec.jd831.bean.WxDyListEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.widget.BaseHxpDialog;

public final class DialogResultListener implements DialogUtils.OnResult, BaseHxpDialog.OnClickDataListener {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    public DialogResultListener(Object owner, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onSuccess() {
        // The no-argument callback ignores kind and always treats the fields as a bean, a dialog
        // and a holder.
        CangKuCshTwoListAdapter.applyDialogSelection((HxpAllBean) this.owner, (BaseHxpDialog) this.payload, (CangKuCshTwoListAdapter.Holder) this.extra);
    }

    @Override
    public final void onSuccess(String first, String second) {
        // Kind 0 selects the unlike handler and any other value the like handler. Both receive the
        // holder, an int array and the list entity along with the two result strings.
        switch (this.kind) {
            case 0:
                XuanJiaoVideoGridHolder.ViewHolder.onUnlikeSuccess((XuanJiaoVideoGridHolder.ViewHolder) this.owner, (int[]) this.payload, (WxDyListEntity) this.extra, first, second);
                break;
            default:
                XuanJiaoVideoGridHolder.ViewHolder.onLikeSuccess((XuanJiaoVideoGridHolder.ViewHolder) this.owner, (int[]) this.payload, (WxDyListEntity) this.extra, first, second);
                break;
        }
    }
}

/*
 * Forwards dialog and dictionary callbacks to static handlers on other screens, using a context
 * object and one extra argument captured at creation. The no-argument onSuccess is the main switch
 * on kind and serves the dialog click listeners; onSuccess(String, String) has its own two-way
 * split, and the dictionary callback ignores kind. Cast types differ per kind: kind 2 expects the
 * dialog as context and a TextView as argument, while kinds 4, 6 and 7 expect the activity first
 * and the dialog second.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.widget.TextView;

import com.norvotec.jd831.bean.BaiBeiListEntity;
import com.norvotec.jd831.bean.JkVideoTimeEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.widget.BaseStringDialog;
import com.norvotec.jd831.widget.BaseStringSelectDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.List;

public final class DialogResultDispatcher implements DialogUtils.OnResult, BaseStringSelectDialog.OnClickDataListener, FactoryUtils.OnZiDianDataCallback, CodeNameDialog.OnClickDataListener, BaseStringDialog.OnClickDataListener {
    public final Object argument;
    public final Object context;
    public final int kind;

    public DialogResultDispatcher(int kind, Object context, Object argument) {
        this.kind = kind;
        this.context = context;
        this.argument = argument;
    }

    @Override // com.norvotec.jd831.widget.BaseStringSelectDialog.OnClickDataListener
    public final void onSuccess() {
        switch (this.kind) {
            case 2:
                BaoBeiCrkAddActivity.setSelectedUnit((BaseStringSelectDialog) this.context, (TextView) this.argument);
                return;
            case 4:
                ChuKuActivity.forwardApplyStockUnitSelection((ChuKuActivity) this.context, (BaseStringSelectDialog) this.argument);
                return;
            case 5:
                PingJiListActivity.onStatusSelected((PingJiListActivity) this.context, (CodeNameDialog) this.argument);
                return;
            case 6:
                RongQiEditActivity.onStockUnitSelected((RongQiEditActivity) this.context, (BaseStringSelectDialog) this.argument);
                return;
            case 7:
                RuKuActivity.dispatchStockUnitSelected((RuKuActivity) this.context, (BaseStringSelectDialog) this.argument);
                return;
            // Every kind not matched above, such as 0, 1, 3 or anything above 7, lands here and
            // must carry a ZhuaPaiScActivity and a BaseStringDialog.
            default:
                ZhuaPaiScActivity.applyCameraSelection((ZhuaPaiScActivity) this.context, (BaseStringDialog) this.argument);
                return;
        }
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String type, String desc) {
        // Only kind 0 targets JkCenSegmentCallback; every other kind goes to JkHfSegmentCallback.
        // argument must be the JkVideoTimeEntity to play.
        switch (this.kind) {
            case 0:
                JkCenSegmentCallback.playSegment((JkCenSegmentCallback) this.context, (JkVideoTimeEntity) this.argument, type, desc);
                return;
            default:
                JkHfSegmentCallback.playSegment((JkHfSegmentCallback) this.context, (JkVideoTimeEntity) this.argument, type, desc);
                return;
        }
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnZiDianDataCallback
    public final void onSuccess(List list) {
        // Does not read kind; argument must be a BaiBeiListEntity, handed over together with the
        // dictionary list.
        BaoBeiInfoActivity.bindReasonDictionary((BaoBeiInfoActivity) this.context, (BaiBeiListEntity) this.argument, list);
    }
}

/*
 * One callback class for RuKuRegActivity that implements four listener interfaces. Only the
 * two-string onSuccess looks at kind, choosing among four handlers. onAdd and the list onSuccess
 * always call a single handler each, and every handler receives the activity first.
 */
package unnamed;

import com.norvotec.jd831.ui.works.qiye.RuKuRegActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.List;

public final class RuKuRegCallbacks implements FactoryUtils.OnStringDataResult, DialogUtils.OnResult, ImageAddUtil.OnImageAddListener, FactoryUtils.OnHxpDataResult {
    public final RuKuRegActivity activity;
    public final int kind;

    public RuKuRegCallbacks(RuKuRegActivity ruKuRegActivity, int kind) {
        this.kind = kind;
        activity = ruKuRegActivity;
    }

    @Override
    public final void onSuccess(String first, String second) {
        // 0 calls selectWarehouse, 1 selectHxpItem and 2 openSignature. Any other value reaches
        // requestCameraPermission.
        switch (kind) {
            case 0:
                RuKuRegActivity.selectWarehouse(activity, first, second);
                return;
            case 1:
                RuKuRegActivity.selectHxpItem(activity, first, second);
                return;
            case 2:
                RuKuRegActivity.openSignature(activity, first, second);
                return;
            default:
                RuKuRegActivity.requestCameraPermission(activity, first, second);
                return;
        }
    }

    @Override
    public final void onAdd() {
        // Ignores kind.
        RuKuRegActivity.checkPermissionThenCapture(activity);
    }

    @Override
    public final void onSuccess(List res) {
        // Ignores kind and hands the whole list to applyListToAdapters.
        RuKuRegActivity.applyListToAdapters(activity, res);
    }
}

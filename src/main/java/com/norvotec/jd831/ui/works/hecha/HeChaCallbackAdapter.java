/*
 * Passes approval results and person-info results on to the object held in target, which must be
 * of the class the chosen path casts to. For a string result, kind picks that class and method. A
 * PeopleInfoEntity result always goes to HeChaGkInfoActivity, whatever kind is.
 */
package com.norvotec.jd831.ui.works.hecha;

import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;

// Forwards approval and person-info callbacks to the screen selected by kind.
public final class HeChaCallbackAdapter implements TaskApprovalFactory.OnTaskShenPiCallback, FactoryUtils.OnPeoInfoDataCallback {
    public final int kind;
    public final Object target;

    public HeChaCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(String result) {
        // kind 0 means target must be a HeChaGkInfoActivity. Every other value, negative ones
        // included, casts target to HeChaGkAddActivity$1.
        switch (kind) {
            case 0:
                HeChaGkInfoActivity.onPopupAction((HeChaGkInfoActivity) target, result);
                return;
            default:
                HeChaGkAddActivity$1.onShenPiSuccess((HeChaGkAddActivity$1) target, result);
                return;
        }
    }

    @Override
    public final void onSuccess(PeopleInfoEntity entity) {
        // kind is not checked here, so a target of any other class throws ClassCastException on
        // this path.
        HeChaGkInfoActivity.bindPeopleInfo((HeChaGkInfoActivity) target, entity);
    }
}

/*
 * A single object implements four unrelated listener interfaces, and each callback passes the
 * stored target to a static method on a different class. A given instance only works for the
 * interface it is registered as. For example, onCodeClick needs an MfaLoginActivity target, and
 * calling another callback on that instance fails with ClassCastException.
 */
package com.norvotec.jd831.ui.user;

import com.norvotec.jd831.adapter.PeoAllTypeListAdapter;
import com.norvotec.jd831.adapter.WorkMenuAllAdapter;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.utils.DialogUtils;

public final class ListenerForwarder implements MfaLoginActivity.MfaCodeAdapter.OnCodeClickListener, PeoAllTypeListAdapter.OnItemDataListener, WorkMenuAllAdapter.OnItemClickListener, DialogUtils.OnResult {
    /**
     * Cast to a different type in each callback, so it has to match the interface this instance is
     * registered under.
     */
    public final Object target;

    public ListenerForwarder(Object target) {
        this.target = target;
    }

    @Override
    public final void onCodeClick(String code) {
        MfaLoginActivity.onMfaCodeSelected((MfaLoginActivity) target, code);
    }

    @Override
    public final void onData(int stringId, CodeNameEntity entity) {
        PeopleTypePickCallback.addEntry((PeopleTypePickCallback) target, stringId, entity);
    }

    @Override
    public final void onItemClick(MenuEntity entity, int position) {
        PeopleWorkMenuCallback.jumpToWorkMenu((PeopleWorkMenuCallback) target, entity, position);
    }

    @Override
    public final void onSuccess(String result, String targetClass) {
        LoginActivity.handleLoginSuccess((LoginActivity) target, result, targetClass);
    }
}

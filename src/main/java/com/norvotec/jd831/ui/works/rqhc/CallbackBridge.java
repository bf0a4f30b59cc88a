/*
 * Forwards callbacks from three listener interfaces to static handlers, passing along the two
 * objects captured at construction. Which method fires decides how owner and extra are cast, so an
 * instance only works for the listener its pair was built for. onAdd expects an RqHcSichaActivity
 * and an ImageAddUtil, onSelected an EmployeeEditActivity and a BottomSheetDialog, and onSuccess
 * an RqHcBasicInfoFragment and a String. Any other pairing throws ClassCastException.
 */
package com.norvotec.jd831.ui.works.rqhc;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norvotec.jd831.bean.EmployeeVO;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

public final class CallbackBridge
        implements EmployeeEditActivity.OnSuperiorSelectedListener, DialogUtils.OnResult,
                   ImageAddUtil.OnImageAddListener
{
    public final Object owner;
    public final Object extra;

    public CallbackBridge(Object owner, Object extra)
    {
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onAdd()
    {
        RqHcSichaActivity.handleImageAddClick((RqHcSichaActivity) owner, (ImageAddUtil) extra);
    }

    @Override
    public final void onSelected(EmployeeVO superior)
    {
        EmployeeEditActivity.onEmployeeOptionSelected((EmployeeEditActivity) owner,
                                                      (BottomSheetDialog) extra, superior);
    }

    @Override
    public final void onSuccess(String name, String address)
    {
        RqHcBasicInfoFragment.openMapApp((RqHcBasicInfoFragment) owner, (String) extra, name,
                                         address);
    }
}

package com.norvotec.jd831.utils;

import android.app.Dialog;

import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.adapter.XjNrAllClassListAdapter;
import com.norvotec.jd831.bean.XcnrClassBean;
import com.norvotec.jd831.widget.BaseStringDialog;

/**
 * Serves two listener types, and the field roles depend on which one fires. For onItemClick, first
 * is the adapter and second the result callback. For onSuccess, first is OnStringDataResult and
 * second XResultData.
 */
public final class ClickForwarder implements BaseStringDialog.OnClickDataListener, XjNrAllClassListAdapter.OnItemClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Dialog dialog;

    public ClickForwarder(Object first,Object second, Dialog dialog,
                           int kind) {
        this.kind=kind;
        this.first = first;
        this.second = second;
        this.dialog = dialog;
    }


    @Override
    public final void onItemClick(XcnrClassBean item, int position) {
        DialogUtils.selectXjNrClass((XjNrAllClassListAdapter) first, (DialogUtils.OnResultItemCallback) second, dialog, item, position);
    }
    @Override
    public final void onSuccess() {
        // kind 0 goes to FactoryUtils$19, and every other value goes to FactoryUtils$20.
        switch(kind){
            case 0:
                FactoryUtils$19.onItemChosen((FactoryUtils.OnStringDataResult)first, (XResultData)second, (BaseStringDialog)dialog);
                break;
            default:
                FactoryUtils$20.onItemChosen((FactoryUtils.OnStringDataResult)first, (XResultData)second, (BaseStringDialog)dialog);
                break;
        }
    }
}

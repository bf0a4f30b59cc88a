/*
 * Carries a response text and tag together with a callback object and a result target. When run,
 * it passes them to the static handleResponse of one of four picker callback classes, picked by
 * type. As a Runnable, that call happens on whatever thread runs it, and the final fields fix
 * every value at construction.
 */
package com.norvotec.jd831.widget;

import com.lannelix.base.net.XHttpResponseCallBack;

// Hands a response back to the matching picker callback, chosen by type
public final class DialogResultRunnable implements Runnable {
    public final XHttpResponseCallBack callback;
    public final String tag;
    public final String text;
    public final int type;
    public final Object target;

    /**
     * The caller must pair type with objects of the matching classes; for example, type 1 needs an
     * AreaPickerView6DialogCallBack and an AreaPickerView6Dialog.OnResult. A mismatch makes the
     * cast in run throw ClassCastException.
     */
    public DialogResultRunnable(XHttpResponseCallBack callback, String text, Object target, String tag, int type) {
        this.type = type;
        this.callback = callback;
        this.text = text;
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final void run() {
        int type = this.type;
        String text = this.text;
        String tag = this.tag;
        Object target = this.target;
        XHttpResponseCallBack callback = this.callback;
        switch (type) {
            case 0:
                AreaPickerView1DialogCallBack.handleResponse((AreaPickerView1DialogCallBack) callback, text, (AreaPickerView1Dialog.OnResult) target, tag);
                return;
            case 1:
                AreaPickerView6DialogCallBack.handleResponse((AreaPickerView6DialogCallBack) callback, text, (AreaPickerView6Dialog.OnResult) target, tag);
                return;
            case 2:
                AreaPickerViewAllDialogCallBack.handleResponse((AreaPickerViewAllDialogCallBack) callback, text, (AreaPickerViewAllDialog.OnResult) target, tag);
                return;
            // Covers 3 and every other value, so an out-of-range type still casts to the Num
            // classes.
            default:
                AreaPickerViewNumDialogCallBack.handleResponse((AreaPickerViewNumDialogCallBack) callback, text, (AreaPickerViewNumDialog.OnResult) target, tag);
                return;
        }
    }
}

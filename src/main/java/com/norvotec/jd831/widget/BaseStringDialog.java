/*
 * Shows a full-width dialog at the bottom of the screen, with a wheel of plain strings and
 * sure/cancel buttons. The constructor inflates the layout, wires the buttons and then loads the
 * list. A press on sure closes the dialog and calls the listener's onSuccess. The caller then
 * reads the choice through getIndex or getWork. show needs an Activity as the context, because it
 * reads the display width from the Activity's window manager.
 */
package com.norvotec.jd831.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvotec.work831.R;

import java.util.ArrayList;
import java.util.List;

public class BaseStringDialog extends Dialog {
    private Context mContext;
    private View rootView;
    private TextView btSure;
    private TextView btCancel;
    private WheelStringView mWheelView;
    /**
     * Must be set before sure is pressed, since confirm calls it directly.
     */
    private OnClickDataListener onClickDataListener;

    public BaseStringDialog(Context context, List<String> data) {
        super(context, R.style.dialogStyle);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(com.norvotec.jd831.R.layout.dialog_string_view, null);
        initView();
        setContentView(rootView);
        setData(data);
    }

    private void initView() {
        mWheelView = rootView.findViewById(com.norvotec.jd831.R.id.mWheelView);
        btSure = rootView.findViewById(com.norvotec.jd831.R.id.bt_sure);
        btCancel = rootView.findViewById(com.norvotec.jd831.R.id.bt_cancel);

        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm(v);
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel(v);
            }
        });
    }

    private void confirm(View view) {
        // The dialog is dismissed before the listener runs, but the wheel keeps its selection, so
        // getIndex and getWork still work inside onSuccess.
        dismiss();
        onClickDataListener.onSuccess();
    }

    private void cancel(View view) {
        dismiss();
    }

    private void setData(List<String> workItems) {
        // A null or empty list leaves the wheel as it was. Otherwise the selection goes back to 0
        // and the wheel gets its own copy, so later edits to the caller's list do not reach it.
        if (workItems != null && workItems.size() > 0) {
            mWheelView.setDefault(0);
            mWheelView.setData(new ArrayList<>(workItems));
        }
    }

    public int getIndex() {
        return mWheelView.getSelected();
    }

    public String getWork() {
        // Gives "" instead of null when the wheel has no current string.
        return mWheelView.getAreaProv() == null ? new String() : mWheelView.getAreaProv();
    }

    public void setOnClickDataListener(OnClickDataListener onClickDataListener) {
        this.onClickDataListener = onClickDataListener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Runs after super.show(), so the window takes the full display width whatever width it
        // had when shown.
        p.width = d.getWidth();
        window.setAttributes(p);
    }

    public interface OnClickDataListener {
        void onSuccess();
    }

    /**
     * Lets callers outside the class reach the private handlers, with the same dismiss-then-notify
     * order as the buttons.
     */
    public static void onPrimaryClick(BaseStringDialog dialog, View view) {
        dialog.confirm(view);
    }

    public static void onSecondaryClick(BaseStringDialog dialog, View view) {
        dialog.cancel(view);
    }
}

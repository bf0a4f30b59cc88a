/*
 * Shows a full-width dialog at the bottom of the screen, with a wheel of ZiDianEntity items and
 * sure/cancel buttons; the second constructor can replace the sure label. Construction loads the
 * list with the selection at index 0, and setDefaultSelectedIndex can move it before the dialog is
 * shown. A press on sure dismisses the dialog and then calls the listener, which can read the
 * chosen entity through getData.
 */
package com.norvotec.jd831.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.work831.R;

import java.util.ArrayList;

/**
 * 公用字典选择，按钮可以自定义展示名称
 */
public class BaseZiDianDialog extends Dialog {
    private final Activity mContext;
    private final View rootView;
    protected WheelZDView mWheelView;
    private TextView btSure;
    private TextView btCancel;
    /**
     * Must be set before sure is pressed, since confirm calls it directly.
     */
    private OnClickDataListener onClickDataListener;

    public BaseZiDianDialog(Activity context, ArrayList<ZiDianEntity> workItems) {
        super(context, R.style.dialogStyle);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(com.norvotec.jd831.R.layout.dialog_zidian_data, null);
        initView("");
        setContentView(rootView);
        setData(workItems);
    }

    public BaseZiDianDialog(Activity context, String text, ArrayList<ZiDianEntity> workItems) {
        super(context, R.style.dialogStyle);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(com.norvotec.jd831.R.layout.dialog_zidian_data, null);
        initView(text);
        setContentView(rootView);
        setData(workItems);
    }

    private void initView(String btName) {
        mWheelView = rootView.findViewById(com.norvotec.jd831.R.id.mWheelView);
        btSure = rootView.findViewById(com.norvotec.jd831.R.id.bt_sure);
        btCancel = rootView.findViewById(com.norvotec.jd831.R.id.bt_cancel);

        // TextUtils.isEmpty treats null and "" alike, so the first constructor's "" keeps the
        // label from the layout.
        if (!TextUtils.isEmpty(btName)) {
            btSure.setText(btName);
        }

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
        dismiss();
        onClickDataListener.onSuccess();
    }

    private void cancel(View view) {
        dismiss();
    }

    private void setData(ArrayList<ZiDianEntity> workItems) {
        mWheelView.setDefault(0);
        // The list reaches the wheel as given, with no copy and no null or empty check here, after
        // the default is set to 0.
        mWheelView.setData(workItems);
    }

    public ZiDianEntity getData() {
        // Never returns null; with nothing selected, the caller gets a new ZiDianEntity with
        // default fields.
        return mWheelView.getWork() == null ? new ZiDianEntity() : mWheelView.getWork();
    }

    /**
     * Replaces the index 0 set during construction; the index is passed to the wheel without a
     * range check here.
     */
    public void setDefaultSelectedIndex(int index) {
        if (mWheelView != null) {
            mWheelView.setDefault(index);
        }
    }

    public void setOnClickDataListener(OnClickDataListener onClickDataListener) {
        this.onClickDataListener = onClickDataListener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        // Runs after super.show(), so the window takes the full display width whatever width it
        // had when shown.
        window.setAttributes(p);
    }

    public interface OnClickDataListener {
        void onSuccess();
    }

    /**
     * Let callers outside the class reach the private handlers, with the same dismiss-then-notify
     * order as the buttons.
     */
    public static void onSureClick(BaseZiDianDialog dialog, View view) {
        dialog.confirm(view);
    }

    public static void onCancelClick(BaseZiDianDialog dialog, View view) {
        dialog.cancel(view);
    }
}

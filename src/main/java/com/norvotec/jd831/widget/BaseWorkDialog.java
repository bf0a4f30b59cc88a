/*
 * Shows a full-width dialog at the bottom of the screen, with a wheel of WorksEntity items and
 * sure/cancel buttons. The constructor inflates the layout, wires the buttons and loads the list
 * with the selection at index 0. A press on sure dismisses the dialog and then calls the listener,
 * which can read the choice through getData. show takes the screen width from the Activity given
 * to the constructor.
 */
package com.norvotec.jd831.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.work831.R;

import java.util.ArrayList;

public class BaseWorkDialog extends Dialog {
    protected WheelWorkView mWheelView;
    private Activity mContext;
    private View rootView;
    private TextView btSure;
    private TextView btCancel;
    /**
     * Must be set before sure is pressed, since confirm calls it directly.
     */
    private OnClickDataListener onClickDataListener;

    public BaseWorkDialog(Activity context, ArrayList<WorksEntity> workItems) {
        super(context, R.style.dialogStyle);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(com.norvotec.jd831.R.layout.dialog_work_data, null);
        initView();
        setContentView(rootView);
        setData(workItems);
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
        dismiss();
        onClickDataListener.onSuccess();
    }

    private void cancel(View view) {
        dismiss();
    }

    private void setData(ArrayList<WorksEntity> workItems) {
        // The list reaches the wheel as given, with no copy and no null or empty check here.
        mWheelView.setDefault(0);
        mWheelView.setData(workItems);
    }

    public WorksEntity getData() {
        // Never returns null; with nothing selected, the caller gets a new WorksEntity with
        // default fields.
        return mWheelView.getWork() == null ? new WorksEntity() : mWheelView.getWork();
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
        // Runs after super.show(), so the window takes the full display width whatever width it
        // had when shown.
        p.width = d.getWidth();
        window.setAttributes(p);
    }

    public interface OnClickDataListener {
        void onSuccess();
    }

    /**
     * Let callers outside the class reach the private handlers, with the same dismiss-then-notify
     * order as the buttons.
     */
    public static void onSureClick(BaseWorkDialog dialog, View view) {
        dialog.confirm(view);
    }

    public static void onCancelClick(BaseWorkDialog dialog, View view) {
        dialog.cancel(view);
    }
}

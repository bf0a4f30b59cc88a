/*
 * Shows a bottom, full-width dialog with a WheelMenuView listing the given MenuEntity items,
 * starting at index 0. Confirm dismisses the dialog and then notifies the OnClickDataListener,
 * whose code can fetch the chosen item with getData. Cancel only dismisses.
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

import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.work831.R;

import java.util.ArrayList;

public class BaseMenuDialog extends Dialog {

    private final Activity mContext;
    private final View rootView;
    protected WheelMenuView mWheelView;
    private TextView btSure;
    private TextView btCancel;

    public interface OnClickDataListener {
        void onSuccess();
    }

    private OnClickDataListener onClickDataListener;

    /**
     * The dialog_zhouqi layout is inflated by hand so initView can look up the wheel and buttons
     * before setContentView attaches it.
     */
    public BaseMenuDialog(Activity context, ArrayList<MenuEntity> datas) {
        super(context, R.style.dialogStyle);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(com.norvotec.jd831.R.layout.dialog_zhouqi, null);
        initView();
        setContentView(rootView);
        setData(datas);
    }

    private void initView() {
        mWheelView = rootView.findViewById(com.norvotec.jd831.R.id.mWheelView);
        btSure = rootView.findViewById(com.norvotec.jd831.R.id.bt_sure);
        btCancel  = rootView.findViewById(com.norvotec.jd831.R.id.bt_cancel);
        btSure.setOnClickListener(v -> handleSureClick(v));
        btCancel.setOnClickListener(v -> handleCancelClick(v));
    }

    /**
     * Dismisses before notifying. setOnClickDataListener must have been called, because the
     * listener is used unchecked.
     */
    private void handleSureClick(View view) {
        dismiss();
        onClickDataListener.onSuccess();
    }

    private void handleCancelClick(View view) {
        dismiss();
    }

    private void setData(ArrayList<MenuEntity> datas) {
        mWheelView.setDefault(0);
        mWheelView.setData(datas);
    }

    /**
     * Never returns null: with no current wheel item it gives a fresh MenuEntity.
     */
    public MenuEntity getData() {
        if (mWheelView.getWork() == null) {
            return new MenuEntity();
        }
        return mWheelView.getWork();
    }

    public void setOnClickDataListener(OnClickDataListener onClickDataListener) {
        this.onClickDataListener = onClickDataListener;
    }

    @Override
    public void show() {
        super.show();
        // Window gravity and width are reset after each super.show, the width taken from the
        // default display.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        window.setAttributes(p);
    }

    /**
     * Let outside code trigger this dialog's private confirm or cancel handler.
     */
    public static void onMenuItemClick(BaseMenuDialog dialog, View view) {
        dialog.handleSureClick(view);
    }

    public static void onDismissClick(BaseMenuDialog dialog, View view) {
        dialog.handleCancelClick(view);
    }
}

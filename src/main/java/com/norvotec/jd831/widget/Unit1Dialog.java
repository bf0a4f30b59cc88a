/*
 * Shows a picker dialog at the bottom of the screen, holding one WheelUnitView filled with the
 * UnitEntity list given to the constructor. Sure dismisses and calls
 * OnClickDataListener.onSuccess, after which the caller reads the chosen entity with getData;
 * Cancel only dismisses. show stretches the window to the full display width.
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

import com.norvotec.jd831.bean.UnitEntity;
import com.norvotec.work831.R;

import java.util.ArrayList;

public class Unit1Dialog extends Dialog {
    private Context mContext;
    private View rootView;

    private WheelUnitView mWheelShengView;

    private TextView btSure;
    private TextView btCancel;
    private OnClickDataListener onClickDataListener;

    public Unit1Dialog(Context context, ArrayList<UnitEntity> unitEntityArrayList) {
        super(context, R.style.dialogStyle);
        this.mContext = context;
        rootView = LayoutInflater.from(mContext).inflate(com.norvotec.jd831.R.layout.dialog_unit, null);
        initView();
        setContentView(rootView);
        setData(unitEntityArrayList);
    }

    private void initView() {
        mWheelShengView = rootView.findViewById(com.norvotec.jd831.R.id.mWheelView);
        btSure = rootView.findViewById(com.norvotec.jd831.R.id.bt_sure);
        btCancel = rootView.findViewById(com.norvotec.jd831.R.id.bt_cancel);
        btSure.setOnClickListener(view -> handleSureClick(view));
        btCancel.setOnClickListener(view -> handleCancelClick(view));
    }

    /**
     * The listener is invoked without a null check, so it has to be set before Sure is tapped.
     */
    private void handleSureClick(View view) {
        dismiss();
        onClickDataListener.onSuccess();
    }

    private void handleCancelClick(View view) {
        dismiss();
    }

    /**
     * 设置数据
     */
    private void setData(ArrayList<UnitEntity> unitEntityArrayList) {
        // Requests index 0 as the default before the list is passed in.
        mWheelShengView.setDefault(0);
        mWheelShengView.setData(unitEntityArrayList);

    }

    /**
     * Never returns null: when the wheel reports no selected entity, a new empty UnitEntity is
     * returned instead.
     */
    public UnitEntity getData() {
        return mWheelShengView.getWork() == null ? new UnitEntity() : mWheelShengView.getWork();
    }

    public void setOnClickDataListener(OnClickDataListener onClickDataListener) {
        this.onClickDataListener = onClickDataListener;
    }

    @Override
    public void show() {
        super.show();
        //支持设置宽度类型(一)
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The context must be an Activity, since it is cast to one to read the display width.
        Display defaultDisplay = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = defaultDisplay.getWidth();
        window.setAttributes(params);
    }

    /**
     * 点击监听
     */
    public interface OnClickDataListener {
        void onSuccess(); //选中监听
    }

    /**
     * Lets code that holds a dialog run the same handlers as the buttons.
     */
    public static void onSureClick(Unit1Dialog dialog, View view) {
        dialog.handleSureClick(view);
    }

    public static void onCancelClick(Unit1Dialog dialog, View view) {
        dialog.handleCancelClick(view);
    }
}

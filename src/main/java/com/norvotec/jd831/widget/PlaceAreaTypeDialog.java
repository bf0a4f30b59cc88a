/*
 * A dialog anchored to the bottom of the screen that shows a wheel of PlaceTypeEntity choices and
 * reports a confirmed choice through a callback with no arguments. The constructor inflates the
 * layout, wires the two buttons, installs the view and then loads the list into the wheel. On
 * confirm the dialog dismisses itself before calling onSuccess, and the caller then reads the
 * choice back with getData.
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

import com.norvotec.jd831.bean.PlaceTypeEntity;
import com.norvotec.work831.R;

import java.util.ArrayList;

public class PlaceAreaTypeDialog extends Dialog {

    private final View rootView;
    private final Activity mContext;

    protected WheelPlaceTypeView mWheelView;
    private TextView btSure;
    private TextView btCancel;

    private OnClickDataListener onClickDataListener;

    public PlaceAreaTypeDialog(Activity context, ArrayList<PlaceTypeEntity> mDatas) {
        super(context, R.style.dialogStyle);
        this.mContext = context;
        // Inflated with a null parent, so layout_* attributes on the layout's root view are not
        // applied.
        rootView = LayoutInflater.from(context).inflate(com.norvotec.jd831.R.layout.dialog_place_type, null);
        // Must run before setData, because setData uses mWheelView, which is assigned here.
        initView();
        setContentView(rootView);
        setData(mDatas);
    }

    private void initView() {
        mWheelView = rootView.findViewById(com.norvotec.jd831.R.id.mWheelView);
        btSure = rootView.findViewById(com.norvotec.jd831.R.id.bt_sure);
        btCancel = rootView.findViewById(com.norvotec.jd831.R.id.bt_cancel);
        btSure.setOnClickListener(this::handleSureClick);
        btCancel.setOnClickListener(this::handleCancelClick);
    }

    /**
     * Dismisses first, then calls onSuccess, which expects a listener to have been set through
     * setOnClickDataListener. Inside onSuccess, getData still reads the wheel's current choice.
     */
    private void handleSureClick(View view) {
        this.dismiss();
        onClickDataListener.onSuccess();
    }

    private void handleCancelClick(View view) {
        this.dismiss();
    }

    private void setData(ArrayList<PlaceTypeEntity> mDatas) {
        // Index 0 is passed as the default before the list is handed over.
        mWheelView.setDefault(0);
        mWheelView.setData(mDatas);
    }

    /**
     * When getWork yields null, callers get a new empty PlaceTypeEntity instead of null.
     */
    public PlaceTypeEntity getData() {
        if (mWheelView.getWork() == null) {
            return new PlaceTypeEntity();
        }
        return mWheelView.getWork();
    }

    public void setOnClickDataListener(OnClickDataListener onClickDataListener) {
        this.onClickDataListener = onClickDataListener;
    }

    public interface OnClickDataListener {
        void onSuccess();
    }

    @Override
    public void show() {
        // Window attributes are changed after super.show() and stay on the dialog's window for
        // later shows.
        super.show();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Stretches the dialog to the full width of the display, e.g. 1080 px on a display 1080 px
        // wide.
        attributes.width = display.getWidth();
        window.setAttributes(attributes);
    }

    /**
     * Static entry points that run the same confirm and cancel paths as the buttons for code that
     * holds a dialog reference.
     */
    public static void onSureClick(PlaceAreaTypeDialog dialog, View view) {
        dialog.handleSureClick(view);
    }

    public static void onCancelClick(PlaceAreaTypeDialog dialog, View view) {
        dialog.handleCancelClick(view);
    }
}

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

import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.work831.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CodeNameDialogClickListener;

/**
 * Bottom-docked wheel of CodeNameEntity names to choose one from. Confirm closes the dialog and
 * calls the listener, which reads the choice with getCode; cancel only closes it.
 */
public class CodeNameDialog extends Dialog {
    private final Activity mContext;
    private final View rootView;
    private final List<CodeNameEntity> data;
    private WheelStringView mWheelView;
    private OnClickDataListener onClickDataListener;
    /**
     * Index of the entry in the wheel's centre: the default, then wherever a scroll stops.
     */
    private int selectedIndex;

    public CodeNameDialog(Activity context, List<CodeNameEntity> data) {
        super(context, R.style.dialogStyle);
        mContext = context;
        this.data = data == null ? new ArrayList<>() : data;
        rootView = LayoutInflater.from(context).inflate(com.norvotec.jd831.R.layout.dialog_string_view, null);
        // The wheel has to be looked up before setData fills it.
        initView();
        setContentView(rootView);
        setData();
    }

    private void initView() {
        mWheelView = rootView.findViewById(com.norvotec.jd831.R.id.mWheelView);
        TextView btSure = rootView.findViewById(com.norvotec.jd831.R.id.bt_sure);
        TextView btCancel = rootView.findViewById(com.norvotec.jd831.R.id.bt_cancel);
        btSure.setOnClickListener(new CodeNameDialogClickListener(this, 0));
        btCancel.setOnClickListener(new CodeNameDialogClickListener(this, 1));
        mWheelView.setOnSelectListener(new WheelStringView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                selectedIndex = id;
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
    }

    private void setData() {
        ArrayList<String> names = new ArrayList<>();
        for (CodeNameEntity entity : data) {
            names.add(entity.getName());
        }
        selectedIndex = 0;
        mWheelView.setDefault(0);
        mWheelView.setData(names);
    }

    public static void onSureClick(CodeNameDialog dialog, View view) {
        dialog.confirm(view);
    }

    public static void onCancelClick(CodeNameDialog dialog, View view) {
        dialog.cancel(view);
    }

    private void confirm(View view) {
        // The dialog closes before the listener runs. A listener has to be set before the confirm
        // button is tapped.
        dismiss();
        onClickDataListener.onSuccess();
    }

    private void cancel(View view) {
        dismiss();
    }

    /**
     * The chosen entry. This never returns null: with an empty list it is an empty
     * CodeNameEntity.
     */
    public CodeNameEntity getCode() {
        if (selectedIndex >= 0 && selectedIndex < data.size()) {
            return data.get(selectedIndex);
        }
        return new CodeNameEntity();
    }

    /**
     * Starts the wheel at index instead of the first entry. An index outside the list is ignored.
     */
    public void setDefaultSelectedIndex(int index) {
        if (index >= 0 && index < data.size()) {
            selectedIndex = index;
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
        // The window is docked at the bottom and spans the full display width.
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        window.setAttributes(p);
    }

    public interface OnClickDataListener {
        void onSuccess();
    }
}

/*
 * Shows a full-width dialog at the bottom of the screen, with a wheel of ZiDianEntity items and
 * sure/cancel buttons; the second constructor can replace the sure label. A list of strings is
 * turned into entities whose dm and mc both equal the string, and getData later returns the
 * selected entity's mc. There are two listener styles, one with no arguments and one handed the
 * dialog. Each setter clears the other, so confirm calls only the one set last.
 * setDefaultSelectedIndex works any time after construction, because the data is loaded by then.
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
public class BaseStringSelectDialog extends Dialog {
    private final Activity mContext;
    private final View rootView;
    protected WheelZDView mWheelView;
    private TextView btSure;
    private TextView btCancel;
    private OnClickDataListener onClickDataListener;
    /**
     * Takes priority in confirm whenever it is non-null.
     */
    private onClickDataListener onDialogDataListener;

    public BaseStringSelectDialog(Activity context, ArrayList<String> data) {
        super(context, R.style.dialogStyle);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(com.norvotec.jd831.R.layout.dialog_zidian_data, null);
        initView("");
        setContentView(rootView);
        setData(data);
    }

    public BaseStringSelectDialog(Activity context, String text, ArrayList<String> data) {
        super(context, R.style.dialogStyle);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(com.norvotec.jd831.R.layout.dialog_zidian_data, null);
        initView(text);
        setContentView(rootView);
        setData(data);
    }

    private void initView(String btName) {
        mWheelView = rootView.findViewById(com.norvotec.jd831.R.id.mWheelView);
        btSure = rootView.findViewById(com.norvotec.jd831.R.id.bt_sure);
        btCancel = rootView.findViewById(com.norvotec.jd831.R.id.bt_cancel);
        // TextUtils.isEmpty treats both null and "" as empty, so the first constructor's "" keeps
        // the label from the layout.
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
        // Dismisses before notifying. The listener that takes the dialog wins when set; otherwise
        // the one with no arguments is called, and it must be set.
        if (onDialogDataListener != null) {
            onDialogDataListener.onSuccess(this);
        } else {
            onClickDataListener.onSuccess();
        }
    }

    private void cancel(View view) {
        dismiss();
    }

    @SuppressWarnings("unchecked")
    private void setData(ArrayList<?> dataList) {
        // Null becomes an empty list, which takes the String branch and leaves the wheel with no
        // entries.
        if (dataList == null) {
            dataList = new ArrayList<String>();
        }
        // The branch is chosen from the first element only. ["A","B"] becomes two entities, one
        // with dm and mc "A" and one with "B". A list whose first element is not a String goes to
        // the wheel unchanged, while a non-String after a String fails the cast in the loop.
        if (dataList.isEmpty() || dataList.get(0) instanceof String) {
            ArrayList<ZiDianEntity> mList = new ArrayList<>();
            for (Object data : dataList) {
                String str = (String) data;
                ZiDianEntity entity = new ZiDianEntity();
                entity.setDm(str);
                entity.setMc(str);
                mList.add(entity);
            }
            mWheelView.setDefault(0);
            mWheelView.setData(mList);
        } else {
            ArrayList<ZiDianEntity> mList = (ArrayList<ZiDianEntity>) dataList;
            mWheelView.setDefault(0);
            mWheelView.setData(mList);
        }
    }

    public String getData() {
        // Gives "" rather than null when the wheel has no selected entity.
        return mWheelView.getWork() == null ? "" : mWheelView.getWork().getMc();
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
        this.onDialogDataListener = null;
    }

    /**
     * Same as the listener above, handed this dialog. Whichever was set last is called.
     */
    public void setOnClickDataListener(onClickDataListener onClickDataListener) {
        this.onDialogDataListener = onClickDataListener;
        this.onClickDataListener = null;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // mContext is declared as an Activity, so no cast is needed, unlike in the Context-based
        // dialogs.
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        window.setAttributes(p);
    }

    public interface OnClickDataListener {
        void onSuccess();
    }

    public interface onClickDataListener {
        void onSuccess(BaseStringSelectDialog dialog);
    }

    /**
     * Lets callers outside the class reach the private handlers, with the same dismiss-then-notify
     * order as the buttons.
     */
    public static void onSureClick(BaseStringSelectDialog dialog, View view) {
        dialog.confirm(view);
    }

    public static void onCancelClick(BaseStringSelectDialog dialog, View view) {
        dialog.cancel(view);
    }
}

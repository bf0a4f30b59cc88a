/*
 * Forwards a button click on WsMapPickerActivity to its confirm or cancel handler, with kind fixed
 * per instance.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.sewage.WsMapPickerActivity;

/**
 * WsMapPickerActivity 的按钮点击,kind 决定调用哪个处理方法。
 */
public final class WsMapPickerConfirmClickListener implements View.OnClickListener {

    public final WsMapPickerActivity activity;
    public final int kind;

    public WsMapPickerConfirmClickListener(WsMapPickerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 confirms; every other value, including a mistyped one, cancels.
        switch (kind) {
            case 0: WsMapPickerActivity.handleConfirmClick(activity, v); break;
            default: WsMapPickerActivity.handleCancelClick(activity, v); break;
        }
    }
}

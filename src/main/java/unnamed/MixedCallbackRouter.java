package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.norvotec.jd831.adapter.CangKuCshThreeListAdapter;
import com.norvotec.jd831.adapter.CangKuCshTwoListAdapter;
import com.norvotec.jd831.adapter.TalkMuBanListAdapter;
import com.norvotec.jd831.bean.HxpGgBean;
import com.norvotec.jd831.ui.user.MfaLoginActivity;
import com.norvotec.jd831.ui.works.rqhc.RqHcSichaActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.widget.VerificationCodeEditText;

public final class MixedCallbackRouter implements AccessibilityViewCommand, CangKuCshThreeListAdapter.OnItemClickListener, DialogUtils.OnResult, VerificationCodeEditText.OnInputListener {
    public final int kind;
    public final Object target;
    public final int position;

    public MixedCallbackRouter(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        ((SideSheetBehavior) this.target).setState(this.position);
        return true;
    }

    @Override // com.norvotec.jd831.widget.VerificationCodeEditText.OnInputListener
    public final void onInput(int index, String text, VerificationCodeEditText.InputType inputType) {
        // The stored position is passed ahead of the field index, text and input type reported by
        // the code input.
        MfaLoginActivity.onCodeInput((MfaLoginActivity) this.target, this.position, index, text, inputType);
    }

    @Override // com.norvotec.jd831.adapter.CangKuCshThreeListAdapter.OnItemClickListener
    public final void onItemClick(HxpGgBean hxpGgBean, int index) {
        // The stored position is passed ahead of the bean and index reported by
        // CangKuCshThreeListAdapter.
        CangKuCshTwoListAdapter.onChildItemClick((CangKuCshTwoListAdapter) this.target, this.position, hxpGgBean, index);
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String result, String extra) {
        // Kind 2 means a TalkMuBanListAdapter target; any other kind expects an RqHcSichaActivity.
        switch (this.kind) {
            case 2:
                TalkMuBanListAdapter.onDialogResult((TalkMuBanListAdapter) this.target, this.position, result, extra);
                break;
            default:
                RqHcSichaActivity.onDialogResult((RqHcSichaActivity) this.target, this.position, result, extra);
                break;
        }
    }
}

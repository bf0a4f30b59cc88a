/*
 * Holds the dialog inputs captured when a dialog is built and hands them, with the clicked view,
 * to one of three DialogUtils submit methods. The fields are typed Object so one class can carry
 * string arrays, text views, a list or an entity, and each case casts them back.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.norvotec.jd831.bean.WsCyRwListEntity;
import com.norvotec.jd831.utils.DialogUtils;

import java.util.List;

/** DialogUtils 内同构按钮点击 Listener 合一 */
public final class DialogSubmitButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Activity activity;
    public final Object payload;
    public final Dialog dialog;
    /**
     * Modes 0 and 1 come through here with string arrays; payload must be a List for 0 and a
     * WsCyRwListEntity for 1, or the cast in onClick fails.
     */
    public DialogSubmitButtonClickListener(String[] firstItems, Activity activity, String[] secondItems, Dialog dialog, Object payload, int mode) {
        this.mode = mode; this.first = firstItems; this.activity = activity; this.second = secondItems; this.dialog = dialog; this.payload = payload; }
    /**
     * Fixes mode to 2, which reaches the default branch, so the two fields hold text views and
     * payload holds the result callback.
     */
    public DialogSubmitButtonClickListener(TextView t1, TextView t2, Activity activity, DialogUtils.OnResult result, Dialog dialog) {
        mode = 2; this.first = t1; this.second = t2; this.activity = activity; this.payload = result; this.dialog = dialog;}
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: DialogUtils.submitHairFenPei((String[]) first, activity, (String[]) second, dialog, (List)payload, view); break;
            case 1: DialogUtils.submitWuShuiFenPeiEntity((String[]) first, activity, (String[]) second, dialog, (WsCyRwListEntity)payload, view); break;
            default: DialogUtils.submitBaoBeiTime((TextView)first, (TextView)second, activity, (DialogUtils.OnResult)payload, dialog, view); break;
        }
    }
}

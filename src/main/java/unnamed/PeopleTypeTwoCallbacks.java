/*
 * Serves PeopleTypeTwoActivity as three listeners at once: image add, two-string dialog result and
 * time picker. Each one forwards to a static method on the activity. Two of the methods read
 * callbackIndex separately, so one instance can route the two steps differently.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.user.edit.PeopleTypeTwoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;

public final class PeopleTypeTwoCallbacks implements OnTimeSelectListener, DialogUtils.OnResult, ImageAddUtil.OnImageAddListener {

    /**
     * onAdd treats only 2 as the plain photo dialog, and onSuccess treats only 1 as the plain
     * image source. For example, index 1 opens the Spb photo dialog on add but picks the plain
     * source on success. onTimeSelect ignores this field.
     */
    public final int callbackIndex;

    public final PeopleTypeTwoActivity activity;

    public PeopleTypeTwoCallbacks(PeopleTypeTwoActivity peopleTypeTwoActivity, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.activity = peopleTypeTwoActivity;
    }

    @Override
    public final void onAdd() {
        switch (this.callbackIndex) {
            case 2: {
                PeopleTypeTwoActivity.showPhotoDialog(this.activity);
                return;
            }
        }
        PeopleTypeTwoActivity.showSpbPhotoDialog(this.activity);
    }

    @Override
    public final void onSuccess(String first, String second) {
        switch (this.callbackIndex) {
            case 1: {
                PeopleTypeTwoActivity.chooseImageSource(this.activity, first, second);
                return;
            }
        }
        PeopleTypeTwoActivity.chooseSpbImageSource(this.activity, first, second);
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        PeopleTypeTwoActivity.onEndTimePicked(this.activity, date, view);
    }
}

/*
 * Forwards radio group check changes to one of two static handlers on
 * PersonVerifyDetailCheckActivity. The group and the id of the newly checked button are passed
 * unchanged.
 */
package unnamed;

import android.widget.RadioGroup;

import com.norvotec.jd831.ui.works.task.PersonVerifyDetailCheckActivity;

// Dispatches a check change to the handler selected by index.
public final class PersonVerifyCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int index;
    public final PersonVerifyDetailCheckActivity activity;

    public PersonVerifyCheckListener(final PersonVerifyDetailCheckActivity activity, final int index) {
        super();
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // Only index 0 reaches onIdentityOptionChanged; every other value reaches
        // onVerifyOptionChanged. Two groups can therefore share the class by using different
        // indexes.
        switch (this.index) {
            case 0:
                PersonVerifyDetailCheckActivity.onIdentityOptionChanged(this.activity, group, checkedId);
                break;
            default:
                PersonVerifyDetailCheckActivity.onVerifyOptionChanged(this.activity, group, checkedId);
                break;
        }
    }
}

/*
 * Listener for PersonAddActivity that covers image adding, dictionary list results and dialog
 * string results, forwarding each to a static handler on the activity. The index chooses between
 * the mask and no-mask handlers for image and dialog callbacks, and is ignored for list results.
 */
package unnamed;

import com.norvotec.jd831.ui.works.qiye.v2.region.PersonAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.List;

public final class PersonAddListener implements ImageAddUtil.OnImageAddListener, FactoryUtils.OnZiDianDataCallback, DialogUtils.OnResult {
    public final int index;
    public final PersonAddActivity activity;

    public PersonAddListener(PersonAddActivity personAddActivity, int index) {
        this.index = index;
        this.activity = personAddActivity;
    }

    @Override
    public final void onAdd() {
        // Only index 0 opens the mask photo dialog; every other value opens the no-mask one.
        switch (this.index) {
            case 0:
                PersonAddActivity.showMaskPhotoDialog(this.activity);
                return;
            default:
                PersonAddActivity.showNoMaskPhotoDialog(this.activity);
                return;
        }
    }

    @Override
    public final void onSuccess(String str, String str2) {
        // Here the special value is 2, not 0: index 2 goes to onNoMaskImageChoice and everything
        // else, including 0, to onMaskImageChoice.
        switch (this.index) {
            case 2:
                PersonAddActivity.onNoMaskImageChoice(this.activity, str, str2);
                return;
            default:
                PersonAddActivity.onMaskImageChoice(this.activity, str, str2);
                return;
        }
    }

    @Override
    public final void onSuccess(List list) {
        // The raw dictionary list goes straight to showWarehouseStatusList, whatever the index.
        PersonAddActivity.showWarehouseStatusList(this.activity, list);
    }
}

/*
 * Serves as the image-add, person-info and dialog-result listener for PeopleStatusAddActivity,
 * turning each callback into a call to a static handler on the stored activity. Two separate index
 * ranges drive the dispatch: onAdd recognises 0 to 15, and the two-string onSuccess recognises 18
 * to 28. Each method sends unmatched indexes to its own default handler. The person-info callback
 * ignores the index.
 */
package unnamed;

import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.user.edit.PeopleStatusAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

public final class PeopleStatusAddListener implements ImageAddUtil.OnImageAddListener, FactoryUtils.OnPeoInfoDataCallback, DialogUtils.OnResult {
    /**
     * One value feeds two switches, so an instance is only meaningful for the callback its index
     * was chosen for; for example, index 20 gives pickExecutionApprovalImages in onSuccess(String,
     * String), but the same instance's onAdd would take the default branch and call
     * showPhotoSource8.
     */
    public final int index;
    public final PeopleStatusAddActivity activity;

    public PeopleStatusAddListener(PeopleStatusAddActivity peopleStatusAddActivity, int index) {
        this.index = index;
        this.activity = peopleStatusAddActivity;
    }

    @Override
    public final void onAdd() {
        // Indexes 0 through 15 map one to one onto handlers; 16 and above, and negatives, all end
        // in showPhotoSource8.
        switch (this.index) {
            case 0:
                PeopleStatusAddActivity.forwardGetData62(this.activity);
                return;
            case 1:
                PeopleStatusAddActivity.showPhotoSource10(this.activity);
                return;
            case 2:
                PeopleStatusAddActivity.forwardGetData66(this.activity);
                return;
            case 3:
                PeopleStatusAddActivity.runGetData68(this.activity);
                return;
            case 4:
                PeopleStatusAddActivity.runGetData70(this.activity);
                return;
            case 5:
                PeopleStatusAddActivity.runGetData72(this.activity);
                return;
            case 6:
                PeopleStatusAddActivity.runGetData74(this.activity);
                return;
            case 7:
                PeopleStatusAddActivity.runGetData76(this.activity);
                return;
            case 8:
                PeopleStatusAddActivity.showPhotoSource2(this.activity);
                return;
            case 9:
                PeopleStatusAddActivity.runGetDataStep46(this.activity);
                return;
            case 10:
                PeopleStatusAddActivity.forwardGetData48(this.activity);
                return;
            case 11:
                PeopleStatusAddActivity.showPhotoSource20(this.activity);
                return;
            case 12:
                PeopleStatusAddActivity.forwardGetData52(this.activity);
                return;
            case 13:
                PeopleStatusAddActivity.runGetDataStep54(this.activity);
                return;
            case 14:
                PeopleStatusAddActivity.showPhotoSource6(this.activity);
                return;
            case 15:
                PeopleStatusAddActivity.showPhotoSource7(this.activity);
                return;
            default:
                PeopleStatusAddActivity.showPhotoSource8(this.activity);
                return;
        }
    }

    @Override
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        // Index is not consulted, so any instance registered for person info delivers the loaded
        // entity to onPeopleInfoLoaded.
        PeopleStatusAddActivity.onPeopleInfoLoaded(this.activity, peopleInfoEntity);
    }

    @Override
    public final void onSuccess(String str, String str2) {
        // Cases run from 18 to 28; any other value, such as 17 or 29, reaches pickHjdTzsImages,
        // and both strings are passed through unchanged.
        switch (this.index) {
            case 18:
                PeopleStatusAddActivity.runGetData65(this.activity, str, str2);
                return;
            case 19:
                PeopleStatusAddActivity.pickYdGkHanImages(this.activity, str, str2);
                return;
            case 20:
                PeopleStatusAddActivity.pickExecutionApprovalImages(this.activity, str, str2);
                return;
            case 21:
                PeopleStatusAddActivity.forwardGetData75(this.activity, str, str2);
                return;
            case 22:
                PeopleStatusAddActivity.forwardGetData69(this.activity, str, str2);
                return;
            case 23:
                PeopleStatusAddActivity.onPhotoSourceChosen(this.activity, str, str2);
                return;
            case 24:
                PeopleStatusAddActivity.pickHjdSPbImages(this.activity, str, str2);
                return;
            case 25:
                PeopleStatusAddActivity.forwardGetData53(this.activity, str, str2);
                return;
            case 26:
                PeopleStatusAddActivity.pickYdFyjImages(this.activity, str, str2);
                return;
            case 27:
                PeopleStatusAddActivity.forwardGetData73(this.activity, str, str2);
                return;
            case 28:
                PeopleStatusAddActivity.forwardGetData41(this.activity, str, str2);
                return;
            default:
                PeopleStatusAddActivity.pickHjdTzsImages(this.activity, str, str2);
                return;
        }
    }
}

/*
 * Listens for a person-record load and for area-list results on a person type-info screen, sending
 * each to a static handler on that activity. The person record always goes to the same handler.
 * Area lists are routed by the kind fixed at construction, so each area request needs its own
 * instance.
 */
package unnamed;

import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.user.edit.xian.PeopleTypeInfoNewActivity;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.List;

public final class PeopleTypeInfoNewCallback implements FactoryUtils.OnPeoInfoDataCallback, FactoryUtils.OnAreaListDataCallback {
    /**
     * Read only by the area-list callback: 1 to 4 pick named handlers, and any other value picks
     * updateWzxAreaTextFromSix.
     */
    public final int kind;
    public final PeopleTypeInfoNewActivity activity;

    public PeopleTypeInfoNewCallback(PeopleTypeInfoNewActivity peopleTypeInfoNewActivity, int kind) {
        this.kind = kind;
        activity = peopleTypeInfoNewActivity;
    }

    @Override
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        // Ignores kind, so even an instance built for an area request forwards a person record to
        // applyPeopleInfo.
        PeopleTypeInfoNewActivity.applyPeopleInfo(activity, peopleInfoEntity);
    }

    @Override
    public final void onSuccess(List list) {
        switch (kind) {
            case 1:
                PeopleTypeInfoNewActivity.updateShejieAreaText(activity, list);
                return;
            case 2:
                PeopleTypeInfoNewActivity.updateQiangjieAreaText(activity, list);
                return;
            case 3:
                PeopleTypeInfoNewActivity.updateWzxAreaTextFromFour(activity, list);
                return;
            case 4:
                PeopleTypeInfoNewActivity.updateWzxAreaText(activity, list);
                return;
            default:
                PeopleTypeInfoNewActivity.updateWzxAreaTextFromSix(activity, list);
                return;
        }
    }
}

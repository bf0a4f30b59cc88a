/*
 * Serves a PeopleTypeInfoActivity as both an area-list callback and a person-info callback, and
 * delivers each result to a static method on the activity. The two onSuccess overloads differ by
 * parameter type. A List is routed by index to one of five bind methods. A PeopleInfoEntity always
 * goes to handleInfoLoaded, whatever the index.
 */
package unnamed;

import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.user.edit.PeopleTypeInfoActivity;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.List;

public final class PeopleTypeInfoCallback implements FactoryUtils.OnAreaListDataCallback,
        FactoryUtils.OnPeoInfoDataCallback {
    public final int index;
    public final PeopleTypeInfoActivity activity;

    public PeopleTypeInfoCallback(PeopleTypeInfoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onSuccess(List names) {
        switch (this.index) {
            case 0: {
                PeopleTypeInfoActivity.bindShejieAreaNames(this.activity, names);
                break;
            }
            case 1: {
                PeopleTypeInfoActivity.bindQiangjieAreaNames(this.activity, names);
                break;
            }
            case 2: {
                // Index 2 binds through the Third variant, 3 through the unsuffixed one and any
                // other value through the Second, so the order of indexes does not follow the
                // suffixes.
                PeopleTypeInfoActivity.bindWzxAreaNamesThird(this.activity, names);
                break;
            }
            case 3: {
                PeopleTypeInfoActivity.bindWzxAreaNames(this.activity, names);
                break;
            }
            default: {
                PeopleTypeInfoActivity.bindWzxAreaNamesSecond(this.activity, names);
                break;
            }
        }
    }

    @Override
    public void onSuccess(PeopleInfoEntity entity) {
        PeopleTypeInfoActivity.handleInfoLoaded(activity, entity);
    }
}

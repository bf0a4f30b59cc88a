/*
 * Routes two callbacks from an add form to that form's activity: a date chosen in the time picker
 * and a person record from the people-info lookup. It holds no kind value, so each callback always
 * reaches the same handler no matter where the instance is registered.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.mdjf.MdjfAddActivity;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.Date;

public final class MdjfAddCallback implements
        OnTimeSelectListener,
        FactoryUtils.OnPeoInfoDataCallback{

    public final MdjfAddActivity activity;

    public MdjfAddCallback(MdjfAddActivity mdjfAddActivity) {
        this.activity = mdjfAddActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        MdjfAddActivity.onTimePicked(activity, date, view);
    }

    @Override
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        MdjfAddActivity.onPeopleInfoLoaded(activity, peopleInfoEntity);
    }
}

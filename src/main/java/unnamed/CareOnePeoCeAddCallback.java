package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.adapter.AssistanceTeamAdapter;
import com.norvotec.jd831.ui.works.care.CareOnePeoCeAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;
import java.util.List;

/**
 * One class serves five callback interfaces, and a single selector steers all of them. A value
 * given for one callback lands in another callback's default branch if that callback fires.
 */
public final class CareOnePeoCeAddCallback implements DialogUtils.OnResult, FactoryUtils.OnZiDianDataCallback, OnTimeSelectListener, AssistanceTeamAdapter.OnItemClickListener, ImageAddUtil.OnImageAddListener {
    // Picks which handler of the activity each callback forwards to
    public final int selector;
    public final CareOnePeoCeAddActivity activity;

    public CareOnePeoCeAddCallback(CareOnePeoCeAddActivity careOnePeoCeAddActivity, int i) {
        this.selector = i;
        this.activity = careOnePeoCeAddActivity;
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        CareOnePeoCeAddActivity careOnePeoCeAddActivity = this.activity;
        // 0 and 7 have their own handlers. Every other value, such as 9 or 10, goes to the third
        // dialog handler.
        switch (this.selector) {
            case 0:
                CareOnePeoCeAddActivity.onDialogResult(careOnePeoCeAddActivity, str, str2);
                return;
            case 7:
                CareOnePeoCeAddActivity.onSecondDialogResult(careOnePeoCeAddActivity, str, str2);
                return;
            default:
                CareOnePeoCeAddActivity.onThirdDialogResult(careOnePeoCeAddActivity, str, str2);
                return;
        }
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        int i = this.selector;
        CareOnePeoCeAddActivity careOnePeoCeAddActivity = this.activity;
        // 9 and 10 pick the second and third image handlers. All other values fall back to the
        // first one.
        if (i == 9) {
            CareOnePeoCeAddActivity.onSecondImageAdd(careOnePeoCeAddActivity);
        } else if (i != 10) {
            CareOnePeoCeAddActivity.onImageAdd(careOnePeoCeAddActivity);
        } else {
            CareOnePeoCeAddActivity.onThirdImageAdd(careOnePeoCeAddActivity);
        }
    }

    /**
     * This onSuccess overload is told apart from the dialog one only by its single List parameter.
     */
    @Override // com.norvotec.jd831.utils.FactoryUtils.OnZiDianDataCallback
    public final void onSuccess(List list) {
        int i = this.selector;
        CareOnePeoCeAddActivity careOnePeoCeAddActivity = this.activity;
        // 1 and 3 have their own handlers. Any other selector loads into the third dictionary
        // handler.
        if (i == 1) {
            CareOnePeoCeAddActivity.onDictLoaded(careOnePeoCeAddActivity, list);
        } else if (i == 3) {
            CareOnePeoCeAddActivity.onSecondDictLoaded(careOnePeoCeAddActivity, list);
        } else {
            CareOnePeoCeAddActivity.onThirdDictLoaded(careOnePeoCeAddActivity, list);
        }
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        int i = this.selector;
        CareOnePeoCeAddActivity careOnePeoCeAddActivity = this.activity;
        // 2 goes to the plan time handler and 5 to the check table one. Any other value gets the
        // general date-time handler.
        if (i != 2) {
            if (i != 5) {
                CareOnePeoCeAddActivity.onDateTimeSelect(careOnePeoCeAddActivity, date, view);
                return;
            } else {
                CareOnePeoCeAddActivity.onCheckTableTimeSelect(careOnePeoCeAddActivity, date, view);
                return;
            }
        }
        CareOnePeoCeAddActivity.onPlanTimeSelect(careOnePeoCeAddActivity, date, view);
    }

    @Override // com.norvotec.jd831.adapter.AssistanceTeamAdapter.OnItemClickListener
    public final void onItemClick(int i) {
        int i2 = this.selector;
        CareOnePeoCeAddActivity careOnePeoCeAddActivity = this.activity;
        // Only 8 reaches the assistance item handler, and other selectors go to the team member
        // one. The clicked position is passed on as is.
        if (i2 != 8) {
            CareOnePeoCeAddActivity.onTeamMemberClick(careOnePeoCeAddActivity, i);
        } else {
            CareOnePeoCeAddActivity.onAssistanceItemClick(careOnePeoCeAddActivity, i);
        }
    }
}

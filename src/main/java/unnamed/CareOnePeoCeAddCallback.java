/*
 * Adapts one object to five callback interfaces used by CareOnePeoCeAddActivity, forwarding each
 * callback to a static handler on that activity. The selector given at construction is read anew
 * in every callback, and each callback has its own set of singled-out values and its own default.
 * A value singled out in one method therefore just takes the default in the others. For example,
 * selector 3 reaches onSecondDictLoaded for a dictionary result but onDateTimeSelect for a time
 * pick.
 */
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

public final class CareOnePeoCeAddCallback implements DialogUtils.OnResult, FactoryUtils.OnZiDianDataCallback, OnTimeSelectListener, AssistanceTeamAdapter.OnItemClickListener, ImageAddUtil.OnImageAddListener {
    // Picks which handler of the activity each callback forwards to
    public final int selector;
    public final CareOnePeoCeAddActivity activity;

    public CareOnePeoCeAddCallback(CareOnePeoCeAddActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        // 0 and 7 have their own handlers; any other selector ends in onThirdDialogResult.
        switch (this.selector) {
            case 0:
                CareOnePeoCeAddActivity.onDialogResult(this.activity, str, str2);
                return;
            case 7:
                CareOnePeoCeAddActivity.onSecondDialogResult(this.activity, str, str2);
                return;
            default:
                CareOnePeoCeAddActivity.onThirdDialogResult(this.activity, str, str2);
                return;
        }
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        // 9 and 10 pick the second and third image handlers; all other values run onImageAdd.
        if (this.selector == 9) {
            CareOnePeoCeAddActivity.onSecondImageAdd(this.activity);
        } else if (this.selector != 10) {
            CareOnePeoCeAddActivity.onImageAdd(this.activity);
        } else {
            CareOnePeoCeAddActivity.onThirdImageAdd(this.activity);
        }
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnZiDianDataCallback
    public final void onSuccess(List list) {
        // The list is handed over as received; 1 and 3 pick the first two handlers, the rest
        // onThirdDictLoaded.
        if (this.selector == 1) {
            CareOnePeoCeAddActivity.onDictLoaded(this.activity, list);
        } else if (this.selector == 3) {
            CareOnePeoCeAddActivity.onSecondDictLoaded(this.activity, list);
        } else {
            CareOnePeoCeAddActivity.onThirdDictLoaded(this.activity, list);
        }
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        // Selector 2 skips both inner branches to reach onPlanTimeSelect; 5 reaches
        // onCheckTableTimeSelect and all others onDateTimeSelect.
        if (this.selector != 2) {
            if (this.selector != 5) {
                CareOnePeoCeAddActivity.onDateTimeSelect(this.activity, date, view);
                return;
            } else {
                CareOnePeoCeAddActivity.onCheckTableTimeSelect(this.activity, date, view);
                return;
            }
        }
        CareOnePeoCeAddActivity.onPlanTimeSelect(this.activity, date, view);
    }

    @Override // com.norvotec.jd831.adapter.AssistanceTeamAdapter.OnItemClickListener
    public final void onItemClick(int i) {
        // Only 8 goes to onAssistanceItemClick; the position i is passed on unchanged.
        if (this.selector != 8) {
            CareOnePeoCeAddActivity.onTeamMemberClick(this.activity, i);
        } else {
            CareOnePeoCeAddActivity.onAssistanceItemClick(this.activity, i);
        }
    }
}

package com.norvotec.jd831.ui.works.care;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.bean.TalkMuBanListEntity;
import com.norvotec.jd831.utils.DialogUtils;

import java.util.Date;

/**
 * One delegate serves three callback types. target must be of the type the invoked callback casts
 * to, or a ClassCastException follows: MuBanPickCallback for template results,
 * TrainingSituationActivity for time selection, AssistanceTeamActivity for string results.
 */
public final class ListenerDelegate implements DialogUtils.OnMuBanDataResult, DialogUtils.OnResult, OnTimeSelectListener
{
    public final Object target;

    @Override
    public final void onSuccess(TalkMuBanListEntity entity) {
        MuBanPickCallback.onMuBanSelected((MuBanPickCallback)this.target, entity);
    }
    
    public ListenerDelegate(final Object target) {
        this.target = target;
    }
    
    @Override
    public final void onTimeSelect(final Date date, final View view) {
        TrainingSituationActivity.onTimePicked((TrainingSituationActivity)this.target, date, view);
    }
    
    @Override
    public final void onSuccess(final String s, final String s2) {
        AssistanceTeamActivity.onResultSelected((AssistanceTeamActivity)this.target, s, s2);
    }
}

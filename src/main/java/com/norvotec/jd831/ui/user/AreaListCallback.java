package com.norvotec.jd831.ui.user;

import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.List;

/**
 * kind picks which address to show: 0 live, 1 current, anything else household. The stored result
 * is passed along unchanged with the area list.
 */
public final class AreaListCallback implements FactoryUtils.OnAreaListDataCallback {
    public final int kind;
    public final PeopleInfoCallback activity;
    public final XResultData result;

    public AreaListCallback(PeopleInfoCallback activity, XResultData result, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void onSuccess(List areaList) {
        switch (kind) {
            case 0:
                PeopleInfoCallback.showLiveAddress(activity, result, areaList);
                return;
            case 1:
                PeopleInfoCallback.showCurrentAddress(activity, result, areaList);
                return;
            default:
                PeopleInfoCallback.showHouseholdAddress(activity, result, areaList);
                return;
        }
    }
}

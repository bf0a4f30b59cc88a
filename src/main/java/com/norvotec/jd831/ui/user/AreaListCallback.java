/*
 * Adapts an area-list callback so the loaded list reaches one of three static display methods of
 * PeopleInfoCallback, together with the stored callback and result. The kind value given to the
 * constructor picks the method each time onSuccess runs.
 */
package com.norvotec.jd831.ui.user;

import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.List;

public final class AreaListCallback implements FactoryUtils.OnAreaListDataCallback {
    public final int kind;
    public final PeopleInfoCallback callback;
    public final XResultData result;

    public AreaListCallback(PeopleInfoCallback callback, XResultData result, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void onSuccess(List areaList) {
        // A kind of 0 goes to showLiveAddress and 1 goes to showCurrentAddress. Any other value,
        // including negative ones, falls through to showHouseholdAddress.
        switch (kind) {
            case 0:
                PeopleInfoCallback.showLiveAddress(callback, result, areaList);
                return;
            case 1:
                PeopleInfoCallback.showCurrentAddress(callback, result, areaList);
                return;
            default:
                PeopleInfoCallback.showHouseholdAddress(callback, result, areaList);
                return;
        }
    }
}

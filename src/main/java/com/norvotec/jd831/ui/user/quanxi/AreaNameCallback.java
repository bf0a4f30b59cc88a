/*
 * Resolves one address's area list and passes it to PeopleInfoResponseCallback, which prefixes it
 * to an address label. The mode given at construction picks the label.
 */
package com.norvotec.jd831.ui.user.quanxi;

import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.List;

public final class AreaNameCallback
implements FactoryUtils.OnAreaListDataCallback {
    public final int mode;
    public final PeopleInfoResponseCallback owner;
    public final XResultData data;

    public AreaNameCallback(PeopleInfoResponseCallback peopleInfoResponseCallback, XResultData xResultData, int mode) {
        this.mode = mode;
        this.owner = peopleInfoResponseCallback;
        this.data = xResultData;
    }

    @Override
    public final void onSuccess(List list) {
        // Mode 0 fills the residence address. Any other value, such as the 1 used for the hjd
        // code, fills the home address.
        switch (this.mode) {
            case 0: {
                PeopleInfoResponseCallback.showResidenceAddress(this.owner, this.data, list);
                break;
            }
            default: {
                PeopleInfoResponseCallback.showHomeAddress(this.owner, this.data, list);
            }
        }
    }
}

package com.norvotec.jd831.ui.works.task;

import com.norvotec.jd831.bean.PeopleInfoEntity;

import unnamed.StringHelpers;

/**
 * The leave-detail callback of XiaoLeaveActivity, which CallbackRouter (index 4)
 * reaches once the person's data is loaded: name, masked id card and phone are shown, as
 * bindPeopleInfo does.
 */
class XiaoLeavePeopleInfoCallback {

    final XiaoLeaveActivity activity;

    XiaoLeavePeopleInfoCallback(final XiaoLeaveActivity activity) {
        this.activity = activity;
    }

    public static void handlePeopleInfo(XiaoLeavePeopleInfoCallback callback, PeopleInfoEntity data) {
        callback.activity.binding.peo.tvName.setText(data.getXm());
        StringHelpers.showHiddenIdCard(data, callback.activity.binding.peo.tvIdCard);
        callback.activity.binding.peo.tvMobile.setText(data.getLxdh());
    }
}

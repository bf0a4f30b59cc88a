package com.norvotec.jd831.ui.works.task;

import com.norvotec.jd831.bean.PeopleInfoEntity;

import unnamed.StringHelpers;

/**
 * The leave-detail callback of XiaoLeaveActivity under the name that CallbackRouter (index 4)
 * reaches once the person's data is loaded: name, masked id card and phone are shown, as
 * bindPeopleInfo does.
 */
class XiaoLeaveActivity$1 {

    final XiaoLeaveActivity this$0;

    XiaoLeaveActivity$1(final XiaoLeaveActivity this$0) {
        this.this$0 = this$0;
    }

    public static void handlePeopleInfo(XiaoLeaveActivity$1 callback, PeopleInfoEntity data) {
        callback.this$0.binding.peo.tvName.setText(data.getXm());
        StringHelpers.showHiddenIdCard(data, callback.this$0.binding.peo.tvIdCard);
        callback.this$0.binding.peo.tvMobile.setText(data.getLxdh());
    }
}

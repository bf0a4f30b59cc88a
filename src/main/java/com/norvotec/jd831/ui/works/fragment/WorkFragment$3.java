package com.norvotec.jd831.ui.works.fragment;

import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.utils.MenuUtil;

/**
 * The home-menu callback of WorkFragment (getMyFunctionV2) under the name that ListenerRouter
 * reaches when a menu item is tapped: the item opens through MenuUtil by its gnbsf code.
 */
class WorkFragment$3 {

    final WorkFragment this$0;

    WorkFragment$3(final WorkFragment this$0) {
        this.this$0 = this$0;
    }

    public static void openMenuEntity(WorkFragment$3 callback, MenuEntity item, int position) {
        MenuUtil.workJumpActivity(callback.this$0.getActivity(), item.getGnbsf(), null, "", "");
    }
}

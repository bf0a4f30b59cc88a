package com.norvotec.jd831.ui.works.fragment;

import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.utils.MenuUtil;

/**
 * The home-menu callback of WorkFragment (getMyFunctionV2) under the name that ListenerRouter
 * reaches when a menu item is tapped: the item opens through MenuUtil by its gnbsf code.
 */
class WorkMenuClickCallback {

    final WorkFragment fragment;

    WorkMenuClickCallback(final WorkFragment fragment) {
        this.fragment = fragment;
    }

    public static void openMenuEntity(WorkMenuClickCallback callback, MenuEntity item, int position) {
        MenuUtil.workJumpActivity(callback.fragment.getActivity(), item.getGnbsf(), null, "", "");
    }
}

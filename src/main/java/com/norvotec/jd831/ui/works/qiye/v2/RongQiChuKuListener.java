package com.norvotec.jd831.ui.works.qiye.v2;

/**
 * The item-action listener of RongQiActivity under the name ActionRunnable (kind 0) reaches: a
 * container with stock left goes to 出库 before it can be reported damaged.
 */
class RongQiChuKuListener {

    final RongQiActivity activity;

    RongQiChuKuListener(final RongQiActivity activity) {
        this.activity = activity;
    }

    public static void openChuKuFromDamage(RongQiChuKuListener listener, RongQiAdapter.RongQiItem item) {
        listener.activity.openChuKuActivity(item);
    }
}

package com.norvotec.jd831.ui.works.qiye.v2;

/**
 * The item-action listener of RongQiActivity under the name ActionRunnable (kind 0) reaches: a
 * container with stock left goes to 出库 before it can be reported damaged.
 */
class RongQiActivity$4 {

    final RongQiActivity this$0;

    RongQiActivity$4(final RongQiActivity this$0) {
        this.this$0 = this$0;
    }

    public static void openChuKuFromDamage(RongQiActivity$4 listener, RongQiAdapter.RongQiItem item) {
        listener.this$0.openChuKuActivity(item);
    }
}

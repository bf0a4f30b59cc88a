/*
 * Packs one deferred AIChatActivity callback into a Runnable; run casts target to the type the
 * action code selects and passes message on.
 */
package com.norvotec.jd831.ui.works.ai;

/** 按 action 分派 AIChatActivity 中需要在界面线程执行的回调 */
public final class AIChatActionRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final String message;

    public AIChatActionRunnable(Object target, String message, int action) {
        this.action = action;
        this.target = target;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:   AIChatActivity$3.onErrorUi((AIChatActivity$3) target, this.message); return;
            case 1:   AIChatActivity$4.onErrorUi((AIChatActivity$4) target, this.message); return;
            // Any action other than 0 or 1 lands here, so target must then be an AIChatActivity.
            default:  AIChatActivity.showStreamErrorNow((AIChatActivity) target, this.message); return;
        }
    }
}

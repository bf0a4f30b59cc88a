/*
 * Binds a StreamTextView to an action code so a posted Runnable can later run one of seven
 * operations on that view; the code is fixed at construction and read only in run.
 */
package com.norvotec.jd831.ui.works.ai;

/** 按 action 分派 StreamTextView 中延后执行的操作 */
public final class StreamTextViewActionRunnable implements Runnable {
    public final int action;
    public final StreamTextView view;

    public StreamTextViewActionRunnable(StreamTextView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:   StreamTextView$2.resumeMessageQueueAfterRender(view); return;
            case 1:   StreamTextView.resumeMessageQueue(view); return;
            case 2:   StreamTextView.notifyTableRenderStart(view); return;
            case 3:   StreamTextView.runClearContent(view); return;
            case 4:   StreamTextView.notifyTableRenderEnd(view); return;
            case 5:   StreamTextView.updateMinHeightOnSize(view); return;
            // Every code outside 0 to 5 resets the wait refresh.
            default:  StreamTextView.resetWaitRefresh(view); return;
        }
    }
}

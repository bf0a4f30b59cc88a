/*
 * Binds a StreamThinkTextView to an action code so a posted Runnable can later run one of seven
 * view operations; codes 0 and 4 both drain the message queue, one through StreamThinkTextView$2
 * and the other directly.
 */
package com.norvotec.jd831.ui.works.ai;

/** 按 action 分派 StreamThinkTextView 中延后执行的操作 */
public final class StreamThinkTextViewActionRunnable implements Runnable {
    public final int action;
    public final StreamThinkTextView view;

    public StreamThinkTextViewActionRunnable(StreamThinkTextView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:   StreamThinkTextView$2.drainMessageQueue(view); return;
            case 1:   StreamThinkTextView.recalculateHeight(view); return;
            case 2:   StreamThinkTextView.notifyTableRenderStart(view); return;
            case 3:   StreamThinkTextView.finishTableRender(view); return;
            case 4:   StreamThinkTextView.drainMessageQueue(view); return;
            case 5:   StreamThinkTextView.clearContentNow(view); return;
            // Any code below 0 or above 5 falls through to resetting the wait refresh.
            default:  StreamThinkTextView.resetWaitRefresh(view); return;
        }
    }
}

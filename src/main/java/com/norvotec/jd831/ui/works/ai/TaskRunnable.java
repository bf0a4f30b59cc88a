/*
 * Runnable that calls one static method on its target, chosen by taskType; the target must have
 * the type that method casts to.
 */
package com.norvotec.jd831.ui.works.ai;

public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public TaskRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        // Values 0 to 2 go to the listed stream callbacks; any other value, such as 3, runs the
        // next typing step.
        switch (this.taskType) {
            case 0:
                AIChatActivity$1.scrollToBottomDeferred((AIChatActivity$1) this.target);
                return;
            case 1:
                AIChatActivity$3.onStreamEndUi((AIChatActivity$3) this.target);
                return;
            case 2:
                AIChatActivity$4.onStreamEndUi((AIChatActivity$4) this.target);
                return;
            default:
                TypewriterEffect.runTypeNext((TypewriterEffect) this.target);
                return;
        }
    }
}

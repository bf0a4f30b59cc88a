/*
 * A Runnable that carries one string to one of four static methods of AIChatAIAssistantActivity.
 * The text and type are fixed when the task is built, so it can be queued and run later with
 * nothing else passed in.
 */
package unnamed;

import com.norvotec.jd831.ui.works.aiAssistant.AIChatAIAssistantActivity;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class RunOnUiErrorTask    implements Runnable {

    public final int type;
    public final AIChatAIAssistantActivity activity;
    public final String text;

    public RunOnUiErrorTask(AIChatAIAssistantActivity aIChatAIAssistantActivity, String text, int type) {
        this.type = type;
        this.activity = aIChatAIAssistantActivity;
        this.text = text;
    }

    @Override
    public final void run() {
        // 0 goes to v, 1 to r, 2 to n, and any other value to g.
        switch (this.type) {
            case 0:
                AIChatAIAssistantActivity.v(this.activity, this.text);
                return;
            case 1:
                AIChatAIAssistantActivity.r(this.activity, this.text);
                return;
            case 2:
                AIChatAIAssistantActivity.n(this.activity, this.text);
                return;
            default:
                AIChatAIAssistantActivity.g(this.activity, this.text);
                return;
        }
    }
}

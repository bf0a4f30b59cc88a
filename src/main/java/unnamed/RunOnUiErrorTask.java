package unnamed;

import com.norvotec.jd831.ui.works.aiAssistant.AIChatAIAssistantActivity;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class RunOnUiErrorTask    implements Runnable {

    public final int type;
    public final AIChatAIAssistantActivity activity;
    public final String text;

    public RunOnUiErrorTask(AIChatAIAssistantActivity aIChatAIAssistantActivity, String str, int i) {
        this.type = i;
        this.activity = aIChatAIAssistantActivity;
        this.text = str;
    }

    /**
     * The text captured at construction goes to whichever handler the type selects; it is not
     * re-read when the task runs.
     */
    @Override
    public final void run() {
        int i = this.type;
        String str = this.text;
        AIChatAIAssistantActivity aIChatAIAssistantActivity = this.activity;
        // 0, 1 and 2 run v, r and n; any other value runs g.
        switch (i) {
            case 0:
                AIChatAIAssistantActivity.v(aIChatAIAssistantActivity, str);
                return;
            case 1:
                AIChatAIAssistantActivity.r(aIChatAIAssistantActivity, str);
                return;
            case 2:
                AIChatAIAssistantActivity.n(aIChatAIAssistantActivity, str);
                return;
            default:
                AIChatAIAssistantActivity.g(aIChatAIAssistantActivity, str);
                return;
        }
    }
}

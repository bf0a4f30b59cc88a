package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.EditText;

import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.ai.StreamTextView;
import com.norvotec.jd831.ui.works.aiAssistant.AIAssistantListActivity;
import com.norvotec.jd831.ui.works.aiAssistant.AIChatAIAssistantActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The AI assistant job: from the home tab's AI button to an assistant that answers a question and the next one, over the AI host. */
@RunWith(RobolectricTestRunner.class)
public class AiAssistantJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void anAssistantAnswersTheQuestion() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        AppRun.await("the home tab", () -> main.findViewById(R.id.bt_ling_qi_qi) != null);
        AppRun.click(main.getWindow().getDecorView(), R.id.bt_ling_qi_qi);
        AIAssistantListActivity list = AppRun.next(main, AIAssistantListActivity.class);
        RecyclerView assistants = list.findViewById(R.id.mRecycle);
        AppRun.clickFirstRow(assistants);
        AIChatAIAssistantActivity chat = AppRun.next(list, AIChatAIAssistantActivity.class);

        String question = "社区戒毒人员请假要办什么手续？";
        ((EditText) chat.findViewById(R.id.etInput)).setText(question);
        AppRun.click(chat.getWindow().getDecorView(), R.id.btnSend);
        // The question is shown once as asked, and once more as the streamed answer.
        AppRun.await("the answer", () -> Collections.frequency(AppRun.texts(chat.getWindow().getDecorView()), question) == 2);
        // The end of the stream frees the send button for the next question.
        AppRun.await("the end of the answer", () -> !chat.findViewById(R.id.btnSend).isActivated());

        // A second turn in the same chat: both questions and both answers stay on the screen.
        String next = "请假超过三天由谁审批？";
        ((EditText) chat.findViewById(R.id.etInput)).setText(next);
        AppRun.click(chat.getWindow().getDecorView(), R.id.btnSend);
        AppRun.await("the second answer", () -> Collections.frequency(AppRun.texts(chat.getWindow().getDecorView()), next) == 2
                && !chat.findViewById(R.id.btnSend).isActivated());
        assertEquals(2, Collections.frequency(AppRun.texts(chat.getWindow().getDecorView()), question));
    }

    /** An answer's text that comes while the text before it is still being rendered shows once that render ends. */
    @Test
    public void theNewestAnswerTextShowsAfterTheRenderBefore() {
        StreamTextView answer = new StreamTextView(RuntimeEnvironment.getApplication());
        answer.setMarkdownAsync("社区戒毒", null);
        answer.setMarkdownAsync("社区戒毒人员请假要办什么手续？", null);
        AppRun.await("the newest text", () -> answer.getText().toString().equals("社区戒毒人员请假要办什么手续？"));
    }
}

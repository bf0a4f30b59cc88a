/*
 * Handles a long press by passing two captured objects to one of three static handlers and
 * returning that handler's boolean, which tells Android whether the press was consumed.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norvotec.jd831.adapter.GptMsgListAdapter;
import com.norvotec.jd831.adapter.MessageListAdapter;
import com.norvotec.jd831.bean.GptMegEntity;

public final class AdapterLongClickListener implements View.OnLongClickListener {
    public final int action;
    /**
     * For actions 0 and 1, item holds the GptMsgListAdapter and index the GptMegEntity; in the
     * default branch, item must be a Context and index a String.
     */
    public final Object index;
    public final Object item;

    public AdapterLongClickListener(int action, Object item, Object index) {
        this.action = action;
        this.item = item;
        this.index = index;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.action) {
            case 0:
                return GptMsgListAdapter.onQuestionLongClick((GptMsgListAdapter) this.item, (GptMegEntity) this.index, view);
            case 1:
                return GptMsgListAdapter.onAnswerLongClick((GptMsgListAdapter) this.item, (GptMegEntity) this.index, view);
            default:
                return MessageListAdapter.onMessageLongClick((Context) this.item, (String) this.index, view);
        }
    }
}

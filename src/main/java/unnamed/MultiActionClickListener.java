/*
 * Serves as one click listener for several unrelated screens and adapters, using actionId to pick
 * the static handler that receives the click. The constructor stores an untyped target and two
 * arguments, and each branch casts them to the types its handler expects. The creator must
 * therefore pair each id with objects of matching types; otherwise the cast throws
 * ClassCastException only when the view is clicked. The clicked view is always passed through as
 * the last argument.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norvotec.jd831.adapter.TaskCenRqhcHolder;
import com.norvotec.jd831.bean.WxDyListEntity;
import com.norvotec.jd831.databinding.ItemChatAssistantMessageBinding;
import com.norvotec.jd831.ui.works.ai.ChatMessage;
import com.norvotec.jd831.ui.works.aiAssistant.AIChatAIAssistantActivity;
import com.norvotec.jd831.ui.works.newsewage.WsDwAddNewActivity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.adapter.InventoryInitAddListAdapter;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;
import com.norvotec.jd831.widget.video.Tiktok2Adapter;

public final class MultiActionClickListener
implements View.OnClickListener {
    /**
     * 0 selects the AI assistant handler, 1 the WsDwAddNewActivity handler, 2 the inventory unit
     * dialog and 3 the task-center handler. Any other value selects the like click.
     */
    public final int actionId;
    /**
     * Receiver of the chosen handler, held as Object and cast only at click time.
     */
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public MultiActionClickListener(Object target, Object firstArg, Object secondArg, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(View view) {
        // Arguments follow the handler's parameter order. target comes first, then firstArg and
        // secondArg; for example, id 2 needs a Holder in firstArg and a WareHouseInventoryEntity
        // in secondArg.
        if (this.actionId != 0) {
            if (this.actionId != 1) {
                if (this.actionId != 2) {
                    if (this.actionId != 3) {
                        Tiktok2Adapter.onLikeClick((Tiktok2Adapter)this.target, (WxDyListEntity)this.firstArg, (Tiktok2Adapter.ViewHolder)this.secondArg, view);
                        return;
                    }
                    TaskCenListActivity.p((TaskCenListActivity)this.target, (AlertDialog)this.firstArg, (TaskCenRqhcHolder.QianShouEvent)this.secondArg, view);
                    return;
                }
                InventoryInitAddListAdapter.showUnitDialog((InventoryInitAddListAdapter)this.target, (InventoryInitAddListAdapter.Holder)this.firstArg, (WareHouseInventoryEntity)this.secondArg, view);
                return;
            }
            WsDwAddNewActivity.l((WsDwAddNewActivity)this.target, (Dialog)this.firstArg, (String)this.secondArg, view);
            return;
        }
        AIChatAIAssistantActivity.invokeToggleThinkingExpanded((AIChatAIAssistantActivity)this.target, (ChatMessage)this.firstArg, (ItemChatAssistantMessageBinding)this.secondArg, view);
    }
}

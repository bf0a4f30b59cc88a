/*
 * Click listener bound to one XzqhEntity row of a ThreeLevelChoiceAdapter. It sends the click to
 * the adapter's name, arrow or checkbox handler according to actionId. The entity is captured at
 * construction, so the handler receives the row this listener was made for without any lookup at
 * click time.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.ThreeLevelChoiceAdapter;
import com.norvotec.jd831.bean.XzqhEntity;

public final class ThreeLevelChoiceClickListener
implements View.OnClickListener {
    public final int actionId;
    public final ThreeLevelChoiceAdapter adapter;
    /**
     * Passed unchanged to whichever handler runs, together with the adapter and the clicked view.
     */
    public final XzqhEntity entity;

    public ThreeLevelChoiceClickListener(ThreeLevelChoiceAdapter threeLevelChoiceAdapter, XzqhEntity xzqhEntity, int actionId) {
        this.actionId = actionId;
        this.adapter = threeLevelChoiceAdapter;
        this.entity = xzqhEntity;
    }

    @Override
    public final void onClick(View view) {
        // 0 selects the name handler, 1 the arrow handler, and any other value the checkbox
        // handler.
        if (this.actionId != 0) {
            if (this.actionId != 1) {
                ThreeLevelChoiceAdapter.handleXzqhCheckboxClick(this.adapter, this.entity, view);
                return;
            }
            ThreeLevelChoiceAdapter.handleXzqhArrowClick(this.adapter, this.entity, view);
            return;
        }
        ThreeLevelChoiceAdapter.handleXzqhNameClick(this.adapter, this.entity, view);
    }
}

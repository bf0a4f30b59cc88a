/*
 * Captures an adapter, a task entity and its row position when built, so a later click tells the
 * adapter which row was hit. Mode 0 sends the click to the choice handler and other values send it
 * to the item handler.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.PcCsTaskChoiceLIstAdapter;
import com.norvotec.jd831.bean.PlaceAreaTaskEntity;

public final class PcCsTaskChoiceClickListener implements View.OnClickListener {
    public final PcCsTaskChoiceLIstAdapter owner;
    /**
     * Fixed when the listener is created; it is not refreshed if rows move before the click.
     */
    public final int position;
    public final PlaceAreaTaskEntity task;
    public final int mode;

    public PcCsTaskChoiceClickListener(PcCsTaskChoiceLIstAdapter adapter, PlaceAreaTaskEntity placeAreaTaskEntity, int position, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.task = placeAreaTaskEntity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: PcCsTaskChoiceLIstAdapter.dispatchChoiceClick(owner, task, position, v); break;
            default: PcCsTaskChoiceLIstAdapter.dispatchItemClick(owner, task, position, v); break;
        }
    }
}

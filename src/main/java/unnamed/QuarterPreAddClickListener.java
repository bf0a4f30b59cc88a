/*
 * Ties a click to one QuarterPreAddEntity by passing the activity, the captured entity and the
 * clicked view to a static QuarterPreAddActivity handler. Each instance therefore serves a single
 * entity.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.bean.QuarterPreAddEntity;
import com.norvotec.jd831.ui.works.jidu.QuarterPreAddActivity;

/** Click listener for QuarterPreAddActivity entries; {@code kind} selects the handler. */
public final class QuarterPreAddClickListener implements View.OnClickListener {

    public final int kind;
    public final QuarterPreAddActivity activity;
    public final QuarterPreAddEntity entity;

    public QuarterPreAddClickListener(QuarterPreAddActivity activity, QuarterPreAddEntity entity, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 calls openQuarterDetail; any other value calls openQuarterAdd with the same
        // entity.
        switch (kind) {
            case 0: QuarterPreAddActivity.openQuarterDetail(activity, entity, v); break;
            default: QuarterPreAddActivity.openQuarterAdd(activity, entity, v); break;
        }
    }
}

/*
 * Click listener for one row in the sample-management list. It keeps the row's view holder and
 * sample entity from construction and passes both, with the clicked view, to one of five static
 * handlers on the holder. The kind picks the button: item click, testing send, send sample, reject
 * or confirm.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.bean.SampleListEntity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.adapter.SampleListEntityHolder;

public final class SampleListClickListener implements View.OnClickListener {
    public final SampleListEntityHolder.ViewHolder holder;
    /**
     * 0 to 3 are matched; any other value reaches onConfirmClick.
     */
    public final int kind;
    /**
     * Final and set per listener, so each click acts on the entity given at creation even if the
     * holder later shows another row.
     */
    public final SampleListEntity entity;

    public SampleListClickListener(SampleListEntityHolder.ViewHolder viewHolder, SampleListEntity sampleListEntity, int kind) {
        this.kind = kind;
        holder = viewHolder;
        entity = sampleListEntity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SampleListEntityHolder.ViewHolder.onItemClick2(holder, entity, view);
                break;
            case 1:
                SampleListEntityHolder.ViewHolder.onTestingSendClick(holder, entity, view);
                break;
            case 2:
                SampleListEntityHolder.ViewHolder.onSendSampleClick(holder, entity, view);
                break;
            case 3:
                SampleListEntityHolder.ViewHolder.onRejectClick(holder, entity, view);
                break;
            default:
                SampleListEntityHolder.ViewHolder.onConfirmClick(holder, entity, view);
                break;
        }
    }
}

/*
 * Click listener for HairSampleAdapter rows that forwards a click, together with the row's
 * HairSampleEntity, to one of four adapter handlers chosen by index. Index 0 sends, 1 uploads the
 * result, 2 receives, and anything else is a plain item click.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.hairsample.HairSampleAdapter;
import com.norvotec.jd831.ui.works.hairsample.HairSampleEntity;

public final class HairSampleClickListener implements View.OnClickListener {
    public final int index;
    public final HairSampleAdapter adapter;
    public final HairSampleEntity entity;

    public HairSampleClickListener(HairSampleAdapter adapter, HairSampleEntity entity, int index) {
        this.index = index;
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        // Any index besides 0, 1 and 2, for example 3 or -1, is treated as a plain item click.
        switch (this.index) {
            case 1: {
                HairSampleAdapter.handleUploadResultClick(this.adapter, this.entity, view);
                break;
            }
            case 2: {
                HairSampleAdapter.handleReceiveClick(this.adapter, this.entity, view);
                break;
            }
            case 0: {
                HairSampleAdapter.handleSendClick(this.adapter, this.entity, view);
                break;
            }
            default: {
                HairSampleAdapter.handleItemClick(this.adapter, this.entity, view);
            }
        }
    }
}

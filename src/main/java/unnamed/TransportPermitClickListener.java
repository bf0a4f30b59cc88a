/*
 * Click listener for one row of a TransportPermitAdapter that captures the adapter, the row's
 * TransportPermitData and its position. It hands them, with the clicked View, to dispatchEditClick
 * for index 0 or to dispatchUseClick for any other index.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.adapter.TransportPermitAdapter;
import com.norvotec.jd831.ui.works.transport.model.TransportPermitData;

public final class TransportPermitClickListener implements View.OnClickListener {
    public final int index;
    public final TransportPermitAdapter adapter;
    public final TransportPermitData data;
    /**
     * Captured when the listener is built, so if rows move afterwards this value can differ from
     * the row's current adapter position.
     */
    public final int position;

    public TransportPermitClickListener(TransportPermitAdapter adapter, TransportPermitData data,
                                        int position, int index) {
        this.index = index;
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (this.index) {
            case 0: {
                TransportPermitAdapter.dispatchEditClick(this.adapter, this.data, this.position, v);
                break;
            }
            default: {
                TransportPermitAdapter.dispatchUseClick(this.adapter, this.data, this.position, v);
                break;
            }
        }
    }
}

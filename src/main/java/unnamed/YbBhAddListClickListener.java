/*
 * Ties a row index to an adapter, so a click tells the adapter which item's delete or QR-code
 * action to run. The mode picks the action.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.YbBhAddListAdapter;

// Click listener for YbBhAddListAdapter item actions
public final class YbBhAddListClickListener implements View.OnClickListener {
    public final YbBhAddListAdapter adapter;
    /**
     * Fixed when the listener is made; it is not updated if items are removed before the click.
     */
    public final int index;
    public final int mode;

    public YbBhAddListClickListener(YbBhAddListAdapter adapter, int index, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Only mode 0 deletes; any other value runs onQrcodeClick.
        switch (mode) {
            case 0: YbBhAddListAdapter.onDeleteClick(adapter, index, v); break;
            default: YbBhAddListAdapter.onQrcodeClick(adapter, index, v); break;
        }
    }
}

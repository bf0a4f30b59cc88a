/*
 * Lets one listener class serve five click targets on the area edit screen. It stores an index and
 * forwards each click, with the clicked view, to the matching static handler on AreaEditActivity.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.area.AreaEditActivity;

// Dispatches a click to the handler selected by index.
public final class AreaEditClickListener implements View.OnClickListener {
    public final int index;
    public final AreaEditActivity activity;

    public AreaEditClickListener(final AreaEditActivity activity, final int index) {
        super();
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View view) {
        // Indexes 0 to 3 map one to one. Every other value, negatives included, falls through to
        // forwardDeleteConfirm.
        switch (this.index) {
            case 0:
                AreaEditActivity.forwardEditPage(this.activity, view);
                break;
            case 1:
                AreaEditActivity.handleViewClick(this.activity, view);
                break;
            case 2:
                AreaEditActivity.forwardCameraPage(this.activity, view);
                break;
            case 3:
                AreaEditActivity.forwardAddContainer(this.activity, view);
                break;
            default:
                AreaEditActivity.forwardDeleteConfirm(this.activity, view);
                break;
        }
    }
}

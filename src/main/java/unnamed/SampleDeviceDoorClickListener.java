/*
 * Click listener for a SampleDeviceDoorActivity that hands the activity and the clicked View to
 * handleRightClick when the index is 0, and to handleSaveClick for any other index.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleDeviceDoorActivity;

public final class SampleDeviceDoorClickListener implements View.OnClickListener {
    /**
     * Any nonzero value, negatives included, selects the save handler.
     */
    public final int index;
    public final SampleDeviceDoorActivity activity;

    public SampleDeviceDoorClickListener(SampleDeviceDoorActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.index) {
            case 0: {
                SampleDeviceDoorActivity.handleRightClick(this.activity, v);
                break;
            }
            default: {
                SampleDeviceDoorActivity.handleSaveClick(this.activity, v);
                break;
            }
        }
    }
}

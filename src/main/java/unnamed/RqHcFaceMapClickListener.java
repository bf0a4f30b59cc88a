/*
 * Sends a click on an RqHcFaceMapFragment view to its restore handler when caseIndex is 0, and to
 * its full-screen handler for any other value, along with the fragment and the view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.rqhc.RqHcFaceMapFragment;

public final class RqHcFaceMapClickListener implements View.OnClickListener {

    public final int caseIndex;

    public final RqHcFaceMapFragment fragment;

    public RqHcFaceMapClickListener(RqHcFaceMapFragment rqHcFaceMapFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = rqHcFaceMapFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                RqHcFaceMapFragment.onRestoreClick(this.fragment, view);
                return;
            }
        }
        RqHcFaceMapFragment.onFullScreenClick(this.fragment, view);
    }
}

/*
 * Maps a click to one of five static KaUrineListActivity handlers by mode: 0 onAreaClick, 1
 * onKaKouAreaClick, 2 onJgDialogClick, 3 onAddClick, anything else onBackClick. Because back is
 * the default branch, an out-of-range mode such as 9 or -1 does not fail; it acts as a back click.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.car.KaUrineListActivity;

/**
 * Click listener for KaUrineListActivity; mode selects the handler.
 */
public final class KaUrineListClickListener implements View.OnClickListener {

    public final int mode;
    public final KaUrineListActivity activity;

    public KaUrineListClickListener(KaUrineListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                KaUrineListActivity.onAreaClick(activity, view);
                break;
            case 1:
                KaUrineListActivity.onKaKouAreaClick(activity, view);
                break;
            case 2:
                KaUrineListActivity.onJgDialogClick(activity, view);
                break;
            case 3:
                KaUrineListActivity.onAddClick(activity, view);
                break;
            default:
                KaUrineListActivity.onBackClick(activity, view);
                break;
        }
    }
}

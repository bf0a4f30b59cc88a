/*
 * Click listener for a YiDiSerSureListActivity that passes the activity and the clicked View to
 * showAreaPicker when the index is 0, and to openMdList for any other index, so every nonzero
 * value takes the openMdList route.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.yidi.YiDiSerSureListActivity;

public final class YiDiSerSureClickListener implements View.OnClickListener {
    public final int index;
    public final YiDiSerSureListActivity activity;

    public YiDiSerSureClickListener(YiDiSerSureListActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.index) {
            case 0: {
                YiDiSerSureListActivity.showAreaPicker(this.activity, v);
                break;
            }
            default: {
                YiDiSerSureListActivity.openMdList(this.activity, v);
                break;
            }
        }
    }
}

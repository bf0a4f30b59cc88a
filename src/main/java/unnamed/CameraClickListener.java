/*
 * Serves four CameraActivity buttons from one class. The kind given at construction picks which
 * static handler receives the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.common.CameraActivity;

public final class CameraClickListener implements View.OnClickListener {
    public final CameraActivity activity;
    public final int kind;

    public CameraClickListener(CameraActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 maps to handleCloseClick, 1 to handleOkClick and 2 to handleTakePhotoClick. Every
        // other value, not only 3, reaches handleFacingClick.
        switch (this.kind) {
            case 0:
                CameraActivity.handleCloseClick(this.activity, view);
                return;
            case 1:
                CameraActivity.handleOkClick(this.activity, view);
                return;
            case 2:
                CameraActivity.handleTakePhotoClick(this.activity, view);
                return;
            default:
                CameraActivity.handleFacingClick(this.activity, view);
                return;
        }
    }
}

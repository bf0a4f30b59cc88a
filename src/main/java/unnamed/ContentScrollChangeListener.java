package unnamed;

import android.view.ViewTreeObserver;

import com.norvotec.jd831.ui.works.qiye.v2.area.AreaEditActivity;
import com.norvotec.jd831.ui.works.ywjc.home.YaoWuWeiChiFragment;

public final class ContentScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int kind;
    public final Object target;

    public ContentScrollChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        // The target is cast on every call, so a mismatched kind and target fails with
        // ClassCastException at the first scroll, not at construction.
        switch (this.kind) {
            case 0:
                AreaEditActivity.forwardScrollStateCheck((AreaEditActivity) this.target);
                break;
            default:
                YaoWuWeiChiFragment.onContentScrollChanged((YaoWuWeiChiFragment) this.target);
                break;
        }
    }
}

/*
 * Scroll-change listener shared by five fragments. On each scroll change reported by the
 * ViewTreeObserver, it calls the matching fragment's static swipe-state method, chosen by type.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.lannelix.base.base.XBaseFragment;
import com.norvotec.jd831.ui.works.fragment.CarIndexFragment;
import com.norvotec.jd831.ui.works.fragment.QiYeLabFragment;
import com.norvotec.jd831.ui.works.fragment.QiYeMagFragment;
import com.norvotec.jd831.ui.works.fragment.QiYeMagNewFragment;
import com.norvotec.jd831.ui.works.fragment.WorkFragment;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class ScrollChangeListener    implements ViewTreeObserver.OnScrollChangedListener {

    public final int type;
    /**
     * Stored as XBaseFragment and cast in onScrollChanged, so type must match the fragment's
     * class. The mapping is 0 CarIndexFragment, 1 QiYeLabFragment, 2 QiYeMagFragment, 3
     * QiYeMagNewFragment, and anything else WorkFragment. A mismatch throws ClassCastException on
     * the first scroll.
     */
    public final XBaseFragment fragment;

    public ScrollChangeListener(XBaseFragment xBaseFragment, int type) {
        this.type = type;
        this.fragment = xBaseFragment;
    }

    @Override
    public final void onScrollChanged() {
        switch (this.type) {
            case 0:
                CarIndexFragment.updateSwipeEnabled((CarIndexFragment) this.fragment);
                return;
            case 1:
                QiYeLabFragment.updateSwipeEnabled((QiYeLabFragment) this.fragment);
                return;
            case 2:
                QiYeMagFragment.updateSwipeEnabled((QiYeMagFragment) this.fragment);
                return;
            case 3:
                QiYeMagNewFragment.applySwipeEnabled((QiYeMagNewFragment) this.fragment);
                return;
            default:
                WorkFragment.refreshSwipeEnabled((WorkFragment) this.fragment);
                return;
        }
    }
}

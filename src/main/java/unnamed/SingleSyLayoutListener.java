/*
 * Runs on every global layout pass of the tree it is registered on. Each time, it calls the
 * activity's keyboard-visibility handler with the stored CoordinatorLayout and index. Because
 * layout passes repeat, that handler runs many times and must cope with repeated calls that bring
 * no change.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.norvotec.jd831.ui.works.newsewage.SingleSyNewActivity;

public final class SingleSyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SingleSyNewActivity activity;
    public final View view;
    public final int index;

    public SingleSyLayoutListener(SingleSyNewActivity it, CoordinatorLayout cl, int index) {
        this.activity = it;
        this.view = cl;
        this.index = index;
    }

    @Override
    public final void onGlobalLayout() {
        SingleSyNewActivity.onKeyboardVisibilityChanged(this.activity, this.view, this.index);
    }
}

/*
 * Routes a view click to the static onPrimaryClick of one of four fragment classes, chosen by the
 * selector; the target is stored as Object and cast only when the click arrives.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.fragment.QiYeLabFragment;
import com.norvotec.jd831.ui.works.fragment.QiYeMagFragment;
import com.norvotec.jd831.ui.works.fragment.QiYeMagNewFragment;
import com.norvotec.jd831.ui.works.fragment.QiYeMsgFragment;
import com.norvotec.jd831.utils.DialogUtils;

public final class FragmentClickListener implements View.OnClickListener {
    // Picks which fragment handler the target is passed to
    public final int selector;
    /**
     * Must be a DialogUtils.OnResult for selectors 0 to 2 and a QiYeMsgFragment otherwise; a
     * mismatch throws ClassCastException on click.
     */
    public final Object target;

    public FragmentClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every value other than 0, 1 and 2, e.g. 3 or -1, takes the QiYeMsgFragment branch.
        switch (this.selector) {
            case 0:
                QiYeLabFragment.onPrimaryClick((DialogUtils.OnResult) this.target, view);
                return;
            case 1:
                QiYeMagFragment.onPrimaryClick((DialogUtils.OnResult) this.target, view);
                return;
            case 2:
                QiYeMagNewFragment.onPrimaryClick((DialogUtils.OnResult) this.target, view);
                return;
            default:
                QiYeMsgFragment.onPrimaryClick((QiYeMsgFragment) this.target, view);
                return;
        }
    }
}

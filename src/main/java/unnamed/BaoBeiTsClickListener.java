/*
 * Forwards a click to one of three fragment helpers. Each helper receives the same stored bean and
 * host activity plus the clicked view, so one listener class covers three fragment classes, with
 * the index fixed at construction.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.norvotec.jd831.bean.BaoBeiTsBean;
import com.norvotec.jd831.ui.works.fragment.QiYeLabFragment;
import com.norvotec.jd831.ui.works.fragment.QiYeMagFragment;
import com.norvotec.jd831.ui.works.fragment.QiYeMagNewFragment;

// Dispatches a click to the fragment handler selected by index.
public final class BaoBeiTsClickListener implements View.OnClickListener {
    public final int index;
    public final BaoBeiTsBean bean;
    public final Activity activity;

    public BaoBeiTsClickListener(final BaoBeiTsBean bean, final Activity activity, final int index) {
        super();
        this.index = index;
        this.bean = bean;
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View v) {
        // 0 goes to QiYeLabFragment, 1 to QiYeMagFragment, and every other value to
        // QiYeMagNewFragment. Bean and activity are passed on without any null check here.
        switch (this.index) {
            case 0:
                QiYeLabFragment.onBaoBeiTsClick(this.bean, this.activity, v);
                break;
            case 1:
                QiYeMagFragment.startZhuaPaiSc(this.bean, this.activity, v);
                break;
            default:
                QiYeMagNewFragment.onZhuaPaiClick(this.bean, this.activity, v);
                break;
        }
    }
}

/*
 * Lets QiYeMagNewFragment use one listener class for many of its views. The mode given at
 * construction picks one of thirteen static fragment handlers, and the clicked view is passed
 * through.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.fragment.QiYeMagNewFragment;

public final class QiYeMagNewClickListener implements View.OnClickListener {
    public final QiYeMagNewFragment fragment;
    public final int mode;

    public QiYeMagNewClickListener(QiYeMagNewFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Modes 0 to 2 go to the three dialog close and dismiss handlers. Modes 3 to 11 go to the
        // person, alert, area, BaoBei, confirm-list, PingJi, RuKu, ChuKu and RongQi handlers, in
        // that order. Mode 12, or any unlisted value such as 20 or -1, goes to onJkCenterClick.
        switch (mode) {
            case 0: QiYeMagNewFragment.onCloseDialogClick(fragment, v); break;
            case 1: QiYeMagNewFragment.onDismissDialogClick(fragment, v); break;
            case 2: QiYeMagNewFragment.onDialogCloseButtonClick(fragment, v); break;
            case 3: QiYeMagNewFragment.onPersonManageClick(fragment, v); break;
            case 4: QiYeMagNewFragment.onAlertManageClick(fragment, v); break;
            case 5: QiYeMagNewFragment.onAreaManageClick(fragment, v); break;
            case 6: QiYeMagNewFragment.onBaoBeiClick(fragment, v); break;
            case 7: QiYeMagNewFragment.onConfirmListClick(fragment, v); break;
            case 8: QiYeMagNewFragment.onPingJiClick(fragment, v); break;
            case 9: QiYeMagNewFragment.onRuKuClick(fragment, v); break;
            case 10: QiYeMagNewFragment.onChuKuClick(fragment, v); break;
            case 11: QiYeMagNewFragment.onRongQiClick(fragment, v); break;
            default: QiYeMagNewFragment.onJkCenterClick(fragment, v); break;
        }
    }
}

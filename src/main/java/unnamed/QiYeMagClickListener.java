/*
 * Forwards clicks from QiYeMagFragment's buttons and cards to its static handlers, so one listener
 * class serves every view. The kind is fixed when each listener is made, and the handler receives
 * the fragment and the clicked view unchanged. Kinds 4 and 5 use handlers named for a CangKu
 * source, and kinds 6 to 10 use handlers named for a RenYuan source.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.fragment.QiYeMagFragment;

/**
 * QiYeMagFragment 各按钮与卡片的点击,kind 决定调用哪个处理方法。
 */
public final class QiYeMagClickListener implements View.OnClickListener {

    public final QiYeMagFragment fragment;
    public final int kind;

    public QiYeMagClickListener(QiYeMagFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 11 each have one handler, and 12 or any other value falls to
        // dismissCrkDialog. Renumbering a case changes what every listener built with that number
        // does.
        switch (kind) {
            case 0:
                QiYeMagFragment.onCloseBbTsClick(fragment, v);
                break;
            case 1:
                QiYeMagFragment.openBaoBeiList(fragment, v);
                break;
            case 2:
                QiYeMagFragment.openConfirmBaoBeiList(fragment, v);
                break;
            case 3:
                QiYeMagFragment.openPingJiList(fragment, v);
                break;
            case 4:
                QiYeMagFragment.openJkCenterFromCangKu(fragment, v);
                break;
            case 5:
                QiYeMagFragment.openWareHouseFromCangKu(fragment, v);
                break;
            case 6:
                QiYeMagFragment.openPersonListFromRenYuan(fragment, v);
                break;
            case 7:
                QiYeMagFragment.openAlertListFromRenYuan(fragment, v);
                break;
            case 8:
                QiYeMagFragment.openRegionListFromRenYuan(fragment, v);
                break;
            case 9:
                QiYeMagFragment.openJkCenterFromRenYuan(fragment, v);
                break;
            case 10:
                QiYeMagFragment.openWareHouseFromRenYuan(fragment, v);
                break;
            case 11:
                QiYeMagFragment.onCrkDialogDismissClick(fragment, v);
                break;
            default:
                QiYeMagFragment.dismissCrkDialog(fragment, v);
                break;
        }
    }
}

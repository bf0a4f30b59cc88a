/*
 * Click listener for QiYeLabFragment views. The fragment and a kind are fixed at construction, and
 * each click passes the fragment and clicked view to one of eight static handlers chosen by kind.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.fragment.QiYeLabFragment;

public final class QiYeLabClickListener implements View.OnClickListener {
    public final int kind;

    public QiYeLabClickListener(QiYeLabFragment qiYeLabFragment, int kind) {
        this.kind = kind;
        this.fragment = qiYeLabFragment;
    }

    public final QiYeLabFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 6 map one to one onto the first through seventh handlers. Every other value,
        // including 7 and out-of-range values such as 12, runs onEighthViewClick. A new view
        // therefore needs its own case before default, or it will share the eighth handler.
        switch (this.kind) {
            case 0:
                QiYeLabFragment.onFirstViewClick(this.fragment, view);
                return;
            case 1:
                QiYeLabFragment.onSecondViewClick(this.fragment, view);
                return;
            case 2:
                QiYeLabFragment.onThirdViewClick(this.fragment, view);
                return;
            case 3:
                QiYeLabFragment.onFourthViewClick(this.fragment, view);
                return;
            case 4:
                QiYeLabFragment.onFifthViewClick(this.fragment, view);
                return;
            case 5:
                QiYeLabFragment.onSixthViewClick(this.fragment, view);
                return;
            case 6:
                QiYeLabFragment.onSeventhViewClick(this.fragment, view);
                return;
            default:
                QiYeLabFragment.onEighthViewClick(this.fragment, view);
                return;
        }
    }
}

/*
 * Runnable that stores a loosely typed target and data object and casts them when run. Indexes 0
 * and 1 expect an RqHcEnterpriseDetailActivity and a List, for toggleYzdTags or toggleTags. Any
 * other value expects a ViewGroup and a TextView, for RqHcSichaActivity.removeTagView.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotec.jd831.ui.works.rqhc.RqHcEnterpriseDetailActivity;
import com.norvotec.jd831.ui.works.rqhc.RqHcSichaActivity;

import java.util.List;

public final class RqHcRunnable implements Runnable {
    public final int index;
    /**
     * Typed only as KeyEvent.Callback, which both an Activity and a View satisfy; a mismatch with
     * the index shows up only as a ClassCastException when run.
     */
    public final KeyEvent.Callback target;
    public final Object data;

    public RqHcRunnable(KeyEvent.Callback target, Object data, int index) {
        this.index = index;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        switch (this.index) {
            case 0: {
                RqHcEnterpriseDetailActivity.toggleYzdTags((RqHcEnterpriseDetailActivity) this.target, (List) this.data);
                break;
            }
            case 1: {
                RqHcEnterpriseDetailActivity.toggleTags((RqHcEnterpriseDetailActivity) this.target, (List) this.data);
                break;
            }
            default: {
                RqHcSichaActivity.removeTagView((ViewGroup) this.target, (TextView) this.data);
                break;
            }
        }
    }
}

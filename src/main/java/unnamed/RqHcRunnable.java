package unnamed;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotec.jd831.ui.works.rqhc.RqHcEnterpriseDetailActivity;
import com.norvotec.jd831.ui.works.rqhc.RqHcSichaActivity;

import java.util.List;

/**
 * The target and data fields are loosely typed. Indices 0 and 1 need an
 * RqHcEnterpriseDetailActivity with a List. Any other index needs a ViewGroup and the TextView to
 * remove, or a ClassCastException follows.
 */
public final class RqHcRunnable implements Runnable {
    public final int index;
    public final KeyEvent.Callback target;
    public final Object data;

    public RqHcRunnable(KeyEvent.Callback target, Object data, int index) {
        this.index = index;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        int index = this.index;
        Object data = this.data;
        KeyEvent.Callback target = this.target;
        switch (index) {
            case 0: {
                RqHcEnterpriseDetailActivity.toggleYzdTags((RqHcEnterpriseDetailActivity) target, (List) data);
                break;
            }
            case 1: {
                RqHcEnterpriseDetailActivity.toggleTags((RqHcEnterpriseDetailActivity) target, (List) data);
                break;
            }
            default: {
                RqHcSichaActivity.removeTagView((ViewGroup) target, (TextView) data);
                break;
            }
        }
    }
}

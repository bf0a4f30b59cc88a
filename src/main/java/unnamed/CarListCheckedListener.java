/*
 * Forwards RadioGroup check changes to a static handler in one of two list adapters. The row's
 * bean is held as a Serializable, so a single class covers both bean types.
 */
package unnamed;

import android.widget.RadioGroup;

import com.norvotec.jd831.adapter.CarJzListAdapter;
import com.norvotec.jd831.adapter.CarXxListAdapter;
import com.norvotec.jd831.bean.ClxxBean;
import com.norvotec.jd831.bean.JzxxBean;

import java.io.Serializable;

public final class CarListCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int action;
    public final Serializable bean;

    public CarListCheckedListener(Serializable bean, int action) {
        this.action = action;
        this.bean = bean;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The cast must agree with the code: 0 expects a JzxxBean and anything else a ClxxBean;
        // otherwise a ClassCastException is thrown when a radio button is checked.
        switch (this.action) {
            case 0:
                CarJzListAdapter.onZxCheckChanged((JzxxBean) this.bean, radioGroup, i);
                return;
            default:
                CarXxListAdapter.onBfCheckChanged((ClxxBean) this.bean, radioGroup, i);
                return;
        }
    }
}

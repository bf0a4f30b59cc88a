/*
 * Click listener serving two detail activities. Each constructor stores one activity and leaves
 * the other null, and onClick checks which one is set before choosing a static handler by index.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity2;
import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity3;

public final class RegulationDetailClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Exactly one of activity and activity3 is non-null, depending on which constructor was used.
     */
    public final RegulationDetailActivity2 activity;
    public final RegulationDetailActivity3 activity3;

    public RegulationDetailClickListener(RegulationDetailActivity2 regulationDetailActivity2, int index) {
        this.index = index;
        this.activity = regulationDetailActivity2;
        this.activity3 = null;
    }

    public RegulationDetailClickListener(RegulationDetailActivity3 regulationDetailActivity3, int index) {
        this.index = index;
        this.activity = null;
        this.activity3 = regulationDetailActivity3;
    }

    @Override
    public final void onClick(View view) {
        // The activity3 branch is checked first: index 0 calls RegulationDetailActivity3.f and any
        // other index calls h.
        if (activity3 != null) {
            switch (this.index) {
                case 0:
                    RegulationDetailActivity3.f(activity3, view);
                    return;
                default:
                    RegulationDetailActivity3.h(activity3, view);
                    return;
            }
        }
        // Reached only when built for RegulationDetailActivity2. Index 0 scrolls down and any
        // other index confirms.
        switch (this.index) {
            default: {
                RegulationDetailActivity2.onConfirmClick(this.activity, view);
                return;
            }
            case 0: 
        }
        RegulationDetailActivity2.onScrollDownClick(this.activity, view);
    }
}

package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity2;

/**
 * One class handles two buttons on the same activity, chosen by index.
 */
public final class RegulationDetailClickListener implements View.OnClickListener {
    public final int index;
    public final RegulationDetailActivity2 activity;

    public RegulationDetailClickListener(RegulationDetailActivity2 regulationDetailActivity2, int n) {
        this.index = n;
        this.activity = regulationDetailActivity2;
    }

    @Override
    public final void onClick(View view) {
        int n = this.index;
        RegulationDetailActivity2 regulationDetailActivity2 = this.activity;
        // Only index 0 scrolls down. Every other index, negatives included, confirms.
        switch (n) {
            default: {
                RegulationDetailActivity2.onConfirmClick(regulationDetailActivity2, view);
                return;
            }
            // The empty case leaves the switch and reaches the call below.
            case 0: 
        }
        RegulationDetailActivity2.onScrollDownClick(regulationDetailActivity2, view);
    }
}

package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity3;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class RegulationDetailClickListener    implements View.OnClickListener {

    public final int type;
    public final RegulationDetailActivity3 activity;

    public RegulationDetailClickListener(RegulationDetailActivity3 regulationDetailActivity3, int i) {
        this.type = i;
        this.activity = regulationDetailActivity3;
    }

    /**
     * Click dispatcher; the clicked view is forwarded as is.
     */
    @Override
    public final void onClick(View view) {
        int i = this.type;
        RegulationDetailActivity3 regulationDetailActivity3 = this.activity;
        // Type 0 runs f; every other value, including unexpected ones, runs h.
        switch (i) {
            case 0:
                RegulationDetailActivity3.f(regulationDetailActivity3, view);
                return;
            default:
                RegulationDetailActivity3.h(regulationDetailActivity3, view);
                return;
        }
    }
}

package unnamed;

import android.view.View;

import com.norvotec.jd831.bean.EmployeeVO;
import com.norvotec.jd831.ui.works.rqhc.RqHcSichaActivity;

public final class RqHcSichaEmployeeClickListener implements View.OnClickListener {
    public final int kind;
    public final RqHcSichaActivity activity;
    public final EmployeeVO employee;

    public RqHcSichaEmployeeClickListener(RqHcSichaActivity activity, EmployeeVO employee, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.employee = employee;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 is the primary employee click; any other kind falls to onEmployeeSecondaryClick.
        switch (this.kind) {
            case 0:
                RqHcSichaActivity.onEmployeeClick(this.activity, this.employee, view);
                break;
            default:
                RqHcSichaActivity.onEmployeeSecondaryClick(this.activity, this.employee, view);
                break;
        }
    }
}

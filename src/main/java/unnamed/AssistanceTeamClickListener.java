/*
 * One click listener class serves four views of AssistanceTeamActivity. The type given at
 * construction decides which static handler receives the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.care.AssistanceTeamActivity;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class AssistanceTeamClickListener    implements View.OnClickListener {

    /**
     * 0 maps to i, 1 to e, 2 to f, and any other value, negative ones included, to g.
     */
    public final int type;
    public final AssistanceTeamActivity activity;

    public AssistanceTeamClickListener(AssistanceTeamActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AssistanceTeamActivity.i(this.activity, view);
                return;
            case 1:
                AssistanceTeamActivity.e(this.activity, view);
                return;
            case 2:
                AssistanceTeamActivity.f(this.activity, view);
                return;
            default:
                AssistanceTeamActivity.g(this.activity, view);
                return;
        }
    }
}

package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.user.PeopleListActivity;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class PeopleListClickListener    implements View.OnClickListener {

    public final int type;
    public final PeopleListActivity activity;

    public PeopleListClickListener(PeopleListActivity peopleListActivity, int i) {
        this.type = i;
        this.activity = peopleListActivity;
    }

    /**
     * One listener class serves six click handlers. The type is fixed at construction and picks
     * the handler, and the clicked view is passed on.
     */
    @Override
    public final void onClick(View view) {
        int i = this.type;
        PeopleListActivity peopleListActivity = this.activity;
        // Types 0 to 4 map to l, q, h, p and s; anything else reaches r.
        switch (i) {
            case 0:
                PeopleListActivity.l(peopleListActivity, view);
                return;
            case 1:
                PeopleListActivity.q(peopleListActivity, view);
                return;
            case 2:
                PeopleListActivity.h(peopleListActivity, view);
                return;
            case 3:
                PeopleListActivity.p(peopleListActivity, view);
                return;
            case 4:
                PeopleListActivity.s(peopleListActivity, view);
                return;
            default:
                PeopleListActivity.r(peopleListActivity, view);
                return;
        }
    }
}

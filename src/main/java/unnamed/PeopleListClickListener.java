/*
 * Routes clicks on PeopleListActivity's filter controls and back control to its static handlers
 * through one listener class. The handler is chosen by the type fixed at construction.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.user.PeopleListActivity;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class PeopleListClickListener    implements View.OnClickListener {

    public final int type;
    public final PeopleListActivity activity;

    public PeopleListClickListener(PeopleListActivity peopleListActivity, int type) {
        this.type = type;
        this.activity = peopleListActivity;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 4 map in order to onAreaClick, onStatusClick, onSfxdryClick, onLvlClick and
        // onZrsjClick. Any other value, for example 5 or -1, falls through to onBackClick.
        switch (this.type) {
            case 0:
                PeopleListActivity.onAreaClick(this.activity, view);
                return;
            case 1:
                PeopleListActivity.onStatusClick(this.activity, view);
                return;
            case 2:
                PeopleListActivity.onSfxdryClick(this.activity, view);
                return;
            case 3:
                PeopleListActivity.onLvlClick(this.activity, view);
                return;
            case 4:
                PeopleListActivity.onZrsjClick(this.activity, view);
                return;
            default:
                PeopleListActivity.onBackClick(this.activity, view);
                return;
        }
    }
}

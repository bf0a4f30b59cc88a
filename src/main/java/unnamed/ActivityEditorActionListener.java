/*
 * Routes a TextView editor action from one of three list screens to that screen's static handler.
 * The handler is chosen by the type fixed at construction, and its boolean is returned as the
 * event-consumed result.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.user.PeopleListActivity;
import com.norvotec.jd831.ui.user.TsfxryListActivity;
import com.norvotec.jd831.ui.user.WorkChoiceListActivity;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class ActivityEditorActionListener    implements TextView.OnEditorActionListener {

    /**
     * 0 selects PeopleListActivity, 1 selects TsfxryListActivity, and any other value selects
     * WorkChoiceListActivity. The activity passed in must be of that class, or the cast in
     * onEditorAction throws ClassCastException.
     */
    public final int type;
    public final XBaseActivity activity;

    public ActivityEditorActionListener(XBaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                return PeopleListActivity.onSearchEditorAction((PeopleListActivity) this.activity, textView, i, keyEvent);
            case 1:
                return TsfxryListActivity.onSearchAction((TsfxryListActivity) this.activity, textView, i, keyEvent);
            default:
                return WorkChoiceListActivity.e((WorkChoiceListActivity) this.activity, textView, i, keyEvent);
        }
    }
}

/*
 * Editor-action listener shared by two fragments. The action code says which fragment type the
 * stored Fragment is and which static handler receives the TextView, the action id and the key
 * event.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvotec.jd831.ui.works.fragment.ContactsFragment;
import com.norvotec.jd831.ui.works.fragment.SampleManagementFragment;

public final class FragmentEditorActionListener implements TextView.OnEditorActionListener {
    public final int action;
    public final Fragment fragment;

    public FragmentEditorActionListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The handler's boolean is returned as is; true tells TextView the action was consumed.
        // Any code other than 0 requires a SampleManagementFragment, or the cast throws.
        switch (this.action) {
            case 0:
                return ContactsFragment.handleEditorAction((ContactsFragment) this.fragment, textView, actionId, keyEvent);
            default:
                return SampleManagementFragment.handleEditorAction((SampleManagementFragment) this.fragment, textView, actionId, keyEvent);
        }
    }
}

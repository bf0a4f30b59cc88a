/*
 * Dispatches clicks on InfoVerifyListActivity views to one of ten static handlers, passing the
 * captured activity and the clicked view. The tab buttons, clear, area picker and search all share
 * this class. Only the kind given at construction tells them apart.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.task.InfoVerifyListActivity;

/** Click listener for InfoVerifyListActivity; {@code kind} selects the handler. */
public final class InfoVerifyClickListener implements View.OnClickListener {

    public final int kind;
    public final InfoVerifyListActivity activity;

    public InfoVerifyClickListener(InfoVerifyListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Kinds 0 to 8 map one to one, with the tabs at 0 and at 2 to 7. Kind 9, or any value
        // outside 0 to 8, runs onSearchClick.
        switch (kind) {
            case 0: InfoVerifyListActivity.onDwcTabClick(activity, v); break;
            case 1: InfoVerifyListActivity.onClearClick(activity, v); break;
            case 2: InfoVerifyListActivity.onYqTabClick(activity, v); break;
            case 3: InfoVerifyListActivity.onThTabClick(activity, v); break;
            case 4: InfoVerifyListActivity.onSpTabClick(activity, v); break;
            case 5: InfoVerifyListActivity.onShbtgTabClick(activity, v); break;
            case 6: InfoVerifyListActivity.onWfhcTabClick(activity, v); break;
            case 7: InfoVerifyListActivity.onWxhsTabClick(activity, v); break;
            case 8: InfoVerifyListActivity.openAreaPicker(activity, v); break;
            default: InfoVerifyListActivity.onSearchClick(activity, v); break;
        }
    }
}

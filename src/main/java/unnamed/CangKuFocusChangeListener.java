/*
 * Relays focus changes on an input in a list row to one of three adapter handlers. Each call
 * passes the row holder and a TextWatcher captured at construction, along with the view and its
 * new focus state.
 */
package unnamed;

import android.text.TextWatcher;
import android.view.View;

import com.norvotec.jd831.adapter.CangKuAddListAdapter;

public final class CangKuFocusChangeListener implements View.OnFocusChangeListener {
    public final int type;
    public final CangKuAddListAdapter.Holder holder;
    public final TextWatcher textWatcher;

    public CangKuFocusChangeListener(CangKuAddListAdapter.Holder holder, TextWatcher textWatcher, int type) {
        this.type = type;
        this.holder = holder;
        this.textWatcher = textWatcher;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // 0 and 1 choose the first and second input handler; any other value selects the third.
        switch (this.type) {
            case 0:
                CangKuAddListAdapter.onFirstInputFocusChange(this.holder, this.textWatcher, view, z);
                return;
            case 1:
                CangKuAddListAdapter.onSecondInputFocusChange(this.holder, this.textWatcher, view, z);
                return;
            default:
                CangKuAddListAdapter.onThirdInputFocusChange(this.holder, this.textWatcher, view, z);
                return;
        }
    }
}

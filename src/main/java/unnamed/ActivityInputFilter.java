/*
 * Routes Android text input filtering for one of two screens to a static filter method on that
 * screen. The stored character limit and every filter argument are passed along unchanged. All
 * three fields are fixed in the constructor, so one instance always serves the same screen with
 * the same limit.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.rqhc.RqHcSichaActivity;
import com.norvotec.jd831.ui.works.rqhc.RqHcTagSelectActivity;

// Input filter whose activity handler is selected by mode.
public final class ActivityInputFilter implements InputFilter {
    /**
     * 0 selects the RqHcSichaActivity filter; any other value selects the RqHcTagSelectActivity
     * filter.
     */
    public final int mode;
    public final int limit;
    public final XBaseActivity activity;

    public ActivityInputFilter(final XBaseActivity activity, final int limit, final int mode) {
        super();
        this.mode = mode;
        this.limit = limit;
        this.activity = activity;
    }

    @Override
    public final java.lang.CharSequence filter(final java.lang.CharSequence charSequence, final int i, final int i2, final android.text.Spanned spanned, final int i3, final int i4) {
        // The activity is cast to the class that the mode names, so a mismatched pairing throws
        // ClassCastException only when the filter first runs, not at construction.
        switch (this.mode) {
            case 0:
                return RqHcSichaActivity.filterMaxLength((RqHcSichaActivity) this.activity, this.limit, charSequence, i, i2, spanned, i3, i4);
            default:
                return RqHcTagSelectActivity.filterInput((RqHcTagSelectActivity) this.activity, this.limit, charSequence, i, i2, spanned, i3, i4);
        }
    }
}

/*
 * Binds a link string to a button on RqHcSichaActivity so a click either opens or copies it,
 * depending on the type set at construction.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.rqhc.RqHcSichaActivity;

// Click listener for RqHcSichaActivity carrying a text value; type selects the handler
public final class RqHcSichaAdLinkClickListener implements View.OnClickListener {
    /**
     * Captured once; the listener never sees a later change to the text it was built from.
     */
    public final String text;
    public final int type;
    public final RqHcSichaActivity activity;

    public RqHcSichaAdLinkClickListener(RqHcSichaActivity activity, int type, String text) {
        this.activity = activity;
        this.type = type;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // Only 0 opens; every other type copies.
        switch (type) {
            case 0:
                RqHcSichaActivity.openAdLink(activity, text, view);
                break;
            default:
                RqHcSichaActivity.copyAdLink(activity, text, view);
                break;
        }
    }
}

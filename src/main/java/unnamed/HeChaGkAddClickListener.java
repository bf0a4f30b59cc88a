/*
 * Routes clicks from seven controls on the HeChaGkAdd screen to static handlers on
 * HeChaGkAddActivity. Each handler receives the stored activity and the clicked view. A single
 * class with an index replaces seven listener classes, and the index is set once in the
 * constructor.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.hecha.HeChaGkAddActivity;

// Dispatches a click to the handler selected by index.
public final class HeChaGkAddClickListener implements View.OnClickListener {
    public final int index;
    public final HeChaGkAddActivity activity;

    public HeChaGkAddClickListener(final HeChaGkAddActivity activity, final int index) {
        super();
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View view) {
        // 0 to 5 map in order to onJfTypeClick, showTimePicker, onSubmitClick, onAreaClick,
        // openCheckContentInput and onWorkChoiceClick. 6 and every other value go to
        // openMapPicker.
        switch (this.index) {
            case 0:
                HeChaGkAddActivity.onJfTypeClick(this.activity, view);
                break;
            case 1:
                HeChaGkAddActivity.showTimePicker(this.activity, view);
                break;
            case 2:
                HeChaGkAddActivity.onSubmitClick(this.activity, view);
                break;
            case 3:
                HeChaGkAddActivity.onAreaClick(this.activity, view);
                break;
            case 4:
                HeChaGkAddActivity.openCheckContentInput(this.activity, view);
                break;
            case 5:
                HeChaGkAddActivity.onWorkChoiceClick(this.activity, view);
                break;
            default:
                HeChaGkAddActivity.openMapPicker(this.activity, view);
                break;
        }
    }
}

/*
 * Dispatches taps on HomeVisitAddActivity views to one of seven static handlers, chosen by the
 * type given at construction. Every handler receives the activity and the tapped view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.visit.HomeVisitAddActivity;

public final class HomeVisitAddClickListener implements View.OnClickListener {
    public final int type;
    public final HomeVisitAddActivity activity;

    public HomeVisitAddClickListener(HomeVisitAddActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 5 map in order to onTypeClick, onDatePickClick, onSubmitClick,
        // onAreaPickClick, onDescClick and onWorkPickClick. Any other value, for example 6 or -1,
        // reaches onMapPickClick.
        switch (this.type) {
            case 0:
                HomeVisitAddActivity.onTypeClick(this.activity, view);
                return;
            case 1:
                HomeVisitAddActivity.onDatePickClick(this.activity, view);
                return;
            case 2:
                HomeVisitAddActivity.onSubmitClick(this.activity, view);
                return;
            case 3:
                HomeVisitAddActivity.onAreaPickClick(this.activity, view);
                return;
            case 4:
                HomeVisitAddActivity.onDescClick(this.activity, view);
                return;
            case 5:
                HomeVisitAddActivity.onWorkPickClick(this.activity, view);
                return;
            default:
                HomeVisitAddActivity.onMapPickClick(this.activity, view);
                return;
        }
    }
}

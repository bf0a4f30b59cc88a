/*
 * Handles a delete click for a row that can be added or removed on one of two transport screens.
 * It passes the stored activity, two views and the clicked view to that screen's handler.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.transport.TransportInfoActivity;
import com.norvotec.jd831.ui.works.transport.TransportRouteActivity;

public final class TransportClickListener implements View.OnClickListener {
    public final int mode;
    public final XBaseActivity activity;
    public final View view1;
    public final View view2;

    public TransportClickListener(XBaseActivity xBaseActivity, View view, View view2, int mode) {
        this.mode = mode;
        this.activity = xBaseActivity;
        this.view1 = view;
        this.view2 = view2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 needs the info activity and two LinearLayouts for the goods row removal. Every
        // other mode needs the route activity, a plain view and an EditText for the via-city
        // delete. Casts happen here, so the types must match.
        switch (this.mode) {
            case 0:
                TransportInfoActivity.removeGoodsRow((TransportInfoActivity) this.activity, (LinearLayout) this.view1, (LinearLayout) this.view2, view);
                return;
            default:
                TransportRouteActivity.dispatchViaCityDelete((TransportRouteActivity) this.activity, this.view1, (EditText) this.view2, view);
                return;
        }
    }
}

/*
 * Serves as one shared View.OnClickListener for thirty targets, routing each click to a static
 * handleClick that takes the target and the clicked view. The target is stored untyped, and the
 * final type field decides both the cast applied to it and the handler called, so the two
 * constructor arguments must agree. A mismatch is not caught when the listener is built; it
 * surfaces as a ClassCastException on the first click.
 */
package unnamed;

import android.view.View;

import com.lannelix.base.utils.XDialogUtils;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.MulChoiceList1Activity;
import com.norvotec.jd831.ui.common.MulChoiceListActivity;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.common.VideoActivity;
import com.norvotec.jd831.ui.common.WebTextActivity;
import com.norvotec.jd831.ui.common.WebUrlActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.ui.user.edit.xian.PeopleTypeInfoNewActivity;
import com.norvotec.jd831.ui.user.quanxi.GuanKZqQxListActivity;
import com.norvotec.jd831.ui.works.car.JsyAddActivity;
import com.norvotec.jd831.ui.works.car.JsyListActivity;
import com.norvotec.jd831.ui.works.car.KaChoiceActivity;
import com.norvotec.jd831.ui.works.car.KkJcSuccessActivity;
import com.norvotec.jd831.ui.works.guankong.GuanKongListItemActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeXuanJiaoInfoActivity;
import com.norvotec.jd831.ui.works.lixian.OfflineListActivity;
import com.norvotec.jd831.ui.works.newsewage.WsDwDetailActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.SampleManagementActivity;
import com.norvotec.jd831.ui.works.qiye.CangKuListActivity;
import com.norvotec.jd831.ui.works.qiye.QiYeSpActivity;
import com.norvotec.jd831.ui.works.qiye.v2.alert.AlertDetailActivity;
import com.norvotec.jd831.ui.works.qiye.v2.alert.AlertDisposalActivity;
import com.norvotec.jd831.ui.works.qiye.v2.alert.AlertListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.region.LabPersonManagementActivity;
import com.norvotec.jd831.ui.works.qiye.v2.region.LabRegionActivity;
import com.norvotec.jd831.ui.works.qiye.v2.region.RegionDetailActivity;
import com.norvotec.jd831.ui.works.qiye.v2.region.RegionListActivity;

public final class SharedActivityClickListener implements View.OnClickListener {
    /**
     * Code 0 belongs to an XDialogUtils.OnResult and codes 1 to 8 to ui.common classes. Codes 9
     * and 10 belong to ui.user classes, and codes 11 to 28 plus the default belong to ui.works
     * classes.
     */
    public final int type;
    /**
     * Typed as Object so one class can hold any of the handler targets; its real type is only
     * checked by the cast in onClick.
     */
    public final Object target;

    public SharedActivityClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Example: built with a PhotoActivity and type 4, a click calls
        // PhotoActivity.handleClick(activity, view). The same activity with type 5 fails the cast
        // to VideoActivity and throws.
        switch (this.type) {
            case 0:
                // Case 0 casts to the XDialogUtils.OnResult interface, so any implementation of
                // that interface can be passed as the target.
                XDialogUtils.handleResultClick((XDialogUtils.OnResult) this.target, view);
                return;
            case 1:
                InputInfoActivity.handleClick((InputInfoActivity) this.target, view);
                return;
            case 2:
                MulChoiceList1Activity.handleClick((MulChoiceList1Activity) this.target, view);
                return;
            case 3:
                MulChoiceListActivity.handleClick((MulChoiceListActivity) this.target, view);
                return;
            case 4:
                PhotoActivity.handleClick((PhotoActivity) this.target, view);
                return;
            case 5:
                VideoActivity.handleClick((VideoActivity) this.target, view);
                return;
            case 6:
                WebTextActivity.handleClick((WebTextActivity) this.target, view);
                return;
            case 7:
                WebUrlActivity.handleClick((WebUrlActivity) this.target, view);
                return;
            case 8:
                MapPickerActivity.handleClick((MapPickerActivity) this.target, view);
                return;
            case 9:
                PeopleTypeInfoNewActivity.handleClick((PeopleTypeInfoNewActivity) this.target, view);
                return;
            case 10:
                GuanKZqQxListActivity.handleClick((GuanKZqQxListActivity) this.target, view);
                return;
            case 11:
                JsyAddActivity.handleClick((JsyAddActivity) this.target, view);
                return;
            case 12:
                JsyListActivity.handleClick((JsyListActivity) this.target, view);
                return;
            case 13:
                KaChoiceActivity.handleClick((KaChoiceActivity) this.target, view);
                return;
            case 14:
                KkJcSuccessActivity.handleClick((KkJcSuccessActivity) this.target, view);
                return;
            case 15:
                GuanKongListItemActivity.handleClick((GuanKongListItemActivity) this.target, view);
                return;
            case 16:
                KaoHeXuanJiaoInfoActivity.handleClick((KaoHeXuanJiaoInfoActivity) this.target, view);
                return;
            case 17:
                OfflineListActivity.handleClick((OfflineListActivity) this.target, view);
                return;
            case 18:
                WsDwDetailActivity.handleClick((WsDwDetailActivity) this.target, view);
                return;
            case 19:
                SampleManagementActivity.handleClick((SampleManagementActivity) this.target, view);
                return;
            case 20:
                CangKuListActivity.handleClick((CangKuListActivity) this.target, view);
                return;
            case 21:
                QiYeSpActivity.handleClick((QiYeSpActivity) this.target, view);
                return;
            case 22:
                AlertDetailActivity.handleClick((AlertDetailActivity) this.target, view);
                return;
            case 23:
                AlertDisposalActivity.handleClick((AlertDisposalActivity) this.target, view);
                return;
            case 24:
                AlertListActivity.handleClick((AlertListActivity) this.target, view);
                return;
            case 25:
                AreaListActivity.handleClick((AreaListActivity) this.target, view);
                return;
            case 26:
                // This LabPersonManagementActivity is the one imported from the qiye.v2.region
                // package, not the qiye.v2.lab class used by LabPersonManagementClickListener.
                LabPersonManagementActivity.handleClick((LabPersonManagementActivity) this.target, view);
                return;
            case 27:
                LabRegionActivity.handleClick((LabRegionActivity) this.target, view);
                return;
            case 28:
                RegionDetailActivity.handleClick((RegionDetailActivity) this.target, view);
                return;
            default:
                // Any code outside 0 to 28, such as 29 or -1, casts the target to
                // RegionListActivity. A wrong code with a non-matching target therefore throws
                // rather than doing nothing.
                RegionListActivity.handleClick((RegionListActivity) this.target, view);
                return;
        }
    }
}

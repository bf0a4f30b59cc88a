/*
 * Serves as one callback object for screens of different types. It stores three untyped references
 * and casts them according to the kind. The two-string onSuccess answers DialogUtils.OnResult,
 * while the no-argument onSuccess answers both string-dialog listeners, and the two methods give
 * the same numbers different targets. The builder of an instance must pass objects in the order
 * and types its branch casts to. Otherwise a ClassCastException is thrown when the callback fires,
 * not at construction.
 */
package unnamed;

import android.app.Dialog;

import com.norvotec.jd831.ui.user.edit.PeopleStatusAddActivity;
import com.norvotec.jd831.ui.works.car.KaUrineListActivity;
import com.norvotec.jd831.ui.works.newsewage.WsDwAddNewActivity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.adapter.InventoryInitAddListAdapter;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;
import com.norvotec.jd831.ui.works.sewage.JgJCBgUploadActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanCheXiaoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.widget.BaseStringDialog;
import com.norvotec.jd831.widget.BaseStringSelectDialog;

import java.util.List;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Shared dialog callback for several screens; {@code kind} selects the target and
 * how the three captured objects are cast.
 */
public final class MultiTypeCallback
        implements DialogUtils.OnResult,
                   BaseStringDialog.OnClickDataListener,
                   BaseStringSelectDialog.OnClickDataListener {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiTypeCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onSuccess(String s, String s2) {
        // Kind 2 expects an activity, a String and a Dialog. Every other value expects an
        // activity, a JSONObject and RequestParams. For example, kind 1 here reaches
        // WeiFanCheXiaoActivity.forwardPostData and casts first to that activity.
        switch (kind) {
            case 0: PeopleStatusAddActivity.forwardPostData((PeopleStatusAddActivity) first, (JSONObject) second, (RequestParams) third, s, s2); break;
            case 2: WsDwAddNewActivity.uploadVideoCallback((WsDwAddNewActivity) first, (String) second, (Dialog) third, s, s2); break;
            default: WeiFanCheXiaoActivity.forwardPostData((WeiFanCheXiaoActivity) first, (JSONObject) second, (RequestParams) third, s, s2); break;
        }
    }

    @Override
    public void onSuccess() {
        // In kind 3 the first object is a dialog rather than an activity. Kinds other than 1 and 3
        // expect JgJCBgUploadActivity, a List and a BaseStringDialog, in that order.
        switch (kind) {
            case 1: KaUrineListActivity.onKaKouSelected((KaUrineListActivity) first, (BaseStringDialog) second, (List) third); break;
            case 3: InventoryInitAddListAdapter.applyUnitSelection((BaseStringSelectDialog) first, (InventoryInitAddListAdapter.Holder) second, (WareHouseInventoryEntity) third); break;
            default: JgJCBgUploadActivity.redirectToChoiceList((JgJCBgUploadActivity) first, (List) second, (BaseStringDialog) third); break;
        }
    }
}

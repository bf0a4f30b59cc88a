/*
 * Lets one listener class serve the search boxes of eighteen activity classes: each instance pairs
 * an activity with a type index, and every editor action from the text field is forwarded to a
 * static search handler on that activity's class. The handler's boolean is returned unchanged,
 * which tells TextView whether the action was consumed. Nothing is kept between calls; the
 * instance only holds the pair given to its constructor.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotec.jd831.ui.common.RadioChoiceListActivity;
import com.norvotec.jd831.ui.common.UnitChoiceActivity;
import com.norvotec.jd831.ui.common.maps.MapMockPickerActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.ui.works.car.CarListActivity;
import com.norvotec.jd831.ui.works.car.KaChoiceActivity;
import com.norvotec.jd831.ui.works.car.KaUrineListActivity;
import com.norvotec.jd831.ui.works.hairsample.HairSampleListActivity;
import com.norvotec.jd831.ui.works.lixian.OfflinePlaceChoiceListActivity;
import com.norvotec.jd831.ui.works.newsewage.WsDwMagListNewActivity;
import com.norvotec.jd831.ui.works.newsewage.WsMapMarkActivity;
import com.norvotec.jd831.ui.works.newsewage.WsMapPickerActivity;
import com.norvotec.jd831.ui.works.newsewage.WsYbMagListActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.SampleManagementActivity;
import com.norvotec.jd831.ui.works.yidi.YiDiSerSureMdListActivity;
import com.norvotec.jd831.ui.works.ywjc.baosun.BaosunListActivity;
import com.norvotec.jd831.ui.works.ywjc.fuyaojilu.FyjlListActivity;
import com.norvotec.jd831.ui.works.ywjc.kucun.KucunListActivity;

// Editor action listener shared by search fields of several activities; type selects the activity
public final class EditorActionDispatcher implements TextView.OnEditorActionListener {

    /**
     * Values 0 to 16 each name a specific activity class in the switch below; any other value
     * selects KucunListActivity.
     */
    public final int type;
    /**
     * Held as the common base type and cast per case, so it must be an instance of the class that
     * type selects.
     */
    public final AppCompatActivity activity;

    public EditorActionDispatcher(AppCompatActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * The action id i and keyEvent are passed through untouched; keyEvent is null when the action
     * does not come from an enter key, so handlers cannot rely on it.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // A mismatched pair, for example type 3 with a CarListActivity, throws ClassCastException
        // at the cast instead of reaching any handler.
        switch (type) {
            case 0: return RadioChoiceListActivity.onEditorAction((RadioChoiceListActivity) activity, textView, i, keyEvent);
            case 1: return UnitChoiceActivity.handleSearchAction((UnitChoiceActivity) activity, textView, i, keyEvent);
            case 2: return MapMockPickerActivity.onSearchEditorAction((MapMockPickerActivity) activity, textView, i, keyEvent);
            case 3: return MapPickerActivity.handleEditorAction((MapPickerActivity) activity, textView, i, keyEvent);
            case 4: return CarListActivity.onSearchAction((CarListActivity) activity, textView, i, keyEvent);
            case 5: return KaChoiceActivity.onSearchEditorAction((KaChoiceActivity) activity, textView, i, keyEvent);
            case 6: return KaUrineListActivity.onSearchEditorAction((KaUrineListActivity) activity, textView, i, keyEvent);
            case 7: return HairSampleListActivity.onSearchEditorAction((HairSampleListActivity) activity, textView, i, keyEvent);
            case 8: return OfflinePlaceChoiceListActivity.onEditorAction((OfflinePlaceChoiceListActivity) activity, textView, i, keyEvent);
            case 9: return WsDwMagListNewActivity.handleEditorAction((WsDwMagListNewActivity) activity, textView, i, keyEvent);
            case 10: return WsMapMarkActivity.handleSearchAction((WsMapMarkActivity) activity, textView, i, keyEvent);
            case 11: return WsMapPickerActivity.onSearchEditorAction((WsMapPickerActivity) activity, textView, i, keyEvent);
            case 12: return WsYbMagListActivity.handleEditorAction((WsYbMagListActivity) activity, textView, i, keyEvent);
            case 13: return SampleManagementActivity.onSearchAction((SampleManagementActivity) activity, textView, i, keyEvent);
            case 14: return YiDiSerSureMdListActivity.onSearchAction((YiDiSerSureMdListActivity) activity, textView, i, keyEvent);
            case 15: return BaosunListActivity.onSearchEditorAction((BaosunListActivity) activity, textView, i, keyEvent);
            case 16: return FyjlListActivity.onSearchEditorAction((FyjlListActivity) activity, textView, i, keyEvent);
            // Catch-all: type 17, or any out-of-range value such as -1 or 42, ends up here and
            // then requires a KucunListActivity.
            default: return KucunListActivity.onSearchEditorAction((KucunListActivity) activity, textView, i, keyEvent);
        }
    }
}

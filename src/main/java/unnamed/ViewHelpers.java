package unnamed;

import android.view.View;
import android.widget.TextView;

import com.lannelix.base.view.recycle.XRecyclerViewAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;

/**
 * Stateless static helpers: the person header, the masked id card and the submit button.
 */
public final class ViewHelpers {

    public static void bindTopHolder(XRecyclerViewAdapter adapter) {
        StringHelpers.bindTopHolder(adapter);
    }

    public static void showHiddenIdCard(PeopleInfoEntity entity, TextView textView) {
        StringHelpers.showHiddenIdCard(entity, textView);
    }

    /**
     * The view is switched before the cache read.
     */
    public static String setEnabledGetString(View view, boolean enabled, String cacheKey) {
        return ProviderHelpers.setEnabledGetString(view, enabled, cacheKey);
    }
}

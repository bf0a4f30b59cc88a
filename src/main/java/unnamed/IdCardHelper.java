package unnamed;

import android.widget.TextView;

import com.norvotec.jd831.bean.PeopleInfoEntity;

/**
 * Stateless static helper: the id card number with its middle hidden.
 */
public final class IdCardHelper {

    public static void showHiddenIdCard(PeopleInfoEntity entity, TextView textView) {
        StringHelpers.showHiddenIdCard(entity, textView);
    }
}

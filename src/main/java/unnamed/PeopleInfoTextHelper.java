/*
 * Both methods pass the entity and the TextView straight to the same-named StringHelpers method
 * and return nothing; the class holds no state.
 */
package unnamed;

import android.widget.TextView;

import com.norvotec.jd831.bean.PeopleInfoEntity;

/**
 * Stateless static helpers for the person header texts.
 */
public final class PeopleInfoTextHelper {

    public static void setRyyjztName(PeopleInfoEntity entity, TextView textView) {
        StringHelpers.setRyyjztName(entity, textView);
    }

    public static void showHiddenIdCard(PeopleInfoEntity entity, TextView textView) {
        StringHelpers.showHiddenIdCard(entity, textView);
    }
}

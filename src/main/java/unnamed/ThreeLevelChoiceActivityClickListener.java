/*
 * Click listener that hands the ThreeLevelChoiceActivity and the clicked view to one of two static
 * methods of that activity.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.common.ThreeLevelChoiceActivity;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class ThreeLevelChoiceActivityClickListener    implements View.OnClickListener {

    public final int type;
    public final ThreeLevelChoiceActivity activity;

    public ThreeLevelChoiceActivityClickListener(ThreeLevelChoiceActivity threeLevelChoiceActivity, int type) {
        this.type = type;
        this.activity = threeLevelChoiceActivity;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 calls e, and every other value calls g, so a type such as 3 acts exactly like 1.
        switch (this.type) {
            case 0:
                ThreeLevelChoiceActivity.e(this.activity, view);
                return;
            default:
                ThreeLevelChoiceActivity.g(this.activity, view);
                return;
        }
    }
}

/*
 * Forwards each ValueAnimator frame to one of three static handlers picked by the kind code,
 * together with the stored target and argument objects. Each branch casts target and argument
 * before the call, so callers must pair the kind with matching object types.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final Object argument;
    public final int kind;

    public AnimatorUpdateDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                AppBarLayout.a((AppBarLayout) this.target, (MaterialShapeDrawable) this.argument, valueAnimator);
                return;
            case 1:
                AppBarLayout.b((AppBarLayout) this.target, (MaterialShapeDrawable) this.argument, valueAnimator);
                return;
            // Every kind other than 0 and 1 takes this branch. Here the argument must be a Rect
            // instead of a MaterialShapeDrawable, and the target must be the helper.
            default:
                ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper) this.target, (Rect) this.argument, valueAnimator);
                return;
        }
    }
}

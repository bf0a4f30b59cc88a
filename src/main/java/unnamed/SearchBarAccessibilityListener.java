/*
 * One object serves two listener roles, and target must match the role in use. For touch
 * exploration changes it is a SearchBar, passed with the new state to SearchBar.a. At the end of
 * an AnimatableView's animation it is an Animator, which is then started.
 */
package unnamed;

import android.animation.Animator;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.search.SearchBar;

public final class SearchBarAccessibilityListener implements AccessibilityManagerCompat.TouchExplorationStateChangeListener, AnimatableView.Listener {

    public final Object target;

    public SearchBarAccessibilityListener(Object target) {
        this.target = target;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        SearchBar.a((SearchBar) target, enabled);
    }

    @Override
    public void onAnimationEnd() {
        ((Animator) target).start();
    }
}

/*
 * Adapts View.OnUnhandledKeyEventListener to a static AppBarLayout.BaseBehavior call. It holds the
 * behavior, child view and app bar given when it is registered, so each unhandled key event is
 * forwarded along with them.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarKeyEventListener implements View.OnUnhandledKeyEventListener {
    public final AppBarLayout.BaseBehavior behavior;
    public final View child;
    public final AppBarLayout appBarLayout;

    public AppBarKeyEventListener(AppBarLayout.BaseBehavior behavior, View child, AppBarLayout appBarLayout) {
        this.behavior = behavior;
        this.child = child;
        this.appBarLayout = appBarLayout;
    }

    @Override // android.view.View.OnUnhandledKeyEventListener
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        // The boolean comes straight from that call and tells the framework whether the event was
        // consumed.
        return AppBarLayout.BaseBehavior.b(this.behavior, this.child, this.appBarLayout, view, keyEvent);
    }
}

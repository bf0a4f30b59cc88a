/*
 * Carries a two-argument static call as a Runnable: the action code names the call, target and
 * argument are cast to the types it takes, and run invokes it once. It covers library helpers and
 * app code alike, so work that needs a view, bitmap, font, string or rect can be posted for later
 * with its inputs already bound.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import com.norvotec.jd831.manager.LoginKeyManager;
import com.norvotec.jd831.ui.works.jidu.QuarterBaseAddActivity;
import com.norvotec.jd831.ui.works.newsewage.SingleSyNewActivity;
import com.norvotec.jd831.ui.works.qiye.v2.RongQiAdapter;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaEditActivity;
import com.norvotec.jd831.ui.works.transport.add.TransportPermitEditActivity;
import com.norvotec.jd831.ui.works.ywjc.fuyaoguanli.adapter.YwryDetailListHolder;
import com.norvotec.jd831.ui.works.ywjc.fuyaojilu.adapter.FuyaojiluRecordAdapter;

import org.greenrobot.eventbus.util.AsyncExecutor;

public final class MultiTaskRunnable implements Runnable {
    public final int action;
    /**
     * First argument of the chosen call. It is cast per action, so it must match the type that
     * case expects.
     */
    public final Object target;
    /**
     * Second argument, cast the same way. Code 0 needs a View array, and code 11 or any other
     * unlisted value needs an AsyncExecutor.RunnableEx.
     */
    public final Object argument;

    /**
     * Unlike the other constructors in this package that take an action code, this one takes the
     * code first.
     */
    public MultiTaskRunnable(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Codes 0 through 10 each cast to fixed types. A wrong pairing throws ClassCastException
        // inside run, on whatever thread executes it, not at construction.
        switch (this.action) {
            case 0:
                ViewTransition.a((ViewTransition) this.target, (View[]) this.argument);
                return;
            case 1:
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) this.target, (Typeface) this.argument);
                return;
            case 2:
                LoginKeyManager.notifyLoginKeySuccess((LoginKeyManager.OnLoginKeyCallback) this.target, (String) this.argument);
                return;
            case 3:
                QuarterBaseAddActivity.smoothScrollToButton((Button) this.target, (NestedScrollView) this.argument);
                return;
            case 4:
                SingleSyNewActivity.scrollFocusedAboveKeyboard((SingleSyNewActivity) this.target, (Rect) this.argument);
                return;
            case 5:
                AreaEditActivity.forwardContainerDamage((AreaEditActivity) this.target, (RongQiAdapter.RongQiItem) this.argument);
                return;
            case 6:
                TransportPermitEditActivity.focusEditText((TransportPermitEditActivity) this.target, (EditText) this.argument);
                return;
            case 7:
                YwryDetailListHolder.ViewHolder.setAvatarBitmap((YwryDetailListHolder.ViewHolder) this.target, (Bitmap) this.argument);
                return;
            case 8:
                YwryDetailListHolder.ViewHolder.loadVideoFrame((YwryDetailListHolder.ViewHolder) this.target, (String) this.argument);
                return;
            case 9:
                FuyaojiluRecordAdapter.ViewHolder.loadVideoFrame((FuyaojiluRecordAdapter.ViewHolder) this.target, (String) this.argument);
                return;
            case 10:
                FuyaojiluRecordAdapter.ViewHolder.showFrame((FuyaojiluRecordAdapter.ViewHolder) this.target, (Bitmap) this.argument);
                return;
            default:
                // Reached by 11 and by every other code not listed above.
                AsyncExecutor.a((AsyncExecutor) this.target, (AsyncExecutor.RunnableEx) this.argument);
                return;
        }
    }
}

/*
 * Defers one no-argument call on a stored object by wrapping it as a Runnable. The action code
 * decides both how target is cast and which method runs. Targets range from framework types such
 * as activities, dialogs and views to app helpers that take a single activity, string or layout.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.helper.widget.Carousel;

import com.lannelix.base.utils.WatermarkUtils;
import com.norvotec.jd831.ui.works.newsewage.WsMapPickerActivity;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaEditActivity;
import com.norvotec.jd831.utils.ImageUploadUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;

import io.reactivex.rxjava3.android.MainThreadDisposable;

public final class MultiActionRunnable implements Runnable {
    public final int action;
    /**
     * Held as Object, so the caller must supply the type the action code expects. A mismatch only
     * shows up as a ClassCastException when run executes.
     */
    public final Object target;

    public MultiActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Case 5 shares the default label, so 5 and every unlisted code, including 11 and above
        // and negatives, dispose a MainThreadDisposable. Cases 6 to 10, listed after it, are still
        // reached by their exact values.
        switch (this.action) {
            case 0:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 1:
                // The dispatcher's fallback: with no enabled callback it reaches Dialog.onBackPressed.
                ((ComponentDialog) this.target).onBackPressed();
                return;
            case 2:
                ((OnBackPressedDispatcher) this.target).onBackPressed();
                return;
            case 3:
                // Reruns updateItems, which steps the carousel toward its pending target index.
                ((Carousel) this.target).refresh();
                return;
            case 4:
                ((View) this.target).requestLayout();
                return;
            case 5:
            default:
                ((MainThreadDisposable) this.target).dispose();
                return;
            case 6:
                WatermarkUtils.fetchNetworkIp((Activity) this.target);
                return;
            case 7:
                WsMapPickerActivity.searchInitialLocation((WsMapPickerActivity) this.target);
                return;
            case 8:
                AreaEditActivity.forwardAdjustEmptyState((AreaEditActivity) this.target);
                return;
            case 9:
                ImageUploadUtils.deleteTempFileOnly((String) this.target);
                return;
            case 10:
                TaskApprovalFactory.scrollToBottom((LinearLayout) this.target);
                return;
        }
    }
}

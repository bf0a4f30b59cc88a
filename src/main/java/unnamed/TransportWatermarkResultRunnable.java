/*
 * Carries a result flag, a File and a list position in a Runnable, then hands them to one of three
 * transport activities when it runs. The activity is held as XBaseActivity and cast to the
 * concrete screen by kind. So the kind must match the activity passed in, or run throws a
 * ClassCastException.
 */
package unnamed;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.transport.TransportInfoActivity;
import com.norvotec.jd831.ui.works.transport.TransportOutboundRecordActivity;
import com.norvotec.jd831.ui.works.transport.TransportServedActivity;

import java.io.File;

/** Delivers a processed image file back to one of the transport screens; {@code kind} selects which. */
public final class TransportWatermarkResultRunnable implements Runnable {

    public final int kind;
    public final XBaseActivity activity;
    public final boolean flag;
    public final File file;
    public final int position;

    public TransportWatermarkResultRunnable(XBaseActivity activity, boolean flag, File file, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.flag = flag;
        this.file = file;
        this.position = position;
    }

    @Override
    public void run() {
        // Kind 0 targets TransportInfoActivity and kind 1 targets TransportOutboundRecordActivity.
        // Any other value targets TransportServedActivity.
        switch (kind) {
            case 0: TransportInfoActivity.onUploadResult((TransportInfoActivity) activity, flag, file, position); break;
            case 1: TransportOutboundRecordActivity.finishWatermarkedImage((TransportOutboundRecordActivity) activity, flag, file, position); break;
            default: TransportServedActivity.onWatermarkResult((TransportServedActivity) activity, flag, file, position); break;
        }
    }
}

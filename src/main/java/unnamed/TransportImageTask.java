/*
 * Packs everything one image job needs (activity, file, bitmap, uri, handler, index and executor)
 * into a Runnable, then hands them to the processImage routine of one of three transport
 * activities chosen by kind. The activity is cast to the concrete type only when run executes, so
 * kind and activity must match or ClassCastException is thrown then. Each target takes the values
 * in its own parameter order, which run reproduces branch by branch.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.transport.TransportInfoActivity;
import com.norvotec.jd831.ui.works.transport.TransportOutboundRecordActivity;
import com.norvotec.jd831.ui.works.transport.TransportServedActivity;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class TransportImageTask implements Runnable {
    public final XBaseActivity activity;
    public final Bitmap bitmap;
    public final File file;
    public final ExecutorService executor;
    public final Handler handler;
    public final int index;
    /**
     * 0 is the info activity and 1 the outbound-record activity; 2 and every other value go to the
     * served activity.
     */
    public final int kind;
    public final Uri uri;

    public TransportImageTask(XBaseActivity activity, File file, Bitmap bitmap, Uri uri, Handler handler, int index, ExecutorService executor, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.file = file;
        this.bitmap = bitmap;
        this.uri = uri;
        this.handler = handler;
        this.index = index;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TransportInfoActivity.processImage((TransportInfoActivity) this.activity, this.bitmap, this.uri, this.file, this.handler, this.index, this.executor);
                return;
            case 1:
                TransportOutboundRecordActivity.processImage((TransportOutboundRecordActivity) this.activity, this.file, this.bitmap, this.uri, this.handler, this.index, this.executor);
                return;
            default:
                TransportServedActivity.processImage((TransportServedActivity) this.activity, this.file, this.bitmap, this.uri, this.handler, this.index, this.executor);
                return;
        }
    }

    /**
     * Shortcut for the info-activity case: it fixes kind to 0, and its parameter order matches
     * TransportInfoActivity.processImage rather than the general constructor.
     */
    public TransportImageTask(TransportInfoActivity activity, Bitmap bitmap, Uri uri, File file, Handler handler, int index, ExecutorService executor) {
        this.kind = 0;
        this.activity = activity;
        this.bitmap = bitmap;
        this.uri = uri;
        this.file = file;
        this.handler = handler;
        this.index = index;
        this.executor = executor;
    }
}

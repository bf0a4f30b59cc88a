/*
 * Runnable that defers one of four background jobs, chosen by kind, storing their arguments as
 * untyped fields and casting them back on run(). Kinds 1, 2 and the default decode an image for a
 * transport screen from a File, Handler, code, Uri and ExecutorService. Kind 0 posts a guide
 * request for QiYeTransportFragment from a Map, RequestParams, the code and two strings.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;

import com.norvotec.jd831.ui.works.transport.QiYeTransportFragment;
import com.norvotec.jd831.ui.works.transport.TransportInfoActivity;
import com.norvotec.jd831.ui.works.transport.TransportOutboundRecordActivity;
import com.norvotec.jd831.ui.works.transport.TransportServedActivity;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.xutils.http.RequestParams;

public final class TransportRunnable implements Runnable {
    /**
     * Any kind other than 0, 1 or 2 is routed to TransportServedActivity.
     */
    public final int kind;
    public final Object target;
    public final Object arg1;
    /**
     * Declared Comparable so it can carry either a Uri or a String, since both implement it; the
     * case decides which cast applies.
     */
    public final Comparable arg3;
    public final Object arg4;
    public final Object arg2;
    public final int code;

    public TransportRunnable(Object target, Object arg1, Object arg2, int code, Comparable arg3, Object arg4, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.code = code;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final void run() {
        // Casts must match the kind. For example, kind 0 needs arg3 and arg4 to be Strings,
        // otherwise run() throws ClassCastException.
        switch (this.kind) {
            default: {
                TransportServedActivity.decodeImageInBackground((TransportServedActivity)this.target, (File)this.arg1, (Handler)this.arg2, this.code, (Uri)this.arg3, (ExecutorService)this.arg4);
                return;
            }
            case 1: {
                TransportInfoActivity.decodeImageInBackground((TransportInfoActivity)this.target, (File)this.arg1, (Handler)this.arg2, this.code, (Uri)this.arg3, (ExecutorService)this.arg4);
                return;
            }
            case 2: {
                TransportOutboundRecordActivity.decodeCapturedPhoto((TransportOutboundRecordActivity)this.target, (File)this.arg1, (Handler)this.arg2, this.code, (Uri)this.arg3, (ExecutorService)this.arg4);
                return;
            }
            case 0: {
                QiYeTransportFragment.postGuideRequest((QiYeTransportFragment)this.target, (Map)this.arg1, (RequestParams)this.arg2, this.code, (String)this.arg3, (String)this.arg4);
                return;
            }
        }
    }
}

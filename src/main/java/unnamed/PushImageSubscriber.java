/*
 * Serves two unrelated callbacks with one class: a push action state change, which always binds
 * the push channel, and an RxJava subscription that extracts a thumbnail into the emitter. The
 * label is the string handed to whichever method runs.
 */
package unnamed;

import android.content.Context;

import com.norvotec.jd831.utils.PushUtil;
import com.norvotec.jd831.utils.XImageUtils;
import com.vivo.push.IPushActionListener;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class PushImageSubscriber implements IPushActionListener, ObservableOnSubscribe {
    public final int mode;
    public final Context context;
    public final String label;

    public PushImageSubscriber(int mode, String label, Context context) {
        this.mode = mode;
        this.label = label;
        this.context = context;
    }

    /**
     * Mode plays no part here; state, label and context go straight to bindPushChannel.
     */
    @Override
    public final void onStateChanged(int state) {
        PushUtil.bindPushChannel(state, label, context);
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        // Mode 1 extracts the local thumbnail and any other mode, including 0, the old one;
        // subscribers see only what that method emits on the emitter.
        switch (this.mode) {
            case 1:
                XImageUtils.extractLocalThumbnail(this.label, this.context, observableEmitter);
                return;
            default:
                XImageUtils.extractOldThumbnail(this.label, this.context, observableEmitter);
                return;
        }
    }
}

/*
 * Runs one of two context-and-string tasks, image temp-file cleanup or Huawei token binding, and
 * the order of the constructor's parameters alone decides which.
 */
package unnamed;

import android.content.Context;

import com.norvotec.jd831.utils.ImageUploadUtils;
import com.norvotec.jd831.utils.PushUtil;

public final class UploadPushRunnable implements Runnable {
    public final int action;
    public final Context context;
    public final String value;

    /**
     * Putting the context first sets code 1, so run binds the push token.
     */
    public UploadPushRunnable(Context context, String value) {
        this.action = 1;
        this.context = context;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ImageUploadUtils.deleteTempFileAndMedia(this.context, this.value);
                return;
            default:
                PushUtil.bindHuaweiToken(this.context, this.value);
                return;
        }
    }

    /**
     * Putting the string first sets code 0, so run deletes the temp file and media.
     */
    public UploadPushRunnable(String value, Context context) {
        this.action = 0;
        this.value = value;
        this.context = context;
    }
}

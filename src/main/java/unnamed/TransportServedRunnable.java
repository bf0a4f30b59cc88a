/*
 * Carries an exception to TransportServedActivity as a Runnable, so it can be posted and run
 * later; type picks the processing or the upload error display.
 */
package unnamed;

import com.norvotec.jd831.ui.works.transport.TransportServedActivity;

// Reports an exception back to TransportServedActivity; type selects the handler
public final class TransportServedRunnable implements Runnable {
    public final TransportServedActivity activity;
    /**
     * Stored as given and passed on unchanged, null included.
     */
    public final Exception exception;
    public final int type;

    public TransportServedRunnable(TransportServedActivity activity, Exception exception, int type) {
        this.activity = activity;
        this.exception = exception;
        this.type = type;
    }

    @Override
    public void run() {
        // Type 0 reports an image processing error; any other value reports an upload error.
        switch (type) {
            case 0:
                TransportServedActivity.showImageProcessError(activity, exception);
                break;
            default:
                TransportServedActivity.showImageUploadError(activity, exception);
                break;
        }
    }
}

/*
 * Wraps one of five FileSelectActivity loaders as a Runnable so it can be handed to anything that
 * executes runnables. The index set at construction chooses the loader, and run makes only that
 * one call.
 */
package unnamed;

import com.norvotec.jd831.ui.common.FileSelectActivity;

// Runs the loader selected by index.
public final class FileSelectRunnable implements Runnable {
    public final int index;
    public final FileSelectActivity activity;

    public FileSelectRunnable(final FileSelectActivity activity, final int index) {
        super();
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Indexes 0 to 3 pick audios, videos, files and others. 4 and any out of range value load
        // pictures.
        switch (this.index) {
            case 0:
                FileSelectActivity.loadAudios(this.activity);
                break;
            case 1:
                FileSelectActivity.loadVideos(this.activity);
                break;
            case 2:
                FileSelectActivity.loadFiles(this.activity);
                break;
            case 3:
                FileSelectActivity.loadOthers(this.activity);
                break;
            default:
                FileSelectActivity.loadPictures(this.activity);
                break;
        }
    }
}

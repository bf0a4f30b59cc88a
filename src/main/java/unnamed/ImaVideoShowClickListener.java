/*
 * Click handler for items of ImaVideoShowStringAdapter that opens either a photo preview or a
 * video player for one position, with the parent view passed along.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.norvotec.jd831.adapter.ImaVideoShowStringAdapter;

public final class ImaVideoShowClickListener implements View.OnClickListener {

    public final ViewGroup parent;
    public final ImaVideoShowStringAdapter adapter;
    public final int position;
    public final int mode;

    /**
     * The two constructors differ only in argument order, and that order sets mode: (adapter,
     * position, parent) gives 0 for photo preview, while (adapter, parent, position) gives 1 for
     * video.
     */
    public ImaVideoShowClickListener(ImaVideoShowStringAdapter adapter, int position, ViewGroup parent) {
        this.mode = 0;
        this.adapter = adapter;
        this.position = position;
        this.parent = parent;
    }

    public ImaVideoShowClickListener(ImaVideoShowStringAdapter adapter, ViewGroup parent, int position) {
        this.mode = 1;
        this.adapter = adapter;
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                ImaVideoShowStringAdapter.openPhotoPreview(position, v, parent, adapter);
                break;
            default:
                ImaVideoShowStringAdapter.openVideoPlayer(position, v, parent, adapter);
                break;
        }
    }
}

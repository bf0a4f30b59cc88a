/*
 * Click listener for ImaVideoShowAdapter items whose action is fixed by which constructor built it
 * rather than by an explicit argument. Both actions forward the position, the clicked view and the
 * parent to a static adapter method.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.norvotec.jd831.adapter.ImaVideoShowAdapter;

public final class ImaVideoClickListener implements View.OnClickListener {
    public final int index;
    public final ImaVideoShowAdapter adapter;
    public final int position;
    public final ViewGroup parent;

    /**
     * Passing position before parent sets index 0, so clicks open the photo preview.
     */
    public ImaVideoClickListener(ImaVideoShowAdapter adapter, int position, ViewGroup parent) {
        this.index = 0;
        this.adapter = adapter;
        this.position = position;
        this.parent = parent;
    }

    /**
     * Passing parent before position sets index 1, so clicks open the video player. Swapping the
     * argument order at a call site therefore changes the action.
     */
    public ImaVideoClickListener(ImaVideoShowAdapter adapter, ViewGroup parent, int position) {
        this.index = 1;
        this.adapter = adapter;
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            default: {
                ImaVideoShowAdapter.openVideoPlayer(this.position, view, this.parent, this.adapter);
                return;
            }
            case 0: 
        }
        ImaVideoShowAdapter.openPhotoPreview(this.position, view, this.parent, this.adapter);
    }
}

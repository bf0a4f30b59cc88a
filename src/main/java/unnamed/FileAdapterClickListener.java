/*
 * Click listener bound to one row of a FileAllAddAdapter. It forwards the click, together with the
 * adapter and row position captured at construction, to one of two adapter handlers chosen by
 * kind.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.FileAllAddAdapter;

public final class FileAdapterClickListener implements View.OnClickListener {
    public final int kind;

    public FileAdapterClickListener(FileAllAddAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    public final FileAllAddAdapter adapter;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 calls invokeDeleteFirst, and any other value, for example 1, calls
        // invokeDeleteSecond. The position is the one given at construction and is not re-read
        // when the click happens.
        switch (this.kind) {
            case 0:
                FileAllAddAdapter.invokeDeleteFirst(this.adapter, this.position, view);
                return;
            default:
                FileAllAddAdapter.invokeDeleteSecond(this.adapter, this.position, view);
                return;
        }
    }
}

/*
 * Click listener for items in ImageAddAdapter. It passes the adapter, the bound position and the
 * view to one of two static adapter handlers.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.ImageAddAdapter;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class DeleteClickListener    implements View.OnClickListener {

    public final int type;
    public final ImageAddAdapter adapter;
    public final int position;

    public DeleteClickListener(ImageAddAdapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The position is captured at construction and not re-read at click time.
     */
    @Override
    public final void onClick(View view) {
        // Type 0 calls onItemDeleteClick, and any other value calls onFullListItemDeleteClick, so
        // a listener built with type 1 or 5 behaves the same way.
        switch (this.type) {
            case 0:
                ImageAddAdapter.onItemDeleteClick(this.adapter, this.position, view);
                return;
            default:
                ImageAddAdapter.onFullListItemDeleteClick(this.adapter, this.position, view);
                return;
        }
    }
}

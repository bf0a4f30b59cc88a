/*
 * Dialog result callback for a video list row that applies either doUnlike or doLike through
 * Tiktok2Adapter. It passes along the row's view holder, an int array, the list entity and the
 * dialog's two strings. No kind is passed in; it is fixed by which constructor is used.
 */
package unnamed;

import com.norvotec.jd831.bean.WxDyListEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.widget.video.Tiktok2Adapter;

public final class TiktokResultListener implements DialogUtils.OnResult {
    public final Tiktok2Adapter.ViewHolder viewHolder;
    public final int[] values;
    public final WxDyListEntity entity;
    public final int kind;

    /**
     * Putting the holder first selects kind 0, the doUnlike path.
     */
    public TiktokResultListener(Tiktok2Adapter.ViewHolder viewHolder, int[] values, WxDyListEntity wxDyListEntity) {
        this.kind = 0;
        this.viewHolder = viewHolder;
        this.values = values;
        this.entity = wxDyListEntity;
    }

    @Override
    public final void onSuccess(String str, String str2) {
        switch (this.kind) {
            case 0:
                Tiktok2Adapter.doUnlike(this.viewHolder, this.values, this.entity, str, str2);
                return;
            default:
                Tiktok2Adapter.doLike(this.viewHolder, this.values, this.entity, str, str2);
                return;
        }
    }

    /**
     * Putting the array first selects kind 1, the doLike path. The argument order is the only
     * thing that tells the two constructors apart.
     */
    public TiktokResultListener(int[] values, Tiktok2Adapter.ViewHolder viewHolder, WxDyListEntity wxDyListEntity) {
        this.kind = 1;
        this.values = values;
        this.viewHolder = viewHolder;
        this.entity = wxDyListEntity;
    }
}

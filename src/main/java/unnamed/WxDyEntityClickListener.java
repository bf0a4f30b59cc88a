/*
 * Ties a XuanJiaoHomeListHolder row's ViewHolder and its WxDyListEntity to a click listener. Each
 * click passes both, with the view, to the holder handler that the action code selects.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.XuanJiaoHomeListHolder;
import com.norvotec.jd831.bean.WxDyListEntity;

public final class WxDyEntityClickListener implements View.OnClickListener {
    public final int action;
    public final XuanJiaoHomeListHolder.ViewHolder holder;
    public final WxDyListEntity entity;

    public WxDyEntityClickListener(XuanJiaoHomeListHolder.ViewHolder holder, WxDyListEntity wxDyListEntity, int action) {
        this.action = action;
        this.holder = holder;
        this.entity = wxDyListEntity;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 selects openWebUrl; every other code selects toggleLike.
        switch (this.action) {
            case 0:
                XuanJiaoHomeListHolder.ViewHolder.openWebUrl(this.holder, this.entity, view);
                return;
            default:
                XuanJiaoHomeListHolder.ViewHolder.toggleLike(this.holder, this.entity, view);
                return;
        }
    }
}

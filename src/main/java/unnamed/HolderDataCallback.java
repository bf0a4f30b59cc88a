/*
 * Callback that delivers a loaded list to one of three list-row view holders chosen by kind,
 * casting the stored XViewHolder back to that holder's ViewHolder type.
 */
package unnamed;

import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.adapter.KhGaYwcListHolder;
import com.norvotec.jd831.adapter.KhMbYwcListHolder;
import com.norvotec.jd831.adapter.WSDwMagListNewHolder;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.List;

public final class HolderDataCallback implements FactoryUtils.OnZiDianDataCallback,
    FactoryUtils.OnAreaListDataCallback {

  /**
   * 0 selects KhGaYwcListHolder, 1 KhMbYwcListHolder, any other value WSDwMagListNewHolder; the
   * holder given to the constructor must be of the matching type, or onSuccess throws
   * ClassCastException.
   */
  public final int kind;
  public final XViewHolder holder;

  public HolderDataCallback(XViewHolder viewHolder, int kind) {
    this.kind = kind;
    this.holder = viewHolder;
  }

  @Override
  public final void onSuccess(List list) {
    switch (this.kind) {
      case 0:
        KhGaYwcListHolder.ViewHolder.onDataLoaded((KhGaYwcListHolder.ViewHolder) this.holder, list);
        return;
      case 1:
        KhMbYwcListHolder.ViewHolder.onDataLoaded((KhMbYwcListHolder.ViewHolder) this.holder, list);
        return;
      // Default covers kind 2 and every value outside 0..1.
      default:
        WSDwMagListNewHolder.ViewHolder.onDataLoaded((WSDwMagListNewHolder.ViewHolder) this.holder, list);
        return;
    }
  }
}

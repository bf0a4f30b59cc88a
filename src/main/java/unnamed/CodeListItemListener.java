/*
 * One listener type shared by several list adapters and view holders. It carries an untyped holder
 * and data pair and, in each interface method, casts them to the classes that its index expects
 * before forwarding to a static method of that holder. Item clicks always go to
 * CangLsCodeListHolder, dictionary-dialog confirms go to one of two holders, and two-string
 * results go to one of nine map, delete, chat or phone handlers. Because the casts depend on
 * index, an instance built with a holder or data type that does not match its index throws
 * ClassCastException when the callback fires.
 */
package unnamed;

import com.norvotec.jd831.adapter.CangKuLsjlListAdapter;
import com.norvotec.jd831.adapter.CangLsCodeListHolder;
import com.norvotec.jd831.adapter.CodeNameComListAdapter;
import com.norvotec.jd831.adapter.ContactListAdapter;
import com.norvotec.jd831.adapter.KaChoiceHolder;
import com.norvotec.jd831.adapter.KaKouListHolder;
import com.norvotec.jd831.adapter.KhGaYwcListHolder;
import com.norvotec.jd831.adapter.KhMbYwcListHolder;
import com.norvotec.jd831.adapter.KhPlaceYwcListHolder;
import com.norvotec.jd831.adapter.PaiPlaceAreaListHolder;
import com.norvotec.jd831.adapter.PlaceTopHolder;
import com.norvotec.jd831.adapter.TaskWSJgListHolder;
import com.norvotec.jd831.adapter.TaskWuShuiListHolder;
import com.norvotec.jd831.bean.CangLsjlListEntity;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.ContactListEntity;
import com.norvotec.jd831.bean.HxpGgIntBean;
import com.norvotec.jd831.bean.KaKouListEntity;
import com.norvotec.jd831.bean.KhlvPlaceEntity;
import com.norvotec.jd831.bean.PlacceAreaListEntity;
import com.norvotec.jd831.bean.WsCyRwListEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;

public final class CodeListItemListener implements CangKuLsjlListAdapter.OnItemClickListener, DialogUtils.OnResult, BaseZiDianDialog.OnClickDataListener {
    /**
     * Picks the target in both onSuccess variants; onItemClick ignores it.
     */
    public final int index;
    /**
     * Either a view holder or an adapter, as the index requires. Its type is checked only when a
     * callback casts it.
     */
    public final Object holder;
    /**
     * An entity, or for dictionary confirms the BaseZiDianDialog itself. It is cast in step with
     * holder.
     */
    public final Object data;

    public CodeListItemListener(int index, Object holder, Object data) {
        this.index = index;
        this.holder = holder;
        this.data = data;
    }

    /**
     * Does not consult index, so any instance that receives an item click must hold a
     * CangLsCodeListHolder.ViewHolder and a CangLsjlListEntity.
     */
    @Override
    public final void onItemClick(HxpGgIntBean hxpGgIntBean, int n) {
        CangLsCodeListHolder.ViewHolder.onGgItemClick((CangLsCodeListHolder.ViewHolder)this.holder, (CangLsjlListEntity)this.data, hxpGgIntBean, n);
    }

    @Override
    public final void onSuccess() {
        // Index 5 leaves the switch for the KhGaYwc holder. Every other index applies the
        // selection to a KhMbYwc holder.
        switch (this.index) {
            default: {
                KhMbYwcListHolder.ViewHolder.applyZiDianSelection((KhMbYwcListHolder.ViewHolder)this.holder, (BaseZiDianDialog)this.data);
                return;
            }
            case 5: 
        }
        KhGaYwcListHolder.ViewHolder.applyZiDianSelection((KhGaYwcListHolder.ViewHolder)this.holder, (BaseZiDianDialog)this.data);
    }

    @Override
    public final void onSuccess(String first, String second) {
        // Indices 1 to 4 and 7 to 10 each have a handler, while 0, 5, 6 and any other value fall
        // to TaskWuShuiListHolder. Cases 1 and 2 cast holder to an adapter rather than a view
        // holder.
        switch (this.index) {
            case 10: {
                TaskWSJgListHolder.ViewHolder.openMapNavigation((TaskWSJgListHolder.ViewHolder)this.holder, (WsCyRwListEntity)this.data, first, second);
                break;
            }
            case 9: {
                PlaceTopHolder.ViewHolder.openMapApp((PlaceTopHolder.ViewHolder)this.holder, (PlacceAreaListEntity)this.data, first, second);
                break;
            }
            case 8: {
                PaiPlaceAreaListHolder.ViewHolder.openMap((PaiPlaceAreaListHolder.ViewHolder)this.holder, (PlacceAreaListEntity)this.data, first, second);
                break;
            }
            case 7: {
                KhPlaceYwcListHolder.ViewHolder.navigateToPlace((KhPlaceYwcListHolder.ViewHolder)this.holder, (KhlvPlaceEntity)this.data, first, second);
                break;
            }
            case 4: {
                KaKouListHolder.ViewHolder.deleteKaKou((KaKouListHolder.ViewHolder)this.holder, (KaKouListEntity)this.data, first, second);
                break;
            }
            case 3: {
                KaChoiceHolder.ViewHolder.deleteKaKou((KaChoiceHolder.ViewHolder)this.holder, (KaKouListEntity)this.data, first, second);
                break;
            }
            case 2: {
                ContactListAdapter.bridgeStartChat((ContactListAdapter)this.holder, (ContactListEntity.RyListBean)this.data, first, second);
                break;
            }
            case 1: {
                CodeNameComListAdapter.bridgeCallPhone((CodeNameComListAdapter)this.holder, (CodeNameEntity)this.data, first, second);
                break;
            }
            default: {
                TaskWuShuiListHolder.ViewHolder.openMapNavigation((TaskWuShuiListHolder.ViewHolder)this.holder, (WsCyRwListEntity)this.data, first, second);
            }
        }
    }
}

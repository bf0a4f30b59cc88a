/*
 * Carries one row's adapter, item and position into a click handler, and at click time casts
 * adapter and item to the types the action code names before calling that adapter's static
 * handler. Position is a final field captured at construction, so the handler gets the value from
 * when the listener was built, even if the list has since shifted. The two constructors fill the
 * same four fields; they differ only in parameter order and in whether the item must be
 * Serializable.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.CangKuCshThreeListAdapter;
import com.norvotec.jd831.adapter.CangKuCshTwoListAdapter;
import com.norvotec.jd831.adapter.CangKuLsjlListAdapter;
import com.norvotec.jd831.adapter.CarJzListAdapter;
import com.norvotec.jd831.adapter.CarXxListAdapter;
import com.norvotec.jd831.adapter.HxpRuKuAddListAdapter;
import com.norvotec.jd831.adapter.MagIndexLsjlListAdapter;
import com.norvotec.jd831.adapter.PingGuLbAdapter;
import com.norvotec.jd831.adapter.PlaceUserMsgAddListAdapter;
import com.norvotec.jd831.adapter.TaskChoiceMenuListAdapter;
import com.norvotec.jd831.adapter.TaskTypeGridAdapter;
import com.norvotec.jd831.adapter.WenJuanNoticeListAdapter;
import com.norvotec.jd831.adapter.WorkMenuAllAdapter;
import com.norvotec.jd831.adapter.WorkMenuAllChoiceAdapter;
import com.norvotec.jd831.adapter.WuShuiTimeListAdapter;
import com.norvotec.jd831.adapter.XjNrAllClassListAdapter;
import com.norvotec.jd831.adapter.XjNrClassListAdapter;
import com.norvotec.jd831.bean.ClxxBean;
import com.norvotec.jd831.bean.HxpAllBean;
import com.norvotec.jd831.bean.HxpGgBean;
import com.norvotec.jd831.bean.HxpGgIntBean;
import com.norvotec.jd831.bean.JzxxBean;
import com.norvotec.jd831.bean.LiangHuaEntity;
import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.bean.PlaceUserEntity;
import com.norvotec.jd831.bean.QysjdBean;
import com.norvotec.jd831.bean.SyVOListBean;
import com.norvotec.jd831.bean.XcnrClassBean;
import com.norvotec.jd831.bean.ZiDianEntity;

import java.io.Serializable;

/* Dispatches an item click to the adapter selected by action. */
public final class AdapterItemClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 15 each name one adapter type; 16 and every other value, negatives included, take
     * the default branch.
     */
    public final int action;
    /**
     * Kept as the raw adapter type, so a mismatch with action only shows up as ClassCastException
     * on the tap, not at construction.
     */
    public final RecyclerView.Adapter adapter;
    /**
     * Declared Object so one class can hold any row bean; its runtime type must match the cast for
     * the chosen action, for example action 4 expects a ClxxBean.
     */
    public final Object item;
    public final int position;

    /**
     * Overload for Serializable row beans; the argument order is adapter, position, item, action.
     */
    public AdapterItemClickListener(RecyclerView.Adapter adapter, int position, Serializable item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Cases 1, 3 and 5 pass position before item, while the others pass item before position,
        // following each handler's own signature, so moving a case means checking its argument
        // order as well.
        switch (this.action) {
            case 0:
                CangKuCshThreeListAdapter.onItemClick((CangKuCshThreeListAdapter) this.adapter, (HxpGgBean) this.item, this.position, view);
                return;
            case 1:
                CangKuCshTwoListAdapter.onItemClick((CangKuCshTwoListAdapter) this.adapter, this.position, (HxpAllBean) this.item, view);
                return;
            case 2:
                CangKuLsjlListAdapter.onItemClick((CangKuLsjlListAdapter) this.adapter, (HxpGgIntBean) this.item, this.position, view);
                return;
            case 3:
                CarJzListAdapter.onItemClick((CarJzListAdapter) this.adapter, this.position, (JzxxBean) this.item, view);
                return;
            case 4:
                CarXxListAdapter.onItemClick((CarXxListAdapter) this.adapter, (ClxxBean) this.item, this.position, view);
                return;
            case 5:
                HxpRuKuAddListAdapter.onItemClick((HxpRuKuAddListAdapter) this.adapter, this.position, (HxpGgIntBean) this.item, view);
                return;
            case 6:
                // Actions 2, 5 and 6 all carry a HxpGgIntBean, so a wrong code among them passes
                // the item cast and fails only on the adapter cast.
                MagIndexLsjlListAdapter.onItemClick((MagIndexLsjlListAdapter) this.adapter, (HxpGgIntBean) this.item, this.position, view);
                return;
            case 7:
                // The only nested bean type in the switch: the list-item class declared inside
                // LiangHuaEntity.
                PingGuLbAdapter.onItemClick((PingGuLbAdapter) this.adapter, (LiangHuaEntity.LhpgXxListBean) this.item, this.position, view);
                return;
            case 8:
                PlaceUserMsgAddListAdapter.onItemClick((PlaceUserMsgAddListAdapter) this.adapter, (PlaceUserEntity) this.item, this.position, view);
                return;
            case 9:
                TaskChoiceMenuListAdapter.onItemClick((TaskChoiceMenuListAdapter) this.adapter, (MenuEntity) this.item, this.position, view);
                return;
            case 10:
                TaskTypeGridAdapter.onItemClick((TaskTypeGridAdapter) this.adapter, (ZiDianEntity) this.item, this.position, view);
                return;
            case 11:
                WenJuanNoticeListAdapter.onItemClick((WenJuanNoticeListAdapter) this.adapter, (SyVOListBean) this.item, this.position, view);
                return;
            case 12:
                // Actions 9, 12 and 13 share MenuEntity in the same way, so their adapter casts
                // are what tell them apart.
                WorkMenuAllAdapter.onItemClick((WorkMenuAllAdapter) this.adapter, (MenuEntity) this.item, this.position, view);
                return;
            case 13:
                WorkMenuAllChoiceAdapter.onItemClick((WorkMenuAllChoiceAdapter) this.adapter, (MenuEntity) this.item, this.position, view);
                return;
            case 14:
                WuShuiTimeListAdapter.onItemClick((WuShuiTimeListAdapter) this.adapter, (QysjdBean) this.item, this.position, view);
                return;
            case 15:
                XjNrAllClassListAdapter.onItemClick((XjNrAllClassListAdapter) this.adapter, (XcnrClassBean) this.item, this.position, view);
                return;
            default:
                XjNrClassListAdapter.onItemClick((XjNrClassListAdapter) this.adapter, (XcnrClassBean) this.item, this.position, view);
                return;
        }
    }

    /**
     * Overload for items that need not be Serializable; its order is adapter, item, position,
     * action, and given the same values it yields the same listener as the other constructor.
     */
    public AdapterItemClickListener(RecyclerView.Adapter adapter, Object item, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}

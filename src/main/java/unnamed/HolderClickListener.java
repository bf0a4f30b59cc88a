/*
 * One click listener class serves many list screens: mode picks which static handler runs, and the
 * stored holder and entity are cast to the types that handler takes before the call, with the
 * clicked view passed last. For most modes the holder is a row ViewHolder, but modes 6, 18, 20 and
 * 28 pass an adapter, and mode 15 passes a Context together with a whole List. Since every cast
 * happens in onClick, a holder or entity of the wrong class for its mode is only noticed when the
 * row is tapped.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norvotec.jd831.adapter.InfoVerifyPeopleListHolder;
import com.norvotec.jd831.adapter.JiduPingGuListHolder;
import com.norvotec.jd831.adapter.JkCenterListHolder;
import com.norvotec.jd831.adapter.JsyListHolder;
import com.norvotec.jd831.adapter.KaKouListHolder;
import com.norvotec.jd831.adapter.KaUrineListHolder;
import com.norvotec.jd831.adapter.KaoHelvListAdapter;
import com.norvotec.jd831.adapter.KeFuMsgListHolder;
import com.norvotec.jd831.adapter.KhJfYwcListHolder;
import com.norvotec.jd831.adapter.KhPingGuYwcListHolder;
import com.norvotec.jd831.adapter.KhSignYwcListHolder;
import com.norvotec.jd831.adapter.KhUrineYwcListHolder;
import com.norvotec.jd831.adapter.KhXxwzlYwcListHolder;
import com.norvotec.jd831.adapter.LeaveListHolder;
import com.norvotec.jd831.adapter.MdjfListHolder;
import com.norvotec.jd831.adapter.MessageListAdapter;
import com.norvotec.jd831.adapter.MsgDrugListHolder;
import com.norvotec.jd831.adapter.MsgListHolder;
import com.norvotec.jd831.adapter.PaiChaCodeXmChoiceAdapter;
import com.norvotec.jd831.adapter.PaiPlaceCodeListHolder;
import com.norvotec.jd831.adapter.PcCsTaskChoiceLIstAdapter;
import com.norvotec.jd831.adapter.PeoRenLingHolder;
import com.norvotec.jd831.adapter.PeoStatusListHolder;
import com.norvotec.jd831.adapter.PeopleListHolder;
import com.norvotec.jd831.adapter.PingGuListHolder;
import com.norvotec.jd831.adapter.PingJiListHolder;
import com.norvotec.jd831.adapter.PlaceMinJingHolder;
import com.norvotec.jd831.adapter.PlaceTopHolder;
import com.norvotec.jd831.adapter.PlaceZzCodeListAdapter;
import com.norvotec.jd831.adapter.PunishFxLvlHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.bean.CksBean;
import com.norvotec.jd831.bean.JiduPingGuRenYuanEntity;
import com.norvotec.jd831.bean.JsyListEntity;
import com.norvotec.jd831.bean.KaKouListEntity;
import com.norvotec.jd831.bean.KaoHeLvEntity;
import com.norvotec.jd831.bean.KkJcListEntity;
import com.norvotec.jd831.bean.LeaveListEntity;
import com.norvotec.jd831.bean.MdjfListEntity;
import com.norvotec.jd831.bean.MsgListEntity;
import com.norvotec.jd831.bean.PeoListEntity;
import com.norvotec.jd831.bean.PeoRLListEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.PingGuListEntity;
import com.norvotec.jd831.bean.PingJiListEntity;
import com.norvotec.jd831.bean.PlacceAreaListEntity;
import com.norvotec.jd831.bean.PlaceAreaTaskEntity;
import com.norvotec.jd831.bean.PlaceCodeListEntity;
import com.norvotec.jd831.bean.PlaceTypeXmEntity;
import com.norvotec.jd831.bean.PlaceZzjlEntity;
import com.norvotec.jd831.bean.ZiDianEntity;

import java.util.List;

public final class HolderClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; 0 to 28 each have a case, and any value not matched, including
     * negatives, runs the PunishFxLvlHolder toggle.
     */
    public final int mode;
    /**
     * The row's data; its required class depends on mode, for example PeoListEntity for modes 0
     * and 23, AppUserListEntity for 8 to 12 and ZiDianEntity for 26 and the default.
     */
    public final Object entity;
    /**
     * Usually the ViewHolder that bound the row, but an adapter or a Context for some modes, which
     * is why it is stored as Object.
     */
    public final Object holder;

    /**
     * Arguments arrive as mode, holder, entity; swapping holder and entity still compiles but
     * throws ClassCastException on the first tap.
     */
    public HolderClickListener(int mode, Object holder, Object entity) {
        this.mode = mode;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        // A mismatch between mode and the stored objects surfaces here as ClassCastException, not
        // at construction, so a new mode needs matching casts on both fields.
        switch (this.mode) {
            // Modes 0 and 23 both take a PeoListEntity but route to different holders,
            // InfoVerifyPeopleListHolder and PeopleListHolder, so the mode, not the entity type,
            // decides what the tap does.
            case 0:
                InfoVerifyPeopleListHolder.ViewHolder.onItemClick((InfoVerifyPeopleListHolder.ViewHolder) this.holder, (PeoListEntity) this.entity, view);
                return;
            case 1:
                JiduPingGuListHolder.ViewHolder.openPingGuInfo((JiduPingGuListHolder.ViewHolder) this.holder, (JiduPingGuRenYuanEntity) this.entity, view);
                return;
            case 2:
                JkCenterListHolder.ViewHolder.openCenterInfo((JkCenterListHolder.ViewHolder) this.holder, (CksBean.SxtsBean) this.entity, view);
                return;
            case 3:
                JsyListHolder.ViewHolder.selectJsyItem((JsyListHolder.ViewHolder) this.holder, (JsyListEntity) this.entity, view);
                return;
            // Mode 4 routes to a delete confirmation rather than opening or selecting the row.
            case 4:
                KaKouListHolder.ViewHolder.confirmKaKouDelete((KaKouListHolder.ViewHolder) this.holder, (KaKouListEntity) this.entity, view);
                return;
            case 5:
                KaUrineListHolder.ViewHolder.onItemClick((KaUrineListHolder.ViewHolder) this.holder, (KkJcListEntity) this.entity, view);
                return;
            // The KaoHelvListAdapter itself is the holder here, so the adapter, not a row
            // ViewHolder, receives the click.
            case 6:
                KaoHelvListAdapter.handleItemClick((KaoHelvListAdapter) this.holder, (KaoHeLvEntity.ListBean) this.entity, view);
                return;
            case 7:
                KeFuMsgListHolder.ViewHolder.openChat((KeFuMsgListHolder.ViewHolder) this.holder, (MsgListEntity) this.entity, view);
                return;
            // Modes 8 to 12 all carry an AppUserListEntity; they differ only in which holder class
            // and method handle it.
            case 8:
                KhJfYwcListHolder.ViewHolder.openInfoPage((KhJfYwcListHolder.ViewHolder) this.holder, (AppUserListEntity) this.entity, view);
                return;
            case 9:
                KhPingGuYwcListHolder.ViewHolder.openPingGuDetail((KhPingGuYwcListHolder.ViewHolder) this.holder, (AppUserListEntity) this.entity, view);
                return;
            case 10:
                KhSignYwcListHolder.ViewHolder.openSignInfo((KhSignYwcListHolder.ViewHolder) this.holder, (AppUserListEntity) this.entity, view);
                return;
            case 11:
                KhUrineYwcListHolder.ViewHolder.openUrineInfo((KhUrineYwcListHolder.ViewHolder) this.holder, (AppUserListEntity) this.entity, view);
                return;
            case 12:
                KhXxwzlYwcListHolder.ViewHolder.openPeopleInfo((KhXxwzlYwcListHolder.ViewHolder) this.holder, (AppUserListEntity) this.entity, view);
                return;
            case 13:
                LeaveListHolder.ViewHolder.handleItemClick((LeaveListHolder.ViewHolder) this.holder, (LeaveListEntity) this.entity, view);
                return;
            case 14:
                MdjfListHolder.ViewHolder.handleItemClick((MdjfListHolder.ViewHolder) this.holder, (MdjfListEntity) this.entity, view);
                return;
            // Mode 15 is the one case with a Context as holder and a raw List as entity, so the
            // whole list rather than one row reaches the handler.
            case 15:
                MessageListAdapter.onProfileInfoClick((Context) this.holder, (List) this.entity, view);
                return;
            case 16:
                MsgDrugListHolder.ViewHolder.openDrugChat((MsgDrugListHolder.ViewHolder) this.holder, (MsgListEntity) this.entity, view);
                return;
            case 17:
                MsgListHolder.ViewHolder.openChat((MsgListHolder.ViewHolder) this.holder, (MsgListEntity) this.entity, view);
                return;
            // Modes 18, 20 and 28 also pass their adapter instead of a ViewHolder.
            case 18:
                PaiChaCodeXmChoiceAdapter.openPhoto((PaiChaCodeXmChoiceAdapter) this.holder, (PlaceTypeXmEntity.PcnrVOSBean) this.entity, view);
                return;
            case 19:
                PaiPlaceCodeListHolder.ViewHolder.openInfo((PaiPlaceCodeListHolder.ViewHolder) this.holder, (PlaceCodeListEntity) this.entity, view);
                return;
            case 20:
                PcCsTaskChoiceLIstAdapter.openTaskInfo((PcCsTaskChoiceLIstAdapter) this.holder, (PlaceAreaTaskEntity) this.entity, view);
                return;
            case 21:
                PeoRenLingHolder.ViewHolder.handleItemClick((PeoRenLingHolder.ViewHolder) this.holder, (PeoRLListEntity) this.entity, view);
                return;
            case 22:
                PeoStatusListHolder.ViewHolder.handleItemClick((PeoStatusListHolder.ViewHolder) this.holder, (PeoStatusEntity) this.entity, view);
                return;
            case 23:
                PeopleListHolder.ViewHolder.handleItemClick((PeopleListHolder.ViewHolder) this.holder, (PeoListEntity) this.entity, view);
                return;
            case 24:
                PingGuListHolder.ViewHolder.handleItemClick((PingGuListHolder.ViewHolder) this.holder, (PingGuListEntity) this.entity, view);
                return;
            case 25:
                PingJiListHolder.ViewHolder.onItemClick((PingJiListHolder.ViewHolder) this.holder, (PingJiListEntity) this.entity, view);
                return;
            // Mode 26 and the default both take a ZiDianEntity, so a dictionary row bound with the
            // wrong one of these modes passes the entity cast and fails only on the holder cast.
            case 26:
                PlaceMinJingHolder.ViewHolder.openInfo((PlaceMinJingHolder.ViewHolder) this.holder, (ZiDianEntity) this.entity, view);
                return;
            case 27:
                PlaceTopHolder.ViewHolder.onAddressClick((PlaceTopHolder.ViewHolder) this.holder, (PlacceAreaListEntity) this.entity, view);
                return;
            case 28:
                PlaceZzCodeListAdapter.openDetail((PlaceZzCodeListAdapter) this.holder, (PlaceZzjlEntity) this.entity, view);
                return;
            // Reached by any mode above 28 or below 0; it toggles the row's choice instead of
            // opening a page.
            default:
                PunishFxLvlHolder.ViewHolder.toggleChoice((PunishFxLvlHolder.ViewHolder) this.holder, (ZiDianEntity) this.entity, view);
                return;
        }
    }
}

/*
 * Forwards a row click to one of thirty static handlers on various list adapters and holders. Kind
 * picks the handler: 0 through 28 each have a branch, and every other value falls to the
 * home-visit holder. The first and second fields are plain objects cast inside each branch, so the
 * pairing of kind and objects set at construction decides whether a click works or throws
 * ClassCastException. A second constructor fixes kind 3 with its own argument order.
 */
package com.norvotec.jd831.adapter;

import android.view.View;

import com.norvotec.jd831.bean.BaiBeiListEntity;
import com.norvotec.jd831.bean.BenchPersonVO;
import com.norvotec.jd831.bean.CanKuMsgEntity;
import com.norvotec.jd831.bean.CangHxpListEntity;
import com.norvotec.jd831.bean.CarListEntity;
import com.norvotec.jd831.bean.CareTuiListEntity;
import com.norvotec.jd831.bean.ChaHuoListEntity;
import com.norvotec.jd831.bean.ContactListEntity;
import com.norvotec.jd831.bean.GkzqListEntity;
import com.norvotec.jd831.bean.GuanKongListEntity;
import com.norvotec.jd831.bean.HeChaListEntity;
import com.norvotec.jd831.bean.OnePeoCeListEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PlaceTypeXmEntity;
import com.norvotec.jd831.bean.SendFileEntity;
import com.norvotec.jd831.bean.SyVOListBean;
import com.norvotec.jd831.bean.UnitEntity;
import com.norvotec.jd831.bean.ViolationListEntity;
import com.norvotec.jd831.bean.VisitListEntity;
import com.norvotec.jd831.bean.WeiFanShiEntity;
import com.norvotec.jd831.bean.XzsBean;
import com.norvotec.jd831.bean.YbbhZuEntity;
import com.norvotec.jd831.bean.ZiDianEntity;

/**
 * Item click listener shared by many adapters and holders; kind selects the handler.
 */
public final class MultiItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * For most kinds first is the adapter or holder and second the bound entity. Kinds 2, 6 and 7
     * put the entity in first and the holder in second. Kind 11 puts the adapter in first and a
     * holder, not an entity, in second. Kind 14 puts a holder in first and passes no adapter.
     */
    public final Object first, second;
    public MultiItemClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 take identical argument shapes but cast to two different holder
                // classes, so swapping the kind breaks the cast.
                MulCHoiceLIst1Holder.ViewHolder.toggleChoice((MulCHoiceLIst1Holder.ViewHolder) first, (ZiDianEntity) second, v);
                break;
            }
            case 1: {
                MulCHoiceLIstHolder.ViewHolder.toggleChoice((MulCHoiceLIstHolder.ViewHolder) first, (ZiDianEntity) second, v);
                break;
            }
            case 2: {
                // The entity is cast from first and the holder from second, opposite to most
                // neighbouring cases.
                PaiChaCodeXmChoiceAdapter.toggleCheck((PlaceTypeXmEntity.PcnrVOSBean) first, (PaiChaCodeXmChoiceAdapter.Holder) second, v);
                break;
            }
            case 3: {
                // Second, the item, is passed before first, the holder. The kind-3 constructor
                // below stores them that way round.
                PingGuLvlChildListAdapter.handleItemClick((ZiDianEntity) second, (PingGuLvlChildListAdapter.Holder) first, v);
                break;
            }
            case 4: {
                UnitListHolder.ViewHolder.forwardUnitClick((UnitListHolder.ViewHolder) first, (UnitEntity) second, v);
                break;
            }
            case 5: {
                ViolationListHolder.ViewHolder.forwardViolationClick((ViolationListHolder.ViewHolder) first, (ViolationListEntity) second, v);
                break;
            }
            case 6: {
                WJDtXmChoiceAdapter.toggleChoice((XzsBean) first, (WJDtXmChoiceAdapter.Holder) second, v);
                break;
            }
            case 7: {
                WeiFanShiShiHolder.onItemChoiceClick((WeiFanShiEntity) first, (WeiFanShiShiHolder.Holder) second, v);
                break;
            }
            case 8: {
                WjHTzListHolder.ViewHolder.dispatchBindClick((WjHTzListHolder.ViewHolder) first, (SyVOListBean) second, v);
                break;
            }
            case 9: {
                XuanZxrListHolder.ViewHolder.onChoiceClick((XuanZxrListHolder.ViewHolder) first, (ZiDianEntity) second, v);
                break;
            }
            case 10: {
                YbBhChoiceListHolder.ViewHolder.onChoiceClick((YbBhChoiceListHolder.ViewHolder) first, (YbbhZuEntity.YbbhvosBean) second, v);
                break;
            }
            case 11: {
                // Second holds the row holder rather than an entity.
                AssistanceTeamAddListAdapter.dispatchRemoveClick((AssistanceTeamAddListAdapter) first, (AssistanceTeamAddListAdapter.Holder) second, v);
                break;
            }
            case 12: {
                BaoBeiListHolder.ViewHolder.onItemClick((BaoBeiListHolder.ViewHolder) first, (BaiBeiListEntity) second, v);
                break;
            }
            case 13: {
                BenchPersonListHolder.ViewHolder.invokeItemClick((BenchPersonListHolder.ViewHolder) first, (BenchPersonVO) second, v);
                break;
            }
            case 14: {
                // The holder comes from first and the entity from second, and no adapter is handed
                // to the handler.
                CangKuAddListAdapter.onTagClick((CangKuAddListAdapter.Holder) first, (CanKuMsgEntity) second, v);
                break;
            }
            case 15: {
                // Kinds 15 and 16 both cast second to CkxxListBean but go to different adapters,
                // so only kind tells them apart.
                CangKuCshListAdapter.addHxpGroup((CangKuCshListAdapter) first, (CangHxpListEntity.CkxxListBean) second, v);
                break;
            }
            case 16: {
                CangKuListAdapter.onItemClick((CangKuListAdapter) first, (CangHxpListEntity.CkxxListBean) second, v);
                break;
            }
            case 17: {
                CarListHolder.ViewHolder.onItemClick((CarListHolder.ViewHolder) first, (CarListEntity) second, v);
                break;
            }
            case 18: {
                CareOnePeoCeListHolder.ViewHolder.navigateToPolicyInfo((CareOnePeoCeListHolder.ViewHolder) first, (OnePeoCeListEntity) second, v);
                break;
            }
            case 19: {
                CareTuiListHolder.ViewHolder.navigateToInfo((CareTuiListHolder.ViewHolder) first, (CareTuiListEntity) second, v);
                break;
            }
            case 20: {
                ChaHuoListHolder.ViewHolder.navigateToChaHuoInfo((ChaHuoListHolder.ViewHolder) first, (ChaHuoListEntity) second, v);
                break;
            }
            case 21: {
                ContactListAdapter.bridgeContactClick((ContactListAdapter) first, (ContactListEntity.RyListBean) second, v);
                break;
            }
            case 22: {
                // Kinds 22 and 23 differ in their entity type: OssFileEntity here, SendFileEntity
                // for 23. Mixing them fails at the cast.
                FileAllType1Adapter.invokeOpenFile((FileAllType1Adapter) first, (OssFileEntity) second, v);
                break;
            }
            case 23: {
                FileAllTypeAdapter.invokeOpenFile((FileAllTypeAdapter) first, (SendFileEntity) second, v);
                break;
            }
            case 24: {
                // Second is a plain String for this adapter.
                FileAllTypeStringAdapter.onItemClickDispatch((FileAllTypeStringAdapter) first, (String) second, v);
                break;
            }
            case 25: {
                GuanKongZqListHolder.ViewHolder.onItemClick((GuanKongZqListHolder.ViewHolder) first, (GkzqListEntity) second, v);
                break;
            }
            case 26: {
                GuankongListHolder.ViewHolder.onItemClick((GuankongListHolder.ViewHolder) first, (GuanKongListEntity) second, v);
                break;
            }
            case 27: {
                // Kind 27 and the default both take a VisitListEntity but go to different holder
                // classes.
                HeChaGkListHolder.ViewHolder.onItemClick((HeChaGkListHolder.ViewHolder) first, (VisitListEntity) second, v);
                break;
            }
            case 28: {
                HeChaListHolder.ViewHolder.onItemClick((HeChaListHolder.ViewHolder) first, (HeChaListEntity) second, v);
                break;
            }
            // Every kind above 28, and any negative, lands here.
            default: {
                HomeVisitListHolder.ViewHolder.onItemClick((HomeVisitListHolder.ViewHolder) first, (VisitListEntity) second, v);
                break;
            }
        }
    }

    /**
     * Fixes kind 3 and stores the holder in first and the item in second, the order the kind-3
     * branch casts them in. The parameters arrive item first, the reverse of the field layout.
     */
    public MultiItemClickListener(ZiDianEntity item, PingGuLvlChildListAdapter.Holder holder) {
        this.kind = 3;
        this.second = item;
        this.first = holder;
    }
}

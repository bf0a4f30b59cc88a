/*
 * Gives many list rows a shared click listener class: whoever creates an instance supplies a type
 * index, the object that owns the handler and the row's data, and a click forwards all three to
 * that owner's static handler. Because holder and entity are stored as Object, the compiler checks
 * nothing; the type index alone decides both casts, so the creator must pass a matching trio.
 * Fields are final and hold the entity captured when the listener was made, so rebinding a row to
 * another item needs a new instance or clicks report the old item.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.PunishListHolder;
import com.norvotec.jd831.adapter.QiYeIndexListHolder;
import com.norvotec.jd831.adapter.QuarterListHolder;
import com.norvotec.jd831.adapter.RadioChoiceListHolder;
import com.norvotec.jd831.adapter.RenYuanListAdapter;
import com.norvotec.jd831.adapter.SignListHolder;
import com.norvotec.jd831.adapter.SystemMsgListHolder;
import com.norvotec.jd831.adapter.TalkListHolder;
import com.norvotec.jd831.adapter.TaskCenMbrwHolder;
import com.norvotec.jd831.adapter.TaskCenPagaHolder;
import com.norvotec.jd831.adapter.TaskCenRybdHolder;
import com.norvotec.jd831.adapter.TaskCenSpListHolder;
import com.norvotec.jd831.adapter.TaskCenSpingListHolder;
import com.norvotec.jd831.adapter.TaskCenYjczHolder;
import com.norvotec.jd831.adapter.TaskHistoryApprovalListHolder;
import com.norvotec.jd831.adapter.TaskJdbGridListAdapter;
import com.norvotec.jd831.adapter.TaskJdbJdxjGridListAdapter;
import com.norvotec.jd831.adapter.TaskJdbMbrwGridListAdapter;
import com.norvotec.jd831.adapter.TaskJdbRyXxGridListAdapter;
import com.norvotec.jd831.adapter.TaskJdbSdpcGridListAdapter;
import com.norvotec.jd831.adapter.TaskJdbYJczGridListAdapter;
import com.norvotec.jd831.adapter.TaskJdxjListHolder;
import com.norvotec.jd831.adapter.TaskLsSpListHolder;
import com.norvotec.jd831.adapter.TaskPlaceListHolder;
import com.norvotec.jd831.adapter.TaskWSJdbListHolder;
import com.norvotec.jd831.adapter.ThreeLevelSingleChoiceAdapter;
import com.norvotec.jd831.adapter.TuoShiDetailListHolder;
import com.norvotec.jd831.adapter.WSDwMagListHolder;
import com.norvotec.jd831.adapter.WSDwMagListNewHolder;
import com.norvotec.jd831.bean.BaiBeiListEntity;
import com.norvotec.jd831.bean.DwEntity;
import com.norvotec.jd831.bean.DwlxEntity;
import com.norvotec.jd831.bean.LgXdryTstgFkVO;
import com.norvotec.jd831.bean.MBrwListEntity;
import com.norvotec.jd831.bean.PagaListEntity;
import com.norvotec.jd831.bean.PlaceTaskListEntity;
import com.norvotec.jd831.bean.PunishListEntity;
import com.norvotec.jd831.bean.QuarterlyDetailsEntity;
import com.norvotec.jd831.bean.RybdListEntity;
import com.norvotec.jd831.bean.SignListEntity;
import com.norvotec.jd831.bean.SysMsgEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.bean.TaskDataNewEntity;
import com.norvotec.jd831.bean.TaskJdxjListEntity;
import com.norvotec.jd831.bean.TaskLsSpListEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.UnitEntity;
import com.norvotec.jd831.bean.WsCyRwListEntity;
import com.norvotec.jd831.bean.WsDwMagListEntity;
import com.norvotec.jd831.bean.YuJingTaskEntity;

/**
 * Click listener shared by list adapters and view holders.
 * Each instance dispatches to a stored holder + item entity using a type switch.
 */
public final class ListItemClickListener implements View.OnClickListener {

    /**
     * Selects one of thirty routes: 0 to 28 are explicit cases, and any other value, for example
     * 29 or -1, goes to the WSDwMagListNewHolder route.
     */
    public final int type;
    /**
     * Either a ViewHolder nested in a holder class or, for types 4, 15 to 20, 25 and 26, the
     * adapter itself; the switch casts it without checking.
     */
    public final Object holder;
    /**
     * The row's data object; its expected class depends on type, and several types share one
     * class, such as TaskDataNewEntity.FldxBean for 15 to 20.
     */
    public final Object entity;

    /**
     * Argument order is type, holder, entity, unlike the other listeners in this package, which
     * take the owner first.
     */
    public ListItemClickListener(int type, Object holder, Object entity) {
        this.type = type;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // Each branch casts holder and entity and then calls a static method, so a mismatch throws
        // ClassCastException at click time, not at construction; a null entity passes the cast and
        // reaches the handler as null.
        switch (type) {
            case 0: // PunishListHolder: openPunishInfo
                PunishListHolder.ViewHolder.openPunishInfo((PunishListHolder.ViewHolder) holder, (PunishListEntity) entity, view);
                break;
            case 1: // QiYeIndexListHolder: openBaoBei
                QiYeIndexListHolder.ViewHolder.openBaoBei((QiYeIndexListHolder.ViewHolder) holder, (BaiBeiListEntity) entity, view);
                break;
            case 2: // QuarterListHolder: openQuarter
                QuarterListHolder.ViewHolder.openQuarter((QuarterListHolder.ViewHolder) holder, (QuarterlyDetailsEntity) entity, view);
                break;
            case 3: // RadioChoiceListHolder: chooseUnit
                RadioChoiceListHolder.ViewHolder.chooseUnit((RadioChoiceListHolder.ViewHolder) holder, (UnitEntity) entity, view);
                break;
            case 4: // RenYuanListAdapter: openPeopleInfo
                // Unlike the holder cases above, this one expects the RenYuanListAdapter instance
                // and the nested RymdBean of SysMsgEntity, not a ViewHolder.
                RenYuanListAdapter.openPeopleInfo((RenYuanListAdapter) holder, (SysMsgEntity.RymdBean) entity, view);
                break;
            case 5: // SignListHolder: onItemClick
                SignListHolder.ViewHolder.onItemClick((SignListHolder.ViewHolder) holder, (SignListEntity) entity, view);
                break;
            case 6: // SystemMsgListHolder: onItemClick
                SystemMsgListHolder.ViewHolder.onItemClick((SystemMsgListHolder.ViewHolder) holder, (SysMsgEntity) entity, view);
                break;
            case 7: // TalkListHolder: onClickItem
                // Types 7 and 8 both call a method named onClickItem, but on different ViewHolder
                // classes with TalkListEntity and MBrwListEntity.
                TalkListHolder.ViewHolder.onClickItem((TalkListHolder.ViewHolder) holder, (TalkListEntity) entity, view);
                break;
            case 8: // TaskCenMbrwHolder: onClickItem
                TaskCenMbrwHolder.ViewHolder.onClickItem((TaskCenMbrwHolder.ViewHolder) holder, (MBrwListEntity) entity, view);
                break;
            case 9: // TaskCenPagaHolder: onItemClick
                TaskCenPagaHolder.ViewHolder.onItemClick((TaskCenPagaHolder.ViewHolder) holder, (PagaListEntity) entity, view);
                break;
            case 10: // TaskCenRybdHolder: onItemClick
                TaskCenRybdHolder.ViewHolder.onItemClick((TaskCenRybdHolder.ViewHolder) holder, (RybdListEntity) entity, view);
                break;
            case 11: // TaskCenSpListHolder: handleItemClick
                TaskCenSpListHolder.ViewHolder.handleItemClick((TaskCenSpListHolder.ViewHolder) holder, (TaskSpListEntity) entity, view);
                break;
            case 12: // TaskCenSpingListHolder: onBusinessClick
                // Shares TaskSpListEntity with type 11 but calls a different handler on a
                // different holder class, so the two types are not interchangeable.
                TaskCenSpingListHolder.ViewHolder.onBusinessClick((TaskCenSpingListHolder.ViewHolder) holder, (TaskSpListEntity) entity, view);
                break;
            case 13: // TaskCenYjczHolder: onCardClick
                TaskCenYjczHolder.ViewHolder.onCardClick((TaskCenYjczHolder.ViewHolder) holder, (YuJingTaskEntity) entity, view);
                break;
            case 14: // TaskHistoryApprovalListHolder: onItemClick
                TaskHistoryApprovalListHolder.ViewHolder.onItemClick((TaskHistoryApprovalListHolder.ViewHolder) holder, (TaskLsSpListEntity) entity, view);
                break;
            case 15: // TaskJdbGridListAdapter: onItemClick
                // Types 15 to 20 all take a TaskDataNewEntity.FldxBean and an adapter rather than
                // a ViewHolder; only the adapter class and, for 20, the method name differ.
                TaskJdbGridListAdapter.onItemClick((TaskJdbGridListAdapter) holder, (TaskDataNewEntity.FldxBean) entity, view);
                break;
            case 16: // TaskJdbJdxjGridListAdapter: onItemClick
                TaskJdbJdxjGridListAdapter.onItemClick((TaskJdbJdxjGridListAdapter) holder, (TaskDataNewEntity.FldxBean) entity, view);
                break;
            case 17: // TaskJdbMbrwGridListAdapter: onItemClick
                TaskJdbMbrwGridListAdapter.onItemClick((TaskJdbMbrwGridListAdapter) holder, (TaskDataNewEntity.FldxBean) entity, view);
                break;
            case 18: // TaskJdbRyXxGridListAdapter: onItemClick
                TaskJdbRyXxGridListAdapter.onItemClick((TaskJdbRyXxGridListAdapter) holder, (TaskDataNewEntity.FldxBean) entity, view);
                break;
            case 19: // TaskJdbSdpcGridListAdapter: onItemClick
                TaskJdbSdpcGridListAdapter.onItemClick((TaskJdbSdpcGridListAdapter) holder, (TaskDataNewEntity.FldxBean) entity, view);
                break;
            case 20: // TaskJdbYJczGridListAdapter: openYjczList
                TaskJdbYJczGridListAdapter.openYjczList((TaskJdbYJczGridListAdapter) holder, (TaskDataNewEntity.FldxBean) entity, view);
                break;
            case 21: // TaskJdxjListHolder: openXuanJiaoInfo
                TaskJdxjListHolder.ViewHolder.openXuanJiaoInfo((TaskJdxjListHolder.ViewHolder) holder, (TaskJdxjListEntity) entity, view);
                break;
            case 22: // TaskLsSpListHolder: openApprovalInfo
                // Same entity class as type 14, TaskLsSpListEntity, but routed to
                // TaskLsSpListHolder instead of TaskHistoryApprovalListHolder.
                TaskLsSpListHolder.ViewHolder.openApprovalInfo((TaskLsSpListHolder.ViewHolder) holder, (TaskLsSpListEntity) entity, view);
                break;
            case 23: // TaskPlaceListHolder: handleItemClick
                TaskPlaceListHolder.ViewHolder.handleItemClick((TaskPlaceListHolder.ViewHolder) holder, (PlaceTaskListEntity) entity, view);
                break;
            case 24: // TaskWSJdbListHolder: dispatchAssignClick
                TaskWSJdbListHolder.ViewHolder.dispatchAssignClick((TaskWSJdbListHolder.ViewHolder) holder, (WsCyRwListEntity) entity, view);
                break;
            case 25: // ThreeLevelSingleChoiceAdapter: onDwlxClick(DwlxEntity)
                // Types 25 and 26 share one ThreeLevelSingleChoiceAdapter; the level clicked is
                // encoded only in type, DwlxEntity for 25 and DwEntity for 26.
                ThreeLevelSingleChoiceAdapter.onDwlxClick((ThreeLevelSingleChoiceAdapter) holder, (DwlxEntity) entity, view);
                break;
            case 26: // ThreeLevelSingleChoiceAdapter: onDwClick(DwEntity)
                ThreeLevelSingleChoiceAdapter.onDwClick((ThreeLevelSingleChoiceAdapter) holder, (DwEntity) entity, view);
                break;
            case 27: // TuoShiDetailListHolder: forwardDetailClick
                TuoShiDetailListHolder.ViewHolder.forwardDetailClick((TuoShiDetailListHolder.ViewHolder) holder, (LgXdryTstgFkVO) entity, view);
                break;
            case 28: // WSDwMagListHolder: onItemClick
                // Type 28 and the default both take a WsDwMagListEntity; what separates them is
                // the holder class, WSDwMagListHolder versus WSDwMagListNewHolder.
                WSDwMagListHolder.ViewHolder.onItemClick((WSDwMagListHolder.ViewHolder) holder, (WsDwMagListEntity) entity, view);
                break;
            default: // WSDwMagListNewHolder: onItemClick
                // Reached by type 29 and by every value outside 0 to 28, so an unintended type
                // lands here and fails the cast unless holder is a
                // WSDwMagListNewHolder.ViewHolder.
                WSDwMagListNewHolder.ViewHolder.onItemClick((WSDwMagListNewHolder.ViewHolder) holder, (WsDwMagListEntity) entity, view);
                break;
        }
    }
}

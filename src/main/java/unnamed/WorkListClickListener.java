/*
 * Click listener shared by fifteen list row types. It stores the row's view holder and bound
 * entity under their common types, XViewHolder and Object. On click it casts both back to the pair
 * that kind names and calls that holder's static onItemClick with the clicked view. Nothing checks
 * that holder, entity and kind match until a click happens.
 */
package unnamed;

import android.view.View;

import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.adapter.WeiFanXieYiListHolder;
import com.norvotec.jd831.adapter.WeiFanXieYiYanListHolder;
import com.norvotec.jd831.adapter.WeiReportListHolder;
import com.norvotec.jd831.adapter.WorkChoiceListHolder;
import com.norvotec.jd831.adapter.WorkPlanListHolder;
import com.norvotec.jd831.adapter.XieYiShuListHolder;
import com.norvotec.jd831.adapter.XuanChuanListHolder;
import com.norvotec.jd831.adapter.XuanJiaoListHolder;
import com.norvotec.jd831.adapter.XuanJiaoVideoGridHolder;
import com.norvotec.jd831.adapter.YearKaoListHolder;
import com.norvotec.jd831.adapter.YiDiSerMdListHolder;
import com.norvotec.jd831.adapter.YiDiSureListHolder;
import com.norvotec.jd831.adapter.YuJingListHolder;
import com.norvotec.jd831.adapter.ZiLiaoKuListHolder;
import com.norvotec.jd831.adapter.ZouVisitListHolder;
import com.norvotec.jd831.bean.VisitListEntity;
import com.norvotec.jd831.bean.WeiBaoGaoListEntity;
import com.norvotec.jd831.bean.WeiFanListEntity;
import com.norvotec.jd831.bean.WorkPlanListEntity;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.bean.WxDyListEntity;
import com.norvotec.jd831.bean.XclGlListEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.bean.XysListEntity;
import com.norvotec.jd831.bean.YearKaoListEntity;
import com.norvotec.jd831.bean.YiDiSerSureListEntity;
import com.norvotec.jd831.bean.YuJinListEntity;
import com.norvotec.jd831.bean.ZlkEntity;

public final class WorkListClickListener implements View.OnClickListener {

    /**
     * Selects the holder and entity types: 0 WeiFanXieYiListHolder, 1 WeiFanXieYiYanListHolder, 2
     * WeiReportListHolder, 3 WorkChoiceListHolder, 4 WorkPlanListHolder, 5 XieYiShuListHolder, 6
     * XuanChuanListHolder, 7 XuanJiaoListHolder, 8 XuanJiaoVideoGridHolder, 9 YearKaoListHolder,
     * 10 YiDiSerMdListHolder, 11 YiDiSureListHolder, 12 YuJingListHolder, 13 ZiLiaoKuListHolder,
     * and any other value ZouVisitListHolder.
     */
    public final int kind;
    public final XViewHolder holder;
    /**
     * Typed as Object because the entity class differs per kind; some kinds share one, e.g. kinds
     * 0 and 1 both take WeiFanListEntity and kinds 10 and 11 both take YiDiSerSureListEntity.
     */
    public final Object entity;

    /**
     * Both casts happen in onClick, so a mismatch such as kind 3 with a WorkPlanListEntity
     * constructs fine but throws ClassCastException on the first click; a null entity passes its
     * cast and reaches onItemClick as null.
     */
    public WorkListClickListener(XViewHolder viewHolder, Object entity, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        // Arguments are evaluated left to right, so within a case the holder cast fails before the
        // entity cast when both are wrong.
        switch (this.kind) {
            case 0 -> WeiFanXieYiListHolder.ViewHolder.onItemClick((WeiFanXieYiListHolder.ViewHolder) this.holder, (WeiFanListEntity) this.entity, view);
            case 1 -> WeiFanXieYiYanListHolder.ViewHolder.onItemClick((WeiFanXieYiYanListHolder.ViewHolder) this.holder, (WeiFanListEntity) this.entity, view);
            case 2 -> WeiReportListHolder.ViewHolder.onItemClick((WeiReportListHolder.ViewHolder) this.holder, (WeiBaoGaoListEntity) this.entity, view);
            case 3 -> WorkChoiceListHolder.ViewHolder.onItemClick((WorkChoiceListHolder.ViewHolder) this.holder, (WorksEntity) this.entity, view);
            case 4 -> WorkPlanListHolder.ViewHolder.onItemClick((WorkPlanListHolder.ViewHolder) this.holder, (WorkPlanListEntity) this.entity, view);
            case 5 -> XieYiShuListHolder.ViewHolder.onItemClick((XieYiShuListHolder.ViewHolder) this.holder, (XysListEntity) this.entity, view);
            case 6 -> XuanChuanListHolder.ViewHolder.onItemClick((XuanChuanListHolder.ViewHolder) this.holder, (XclGlListEntity) this.entity, view);
            case 7 -> XuanJiaoListHolder.ViewHolder.onItemClick((XuanJiaoListHolder.ViewHolder) this.holder, (XuanJiaoListEntity) this.entity, view);
            case 8 -> XuanJiaoVideoGridHolder.ViewHolder.onItemClick((XuanJiaoVideoGridHolder.ViewHolder) this.holder, (WxDyListEntity) this.entity, view);
            case 9 -> YearKaoListHolder.ViewHolder.onItemClick((YearKaoListHolder.ViewHolder) this.holder, (YearKaoListEntity) this.entity, view);
            case 10 -> YiDiSerMdListHolder.ViewHolder.onItemClick((YiDiSerMdListHolder.ViewHolder) this.holder, (YiDiSerSureListEntity) this.entity, view);
            case 11 -> YiDiSureListHolder.ViewHolder.onItemClick((YiDiSureListHolder.ViewHolder) this.holder, (YiDiSerSureListEntity) this.entity, view);
            case 12 -> YuJingListHolder.ViewHolder.onItemClick((YuJingListHolder.ViewHolder) this.holder, (YuJinListEntity) this.entity, view);
            case 13 -> ZiLiaoKuListHolder.ViewHolder.onItemClick((ZiLiaoKuListHolder.ViewHolder) this.holder, (ZlkEntity) this.entity, view);
            // Default covers kind 14 and every value outside 0..13, negatives included.
            default -> ZouVisitListHolder.ViewHolder.onItemClick((ZouVisitListHolder.ViewHolder) this.holder, (VisitListEntity) this.entity, view);
        }
    }
}

/*
 * Routes one click to one of many adapter and activity handlers. Each instance holds a target
 * object, a list position and a kind code. onClick casts the target to the class that kind implies
 * and calls that class's static handler with the stored position and the clicked view. The
 * position is a final field set at construction, so the handler gets the index from bind time, not
 * one re-read at click time. Kinds 0 to 24 each have their own handler, and any other value falls
 * to ProvinceNumAdapter.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.AssistanceTeamAdapter;
import com.norvotec.jd831.adapter.BaoBeiZpListAdapter;
import com.norvotec.jd831.adapter.BaoBeiZpVideoAdapter;
import com.norvotec.jd831.adapter.BfxzTeamAdapter;
import com.norvotec.jd831.adapter.CangKuAddListAdapter;
import com.norvotec.jd831.adapter.CangKuCshThreeListAdapter;
import com.norvotec.jd831.adapter.CangKuCshTwoListAdapter;
import com.norvotec.jd831.adapter.CarJzListAdapter;
import com.norvotec.jd831.adapter.CarXxListAdapter;
import com.norvotec.jd831.adapter.CaseAdapter;
import com.norvotec.jd831.adapter.CodeNameComListAdapter;
import com.norvotec.jd831.adapter.FileSelectAdapter;
import com.norvotec.jd831.adapter.LeaveFriendsAddListAdapter;
import com.norvotec.jd831.adapter.PaiChaCodeXmChoiceAdapter;
import com.norvotec.jd831.adapter.PlaceUserAdapter;
import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.adapter.TalkNeiRongAdapter;
import com.norvotec.jd831.adapter.TalkNeiRongAddListAdapter;
import com.norvotec.jd831.adapter.WJDtXmChoiceAdapter;
import com.norvotec.jd831.adapter.WsJcProAddListAdapter;
import com.norvotec.jd831.ui.works.jidu.QuarterBaseAddActivity;
import com.norvotec.jd831.ui.works.lixian.adapter.ImageAddLocalAdapter;
import com.norvotec.jd831.ui.works.qiye.v2.RuKuActivity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.adapter.InventoryInitAddListAdapter;
import com.norvotec.jd831.ui.works.rqhc.RqHcSichaActivity;
import com.norvotec.jd831.widget.adapter.ProvinceNumAdapter;

public final class AdapterClickRouter implements View.OnClickListener {
   // kind selects the target's type and the handler the click is forwarded to
   public final int kind;
   /**
    * target is held as Object so one listener type can serve unrelated classes. The cast in
    * onClick only succeeds when the kind given to the constructor matches the target's real class;
    * otherwise the ClassCastException is thrown at click time, not when the listener is built.
    */
   public final Object target;
   /**
    * The index is passed to the handler unchanged and is never checked against any list size here.
    */
   public final int position;

   /**
    * The argument order (target, position, kind) differs from the field order, so callers must
    * pass kind last.
    */
   public AdapterClickRouter(Object target, int position, int kind) {
      this.kind = kind;
      this.target = target;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      // Example: new AdapterClickRouter(listAdapter, 3, 4), with listAdapter a
      // CangKuAddListAdapter, calls CangKuAddListAdapter.removeItem(listAdapter, 3, view) on
      // click.
      switch (this.kind) {
        case 0:
           AssistanceTeamAdapter.dispatchItemClick((AssistanceTeamAdapter) this.target, this.position, view);
           return;
        case 1:
           BaoBeiZpListAdapter.onItemClick((BaoBeiZpListAdapter) this.target, this.position, view);
           return;
        case 2:
           BaoBeiZpVideoAdapter.onItemClick((BaoBeiZpVideoAdapter) this.target, this.position, view);
           return;
        case 3:
           BfxzTeamAdapter.invokeItemClick((BfxzTeamAdapter) this.target, this.position, view);
           return;
        case 4:
           CangKuAddListAdapter.removeItem((CangKuAddListAdapter) this.target, this.position, view);
           return;
        case 5:
           CangKuCshThreeListAdapter.removeItem((CangKuCshThreeListAdapter) this.target, this.position, view);
           return;
        case 6:
           CangKuCshTwoListAdapter.removeItem((CangKuCshTwoListAdapter) this.target, this.position, view);
           return;
        case 7:
           CarJzListAdapter.onDeleteClick((CarJzListAdapter) this.target, this.position, view);
           return;
        case 8:
           CarXxListAdapter.onDeleteClick((CarXxListAdapter) this.target, this.position, view);
           return;
        case 9:
           CaseAdapter.dispatchItemClick((CaseAdapter) this.target, this.position, view);
           return;
        case 10:
           CodeNameComListAdapter.bridgeItemClick((CodeNameComListAdapter) this.target, this.position, view);
           return;
        case 11:
           FileSelectAdapter.onItemClickDispatch((FileSelectAdapter) this.target, this.position, view);
           return;
        case 12:
           LeaveFriendsAddListAdapter.removeItem((LeaveFriendsAddListAdapter) this.target, this.position, view);
           return;
        case 13:
           PaiChaCodeXmChoiceAdapter.selectItem((PaiChaCodeXmChoiceAdapter) this.target, this.position, view);
           return;
        case 14:
           PlaceUserAdapter.dispatchItemClick((PlaceUserAdapter) this.target, this.position, view);
           return;
        case 15:
           ProvinceAdapter.onItemSelected((ProvinceAdapter) this.target, this.position, view);
           return;
        case 16:
           TalkNeiRongAdapter.onItemClickForward((TalkNeiRongAdapter) this.target, this.position, view);
           return;
        case 17:
           TalkNeiRongAddListAdapter.onRemoveClick((TalkNeiRongAddListAdapter) this.target, this.position, view);
           return;
        case 18:
           WJDtXmChoiceAdapter.forwardPositionClick((WJDtXmChoiceAdapter) this.target, this.position, view);
           return;
        case 19:
           WsJcProAddListAdapter.removeItemAt((WsJcProAddListAdapter) this.target, this.position, view);
           return;
        case 20:
           // Kinds 20, 22 and 24 target activities rather than adapters, and the stored position
           // is passed through to them the same way.
           QuarterBaseAddActivity.openQuarterPicker((QuarterBaseAddActivity) this.target, this.position, view);
           return;
        case 21:
           ImageAddLocalAdapter.forwardDeleteClick((ImageAddLocalAdapter) this.target, this.position, view);
           return;
        case 22:
           RuKuActivity.dispatchGoodsItemClick((RuKuActivity) this.target, this.position, view);
           return;
        case 23:
           InventoryInitAddListAdapter.removeItem((InventoryInitAddListAdapter) this.target, this.position, view);
           return;
        case 24:
           RqHcSichaActivity.confirmRelatedCaseDelete((RqHcSichaActivity) this.target, this.position, view);
           return;
      // Any kind not listed reaches this branch, so a mistyped kind is sent to ProvinceNumAdapter
      // and fails the cast unless the target really is one.
      default:
           ProvinceNumAdapter.dispatchItemClick((ProvinceNumAdapter) this.target, this.position, view);
           return;
      }
   }
}

/*
 * Implements six callback interfaces for one PeopleStatusAddActivity, and the kind fixed at
 * construction picks the handler in every callback method at once. The mappings differ from method
 * to method. For example, kind 0 means pickYdXySImages in onSuccess(String, String) but
 * applyDateSelection1 in onTimeSelect. Each instance must be built with the kind that matches the
 * picker or dialog it is registered with. onAdd is the only callback that ignores kind.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.user.edit.PeopleStatusAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.widget.AreaPickerView6Dialog;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.Date;
import java.util.List;

public final class PeopleStatusCallbacks implements OnTimeSelectListener, FactoryUtils.OnZiDianDataCallback, AreaPickerViewDialog.AreaPickerViewCallback, AreaPickerView6Dialog.AreaPickerViewCallback, ImageAddUtil.OnImageAddListener, DialogUtils.OnResult {
   public final int kind;
   public final PeopleStatusAddActivity activity;

   public PeopleStatusCallbacks(PeopleStatusAddActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   /**
    * Only kinds 7, 11 and 13 have their own handlers here, and every other kind reaches
    * forwardOnClick30.
    */
   @Override
   public void callback(List level1List, List level2List) {
      switch(this.kind) {
      case 7:
         PeopleStatusAddActivity.applyListPairSelection22(this.activity, level1List, level2List);
         return;
      case 11:
         PeopleStatusAddActivity.forwardOnClick26(this.activity, level1List, level2List);
         return;
      case 13:
         PeopleStatusAddActivity.applyListPairSelection29(this.activity, level1List, level2List);
         return;
      default:
         PeopleStatusAddActivity.forwardOnClick30(this.activity, level1List, level2List);
      }
   }

   @Override
   public void onAdd() {
      // Ignores kind, so every instance opens the same photo source handler.
      PeopleStatusAddActivity.showPhotoSource1(this.activity);
   }

   @Override
   public void onSuccess(String title, String tip) {
      // Kinds 0 to 4 each have a handler, and 5, anything higher and any negative reach
      // runGetData71. Example: kind 3 calls forwardGetData51(activity, title, tip).
      switch(this.kind) {
      case 0:
         PeopleStatusAddActivity.pickYdXySImages(this.activity, title, tip);
         return;
      case 1:
         PeopleStatusAddActivity.pickYdSqsImages(this.activity, title, tip);
         return;
      case 2:
         PeopleStatusAddActivity.pickHjdZxhImages(this.activity, title, tip);
         return;
      case 3:
         PeopleStatusAddActivity.forwardGetData51(this.activity, title, tip);
         return;
      case 4:
         PeopleStatusAddActivity.runGetData67(this.activity, title, tip);
         return;
      default:
         PeopleStatusAddActivity.runGetData71(this.activity, title, tip);
      }
   }

   @Override
   public void onTimeSelect(Date date, View view) {
      // Kinds 4, 5, 7, 8, 11, 12, 13, 14, 16 and 19 are listed only to share the default block, as
      // is any kind above 27. Example: kind 12 reaches applyDateSelection10, while kind 15 reaches
      // forwardOnClick31.
      switch(this.kind) {
      case 0:
         PeopleStatusAddActivity.applyDateSelection1(this.activity, date, view);
         return;
      case 1:
         PeopleStatusAddActivity.applyDateSelection12(this.activity, date, view);
         return;
      case 2:
         PeopleStatusAddActivity.applyDateSelection13(this.activity, date, view);
         return;
      case 3:
         PeopleStatusAddActivity.applyDateSelection16(this.activity, date, view);
         return;
      case 4:
      case 5:
      case 7:
      case 8:
      case 11:
      case 12:
      case 13:
      case 14:
      case 16:
      case 19:
      // These labels share the default block, so removing one changes nothing. Giving one of them
      // its own handler needs a separate block with its own return.
      default:
         PeopleStatusAddActivity.applyDateSelection10(this.activity, date, view);
         return;
      // Cases written after default still match by value, and every block returns, so nothing
      // falls through.
      case 6:
         PeopleStatusAddActivity.applyDateSelection21(this.activity, date, view);
         return;
      case 9:
         PeopleStatusAddActivity.applyDateSelection2(this.activity, date, view);
         return;
      case 10:
         PeopleStatusAddActivity.applyDateSelection25(this.activity, date, view);
         return;
      case 15:
         PeopleStatusAddActivity.forwardOnClick31(this.activity, date, view);
         return;
      case 17:
         PeopleStatusAddActivity.applyDateSelection35(this.activity, date, view);
         return;
      case 18:
         PeopleStatusAddActivity.forwardOnClick36(this.activity, date, view);
         return;
      case 20:
         PeopleStatusAddActivity.forwardOnClick37(this.activity, date, view);
         return;
      case 21:
         PeopleStatusAddActivity.applyDateSelection38(this.activity, date, view);
         return;
      case 22:
         PeopleStatusAddActivity.applyDateSelection40(this.activity, date, view);
         return;
      case 23:
         PeopleStatusAddActivity.applyDateSelection5(this.activity, date, view);
         return;
      case 24:
         PeopleStatusAddActivity.applyDateSelection6(this.activity, date, view);
         return;
      case 25:
         PeopleStatusAddActivity.onXzTimeDateSelected(this.activity, date, view);
         return;
      case 26:
         PeopleStatusAddActivity.onJsycRyDateSelected(this.activity, date, view);
         return;
      case 27:
         PeopleStatusAddActivity.applyDateSelection9(this.activity, date, view);
         return;
      }
   }

   @Override
   public void onSuccess(List level1List) {
      // Kinds 4, 5, 8, 12 and 16 have their own handlers, and every other kind, listed or not,
      // reaches onZiDianListChosen.
      switch(this.kind) {
      case 4:
         PeopleStatusAddActivity.applyListSelection18(this.activity, level1List);
         return;
      case 5:
         PeopleStatusAddActivity.applyListSelection20(this.activity, level1List);
         return;
      case 6:
      case 7:
      case 9:
      case 10:
      case 11:
      case 13:
      case 14:
      case 15:
      default:
         PeopleStatusAddActivity.onZiDianListChosen(this.activity, level1List);
         return;
      case 8:
         PeopleStatusAddActivity.onFilteredZiDianListChosen(this.activity, level1List);
         return;
      case 12:
         PeopleStatusAddActivity.forwardOnClick28(this.activity, level1List);
         return;
      case 16:
         // This is the last block, so leaving out return cannot fall into another case.
         PeopleStatusAddActivity.applyListSelection33(this.activity, level1List);
      }
   }
}

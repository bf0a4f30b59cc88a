/*
 * Callback for a capture upload result on ZhuaPaiScActivity. Each JieTuBean is passed to
 * collectUploadedBean together with the list and the two int arrays captured at construction. The
 * list and arrays are stored by reference, so the handler works on the same objects the caller
 * holds.
 */
package unnamed;

import com.norvotec.jd831.bean.JieTuBean;
import com.norvotec.jd831.ui.works.qiye.v2.ZhuaPaiScActivity;

import java.util.ArrayList;
import java.util.List;

public final class ZhuaPaiResultListener implements ZhuaPaiScActivity.OnResultData {
    public final ZhuaPaiScActivity activity;
    public final int[] firstValues;
    public final int[] secondValues;
    public final List items;

    public ZhuaPaiResultListener(ZhuaPaiScActivity zhuaPaiScActivity, ArrayList arrayList, int[] firstArray, int[] secondArray) {
        this.activity = zhuaPaiScActivity;
        this.items = arrayList;
        this.firstValues = firstArray;
        this.secondValues = secondArray;
    }

    @Override
    public final void onSuccess(JieTuBean jieTuBean) {
        ZhuaPaiScActivity.collectUploadedBean(this.activity, this.items, this.firstValues, this.secondValues, jieTuBean);
    }
}

package com.norvotec.jd831.ui.works.yujing;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.bean.YuJingInfoEntity;
import com.norvotec.jd831.ui.works.qiye.v2.ZhuaPaiYjVideoActivity;
import com.norvotec.jd831.utils.StrUtils;

/**
 * The warning-detail callback of YzdYjInfoActivity.getData under the name that DialogActionRouter
 * reaches when a risk row is tapped: the snapshot list of the loaded detail opens in
 * ZhuaPaiYjVideoActivity, with the warning time from the intent.
 */
class YzdYjInfoActivity$1 {

    final YzdYjInfoActivity this$0;

    YzdYjInfoActivity$1(final YzdYjInfoActivity this$0) {
        this.this$0 = this$0;
    }

    public static void onItemSelected(YzdYjInfoActivity$1 callback, XResultData bean, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("list", new Gson().toJson(((YuJingInfoEntity) bean.getData()).getYzdyjxx().getZps()));
        bundle.putString("time", StrUtils.jieQuTime(callback.this$0.yjsj));
        XIntentUtil.redirectToNextActivity(callback.this$0, ZhuaPaiYjVideoActivity.class, bundle);
    }
}

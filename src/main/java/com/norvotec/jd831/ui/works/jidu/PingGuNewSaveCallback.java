/*
 * Handles the response to the save or update POST from PingGuNewAddActivity.postData, reading the
 * host's pingBh, renWu, pro and binding directly. On status 0 it shows an edit or add toast, posts
 * PingGuListEntity and finishes the host. When renWu is "2", it calls
 * TaskApprovalFactory.sendGiveUp with pro instead. On failure or error status it re-enables the
 * submit button so the user can retry.
 */
package com.norvotec.jd831.ui.works.jidu;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PingGuListEntity;
import com.norvotec.jd831.databinding.ActivityPingguNewAddBinding;
import com.norvotec.jd831.utils.MdFactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.StringHelper;

class PingGuNewSaveCallback implements XHttpResponseCallBack {
   final PingGuNewAddActivity host;
   final JSONObject objectMap;

   public PingGuNewSaveCallback(PingGuNewAddActivity host, JSONObject objectMap) {
      this.host = host;
      this.objectMap = objectMap;
   }

   /**
    * Static entry that posts the list event and closes the host, the same end as the direct
    * success path.
    */
   public static void onSaveSucceeded(PingGuNewSaveCallback target, String dataString) {
      target.postListAndFinish(dataString);
   }

   private void postListAndFinish(String dataString) {
      EventBus.getDefault().post(new PingGuListEntity());
      this.host.finish();
   }

   @Override
   public void onFailed(int code, String msg) {
      ((ActivityPingguNewAddBinding)this.host.binding).btSure.setEnabled(true);
   }

   @Override
   public void onSuccess(String dataString) {
      XResultData xResultData = (XResultData)(new Gson()).fromJson(dataString, (new PingGuNewSaveResultType(this)).getType());
      if (xResultData.getStatus() == 0) {
         // The toast depends on pingBh: set means an edit, empty means a new record.
         if (TextUtils.isEmpty(this.host.renWu) || !this.host.renWu.equals("2")) {
            if (!TextUtils.isEmpty(this.host.pingBh)) {
               XToastUtil.showToast(this.host, this.host.getString(R.string.edit_sucess));
            } else {
               XToastUtil.showToast(this.host, this.host.getString(R.string.add_sucess));
            }

            EventBus.getDefault().post(new PingGuListEntity());
            this.host.finish();
         } else {
            TaskApprovalFactory.sendGiveUp(this.host, this.host.pro, new CallbackRouter(this, 2));
         }
      } else {
         XToastUtil.showToast(this.host, xResultData.getErrorInfo());
         ((ActivityPingguNewAddBinding)this.host.binding).btSure.setEnabled(true);
         // Error responses are logged with the saveAssessV2 URL, the plain request body, and the
         // response joined with "--" and StrUtils.getSbxxCj().
         MdFactoryUtils.mdSave(StringHelper.appendHostUrl(new StringBuilder(), "/assess/app/drugAssess/saveAssessV2"), this.objectMap.toString(), StringHelper.newStringBuilder(dataString, "--").append(StrUtils.getSbxxCj()).toString());
      }

   }

   @Override
   public void onFinished() {
   }
}

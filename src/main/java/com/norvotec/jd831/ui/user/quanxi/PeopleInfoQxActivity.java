/*
 * Shows one person's detail screen. The intent's id is turned into a query with the cached token
 * and fetched. PeopleInfoResponseCallback then fills the bound views and the fields
 * peopleListEntity, yyjzbhOne, yyjzbh, idCard and fzrDh. Clicks read those fields to open
 * RiskLevelActivity or to dial the person or the manager. Any of three EventBus event types
 * re-runs the fetch; registration in initView is paired with unregistration in onDestroy.
 */
package com.norvotec.jd831.ui.user.quanxi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XTelUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.PeoTypeListEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PeopleTypeInfoEntity;
import com.norvotec.jd831.databinding.ActivityPeopleQxInfoBinding;
import com.norvotec.jd831.ui.user.edit.RiskLevelActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class PeopleInfoQxActivity
extends XBaseActivity<ActivityPeopleQxInfoBinding>
implements View.OnClickListener {
    /**
     * Read from the intent extra "id" in initView; getData sends it as xyrbh, and the risk edit
     * bundle forwards it.
     */
    private String peoId;
    /**
     * Null until a response succeeds; while it is null, the risk edit button does nothing.
     */
    PeopleInfoEntity peopleListEntity;
    String yyjzbhOne;
    String yyjzbh;
    String idCard;
    /**
     * Unmasked manager number. The label shows it masked, so dialling reads this field instead of
     * the label text.
     */
    String fzrDh;

    @Override
    public void initView() {
        this.peoId = this.getIntent().getStringExtra("id");
        this.binding.mRecyclePeoType.setLayoutManager(new LinearLayoutManager(this));
        // From here until onDestroy, the three onEvent handlers can trigger a refetch at any time.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getData() {
        String encryptString = XShareCacheUtils.getInstance().getString("params_token");
        // The text xyrbh=<id> and the cached params_token go to StringHelper, and its result
        // becomes the query value of the querySimple URL.
        String resultString = StringHelper.encryptToBase64Two(new StringBuilder("xyrbh="), this.peoId, encryptString);
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", resultString);
        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        // A loading dialog accompanies the request, and the callback writes the response straight
        // back into this activity.
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new PeopleInfoResponseCallback(this));
    }

    @Override
    public void initListener() {
        this.binding.ivBack.setOnClickListener(this);
        this.binding.btFxEdit.setOnClickListener(this);
        this.binding.btPhone.setOnClickListener(this);
        this.binding.tvManagerPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            this.finish();
        } else if (v.getId() == R.id.bt_fx_edit && this.peopleListEntity != null) {
            // Hands RiskLevelActivity both the id and the whole loaded entity.
            Bundle bundle = new Bundle();
            bundle.putString("id", this.peoId);
            bundle.putSerializable("info", this.peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, RiskLevelActivity.class, bundle);
        } else if (v.getId() == R.id.bt_phone && !StringHelper.isTextViewEmpty(this.binding.tvPhone) && !this.binding.tvPhone.getText().toString().equals("\u65e0")) {
            // The label shows the masked number, so the person's raw lxdh is dialled.
            DialogUtils.showCallDialog(this, this.peopleListEntity.getLxdh(), (code, id) -> XTelUtils.callPhone(this, this.peopleListEntity.getLxdh()));
        } else if (v.getId() == R.id.tv_manager_phone && !StringHelper.isTextViewEmpty(this.binding.tvManagerPhone) && !this.binding.tvManagerPhone.getText().toString().equals("\u65e0")) {
            // The dialog shows the unmasked fzrDh, and its confirm action dials that same number.
            // The click is ignored while the label is empty or shows the placeholder.
            DialogUtils.showCallDialog(this, this.fzrDh, (code, id) -> callManager(code, id));
        }
    }

    public static void onDialogResult(PeopleInfoQxActivity activity, String code, String id) {
        activity.callManager(code, id);
    }

    private void callManager(String code, String id) {
        XTelUtils.callPhone(this, this.fzrDh);
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEvent(PeoStatusEntity typeEntity) {
        // Each event only triggers a full refetch; its contents are not read.
        if (typeEntity != null) {
            this.getData();
        }
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEvent(PeoTypeListEntity typeEntity) {
        if (typeEntity != null) {
            this.getData();
        }
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEvent(PeopleTypeInfoEntity entity) {
        if (entity != null) {
            this.getData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once CALL_PHONE is granted, the manager is dialled a single time, because the loop
        // breaks after the first call.
        for (int i = 0; i < permissions.length; ++i) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) continue;
            XTelUtils.callPhone(this, this.fzrDh);
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events, and so from calling getData on a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ActivityPeopleQxInfoBinding getViewBinding() {
        return ActivityPeopleQxInfoBinding.inflate(this.getLayoutInflater());
    }
}

/*
 * Shows the details of one place record and hosts the approval panel that acts on it. initView
 * copies the intent extras into fields, and both initListener and getData read those fields, so
 * the fields must be set before either runs. getData fetches the record by id and fills the text
 * views, the code list and the attachment grid. The panel's result codes come back through
 * onActionSelected. A posted TaskSpListEntity closes the screen while it is registered with
 * EventBus.
 */
package com.norvotec.jd831.ui.works.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.adapter.ImaVideoShowStringAdapter;
import com.norvotec.jd831.adapter.PlaceZzCodeListAdapter;
import com.norvotec.jd831.bean.PlaceZzInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityPaiChaSpZhongzhiInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class TaskPlaceZzInfoActivity extends XBaseActivity<ActivityPaiChaSpZhongzhiInfoBinding> {

    // 供监听器类调用的静态入口
    public static void handleResult(TaskPlaceZzInfoActivity activity, String code) {
        // Forwards to the private onActionSelected so code outside this class can deliver a panel
        // result; a null activity throws before anything happens.
        activity.onActionSelected(code);
    }

    /**
     * Filled from the intent in initView. key, pro, aid, taskId, tag and spls go straight to the
     * approval panel, while id picks the record to fetch and is forwarded with pro to the edit
     * screen.
     */
    private String aid;
    private String id;
    private String key;
    private String pro;
    private String spls;
    private String tag;
    private String taskId;

    // Handles the action reported back by the approval panel
    private void onActionSelected(String action) {
        // "fin" and "pass" both close this screen, "edit" opens the edit screen, and any other
        // code is ignored. Switching on a String dereferences it, so a null code throws
        // NullPointerException.
        switch (action) {
            case "fin":
                finish();
                break;
            case "edit": {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("pro", pro);
                // This screen stays open under the edit screen; it closes later through the "fin"
                // or "pass" codes or a TaskSpListEntity event.
                XIntentUtil.redirectToNextActivity(this, TaskPlaceZzEditActivity.class, bundle);
                break;
            }
            case "pass":
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The builder already holds "bh=", and it is passed with the id and the stored token; the
        // returned text becomes the value after "?query=" in the detail URL.
        String appendEncrypted = StringHelper.appendEncrypted(new StringBuilder("bh="), id, token);
        RequestParams requestParams = new RequestParams(StringHelper.buildHostUrlWithQuery(new StringBuilder(), "/sdpc/sdcs/zzspxq?query=", appendEncrypted));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        // onFailed and onFinished do nothing, so a failed request leaves the views as inflated.
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                XResultData xResultData = (XResultData) new Gson().fromJson(result, new TypeToken<XResultData<PlaceZzInfoEntity>>() {
                }.getType());
                // A nonzero status or missing data shows the server's errorInfo as a toast and
                // leaves every view unchanged.
                if (xResultData.getStatus() != 0 || xResultData.getData() == null) {
                    XToastUtil.showToast(TaskPlaceZzInfoActivity.this, xResultData.getErrorInfo());
                    return;
                }
                TaskPlaceZzInfoActivity.this.binding.tvCsmc.setText(((PlaceZzInfoEntity) xResultData.getData()).getCsmc());
                // The five region names are joined with no separator, and Java string
                // concatenation writes any null part as the text "null".
                TaskPlaceZzInfoActivity.this.binding.tvCsdz.setText(((PlaceZzInfoEntity) xResultData.getData()).getCsszsfSfmc() + ((PlaceZzInfoEntity) xResultData.getData()).getCsszdsDsmc() + ((PlaceZzInfoEntity) xResultData.getData()).getCsszqxQxmc() + ((PlaceZzInfoEntity) xResultData.getData()).getCsszxzXzmc() + ((PlaceZzInfoEntity) xResultData.getData()).getCsszsqSqmc());
                TaskPlaceZzInfoActivity.this.binding.tvCslx.setText(((PlaceZzInfoEntity) xResultData.getData()).getCslx());
                TaskPlaceZzInfoActivity.this.binding.tvZrr.setText(((PlaceZzInfoEntity) xResultData.getData()).getZrrxm());
                TaskPlaceZzInfoActivity.this.binding.recycleCode.setAdapter(new PlaceZzCodeListAdapter(TaskPlaceZzInfoActivity.this, ((PlaceZzInfoEntity) xResultData.getData()).getPcjl()));
                // The remark and the attachments come only from zzspVO; without it both stay as
                // laid out.
                if (((PlaceZzInfoEntity) xResultData.getData()).getZzspVO() != null) {
                    TaskPlaceZzInfoActivity.this.binding.tvRemark.setText(((PlaceZzInfoEntity) xResultData.getData()).getZzspVO().getZzsm());
                    // An empty or null fj returns early, so the grid never gets an adapter.
                    if (TextUtils.isEmpty(((PlaceZzInfoEntity) xResultData.getData()).getZzspVO().getFj())) {
                        return;
                    }
                    // fj is a comma-separated list; for example, "a.jpg,b.mp4" yields two items
                    // for the grid, in that order.
                    String[] split = ((PlaceZzInfoEntity) xResultData.getData()).getZzspVO().getFj().split(",");
                    List<String> list = Arrays.asList(split);
                    TaskPlaceZzInfoActivity.this.binding.gridFj.setAdapter(new ImaVideoShowStringAdapter(list));
                }
            }
        });
    }

    @Override
    public void initListener() {
        this.binding.linPopup.linInfo.setVisibility(View.VISIBLE);
        // Every panel view, plus the intent values from initView, goes to the factory; the lambda
        // routes each result code back into onActionSelected.
        TaskApprovalFactory.getSpData(this, this.binding.linPopup.ivOnDown, this.binding.linPopup.recycleSp, this.binding.linPopup.etSpRemark, this.binding.linPopup.btNo, this.binding.linPopup.btTg, this.binding.linPopup.linDspShow, this.binding.linPopup.linSpth, this.binding.linPopup.btFangQi, this.binding.linPopup.btTgEdit, this.key, this.pro, this.aid, this.taskId, this.tag, this.spls, code -> onActionSelected(code));
    }

    @Override
    public void initView() {
        this.id = getIntent().getStringExtra("id");
        this.tag = getIntent().getStringExtra("tag");
        this.binding.recycleCode.setLayoutManager(new LinearLayoutManager(this));
        this.taskId = getIntent().getStringExtra("tid");
        this.key = getIntent().getStringExtra("key");
        this.pro = getIntent().getStringExtra("pro");
        this.aid = getIntent().getStringExtra("aid");
        this.spls = getIntent().getStringExtra("spls");
        // Registration lets onEvent receive posts, and onDestroy unregisters this instance again.
        EventBus.getDefault().register(this);
        StrUtils.getPhotoText3(this.binding.tvImgInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any non-null TaskSpListEntity posted while this screen is registered closes it; EventBus
     * delivers it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity taskSpListEntity) {
        if (taskSpListEntity != null) {
            finish();
        }
    }

    @Override
    public ActivityPaiChaSpZhongzhiInfoBinding getViewBinding() {
        return ActivityPaiChaSpZhongzhiInfoBinding.inflate(getLayoutInflater());
    }
}

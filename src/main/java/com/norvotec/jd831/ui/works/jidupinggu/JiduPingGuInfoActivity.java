/*
 * Shows one quarterly assessment record, keyed by the "id" extra, and fills the type, year,
 * quarter and result fields from an encrypted get request. The intent extras read in initView
 * choose the mode. A non-empty tag shows the approval popup, whose result string comes back
 * through ApprovalCallbackRouter into onPopupAction. Otherwise an empty ryyxEdit adds an edit
 * button to the title bar. The record, year and quarter loaded by getData are kept in fields so
 * that the later edit navigation can pass them on. The screen registers with EventBus in initView,
 * unregisters in onDestroy, and closes on any TalkListEntity event.
 */
package com.norvotec.jd831.ui.works.jidupinggu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.JiduPingGuRenYuanEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.databinding.ActivityJiduPingguInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.QuarterCalculator;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.ClickRouter;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class JiduPingGuInfoActivity extends XBaseActivity<ActivityJiduPingguInfoBinding> implements View.OnClickListener {
    /**
     * Record key from the "id" extra. It builds the get and delete queries, the xyrbh query in
     * getUserData, and the "id" sent by the popup edit action.
     */
    private String bh;
    private String ryyxEdit;
    private String peoId;
    private PeopleInfoEntity peopleListEntity;
    private JiduPingGuRenYuanEntity jiduPingGuRenYuanEntity;
    private String tag;
    private String taskId;
    private String key;
    private String pro;
    private String aid;
    /**
     * Set only after getData succeeds, so a popup "edit" before the load has finished passes null
     * year and quarter.
     */
    private String quarter;
    private String year;
    private String spls;
    private String qmdzUrl;
    private String xtxx;
    @Override
    public ActivityJiduPingguInfoBinding getViewBinding() {
        return ActivityJiduPingguInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        ryyxEdit = getIntent().getStringExtra("ryyxEdit");
        xtxx = getIntent().getStringExtra("xtxx");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        spls = getIntent().getStringExtra("spls");
        // Null when the caller sent no "info" extra. onEditClick and getUserData both check for
        // this.
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // Registered here and removed in onDestroy, so onEvent only runs while the activity
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(new ClickRouter(this,0));
        // A non-empty tag selects approval mode. The popup views and the key, pro, aid, taskId,
        // tag and spls extras go to TaskApprovalFactory.getSpData. The router built with kind 1
        // forwards the result string to onPopupAction.
        if (!TextUtils.isEmpty(tag)) {
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            TaskApprovalFactory.getSpData(this, binding.linPopup.ivOnDown, binding.linPopup.recycleSp, binding.linPopup.etSpRemark,
                    binding.linPopup.btNo, binding.linPopup.btTg, binding.linPopup.linDspShow, binding.linPopup.linSpth
                    , binding.linPopup.btFangQi, binding.linPopup.btTgEdit,
                    key, pro, aid, taskId, tag, spls, new ApprovalCallbackRouter(this, 1));
        } else {
            // The title-bar edit button appears only outside approval mode and only when ryyxEdit
            // is null or empty.
            if (TextUtils.isEmpty(ryyxEdit)) {
                binding.base.tvRight.setText(getString(R.string.edit));
                binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
                binding.base.ivRight.setImageResource(R.mipmap.ic_edit);
                binding.base.btRight.setOnClickListener(new ClickRouter(this,1));
            }
            if(!TextUtils.isEmpty(xtxx)) {
            }
        }
    }


    /**
     * Builds the query "bh=<bh>" and passes it with the "params_token" key name to
     * CommonHelper.encryptCachedString. The encrypted result is appended to the delete path as the
     * query parameter.
     */
    private void onDeleteClick(View view) {
        String key = "params_token";
        StringBuilder builder = new StringBuilder();
        builder.append("bh=");
        builder.append(bh);
        String encryptStr = CommonHelper.encryptCachedString(key, builder.toString());
        String url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/assess/web/jdPg/del?query=", encryptStr);

        RequestParams params = new RequestParams(url);
        // Every request in this screen sends this same header pair.
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Parsed with the raw XResultData type because the payload is only checked for
                    // null, never read.
                    XResultData<Object> resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                    }.getType());
                    // Only status 0 with non-null data counts as deleted. Any other response, or a
                    // parse exception, leaves the screen open with a failure message.
                    if (resultData.getStatus() == 0) {
                        if (resultData.getData() != null) {
                            XToastUtil.showToast(JiduPingGuInfoActivity.this, getString(R.string.del_sucess));
                            // Subscribers of TalkListEntity react to this event; the list screen,
                            // for example, reloads from page 1. This activity's own onEvent also
                            // calls finish.
                            EventBus.getDefault().post(new TalkListEntity());
                            finish();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached on a non-zero status, on status 0 with null data, or after a parse
                // exception.
                XToastUtil.showToast(JiduPingGuInfoActivity.this, "删除失败");
            }

            @Override
            public void onFailed(int errCode, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }

    /**
     * Uses the same encrypted "bh=<bh>" query as delete, sent to the get path. The returned entity
     * is stored for the edit actions, and each text field goes through StrUtils.getDev with "-" as
     * the second argument.
     */
    @Override
    public void getData() {
        String key = "params_token";
        StringBuilder builder = new StringBuilder();
        builder.append("bh=");
        builder.append(bh);
        String encryptStr = CommonHelper.encryptCachedString(key, builder.toString());
        String url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/assess/web/jdPg/get?query=", encryptStr);

        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    XResultData<JiduPingGuRenYuanEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<JiduPingGuRenYuanEntity>>() {
                    }.getType());
                    if (resultData.getStatus() == 0) {
                        if (resultData.getData() != null) {
                            jiduPingGuRenYuanEntity = resultData.getData();
                            binding.tvJfType.setText(StrUtils.getDev(jiduPingGuRenYuanEntity.getRylx(), "-"));
                            // Quarter and year are kept in fields because the popup "edit" action
                            // sends them to the add screen.
                            quarter = resultData.getData().getJd();
                            year = resultData.getData().getNf();
                            binding.tvYear.setText(StrUtils.getDev(resultData.getData().getNf(), "-"));
                            // An empty quarter shows "-" and is never passed to QuarterCalculator.
                            if(!TextUtils.isEmpty(quarter)) {
                                binding.tvQuarter.setText(QuarterCalculator.convertToChineseQuarter(quarter));
                            }else{
                                binding.tvQuarter.setText("-");
                            }
                            binding.tvResult.setText(StrUtils.getDev(resultData.getData().getPgjg(), "-"));
                        }
                        // Status 0 returns here even when data is null. A non-zero status or a
                        // parse exception leaves the fields unchanged and shows no message.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 编辑
     *
     * @param view
     */
    private void onEditClick(View view) {
        // Sends the person's getXyrbh value as "id", or null without "info". "msg" holds the
        // loaded entity, which is null until getData has succeeded.
        Bundle bundle = new Bundle();
        bundle.putString("id", peopleListEntity != null ? peopleListEntity.getXyrbh() : null);
        bundle.putSerializable("msg", jiduPingGuRenYuanEntity);
        if (peopleListEntity != null) {
            bundle.putSerializable("info", peopleListEntity);
        }
        XIntentUtil.redirectToNextActivity(this, JiduPingGuAddActivity.class, bundle);
    }

    /**
     * Skips the request when the person's details already came in the intent. Otherwise it fetches
     * a summary by bh, using the token read straight from the shared cache, and stores a status-0,
     * non-null result in peopleListEntity.
     */
    private void getUserData() {
        if (peopleListEntity != null) {
            return;
        }
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String encryptStr = StringHelper.appendEncrypted(new StringBuilder("xyrbh="), bh, token);
        String url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", encryptStr);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // Passing null as the dialog means this request shows no loading dialog.
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeopleInfoEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        peopleListEntity = resultData.getData();
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so calling finish here is a UI-thread call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity event) {
        if (null == event) return;
        finish();
    }

    /**
     * "fin" and "pass" close the screen. "edit" opens the add screen with the record key, year,
     * quarter, loaded entity, tag and pro. Any other string is ignored.
     */
    private void onPopupAction(String action) {
        switch (action) {
            case "fin": finish(); break;
            case "edit": {
                Bundle bundle = new Bundle();
                bundle.putString("id", bh);
                bundle.putString("year", year);
                bundle.putString("quarter", quarter);
                bundle.putSerializable("entity", jiduPingGuRenYuanEntity);
                bundle.putString("tag", tag);
                bundle.putString("pro", pro);
                XIntentUtil.redirectToNextActivity(this, JiduPingGuAddActivity.class, bundle);
                break;
            }
            case "pass": finish(); break;
        }
    }

    /**
     * These static bridges let outside helpers, such as ApprovalCallbackRouter, call the private
     * instance methods.
     */
    public static void onDeleteClick(com.norvotec.jd831.ui.works.jidupinggu.JiduPingGuInfoActivity instance, android.view.View view) {
        instance.onDeleteClick(view);
    }

    public static void onPopupAction(com.norvotec.jd831.ui.works.jidupinggu.JiduPingGuInfoActivity instance, java.lang.String action) {
        instance.onPopupAction(action);
    }

    public static void onEditClick(com.norvotec.jd831.ui.works.jidupinggu.JiduPingGuInfoActivity instance, android.view.View view) {
        instance.onEditClick(view);
    }
}

/*
 * Shows one quarterly report, either a thought report (JDSXHB) or a quarterly summary (JDXJ),
 * together with the person's name and ID number, and in approval mode the approval panel. initView
 * reads the intent extras and adds the label/value rows the report type needs. getData then picks
 * a load path. Outside approval mode the person is fetched first and QuarterPeopleInfoCallback
 * then calls getDetailData; in approval mode the summary approval record or the report detail is
 * fetched directly. Each handle method stores the loaded entity in quarterlyPostData, which the
 * "edit" action later forwards to QuarterBaseAddActivity.
 */
package com.norvotec.jd831.ui.works.jidu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XKLog;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.QuarterlyAddEntity;
import com.norvotec.jd831.bean.QuarterlyDetailsEntity;
import com.norvotec.jd831.bean.QuarterlySummaryDetailsEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.constants.KhReportType;
import com.norvotec.jd831.databinding.ActivityQuarterBaseDetailBinding;
import com.norvotec.jd831.databinding.QuarterInfoItemBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.QuarterCalculator;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.QuarterBaseShenPiListener;
import unnamed.StringHelper;

/**
 * 季度--详情
 */
public class QuarterBaseDetailActivity extends XBaseLocaActivity<ActivityQuarterBaseDetailBinding> implements View.OnClickListener {

    /**
     * Filled from intent extras in initView. spId is the id sent as "id" to the edit screen;
     * getPeopleInfo and getSpGet set it. quarter picks the list entry in handleJDXJ.
     */
    private String year, quarter, startDate, tag, taskId, spId;
    /**
     * key, pro and aid go to the approval panel; pro also goes to the give-up request and the edit
     * bundle.
     */
    private String key, pro, aid;
    /**
     * ywbbh is the report number sent as bh for JDSXHB outside approval mode; spls is only handed
     * to the approval panel.
     */
    private String ywbbh, spls;
    /**
     * True when opened for approval: the panel is shown, getData takes a different load path, and
     * getDetailData sends peoId instead of ywbbh as bh.
     */
    private Boolean sp = false;
    /**
     * Rows inflated in initView, and which ones exist depends on the type. JDSXHB creates
     * reportQuarter, reportDate, reportingContent, area and person; JDXJ creates only
     * quarterPeriod and reportingContent. The others stay null, which is why quarterPeriod is
     * null-checked before use.
     */
    private QuarterInfoItemBinding reportQuarter, quarterPeriod, reportDate, reportingContent, person;
    QuarterInfoItemBinding area;
    /**
     * Last loaded report: a QuarterlyDetailsEntity for JDSXHB and for approval-mode JDXJ, and a
     * QuarterlySummaryDetailsEntity for JDXJ outside approval mode.
     */
    private Object quarterlyPostData;

    KhReportType reportType = null;
    /**
     * Map with "year", "quarter", "start_date" and "end_date" keys from QuarterCalculator;
     * recomputed when a summary's quarter is shown.
     */
    private Map<String, Object> now_quarter;
    private String peoId, endDate;
    /**
     * Written by QuarterPeopleInfoCallback when the person request succeeds.
     */
    PeopleInfoEntity peopleListEntity;

    // 审批操作回调入口
    public static void onShenPiDone(QuarterBaseDetailActivity activity, String action) {
        // Lets code outside the class trigger the private handler for the "edit", "pass" and "fin"
        // actions.
        activity.handleListenerAction(action);
    }

    // 放弃审批后的回调入口
    public static void onShenPiSuccess(QuarterBaseDetailActivity activity, String msg) {
        // The msg argument is not shown; handleSubmitSuccess always displays its own fixed string.
        activity.handleSubmitSuccess(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initView() {//透明状态栏
        // Makes the status bar transparent and lays the content out underneath it.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // Must run before any event is posted; onDestroy unregisters it. It is needed for the
        // QuarterlyAddEntity subscriber.
        EventBus.getDefault().register(this);
        peoId = getIntent().getStringExtra("id");
        quarter = getIntent().getStringExtra("jd");
        startDate = getIntent().getStringExtra("kssj");
        endDate = getIntent().getStringExtra("jssj");
        year = getIntent().getStringExtra("year");
        ywbbh = getIntent().getStringExtra("ywbbh");

        sp = getIntent().getBooleanExtra("sp", false);
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        spls = getIntent().getStringExtra("spls");
        // Must be non-null: the switch below and every request URL dereference it, while only the
        // title code guards against null.
        reportType = (KhReportType) getIntent().getSerializableExtra("reportType");
        if (reportType != null) {
            // For example, an add title "X新增" becomes "X详情" as the screen title and plain "X" as
            // the summary header.
            setTitle(reportType.getAddTitle().replace("新增", "详情"));
            binding.quarterSummary.setText(reportType.getAddTitle().replace("新增", ""));
        }

        // A given end date overrides the intent's year and quarter with the ones that contain it.
        if (endDate != null) {
            now_quarter = QuarterCalculator.getQuarterFromDate(endDate);
            year = Objects.requireNonNull(now_quarter.get("year")).toString();
            getString(R.string.quarter_time_label, now_quarter.get("start_date"), now_quarter.get("end_date"));
            quarter = Objects.requireNonNull(now_quarter.get("quarter")).toString();
        }


        // Fixed rows for every type. updatePeopleInfoIfNeeded tests the name row's text to decide
        // whether the person still has to be loaded.
        binding.quarterInfoName.title.setText("姓名:");
        binding.quarterInfoCard.title.setText("身份证:");


        // Each inflate call attaches its row to the card at once, so the order of the calls is the
        // on-screen order.
        switch (reportType) {
            case JDSXHB:
                initJDSXHBUI();
                break;
            case JDXJ:
                quarterPeriod = QuarterInfoItemBinding.inflate(getLayoutInflater(), binding.editCard, true);
                reportingContent = QuarterInfoItemBinding.inflate(getLayoutInflater(), binding.editCard, true);
                reportingContent.title.setText("小结内容:");

                quarterPeriod.title.setText("小结周期:");
                break;
        }

    }

    /**
     * The three report rows go into editCard; the region and responsible-person rows go into
     * baseCard.
     */
    private void initJDSXHBUI() {
        reportQuarter = QuarterInfoItemBinding.inflate(getLayoutInflater(), binding.editCard, true);
        reportQuarter.title.setText("汇报季度:");
        reportDate = QuarterInfoItemBinding.inflate(getLayoutInflater(), binding.editCard, true);
        reportDate.title.setText("汇报日期:");
        reportingContent = QuarterInfoItemBinding.inflate(getLayoutInflater(), binding.editCard, true);
        reportingContent.title.setText("思想汇报内容:");
        area = QuarterInfoItemBinding.inflate(getLayoutInflater(), binding.baseCard, true);
        area.title.setText("所属区域:");
        person = QuarterInfoItemBinding.inflate(getLayoutInflater(), binding.baseCard, true);
        person.title.setText("责任人:");
    }

    @Override
    public void initListener() {
        // Listener mode 1 is used for approval actions; the give-up path in onEvent uses mode 0.
        if (sp) {
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            TaskApprovalFactory.getSpData(this, binding.linPopup.ivOnDown, binding.linPopup.recycleSp, binding.linPopup.etSpRemark, binding.linPopup.btNo, binding.linPopup.btTg, binding.linPopup.linDspShow, binding.linPopup.linSpth, binding.linPopup.btFangQi, binding.linPopup.btTgEdit, key, pro, aid, taskId, tag, spls, new QuarterBaseShenPiListener(QuarterBaseDetailActivity.this, 1));
        }
    }

    @Override
    public void getData() {
        // Outside approval mode: person, then detail. Approval-mode JDXJ: spGet record only.
        // Approval-mode JDSXHB: detail directly, and the person is loaded from its xyrbh
        // afterwards.
        if (!sp) {
            getPeopleInfo(peoId);
        } else {
            if (reportType == KhReportType.JDXJ) {
                getSpGet(peoId);
            } else {
                getDetailData();
            }
        }

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Posts an SM2-encrypted JSON body to the report type's detail URL and sends the decoded data
     * to the matching handle method.
     */
    final void getDetailData() {
        JsonObject object = new JsonObject();
        try {
            switch (reportType) {

                case JDSXHB:
                    // In approval mode peoId carries the report number; otherwise ywbbh does. If
                    // the value is not numeric, the exception below is caught and the request
                    // still goes out without bh.
                    if (sp) {
                        object.addProperty("bh", Long.parseLong(peoId));
                    } else {
                        object.addProperty("bh", Long.parseLong(ywbbh));
                    }
                    break;
                case JDXJ:
                    // JDXJ asks for all summaries of a person for one year; handleJDXJ then picks
                    // the current quarter's entry.
                    object.addProperty("xyrbh", peoId);
                    object.addProperty("nian", year);
                    break;
            }
        } catch (NumberFormatException numberFormatException) {
            XKLog.i("JDSXHB", "bh");
            numberFormatException.printStackTrace();
        }
        String url = reportType.getDetailUrl();
        // Encrypted with the cached params_token, the same token the GET helpers use for their
        // query strings.
        String paramJson = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), object.toString());
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), url));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.postJson(this, params,
                paramJson, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), false, true,
                new XHttpResponseCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        XResultData<Object> responseData = new Gson().fromJson(result, new TypeToken<XResultData<Object>>() {
                        }.getType());
                        // Non-zero status clears the period row, which exists only for JDXJ, and
                        // shows the server's error text.
                        if (responseData.getStatus() != 0) {
                            if (quarterPeriod != null) {
                                quarterPeriod.value.setText("");
                            }
                            XToastUtil.showToast(QuarterBaseDetailActivity.this, responseData.getErrorInfo());
                            return;
                        }
                        switch (reportType) {

                            case JDSXHB:
                                handleJDSXHB(responseData.getData());
                                break;
                            case JDXJ:
                                handleJDXJ(responseData.getData());
                                break;
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * The data was decoded as a generic Object, so a toJson/fromJson round trip turns it into the
     * typed entity.
     */
    private void handleJDSXHB(Object data) {
        QuarterlyDetailsEntity entity = new Gson().fromJson(new Gson().toJson(data), QuarterlyDetailsEntity.class);
        quarterlyPostData = entity;
        updateUIForJDSXHB(entity);
        // In the approval path no person request has run yet, so the report's xyrbh is used to
        // load the person.
        updatePeopleInfoIfNeeded(entity.getXyrbh());
    }


    private void handleJDXJ(Object data) {
        List<QuarterlySummaryDetailsEntity> responseBean = new Gson().fromJson(new Gson().toJson(data), new TypeToken<List<QuarterlySummaryDetailsEntity>>() {
        }.getType());
        // Entries are indexed by quarter minus one; quarter "3" selects index 2.
        QuarterlySummaryDetailsEntity entity = responseBean.get(Integer.parseInt(quarter) - 1);
        quarterlyPostData = entity;
        updateUIForJDXJ(entity);
        // The summary's bh is passed on as the person number for the name lookup.
        updatePeopleInfoIfNeeded(String.valueOf(entity.getBh()));
    }

    /**
     * Approval-mode JDXJ: spGet returns a single QuarterlyDetailsEntity, not the yearly list.
     */
    private void handleSPJDXJ(Object data) {
        QuarterlyDetailsEntity entity = new Gson().fromJson(new Gson().toJson(data), QuarterlyDetailsEntity.class);
        quarterlyPostData = entity;
        updateUIForSPJDXJ(entity);
        updatePeopleInfoIfNeeded(entity.getXyrbh());
    }

    @Override
    public ActivityQuarterBaseDetailBinding getViewBinding() {
        return ActivityQuarterBaseDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * "edit" opens QuarterBaseAddActivity with the id in spId and the current quarter and year.
     * The entity casts sit in try blocks: if quarterlyPostData is null or not a
     * QuarterlyDetailsEntity, the exception is caught and the bundle keeps the values already put,
     * without "data".
     */
    private void handleListenerAction(String action) {
        switch (action) {
            case "edit":
                Bundle bundle = new Bundle();
                bundle.putString("id", spId);
                bundle.putString("tag", tag);
                bundle.putString("pro", pro);
                bundle.putBoolean("edit", true);
                bundle.putSerializable("reportType", reportType);
                bundle.putString("jd", quarter);
                bundle.putString("year", year);
                if (reportType == KhReportType.JDSXHB) {
                    try {
                        // Thought reports take jd from the loaded report and pass its report date
                        // as "jssj", replacing the quarter put above.
                        bundle.putBoolean("showJDTitle", false);
                        String jd = ((QuarterlyDetailsEntity) quarterlyPostData).getJd();
                        bundle.putString("jd", jd);
                        bundle.putString("jssj", ((QuarterlyDetailsEntity) quarterlyPostData).getHbrq());
                        bundle.putSerializable("data", (QuarterlyDetailsEntity) quarterlyPostData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        String jd = String.valueOf(((QuarterlyDetailsEntity) quarterlyPostData).getJd());
                        bundle.putString("jd", jd);
                        bundle.putSerializable("data", (QuarterlyDetailsEntity) quarterlyPostData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                XIntentUtil.redirectToNextActivity(QuarterBaseDetailActivity.this, QuarterBaseAddActivity.class, bundle);


                break;

            case "pass":
                // 处理审批通过
                EventBus.getDefault().post(new TaskSpListEntity());
                finish();
                break;

            case "fin":
                finish();
                break;

            default:
                break;
        }
    }


    /**
     * Reached through onShenPiSuccess. It shows a fixed success string, posts a QuarterlyAddEntity
     * event and closes.
     */
    private void handleSubmitSuccess(String msg) {
        XToastUtil.showToast(QuarterBaseDetailActivity.this, getString(R.string.update_sucess));
        EventBus.getDefault().post(new QuarterlyAddEntity());
        finish();
    }

    private void updatePeopleInfoIfNeeded(String xyrbh) {
        // Only loads the person while the name row is still empty, as on approval paths. Outside
        // approval mode the name is filled before getDetailData runs, so the request is not
        // repeated.
        if (TextUtils.isEmpty(binding.quarterInfoName.value.getText())) {
            getPeopleInfo(xyrbh);
        }
    }

    private void updateUIForJDSXHB(QuarterlyDetailsEntity entity) {
        person.value.setText(entity.getGlry());

        // Shows "<nian>年" followed by the quarter text that QuarterCalculator.getJdString gives
        // for jd.
        reportQuarter.value.setText(String.format("%s年%s", entity.getNian(), QuarterCalculator.getJdString(entity.getJd())));

        reportDate.value.setText(entity.getHbrq());
        reportingContent.value.setText(entity.getNr());

    }


    private void updateUIForJDXJ(QuarterlySummaryDetailsEntity entity) {
        String quarterPeriodText = "";

        try {
            if (entity.getJd() == null) {
                quarterPeriod.value.setText("");
                binding.quarterTime.setText("");
            } else {
                // jd may come as a decimal string: "2.0" is parsed to 2.0, cast to 2, and together
                // with nian gives that quarter's start and end. A non-numeric value is caught
                // below and both period texts are cleared.
                now_quarter = QuarterCalculator.getQuarter((int) Double.parseDouble(entity.getJd()), Integer.parseInt(entity.getNian()));
                Object startDate = now_quarter.get("start_date");
                Object endDate = now_quarter.get("end_date");
                quarterPeriodText = getString(R.string.quarter_time_label_no, startDate, endDate);
                quarterPeriod.value.setText(quarterPeriodText);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            quarterPeriod.value.setText("");
            binding.quarterTime.setText("");
        }

        reportingContent.value.setText(entity.getNr());
    }

    private void updateUIForSPJDXJ(QuarterlyDetailsEntity entity) {
        String quarterPeriodText = "";
        if (entity.getJd() == null) {
            quarterPeriod.value.setText("");
            binding.quarterTime.setText("");
        } else {
            // jd must be an integer string here, and the one-argument getQuarter is used, so no
            // year is passed.
            now_quarter = QuarterCalculator.getQuarter(Integer.parseInt(entity.getJd()));
            Object startDate = now_quarter.get("start_date");
            Object endDate = now_quarter.get("end_date");
            quarterPeriodText = getString(R.string.quarter_time_label_no, startDate, endDate);
            quarterPeriod.value.setText(quarterPeriodText);
        }


        reportingContent.value.setText(entity.getNr());
    }


    /**
     * GET querySimple with "xyrbh=" plus the id, encrypted with the token. The id is kept as spId
     * for the edit action, and the callback goes on to getDetailData.
     */
    private void getPeopleInfo(String spId) {
        this.spId = spId;
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String params = CommonHelper.encryptConcatenated("xyrbh=", spId, token);
        RequestParams requestParams = new RequestParams(StringHelper.buildQueryUrl(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", params));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(QuarterBaseDetailActivity.this, requestParams, DialogUtils.showLoadDialog(this, getString(R.string.loading)), new QuarterPeopleInfoCallback(this));
    }

    /**
     * spId first holds the approval record number sent as bh. After a successful load it and peoId
     * are replaced by the report's xyrbh.
     */
    private void getSpGet(String spId) {
        this.spId = spId;
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String params = CommonHelper.encryptConcatenated("bh=", spId, token);
        RequestParams requestParams = new RequestParams(StringHelper.buildQueryUrl(new StringBuilder(), "/personinfo/web/jdxj/spGet?query=", params));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(QuarterBaseDetailActivity.this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<QuarterlyDetailsEntity> responseData = new Gson().fromJson(result, new TypeToken<XResultData<QuarterlyDetailsEntity>>() {
                }.getType());
                // Only called for JDXJ, so quarterPeriod exists here. On failure the name row
                // stays empty.
                if (responseData.getStatus() != 0 || responseData.getData() == null) {
                    quarterPeriod.value.setText("");
                    return;
                }
                QuarterlyDetailsEntity peopleListEntity = responseData.getData();

                // The name is filled before handleSPJDXJ runs, so updatePeopleInfoIfNeeded finds
                // it set and skips the separate person request when the record has a name.
                binding.quarterInfoName.value.setText(peopleListEntity.getXm());
                binding.quarterInfoCard.value.setText(peopleListEntity.getSfz());
                if (reportType == KhReportType.JDSXHB) {
                    handleJDSXHB(responseData.getData());
                } else if (reportType == KhReportType.JDXJ) {
                    handleSPJDXJ(responseData.getData());
                    peoId = peopleListEntity.getXyrbh();
                    QuarterBaseDetailActivity.this.spId = peopleListEntity.getXyrbh();
                }


            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuarterlyAddEntity entity) {
        // A QuarterlyAddEntity marked as an edit gives up the approval process pro, using listener
        // mode 0.
        if (entity != null && entity.isEdit()) {
            TaskApprovalFactory.sendGiveUp(QuarterBaseDetailActivity.this, pro, new QuarterBaseShenPiListener(QuarterBaseDetailActivity.this, 0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only after super.onDestroy, mirroring the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}

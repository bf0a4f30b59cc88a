/*
 * Shows one enterprise-check task, or one submitted check record, on the layout the check page
 * uses, with the inputs locked. initView reads the intent extras, inserts an employee block and a
 * four-checks header above llFourChecks, and hides the check sections. getData loads the detail,
 * and showDetail fills the enterprise, alert, flow, result and photo sections, then reloads
 * employees, which also reload on every resume. The page's two actions (签收, 下发) and the 开始核查 link
 * are chosen from the task status carried in the intent. Click listeners and the unit picker's
 * EventBus event call back in through the static entry points at the end.
 */
package com.norvotec.jd831.ui.works.rqhc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.DwEntity;
import com.norvotec.jd831.bean.EmployeeVO;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.SfRqhcDetailEntity;
import com.norvotec.jd831.bean.SfYjrwListEntity;
import com.norvotec.jd831.bean.XzqhEventEntity;
import com.norvotec.jd831.bean.YzdQyListVO;
import com.norvotec.jd831.databinding.ActivityRqhcSichaBinding;
import com.norvotec.jd831.databinding.DialogXiafaBinding;
import com.norvotec.jd831.databinding.ItemRqhcEmployeeBinding;
import com.norvotec.jd831.databinding.LayoutRqhcEmployeeInfoBinding;
import com.norvotec.jd831.ui.common.ThreeLevelSingleChoiceActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.TagFlowHelper;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.XGridViewForScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ClickActionListener;
import unnamed.RqHcDialogClickListener;
import unnamed.RqHcTaskDetailClickListener;
import unnamed.TaskDetailClickListener;

/**
 * 入企核查 - 任务详情：企业信息、预警信息、流转记录、企业员工，已核查时显示四查结果、标签、宣传教育与照片。
 * 待签收可签收、下发；核查中可开始核查。从核查记录进入（hcbh）时只读。
 * 任务详情 GET /precursor/sf/yjrw/xq，核查详情 GET /precursor/sf/rqhc/xq，签收 /precursor/sf/yjrw/qs，下发 /precursor/sf/yjrw/zf。
 * 页面与核查页共用 activity_rqhc_sicha 布局，输入项只读。
 */
public class RqHcTaskDetailActivity extends XBaseActivity<ActivityRqhcSichaBinding> {

    /** 选择核查单位（ThreeLevelSingleChoiceActivity）的来源标识 */
    private static final int FROM_SELECT_UNIT = 1002;

    /**
     * Task number from the "bh" extra; 0 when it is absent, and loadDetail then needs hcbh to
     * fetch anything.
     */
    private long rwbh;
    /**
     * Enterprise number from the intent, replaced by the one in the loaded detail when that is
     * positive; employee loading and the enterprise page both need it above 0.
     */
    private long qybh;
    /**
     * Check-record number; when non-empty it both selects the check-detail request and forces
     * read-only mode.
     */
    private String hcbh;
    private boolean readOnly;
    /**
     * Row passed in as "info"; it can be null, so every read of it is guarded, and its status
     * decides which actions updateActions offers.
     */
    private SfYjrwListEntity taskInfo;
    /**
     * Null until the detail request succeeds; enterpriseName prefers its company name over the
     * intent row's.
     */
    private SfRqhcDetailEntity detail;

    /** Refilled by the employee request callback (RqHcTaskDetailEmployeeCallback). */
    final List<EmployeeVO> employeeList = new ArrayList<>();
    /**
     * Inflated in initView and placed above the four-checks section; renderEmployeeItems rebuilds
     * its rows.
     */
    private LayoutRqhcEmployeeInfoBinding employeeBinding;
    /**
     * Built in code in initView, so initListener and showCheckSections depend on initView having
     * run first.
     */
    private TextView tvFourChecksToggle;

    /**
     * Tags from the loaded detail, cleared and refilled on each showDetail so that a reload does
     * not duplicate chips.
     */
    private final List<String> enterpriseTags = new ArrayList<>();
    /**
     * Starts collapsed; each toggle flips it and rebuilds all the chips.
     */
    private boolean tagsExpanded = false;

    /**
     * Replaced each time the 下发 dialog opens; the cancel entry point and the forward success
     * handler both dismiss it, so neither may run before the dialog has been shown.
     */
    private AlertDialog xiaFaDialog;
    /**
     * Label of the open dialog that onEvent fills with the chosen unit name; null until the dialog
     * first opens.
     */
    private TextView tvHcdw;
    /**
     * Unit chosen through the picker; confirmXiaFa refuses to send while it is null.
     */
    private DwEntity selectedDwEntity;

    /**
     * 从核查记录进入：按核查编号查看，只读
     */
    public static void startWithHcbh(Context context, String hcbh, boolean readOnly) {
        // hcbh is non-empty here, so initView turns read-only on even when the readOnly argument
        // is false.
        Intent intent = new Intent(context, RqHcTaskDetailActivity.class);
        intent.putExtra("hcbh", hcbh);
        intent.putExtra("readOnly", readOnly);
        context.startActivity(intent);
    }

    @Override
    public ActivityRqhcSichaBinding getViewBinding() {
        // Creates the binding for the shared check-page layout.
        return ActivityRqhcSichaBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The list screens pass bh, qybh and the row as "info"; the check record list passes hcbh.
        rwbh = getIntent().getLongExtra("bh", 0);
        // Both numbers default to 0 when missing, which the later "> 0" checks treat as absent.
        qybh = getIntent().getLongExtra("qybh", 0);
        hcbh = getIntent().getStringExtra("hcbh");
        // For example, readOnly=false with hcbh "H1" still gives true.
        readOnly = getIntent().getBooleanExtra("readOnly", false) || !TextUtils.isEmpty(hcbh);
        taskInfo = (SfYjrwListEntity) getIntent().getSerializableExtra("info");
        setTitle("核查任务详情");
        // Registered here and unregistered in onDestroy, so unit picks arrive in onEvent only
        // while this screen exists.
        EventBus.getDefault().register(this);

        // Until the detail arrives, the credit-code field shows the enterprise number from the
        // intent, or "-" when it is 0.
        binding.tvCreditCode.setText(qybh > 0 ? String.valueOf(qybh) : "-");
        if (taskInfo != null) {
            binding.tvCompanyName.setText(TextUtils.isEmpty(taskInfo.getQymc()) ? "-" : taskInfo.getQymc());
            // A missing warning level passes an empty name to applyRiskLevel.
            RqHcSichaActivity.applyRiskLevel(binding.tvRiskLevel, taskInfo.getYjdj() != null ? taskInfo.getYjdj().getName() : "");
        }

        employeeBinding = LayoutRqhcEmployeeInfoBinding.inflate(getLayoutInflater());
        // Employees cannot be added from this screen; rows get edit and delete only when not
        // read-only.
        employeeBinding.tvAddEmployee.setVisibility(View.GONE);
        // If llFourChecks sits at index k, the employee block is inserted at k and pushes
        // llFourChecks to k+1.
        ViewGroup checksParent = (ViewGroup) binding.llFourChecks.getParent();
        // The toggle header then goes in at k+1, which gives the order employee block, header,
        // four-checks list.
        checksParent.addView(employeeBinding.getRoot(), checksParent.indexOfChild(binding.llFourChecks));

        // 四查情况标题（点击展开/收起）
        tvFourChecksToggle = new TextView(this);
        // The header starts in the "收起" wording because the list is shown expanded when the check
        // sections appear.
        tvFourChecksToggle.setText("四查情况（收起）");
        tvFourChecksToggle.setTextSize(15);
        tvFourChecksToggle.setTypeface(Typeface.DEFAULT_BOLD);
        tvFourChecksToggle.setTextColor(Color.parseColor("#333333"));
        tvFourChecksToggle.setPadding(0, dp(10), 0, dp(6));
        checksParent.addView(tvFourChecksToggle, checksParent.indexOfChild(binding.llFourChecks));

        // Everything typed on the check page is shown here without editing.
        binding.etCheckDesc.setEnabled(false);
        // The propaganda fields stay disabled as well; showCheckResult only sets their text.
        binding.etPropagandaTopic.setEnabled(false);
        binding.etPropagandaParticipants.setEnabled(false);
        binding.etPropagandaContent.setEnabled(false);
        binding.tvAddTag.setVisibility(View.GONE);
        // Flow records start collapsed; they are filled on load and opened through
        // toggleFlowRecords.
        binding.llFlowRecords.setVisibility(View.GONE);
        // The check sections stay hidden until a loaded detail contains check data.
        showCheckSections(false);
        // Runs with the intent's status alone, since no detail has been loaded yet.
        updateActions();
    }

    @Override
    public void initListener() {
        // tvTestFill is the 下发 button and tvSave the main action; updateActions sets tvSave's own
        // listener once the status is known.
        binding.tvTestFill.setOnClickListener(new RqHcTaskDetailClickListener(this, 0));
        binding.llCompanyCard.setOnClickListener(new RqHcTaskDetailClickListener(this, 3));
        binding.llAlertHeader.setOnClickListener(new RqHcTaskDetailClickListener(this, 4));
        binding.llFlowHeader.setOnClickListener(new RqHcTaskDetailClickListener(this, 5));
        // tvFourChecksToggle must already exist from initView, or this line fails.
        tvFourChecksToggle.setOnClickListener(new RqHcTaskDetailClickListener(this, 6));
        binding.ivArrowRight.setOnClickListener(new RqHcTaskDetailClickListener(this, 7));
    }

    @Override
    public void getData() {
        // Only the detail is fetched here; employees load in onResume and again after each detail
        // load.
        loadDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the employee edit
        // screen.
        loadEmployees();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XzqhEventEntity event) {
        // Only picks made for this screen's forward dialog are taken.
        if (event != null && event.getFrom() == FROM_SELECT_UNIT
                && event.getSelectedUnits() != null && !event.getSelectedUnits().isEmpty()) {
            // Only the first unit of the selection is kept.
            selectedDwEntity = event.getSelectedUnits().get(0);
            // tvHcdw is null if the 下发 dialog was never opened; the choice is still stored and
            // confirmXiaFa still uses it.
            if (tvHcdw != null && selectedDwEntity != null) {
                // The name is shown on the currently open 下发 dialog's label.
                tvHcdw.setText(selectedDwEntity.getDwmc());
            }
        }
    }

    // ==================== 详情 ====================

    private void loadDetail() {
        String url;
        // The check-record number wins over the task number: with hcbh "H1" and rwbh 5 the
        // check-detail endpoint is used.
        if (!TextUtils.isEmpty(hcbh)) {
            // The whole "key=value" pair is encrypted by encryptQuery and sent as the single query
            // parameter.
            url = "/precursor/sf/rqhc/xq?query=" + encryptQuery("hcbh=" + hcbh);
        } else if (rwbh > 0) {
            url = "/precursor/sf/yjrw/xq?query=" + encryptQuery("rwbh=" + rwbh);
        } else {
            // With neither number nothing is requested and the page keeps only what the intent
            // provided.
            XToastUtil.showToast(this, "任务信息异常");
            return;
        }
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        // The same header pair appears on every encrypted-query GET in this class.
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "加载中..."), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The anonymous TypeToken keeps the generic argument, so getData returns a
                // SfRqhcDetailEntity.
                XResultData<SfRqhcDetailEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<SfRqhcDetailEntity>>() {
                }.getType());
                // A status-0 reply with no data counts as a failure and shows the server's error
                // text.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    detail = resultData.getData();
                    showDetail();
                } else {
                    XToastUtil.showToast(RqHcTaskDetailActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void showDetail() {
        // Each field is overwritten only when the detail carries a value, so intent values survive
        // blank ones.
        if (detail.getQybh() > 0) {
            // Updating qybh before loadEmployees below lets a page opened without an enterprise
            // number still load its staff.
            qybh = detail.getQybh();
            binding.tvCreditCode.setText(String.valueOf(qybh));
        }
        if (!TextUtils.isEmpty(detail.getQymc())) {
            binding.tvCompanyName.setText(detail.getQymc());
        }
        if (detail.getQyfxdj() != null) {
            // The detail's enterprise risk level replaces the warning level shown from the intent.
            RqHcSichaActivity.applyRiskLevel(binding.tvRiskLevel, detail.getQyfxdj().getName());
        }
        enterpriseTags.clear();
        if (detail.getQybqs() != null) {
            enterpriseTags.addAll(detail.getQybqs());
        }
        fillEnterpriseTags();
        RqHcSichaActivity.fillAlertInfo(binding.llAlertInfo, detail.getYjxx());
        RqHcSichaActivity.fillFlowRecords(binding.llFlowRecords, detail.getLzxx());

        SfRqhcDetailEntity.HcxxBean hcxx = detail.getHcxx();
        // Check sections appear only when the detail has check data (hcxx); a task not yet checked
        // keeps them hidden.
        showCheckSections(hcxx != null);
        if (hcxx != null) {
            showCheckResult(hcxx);
        }
        // Employees are requested again because qybh may have just changed.
        loadEmployees();
    }

    private void fillEnterpriseTags() {
        // Old chips are removed first, so each call rebuilds the row from enterpriseTags.
        binding.llTags.removeAllViews();
        if (enterpriseTags.isEmpty()) {
            binding.llTags.setVisibility(View.GONE);
            return;
        }
        binding.llTags.setVisibility(View.VISIBLE);
        for (String tag : enterpriseTags) {
            binding.llTags.addView(RqHcSichaActivity.buildTagView(this, tag));
        }
        // The collapsed flag is the inverse of tagsExpanded; the dispatcher with kind 4 is handed
        // over for the toggle action.
        TagFlowHelper.setupToggle(binding.llTags, 2, !tagsExpanded, new RunnableDispatcher(this, 4));
    }

    private void toggleTags() {
        // Flipping the flag only has an effect through the rebuild below.
        tagsExpanded = !tagsExpanded;
        fillEnterpriseTags();
    }

    private void showCheckSections(boolean checked) {
        // One visibility value drives the toggle header, all the check sections, the photo groups
        // with their labels and the tag input row.
        int visibility = checked ? View.VISIBLE : View.GONE;
        tvFourChecksToggle.setVisibility(visibility);
        binding.llFourChecks.setVisibility(visibility);
        binding.llCheckSummary.setVisibility(visibility);
        binding.llPropagandaEducation.setVisibility(visibility);
        binding.llSitePhotos.setVisibility(visibility);
        binding.llVerifyReportPhotos.setVisibility(visibility);
        binding.llPropagandaPhotos.setVisibility(visibility);
        binding.llSignaturePhotos.setVisibility(visibility);
        binding.tvLabelSitePhotos.setVisibility(visibility);
        binding.tvLabelVerifyReport.setVisibility(visibility);
        binding.tvLabelPropagandaPhotos.setVisibility(visibility);
        binding.tvLabelSignature.setVisibility(visibility);
        binding.tvLabelEnterpriseTags.setVisibility(visibility);
        binding.llTagsInput.setVisibility(visibility);
    }

    /**
     * The submitted check: every answer, the result, the tags with remarks, the propaganda record
     * and the four photo groups.
     */
    private void showCheckResult(SfRqhcDetailEntity.HcxxBean hcxx) {
        // Answer rows are rebuilt from scratch, so a reload does not repeat them.
        binding.llFourChecks.removeAllViews();
        // Numbering runs across all groups: a first group with two answers makes the next group's
        // first answer "3、".
        int index = 1;
        if (hcxx.getFzhcdas() != null) {
            for (SfRqhcDetailEntity.FzhcdaBean group : hcxx.getFzhcdas()) {
                // A group with no name gets no heading, but its answers are still listed.
                if (!TextUtils.isEmpty(group.getFzmc())) {
                    TextView tvGroup = new TextView(this);
                    tvGroup.setText(group.getFzmc());
                    tvGroup.setTypeface(Typeface.DEFAULT_BOLD);
                    tvGroup.setTextColor(Color.parseColor("#333333"));
                    tvGroup.setPadding(0, dp(8), 0, dp(4));
                    binding.llFourChecks.addView(tvGroup);
                }
                if (group.getHcdas() == null) {
                    continue;
                }
                for (SfRqhcDetailEntity.HcdaBean answer : group.getHcdas()) {
                    // An answer of 1 shows 是, any other number 否, and null "-"; a remark is
                    // appended, as in "是（remark）".
                    String value = answer.getDa() == null ? "-" : (answer.getDa() == 1 ? "是" : "否");
                    if (!TextUtils.isEmpty(answer.getDabz())) {
                        value = value + "（" + answer.getDabz() + "）";
                    }
                    // A missing item text leaves just the number and colon, such as "4、：".
                    RqHcSichaActivity.addInfoRow(binding.llFourChecks, (index++) + "、" + (answer.getHcxms() == null ? "" : answer.getHcxms()) + "：", value);
                }
            }
        }

        // The result code is mapped to a label by checkResultName.
        binding.tvCheckResult.setText(checkResultName(hcxx.getHcjg()));
        // Null strings become empty text so the disabled fields never display "null".
        binding.etCheckDesc.setText(hcxx.getHcjgsm() == null ? "" : hcxx.getHcjgsm());
        binding.etPropagandaTopic.setText(hcxx.getXjzt() == null ? "" : hcxx.getXjzt());
        binding.etPropagandaParticipants.setText(hcxx.getXjcyrs() == null ? "" : hcxx.getXjcyrs());
        binding.etPropagandaContent.setText(hcxx.getXjnr() == null ? "" : hcxx.getXjnr());

        // These are the tags recorded with the check, each with its remark, separate from the
        // enterprise tags above.
        binding.llTagsInput.removeAllViews();
        if (hcxx.getQybqs() != null) {
            for (SfRqhcDetailEntity.QybqBean tag : hcxx.getQybqs()) {
                binding.llTagsInput.addView(buildTagWithRemark(tag.getBqmc(), tag.getBqsm()));
            }
        }

        // Each of the four photo groups is rebuilt through the same routine.
        showPhotos(binding.llSitePhotos, hcxx.getHczps());
        showPhotos(binding.llVerifyReportPhotos, hcxx.getHcbgs());
        showPhotos(binding.llPropagandaPhotos, hcxx.getXjzps());
        showPhotos(binding.llSignaturePhotos, hcxx.getXjqz());
    }

    private String checkResultName(String code) {
        // Code "2" gives 立案侦查; null or any code outside 1 to 4 gives "-".
        if ("1".equals(code)) return "未发现异常";
        if ("2".equals(code)) return "立案侦查";
        if ("3".equals(code)) return "正在处置";
        if ("4".equals(code)) return "停业整顿";
        return "-";
    }

    /**
     * A tag chip with an info mark when it carries a remark; tapping either shows the remark.
     */
    private FrameLayout buildTagWithRemark(String name, String remark) {
        FrameLayout layout = new FrameLayout(this);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right and bottom margins space the chips as they wrap in their container.
        params.rightMargin = dp(5);
        params.bottomMargin = dp(8);
        layout.setLayoutParams(params);
        // The remark is stored on the layout so showTagRemark can read it back from the view.
        layout.setTag(remark);
        String title = name == null ? "" : name;
        // Four trailing spaces leave room for the info mark placed at the chip's end.
        TextView tvName = RqHcSichaActivity.buildTagView(this, TextUtils.isEmpty(remark) ? title : title + "    ");
        tvName.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(tvName);
        // A chip without a remark gets neither the mark nor a click handler, so tapping it does
        // nothing.
        if (!TextUtils.isEmpty(remark)) {
            TextView tvIcon = new TextView(this);
            tvIcon.setText("ⓘ");
            tvIcon.setTextColor(Color.parseColor("#E6A23C"));
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
            iconParams.rightMargin = dp(4);
            tvIcon.setLayoutParams(iconParams);
            // The mark and the whole chip both lead to the same remark dialog.
            tvIcon.setOnClickListener(new TaskDetailClickListener(this, layout, title, 1));
            layout.addView(tvIcon);
            layout.setOnClickListener(new TaskDetailClickListener(this, layout, title, 0));
        }
        return layout;
    }

    private void showTagRemark(FrameLayout layout, String title) {
        // The remark comes from the view tag that buildTagWithRemark set.
        Object remark = layout.getTag();
        // A null or empty remark shows "无备注".
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(remark == null || TextUtils.isEmpty(remark.toString()) ? "无备注" : remark.toString())
                .setPositiveButton("知道了", null)
                .show();
    }

    private void showPhotos(LinearLayout container, List<SfRqhcDetailEntity.FileBean> files) {
        // Clearing first keeps repeated loads from stacking grids.
        container.removeAllViews();
        List<OssFileEntity> paths = new ArrayList<>();
        if (files != null) {
            for (SfRqhcDetailEntity.FileBean file : files) {
                // Each file's path, name and size are copied into the entity that ImageAddUtil
                // displays.
                OssFileEntity entity = new OssFileEntity();
                entity.setSavePath(file.getLj());
                entity.setOriginName(file.getMc());
                entity.setFileSize(file.getDx());
                paths.add(entity);
            }
        }
        // A null or empty list shows a single "无" row instead of an empty grid.
        if (paths.isEmpty()) {
            RqHcSichaActivity.addInfoRow(container, "", "无");
            return;
        }
        XGridViewForScrollView grid = new XGridViewForScrollView(this);
        // Four columns per row, so six photos take two rows.
        grid.setNumColumns(4);
        container.addView(grid);
        ImageAddUtil util = new ImageAddUtil(this, grid);
        // Adding and deleting are both off, so the grid is display-only.
        util.setAddEnabled(false);
        util.setDel(false);
        // The maximum equals the photo count, for example 3 for three photos.
        util.setMax(paths.size());
        util.setPaths(paths);
        util.notifyData();
    }

    // ==================== 企业员工 ====================

    private void loadEmployees() {
        // Without an enterprise number no request is made; the current list, possibly empty, is
        // still drawn so the title count and empty hint stay correct.
        if (qybh <= 0) {
            renderEmployeeItems();
            return;
        }
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/precursor/web/sfxx/qyygList");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        HashMap<String, Object> map = new HashMap<>();
        // Only the first page of up to 100 employees is requested; any further staff are not
        // shown.
        map.put("page", 1);
        map.put("rows", 100);
        map.put("qybh", String.valueOf(qybh));
        // The request body is built by XHttpUtils.getRequestJsonData with the "params_token" key
        // name, and the response goes to RqHcTaskDetailEmployeeCallback.
        XHttpUtils.postJson(this, params, XHttpUtils.getRequestJsonData(map, "params_token"), null, new RqHcTaskDetailEmployeeCallback(this));
    }

    /**
     * Package-private so the employee callback can call it; it touches views, so it must run on
     * the UI thread.
     */
    void renderEmployeeItems() {
        // All rows are removed first, so each call reflects employeeList exactly.
        employeeBinding.llEmployeeItems.removeAllViews();
        // The title carries the count, for example "企业员工（3）" for three people.
        employeeBinding.tvEmployeeTitle.setText("企业员工（" + employeeList.size() + "）");
        employeeBinding.tvEmployeeEmpty.setVisibility(employeeList.isEmpty() ? View.VISIBLE : View.GONE);
        for (EmployeeVO employee : employeeList) {
            ItemRqhcEmployeeBinding item = ItemRqhcEmployeeBinding.inflate(getLayoutInflater(), employeeBinding.llEmployeeItems, false);
            item.tvEmployeeName.setText(TextUtils.isEmpty(employee.getXm()) ? "-" : employee.getXm());
            item.tvEmployeePosition.setText(TextUtils.isEmpty(employee.getZw()) ? "-" : employee.getZw());
            item.tvEmployeePhone.setText(TextUtils.isEmpty(employee.getLxdh()) ? "-" : employee.getLxdh());
            item.tvEmployeeIdCard.setText(TextUtils.isEmpty(employee.getZjhm()) ? "-" : employee.getZjhm());
            // Read-only pages hide the actions and their divider; otherwise each row gets edit and
            // delete handlers.
            if (readOnly) {
                item.llEmployeeActions.setVisibility(View.GONE);
                item.employeeActionDivider.setVisibility(View.GONE);
            } else {
                // Editing opens EmployeeEditActivity; coming back triggers onResume, which reloads
                // the list.
                item.tvEmployeeEdit.setOnClickListener(v -> EmployeeEditActivity.startEdit(this, String.valueOf(qybh), enterpriseName(), employee));
                item.tvEmployeeDelete.setOnClickListener(v -> askDeleteEmployee(employee));
            }
            employeeBinding.llEmployeeItems.addView(item.getRoot());
        }
    }

    private void askDeleteEmployee(EmployeeVO employee) {
        // Deletion is confirmed first; the 删除 button's listener gets this activity and the
        // employee.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定删除员工「" + (employee.getXm() == null ? "" : employee.getXm()) + "」吗？")
                .setPositiveButton("删除", new ClickActionListener(this, employee, 2))
                .setNegativeButton("取消", null)
                .show();
    }

    private void deleteEmployee(EmployeeVO employee) {
        // The employee number is sent encrypted in the query, like the other GET requests here.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/precursor/web/sfxx/delYgxx?query=" + encryptQuery("bh=" + employee.getBh()));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, XResultData.class);
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(RqHcTaskDetailActivity.this, "删除成功");
                    // On success the list is fetched again instead of removing the row locally.
                    loadEmployees();
                } else {
                    XToastUtil.showToast(RqHcTaskDetailActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                XToastUtil.showToast(RqHcTaskDetailActivity.this, msg);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    // ==================== 操作：签收 / 下发 / 核查 ====================

    /**
     * 待签收（hczt 1）：签收、下发；核查中（hczt 2）：开始核查；其余状态与只读时不显示操作。
     */
    private void updateActions() {
        // A missing status gives an empty code, which matches neither branch below.
        String hczt = taskInfo != null && taskInfo.getHczt() != null ? taskInfo.getHczt().getCode() : "";
        // Both buttons are hidden first, so a status change never leaves a stale action visible.
        binding.tvTestFill.setVisibility(View.GONE);
        binding.tvSave.setVisibility(View.GONE);
        // Read-only pages never show actions, whatever the status.
        if (readOnly) {
            return;
        }
        if ("1".equals(hczt)) {
            binding.tvTestFill.setText("下发");
            binding.tvTestFill.setVisibility(View.VISIBLE);
            binding.tvSave.setText("签收");
            binding.tvSave.setVisibility(View.VISIBLE);
            // The listener is set here, not in initListener, because tvSave's action depends on
            // the status.
            binding.tvSave.setOnClickListener(new RqHcTaskDetailClickListener(this, 1));
        } else if ("2".equals(hczt)) {
            binding.tvSave.setText("开始核查");
            binding.tvSave.setVisibility(View.VISIBLE);
            binding.tvSave.setOnClickListener(new RqHcTaskDetailClickListener(this, 2));
        }
    }

    private void confirmQianShou(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A custom layout on a transparent window replaces the standard dialog frame.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_confirm, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        ((TextView) dialogView.findViewById(R.id.tv_title)).setText("提示");
        ((TextView) dialogView.findViewById(R.id.tv_message)).setText("签收后将无法转发，确认签收吗？");
        // Cancel only closes the dialog; the confirm listener is the one built with this activity.
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new RqHcDialogClickListener(dialog, 2));
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(new ClickRouter(9, this, dialog));
        dialog.show();
    }

    private void submitQianShou() {
        // Signing needs rwbh; with only hcbh the page is read-only and this button is never shown.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/precursor/sf/yjrw/qs?query=" + encryptQuery("rwbh=" + rwbh));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "签收中..."), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, XResultData.class);
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(RqHcTaskDetailActivity.this, "签收成功");
                    // A signed task is under check; the page now offers 开始核查.
                    if (taskInfo != null) {
                        // The status is changed locally to 核查中 ("2") so updateActions can offer
                        // 开始核查 without waiting for a reload.
                        taskInfo.setHczt(new CodeNameEntity("核查中", "2"));
                    }
                    // When taskInfo is null the code stays empty and no action is shown after
                    // signing.
                    updateActions();
                    // The detail is reloaded so the page reflects the signed task.
                    loadDetail();
                } else {
                    XToastUtil.showToast(RqHcTaskDetailActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                XToastUtil.showToast(RqHcTaskDetailActivity.this, "签收失败：" + msg);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void showXiaFaDialog(View view) {
        // A unit picked for an earlier opening is never reused.
        selectedDwEntity = null;
        DialogXiafaBinding dialogBinding = DialogXiafaBinding.inflate(getLayoutInflater());
        // Each opening builds a new dialog, and tvHcdw below points at that dialog's label.
        xiaFaDialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).create();
        if (xiaFaDialog.getWindow() != null) {
            xiaFaDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // onEvent writes the picked unit name into this label.
        tvHcdw = dialogBinding.tvHcdw;
        dialogBinding.tvHcdw.setOnClickListener(new RqHcTaskDetailClickListener(this, 8));
        dialogBinding.tvCancel.setOnClickListener(new RqHcTaskDetailClickListener(this, 9));
        dialogBinding.tvConfirm.setOnClickListener(new RqHcTaskDetailClickListener(this, 10));
        xiaFaDialog.show();
    }

    private void selectUnit(View view) {
        Bundle bundle = new Bundle();
        // The picker hands this code back in its event, which is how onEvent recognises a pick
        // made for this screen.
        bundle.putInt("from", FROM_SELECT_UNIT);
        bundle.putString("title", "选择核查单位");
        XIntentUtil.redirectToNextActivity(this, ThreeLevelSingleChoiceActivity.class, bundle);
    }

    private void confirmXiaFa(View view) {
        // Forwarding needs a unit; without one only a toast is shown.
        if (selectedDwEntity == null) {
            XToastUtil.showToast(this, "请选择核查单位");
            return;
        }
        // For task 7 this reads "rwbh=7&dwdm=" followed by the unit code, then "&dwmc=" and the
        // unit name, and the whole string is encrypted.
        String plain = "rwbh=" + rwbh + "&dwdm=" + selectedDwEntity.getDwdm() + "&dwmc=" + selectedDwEntity.getDwmc();
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/precursor/sf/yjrw/zf?query=" + encryptQuery(plain));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "转发中..."), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, XResultData.class);
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(RqHcTaskDetailActivity.this, "转发成功");
                    // On success the dialog is closed and the screen finished, since the task now
                    // belongs to another unit.
                    xiaFaDialog.dismiss();
                    finish();
                } else {
                    XToastUtil.showToast(RqHcTaskDetailActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                XToastUtil.showToast(RqHcTaskDetailActivity.this, "转发失败：" + msg);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void openSicha(View view) {
        Intent intent = new Intent(this, RqHcSichaActivity.class);
        // The check page receives the task number, enterprise number and name, an empty credit
        // code and the warning level from the intent row.
        intent.putExtra("rwbh", rwbh);
        intent.putExtra("enterpriseId", String.valueOf(qybh));
        intent.putExtra("enterpriseName", enterpriseName());
        intent.putExtra("creditCode", "");
        intent.putExtra("riskLevel", taskInfo != null && taskInfo.getYjdj() != null ? taskInfo.getYjdj().getName() : "");
        startActivity(intent);
    }

    private void openEnterprise(View view) {
        // Without an enterprise number the tap does nothing.
        if (qybh <= 0) {
            return;
        }
        YzdQyListVO enterprise = new YzdQyListVO();
        enterprise.setBh(String.valueOf(qybh));
        enterprise.setMc(enterpriseName());
        RqHcEnterpriseDetailActivity.start(this, enterprise);
    }

    private String enterpriseName() {
        // The loaded detail's name is preferred; the intent row's name is next, and an empty
        // string is the result when both are missing.
        if (detail != null && !TextUtils.isEmpty(detail.getQymc())) {
            return detail.getQymc();
        }
        return taskInfo != null && taskInfo.getQymc() != null ? taskInfo.getQymc() : "";
    }

    private void toggleFourChecksSection() {
        // The new state is the opposite of the current visibility, and the header wording follows
        // it.
        boolean show = binding.llFourChecks.getVisibility() != View.VISIBLE;
        binding.llFourChecks.setVisibility(show ? View.VISIBLE : View.GONE);
        tvFourChecksToggle.setText(show ? "四查情况（收起）" : "四查情况（展开）");
    }

    private String encryptQuery(String plain) {
        // The plain text is encrypted with SM2Utils using the value cached under "params_token".
        return SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), plain);
    }

    private int dp(int value) {
        // Converts dp to pixels and rounds: at density 2.0 dp(10) is 20, at density 1.5 dp(5) is
        // 7.5 and rounds to 8.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    // ==================== 监听器回调入口（供监听器类调用） ====================

    public static void onXiaFaClick(RqHcTaskDetailActivity activity, View view) {
        // The entry points below pass calls from the listener classes to private methods; each
        // ignores the view it receives.
        activity.showXiaFaDialog(view);
    }

    public static void onQianShouClick(RqHcTaskDetailActivity activity, View view) {
        activity.confirmQianShou(view);
    }

    public static void onQianShouConfirmed(RqHcTaskDetailActivity activity, AlertDialog dialog, View view) {
        // The confirm dialog is dismissed before the request starts and its loading dialog opens.
        dialog.dismiss();
        activity.submitQianShou();
    }

    public static void onQianShouCancelClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void openSichaPage(RqHcTaskDetailActivity activity, View view) {
        activity.openSicha(view);
    }

    public static void onCompanyCardClick(RqHcTaskDetailActivity activity, View view) {
        // The card and the arrow both lead to openEnterprise.
        activity.openEnterprise(view);
    }

    public static void openEnterpriseDetail(RqHcTaskDetailActivity activity, View view) {
        activity.openEnterprise(view);
    }

    public static void toggleAlertInfo(RqHcTaskDetailActivity activity, View view) {
        // The alert and flow sections share the same toggle helper, which changes the content, its
        // label and its arrow.
        RqHcSichaActivity.toggleSection(activity.binding.llAlertInfo, activity.binding.tvAlertToggle, activity.binding.ivAlertArrow);
    }

    public static void toggleFlowRecords(RqHcTaskDetailActivity activity, View view) {
        RqHcSichaActivity.toggleSection(activity.binding.llFlowRecords, activity.binding.tvFlowToggle, activity.binding.ivFlowArrow);
    }

    public static void toggleFourChecks(RqHcTaskDetailActivity activity, View view) {
        activity.toggleFourChecksSection();
    }

    public static void openDwSelection(RqHcTaskDetailActivity activity, View view) {
        activity.selectUnit(view);
    }

    public static void onXiaFaCancelClick(RqHcTaskDetailActivity activity, View view) {
        // xiaFaDialog is set only by showXiaFaDialog, so this relies on the dialog having been
        // opened.
        activity.xiaFaDialog.dismiss();
    }

    public static void onXiaFaConfirmClick(RqHcTaskDetailActivity activity, View view) {
        activity.confirmXiaFa(view);
    }

    public static void onEmployeeDeleteConfirmed(RqHcTaskDetailActivity activity, EmployeeVO employee, DialogInterface dialog, int which) {
        // The dialog interface and button index are not used; only the employee matters.
        activity.deleteEmployee(employee);
    }

    public static void onTagRemarkClick(RqHcTaskDetailActivity activity, FrameLayout layout, String title, View view) {
        // The chip and its info mark both show the same remark dialog.
        activity.showTagRemark(layout, title);
    }

    public static void onTagRemarkIconClick(RqHcTaskDetailActivity activity, FrameLayout layout, String title, View view) {
        activity.showTagRemark(layout, title);
    }

    public static void toggleTagsExpanded(RqHcTaskDetailActivity activity) {
        // Flips tagsExpanded and rebuilds the enterprise tag row.
        activity.toggleTags();
    }
}

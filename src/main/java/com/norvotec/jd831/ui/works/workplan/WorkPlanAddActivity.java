/*
 * Activity for adding or editing one person's work plan, with four required text fields (drug
 * history and plans for years one to three) and an optional remark. Each field is typed on a
 * separate InputInfoActivity screen, and the result comes back as an InputEntity through EventBus.
 * Intent extras seed the person, the status name and, in edit mode, the existing plan. A
 * per-person draft is saved to a shared cache when the user keeps edits on back press, restored on
 * entry, and cleared after a successful submit or when an existing plan is opened. postData builds
 * a JSON body, validates it, encrypts it and posts it, then runs either the task step or the plain
 * add/edit finish.
 */
package com.norvotec.jd831.ui.works.workplan;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.GZJHInfoEntity;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.WorkPlanDraftEntity;
import com.norvotec.jd831.databinding.ActivityWorkPlanAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

/**
 * 新增/编辑工作计划页面
 * 包含吸毒史情况、第一年计划、第二年计划、第三年计划和备注字段
 * 除备注外的字段都是必填的，不允许为空
 */
public class WorkPlanAddActivity extends XBaseLocaActivity<ActivityWorkPlanAddBinding> implements
        View.OnClickListener {
    // 页面入口标记，为 "2" 时提交后执行任务处理
    String renWu;
    /**
     * Person id from the "id" extra; sent as "xyrbh" and appended to DRAFT_KEY_PREFIX, so each
     * person keeps at most one draft.
     */
    private String peoId;

    // 编辑时的工作计划编号
    String talkBh;
    /**
     * 工作计划草稿缓存键前缀
     */
    private static final String DRAFT_KEY_PREFIX = "work_plan_draft_";
    /**
     * yjBh starts from the "yjztbh" extra and is sent as "yjztbh"; rylx holds the person status
     * name, used in field titles and sent as "rylx"; yjMc receives the same name when person data
     * is fetched.
     */
    private String workID, yjBh, yjMc, rylx;
    private PeopleInfoEntity peopleListEntity;
    /**
     * Value of the "pro" extra; when non-empty, "bh" is left out of the request body, and it is
     * handed to TaskApprovalFactory.sendGiveUp after a tagged submit.
     */
    String pro;

    //  page  start ---------------------
    @Override
    public void getData() {
        // Edit mode is chosen only when a GZJHInfoEntity arrives under "msg"; otherwise the fields
        // stay as the layout and any draft leave them.
        GZJHInfoEntity infoEntity = (GZJHInfoEntity) getIntent().getSerializableExtra("msg");
        if (infoEntity != null) {
            setTitle("工作计划编辑");
            talkBh = infoEntity.getBh();
            binding.tvName.setText(getIntent().getStringExtra("name"));
            binding.tvRemark.setText(infoEntity.getBz());
            // Null checks leave the layout's existing text in place instead of passing null to
            // setText.
            if (infoEntity.getZlqk() != null) {
                binding.tvDrugHistory.setText(infoEntity.getZlqk());
            }
            if (infoEntity.getDyn() != null) {
                binding.tvFirstYearPlan.setText(infoEntity.getDyn());
            }
            if (infoEntity.getDen() != null) {
                binding.tvSecondYearPlan.setText(infoEntity.getDen());
            }
            if (infoEntity.getDsn() != null) {
                binding.tvThirdYearPlan.setText(infoEntity.getDsn());
            }
            // Removes this person's draft, so a loadDraft that runs after this finds nothing to
            // lay over the plan just loaded.
            clearDraft();
        }
    }

    @Override
    public void initView() {
        // Asks for location and storage permissions when the view is set up.
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        peoId = getIntent().getStringExtra("id");
        renWu = getIntent().getStringExtra("tag");
        pro = getIntent().getStringExtra("pro");
        yjBh = getIntent().getStringExtra("yjztbh");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            // The first yjztbh entry of the passed person replaces the extra value, but only if
            // the list is non-empty and that entry is non-null.
            if (peopleListEntity.getYjztbhList() != null && !peopleListEntity.getYjztbhList().isEmpty() && peopleListEntity.getYjztbhList().get(0) != null) {
                yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
            }

            binding.tvName.setText(peopleListEntity.getXm());
            // When a status name exists, it is embedded in every title and hint; for a name N the
            // first-year title becomes "第一年N工作计划（应采取的具体措施）". Input screens and validation toasts
            // read these titles later.
            if (peopleListEntity.getRyyjzt() != null && !TextUtils.isEmpty(peopleListEntity.getRyyjzt().getName())) {
                rylx = peopleListEntity.getRyyjzt().getName();
                binding.tvDrugHistoryTitle.setText(rylx + "对象吸毒史及当前诊断治疗情况");
                binding.tvDrugHistory.setHint("请填写" + rylx + "对象吸毒史及当前诊断治疗情况");
                binding.tvFirstYearPlanTitle.setText("第一年" + rylx + "工作计划（应采取的具体措施）");
                binding.tvFirstYearPlan.setHint("请填写第一年" + rylx + "工作计划（应采取的具体措施）");
                binding.tvSecondYearPlanTitle.setText("第二年" + rylx + "工作计划（应采取的具体措施）");
                binding.tvSecondYearPlan.setHint("请填写第二年" + rylx + "工作计划（应采取的具体措施）");
                binding.tvThirdYearPlanTitle.setText("第三年" + rylx + "工作计划（应采取的具体措施）");
                binding.tvThirdYearPlan.setHint("请填写第三年" + rylx + "工作计划（应采取的具体措施）");
            }
        }
        // Registration lets onEvent receive the InputEntity results from InputInfoActivity;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        // With a tag, person data is fetched first and the draft is loaded inside the callback,
        // after titles are set. Without one, the draft loads at once.
        if (!TextUtils.isEmpty(renWu)) {
            // 获取人员信息后回填标题并加载草稿
            FactoryUtils.getUserData(this, peoId, entity -> {
                workID = UserInfoUtils.getUserInfo().getUserId();
                // A fetched yjztbh is used only when yjBh is still empty, so the extra or passed
                // person value takes priority.
                if (entity.getYjztbhList() != null && !entity.getYjztbhList().isEmpty() && entity.getYjztbhList().get(0) != null
                        && TextUtils.isEmpty(yjBh)) {
                    yjBh = entity.getYjztbhList().get(0).getYjztbh();
                }
                if (entity.getRyyjzt() != null) {
                    // The fetched status name overwrites any rylx set earlier from the passed
                    // person.
                    rylx = yjMc = entity.getRyyjzt().getName();
                    binding.tvDrugHistoryTitle.setText(yjMc + "对象吸毒史及当前诊断治疗情况");
                    binding.tvDrugHistory.setHint("请填写" + yjMc + "对象吸毒史及当前诊断治疗情况");
                    binding.tvFirstYearPlanTitle.setText("第一年" + yjMc + "工作计划（应采取的具体措施）");
                    binding.tvFirstYearPlan.setHint("请填写第一年" + yjMc + "工作计划（应采取的具体措施）");
                    binding.tvSecondYearPlanTitle.setText("第二年" + yjMc + "工作计划（应采取的具体措施）");
                    binding.tvSecondYearPlan.setHint("请填写第二年" + yjMc + "工作计划（应采取的具体措施）");
                    binding.tvThirdYearPlanTitle.setText("第三年" + yjMc + "工作计划（应采取的具体措施）");
                    binding.tvThirdYearPlan.setHint("请填写第三年" + yjMc + "工作计划（应采取的具体措施）");
                }
                binding.tvName.setText(entity.getXm());
                loadDraft();
            });
        } else {
            // 加载草稿
            loadDraft();
        }
    }

    @Override
    public void initListener() {
        // Each field view opens its own input screen; the submit button and remark field are wired
        // the same way.
        binding.tvDrugHistory.setOnClickListener(v -> openDrugHistoryInput(v));
        binding.tvFirstYearPlan.setOnClickListener(v -> openFirstYearPlanInput(v));
        binding.tvSecondYearPlan.setOnClickListener(v -> openSecondYearPlanInput(v));
        binding.tvThirdYearPlan.setOnClickListener(v -> openThirdYearPlanInput(v));
        binding.btSure.setOnClickListener(v -> onSubmitClick(v));
        binding.tvRemark.setOnClickListener(v -> openRemarkInput(v));
    }

    /**
     * Static entry that only forwards to the private instance method; the other static pairs below
     * follow the same pattern.
     */
    public static void openRemarkInput(WorkPlanAddActivity activity, View v) {
        activity.openRemarkInput(v);
    }

    private void openRemarkInput(View v) {
        // The tab value 1 is what onEvent matches to route the returned text into tvRemark.
        Bundle bundle = CommonHelper.bundleOf("title", "备注", "hint", "请输入备注");
        AppUiHelpers.putTextAndTab(binding.tvRemark, bundle, "info", "tab", 1);
        // Remark input is capped at "50", while the four plan fields below pass "500".
        bundle.putString("len", "50");
        XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
    }

    public static void onSubmitClick(WorkPlanAddActivity activity, View v) {
        activity.onSubmitClick(v);
    }

    private void onSubmitClick(View v) {
        // postData runs only when ButtonUtils.isFastClick returns true; a false result ignores the
        // tap.
        if (ButtonUtils.isFastClick()) {
            postData();
        }
    }

    public static void openThirdYearPlanInput(WorkPlanAddActivity activity, View v) {
        activity.openThirdYearPlanInput(v);
    }

    private void openThirdYearPlanInput(View v) {
        Bundle bundle = new Bundle();
        // The title is read from the TextView at click time, so it already contains the status
        // name when one was set. The hint prefixes "请输入". Tab 6 maps back to tvThirdYearPlan.
        String title = binding.tvThirdYearPlanTitle.getText().toString();
        String hint = "请输入" + title;
        bundle.putString("title", title);
        bundle.putString("hint", hint);
        AppUiHelpers.putTextAndTab(binding.tvThirdYearPlan, bundle, "info", "tab", 6);
        bundle.putString("len", "500");
        XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
    }

    public static void openSecondYearPlanInput(WorkPlanAddActivity activity, View v) {
        activity.openSecondYearPlanInput(v);
    }

    private void openSecondYearPlanInput(View v) {
        Bundle bundle = new Bundle();
        // Same as the third-year field, but tab 5 routes the result to tvSecondYearPlan.
        String title = binding.tvSecondYearPlanTitle.getText().toString();
        String hint = "请输入" + title;
        bundle.putString("title", title);
        bundle.putString("hint", hint);
        AppUiHelpers.putTextAndTab(binding.tvSecondYearPlan, bundle, "info", "tab", 5);
        bundle.putString("len", "500");
        XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
    }

    public static void openFirstYearPlanInput(WorkPlanAddActivity activity, View v) {
        activity.openFirstYearPlanInput(v);
    }

    private void openFirstYearPlanInput(View v) {
        Bundle bundle = new Bundle();
        // Same pattern; tab 4 routes the result to tvFirstYearPlan.
        String title = binding.tvFirstYearPlanTitle.getText().toString();
        String hint = "请输入" + title;
        bundle.putString("title", title);
        bundle.putString("hint", hint);
        AppUiHelpers.putTextAndTab(binding.tvFirstYearPlan, bundle, "info", "tab", 4);
        bundle.putString("len", "500");
        XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
    }

    public static void openDrugHistoryInput(WorkPlanAddActivity activity, View v) {
        activity.openDrugHistoryInput(v);
    }

    private void openDrugHistoryInput(View v) {
        Bundle bundle = new Bundle();
        // Same pattern; tab 3 routes the result to tvDrugHistory.
        String title = binding.tvDrugHistoryTitle.getText().toString();
        String hint = "请输入" + title;
        bundle.putString("title", title);
        bundle.putString("hint", hint);
        AppUiHelpers.putTextAndTab(binding.tvDrugHistory, bundle, "info", "tab", 3);
        bundle.putString("len", "500");
        XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
    }
    //  page  end ---------------------

    //  Lister Click start  -----------------------------
    @Override
    public void onClick(View view) {
    }
    //  Lister Click end  ---------------------

    //  Data start  -------------------
    private boolean hasUnsavedContent() {
        // True when any one of the five fields has text; onBackPressed uses this to decide whether
        // to show the keep-draft dialog.
        return !TextUtils.isEmpty(binding.tvDrugHistory.getText()) ||
                !TextUtils.isEmpty(binding.tvFirstYearPlan.getText()) ||
                !TextUtils.isEmpty(binding.tvSecondYearPlan.getText()) ||
                !TextUtils.isEmpty(binding.tvThirdYearPlan.getText()) ||
                !TextUtils.isEmpty(binding.tvRemark.getText());
    }

    /**
     * Only the keep button of the back-press dialog calls this. It overwrites any earlier draft
     * for the same person.
     */
    private void saveDraft() {
        // 创建草稿实体
        WorkPlanDraftEntity draft = new WorkPlanDraftEntity();
        draft.setPeoId(peoId);
        draft.setYjBh(yjBh);
        draft.setDrugHistory(binding.tvDrugHistory.getText().toString());
        draft.setFirstYearPlan(binding.tvFirstYearPlan.getText().toString());
        draft.setSecondYearPlan(binding.tvSecondYearPlan.getText().toString());
        draft.setThirdYearPlan(binding.tvThirdYearPlan.getText().toString());
        draft.setRemark(binding.tvRemark.getText().toString());

        // 保存草稿到本地
        String json = new Gson().toJson(draft);
        // Key is the prefix plus the person id; for peoId "P1" the key is "work_plan_draft_P1".
        XShareCacheUtils.getInstance().put(DRAFT_KEY_PREFIX + peoId, json);
    }

    private void loadDraft() {
        // 从本地获取草稿
        String json = XShareCacheUtils.getInstance().getString(DRAFT_KEY_PREFIX + peoId);
        // An absent or empty cached value skips restoring entirely.
        if (!TextUtils.isEmpty(json)) {
            // 解析草稿并回填数据
            WorkPlanDraftEntity draft = new Gson().fromJson(json, WorkPlanDraftEntity.class);

            // 回填数据到输入框
            if (!TextUtils.isEmpty(draft.getDrugHistory())) {
                // Only the five texts are restored, not the stored yjBh. An empty draft field
                // leaves the view's current text untouched rather than clearing it.
                binding.tvDrugHistory.setText(draft.getDrugHistory());
            }
            if (!TextUtils.isEmpty(draft.getFirstYearPlan())) {
                binding.tvFirstYearPlan.setText(draft.getFirstYearPlan());
            }
            if (!TextUtils.isEmpty(draft.getSecondYearPlan())) {
                binding.tvSecondYearPlan.setText(draft.getSecondYearPlan());
            }
            if (!TextUtils.isEmpty(draft.getThirdYearPlan())) {
                binding.tvThirdYearPlan.setText(draft.getThirdYearPlan());
            }
            if (!TextUtils.isEmpty(draft.getRemark())) {
                binding.tvRemark.setText(draft.getRemark());
            }
        }
    }

    /**
     * Uses the same prefix-plus-peoId key as saveDraft and loadDraft, so it depends on peoId
     * already being set.
     */
    final void clearDraft() {
        // 清除草稿
        XShareCacheUtils.getInstance().remove(DRAFT_KEY_PREFIX + peoId);
    }
    //  Data end  -------------------

    //  page Event start  --------------------------
    // 任务处理成功后提示、清除草稿并关闭页面
    private void finishAfterSuccess(String info) {
        // Callback after the task step succeeds; it always shows the add message, even when a plan
        // was being edited.
        XToastUtil.showToast(this, getString(R.string.add_sucess));
        // 清除草稿
        clearDraft();
        // 发送刷新消息
        StringHelper.postTalkList(EventBus.getDefault());
        // 关闭页面
        finish();
    }

    private void postData() {
        // Chooses update only when a plan number exists and the tag is not "2". Examples: talkBh
        // "A" with no tag goes to update; talkBh "A" with tag "2" goes to save; an empty talkBh
        // always goes to save.
        String url = StringHelper.appendApiUrl(new StringBuilder(), (!TextUtils.isEmpty(talkBh))
                && (TextUtils.isEmpty(renWu) || !renWu.equals("2")) ? "/personinfo/web/gzjh/update" : "/personinfo/web/gzjh/save");
        RequestParams params = new RequestParams(url);
        // The same helper that adds both content-type headers to params also supplies the JSON
        // body filled below.
        JSONObject jsonObject = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            // The existing plan number is sent only in edit mode and only when no "pro" value was
            // passed.
            if (!TextUtils.isEmpty(talkBh) && TextUtils.isEmpty(pro)) {
                jsonObject.put("bh", talkBh);
            }
            jsonObject.put("xyrbh", peoId);
            jsonObject.put("xm", binding.tvName.getText().toString());
            jsonObject.put("bz", binding.tvRemark.getText().toString());
            // Status name and yjztbh are added only when non-empty, so they are absent rather than
            // blank.
            if (rylx != null && !TextUtils.isEmpty(rylx)) {
                jsonObject.put("rylx", rylx);
            }
            if (yjBh != null && !TextUtils.isEmpty(yjBh)) {
                jsonObject.put("yjztbh", yjBh);
            }
            // The body is filled before validation. Checks run in field order: drug history, then
            // years one to three. Only the first empty field is reported, as "请填写" plus its title,
            // and return stops before any request is sent.
            jsonObject.put("zlqk", binding.tvDrugHistory.getText().toString());
            jsonObject.put("dyn", binding.tvFirstYearPlan.getText().toString());
            jsonObject.put("den", binding.tvSecondYearPlan.getText().toString());
            jsonObject.put("dsn", binding.tvThirdYearPlan.getText().toString());

            // 获取吸毒史情况文本
            String drugHistory = binding.tvDrugHistory.getText().toString();
            // 判断吸毒史情况是否为空
            if (TextUtils.isEmpty(drugHistory)) {
                // 如果为空，显示提示信息
                XToastUtil.showToast(this, "请填写" + binding.tvDrugHistoryTitle.getText().toString());
                return;
            }

            // 获取第一年计划文本
            String firstYearPlan = binding.tvFirstYearPlan.getText().toString();
            // 判断第一年计划是否为空
            if (TextUtils.isEmpty(firstYearPlan)) {
                // 如果为空，显示提示信息
                XToastUtil.showToast(this, "请填写" + binding.tvFirstYearPlanTitle.getText().toString());
                return;
            }

            // 获取第二年计划文本
            String secondYearPlan = binding.tvSecondYearPlan.getText().toString();
            // 判断第二年计划是否为空
            if (TextUtils.isEmpty(secondYearPlan)) {
                // 如果为空，显示提示信息
                XToastUtil.showToast(this, "请填写" + binding.tvSecondYearPlanTitle.getText().toString());
                return;
            }

            // 获取第三年计划文本
            String thirdYearPlan = binding.tvThirdYearPlan.getText().toString();
            // 判断第三年计划是否为空
            if (TextUtils.isEmpty(thirdYearPlan)) {
                // 如果为空，显示提示信息
                XToastUtil.showToast(this, "请填写" + binding.tvThirdYearPlanTitle.getText().toString());
                return;
            }
        } catch (JSONException e) {
        }
        // btSure goes through ProviderHelpers.setEnabledGetString with false before sending. The
        // result is passed with the JSON text to SM2Utils.encrypt. A loading dialog with the
        // submitting text accompanies the call.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), jsonObject.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData resultData = gson.fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 counts as success; any other status shows the server's error text.
                if (resultData.getStatus() == 0) {
                    // Tag "2" runs the task step with pro and finishes through finishAfterSuccess.
                    // Other entries choose the edit or add message based on talkBh.
                    if (!TextUtils.isEmpty(renWu) && renWu.equals("2")) {
                        TaskApprovalFactory.sendGiveUp(WorkPlanAddActivity.this, pro, WorkPlanAddActivity.this::finishAfterSuccess);
                    } else {
                        if (!TextUtils.isEmpty(talkBh)) {
                            XToastUtil.showToast(WorkPlanAddActivity.this, getString(R.string.edit_sucess));
                        } else {
                            XToastUtil.showToast(WorkPlanAddActivity.this, getString(R.string.add_sucess));
                        }
                        // 清除草稿
                        clearDraft();
                        // 发送刷新消息
                        StringHelper.postTalkList(EventBus.getDefault());
                        // 关闭页面
                        finish();
                    }
                } else {
                    // 上报失败，弹出提示信息
                    XToastUtil.showToast(WorkPlanAddActivity.this, resultData.getErrorInfo());
                    // Re-enabling lets the user correct the input and submit again.
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int index, String content) {
                // Transport failure only turns the button back on; no message is shown here.
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {
            }
        });
    }
    //  Event end  -----------------------

    //  service start  --------------------------
    @Override
    public void onBackPressed() {
        // Check if any field has content
        boolean hasContent = hasUnsavedContent();

        // The dialog appears only when some field has text. Both of its buttons call finish
        // directly instead of super.onBackPressed.
        if (hasContent) {
            // Show confirmation dialog
            final Dialog dialog = new Dialog(this, com.norvotec.work831.R.style.dialogStyle);
            final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_sure_optios2, null);

            // Set up dialog window
            DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, dialogView, true), Gravity.CENTER);

            // Set dialog width
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Display metrics are refilled from the default display before the width is computed.
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // The dialog is 80% of the screen width; a 1080 px wide screen gives 864 px.
            layoutParams.width = (int) (dm.widthPixels * 0.8);
            dialog.getWindow().setAttributes(layoutParams);

            // Initialize dialog components
            TextView titleText = dialogView.findViewById(R.id.tv_title);
            TextView contentText = dialogView.findViewById(R.id.tv_info);
            TextView confirmButton = dialogView.findViewById(R.id.bt_sure);
            TextView cancelButton = dialogView.findViewById(R.id.bt_cancel);

            // Set dialog text
            titleText.setText("保存提示");
            contentText.setText("是否保留本次编辑内容？下次进入时将自动加载。");
            confirmButton.setText("保留");

            // Set up click listeners
            confirmButton.setOnClickListener(v -> {
                // The draft is saved before finish, while the field views still hold the current
                // text.
                saveDraft();
                dialog.dismiss();
                finish();
            });
            // Discarding does not clear the cache, so a draft kept earlier for this person remains
            // and loads next time.
            cancelButton.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });

            // Show dialog
            dialog.show();
        } else {
            // If no content, just exit
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so no further InputEntity events reach this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    //  service end  ------------------------------

    //  Other start  ---------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity item) {
        // ThreadMode.MAIN delivers on the main thread, so the views can be updated directly. Tabs
        // 1 and 3 to 6 match the values the open methods pass, and any other tab is ignored.
        if (item != null) {
            if (item.getTab() == 1) {
                binding.tvRemark.setText(item.getInfo());
            } else if (item.getTab() == 3) {
                binding.tvDrugHistory.setText(item.getInfo());
            } else if (item.getTab() == 4) {
                binding.tvFirstYearPlan.setText(item.getInfo());
            } else if (item.getTab() == 5) {
                binding.tvSecondYearPlan.setText(item.getInfo());
            } else if (item.getTab() == 6) {
                binding.tvThirdYearPlan.setText(item.getInfo());
            }
        }
    }

    @Override
    public ActivityWorkPlanAddBinding getViewBinding() {
        // The base activity obtains its binding from this inflation of the layout.
        return ActivityWorkPlanAddBinding.inflate(getLayoutInflater());
    }
    //  Other end  -----------------
}

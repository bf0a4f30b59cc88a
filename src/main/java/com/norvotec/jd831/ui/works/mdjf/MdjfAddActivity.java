/*
 * Provides the screen for registering a dispute for one person, or for adding a further mediation
 * round to an existing record identified by rwbh. initView reads the intent extras, sets defaults
 * and registers for EventBus; when rwbh is set it loads the record with getMdjfData, which fills
 * and locks fields and builds the mediation history timeline. Text fields are edited in
 * InputInfoActivity, whose InputEntity results come back through onEvent keyed by a tab number,
 * and the dispute type is picked from a server list shown in a CodeNameDialog. postData validates
 * the form, builds a JSON body, encrypts it and posts it to one of two endpoints, then closes the
 * screen on success.
 */
package com.norvotec.jd831.ui.works.mdjf;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.MediationTimelineAdapter;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.MdjfSimpleVO;
import com.norvotec.jd831.bean.MdjflsxxVO;
import com.norvotec.jd831.bean.MediationTimelineEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.YjztbhListBean;
import com.norvotec.jd831.databinding.ActivityMdjfAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * onClick is empty; clicks are handled by the lambdas set in initListener, and form state lives in
 * the view binding.
 */
public class MdjfAddActivity extends XBaseLocaActivity<ActivityMdjfAddBinding> implements View.OnClickListener {

    /**
     * Person id from the "id" extra; used for the people lookup in initView and sent as xyrbh on
     * submit.
     */
    private String peoId;
    /**
     * Entity from the "info" extra; only its xm is read, and handlePeopleInfoLoaded may later
     * replace that name.
     */
    private PeopleInfoEntity peopleListEntity;
    private String workID;
    private String rylx;
    private String personName;
    private String yjMc;
    /**
     * From the "yjztbh" extra; when that is empty, handlePeopleInfoLoaded fills it from the first
     * entry of the fetched yjztbh list.
     */
    private String yjBh;
    /**
     * A non-empty rwbh marks an existing record: its details are loaded, the type and reason
     * pickers are not wired, and the value is sent as bh.
     */
    String rwbh;
    /**
     * Holds the "tag" extra. Any non-empty value triggers the people lookup; the value "2" sends
     * the form to addMdjf and, on success, calls TaskApprovalFactory.sendGiveUp.
     */
    String renWu;
    /**
     * Passed to TaskApprovalFactory.sendGiveUp after a successful submit when renWu is "2".
     */
    String pro;
    private MediationTimelineAdapter timelineAdapter;
    /**
     * Backing list owned by timelineAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<MediationTimelineEntity> timelineList;

    // 存储选中的矛盾纠纷类型编码
    private String selectedDisputeTypeCode = "";

    // 控制调解历史区域显示状态
    private boolean isMediationHistoryVisible = false;

    @Override
    public void initView() {
        // 请求定位及存储权限
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});

        // The extras are read first because every later step branches on rwbh, renWu or yjBh.
        peoId = getIntent().getStringExtra("id");
        rwbh = getIntent().getStringExtra("rwbh");
        renWu = getIntent().getStringExtra("tag");
        pro = getIntent().getStringExtra("pro");
        yjBh = getIntent().getStringExtra("yjztbh");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");

        // Reads the same "tag" extra as renWu, so a "fab" launch hides the history toggle and also
        // makes renWu non-empty.
        String tag = getIntent().getStringExtra("tag");
        if (!TextUtils.isEmpty(tag) && tag.equals("fab")) {
            // tag 为 fab 时隐藏历史调解记录入口
            binding.tvMediationHistoryToggle.setVisibility(View.GONE);
        }

        if (peopleListEntity != null) {
            binding.tvName.setText(peopleListEntity.getXm());
        }
        personName = getIntent().getStringExtra("personName");

        // A failing user info lookup leaves the registering person blank instead of stopping
        // setup.
        try {
            binding.tvRegisterPerson.setText(UserInfoUtils.getUserInfo().getUserName());
        } catch (Exception ignored) {
        }
        try {
            // Defaults the mediation time to the current hour in yyyy.MM.dd HH form, the same
            // pattern applyMediationTime writes and postData converts.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            binding.tvMediationTime.setText(formatter.format(calendar.getTime()));
        } catch (Exception ignored) {
        }

        // 默认设置为"是"选中状态，显示调解相关字段
        binding.rbMediatedYes.setChecked(true);
        // The radio group listener is only attached in initListener, so the field visibility for
        // the default yes choice is applied here directly.
        updateMediationFieldsVisibility(true);
        // Paired with the unregister in onDestroy; InputEntity results from InputInfoActivity
        // arrive in onEvent while the screen exists.
        EventBus.getDefault().register(this);

        if (!TextUtils.isEmpty(renWu)) {
            // Hands the fetched person to handlePeopleInfoLoaded, which sets workID, may fill yjBh
            // and replaces the displayed name.
            FactoryUtils.getUserData(this, peoId, peopleInfo -> handlePeopleInfoLoaded(peopleInfo));
        }

        // 如果是新增页面，则隐藏历史调解记录
        if (TextUtils.isEmpty(rwbh)) {
            binding.llMediationHistoryContainer.setVisibility(View.GONE);
        }

        // 初始化时间线
        initTimeline();

        if (!TextUtils.isEmpty(rwbh)) {
            // initTimeline has already run, so setupMediationHistory can fill timelineList when
            // the detail response arrives.
            getMdjfData();
            setTitle("矛盾纠纷登记");
        }
    }

    /**
     * 获取矛盾纠纷详情
     */
    private void getMdjfData() {
        // The query is the single pair bh=<rwbh>, encoded by CommonHelper.encodeQuery before being
        // appended to the detail URL.
        String queryParams = "bh" + "=" + rwbh;
        String encodedQuery = CommonHelper.encodeQuery("params_token", queryParams);
        String url = StringHelper.buildUrlWithSuffix(new StringBuilder(), "/personinfo/web/mdjf/mdjfxq?query=", encodedQuery);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // onFailed and onFinished do nothing here; only a successful response changes the form.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int i, String s) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    Gson gson = new Gson();
                    XResultData<MdjfSimpleVO> resultData = gson.fromJson(s, new TypeToken<XResultData<MdjfSimpleVO>>() {
                    }.getType());
                    // Only status 0 with data fills the form; any other response leaves the fields
                    // untouched.
                    if (resultData.getStatus() == 0 && resultData.getData() != null) {
                        MdjfSimpleVO entity = resultData.getData();

                        // 设置矛盾纠纷类型
                        String jflxName = entity.getJflxName();
                        if (!TextUtils.isEmpty(jflxName)) {
                            binding.tvDisputeType.setText(jflxName);
                            // Type and reason shown from the record are disabled, and in this mode
                            // initListener never attaches their click handlers, so both stay
                            // fixed.
                            binding.tvDisputeType.setEnabled(false);
                            // Keeps the code so postData sends it as jflx; a null jflx object
                            // leaves the code empty and postData sends the displayed name instead.
                            selectedDisputeTypeCode = entity.getJflx() != null ? entity.getJflx().getCode() : "";
                        }

                        // 设置矛盾纠纷原由
                        String jfay = entity.getJfay();
                        if (!TextUtils.isEmpty(jfay)) {
                            binding.tvDisputeReason.setText(jfay);
                            binding.tvDisputeReason.setEnabled(false);
                        }

                        // 设置调解人员
                        if (entity.hasMediationHistory() && entity.getTjls() != null && !entity.getTjls().isEmpty()) {
                            // Only the first tjls entry prefills the mediator; the other entries
                            // appear only in the timeline.
                            MdjflsxxVO firstRecord = entity.getTjls().get(0);
                            if (firstRecord != null) {
                                String tjry = firstRecord.getTjry();
                                if (!TextUtils.isEmpty(tjry)) {
                                    binding.tvMediator.setText(tjry);
                                }
                            }
                        }

                        // 判断是否有调解历史
                        if (entity.hasMediationHistory()) {
                            // 初始化调解历史（使用 tjls 数组）
                            setupMediationHistory(entity.getTjls());
                        } else {
                            // 隐藏历史区域
                            binding.llMediationHistoryContainer.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // A parse or view error is printed and the form keeps whatever fields were
                    // already set.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each InputInfoActivity launch carries a tab number that onEvent uses to route the typed text
     * back to the same field.
     */
    @Override
    public void initListener() {
        // 只有在新增模式（rwbh为空）时才允许选择矛盾纠纷类型和矛盾纠纷原由
        if (TextUtils.isEmpty(rwbh)) {
            binding.tvDisputeType.setOnClickListener(v -> getMdjfTypeList());
            binding.tvDisputeReason.setOnClickListener(v -> {
                // putInputArgs is given the field, the info and tab keys and tab 3, matching the
                // tab 3 branch in onEvent; len caps the reason at 500.
                Bundle bundle = CommonHelper.bundleOf("title", "矛盾纠纷原由", "hint", "请详细描述纠纷的具体情况，涉及人员、争议焦点等");
                AppUiHelpers.putInputArgs(binding.tvDisputeReason, bundle, "info", "tab", 3);
                bundle.putString("len", "500");
                XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
            });
        }

        // 是否调解单选按钮监听器
        binding.rgIsMediated.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than rb_mediated_yes hides and clears the mediation fields.
            boolean isMediated = (checkedId == R.id.rb_mediated_yes);
            updateMediationFieldsVisibility(isMediated);
        });

        // 调解相关字段点击事件
        binding.tvMediationTime.setOnClickListener(v -> showDateTimePickerDialog());
        // Tab 6 routes the result to tvMediator; len limits it to 50.
        binding.tvMediator.setOnClickListener(v -> {
            Bundle bundle = CommonHelper.bundleOf("title", "调解人员", "hint", "请输入调解人员姓名，多个人员之间用,隔开");
            AppUiHelpers.putInputArgs(binding.tvMediator, bundle, "info", "tab", 6);
            bundle.putString("len", "50");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        });
        // Tab 7 routes the result to tvMediationResult; len is 200.
        binding.tvMediationResult.setOnClickListener(v -> {
            Bundle bundle = CommonHelper.bundleOf("title", "调解结果", "hint", "请输入调解结果");
            AppUiHelpers.putInputArgs(binding.tvMediationResult, bundle, "info", "tab", 7);
            bundle.putString("len", "200");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        });

        // 调解历史显示/隐藏控制
        binding.tvMediationHistoryToggle.setOnClickListener(v -> toggleMediationHistoryVisibility());

        binding.btSure.setOnClickListener(v -> {
            // postData runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        });
    }

    @Override
    public void getData() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in initView so no further InputEntity events reach this
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ActivityMdjfAddBinding getViewBinding() {
        return ActivityMdjfAddBinding.inflate(getLayoutInflater());
    }

    /**
     * Delivered on the main thread, so the bound views can be updated directly; the tab number
     * picks the field, and 3, 6 and 7 match the launches in initListener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {

        if (event != null) {
            if (event.getTab() == 1) {
                binding.tvRegisterPerson.setText(event.getInfo());
            } else if (event.getTab() == 2) {
                binding.tvDisputeType.setText(event.getInfo());
            } else if (event.getTab() == 3) {
                binding.tvDisputeReason.setText(event.getInfo());
            } else if (event.getTab() == 4) {
                // tab 4 不做处理
            } else if (event.getTab() == 5) {
                binding.tvMediationTime.setText(event.getInfo());
            } else if (event.getTab() == 6) {
                binding.tvMediator.setText(event.getInfo());
            } else if (event.getTab() == 7) {
                binding.tvMediationResult.setText(event.getInfo());
            }
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Chooses the endpoint, then validates in display order and stops at the first missing value
     * with a toast.
     */
    private void postData() {
        // rwbh不为空且renWu不为2时继续调解，否则新增
        String path;
        // Example: rwbh set with renWu "fab" goes to jxtj; rwbh set with renWu "2" goes to
        // addMdjf, as does an empty rwbh.
        if (!TextUtils.isEmpty(rwbh) && (TextUtils.isEmpty(renWu) || !renWu.equals("2"))) {
            path = "/personinfo/web/mdjf/jxtj";
        } else {
            path = "/personinfo/web/mdjf/addMdjf";
        }
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), path));
        // The returned JSONObject collects the request fields below.
        JSONObject object = StringHelper.addHeadersAndCreateJson(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            // Each early return happens before btSure is passed to ProviderHelpers further down,
            // so the button stays usable for a retry.
            if (TextUtils.isEmpty(binding.tvDisputeType.getText().toString())) {
                XToastUtil.showToast(this, "请选择矛盾纠纷类型");
                return;
            }
            if (TextUtils.isEmpty(binding.tvDisputeReason.getText().toString())) {
                XToastUtil.showToast(this, "请填写矛盾纠纷原由");
                return;
            }

            // 如果是调解状态，验证调解时间、调解人员和调解结果
            if (binding.rbMediatedYes.isChecked()) {
                if (TextUtils.isEmpty(binding.tvMediationTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择调解时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.tvMediator.getText().toString())) {
                    XToastUtil.showToast(this, "请填写调解人员");
                    return;
                }
                if (TextUtils.isEmpty(binding.tvMediationResult.getText().toString())) {
                    XToastUtil.showToast(this, "请填写调解结果");
                    return;
                }
            }

            // 验证是否结束，必须选择
            if (binding.rgIsClosedCase.getCheckedRadioButtonId() == -1) {
                XToastUtil.showToast(this, "请选择是否结束");
                return;
            }

            if (!TextUtils.isEmpty(rwbh)) {
                // bh is sent only for an existing record.
                object.put("bh", rwbh);
            }
            object.put("xyrbh", peoId);
            object.put("xm", binding.tvName.getText().toString());

            // 使用选中的编码，如果没有选中则使用文本内容
            if (!TextUtils.isEmpty(selectedDisputeTypeCode)) {
                object.put("jflx", selectedDisputeTypeCode);
            } else {
                object.put("jflx", binding.tvDisputeType.getText().toString());
            }

            object.put("jfay", binding.tvDisputeReason.getText().toString());

            // sfTj and sfJa are sent as integers 1 or 0.
            object.put("sfTj", binding.rbMediatedYes.isChecked() ? 1 : 0);

            // Mediation fields are sent only when yes is checked. The time text turns dots into
            // dashes and gains :00:00, so a value of the form yyyy.MM.dd HH becomes yyyy-MM-dd
            // HH:00:00.
            if (binding.rbMediatedYes.isChecked()) {
                // 调解时间补齐分秒
                object.put("tjsj", binding.tvMediationTime.getText().toString().replace(".", "-") + ":00:00");
                // 使用调解人员
                object.put("tjry", binding.tvMediator.getText().toString());
                // 使用调解结果
                object.put("tjjg", binding.tvMediationResult.getText().toString());
            }

            // 添加是否结束字段
            object.put("sfJa", binding.rbClosedYes.isChecked() ? 1 : 0);
        } catch (JSONException e) {
        }

        // ProviderHelpers.setEnabledAndGetString is given btSure and false, and its returned
        // string goes to SM2Utils.encrypt with the JSON text; the encrypted text is what gets
        // posted, and the failure paths below enable the button again.
        String params_en = SM2Utils.encrypt(ProviderHelpers.setEnabledAndGetString(binding.btSure, false, "params_token"), object.toString());

        XHttpUtils.postJson(this, params, params_en, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {

            @Override
            public void onFailed(int i, String s) {
                // Re-enables submit so the user can try again.
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String s) {
                // Status 0 is success; any other status shows the server error text and re-enables
                // the button.
                Gson gson = new Gson();
                XResultData result = gson.fromJson(s, new TypeToken<XResultData>() {
                }.getType());
                if (result.getStatus() == 0) {
                    // For renWu "2" the toast, refresh event and finish wait for the sendGiveUp
                    // callback with pro.
                    if (!TextUtils.isEmpty(renWu) && renWu.equals("2")) {
                        TaskApprovalFactory.sendGiveUp(
                                MdjfAddActivity.this,
                                pro,
                                message -> {
                                    XToastUtil.showToast(MdjfAddActivity.this, getString(R.string.add_sucess));
                                    StringHelper.postRefreshEvent(EventBus.getDefault());
                                    finish();
                                }
                        );
                    } else {
                        // The toast tells edit from add by rwbh, but both branches post the
                        // refresh event and finish.
                        if (!TextUtils.isEmpty(rwbh)) {
                            XToastUtil.showToast(MdjfAddActivity.this, getString(R.string.edit_sucess));
                        } else {
                            XToastUtil.showToast(MdjfAddActivity.this, getString(R.string.add_sucess));
                        }
                        StringHelper.postRefreshEvent(EventBus.getDefault());
                        finish();
                    }
                } else {
                    XToastUtil.showToast(MdjfAddActivity.this, result.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }
        });
    }

    /**
     * Static entry point that forwards to handlePeopleInfoLoaded; inside this class the lookup
     * lambda calls the private method directly.
     */
    public static void onPeopleInfoLoaded(MdjfAddActivity owner, PeopleInfoEntity peopleInfo) {
        owner.handlePeopleInfoLoaded(peopleInfo);
    }

    private void handlePeopleInfoLoaded(PeopleInfoEntity peopleInfo) {
        // Precondition: UserInfoUtils.getUserInfo() returns a user here; unlike initView this call
        // is not wrapped in a try.
        workID = UserInfoUtils.getUserInfo().getUserId();


        // Only the first yjztbh entry is considered, and only when no yjztbh extra was passed; a
        // null first entry leaves yjBh unchanged.
        if (peopleInfo.getYjztbhList() != null && !peopleInfo.getYjztbhList().isEmpty()) {
            if (peopleInfo.getYjztbhList().get(0) != null) {
                if (TextUtils.isEmpty(yjBh))
                    yjBh = ((YjztbhListBean) peopleInfo.getYjztbhList().get(0)).getYjztbh();
            }

        }


        // Replaces the name set from the info extra with the fetched one.
        binding.tvName.setText(peopleInfo.getXm());

    }


    /**
     * Static forwarder to applyMediationTime with the picker callback's date and view arguments.
     */
    public static void onTimePicked(MdjfAddActivity owner, Date date, View v) {
        owner.applyMediationTime(date, v);
    }

    private void applyMediationTime(Date date, View v) {
        // The HH pattern drops minutes and seconds of the picked date, and postData appends :00:00
        // again; the view argument is not read.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH", Locale.getDefault());
        String dateStr = formatter.format(date);
        binding.tvMediationTime.setText(dateStr);
    }

    /**
     * 将调解记录转换为时间线数据
     * <p>
     * 每条记录依次生成时间线项目，第一条标记为首项；
     * 最后在末尾追加一条初始事件：有 sjlx 为 0 的记录时取第一处该记录，否则取第一条记录。
     *
     * @param conversations 调解记录列表
     * @return 时间线数据列表
     */
    private List<MediationTimelineEntity> convertToTimelineData(List<MdjflsxxVO> conversations) {
        // n input records give n + 1 items: one per record in input order, then one initial item;
        // an empty input gives an empty list.
        List<MediationTimelineEntity> timelineData = new ArrayList<>();

        // 第一处 sjlx 为 0 的记录
        MdjflsxxVO firstSjlx0Record = null;

        // 遍历所有记录生成正常时间线
        for (int i = 0; i < conversations.size(); i++) {
            MdjflsxxVO current = conversations.get(i);

            // 记录第一处 sjlx 为 0 的记录（只找第一处）
            if (firstSjlx0Record == null && current.getSjlx() != null && current.getSjlx() == 0) {
                firstSjlx0Record = new MdjflsxxVO();
                firstSjlx0Record.setTjsj(current.getTjsj());
                firstSjlx0Record.setLrrxm(current.getLrrxm());
                firstSjlx0Record.setSfJa(current.getSfJa());
                firstSjlx0Record.setSjlx(0);
                firstSjlx0Record.setTjry(current.getTjry());
                firstSjlx0Record.setTjjg(current.getTjjg());
            }

            // 设置标志后创建时间线项目
            current.setSjlx(1);

            // setSjlx(1) above changes the passed records themselves, so after the call every tjls
            // entry reports sjlx 1; only index 0 is built as the first item.
            boolean isFirst = (i == 0);
            MediationTimelineEntity timelineItem = current.toTimelineEntity(false, isFirst);
            timelineData.add(timelineItem);
        }

        // The initial item copies time, recorder name and sfJa but blanks tjry and tjjg.
        // Continuing the example, it takes those three fields from index 1 and becomes the fourth
        // item.
        if (firstSjlx0Record != null) {
            // 有 sjlx 为 0 的记录，用它追加初始事件（不包含调解人员和结果）
            MdjflsxxVO initialRecord = new MdjflsxxVO();
            initialRecord.setTjsj(firstSjlx0Record.getTjsj());
            initialRecord.setLrrxm(firstSjlx0Record.getLrrxm());
            initialRecord.setSfJa(firstSjlx0Record.getSfJa());
            initialRecord.setSjlx(0);
            initialRecord.setTjry("");
            initialRecord.setTjjg("");

            MediationTimelineEntity initialItem = initialRecord.toTimelineEntity(true);
            timelineData.add(initialItem);
        } else if (!conversations.isEmpty()) {
            // 没有 sjlx 为 0 的记录，使用第一条记录创建初始事件（创建新对象）
            MdjflsxxVO firstRecord = conversations.get(0);
            // Without any sjlx 0 record the initial item borrows the same three fields from the
            // first record, which also appears as the first timeline item.
            MdjflsxxVO initialRecord = new MdjflsxxVO();
            initialRecord.setTjsj(firstRecord.getTjsj());
            initialRecord.setLrrxm(firstRecord.getLrrxm());
            initialRecord.setSfJa(firstRecord.getSfJa());
            initialRecord.setSjlx(0);
            initialRecord.setTjry("");
            initialRecord.setTjjg("");

            MediationTimelineEntity initialItem = initialRecord.toTimelineEntity(true);
            timelineData.add(initialItem);
        }


        return timelineData;
    }

    /**
     * 初始化时间线视图
     */
    private void initTimeline() {
        // Must run before the getMdjfData response is handled, because setupMediationHistory
        // writes into this list and adapter.
        timelineList = new ArrayList<>();
        timelineAdapter = new MediationTimelineAdapter(this, timelineList);

        binding.recyclerTimeline.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerTimeline.setAdapter(timelineAdapter);
    }

    /**
     * 设置调解历史时间线
     */
    private void setupMediationHistory(List<MdjflsxxVO> tjls) {
        // A null or empty history hides the section and leaves any earlier timeline items in
        // place.
        if (tjls == null || tjls.isEmpty()) {
            binding.llMediationHistoryContainer.setVisibility(View.GONE);
            return;
        }

        // 将 MdjflsxxVO 列表转换为 MediationTimelineEntity 列表
        List<MediationTimelineEntity> timelineData = convertToTimelineData(tjls);

        // 更新时间线数据
        timelineList.clear();
        // Replaces the contents in place and refreshes the whole list.
        timelineList.addAll(timelineData);
        timelineAdapter.notifyDataSetChanged();
    }

    /**
     * 更新调解相关字段的显示状态
     *
     * @param isMediated 是否调解
     */
    private void updateMediationFieldsVisibility(boolean isMediated) {
        // One visibility value is applied to the label, value and divider of all three mediation
        // rows.
        int visibility = isMediated ? View.VISIBLE : View.GONE;

        // 显示或隐藏调解时间
        findViewById(R.id.tv_mediation_time_label).setVisibility(visibility);
        binding.tvMediationTime.setVisibility(visibility);
        findViewById(R.id.view_mediation_time_divider).setVisibility(visibility);

        // 显示或隐藏调解人员
        findViewById(R.id.tv_mediator_label).setVisibility(visibility);
        binding.tvMediator.setVisibility(visibility);
        findViewById(R.id.view_mediator_divider).setVisibility(visibility);

        // 显示或隐藏调解结果
        findViewById(R.id.tv_mediation_result_label).setVisibility(visibility);
        binding.tvMediationResult.setVisibility(visibility);
        findViewById(R.id.view_mediation_result_divider).setVisibility(visibility);

        // 如果隐藏字段，清空字段值
        if (!isMediated) {
            // Hiding clears the values, including the default hour from initView, so switching
            // back to yes shows empty fields that postData will reject until filled.
            binding.tvMediationTime.setText("");
            binding.tvMediator.setText("");
            binding.tvMediationResult.setText("");
        }
    }

    /**
     * 显示日期时间选择器
     */
    private void showDateTimePickerDialog() {
        // 时间范围：1900-01-01 ~ 当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January; the end of the range is the
        // current moment.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();

        // 获取当前选择的时间，如果有的话
        Calendar selectedDate = Calendar.getInstance();
        // Seeds the picker from the shown text, accepting the dotted form this screen writes or a
        // dashed form; text that fails to parse leaves the current time.
        String currentTimeText = binding.tvMediationTime.getText().toString().trim();
        if (!TextUtils.isEmpty(currentTimeText)) {
            try {
                SimpleDateFormat formatter;
                if (currentTimeText.contains(".")) {
                    formatter = new SimpleDateFormat("yyyy.MM.dd HH", Locale.getDefault());
                } else {
                    formatter = new SimpleDateFormat("yyyy-MM-dd HH", Locale.getDefault());
                }
                Date date = formatter.parse(currentTimeText);
                if (date != null) {
                    selectedDate.setTime(date);
                }
            } catch (Exception e) {
                // 解析失败则使用默认时间
                e.printStackTrace();
            }
        }

        // Picked dates go to applyMediationTime; the flag array turns on the first four of six
        // picker columns, in line with the hour-level text.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> applyMediationTime(date, v));
        AppUiHelpers.showTimePicker(
                AppUiHelpers.configureTimePicker(timePickerBuilder, new boolean[]{true, true, true, true, false, false}, startDate, endDate, selectedDate),
                getResources().getColor(R.color.black), getResources().getColor(R.color.black));
    }

    /**
     * Static forwarder to handleMdjfTypeSelected.
     */
    public static void onMdjfTypeSelected(MdjfAddActivity activity, CodeNameDialog dialog) {
        activity.handleMdjfTypeSelected(dialog);
    }

    /**
     * Static forwarder to CodeNameDialog.setDefaultSelectedIndex.
     */
    public static void applyDefaultSelectedIndex(CodeNameDialog dialog, int index) {
        dialog.setDefaultSelectedIndex(index);
    }

    /**
     * 处理矛盾纠纷类型选择
     */
    private void handleMdjfTypeSelected(CodeNameDialog dialog) {
        // 保存选中的编码和名称
        selectedDisputeTypeCode = dialog.getCode().getCode();
        // Code and name come from the dialog's current selection; the code is what postData sends
        // as jflx.
        binding.tvDisputeType.setText(dialog.getCode().getName());
    }

    /**
     * 获取矛盾纠纷类型列表
     */
    private void getMdjfTypeList() {
        // The type list is fetched each time the type field is tapped; nothing is cached.
        String url = StringHelper.buildUrl(new StringBuilder(), "/personinfo/web/mdjf/jflxList");
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "加载中..."), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int i, String s) {
                // Failure shows the server message after a fixed prefix.
                XToastUtil.showToast(MdjfAddActivity.this, "获取矛盾纠纷类型失败：" + s);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                XResultData<List<CodeNameEntity>> result = gson.fromJson(s, new TypeToken<XResultData<List<CodeNameEntity>>>() {
                }.getType());
                if (result.getStatus() == 0 && result.getData() != null) {
                    if (result.getData().size() > 0) {
                        // Gson builds a List field as an ArrayList by default, which this cast
                        // relies on.
                        showMdjfTypeDialog((ArrayList<CodeNameEntity>) result.getData());
                    } else {
                        // An empty list only shows a toast; no dialog opens.
                        XToastUtil.showToast(MdjfAddActivity.this, "暂无矛盾纠纷类型数据");
                    }
                } else {
                    XToastUtil.showToast(MdjfAddActivity.this, result.getErrorInfo());
                }
            }
        });
    }

    /**
     * 显示矛盾纠纷类型选择对话框
     */
    private void showMdjfTypeDialog(ArrayList<CodeNameEntity> list) {
        CodeNameDialog dialog = new CodeNameDialog(this, list);
        // Preselects the entry whose code equals selectedDisputeTypeCode, stopping at the first
        // match; with no match or no stored code the dialog opens with its own default.
        if (!TextUtils.isEmpty(selectedDisputeTypeCode)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCode().equals(selectedDisputeTypeCode)) {
                    final int index = i;
                    // 对话框布局完成后再设置默认选中项
                    dialog.getWindow().getDecorView().post(() -> dialog.setDefaultSelectedIndex(index));
                    break;
                }
            }
        }
        // Confirming in the dialog stores both code and name through handleMdjfTypeSelected.
        dialog.setOnClickDataListener(() -> handleMdjfTypeSelected(dialog));
        dialog.show();
    }

    /**
     * 切换调解历史区域显示/隐藏
     */
    private void toggleMediationHistoryVisibility() {
        // The flag starts false, so the first tap expands; it tracks only taps here, and
        // visibility set by initView or getMdjfData does not change it.
        isMediationHistoryVisible = !isMediationHistoryVisible;

        // 获取标题TextView（firstChild）来更新箭头图标
        TextView titleTextView = (TextView) binding.tvMediationHistoryToggle.getChildAt(0);

        // The arrow is drawn at the right end of the first child TextView: up when expanded, down
        // when collapsed.
        if (isMediationHistoryVisible) {
            // 展开
            binding.llMediationHistoryContainer.setVisibility(View.VISIBLE);
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.keyboard_arrow_up, 0);
        } else {
            // 收起
            binding.llMediationHistoryContainer.setVisibility(View.GONE);
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.keyboard_arrow_down, 0);
        }
    }
}

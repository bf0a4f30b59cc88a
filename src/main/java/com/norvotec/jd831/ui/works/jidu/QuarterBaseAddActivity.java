/*
 * Runs the add or edit screen for one person's quarterly report, in one of two layouts picked by
 * reportType. JDSXHB gets year, quarter, date and content rows; JDXJ gets one summary text box.
 * initView reads the intent extras, shows the quarter period and builds the rows, filling them
 * from an existing record when editing. getData loads the person's name, ID number and yjBh into
 * shared fields, and onSure refuses to submit until that has arrived. onSure then checks the form
 * and hands a QuarterlyAddEntity to uploadData, which encrypts and posts it, then announces
 * success over EventBus and closes. Report content is typed in InputInfoActivity and comes back
 * through onEvent, so the EventBus registration made in initView must last until onDestroy.
 */
package com.norvotec.jd831.ui.works.jidu;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.QuarterlyAddEntity;
import com.norvotec.jd831.bean.QuarterlyDetailsEntity;
import com.norvotec.jd831.bean.YjztbhListBean;
import com.norvotec.jd831.constants.KhReportType;
import com.norvotec.jd831.databinding.ActivityQuarterBaseAddBinding;
import com.norvotec.jd831.databinding.QuarterEditItemBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.EditLengthFilter;
import com.norvotec.jd831.utils.QuarterCalculator;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseStringSelectDialog;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class QuarterBaseAddActivity extends XBaseLocaActivity<ActivityQuarterBaseAddBinding> implements View.OnClickListener {

    /**
     * Person id from the "id" extra; it is sent as xyrbh when loading the person and becomes the
     * owner of the saved entity.
     */
    private String peoId;
    /**
     * Numeric quarter string from the "jd" extra, replaced by the quarter derived from endDate
     * when that extra is present; the JDXJ path passes it to Integer.parseInt, so it must be
     * numeric there.
     */
    private String quarter;// 季度
    /**
     * Set by getData to the yjztbh of the first list entry whose ryyjzt code is "1"; otherwise it
     * stays null and is sent as null.
     */
    private String yjBh;
    /**
     * Default for the year row, and the year sent for JDXJ; overwritten from endDate when that
     * extra is present.
     */
    private String year = null;
    /**
     * When present, selects the two-argument QuarterCalculator.getQuarter, which takes the year
     * into account, for the title.
     */
    private String useYear = null;
    /**
     * Null until getData succeeds with data; onSure checks it before reading the name.
     */
    private PeopleInfoEntity peopleListEntity = null;
    /**
     * Existing record when editing; the edit helpers cast it to QuarterlyDetailsEntity.
     */
    private Object data;
    /**
     * True shows the quarter's start and end dates in the title; false shows only the quarter's
     * name.
     */
    private boolean showNum = true;
    /**
     * Quarter details map with start_date and end_date; when built from endDate it also holds year
     * and quarter.
     */
    private Map<String, Object> now_quarter;
    private KhReportType reportType;
    private boolean edit = false;
    /**
     * These four rows are inflated only for JDSXHB and stay null for every other report type.
     */
    private QuarterEditItemBinding reportYear,reportQuarter,reportDate,reportingContent;
    private boolean showJDTitle = true;
    private String startDate;
    private String endDate;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        peoId = getIntent().getStringExtra("id");
        quarter = getIntent().getStringExtra("jd");
        year = getIntent().getStringExtra("year");
        useYear = getIntent().getStringExtra("useYear");
        startDate = getIntent().getStringExtra("kssj");
        endDate = getIntent().getStringExtra("jssj");
        showNum = getIntent().getBooleanExtra("showNum", true);
        edit = getIntent().getBooleanExtra("edit", false);
        showJDTitle = getIntent().getBooleanExtra("showJDTitle", true);
        reportType = (KhReportType) getIntent().getSerializableExtra("reportType");
        data = getIntent().getSerializableExtra("data");
        if (useYear != null) {
            try {
                if (showNum) {
                    now_quarter = QuarterCalculator.getQuarter(Integer.parseInt(quarter), Integer.parseInt(useYear));
                    String quarterTime = getString(R.string.quarter_time_label, now_quarter.get("start_date"), now_quarter.get("end_date"));
                    binding.quarterTime.setText(" " + quarterTime);
                } else {
                    binding.quarterTime.setText(" (" + QuarterCalculator.getJdString(quarter) + ")");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (quarter != null && useYear == null) {
            try {
                if (showNum) {
                    now_quarter = QuarterCalculator.getQuarter(Integer.parseInt(quarter));
                    String quarterTime = getString(R.string.quarter_time_label, now_quarter.get("start_date"), now_quarter.get("end_date"));
                    if (showJDTitle) {
                        binding.quarterTime.setText(" " + quarterTime);
                    }
                } else if (showJDTitle) {
                    binding.quarterTime.setText(" (" + QuarterCalculator.getJdString(quarter) + ")");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Runs after the two title branches, so an endDate overrides their title and also resets
        // year and quarter to the quarter that contains it.
        if (endDate != null) {
            now_quarter = QuarterCalculator.getQuarterFromDate(endDate);
            year = now_quarter.get("year").toString();
            String quarterTime = getString(R.string.quarter_time_label, now_quarter.get("start_date"), now_quarter.get("end_date"));
            if (showJDTitle) {
                binding.quarterTime.setText(" " + quarterTime);
            }
            quarter = now_quarter.get("quarter").toString();
        }
        binding.quarterInfoName.title.setText("姓名:");
        binding.quarterInfoCard.title.setText("身份证:");
        if (reportType != null) {
            setTitle(reportType.getAddTitle());
        }
        // The summary label is the add title with 新增 removed; in edit mode 新增 becomes 编辑 instead,
        // so a title 新增X gives label X and title 编辑X.
        try {
            binding.quarterSummary.setText(reportType.getAddTitle().replace("新增", ""));
            if (edit) {
                setTitle(reportType.getAddTitle().replace("新增", "编辑"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each row inflates straight into editCard, so rows appear in inflation order.
        // initJDSXHBUI writes defaults first, and editJDSXHBUI then replaces them with record
        // values.
        switch (reportType) {
            case JDSXHB:
                reportYear = QuarterEditItemBinding.inflate(getLayoutInflater(), binding.editCard, true);
                reportQuarter = QuarterEditItemBinding.inflate(getLayoutInflater(), binding.editCard, true);
                reportDate = QuarterEditItemBinding.inflate(getLayoutInflater(), binding.editCard, true);
                reportingContent = QuarterEditItemBinding.inflate(getLayoutInflater(), binding.editCard, true);
                initJDSXHBUI();
                editJDSXHBUI();
                break;
            case JDXJ:
                // Input is capped at 1000 characters while typing; onSure checks the same limit
                // again before submitting.
                binding.etInfo.setFilters(new InputFilter[]{new EditLengthFilter(1000, this)});
                binding.etInfo.setVisibility(View.VISIBLE);
                editJDXJUI();
                break;
            default:
                break;
        }
    }

    /**
     * Only acts when an existing record was passed. The year is appended to "" to make a string,
     * and the stored quarter code is turned back into its display label.
     */
    private void editJDSXHBUI() {
        if (data != null) {
            QuarterlyDetailsEntity entity = (QuarterlyDetailsEntity) data;
            reportYear.edit.setText(entity.getNian() + "");
            reportQuarter.edit.setText(QuarterCalculator.getJdString(entity.getJd()));
            reportDate.edit.setText(entity.getHbrq());
            reportingContent.edit.setText(entity.getNr());
        }
    }

    private void editJDXJUI() {
        binding.etInfo.setVisibility(View.VISIBLE);
        if (data != null) {
            QuarterlyDetailsEntity entity = (QuarterlyDetailsEntity) data;
            binding.etInfo.setText(entity.getNr());
        }
    }

    /**
     * Writes titles, hints and defaults, and makes the rows open pickers or an input screen
     * instead of taking typed text. Year defaults to the year field or the current year, quarter
     * to the quarter extra or the current quarter, and date to today.
     */
    private void initJDSXHBUI() {
        Calendar calendar = Calendar.getInstance();
        binding.addTips.setVisibility(View.VISIBLE);
        reportYear.title.setText("汇报年份");
        reportYear.edit.setHint("请选择汇报年份");
        if (year == null) {
            reportYear.edit.setText(calendar.get(Calendar.YEAR) + "");
        } else {
            reportYear.edit.setText(year);
        }
        reportYear.edit.setOnClickListener(v -> openYearPicker());
        reportQuarter.title.setText("汇报季度");
        reportQuarter.edit.setHint("请选择汇报季度");
        // Calendar.MONTH counts from 0, so August (7) gives 7/3+1 = 3. This value is captured when
        // the form is built and is used later as the latest quarter the picker allows.
        int nowSeason = calendar.get(Calendar.MONTH) / 3 + 1;
        if (quarter == null) {
            ArrayList<String> quarterList = QuarterCalculator.getQuarterList();
            // Takes list entry nowSeason-1, so in August the third label is shown.
            reportQuarter.edit.setText(quarterList.get(nowSeason - 1));
        } else {
            reportQuarter.edit.setText(QuarterCalculator.getJdString(quarter));
        }
        reportQuarter.edit.setOnClickListener(v -> openQuarterPicker(this, nowSeason, v));
        reportDate.title.setText("汇报日期");
        reportDate.edit.setHint("请选择汇报日期");
        reportDate.edit.setText(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()));
        reportDate.edit.setOnClickListener(v -> openDatePicker(this, v));
        reportingContent.title.setText("汇报内容");
        reportingContent.edit.setHint("请输入思想汇报内容");
        // Content is edited on a separate screen; the text comes back through onEvent with tab 2.
        reportingContent.edit.setOnClickListener(v -> openContentInput(this, v));
    }

    /**
     * Present only to satisfy View.OnClickListener; the actual clicks are wired with lambdas in
     * initListener and initJDSXHBUI.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Shows a year-only picker bounded by 1 January 1900 and now. It starts at the year in the
     * row, or at now if that text does not parse as yyyy.
     */
    private void openYearPicker() {
        Calendar minCal = Calendar.getInstance();
        minCal.set(1900, 0, 1);
        Calendar maxCal = Calendar.getInstance();
        Calendar nowCal = Calendar.getInstance();
        if (!TextUtils.isEmpty(reportYear.edit.getText())) {
            String nowTime = reportYear.edit.getText().toString();
            try {
                nowCal.setTime(new SimpleDateFormat("yyyy").parse(nowTime));
            } catch (Exception e) {
                e.printStackTrace();
                //异常时设置系统当前时间
                nowCal.setTime(new Date());
            }
        }
        //时间控制
        if (nowCal.before(minCal)) {//时间选择器只属于最小和最大
            // Clamps the starting point into range, so text 1899 starts at the minimum and a year
            // after the current one starts at now.
            nowCal = minCal;
        } else if (nowCal.after(maxCal)) {
            nowCal = maxCal;
        }
        //对DatePickerBuild控制
        TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> setReportYear(this, date, v));
        AppUiHelpers.showPickerCancelSubmit(AppUiHelpers.configureTimePickerRange(builder,
                new boolean[]{true, false, false, false, false, false},
                minCal, maxCal, nowCal),
                getResources().getColor(R.color.black), getResources().getColor(R.color.black));
    }

    /**
     * Formats the picked date as a four-digit year for the year row.
     */
    private static void setReportYear(QuarterBaseAddActivity context, Date date, View v) {
        String year = StringHelper.formatDate("yyyy", date);
        context.reportYear.edit.setText(year);
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast. It builds the entity
     * for the active report type and uploads it.
     */
    private void onSure() {
        QuarterlyAddEntity entity = new QuarterlyAddEntity();
        if (reportType == KhReportType.JDSXHB) {
            if (StringHelper.isTextViewEmpty(reportYear.edit)) {
                XToastUtil.showToast(this, "汇报年份不能为空");
                return;
            }
            if (StringHelper.isTextViewEmpty(reportQuarter.edit)) {
                XToastUtil.showToast(this, "汇报季度不能为空");
                return;
            }
            if (StringHelper.isTextViewEmpty(reportDate.edit)) {
                XToastUtil.showToast(this, "汇报日期不能为空");
                return;
            }
            if (StringHelper.isTextViewEmpty(reportingContent.edit)) {
                XToastUtil.showToast(this, "汇报内容不能为空");
                return;
            }
            // The quarter row holds a display label; getJdCode turns it back into the code the
            // entity expects.
            String year = reportYear.edit.getText().toString();
            String quarter = reportQuarter.edit.getText().toString();
            String report_date = reportDate.edit.getText().toString();
            String report_content = reportingContent.edit.getText().toString();
            // getData is asynchronous and may have failed, so this stops submission rather than
            // reading the name from a null entity.
            if (peopleListEntity == null) {
                XToastUtil.showToast(this, "人员信息未加载，请稍后重试");
                return;
            }
            // JDSXHB sends the year, quarter and date chosen in the rows, not the year and quarter
            // fields.
            entity = new QuarterlyAddEntity(peoId, peopleListEntity.getXm(), yjBh, year, QuarterCalculator.getJdCode(quarter), report_content, 3, report_date);
        } else if (reportType == KhReportType.JDXJ) {
            if (StringHelper.isEditTextEmpty(binding.etInfo)) {
                XToastUtil.showToast(this, "请输入小结内容");
                return;
            }
            // String length counts UTF-16 units, matching the 1000 limit of the input filter.
            if (binding.etInfo.getText().toString().length() > 1000) {
                XToastUtil.showToast(this, "小结内容不能超过1000字");
                return;
            }
            if (peopleListEntity == null) {
                XToastUtil.showToast(this, "人员信息未加载，请稍后重试");
                return;
            }
            // JDXJ has no rows, so it sends the year and quarter fields taken from the extras and
            // no report date.
            entity = new QuarterlyAddEntity(peoId, peopleListEntity.getXm(), yjBh, year, Integer.parseInt(quarter), binding.etInfo.getText().toString(), 3, null);
        }
        uploadData(entity);
    }

    /**
     * Posting defers the measurement until after the current event work, giving the new content
     * text a chance to lay out before the button position is read.
     */
    private void scrollButtonToVisible() {
        Button btSure = binding.btSure;
        NestedScrollView nestedScrollView = binding.nestedScrollView;
        nestedScrollView.post(() -> smoothScrollToButton(btSure, nestedScrollView));
    }

    /**
     * Both positions are read on screen, so their difference is the button's offset inside the
     * visible scroll area.
     */
    private static void smoothScrollToButton(Button button, NestedScrollView scrollView) {
        // 获取按钮在屏幕上的绝对位置
        int[] buttonLoc = new int[2];
        button.getLocationOnScreen(buttonLoc);
        int[] scrollLoc = new int[2];
        scrollView.getLocationOnScreen(scrollLoc);

        // 计算滚动位置
        int scrollToY = scrollView.getScrollY() + buttonLoc[1] - scrollLoc[1] - button.getHeight();

        // 执行平滑滚动
        scrollView.smoothScrollTo(0, scrollToY);
    }

    /**
     * Serialises the entity to JSON, encrypts it with SM2Utils using the cached params_token, and
     * posts it to the add URL of the report type.
     */
    private void uploadData(QuarterlyAddEntity entity) {
        String url = reportType.getAddUrl();
        String postInfo = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), entity.toJson());
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), url));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // A loading dialog with the submitting text is passed along with the request.
        XHttpUtils.postJson(this, params, postInfo, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData>() {
                }.getType();
                XResultData resultData = gson.fromJson(result, type);
                // Status 0 means saved. An empty QuarterlyAddEntity is posted, flagged as an edit
                // when editing, so subscribers can tell a new report from an updated one before
                // this screen closes.
                if(resultData.getStatus() == 0){
                    XToastUtil.showToast(QuarterBaseAddActivity.this,getString(R.string.add_sucess));
                    QuarterlyAddEntity reportCallBack = new QuarterlyAddEntity();
                    if(edit){
                        reportCallBack.setEdit(true);
                    }
                    EventBus.getDefault().post(reportCallBack);
                    finish();
                }else{
                    XToastUtil.showToast(QuarterBaseAddActivity.this,resultData.getErrorInfo());
                }
            }

            // Failures show nothing from this screen and leave the form as it was.
            @Override
            public void onFailed(int errorCode, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Encrypts the query xyrbh=peoId with the cached token and fetches the person's summary
     * record.
     */
    @Override
    public void getData() {
        String params = XShareCacheUtils.getInstance().getString("params_token");
        String postInfo = StringHelper.buildEncryptedQuery(new StringBuilder("xyrbh="), peoId, params);
        RequestParams requestParams = new RequestParams(StringHelper.buildQueryUrl(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", postInfo));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeopleInfoEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                // Only a status 0 response carrying data fills the shared person fields; any other
                // response leaves peopleListEntity null.
                if (data.getStatus() == 0 && data.getData() != null) {
                    peopleListEntity = data.getData();
                    binding.quarterInfoName.value.setText(peopleListEntity.getXm());
                    binding.quarterInfoCard.value.setText(peopleListEntity.getZjhm());
                    // A null or empty list clears yjBh; a list with no code "1" entry leaves it as
                    // it was.
                    if (data.getData() != null && data.getData().getYjztbhList() != null && !data.getData().getYjztbhList().isEmpty()) {
                        for (YjztbhListBean yjztbhListBean : data.getData().getYjztbhList()) {
                            boolean bl = yjztbhListBean != null && yjztbhListBean.getRyyjzt() != null && "1".equals(yjztbhListBean.getRyyjzt().getSjCode());
                            if (bl) {
                                yjBh = yjztbhListBean.getYjztbh();
                                // Leaves onSuccess at the first match, so later matching entries
                                // are ignored.
                                return;
                            }
                        }
                    } else {
                        yjBh = null;
                    }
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

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(v -> onSure());
    }

    /**
     * Only calls super; the content screen's result reaches this activity through onEvent, not
     * through activity results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Formats the picked date as yyyy-MM-dd for the date row.
     */
    private static void setReportDate(QuarterBaseAddActivity context, Date date, View v) {
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        context.reportDate.edit.setText(time);
    }

    /**
     * Passes the current content as info so the input screen opens with what was already entered,
     * along with a 1000 length limit given as a string.
     */
    private static void openContentInput(QuarterBaseAddActivity context, View v) {
        Bundle b = CommonHelper.makeBundle("title", "汇报内容", "hint", "请输入思想汇报内容");
        b.putString("info", context.reportingContent.edit.getText().toString());
        b.putString("yy", "yy");
        // Tab 2 is one of the two values onEvent accepts when the text comes back.
        b.putInt("tab", 2);
        b.putString("len", "1000");
        XIntentUtil.redirectToNextActivity(context, InputInfoActivity.class, b);
    }

    /**
     * Shows a year, month and day picker from 1 January 1900 to now. It starts at the date in the
     * row, or at now if the text does not parse as yyyy-MM-dd.
     */
    private static void openDatePicker(QuarterBaseAddActivity context, View v) {
        Calendar minCal = Calendar.getInstance();
        minCal.set(1900, 0, 1);
        Calendar maxCal = Calendar.getInstance();
        Calendar nowCal = Calendar.getInstance();
        if (!TextUtils.isEmpty(context.reportDate.edit.getText())) {
            String nowTime = context.reportDate.edit.getText().toString();
            try {
                nowCal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(nowTime));
            } catch (Exception e) {
                e.printStackTrace();
                //异常时设置系统当前时间
                nowCal = Calendar.getInstance();
            }
        }
        //对DatePickerBuild控制
        TimePickerBuilder builder = new TimePickerBuilder(context,
                (date, view) -> setReportDate(context, date, view));
        AppUiHelpers.showPickerCancelSubmit(AppUiHelpers.configureTimePickerRange(builder,
                new boolean[]{true, true, true, false, false, false},
                minCal, maxCal, nowCal),
                context.getResources().getColor(R.color.black), context.getResources().getColor(R.color.black));
    }

    /**
     * Opens a list dialog of quarter labels with the current row value preselected. The choice is
     * applied only if it is not later than the current quarter.
     */
    public static void openQuarterPicker(QuarterBaseAddActivity context, int nowSeason, View v) {
        ArrayList<String> quarterList = QuarterCalculator.getQuarterList();
        BaseStringSelectDialog quarterSelectDialog = new BaseStringSelectDialog(context, "确定", quarterList);
        try {
            if (context.reportQuarter.edit.getText() != null && !context.reportQuarter.edit.getText().toString().isEmpty()) {
                int index = quarterList.indexOf(context.reportQuarter.edit.getText().toString());
                if (index <= quarterList.size() - 1) {
                    quarterSelectDialog.setDefaultSelectedIndex(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        quarterSelectDialog.setOnClickDataListener(() -> {
            String selectQuarter = quarterSelectDialog.getData();
            int nowYear = Calendar.getInstance().get(Calendar.YEAR);
            int selectedYear = Integer.parseInt(context.reportYear.edit.getText().toString());
            // Strips every non-digit from the label, so a label containing 3 gives quarter 3.
            int selectedQuarter = Integer.parseInt(selectQuarter.replaceAll("\\D+", ""));
            // If the current year is Y and nowSeason is 2, picking quarter 3 of Y, or any quarter
            // of a later year, is refused with a toast, and the row keeps its old value.
            boolean bl = selectedYear > nowYear || (selectedYear == nowYear && selectedQuarter > nowSeason);
            if (bl) {
                XToastUtil.showToast(context, "选择的季度不能超过当前季度");
                return;
            }
            context.reportQuarter.edit.setText(selectQuarter);
        });
        quarterSelectDialog.show();
    }

    /**
     * Delivered on the main thread, so the rows can be updated directly. Tabs 1 and 2 both replace
     * the content and scroll the submit button into view; any other tab is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        if (entity != null) {
            if (entity.getTab() == 1) {
                reportingContent.edit.setText(entity.getInfo());
                scrollButtonToVisible();
            } else if (entity.getTab() == 2) {
                reportingContent.edit.setText(entity.getInfo());
                scrollButtonToVisible();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the subscription made in initView, so no more input events reach this closed
        // screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ActivityQuarterBaseAddBinding getViewBinding() {
        return ActivityQuarterBaseAddBinding.inflate(getLayoutInflater());
    }
}

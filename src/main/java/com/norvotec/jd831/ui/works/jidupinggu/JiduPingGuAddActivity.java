/*
 * Lets a user create or edit one person's quarterly assessment, made of a year, a quarter and a
 * free-text result, and submit it. initView reads the person and task values from the intent and,
 * when a "tag" is passed, loads the person's details. getData fills the form from a passed record
 * when editing. The year and quarter pickers work together so that no future quarter can be
 * chosen, and the result text returns from InputInfoActivity through EventBus. postData checks the
 * form, builds a JSON body, encrypts it with SM2 and posts it, and JiduPingGuSubmitCallback
 * handles the reply.
 */
package com.norvotec.jd831.ui.works.jidupinggu;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.JiduPingGuRenYuanEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.databinding.ActivityJiduPingguAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.QuarterCalculator;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.DelayedCodeNameRunnable;
import unnamed.JiduPingGuAddCallbacks;
import unnamed.JiduPingGuClickListener;
import unnamed.CommonHelper;
import unnamed.MultiCallbackDispatcher;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

public class JiduPingGuAddActivity extends XBaseLocaActivity<ActivityJiduPingguAddBinding> implements View.OnClickListener {

    /**
     * talkBh is the number of the record being edited, and it stays empty for a new record; renWu
     * holds the "tag" extra and pro the "pro" extra. All three are package-visible because
     * JiduPingGuSubmitCallback reads renWu, talkBh and pro.
     */
    String talkBh, renWu, pro;

    /**
     * jdCode holds the quarter code "1" to "4" that is sent as "jd", while tvQuarter shows its
     * Chinese name; the two are set and cleared together.
     */
    private String peoId, rylx, yjBh, jdCode, workID;

    private String yjMc;

    private PeopleInfoEntity peopleListEntity;

    @Override
    public void initView() {
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        peoId = getIntent().getStringExtra("id");
        renWu = getIntent().getStringExtra("tag");
        pro = getIntent().getStringExtra("pro");
        yjBh = getIntent().getStringExtra("yjztbh");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // A non-empty first entry of the info's yjztbh list replaces the "yjztbh" extra read
        // above.
        if (peopleListEntity != null) {
            if (peopleListEntity.getYjztbhList() != null && !peopleListEntity.getYjztbhList().isEmpty() && peopleListEntity.getYjztbhList().get(0) != null) {
                yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
            }
            binding.tvName.setText(peopleListEntity.getXm());
            // rylx is taken from the info only when the name is non-empty; otherwise it stays null
            // and postData leaves "rylx" out of the body.
            if (peopleListEntity.getRyyjzt() != null && !TextUtils.isEmpty(peopleListEntity.getRyyjzt().getName())) {
                rylx = peopleListEntity.getRyyjzt().getName();
            }
        }

        // This registration is undone in onDestroy; it is what lets onEvent receive the result
        // text from InputInfoActivity.
        EventBus.getDefault().register(this);
        // The person is fetched only when a tag was passed; the same callbacks class also serves
        // the year picker.
        if (!TextUtils.isEmpty(renWu)) {
            FactoryUtils.getUserData(this, peoId, new JiduPingGuAddCallbacks(this));
        }
    }

    @Override
    public void getData() {
        // 获取传递的季度评估数据
        JiduPingGuRenYuanEntity entity = (JiduPingGuRenYuanEntity) getIntent().getSerializableExtra("msg");
        if (entity != null) {
            setTitle("季度评估编辑");
            talkBh = entity.getBh();
            // The raw quarter code is kept in jdCode for submission, and only its Chinese form is
            // displayed.
            binding.tvQuarter.setText(QuarterCalculator.convertToChineseQuarter(entity.getJd()));
            jdCode = entity.getJd();
            binding.tvYear.setText(entity.getNf());
            binding.tvResult.setText(entity.getPgjg());
        }
    }

    @Override
    public void initListener() {
        binding.tvYear.setOnClickListener(new JiduPingGuClickListener(this, 0));
        binding.tvQuarter.setOnClickListener(new JiduPingGuClickListener(this, 1));
        binding.tvResult.setOnClickListener(new JiduPingGuClickListener(this, 2));
        binding.btSure.setOnClickListener(new JiduPingGuClickListener(this, 3));
    }

    // 供监听器与回调类调用的入口
    public static void showQuarterPicker(JiduPingGuAddActivity activity, View view) {
        activity.showQuarterPicker(view);
    }

    public static void applyDefaultSelection(CodeNameDialog dialog, int index) {
        selectDialogIndex(dialog, index);
    }

    public static void openResultInput(JiduPingGuAddActivity activity, View view) {
        activity.openResultInput(view);
    }

    public static void showYearPicker(JiduPingGuAddActivity activity, View view) {
        activity.showYearPicker(view);
    }

    public static void submitClicked(JiduPingGuAddActivity activity, View view) {
        activity.submitClicked(view);
    }

    public static void onQuarterSelected(JiduPingGuAddActivity activity, CodeNameDialog dialog) {
        activity.onQuarterSelected(dialog);
    }

    public static void onYearSelected(JiduPingGuAddActivity activity, Date date, View view) {
        activity.onYearSelected(date, view);
    }

    public static void onPeopleLoaded(JiduPingGuAddActivity activity, PeopleInfoEntity entity) {
        activity.onPeopleLoaded(entity);
    }

    private void onPeopleLoaded(PeopleInfoEntity entity) {
        workID = UserInfoUtils.getUserInfo().getUserId();
        // yjBh is filled here only if neither the intent nor the info supplied one, so those
        // earlier values win.
        if (entity.getYjztbhList() != null && !entity.getYjztbhList().isEmpty() && entity.getYjztbhList().get(0) != null) {
            if (TextUtils.isEmpty(yjBh)) {
                yjBh = entity.getYjztbhList().get(0).getYjztbh();
            }
        }
        // Unlike in initView, rylx is overwritten here whenever the loaded person has a status,
        // even if its name is empty.
        if (entity.getRyyjzt() != null) {
            yjMc = entity.getRyyjzt().getName();
            rylx = yjMc;
        }
        binding.tvName.setText(entity.getXm());
    }

    /**
     * 年份选择
     *
     * @param tv 当前被选中的TextView
     */
    private void showYearPicker(final View tv) {
        // 限制选择范围为：1900-当前时间
        Calendar startDate = Calendar.getInstance();
        // The range runs from 1 January 1900 to now, so no future year can be picked.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // 如果已经选择过时间，则本次显示选中之前的时间
        if (!TextUtils.isEmpty(binding.tvYear.getText())) {
            // Parsing with "yyyy" gives 1 January of the shown year, and any parse failure falls
            // back to today.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                selectedDate.setTime(sdf.parse(binding.tvYear.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
                selectedDate.setTime(new Date());
            }
        }

        // Clamping keeps the preselected date inside the range; for example, a shown year of 1850
        // starts the picker at 1900.
        if (selectedDate.before(startDate)) {
            selectedDate = startDate;
        } else if (selectedDate.after(endDate)) {
            selectedDate = endDate;
        }
        // Only the year column of the picker is shown.
        boolean[] type = new boolean[]{true, false, false, false, false, false};// 只显示年
        TimePickerBuilder builder = new TimePickerBuilder(this, new JiduPingGuAddCallbacks(this));
        TimePickerBuilder dialog = AppUiHelpers.configureTimePickerRange(builder, type, startDate, endDate, selectedDate);
        AppUiHelpers.showPickerCancelSubmit(dialog, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
    }

    /**
     * 季度选择
     *
     * @param tv 点击的View
     */
    private void showQuarterPicker(final View tv) {
        // The quarter list depends on the year, so the year has to be chosen first.
        if (TextUtils.isEmpty(binding.tvYear.getText())) {
            XToastUtil.showToast(this, "请先选择年份");
            return;
        }
        Calendar currentDate = Calendar.getInstance();
        int currentYear = currentDate.get(Calendar.YEAR);
        // MONTH runs from 0 to 11, so August (7) gives 7 / 3 + 1 = 3, the third quarter.
        int currentQuarter = currentDate.get(Calendar.MONTH) / 3 + 1;
        int selectedYear;
        try {
            selectedYear = Integer.parseInt(binding.tvYear.getText().toString());
        } catch (NumberFormatException e) {
            XToastUtil.showToast(this, "年份格式不正确，请重新选择");
            return;
        }
        ArrayList<CodeNameEntity> quarters = new ArrayList<>();
        // A past year offers all four quarters, the current year offers quarters 1 up to the
        // current one (in August, 1 to 3), and a later year is refused.
        if (selectedYear < currentYear) {
            quarters.add(new CodeNameEntity("第一季度", "1"));
            quarters.add(new CodeNameEntity("第二季度", "2"));
            quarters.add(new CodeNameEntity("第三季度", "3"));
            quarters.add(new CodeNameEntity("第四季度", "4"));
        } else if (selectedYear == currentYear) {
            for (int i = 1; i <= currentQuarter; i++) {
                String quarterName = "";
                switch (i) {
                    case 1:
                        quarterName = "第一季度";
                        break;
                    case 2:
                        quarterName = "第二季度";
                        break;
                    case 3:
                        quarterName = "第三季度";
                        break;
                    case 4:
                        quarterName = "第四季度";
                        break;
                }
                quarters.add(new CodeNameEntity(quarterName, String.valueOf(i)));
            }
        } else {
            XToastUtil.showToast(this, "不能选择未来年份的季度");
            return;
        }

        CodeNameDialog dialog = new CodeNameDialog(this, quarters);
        // The quarter already shown is matched by name to preselect it; the selection is posted to
        // the dialog's decor view, so it runs on a later main-thread pass instead of at once.
        if (!TextUtils.isEmpty(binding.tvQuarter.getText())) {
            for (int index = 0; index < quarters.size(); index++) {
                String name = quarters.get(index).getName();
                if (name.equals(binding.tvQuarter.getText().toString())) {
                    dialog.getWindow().getDecorView().post(new DelayedCodeNameRunnable(dialog, index, 0));
                    break;
                }
            }
        }
        dialog.setOnClickDataListener(new MultiCallbackDispatcher(this, dialog, 9));
        dialog.show();
    }

    /**
     * 评估结果
     *
     * @param tv 点击的TextView
     */
    private void openResultInput(View tv) {
        // InputInfoActivity is passed the current result text and tab 7, and onEvent accepts only
        // replies carrying that tab; "len" is passed as 500.
        Bundle bundle = CommonHelper.makeBundle("title", "评估结果", "hint", "请输入评估结果");
        AppUiHelpers.putBundleTextInt(binding.tvResult, bundle, "info", "tab", 7);
        bundle.putString("len", "500");
        XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
    }

    private void submitClicked(View bt) {
        // postData runs only when isFastClick returns true.
        if (ButtonUtils.isFastClick()) postData();
    }

    private void postData() {
        String basePath = "/assess/web/jdPg/";
        String chich = "";
        // The endpoint is "save" for a new record, and also for an existing one when tag is "2";
        // only an existing record without tag "2" goes to "update".
        if (!TextUtils.isEmpty(talkBh)) {
            if (!TextUtils.isEmpty(renWu) && renWu.equals("2")) {
                chich = "save";
            } else {
                chich = "update";
            }
        } else {
            chich = "save";
        }
        String mau = basePath + chich;

        // The quarter check also needs jdCode, because text and code are cleared together when a
        // year change rules the quarter out.
        if (StringHelper.isTextViewEmpty(binding.tvYear)) {
            XToastUtil.showToast(this, "请选择年份");
            return;
        } else if (StringHelper.isTextViewEmpty(binding.tvQuarter) || TextUtils.isEmpty(jdCode)) {
            XToastUtil.showToast(this, "请选择季度");
            return;
        } else if (StringHelper.isTextViewEmpty(binding.tvResult)) {
            XToastUtil.showToast(this, "请输入评估结果");
            return;
        }
        // The host is put in front of the path, and addTwoHeaders returns the JSON object that
        // becomes the body.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), mau));
        JSONObject body = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type",
                "application/json");
        try {
            // "bh" is sent only when editing with no "pro" value; talkBh must parse as a long, and
            // only JSONException is caught below.
            if (!TextUtils.isEmpty(talkBh)) {
                if (TextUtils.isEmpty(pro)) {
                    body.put("bh", Long.parseLong(talkBh));
                }
            }
            body.put("xyrbh", peoId);
            body.put("xm", binding.tvName.getText().toString());
            // yjztbh and rylx are optional and are left out of the body when empty.
            if (yjBh != null && !TextUtils.isEmpty(yjBh)) {
                body.put("yjztbh", yjBh);
            }
            if (rylx != null && !TextUtils.isEmpty(rylx)) {
                body.put("rylx", rylx);
            }
            body.put("nf", binding.tvYear.getText().toString());
            body.put("jd", jdCode);
            body.put("pgjg", binding.tvResult.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The submit button is disabled before sending, and the string under "params_token" is
        // passed as the first argument to SM2Utils.encrypt together with the JSON text.
        // JiduPingGuSubmitCallback enables the button again on failure or on an error status.
        String post = SM2Utils.encrypt(ProviderHelpers.setEnabledAndGetString(binding.btSure, false, "params_token"), body.toString()
        );
        // A loading dialog with the submitting text is passed along with the request, and the
        // reply goes to JiduPingGuSubmitCallback.
        XHttpUtils.postJson(this, params, post, DialogUtils.showLoadDialog(this,
                getString(R.string.submiting)), true, true, new JiduPingGuSubmitCallback(this));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the register call in initView, so the finished screen no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        // Input events from other screens carry other tab values and are ignored.
        if (entity != null && entity.getTab() == 7) {
            binding.tvResult.setText(entity.getInfo());
        }
    }

    @Override
    public ActivityJiduPingguAddBinding getViewBinding() {
        return ActivityJiduPingguAddBinding.inflate(getLayoutInflater());
    }

    public static void selectDialogIndex(CodeNameDialog dialog, int index) {
        dialog.setDefaultSelectedIndex(index);
    }

    private void onQuarterSelected(final CodeNameDialog dia) {
        // The selected entry's code goes to jdCode and its name to tvQuarter, which keeps the pair
        // in step for postData.
        jdCode = dia.getCode().getCode();
        binding.tvQuarter.setText(dia.getCode().getName());
    }

    private void onYearSelected(Date date, View v) {
        // The quarter is checked again after the year is shown, since a quarter picked under a
        // past year may not exist yet in the current one.
        String year = StringHelper.formatDate("yyyy", date);
        binding.tvYear.setText(year);
        checkAndClearInvalidQuarterForCurrentYear(year);
    }

    private void checkAndClearInvalidQuarterForCurrentYear(String year) {
        try {
            int selectedYear = Integer.parseInt(year);
            Calendar currentDate = Calendar.getInstance();
            int currentYear = currentDate.get(Calendar.YEAR);

            // Only the current year needs checking, because past years allow every quarter and the
            // picker cannot reach a future year. For example, in May (quarter 2) a stored quarter
            // 4 is cleared, and a jdCode that is not a number is cleared as well.
            if (selectedYear == currentYear) {
                int currentQuarter = currentDate.get(Calendar.MONTH) / 3 + 1;
                if (!TextUtils.isEmpty(binding.tvQuarter.getText()) && !TextUtils.isEmpty(jdCode)) {
                    try {
                        int selectedQuarter = Integer.parseInt(jdCode);
                        if (selectedQuarter > currentQuarter) {
                            binding.tvQuarter.setText("");
                            jdCode = "";
                        }
                    } catch (NumberFormatException e) {
                        binding.tvQuarter.setText("");
                        jdCode = "";
                    }
                }
            }
        } catch (NumberFormatException e) {
            // 年份格式不正确时，不做处理
        }
    }
}

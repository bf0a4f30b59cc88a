/*
 * Collects a sampling-plan form for one terminal, checks it and posts it as an SM2-encrypted JSON
 * request. The "slotNum" and "imei" intent extras are read in initView. The task description and
 * the bottle selection come back through EventBus subscriber methods. The sampling type comes from
 * a code/name dialog and the start time from a time picker, and both callbacks reach this activity
 * through its static entry points. postData validates the fields in a fixed order and builds a
 * nested JSON body. It disables the submit button during the request and re-enables it on failure
 * or a non-zero status.
 */
package com.norvotec.jd831.ui.works.sewage.sampledevice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.BottleEntity;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.databinding.ActivitySampleDeviceAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.ShiLiActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.entity.BottleEventEntity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.MultiEventCallback;
import unnamed.MultiTargetCallbackDispatcher;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * The activity is its own click listener, so every view wired in initListener lands in onClick,
 * which tells them apart by view id.
 */
public class SampleDeviceAddActivity extends XBaseLocaActivity<ActivitySampleDeviceAddBinding> implements View.OnClickListener {
    /**
     * Holds the code of the chosen sampling type, "1" or "2" from getJianCheType's list, and stays
     * null until a choice is made, which postData rejects.
     */
    private String cyType;
    /**
     * Holds the last bottle selection received and is passed along when the slot list screen is
     * opened again.
     */
    private BottleEventEntity bottleEvent;
    /**
     * Is -1 when the intent carries no "slotNum" extra, and is forwarded unchanged to the slot
     * list screen.
     */
    private Long slotNum;
    /**
     * Is null when the extra is absent, and is sent as imeiId in the request body.
     */
    private String imei;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.tvWorkType.setOnClickListener(this);
        binding.tvJcNum.setOnClickListener(this);
        binding.tvDesc.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.btJcDate.setOnClickListener(this);
        binding.tvJcLx.setOnClickListener(this);
        binding.btJcResult.setOnClickListener(this);
        binding.btJcBottle.setOnClickListener(this);
        binding.etJcCyStartTime.setOnClickListener(this);
    }

    @Override
    public void initView() {
        slotNum = getIntent().getLongExtra("slotNum", -1);
        imei = getIntent().getStringExtra("imei");
        initFirstView();
        // Registration here pairs with the unregister in onDestroy, so the @Subscribe methods
        // below receive events only between these two points.
        EventBus.getDefault().register(this);
        // Both interval rows start hidden, and onJianCheTypeChosen shows them only for type "2".
        binding.linJcNum.setVisibility(View.GONE);
        binding.linJcInterval.setVisibility(View.GONE);

        // Checks the text as it would read after the edit: dest up to dstart, then the new source,
        // then dest from dend on. Returning null accepts the edit and returning "" replaces the
        // typed characters with nothing.
        binding.btJcResult.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // For example, with "12.3" in the field, typing "4" at the end gives "12.34",
                // which matches the pattern and lies in range, so it is kept. Typing "5" next
                // gives "12.345", and its third decimal fails the pattern, so a toast appears and
                // the character is dropped.
                String input = dest.subSequence(0, dstart).toString() + source.toString() + dest.subSequence(dend, dest.length()).toString();
                // 检查输入是否符合条件
                if (input.matches(DECIMAL_PATTERN)) {
                    try {
                        float value = Float.parseFloat(input);
                        // A text that parses to 0, such as "0" or "0.0", is kept so that amounts
                        // below 1 can be typed; postData refuses a zero amount on submit.
                        if (value >= 0 && value <= 1000) {
                            return null;
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                if (input.equals("1000")) {
                    return null;
                }
                // 如果输入不符合条件，则不允许输入
                XToastUtil.showToast(SampleDeviceAddActivity.this, "采样量必须大于0且小于等于1000，最多支持2位小数");
                return "";
            }
        }});
    }

    /**
     * The integer part is 0, 1 to 999 without a leading zero, or 1000, optionally followed by a
     * dot and up to two digits. "5." matches so decimals can still be typed. "1000.5" matches too
     * but fails the numeric range check, and "05" or "1001" never match.
     */
    private static final String DECIMAL_PATTERN = "^(0|[1-9]\\d{0,2}|1000)(\\.\\d{0,2})?$";
    /**
     * Set only by createFileMuLu.
     */
    private File cameraPhoto;


    /**
     * 创建文件目录
     */
    private void createFileMuLu() {
        // The file is created only when read-storage permission is granted: any existing file at
        // PhotoUtil.createPath's path is deleted, then an empty one is created. Otherwise the
        // permissions are requested, nothing is created and cameraPhoto keeps its previous value.
        // An IOException is only printed.
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    // Entry point used by the shared dialog callback class
    public static void onJianCheTypeSelected(SampleDeviceAddActivity activity, CodeNameDialog dialog) {
        activity.onJianCheTypeChosen(dialog);
    }

    private void getJianCheType() {
        // The codes "1" and "2" are the values postData sends as type and onJianCheTypeChosen
        // tests. The listener is a MultiTargetCallbackDispatcher built with this activity and the
        // dialog.
        ArrayList<CodeNameEntity> cList = new ArrayList<>();
        cList.add(new CodeNameEntity("定时定量", "1"));
        cList.add(new CodeNameEntity("间隔采样", "2"));
        CodeNameDialog cDialog = new CodeNameDialog(this, cList);
        cDialog.setOnClickDataListener(new MultiTargetCallbackDispatcher(1, this, cDialog));
        cDialog.show();
    }

    // Entry point used by the shared time picker callback class
    public static void onSampleTimeSelected(SampleDeviceAddActivity activity, Date date, View view) {
        activity.onSampleDateChosen(date, view);
    }

    private void initFirstView() {
        try {
            Calendar calendar = Calendar.getInstance();
            // Uses the same yyyy-MM-dd HH:mm form that onSampleDateChosen writes, so the start
            // time field keeps one format however it was set; postData sends it unchanged as
            // startTime.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            binding.etJcCyStartTime.setText(dateFormat.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onJianCheTypeChosen(CodeNameDialog data1) {
        // cyType takes whatever applyCodeSelection returns for this dialog and tvWorkType, while
        // row visibility is decided from the dialog's own code.
        cyType = StringHelper.applyCodeSelection(data1, binding.tvWorkType);
        if (data1.getCode().getCode().equals("2")) {
            binding.linJcInterval.setVisibility(View.VISIBLE);
            binding.linJcNum.setVisibility(View.VISIBLE);
        } else {
            // Hiding the rows leaves their text in place, and postData still sends cnt and
            // interval for type "1" without checking them.
            binding.linJcInterval.setVisibility(View.GONE);
            binding.linJcNum.setVisibility(View.GONE);
        }
    }

    private void onSampleDateChosen(Date date, View v) {
        String format = StringHelper.formatDate("yyyy-MM-dd HH:mm", date);
        binding.etJcCyStartTime.setText(format);
    }


    /**
     * Each check shows a toast and returns on its first failure, before the button is disabled or
     * anything is sent. The URL and headers built above are then simply dropped.
     */
    private void postData() {
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/sewage/task/plan");
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        JSONObject json1;
        if (StringHelper.isTextViewEmpty(binding.tvDesc)) {
            XToastUtil.showToast(this, "请输入任务描述");
            return;
        }
        if (cyType == null) {
            XToastUtil.showToast(this, "请选择采样类型");
            return;
        }
        //校验一下
        if (StringHelper.isEditTextEmpty( binding.tvJcNum)) {
            XToastUtil.showToast(this, "请输入淋洗次数");
            return;
        }
        try {
            // The count is parsed as a float, so "2.5" passes; the accepted range is 0 to 10
            // inclusive, so "10" passes and "11" fails.
            float value = Float.parseFloat(binding.tvJcNum.getText().toString());
            if (value < 0 || value > 10) {
                XToastUtil.showToast(this, "淋洗次数必须小于等于10");
                return;
            }
        } catch (NumberFormatException e) {
            XToastUtil.showToast(this, "请输入有效的淋洗次数");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.etJcCyStartTime)) {
            XToastUtil.showToast(this, "请选择采样时间");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.btJcBottle)) {
            XToastUtil.showToast(this, "请选择采样瓶");
            return;
        }

        if (StringHelper.isEditTextEmpty(binding.btJcResult)) {
            XToastUtil.showToast(this, "请选择采样量");
            return;
        }

        // The range check uses the text from ProviderHelpers.trimmedText, while amount in the JSON
        // is read from the view again. A "0" that the input filter let through fails here because
        // zero is excluded.
        String samplingAmountText = ProviderHelpers.trimmedText(binding.btJcResult);
        if (TextUtils.isEmpty(samplingAmountText)) {
            XToastUtil.showToast(this, "请输入采样量");
            return;
        }
        try {
            float value = Float.parseFloat(samplingAmountText);
            if (value <= 0 || value > 1000) {
                XToastUtil.showToast(this, "采样量必须大于0且小于等于1000");
                return;
            }
        } catch (NumberFormatException e) {
            XToastUtil.showToast(this, "请输入有效的采样量");
            return;
        }


        // Only type "2" checks cnt in (0, 100] and interval in (0, 1440] minutes; for example,
        // 1440 passes and 1441 fails.
        if (Objects.equals(cyType, "2")) {
            //校验一下
            if (StringHelper.isEditTextEmpty(binding.etJcNum)) {
                XToastUtil.showToast(this, "请输入采样次数");
                return;
            }
            try {
                float value = Float.parseFloat(binding.etJcNum.getText().toString());
                if (value <= 0 || value > 100) {
                    XToastUtil.showToast(this, "采样次数必须大于0且小于等于100");
                    return;
                }
            } catch (NumberFormatException e) {
                XToastUtil.showToast(this, "请输入有效的采样次数");
                return;
            }
            //校验一下
            if (StringHelper.isEditTextEmpty(binding.edJcInterval)) {
                XToastUtil.showToast(this, "请输入采样间隔");
                return;
            }
            try {
                float value = Float.parseFloat(binding.edJcInterval.getText().toString());
                if (value <= 0 || value > 1440) {
                    XToastUtil.showToast(this, "采样间隔必须大于0且小于等于1440分钟");
                    return;
                }
            } catch (NumberFormatException e) {
                XToastUtil.showToast(this, "请输入有效的采样间隔");
                return;
            }
        }

        // The body has the shape {"rwms": description, "list": {...}}, and "list" holds a single
        // object, not an array.
        json1 = new JSONObject();
        try {
            json1.put("rwms", binding.tvDesc.getText().toString());//任务描述

            JSONObject json = new JSONObject();
            json.put("imeiId", imei);//终端IMEI
            json.put("cleanNum", binding.tvJcNum.getText().toString());//淋洗次数
            json.put("type", cyType);//采样类型 1:定时定量,2:间隔采样
            String str = binding.btJcBottle.getText().toString();
            // Splits the comma-joined ids that onEvent(BottleEventEntity) wrote into a JSON array
            // of strings; for example, "3,7" becomes ["3","7"].
            json.put("bottles", new JSONArray(str.split(",")));//采样瓶
            json.put("amount", binding.btJcResult.getText().toString());//采样量

            //间隔采样参数：
            json.put("cnt", binding.etJcNum.getText().toString());//采样次数
            json.put("interval", binding.edJcInterval.getText().toString());//采样间隔
            json.put("startTime", binding.etJcCyStartTime.getText().toString());//计划开始时间

            json1.put("list", json);

        } catch (JSONException ignored) {
        }
        String p = json1.toString();
        // setEnabledGetString is called with btSure, false and "params_token", and its result is
        // the first argument to SM2Utils.encrypt, with the JSON text as the second.
        String para = SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), p);
        //点击按钮发送的逻辑
        XHttpUtils.postJsonNoCan(this, params,
                para, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int errorCode, String ex) {
                        // Only re-enables the button, with no toast, so the user can submit again.
                        binding.btSure.setEnabled(true);
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                        }.getType());
                        // Status 0 is success: the activity posts BottleEntity("1", false) to
                        // other subscribers and closes. Any other status shows the server's
                        // errorInfo and re-enables the button.
                        if (resultData.getStatus() == 0) {
                            XToastUtil.showToast(SampleDeviceAddActivity.this, getString(R.string.push_sucess));
                            EventBus.getDefault().post(new BottleEntity("1", false));
                            SampleDeviceAddActivity.this.finish();
                        } else {
                            XToastUtil.showToast(SampleDeviceAddActivity.this, resultData.getErrorInfo());
                            binding.btSure.setEnabled(true);
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            // postData runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_work_type) {
            if (ButtonUtils.isFastClick()) {
                getJianCheType();
            }
        } else if (v.getId() == R.id.et_jc_cy_start_time) {
            Calendar calendarS = Calendar.getInstance();
            // Only year, month and day change here, so the earliest selectable moment is 1 January
            // 1900 at the current time of day. The latest is five days from now, and the picker
            // opens on now.
            calendarS.set(1900, 0, 1);
            Calendar calendarE = Calendar.getInstance();
            Calendar selectedDate = Calendar.getInstance();
            calendarE.add(Calendar.DATE, 5);
            TimePickerBuilder builder = new TimePickerBuilder(this, new MultiEventCallback(this, 24));
            // In the pickerview builder these flags show year, month, day, hour and minute, and
            // hide seconds, matching the HH:mm format the field uses.
            boolean[] type = new boolean[]{true, true, true, true, true, false};
            AppUiHelpers.showPickerCancelSubmit(AppUiHelpers.configureTimePickerRange(builder, type, calendarS, calendarE, selectedDate), getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_desc) {
            // The 200-character limit appears twice: once in the hint text and once as the string
            // extra "len".
            Bundle bundle = CommonHelper.makeBundle("title", "任务描述", "hint", "请对任务开展的背景、要求等进行描述，不超过200字");
            bundle.putInt("tab", 1);
            bundle.putString("len", "200");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.tv_address) {
            XIntentUtil.redirectToNextActivity(this, MapPickerActivity.class);
        } else if (v.getId() == R.id.tv_pei_he) {
            CodeNameDialog cDialog = new CodeNameDialog(this, StrUtils.getPhdList());
            cDialog.show();
        } else if (v.getId() == R.id.bt_jc_bottle) {
            Bundle bundle = StringHelper.createStringBundle("title", "采样瓶");
            // Forwards -1 if the extra was missing. bottleEvent is added only after at least one
            // selection has arrived.
            bundle.putLong("slotNum", slotNum);
            if (bottleEvent != null) {
                bundle.putSerializable("bottleEvent", bottleEvent);
            }
            XIntentUtil.redirectToNextActivity(this, SampleDeviceListSlotActivity.class, bundle);
        } else if (v.getId() == R.id.tv_img_info) {
            XIntentUtil.redirectToNextActivity(this, ShiLiActivity.class, "from", "urine");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorksEntity event) {

    }

    @Override
    public ActivitySampleDeviceAddBinding getViewBinding() {
        return ActivitySampleDeviceAddBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        if (event != null) {
            // Replaces the description with the event's info text.
            binding.tvDesc.setText(event.getInfo());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BottleEventEntity event) {
        // The whole event is stored for the next opening of the slot list. Then the ids of entries
        // whose isChoice is true are joined with commas; for example, ids 2 and 5 give "2,5,",
        // trimmed to "2,5". If no entry is chosen the text becomes empty, and a null or empty list
        // leaves the text unchanged.
        if (event != null) {
            bottleEvent = event;
            List<BottleEntity> entityList = event.getBottleEntityList();
            StringBuilder stringBuilder = new StringBuilder();
            if (entityList != null) {
                if (entityList.size() > 0) {
                    for (int i = 0; i < entityList.size(); i++) {
                        if (entityList.get(i).isChoice()) {
                            stringBuilder.append(entityList.get(i).getId());
                            stringBuilder.append(",");
                        }
                    }

                    // 去掉末尾的逗号
                    if (stringBuilder.length() > 0) {
                        stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), "");
                    }
                    binding.btJcBottle.setText(stringBuilder);
                }
            }
        }
    }
}

/*
 * Collects a vehicle plate, a driver, a check type, an optional area and gate, and check details,
 * then either submits them or hands them to YyzEditActivity. initView reads the intent extras:
 * with a "bh" record code the plate is fixed and the check type may be preset, and otherwise a
 * custom keyboard is attached to the plate field. Results from the other screens arrive through
 * the EventBus onEvent overloads, which fill the fields and state that submitData later validates.
 * submitData picks a branch from checkType and checkResult, and postNetData's end type then
 * chooses which variant of KkJcSuccessActivity opens. A ClxxBean event closes this page, and
 * EventBus registration lasts from initView to onDestroy.
 */
package com.norvotec.jd831.ui.works.car;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.keyboard.KingKeyboard;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ClxxBean;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.JsyListsEntity;
import com.norvotec.jd831.bean.KaKouListEntity;
import com.norvotec.jd831.databinding.ActivityCarUrineAddBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.MultiCallbackDispatcher;
import unnamed.MultiEventCallback;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class KaUrineSyAddActivity extends XBaseActivity<ActivityCarUrineAddBinding> implements View.OnClickListener {
    /**
     * Created only when no record code is passed, so it stays null for fixed-plate records and
     * onDestroy checks for that.
     */
    private KingKeyboard keyboard;
    /**
     * checkType and checkResult hold codes such as "1", "2" and "3", which submitData matches.
     * checkCode and checkResult come from the check-details event, gateCode from the gate event,
     * and regionCode from the area picker.
     */
    private String checkType, checkCode, gateCode, regionCode, checkResult, recordCode;
    /**
     * Length of the plate text just before each edit. onTextChanged uses a value of 0 to detect
     * the first character typed into an empty field.
     */
    private int beforeCount = 0;
    /**
     * Set by the driver event and cleared whenever plate characters are deleted. While it is null,
     * requests send an empty "jsyxx" array.
     */
    private JsyListsEntity jsyListEntity;

    @Override
    public void getData() {
        //清除驾驶员列表缓存数据
        XShareCacheUtils.getInstance().remove("JSY_LIST");
    }

    @Override
    public void initListener() {
        binding.tvJss.setOnClickListener(this);
        binding.tvJcType.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.tvJcArea.setOnClickListener(this);
        binding.tvKk.setOnClickListener(this);
        binding.tvJcxx.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Must come before any result screen posts an event; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        recordCode = getIntent().getStringExtra("bh");
        // A record code means the plate comes from the caller and cannot be edited, so no custom
        // keyboard is created.
        if (!TextUtils.isEmpty(recordCode)) {
            String yyzt = getIntent().getStringExtra("yyzt");
            String plate = getIntent().getStringExtra("cph");
            String sfYycl = getIntent().getStringExtra("sfYycl");
            //营运车辆且营运证状态为2时，将检测类型设置为营运证照更新
            if (!TextUtils.isEmpty(sfYycl) && sfYycl.equals("1") && !TextUtils.isEmpty(yyzt) && yyzt.equals("2")) {
                checkType = "2";
                binding.tvJcType.setText("营运证照更新");
            }
            binding.etCph.setText(plate);
            binding.etCph.setEnabled(false);
        } else {
            keyboard = new KingKeyboard(this, binding.topLin);
            keyboard.register(binding.etCph, 1028);
            binding.etCph.addTextChangedListener(new TextWatcher() {
                // The three callbacks share beforeCount: beforeTextChanged stores the old length
                // so that onTextChanged can tell "was empty" from "already had text".
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    //先记录之前的个数
                    if (TextUtils.isEmpty(charSequence)) {
                        beforeCount = 0;
                    } else {
                        beforeCount = charSequence.length();
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    if (TextUtils.isEmpty(charSequence)) {
                        //内容为空且键盘类型不是1028时发送按键
                        if (keyboard.getKeyboardType() != 1028) {
                            keyboard.sendKey(-102);
                        }
                    } else {
                        //之前内容为空且键盘类型为1028时发送按键
                        if (beforeCount == 0 && keyboard.getKeyboardType() == 1028) {
                            // For example, typing the first character into an empty field gives
                            // beforeCount 0; if the keyboard type is still 1028, key -2 is sent.
                            keyboard.sendKey(-2);
                        }
                    }
                    //删除了字符时，清空驾驶员信息和缓存中存的数据
                    if (count < before) {
                        // For example, deleting one character reports before=1 and count=0. The
                        // driver was looked up by plate, so the driver choice and its cached list
                        // are dropped.
                        binding.tvJss.setText("");
                        jsyListEntity = null;
                        XShareCacheUtils.getInstance().remove("JSY_LIST");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            // Ignores rapid repeat taps so that submitData cannot start two requests.
            if (ButtonUtils.isFastClick()) {
                //点击确认后调用接口提交当前信息

                submitData();
            }
        } else if (v.getId() == R.id.tv_jss) {
            //选择被检驾驶员 先判断是否输入了车牌
            if (StringHelper.isEditTextEmpty(binding.etCph)) {
                XToastUtil.showToast(this, "请输入车牌号");
                return;
            }

            //携带车牌号 到驾驶员列表查询
            Bundle bundle = new Bundle();
            // The driver list is queried with the plate as currently typed, which is why an empty
            // plate is rejected first.
            bundle.putString("cph", binding.etCph.getText().toString());
            XIntentUtil.redirectToNextActivity(this, JsyListActivity.class, bundle);
        } else if (v.getId() == R.id.tv_jc_type) {
            //检测类型
            CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getDjJcLxList());
            dialog.setOnClickDataListener(new MultiCallbackDispatcher(this, dialog, 1));
            dialog.show();
        } else if (v.getId() == R.id.tv_kk) {
            //卡口 先判断检测地区是否选定
            if (StringHelper.isTextViewEmpty(binding.tvJcArea)) {
                XToastUtil.showToast(this, "请选择卡口所在地区");
                return;
            }

            Bundle bundle = new Bundle();
            // The gate list needs both the area code and the area name, so an area must be chosen
            // before this screen can open.
            bundle.putString("xqqh", regionCode);
            StringHelper.putTextIntoBundle(binding.tvJcArea, bundle, "xqmc");

            XIntentUtil.redirectToNextActivity(this, KaChoiceActivity.class, bundle);
        } else if (v.getId() == R.id.tv_jc_area) {
            //检测地区
            AreaPickerView3Dialog areaPickerView3Dialog = new AreaPickerView3Dialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
            areaPickerView3Dialog.show();
            areaPickerView3Dialog.setAreaPickerViewCallback(new MultiEventCallback(this, 11));
        } else if (v.getId() == R.id.tv_jcxx) {
            //检测详情
            Bundle bundle = new Bundle();
            // Passes the current checkCode, which is null until a check detail has been chosen.
            bundle.putString("jcjg", checkCode);
            XIntentUtil.redirectToNextActivity(this, KkJcAddActivity.class, bundle);
        }
    }

    /**
     * Static entry point that forwards the picked area names and codes to the private updater.
     */
    public static void onAreaSelected(KaUrineSyAddActivity host, List names, List codes) {
        host.updateCheckArea(names, codes);
    }

    private void updateCheckArea(List names, List codes) {
        // The code list gives regionCode for the gate query, while the names are joined into the
        // area label.
        regionCode = (String) ProviderHelpers.getWithOffset(codes, -1);
        binding.tvJcArea.setText(StrUtils.listToStringText(names));
    }

    public static void onCheckTypeSelected(KaUrineSyAddActivity host, CodeNameDialog dialog) {
        host.updateCheckType(dialog);
    }

    private void updateCheckType(CodeNameDialog dialog) {
        String selectedCode = StringHelper.applyCodeSelection(dialog, binding.tvJcType);
        checkType = selectedCode;
        // Only type "1" shows the gate row, which matches submitData requiring an area and a gate
        // only for type "1".
        if (!TextUtils.isEmpty(checkType) && checkType.equals("1")) {
            binding.linKk.setVisibility(View.VISIBLE);
        } else {
            binding.linKk.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (keyboard != null) {
            keyboard.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(JsyListsEntity event) {
        // Events with no driver inside are ignored, so an earlier choice is kept.
        if (event != null && event.getJsy() != null) {
            this.jsyListEntity = event;
            binding.tvJss.setText(event.getJsy().getXm());
        }
    }

    @Override
    public ActivityCarUrineAddBinding getViewBinding() {
        return ActivityCarUrineAddBinding.inflate(getLayoutInflater());
    }

    //提交检测数据
    private void postNetData(String checkEndType) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/djjc/jcScXyb"));
        JSONObject jsonObject = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            // gateCode stays null unless a gate was chosen, which is only required for type "1".
            jsonObject.put("jcBh", checkCode);
            jsonObject.put("kkBh", gateCode);
            jsonObject.put("jcLx", checkType);
            jsonObject.put("sjLy", "3");
            JSONArray jsonArray = new JSONArray();
            // "jsyxx" is always sent as an array, holding at most one driver.
            if (jsyListEntity != null && jsyListEntity.getJsy() != null) {
                JSONObject jsonObjectJsy = new JSONObject();
                jsonObjectJsy.put("bh", jsyListEntity.getJsy().getBh());
                jsonObjectJsy.put("xm", jsyListEntity.getJsy().getXm());
                jsonObjectJsy.put("sfz", jsyListEntity.getJsy().getSfz());
                // In this path "sjhm" is put even when it is empty, whereas submitData's
                // licence-update branch leaves out an empty phone.
                jsonObjectJsy.put("sjhm", jsyListEntity.getJsy().getSjh());
                jsonObjectJsy.put("sfXz", "1");
                jsonArray.put(jsonObjectJsy);
            }
            jsonObject.put("jsyxx", jsonArray);
            JSONObject jsonObjectCl = new JSONObject();
            jsonObjectCl.put("cph", binding.etCph.getText().toString());
            jsonObject.put("clxx", jsonObjectCl);
        } catch (JSONException e) {

        }
        // The submit button is disabled as the token is read, and it is re-enabled only on failure
        // or a non-zero status so the user can retry.
        XHttpUtils.postJsonNoCan(this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), jsonObject.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(KaUrineSyAddActivity.this, getString(R.string.submit_scess));
                    Bundle bundle = new Bundle();
                    // End type "2" or "4" opens the page with from "1"; end type "3" opens it with
                    // from "2".
                    if (checkEndType.equals("2") || checkEndType.equals("4")) {
                        //显示卡口检测异常页面
                        bundle.putString("from", "1");
                        XIntentUtil.redirectToNextActivity(KaUrineSyAddActivity.this, KkJcSuccessActivity.class, bundle);
                    } else if (checkEndType.equals("3")) {
                        //显示提交成功页面
                        bundle.putString("from", "2");
                        XIntentUtil.redirectToNextActivity(KaUrineSyAddActivity.this, KkJcSuccessActivity.class, bundle);
                    }
                    // The page closes after any successful submit.
                    finish();
                } else {
                    XToastUtil.showToast(KaUrineSyAddActivity.this, resultData.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //提交数据
    private void submitData() {
        //先检查必须项是否空值
        if (StringHelper.isEditTextEmpty(binding.etCph)) {
            // Checks run from top to bottom, and the first empty field shows its message and stops
            // the submit.
            XToastUtil.showToast(this, "请输入车牌号");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.tvJss)) {
            XToastUtil.showToast(this, "请选择被检驾驶员");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.tvJcType)) {
            XToastUtil.showToast(this, "请输入检测类别");
            return;
        }

        //检测类别为1时需选择卡口地区和卡口
        if (TextUtils.equals("1", checkType)) {
            // The area and the gate are enforced only for type "1", the same case in which the
            // gate row is visible.
            if (StringHelper.isTextViewEmpty(binding.tvJcArea)) {
                XToastUtil.showToast(this, "请选择卡口所在地区");
                return;
            }

            if (StringHelper.isTextViewEmpty(binding.tvKk)) {
                XToastUtil.showToast(this, "请选择检测卡口");
                return;
            }
        }

        // The check-details text is filled by the CodeNameEntity event, which also sets
        // checkResult and checkCode.
        if (StringHelper.isTextViewEmpty(binding.tvJcxx)) {
            XToastUtil.showToast(this, "请点击上传检测详细信息");
            return;
        }

        //检测类别为2且结果为0时，跳转填写营运证信息后再提交
        if (TextUtils.equals("2", checkType) && TextUtils.equals("0", checkResult)) {
            //组装提交数据
            JSONObject jsonObject = new JSONObject();
            // This JSON has no "clxx" entry: YyzEditActivity adds one holding the plate, licence
            // number and expiry date before it posts.
            try {
                jsonObject.put("jcBh", checkCode);
                jsonObject.put("kkBh", gateCode);
                jsonObject.put("jcLx", checkType);
                jsonObject.put("sjLy", "3");
                JSONArray jsonArray = new JSONArray();
                if (jsyListEntity != null && jsyListEntity.getJsy() != null) {
                    JSONObject jsonObjectJsy = new JSONObject();
                    jsonObjectJsy.put("bh", jsyListEntity.getJsy().getBh());
                    jsonObjectJsy.put("xm", jsyListEntity.getJsy().getXm());
                    jsonObjectJsy.put("sfz", jsyListEntity.getJsy().getSfz());
                    //存在手机号码
                    if (!TextUtils.isEmpty(jsyListEntity.getJsy().getSjh())) {
                        jsonObjectJsy.put("sjhm", jsyListEntity.getJsy().getSjh());
                    }

                    jsonObjectJsy.put("sfXz", "1");
                    jsonArray.put(jsonObjectJsy);
                }
                jsonObject.put("jsyxx", jsonArray);
            } catch (JSONException e) {

            }

            Bundle bundle = new Bundle();
            bundle.putString("cph", binding.etCph.getText().toString());
            bundle.putString("json", jsonObject.toString());
            // This page stays open and is closed later by the ClxxBean event that the result page
            // posts.
            XIntentUtil.redirectToNextActivity(this, YyzEditActivity.class, bundle);
        } else if (TextUtils.equals("2", checkType) && TextUtils.equals("1", checkResult)) {
            // Type "2" with result "1" ends as "2" and opens the error variant. Type "1" or "3"
            // with result "0" ends as "3" (success variant), and with result "1" ends as "4"
            // (error variant).
            postNetData("2");
        } else if (TextUtils.equals("1", checkType) && TextUtils.equals("0", checkResult)) {
            postNetData("3");
        } else if (TextUtils.equals("1", checkType) && TextUtils.equals("1", checkResult)) {
            postNetData("4");
        } else if (TextUtils.equals("3", checkType) && TextUtils.equals("0", checkResult)) {
            postNetData("3");
        } else if (TextUtils.equals("3", checkType) && TextUtils.equals("1", checkResult)) {
            // Any other pair, such as a null checkResult, sends nothing and shows no message.
            postNetData("4");
        }
    }

    /*
     * 卡口选择结果
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(KaKouListEntity event) {
        if (event != null) {
            binding.tvKk.setText(event.getKkMc());
            // gateCode is sent as "kkBh" in the request.
            gateCode = event.getBh();
        }
    }

    /*
     * 检测详情数据刷新
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(CodeNameEntity event) {
        if (event != null) {
            binding.tvJcxx.setText(event.getName());
            // checkResult selects the submit branch, and checkCode is sent as "jcBh".
            checkResult = event.getCode();
            checkCode = event.getSjCode();
        }
    }

    /*
     * 检测流程结束，关闭页面
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(ClxxBean event) {
        if (event != null) {
            // Posted when KkJcSuccessActivity closes, so this form does not remain underneath the
            // result page.
            finish();
        }
    }

}

/*
 * Shows one warning's person, licence and vehicle details and lets the user decide whether to end
 * it. initView reads bh, yjdx, yjdxBh, yjlx and czzt from the intent. getData sends the first
 * four, encrypted, fills the person fields and two lists from the reply, and keeps the handling
 * record's bh in fxyjBh. The radio group writes cxyj, and postData reads cxyj and fxyjBh to submit
 * the decision. When czzt is "3", the handling controls are hidden and the radio group only shows
 * the stored result.
 */
package com.norvotec.jd831.ui.works.yujing;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XTelUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.CarJzYJListAdapter;
import com.norvotec.jd831.adapter.CarXxYjListAdapter;
import com.norvotec.jd831.bean.YuJingInfoEntity;
import com.norvotec.jd831.databinding.ActivityCarJiaZhaoYjBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

public class CarJzYjActivity extends XBaseActivity<ActivityCarJiaZhaoYjBinding> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{

    /**
     * These intent values are read once in initView and sent unchanged with the detail request;
     * czzt also switches the screen to its read-only layout.
     */
    private String bh;
    private String yjdx;
    private String yjdxBh;
    private String czzt;
    private String yjlx;
    /**
     * Set only when the detail reply has a handling record; postData sends it as bh, so it stays
     * null if that record was absent or the request did not succeed.
     */
    private String fxyjBh;

    /**
     * Because it starts at "0", submitting without touching the radio group closes the screen
     * without any request.
     */
    private String cxyj = "0";//是否结束 0否 1是


    @Override
    public ActivityCarJiaZhaoYjBinding getViewBinding(){
        return ActivityCarJiaZhaoYjBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.peo.tvMobile.setOnClickListener(this);

        binding.dcl.radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");
        yjdx= getIntent().getStringExtra("yjdx");
        yjdxBh= getIntent().getStringExtra("yjdxBh");
        yjlx= getIntent().getStringExtra("yjlx");
        czzt= getIntent().getStringExtra("czzt");

        // For czzt "3" the submit area and the decision controls are hidden; the radio state is
        // set later in getData from the server's cxyj value.
        if (!TextUtils.isEmpty(czzt) && czzt.equals("3")) {
            binding.linBo.setVisibility(View.GONE);
            binding.dcl.tvClTitle.setText("处理信息-已处置");
            binding.dcl.lin.setVisibility(View.GONE);
        }


        // Both lists get layout managers here, but adapters are attached only after the detail
        // reply arrives.
        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleCar.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void getData() {

        RequestParams params = new RequestParams(StringHelper.appendBaseUrl(new StringBuilder(), "/personinfo/app/yj/yjxqnew"));
        // The helper sets both JSON content headers on params and returns the map that becomes the
        // request body.
        HashMap map = CommonHelper.addHeadersAndNewMap(params,"Content-Type", "application/json","Origin-Content-Type", "application/json");
        map.put("bh",bh);
        map.put("yjdx",yjdx);
        map.put("yjdxBh",yjdxBh);

        // Unlike bh, yjdx and yjdxBh, yjlx is not put directly: it goes through this helper
        // together with the "params_token" cache name, and the helper's result becomes the second
        // argument to the encryption call.
        String s = CommonHelper.encryptMapAsJson(map, CommonHelper.putAndGetCacheString(map, "yjlx", yjlx, "params_token"));

        // The loading dialog is created here and handed to the request; onFailed and onFinished
        // are empty, so a failed request leaves the fields unfilled.
        XHttpUtils.postJson(this, params, s, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData response = gson.fromJson(result, new TypeToken<XResultData<YuJingInfoEntity>>() {
                }.getType());
                // A status of 0 with missing data also falls into the else branch and shows the
                // server's error text.
                if (response.getStatus() == 0 && response.getData()!=null) {

                    YuJingInfoEntity taskSpInfo = (YuJingInfoEntity) response.getData();

                    if (taskSpInfo.getRyjbxxVO() != null) {

                        binding.peo.tvName.setText(taskSpInfo.getRyjbxxVO().getXm());
                        binding.peo.tvIdCard.setText(StrUtils.hideIdCard(taskSpInfo.getRyjbxxVO().getZjhm()));
                        // An empty phone number falls back to "无", which onClick treats as not
                        // dialable.
                        binding.peo.tvMobile.setText(StrUtils.getDev(taskSpInfo.getRyjbxxVO().getLxdh(), "无"));
                        if (taskSpInfo.getRyjbxxVO().getRyyjzt() != null) {
                            binding.peo.tvRylx.setText(taskSpInfo.getRyjbxxVO().getRyyjzt().getName());
                        }
                    }

                    if (taskSpInfo.getFxczxxVO() != null) {

                        // This is the bh later posted by postData, not the warning bh from the
                        // intent.
                        fxyjBh = taskSpInfo.getFxczxxVO().getBh();

                        // Each list gets an adapter only when it is non-empty; otherwise its
                        // adapter stays unset and the section title is changed to say there is no
                        // data.
                        if (taskSpInfo.getFxczxxVO().getJzxx() != null && taskSpInfo.getFxczxxVO().getJzxx().size()>0) {//驾照

                            // 设置 RecyclerView 的 Adapter
                            CarJzYJListAdapter jzYJListAdapter = new CarJzYJListAdapter(CarJzYjActivity.this, taskSpInfo.getFxczxxVO().getJzxx());
                            binding.recycle.setAdapter(jzYJListAdapter);
                        }else {
                            binding.tvJzTitle.setText("驾照信息核查(暂无驾照信息)");
                        }

                        if (taskSpInfo.getFxczxxVO().getClxx() != null && taskSpInfo.getFxczxxVO().getClxx().size()>0) {//车辆信息

                            // 设置 RecyclerView 的 Adapter
                            CarXxYjListAdapter jzYJListAdapter = new CarXxYjListAdapter(CarJzYjActivity.this, taskSpInfo.getFxczxxVO().getClxx());
                            binding.recycleCar.setAdapter(jzYJListAdapter);
                        }else {
                            binding.tvClTitle.setText("车辆信息核查(暂无车辆信息)");
                        }

                        // For czzt "3" the stored decision is shown: 0 checks rb_no, any other
                        // value checks rb_yes, and both options are disabled so the choice cannot
                        // change. Calling check also runs onCheckedChanged, which keeps cxyj in
                        // step.
                        if (!TextUtils.isEmpty(czzt) && czzt.equals("3")) {
                            if (taskSpInfo.getFxczxxVO().getCxyj() == 0) {

                                binding.dcl.radioGroup.check(R.id.rb_no);
                                binding.dcl.radioGroup.getChildAt(1).setEnabled(false);
                                binding.dcl.radioGroup.getChildAt(0).setEnabled(false);

                            }else {

                                binding.dcl.radioGroup.check(R.id.rb_yes);
                                binding.dcl.radioGroup.getChildAt(0).setEnabled(false);
                                binding.dcl.radioGroup.getChildAt(1).setEnabled(false);
                            }
                        }
                    }

                } else {
                    XToastUtil.showToast(CarJzYjActivity.this, response.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sends the end-warning decision. For example, choosing rb_no leaves cxyj at "0" and the
     * screen just closes. Choosing rb_yes sets "1", and a body of bh = fxyjBh and cxyj = "1" is
     * encrypted and posted.
     */
    private void postData() {

        if(TextUtils.isEmpty(cxyj)){
            XToastUtil.showToast(this, "请选择是否结束预警");
            return;
        }

        if (cxyj.equals("0")) {

            finish();
            return;
        }

        RequestParams params = new RequestParams(StringHelper.appendBaseUrl(new StringBuilder(), "/personinfo/app/yj/dealFxczxx"));
        // Sets the same two content headers on params and returns the JSON object used as the
        // body.
        JSONObject jsonObject = StringHelper.addTwoHeaders(params,"Content-Type", "application/json","Origin-Content-Type", "application/json");

        try {
            jsonObject.put("bh", fxyjBh);
            jsonObject.put("cxyj", cxyj);
        } catch (JSONException e) {
        }

        // The submit button is passed to this helper with false before the request goes out. Both
        // non-success paths below enable it again so the user can retry, while success closes the
        // screen instead.
        String s = SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSubmit,false,"params_token"), jsonObject.toString());

        XHttpUtils.postJson(this, params, s, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true,new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData response = gson.fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Only the status is checked here, so the reply is parsed without a data type.
                if (response.getStatus() == 0) {

                    XToastUtil.showToast(CarJzYjActivity.this, getString(R.string.sub_sucess));
                    // An event goes out on the default EventBus before the screen closes.
                    AppUiHelpers.postEvent(EventBus.getDefault());
                    finish();


                } else {
                    XToastUtil.showToast(CarJzYjActivity.this, response.getErrorInfo());
                    binding.btSubmit.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            // postData runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        }else if (v.getId() == R.id.tv_mobile) {
            // Dialing is offered only for a non-empty number other than the "无" placeholder; the
            // dialog's callback passes its two texts on to dialPhone.
            if (!StringHelper.isTextViewEmpty(binding.peo.tvMobile) && !binding.peo.tvMobile.getText().toString().equals("无")) {
                DialogUtils.showCallDialog(this, binding.peo.tvMobile.getText().toString(), (actionBtnText, contentText) -> {
                    dialPhone(actionBtnText, contentText);
                });
            }
        }
    }

    /**
     * Static entry that forwards both arguments to the private dialPhone.
     */
    public static void dialPhoneFromLambda(CarJzYjActivity activity, String s, String mobile) {
        activity.dialPhone(s, mobile);
    }

    /**
     * Both arguments are ignored; the number dialed is whatever tvMobile shows at that moment.
     */
    private void dialPhone(String s, String mobile) {

        //拨打电话
        XTelUtils.callPhone(this, binding.peo.tvMobile.getText().toString());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_yes:
                cxyj = "1";
                break;
            case R.id.rb_no:
                cxyj = "0";
                break;
            default:
                break;
        }
    }
}

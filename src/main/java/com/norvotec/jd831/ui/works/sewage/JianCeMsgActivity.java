/*
 * Loads one sewage sample through an encrypted GET query built from bh, cydBh and rwzBh, shows its
 * sampling details, weight and detection items, and submits them as SM2-encrypted JSON. The
 * detection items live in xieYiShiEvent, which the first response fills with the server's list, or
 * which a XieYiShiEventEntity from the EventBus replaces. Submitting sends that list and disables
 * the button; the button is turned back on after a failure, while on success a list refresh is
 * posted and the page closes. The activity registers on the EventBus in initView and unregisters
 * in onDestroy.
 */
package com.norvotec.jd831.ui.works.sewage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.WsJcProInfoAdapter;
import com.norvotec.jd831.bean.WsYbInfoEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityWuShuiJcMsgBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;

/**
 * 污水样检测信息
 */
public class JianCeMsgActivity extends XBaseActivity<ActivityWuShuiJcMsgBinding> implements View.OnClickListener {
    /**
     * bh, cydBh and rwzBh come from the intent and form the query of the GET.
     */
    private String bh;
    private String cydBh;
    private String rwzBh;
    private String rwBh;
    /**
     * Set from the response's ybZj, not from the intent, and sent as ybBh on submit.
     */
    private String ybBh;
    private String scJg;
    /**
     * Filled from the response and sent back unchanged on submit.
     */
    private String jcjgBh;
    /**
     * The intent's ybBh, passed on only to the add page together with scJg.
     */
    private String ybhLb;

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // Builds "bh=…&cydBh=…&rwzBh=", appends rwzBh, and encrypts the string with the cached
        // token. The result goes into the URL after "query=".
        String encrypt = AppUiHelpers.appendAndEncrypt(new StringBuilder("bh=").append(bh).append("&cydBh=").append(cydBh).append("&rwzBh="), rwzBh, token);
        RequestParams requestParams = new RequestParams(AppUiHelpers.buildApiUrlWithQuery(new StringBuilder(), "/sewage/app/yb/getYb?query=", encrypt));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        // No loading dialog is passed, so this load shows nothing while it runs.
        XHttpUtils.get(this, requestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<WsYbInfoEntity> resultData = gson.fromJson(result, new TypeToken<XResultData<WsYbInfoEntity>>() {
                }.getType());

                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        binding.top.tvCyTime.setText(resultData.getData().getCySj());
                        binding.top.tvCyr.setText(resultData.getData().getCyr());
                        binding.top.tvCyBh.setText(resultData.getData().getYbBh());
                        binding.top.tvCyDw.setText(resultData.getData().getMc());
                        binding.top.tvCyAddress.setText(resultData.getData().getDz());
                        jcjgBh = resultData.getData().getJcjgBh();
                        ybBh = resultData.getData().getYbZj();

                        // The weight box is filled only when zsZl is non-empty, and the value is
                        // formatted through StrUtils.getPoint.
                        if (!TextUtils.isEmpty(resultData.getData().getZsZl())) {
                            binding.etWeight.setText(StrUtils.getPoint(resultData.getData().getZsZl()));
                        }

                        if (resultData.getData().getXqList() != null && resultData.getData().getXqList().size() > 0) {
                            // If an event list arrived before this response, that list is shown
                            // instead of the server's, so items already chosen are not
                            // overwritten.
                            binding.recycler.setAdapter(new WsJcProInfoAdapter(JianCeMsgActivity.this, xieYiShiEvent != null ? xieYiShiEvent.getWsJcProBeanList() : resultData.getData().getXqList()));
                            binding.recycler.setVisibility(View.VISIBLE);
                            binding.tvJcw.setVisibility(View.GONE);
                            binding.view1.setVisibility(View.GONE);
                            // The first response seeds xieYiShiEvent with the server items, so a
                            // submit sends them even if no event ever arrives. When xqList is
                            // empty, tvJcw stays visible and no adapter is set.
                            if (xieYiShiEvent == null) {
                                xieYiShiEvent = new XieYiShiEventEntity();
                                xieYiShiEvent.setWsJcProBeanList(resultData.getData().getXqList());
                            }
                        }
                    }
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


    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");
        cydBh = getIntent().getStringExtra("cydBh");
        rwzBh = getIntent().getStringExtra("rwzBh");
        rwBh = getIntent().getStringExtra("rwBh");
        scJg = getIntent().getStringExtra("scJg");
        ybhLb = getIntent().getStringExtra("ybBh");
        EventBus.getDefault().register(this);

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.tvJcw.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            // postData runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_jcw) {
            Bundle bundle = new Bundle();
            // Passes the intent's ybBh, not the one read from the response.
            bundle.putString("ybBh", ybhLb);
            bundle.putString("scJg", scJg);
            XIntentUtil.redirectToNextActivity(this, JianCeProAddActivity.class, bundle);
        }
    }

    /**
     * Shared by the load, the event handler and postData. It is null until the first response with
     * items, or until an event arrives.
     */
    private XieYiShiEventEntity xieYiShiEvent;

    /**
     * 上传数据
     */
    private void postData() {
        RequestParams requestParams = new RequestParams(AppUiHelpers.buildApiUrl(new StringBuilder(), "/sewage/app/yb/saveOrUpdateJc"));
        JSONObject jsonObject = AppUiHelpers.addHeadersNewJson(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            jsonObject.put("jcjgBh", jcjgBh);
            jsonObject.put("cySj", binding.top.tvCyTime.getText().toString());
            jsonObject.put("zsZl", binding.etWeight.getText().toString());
            jsonObject.put("sjLy", "3");
            jsonObject.put("ybBh", ybBh);
            jsonObject.put("cydBh", cydBh);
            jsonObject.put("rwBh", rwBh);

            JSONArray jsonArray = new JSONArray();
            if (xieYiShiEvent != null && xieYiShiEvent.getWsJcProBeanList() != null && xieYiShiEvent.getWsJcProBeanList().size() > 0) {
                for (int i = 0; i < xieYiShiEvent.getWsJcProBeanList().size(); i++) {
                    JSONObject jsonObject2 = new JSONObject();
                    // bh is sent only for items that have one; mbwBh, mbwMc, ndz and qrjxfl are
                    // always sent.
                    if (!TextUtils.isEmpty(xieYiShiEvent.getWsJcProBeanList().get(i).getBh()))
                        jsonObject2.put("bh", xieYiShiEvent.getWsJcProBeanList().get(i).getBh());
                    jsonObject2.put("mbwBh", xieYiShiEvent.getWsJcProBeanList().get(i).getMbwBh());
                    jsonObject2.put("mbwMc", xieYiShiEvent.getWsJcProBeanList().get(i).getMbwMc());

                    jsonObject2.put("ndz", xieYiShiEvent.getWsJcProBeanList().get(i).getNdz());
                    jsonObject2.put("qrjxfl", xieYiShiEvent.getWsJcProBeanList().get(i).getQrjxfl());
                    jsonArray.put(jsonObject2);
                }
            }
            // With no items, a toast is shown and the method returns before the button is touched
            // or a request is sent.
            if (jsonArray.length() <= 0) {
                XToastUtil.showToast(this, "请选择检测物");
                return;
            }
            jsonObject.put("xqList", jsonArray);
        } catch (JSONException e) {
        }

        // The button, false and the params_token key are passed here. The button is enabled again
        // only on a non-zero status or in onFailed, so after a success it stays off while the page
        // closes.
        String token = CommonHelper.setEnabledGetString(binding.btSubmit, false, "params_token");
        // The whole JSON body is SM2-encrypted with the token before posting.
        String jsonString = SM2Utils.encrypt(token, jsonObject.toString());
        XHttpUtils.postJson(this, requestParams, jsonString, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // Parsed with the raw XResultData type; only the status and errorInfo are read.
                XResultData<String> resultData = gson.fromJson(result, new TypeToken<XResultData>() {
                }.getType());

                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(JianCeMsgActivity.this, getString(R.string.sub_sucess));
                    // A list refresh is posted before finish; lists that react to it reload from
                    // page 1.
                    AppUiHelpers.postTalkList(EventBus.getDefault());
                    finish();
                } else {
                    XToastUtil.showToast(JianCeMsgActivity.this, resultData.getErrorInfo());
                    binding.btSubmit.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                binding.btSubmit.setEnabled(true);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XieYiShiEventEntity xieYiShiEventEntity) {
        if (xieYiShiEventEntity != null) {
            // Each event replaces the item list that postData sends, and rebuilds the adapter from
            // it.
            xieYiShiEvent = xieYiShiEventEntity;
            binding.recycler.setAdapter(new WsJcProInfoAdapter(this, xieYiShiEventEntity.getWsJcProBeanList()));
            binding.recycler.setVisibility(View.VISIBLE);
            binding.tvJcw.setVisibility(View.GONE);
            binding.view1.setVisibility(View.GONE);
        }
    }

    @Override
    public ActivityWuShuiJcMsgBinding getViewBinding() {
        return ActivityWuShuiJcMsgBinding.inflate(getLayoutInflater());
    }
}

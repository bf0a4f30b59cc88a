/*
 * Shows one sewage sample's details and lets the user submit its test results. initView stores the
 * intent keys and registers with EventBus. getData fetches the sample, fills the header, keeps
 * jcjgBh and the sample key ybBh for submission, and shows the item list. The item list lives in
 * xieYiShiEvent, which is seeded from the server list or replaced whenever a XieYiShiEventEntity
 * is delivered. postData checks the weight and the item list, posts them as encrypted JSON, and on
 * status 0 sends an EventBus notice and closes the screen.
 */
package com.norvotec.jd831.ui.works.newsewage;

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
import com.norvotec.jd831.bean.WsJcProBean;
import com.norvotec.jd831.bean.WsYbInfoEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityWuShuiJcNewMsgBinding;
import com.norvotec.jd831.ui.works.sewage.JianCeProAddActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class JianCeMsgNewActivity extends XBaseActivity<ActivityWuShuiJcNewMsgBinding> implements View.OnClickListener {
    /**
     * The intent values bh, cydBh and rwzBh form the getYb query. cydBh is also sent on submit.
     */
    private String bh;
    private String cydBh;
    private String rwzBh;
    /**
     * Sample key taken from the server's ybZj and sent as ybBh on submit. It is distinct from
     * ybhLb, which holds the intent's "ybBh" and goes only to JianCeProAddActivity.
     */
    private String ybBh;
    private String rwBh;
    /**
     * Current item list. It stays null until the server returns a non-empty list or an event
     * arrives, and postData refuses to submit while it is null or empty.
     */
    private XieYiShiEventEntity xieYiShiEvent;
    private String scJg;
    private String ybhLb;
    /**
     * Result id from the server, sent back as jcjgBh. It stays null until getData succeeds.
     */
    private String jcjgBh;

    @Override
    public ActivityWuShuiJcNewMsgBinding getViewBinding() {
        return ActivityWuShuiJcNewMsgBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The query joins bh, cydBh and rwzBh with &, and buildQuery combines it with the cached
        // token.
        String encryptedParams = StringHelper.buildQuery(new StringBuilder("bh=").append(bh).append("&cydBh=").append(cydBh).append("&rwzBh="), rwzBh, token);
        String url = StringHelper.buildQueryUrl(new StringBuilder(), "/sewage/app/yb/getYb?query=", encryptedParams);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // No loading dialog is passed, and a failed request leaves the screen as it is.
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int i, String s) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<XResultData<WsYbInfoEntity>>() {
                }.getType();
                XResultData<WsYbInfoEntity> xResultData = new Gson().fromJson(result, type);
                // Only status 0 is treated as success here. A null data object leaves the header
                // blank.
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null) {
                        binding.top.tvCyTime.setText(xResultData.getData().getCySj());
                        binding.top.tvCyr.setText(xResultData.getData().getCyr());
                        binding.top.tvCyBh.setText(xResultData.getData().getYbBh());
                        binding.top.tvCyDw.setText(xResultData.getData().getMc());
                        binding.top.tvCyAddress.setText(xResultData.getData().getDz());
                        jcjgBh = xResultData.getData().getJcjgBh();
                        ybBh = xResultData.getData().getYbZj();
                        //  折算后总量
                        if (!TextUtils.isEmpty(xResultData.getData().getZsZl())) {
                            // The server's total goes through StrUtils.getPoint before display,
                            // whereas onEvent shows an event's value unchanged.
                            binding.etWeight.setText(StrUtils.getPoint(xResultData.getData().getZsZl()));
                        }
                        if (xResultData.getData().getXqList() != null && xResultData.getData().getXqList().size() > 0) {
                            // A list already delivered by an event takes precedence over the
                            // server list, so choices made before this response are not
                            // overwritten.
                            binding.recycler.setAdapter(new WsJcProInfoAdapter(JianCeMsgNewActivity.this, xieYiShiEvent != null ? xieYiShiEvent.getWsJcProBeanList() : xResultData.getData().getXqList()));
                            binding.recycler.setVisibility(View.VISIBLE);
                            binding.tvJcw.setVisibility(View.GONE);
                            binding.view1.setVisibility(View.GONE);

                            // The list is seeded only when no event came first. With an empty
                            // server list it stays null, and submit is blocked until items arrive
                            // by event.
                            if (xieYiShiEvent == null) {
                                xieYiShiEvent = new XieYiShiEventEntity();
                                xieYiShiEvent.setWsJcProBeanList(xResultData.getData().getXqList());
                            }
                            updateZszlTitle(xResultData.getData().getXqList());
                        }
                    }
                }
            }
        });

    }

    /**
     * Reveals the weight label, input and divider. The visible input then becomes required in
     * postData.
     */
    private void updateZszlTitle(List<WsJcProBean> xqList) {
        binding.tvZszlTitle.setVisibility(View.VISIBLE);
        binding.etWeight.setVisibility(View.VISIBLE);
        binding.viewZszlLine.setVisibility(View.VISIBLE);
        binding.tvZszlTitle.setText("折算总量（毫克/千人/天）：");
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.tvJcw.setOnClickListener(this);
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
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_jcw) {
            //跳转到检测物
            Bundle bundle = new Bundle();
            // The intent's ybBh, kept in ybhLb, is passed here rather than the server's ybZj.
            bundle.putString("ybBh", ybhLb);
            bundle.putString("scJg", scJg);
            // The current list is passed on through a cast to Serializable, which throws if the
            // list implementation is not serializable. Both display paths hide tv_jcw, so this
            // branch is reachable only before a list is shown.
            if (xieYiShiEvent != null && xieYiShiEvent.getWsJcProBeanList() != null) {
                bundle.putSerializable("info", (Serializable) xieYiShiEvent.getWsJcProBeanList());
            }
            XIntentUtil.redirectToNextActivity(this, JianCeProAddActivity.class, bundle);
        }
    }

    private void postData() {
        // The weight is required only while its input is visible, that is, after a list has been
        // shown.
        if (binding.etWeight.getVisibility() == View.VISIBLE) {
            if (StringHelper.isEditTextEmpty(binding.etWeight)) {
                XToastUtil.showToast(JianCeMsgNewActivity.this, "请输入折算总量");
                return;
            }
        }

        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/sewage/app/yb/saveOrUpdateJc"));
        JSONObject jsonObject = StringHelper.addJsonHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            jsonObject.put("jcjgBh", jcjgBh);
            jsonObject.put("cySj", binding.top.tvCyTime.getText().toString());
            // A hidden weight field is sent as an empty string.
            jsonObject.put("zsZl", binding.etWeight.getVisibility() == View.VISIBLE ?
                    binding.etWeight.getText().toString() : "");
            jsonObject.put("sjLy", "3");
            jsonObject.put("ybBh", ybBh);
            jsonObject.put("cydBh", cydBh);
            jsonObject.put("rwBh", rwBh);

            JSONArray wswlList = new JSONArray();
            if (xieYiShiEvent != null && xieYiShiEvent.getWsJcProBeanList() != null && xieYiShiEvent.getWsJcProBeanList().size() > 0) {
                for (int i = 0; i < xieYiShiEvent.getWsJcProBeanList().size(); i++) {
                    JSONObject jsonObject1 = new JSONObject();
                    // The bh key is added only for items that already have a non-empty bh. Items
                    // without one are sent without the key.
                    if (!TextUtils.isEmpty(xieYiShiEvent.getWsJcProBeanList().get(i).getBh())) {
                        jsonObject1.put("bh", xieYiShiEvent.getWsJcProBeanList().get(i).getBh());
                    }
                    jsonObject1.put("mbwBh", xieYiShiEvent.getWsJcProBeanList().get(i).getMbwBh());
                    jsonObject1.put("mbwMc", xieYiShiEvent.getWsJcProBeanList().get(i).getMbwMc());
                    jsonObject1.put("ndz", xieYiShiEvent.getWsJcProBeanList().get(i).getNdz());
                    jsonObject1.put("qrjxfl", xieYiShiEvent.getWsJcProBeanList().get(i).getQrjxfl());
                    wswlList.put(jsonObject1);
                }
            }
            // This check comes before the request, so an empty list returns here while the submit
            // button is still enabled.
            if (wswlList.length() > 0) {
                jsonObject.put("xqList", wswlList);
            } else {
                XToastUtil.showToast(JianCeMsgNewActivity.this, "请选择检测物");
                return;
            }
        } catch (JSONException e) {
        }
        // The JSON body is encrypted by SM2Utils with the value returned for params_token. The
        // submit button is passed with false in the same call and is re-enabled in onFailed and on
        // a non-zero status, so the user can retry.
        XHttpUtils.postJson(JianCeMsgNewActivity.this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSubmit, false, "params_token"),
                        jsonObject.toString()),
                DialogUtils.showLoadDialog(JianCeMsgNewActivity.this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int i, String s) {
                        binding.btSubmit.setEnabled(true);
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        Type type = new TypeToken<XResultData>() {
                        }.getType();
                        XResultData xResultData = new Gson().fromJson(result, type);
                        // Only status 0 counts as success here, unlike the list screen, which also
                        // accepts 200. The EventBus notice is sent before finish() closes the
                        // screen.
                        if (xResultData.getStatus() == 0) {
                            XToastUtil.showToast(JianCeMsgNewActivity.this, getString(R.string.sub_sucess));
                            StringHelper.postTalkList(EventBus.getDefault());
                            finish();
                        } else {
                            XToastUtil.showToast(JianCeMsgNewActivity.this, xResultData.getErrorInfo());
                            binding.btSubmit.setEnabled(true);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with register in initView. Without it, the bus would keep delivering events
        // to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XieYiShiEventEntity event) {
        // Each event replaces the whole list and adapter. Its zsZl is applied only when non-empty,
        // so an empty value keeps the weight already shown.
        if (event != null) {
            xieYiShiEvent = event;
            binding.recycler.setAdapter(new WsJcProInfoAdapter(this, event.getWsJcProBeanList()));
            binding.recycler.setVisibility(View.VISIBLE);
            binding.tvJcw.setVisibility(View.GONE);
            binding.view1.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(event.getZsZl())) {
                binding.etWeight.setText(event.getZsZl());
            }
            //  折算后总量
            updateZszlTitle(event.getWsJcProBeanList());
        }
    }

}

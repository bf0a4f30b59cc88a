/*
 * Shows one task from the "info" intent extra and lets the user either open the linked activity
 * detail or forward the task to subordinate units and chosen executors. initView fills the header
 * and registers on EventBus, and getData loads the linked record to decide whether the executor
 * row is shown. The radio group sets wcFs and clears the other mode's picks. The two pickers are
 * started from onClick and answer with ZiDianEventEntity events whose from value (1 executors, 2
 * units) says which field to fill. postTask turns the picks into an SM2-encrypted JSON post, and
 * leaving the screen or a successful post announces XuanJiao1ListEntity before finishing.
 */
package com.norvotec.jd831.ui.works.visit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.TaskJdxjListEntity;
import com.norvotec.jd831.bean.XuanJiao1ListEntity;
import com.norvotec.jd831.bean.XuanJiaoInfoEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityXuanJiaoTaskInfoBinding;
import com.norvotec.jd831.ui.common.MulChoiceList1Activity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class XuanJiaoTaskInfoActivity extends XBaseActivity<ActivityXuanJiaoTaskInfoBinding> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Intent payload; when it is null, bh, xjBh and the dates stay unset, so getRwzxYd sends
     * nothing.
     */
    private TaskJdxjListEntity taskJdxjListEntity;
    private String beginDate;
    private String endDate;
    /**
     * Task number from the intent, sent as bh to cyInfo, as rwbh to the read endpoint and as rwBh
     * in postTask.
     */
    private String bh;
    /**
     * Completion mode: "0" goes with rb_yes, where btSubmit opens the detail screen, and "1" goes
     * with rb_no, where units must be picked and btSure posts; it starts at "0".
     */
    private String wcFs = "0";
    /**
     * Unit codes (getDwdm) from the latest unit pick, or null when no unit is picked; postTask and
     * the executor picker both check for null.
     */
    private List<String> stringList;
    /**
     * Key of the linked record, used in the getByBh query and handed to XuanJiaoInfoNewActivity as
     * "bh".
     */
    private String xjBh;
    /**
     * ziDianEvent holds executors returned with from=1 and ziDianEventXjdw holds units returned
     * with from=2; each is passed back to its picker as "val" so earlier choices come up selected.
     */
    private ZiDianEventEntity ziDianEvent, ziDianEventXjdw;
    @Override
    public ActivityXuanJiaoTaskInfoBinding getViewBinding() {
        return ActivityXuanJiaoTaskInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // Depends on bh and xjBh, which only initView assigns from the intent.
        getCy();
        getRwzxYd();
        String dstr = XShareCacheUtils.getInstance().getString("params_token");
        // Holds the query built from "bh=" plus xjBh and the cached params_token; it is appended
        // after query= in the getByBh URL.
        String encrypted = StringHelper.buildQuery(new StringBuilder("bh="), xjBh, dstr);
        RequestParams params = new RequestParams(StringHelper.buildQueryUrl(new StringBuilder(), "/propaganda/app/xjhd/getByBh?query=", encrypted));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XuanJiaoInfoEntity> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<XuanJiaoInfoEntity>>() {
                }.getType());
                // Only a status of 0 with data changes linZxr, and any other reply leaves it as
                // laid out; linZxr is hidden only when fs has code "2", while a missing fs or any
                // other code shows it.
                if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                    if (xResultData.getData().getFs() != null) {
                        if (xResultData.getData().getFs().getCode().equals("2")) {
                            binding.linZxr.setVisibility(View.GONE);
                        } else {
                            binding.linZxr.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.linZxr.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(int status, String message) {
            }

            @Override
            public void onFinished() {
            }
        });

    }
    private void getCy() {
        RequestParams map = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/propaganda/app/rwzx/cyInfo"));
        HashMap map1 = CommonHelper.addHeadersToMap(map, "Content-Type", "application/x-www-form-urlencoded", "Origin-Content-Type", "application/json");
        String dstr = CommonHelper.toRequestBody(map1, CommonHelper.putParamAndGetString(map1, "bh", bh, "params_token"));
        XHttpUtils.postJson(this, map, dstr, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(int status, String message) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void getRwzxYd() {
        // bh stays null when the intent had no "info" extra, and in that case no read request is
        // sent.
        if (TextUtils.isEmpty(bh)) {
            return;
        }
        String dstr = XShareCacheUtils.getInstance().getString("params_token");
        String encrypted = StringHelper.buildQuery(new StringBuilder("rwbh="), bh, dstr);
        RequestParams params = new RequestParams(StringHelper.buildQueryUrl(new StringBuilder(), "/propaganda/web/rwzx/yd?query=", encrypted));
        XHttpUtils.getN(this, params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(int status, String message) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void initListener() {
        binding.btAdd.setOnClickListener(this);
        binding.btSubmit.setOnClickListener(this);
        binding.tvZxrName.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.tvZbxj.setOnClickListener(this);
        binding.radioGroup.setOnCheckedChangeListener(this);
        // Toolbar back goes through onBackClick, so it posts the same list event as the hardware
        // back key.
        binding.base.toolbar.setNavigationOnClickListener(v -> {
            onBackClick(v);
        });
    }

    @Override
    public void initView() {
        taskJdxjListEntity = (TaskJdxjListEntity) getIntent().getSerializableExtra("info");
        if (taskJdxjListEntity != null) {
            bh = taskJdxjListEntity.getBh();
            binding.tvName.setText(taskJdxjListEntity.getRwmc());
            binding.tvRwZq.setText(taskJdxjListEntity.getRwKssj() + "至" + taskJdxjListEntity.getRwJssj());
            binding.tvRwNr.setText(taskJdxjListEntity.getRwnr());
            binding.tvUnit.setText(taskJdxjListEntity.getLrrxm() + "(" + taskJdxjListEntity.getDwmc() + ")");
            beginDate = taskJdxjListEntity.getRwKssj();
            endDate = taskJdxjListEntity.getRwJssj();
            xjBh = taskJdxjListEntity.getXjBh();
            binding.tvGlHd.setText(taskJdxjListEntity.getHdZt());
        }
        // Registered here and unregistered in onDestroy; without it the picker results and
        // XuanJiaoListEntity would never arrive.
        EventBus.getDefault().register(this);
    }

    private void onBackClick(View v) {
        // Posts XuanJiao1ListEntity before closing; onSuccess in postTask and onKeyDown post the
        // same event.
        EventBus.getDefault().post(new XuanJiao1ListEntity());
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching modes discards the picks of the mode being left: rb_yes drops the unit
        // selection and rb_no drops the executors, so postTask does not send a stale pick.
        if (checkedId == R.id.rb_yes) {
            wcFs = "0";
            binding.tvWcts.setVisibility(View.VISIBLE);
            binding.linZbxj.setVisibility(View.GONE);
            binding.btSure.setVisibility(View.GONE);
            // In rb_yes mode btSubmit shows; a later executor pick swaps it for btSure in onEvent.
            binding.btSubmit.setVisibility(View.VISIBLE);
            ziDianEventXjdw = null;
            stringList = null;
            binding.tvZbxj.setText("");
        } else if (checkedId == R.id.rb_no) {
            wcFs = "1";
            binding.tvWcts.setVisibility(View.GONE);
            binding.linZbxj.setVisibility(View.VISIBLE);
            binding.btSure.setVisibility(View.VISIBLE);
            binding.btSubmit.setVisibility(View.GONE);
            ziDianEvent = null;
            binding.tvZxrName.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            Bundle bundle = new Bundle();
            // The detail screen receives xjBh as "bh" and the tvGlHd text as "zt".
            bundle.putString("bh", xjBh);
            StringHelper.putTextIntoBundle(binding.tvGlHd, bundle, "zt");
            XIntentUtil.redirectToNextActivity(this, XuanJiaoInfoNewActivity.class, bundle);
        } else if (v.getId() == R.id.bt_sure) {
            // Each tap is gated by ButtonUtils.isFastClick, and the action runs only when it
            // returns true.
            if (ButtonUtils.isFastClick()) {
                postTask();
            }
        } else if (v.getId() == R.id.tv_zxr_name) {
            if (ButtonUtils.isFastClick()) {
                // In mode "1" the executor list is scoped to the picked units, so units must be
                // chosen first; mode "0" needs no unit.
                if (!TextUtils.isEmpty(wcFs) && TextUtils.equals(wcFs, "1")) {
                    if (stringList == null) {
                        XToastUtil.showToast(this, "请选择转办的下级单位");
                        return;
                    }
                }
                Bundle bundle = new Bundle();
                // from=1 makes XuanZxrListActivity tag its result so onEvent stores it as
                // executors, and param1 carries the unit codes that scope its query.
                bundle.putInt("from", 1);
                bundle.putString("param1", StrUtils.listToString(stringList));
                bundle.putString("title", "指定执行人");
                if (ziDianEvent != null) {
                    bundle.putSerializable("val", ziDianEvent);
                }
                XIntentUtil.redirectToNextActivity(this, XuanZxrListActivity.class, bundle);
            }
        } else if (v.getId() == R.id.tv_zbxj) {
            if (ButtonUtils.isFastClick()) {
                Bundle bundle = new Bundle();
                // from=2 marks the result as a unit pick, and "zfxjdw_xj" is passed as the list
                // parameter to MulChoiceList1Activity.
                bundle.putInt("from", 2);
                bundle.putString("param", "zfxjdw_xj");
                bundle.putString("title", "转发下级单位");
                if (ziDianEventXjdw != null)
                    bundle.putSerializable("val", ziDianEventXjdw);
                XIntentUtil.redirectToNextActivity(this, MulChoiceList1Activity.class, bundle);
            }
        }
    }

    private void postTask() {
        if (TextUtils.isEmpty(wcFs)) {
            XToastUtil.showToast(this, "请选择完成方式");
            return;
        }
        // Mode "1" needs a unit pick, which is checked through the tvZbxj text that onEvent fills.
        if (TextUtils.equals(wcFs, "1")) {
            if (StringHelper.isTextViewEmpty(binding.tvZbxj)) {
                XToastUtil.showToast(this, "请选择转办的下级单位");
                return;
            }
        }
        RequestParams map = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/propaganda/web/rwzx/rwZfQdPl"));
        JSONObject jsonObject = StringHelper.addJsonHeaders(map, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            jsonObject.put("rwBh", bh);
            jsonObject.put("wcFs", wcFs);
            // zxFs is derived from the picks: it stays "" with none, becomes "1" with units only
            // and "3" whenever executors exist. For example, two units plus one executor sends
            // both dwDms and zfInfoList with zxFs "3".
            String zxfs = "";
            if (stringList != null && stringList.size() > 0) {
                jsonObject.put("dwDms", StrUtils.listToString(stringList));
                zxfs = "1";
            }
            if (ziDianEvent != null && ziDianEvent.getZiDianEntityList() != null && ziDianEvent.getZiDianEntityList().size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < ziDianEvent.getZiDianEntityList().size(); i++) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("ryBh", ziDianEvent.getZiDianEntityList().get(i).getId());
                    // Each executor becomes {ryBh, zfSl}; zfSl is the entry's own value passed
                    // through StrUtils.getDev with "1" as the second argument.
                    jsonObject1.put("zfSl", StrUtils.getDev(ziDianEvent.getZiDianEntityList().get(i).getZfSl(), "1"));
                    jsonArray.put(jsonObject1);
                }
                jsonObject.put("zfInfoList", jsonArray);
                zxfs = "3";
            }
            jsonObject.put("zxFs", zxfs);
        } catch (JSONException e) {
            // A JSON put failure is rethrown unchecked, so no request is sent.
            throw new RuntimeException(e);
        }
        // disables the button and returns the cached token
        String enabledGetString = ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token");
        String dstr = SM2Utils.encrypt(enabledGetString, jsonObject.toString());
        XHttpUtils.postJson(this, map, dstr, DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 shows success, notifies listeners and closes the screen; any other
                // status shows the server's error and re-enables btSure for a retry, as onFailed
                // also does.
                if (xResultData.getStatus() == 0) {
                    XToastUtil.showToast(XuanJiaoTaskInfoActivity.this, getString(R.string.sub_sucess));
                    EventBus.getDefault().post(new XuanJiao1ListEntity());
                    finish();
                } else {
                    XToastUtil.showToast(XuanJiaoTaskInfoActivity.this, xResultData.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                binding.btSure.setEnabled(true);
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
    public void onEvent(XuanJiaoListEntity event) {
        // Any XuanJiaoListEntity closes this screen.
        if (event != null) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity event) {
        if (event != null) {
            // from 1 is the executor picker's result; after it, btSure replaces btSubmit whichever
            // mode is checked.
            if (event.getFrom() == 1) {
                ziDianEvent = event;
                binding.tvZxrName.setText(StrUtils.listToZiDianText2(event.getZiDianEntityList()));
                binding.btSure.setVisibility(View.VISIBLE);
                binding.btSubmit.setVisibility(View.GONE);
            } else if (event.getFrom() == 2) {
                // New units invalidate the executors chosen for the old scope. An empty selection
                // clears stringList.
                ziDianEventXjdw = event;
                stringList = null;
                binding.tvZbxj.setText("当前转办单位" + event.getZiDianEntityList().size() + "个");
                ziDianEvent = null;
                binding.tvZxrName.setText("");
                // stringList is rebuilt from each unit's getDwdm in pick order; for example, three
                // picked units give three codes and tvZbxj reports 3.
                if (event.getZiDianEntityList() != null && event.getZiDianEntityList().size() > 0) {
                    stringList = new ArrayList<>();
                    for (int i = 0; i < event.getZiDianEntityList().size(); i++) {
                        stringList.add(event.getZiDianEntityList().get(i).getDwdm());
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key behaves like onBackClick: the list event is posted and the
        // activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new XuanJiao1ListEntity());
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}

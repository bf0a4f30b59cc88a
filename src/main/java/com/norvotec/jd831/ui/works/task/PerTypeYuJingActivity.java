/*
 * Shows one warning item for a person and lets the user either close it out or record a delay,
 * then submits that choice. getData loads the item by the intent's bh, fills the person panel, and
 * caches the ids, counts, status entity and end time in fields that every later step reads. The
 * status code ("1" or "2" counts as a delay type) and the radio group decide whether the
 * delay-time panel or the note field is shown, and the two pickers fetch a delay cycle from the
 * server. Submitting either posts the delay and then marks the task done, or opens a people-type
 * edit screen; the note text comes back as an EventBus InputEntity.
 */
package com.norvotec.jd831.ui.works.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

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
import com.norvotec.jd831.adapter.YanQiPzTimeListAdapter;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.PeoTypeYuJingEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TimeKsJsEntity;
import com.norvotec.jd831.databinding.ActivityPerTypeYujingSureBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.user.edit.PeopleTypeInfoActivity;
import com.norvotec.jd831.ui.user.edit.xian.PeopleTypeInfoNewActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseStringDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * Screen bound to ActivityPerTypeYujingSureBinding that is its own radio-group and click listener,
 * so initListener can pass this for the radio group and the tappable views.
 */
public class PerTypeYuJingActivity extends XBaseActivity<ActivityPerTypeYujingSureBinding> implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    // 供监听器类调用的静态入口
    public static void onNoteClicked(PerTypeYuJingActivity activity, View v) {
        // Forwards to the private note method, so outside code opens the same input screen as a
        // tap on the note field.
        activity.openNoteInput(v);
    }

    /**
     * Task number from the intent extra "bh"; it is the query key for loading the item and for
     * dealTask, and is sent as bh in the delay post.
     */
    private String bh;
    /**
     * xyrbh, yjztbh and gkxxbh are copied from the loaded item and stay null until getData
     * succeeds; they feed the delay post and the edit-screen bundle.
     */
    private String xyrbh;
    private String yjztbh;
    private String gkxxbh;
    /**
     * Holds "1" when the no option is active and "2" for the delay option; it stays null until the
     * item loads or the user picks, and null blocks submit.
     */
    private String isJieChu;
    /**
     * Taken from sjjcNum of the item; together with xyJcNum it sets where the missed-count list
     * starts.
     */
    private int yjcNUm;
    private int xyJcNum;
    /**
     * Status entity of the item, whose code marks a delay type. If the response had none it stays
     * null, and every check then treats the item as not a delay type.
     */
    private CodeNameEntity ryyjztEntity;
    /**
     * End time of the item, sent as jssj when the delay cycle is queried.
     */
    private String jssj;

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the InputEntity sent back from the
        // note screen reaches onEvent while this screen lives.
        EventBus.getDefault().register(this);
        bh = getIntent().getStringExtra("bh");
    }

    @Override
    public void getData() {
        // The token saved under params_token is folded into the query by StringHelper together
        // with bh.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.concatToString(new StringBuilder("bh="), bh, token);
        RequestParams params = new RequestParams(StringHelper.buildUrlWithQuery(new StringBuilder(), "/personinfo/app/lxzhyq/warningItem?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // A loading dialog is shown while this request runs.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeoTypeYuJingEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<PeoTypeYuJingEntity>>() {
                }.getType());
                // Fields are filled only when status is 0 and data is present; otherwise the
                // server error text is toasted and all ids and counts keep their defaults.
                if (data.getStatus() == 0 && data.getData() != null) {
                    binding.peo.tvName.setText(data.getData().getXm());
                    if (data.getData().getRyyjzt() != null) {
                        // Cached for the later checks in onCheckedChanged, onClick and postData.
                        ryyjztEntity = data.getData().getRyyjzt();
                        binding.peo.tvPeoType.setText(data.getData().getRyyjzt().getName());
                    }
                    binding.peo.tvIdCard.setText(StrUtils.hideIdCard(data.getData().getZjhm()));
                    binding.peo.tvDate.setText(data.getData().getKssj() + " 至 " + data.getData().getJssj());
                    jssj = data.getData().getJssj();
                    binding.peo.tvJcNum.setText(data.getData().getXyjcNum() + "");
                    binding.peo.tvWcNum.setText(data.getData().getSjjcNum() + "");
                    binding.peo.tvCaoZuo.setText(data.getData().getJycz());
                    yjztbh = data.getData().getYjztbh();
                    xyrbh = data.getData().getXyrbh();
                    yjcNUm = data.getData().getSjjcNum();
                    xyJcNum = data.getData().getXyjcNum();
                    gkxxbh = data.getData().getGkxxbh();
                    String code = "";
                    boolean isDelayType = false;
                    if (ryyjztEntity != null) {
                        code = ryyjztEntity.getCode();
                        // Codes "1" and "2" are the delay types: they get the missed-count and
                        // frequency pickers, while any other code gets a free-text note instead.
                        if ("1".equals(code) || "2".equals(code)) {
                            isDelayType = true;
                        }
                    }
                    boolean isRestrainType = false;
                    if (ryyjztEntity != null) {
                        code = ryyjztEntity.getCode();
                        if ("5".equals(code)) {
                            isRestrainType = true;
                        }
                    }
                    if (isDelayType) {
                        binding.rbYes.setText("延期提醒");
                    } else {
                        binding.rbYes.setText("延期");
                    }
                    // Example: sjjcNum 5 and xyjcNum 5 give 5 >= 5, so the no option is
                    // preselected, the delay panel hidden and isJieChu set to "1"; with sjjcNum 3
                    // the yes option is preselected, the panel shown and isJieChu set to "2".
                    if (data.getData().getSjjcNum() >= data.getData().getXyjcNum()) {
                        binding.radioGroup.check(R.id.rb_no);
                        binding.linYq.setVisibility(View.GONE);
                        isJieChu = "1";
                    } else {
                        binding.radioGroup.check(R.id.rb_yes);
                        // The label is set again here along with the panels, so this branch ends
                        // with the same text as the check above.
                        if (isDelayType) {
                            binding.rbYes.setText("延期提醒");
                            binding.linYq.setVisibility(View.VISIBLE);
                            binding.llTime.setVisibility(View.VISIBLE);
                            binding.llBz.setVisibility(View.GONE);
                        } else {
                            binding.rbYes.setText("延期");
                            binding.linYq.setVisibility(View.VISIBLE);
                            binding.llTime.setVisibility(View.GONE);
                            binding.llBz.setVisibility(View.VISIBLE);
                        }
                        isJieChu = "2";
                    }
                } else {
                    XToastUtil.showToast(PerTypeYuJingActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errcode, String errinfo) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.btSubmit.setOnClickListener(this);
        binding.tvYlNum.setOnClickListener(this);
        binding.tvYqPl.setOnClickListener(this);
        // The layout manager has to be in place before getYanQiResult attaches the cycle list
        // adapter.
        binding.mRecycle.setLayoutManager(new LinearLayoutManager(this));
        binding.tvWarehouseName.setOnClickListener(this::openNoteInput);
    }

    private void openNoteInput(View v) {
        // Opens the generic input screen titled for a note, with a 40-character limit passed as a
        // string.
        Bundle bundle = CommonHelper.bundleOfStrings("title", "备注", "hint", "请输入备注");
        bundle.putString("len", "40");
        // The current note text and tab 1 go into the bundle; onEvent only accepts results whose
        // tab is 1.
        AppUiHelpers.putBundleTextInt(binding.tvWarehouseName, bundle, "info", "tab", 1);

        XIntentUtil.redirectToNextActivity(PerTypeYuJingActivity.this, InputInfoActivity.class, bundle);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int viewId) {
        boolean isDelayType = false;
        String code = "";
        if (ryyjztEntity != null) {
            code = ryyjztEntity.getCode();
            if ("1".equals(code) || "2".equals(code)) {
                isDelayType = true;
            }
        }
        boolean isRestrainType = false;
        if (ryyjztEntity != null) {
            code = ryyjztEntity.getCode();
            if ("5".equals(code)) {
                isRestrainType = true;
            }
        }
        switch (viewId) {
            // Choosing no hides the whole delay panel, so neither the times nor the note are
            // shown.
            case R.id.rb_no:
                isJieChu = "1";
                binding.linYq.setVisibility(View.GONE);
                break;
            case R.id.rb_yes:
                isJieChu = "2";
                if (isDelayType) {
                    binding.linYq.setVisibility(View.VISIBLE);
                    binding.llTime.setVisibility(View.VISIBLE);
                    binding.llBz.setVisibility(View.GONE);
                } else {
                    binding.linYq.setVisibility(View.VISIBLE);
                    binding.llTime.setVisibility(View.GONE);
                    binding.llBz.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_yl_num) {
            // Missed-count choices run from the remaining count up to 22. Example: xyJcNum 10 and
            // yjcNUm 4 give 6 through 22, seventeen entries; if the remainder is above 22 the list
            // is empty.
            int i = xyJcNum - yjcNUm;
            List<String> mList = new ArrayList<>();
            for (; i <= 22; i++) {
                mList.add(i + "");
            }
            BaseStringDialog baseStringDialog = new BaseStringDialog(this, mList);
            baseStringDialog.setOnClickDataListener(() -> {
                // An empty pick from the dialog only shows a toast and leaves the text view
                // unchanged.
                if (TextUtils.isEmpty(baseStringDialog.getWork())) {
                    XToastUtil.showToast(PerTypeYuJingActivity.this, "请选择遗漏次数");
                    return;
                }
                binding.tvYlNum.setText(baseStringDialog.getWork());
                // The cycle is queried only once a frequency has also been chosen, since the query
                // needs both values.
                if (!StringHelper.isTextEmpty(binding.tvYqPl)) {
                    binding.linYqPz.setVisibility(View.VISIBLE);
                    getYanQiResult();
                }
            });
            baseStringDialog.show();
        } else if (view.getId() == R.id.tv_yq_pl) {
            BaseStringDialog baseStringDialog = new BaseStringDialog(this, StrUtils.getYanQiPinLvList());
            baseStringDialog.setOnClickDataListener(() -> {
                if (TextUtils.isEmpty(baseStringDialog.getWork())) {
                    XToastUtil.showToast(PerTypeYuJingActivity.this, "请选择延期检测频率");
                    return;
                }
                binding.tvYqPl.setText(baseStringDialog.getWork());
                // Picking a frequency always shows the cycle panel and runs the query with
                // whatever missed count is currently shown.
                binding.linYqPz.setVisibility(View.VISIBLE);
                getYanQiResult();
            });
            baseStringDialog.show();
        } else if (view.getId() == R.id.bt_submit) {
            // Nothing is sent until one of the two options has set isJieChu.
            if (TextUtils.isEmpty(isJieChu)) {
                XToastUtil.showToast(PerTypeYuJingActivity.this, "请选择延期提醒还是期满解除");
                return;
            }
            boolean isDelayType = false;
            if (ryyjztEntity != null) {
                String code = ryyjztEntity.getCode();
                if ("1".equals(code) || "2".equals(code)) {
                    isDelayType = true;
                }
            }

            // For option "2", delay types need both pickers filled and other types need a
            // non-blank note before anything is sent.
            if (isJieChu.equals("2")) {
                if (isDelayType) {
                    if (StringHelper.isTextEmpty(binding.tvYlNum)) {
                        XToastUtil.showToast(PerTypeYuJingActivity.this, "请选择遗漏次数");
                        return;
                    }
                    if (StringHelper.isTextEmpty(binding.tvYqPl)) {
                        XToastUtil.showToast(PerTypeYuJingActivity.this, "请选择延期检测频率");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(binding.tvWarehouseName.getText().toString().trim())) {
                        XToastUtil.showToast(PerTypeYuJingActivity.this, "请输入备注");
                        return;
                    }
                }
            }
            // Submission goes ahead only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                // Option "2" posts the delay; option "1" sends nothing here and instead hands the
                // ids and status to a people-type edit screen.
                if (TextUtils.isEmpty(isJieChu) || isJieChu.equals("2")) {
                    postData();
                } else {
                    Bundle bundle = new Bundle();
                    PeopleInfoEntity infoEntity = new PeopleInfoEntity();
                    infoEntity.setGkxxbh(gkxxbh);
                    if (ryyjztEntity != null) {
                        infoEntity.setRyyjzt(ryyjztEntity);
                    }
                    // The edit screen receives gkxxbh and the status inside a PeopleInfoEntity,
                    // plus the person id, task number and yjztbh as strings.
                    bundle.putSerializable("info", infoEntity);
                    bundle.putString("id", xyrbh);
                    bundle.putString("rwbh", bh);
                    bundle.putString("yjztbh", yjztbh);
                    try {
                        // StrUtils.isHuNan chooses which of the two edit screens opens; an
                        // exception from the redirect is only printed and the user stays here.
                        Class<?> clazz = StrUtils.isHuNan() ? PeopleTypeInfoActivity.class : PeopleTypeInfoNewActivity.class;
                        XIntentUtil.redirectToNextActivity(PerTypeYuJingActivity.this, clazz, bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    /**
     * 根据遗漏次数和延期检测频率查询延期周期
     */
    private void getYanQiResult() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The query carries the missed count and frequency read from the two text views, plus jssj
        // from the loaded item.
        String query = StringHelper.concatToString(new StringBuilder("ylNum=").append(binding.tvYlNum.getText().toString()).append("&plNum=").append(binding.tvYqPl.getText().toString()).append("&jssj="), jssj, token);
        RequestParams params = new RequestParams(StringHelper.buildUrlWithQuery(new StringBuilder(), "/personinfo/app/lxzhyq/findDelayCycle?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // No loading dialog is passed for this lookup.
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<TimeKsJsEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<TimeKsJsEntity>>>() {
                }.getType());
                if (data.getStatus() == 0 && data.getData() != null) {
                    // The overall range runs from the first entry's begin date to the last entry's
                    // end date; for entries A..B and C..D it shows A and D. An empty list leaves
                    // the shown times and list untouched.
                    if (data.getData().size() > 0) {
                        binding.tvKsTimes.setText(data.getData().get(0).getBeginDate());
                        binding.tvJsTimes.setText(data.getData().get(data.getData().size() - 1).getEndDate());

                        // Every returned period is listed through a new adapter, replacing any
                        // earlier result.
                        binding.mRecycle.setAdapter(new YanQiPzTimeListAdapter(PerTypeYuJingActivity.this, data.getData()));
                    }
                } else {
                    XToastUtil.showToast(PerTypeYuJingActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errcode, String errinfo) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void postData() {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/lxzhyq/addDelayTask"));
        // The helper sets both JSON headers on params and returns a new map that collects the body
        // fields.
        HashMap<String, String> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("xyrbh", xyrbh);
        map.put("yjztbh", yjztbh);
        map.put("bh", bh);
        boolean isDelayType = false;
        if (ryyjztEntity != null) {
            String code = ryyjztEntity.getCode();
            if ("1".equals(code) || "2".equals(code)) {
                isDelayType = true;
            }
        }
        // Delay types send the start and end times shown from the cycle lookup; other types send
        // empty times and the trimmed note as bz.
        if (isDelayType) {
            map.put("kssj", binding.tvKsTimes.getText().toString());
            map.put("jssj", binding.tvJsTimes.getText().toString());
        } else {
            map.put("kssj", "");
            map.put("jssj", "");
            map.put("bz", binding.tvWarehouseName.getText().toString().trim());
        }

        // The map is serialized together with the stored token to form the request body.
        String json = CommonHelper.toJsonWithToken(map, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(this, params, json, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (data.getStatus() == 0) {
                    // The task is marked done only after the delay post returns status 0, so the
                    // two requests always run in this order.
                    finishTask();
                } else {
                    XToastUtil.showToast(PerTypeYuJingActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errcode, String errinfo) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    private void finishTask() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.concatToString(new StringBuilder("bh="), bh, token);
        // Same bh and token query as the item load, but aimed at the dealTask endpoint.
        RequestParams params = new RequestParams(StringHelper.buildUrlWithQuery(new StringBuilder(), "/rule/app/rwzq/dealTask?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // On status 0 the user gets a success toast, a task event is posted on the default
                // bus, and the screen closes; any other status leaves the screen open with the
                // error text.
                if (data.getStatus() == 0) {
                    XToastUtil.showToast(PerTypeYuJingActivity.this, getString(R.string.sub_sucess));
                    AppUiHelpers.postTaskEntity(EventBus.getDefault());
                    finish();
                } else {
                    XToastUtil.showToast(PerTypeYuJingActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errcode, String errinfo) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so a closed screen no longer receives input
        // results.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        // Only results tagged with tab 1, as sent by openNoteInput, overwrite the note field; a
        // null entity is ignored.
        if (entity != null) {//备注输入返回参数
            if (entity.getTab() == 1) {
                binding.tvWarehouseName.setText(entity.getInfo());
            }
        }
    }

    @Override
    public ActivityPerTypeYujingSureBinding getViewBinding() {
        // Inflates the layout binding that the base activity uses as this screen's views.
        return ActivityPerTypeYujingSureBinding.inflate(getLayoutInflater());
    }

}

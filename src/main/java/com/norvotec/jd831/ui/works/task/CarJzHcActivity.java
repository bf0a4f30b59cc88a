/*
 * Runs the licence-and-vehicle check screen for one task. initView reads the task number, person
 * id and type label from the intent, sets up two RecyclerViews over jzxxBeanList and clxxBeanList,
 * and registers on the EventBus. getData then loads the person, the licences and the vehicles from
 * findRwxq into those lists. Rows added in CarJzAddActivity come back as EventBus events that
 * change the lists. postData checks the server-sourced rows, builds a JSON body with both arrays,
 * encrypts it with SM2, posts it to dealDjrw and closes the screen on success.
 */
package com.norvotec.jd831.ui.works.task;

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
import com.lannelix.base.utils.XTelUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.CarJzListAdapter;
import com.norvotec.jd831.adapter.CarXxListAdapter;
import com.norvotec.jd831.bean.CarHcNoDataBean;
import com.norvotec.jd831.bean.CarJZEntity;
import com.norvotec.jd831.bean.ClxxBean;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.JzxxBean;
import com.norvotec.jd831.databinding.ActivityCarJiaZhaoBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 驾照核查
 */
public class CarJzHcActivity extends XBaseActivity<ActivityCarJiaZhaoBinding> implements View.OnClickListener {

    private String taskNo;//任务编码
    private String peoId;//人员编码
    /**
     * Backing list of carJzListAdapter: getData fills it, the onEvent handlers change it, and
     * postData reads it. clxxBeanList plays the same role for carXxListAdapter.
     */
    private List<JzxxBean> jzxxBeanList = new ArrayList<>();
    private CarJzListAdapter carJzListAdapter;
    private List<ClxxBean> clxxBeanList = new ArrayList<>();
    private CarXxListAdapter carXxListAdapter;

    /**
     * Dials whatever text the mobile field currently shows.
     */
    public static void handleResult(CarJzHcActivity activity, String permission, String deviceNum) {
        XTelUtils.callPhone(activity, activity.binding.peo.tvMobile.getText().toString());
    }

    /**
     * Needs initView to have run first, because it reads taskNo and notifies the adapters created
     * there. The query is "bh=" followed by the task number, passed through
     * StringHelper.appendEncrypted together with the stored params_token.
     */
    @Override
    public void getData() {
        String paramsToken = XShareCacheUtils.getInstance().getString("params_token");
        String json = StringHelper.appendEncrypted(new StringBuilder("bh="), this.taskNo, paramsToken);
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/rule/app/djrw/findRwxq?query=", json));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.getN(this, requestParams, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                XResultData<CarJZEntity> result = new Gson().fromJson(response, new TypeToken<XResultData<CarJZEntity>>() {
                }.getType());
                // Only status 0 with non-null data fills the screen; any other result shows the
                // server's error text. Rows are appended to the lists rather than replacing them.
                // A null or empty list switches that section's title to its no-data text.
                if (result.getStatus() == 0 && result.getData() != null) {
                    binding.peo.tvName.setText(result.getData().getXm());
                    // The id number is shown through StrUtils.hideIdCard rather than as received.
                    binding.peo.tvIdCard.setText(StrUtils.hideIdCard(result.getData().getZjhm()));
                    // "无" is the same text onClick treats as having no number to dial.
                    binding.peo.tvMobile.setText(StrUtils.getDev(result.getData().getLxdh(), "无"));
                    if (result.getData().getJzxx() != null && result.getData().getJzxx().size() > 0) {
                        jzxxBeanList.addAll(result.getData().getJzxx());
                        carJzListAdapter.notifyDataSetChanged();
                    } else {
                        binding.tvJzTitle.setText("驾照信息核查(暂无驾照信息)");
                    }
                    if (result.getData().getClxx() != null && result.getData().getClxx().size() > 0) {
                        clxxBeanList.addAll(result.getData().getClxx());
                        carXxListAdapter.notifyDataSetChanged();
                    } else {
                        binding.tvClTitle.setText("车辆信息核查(暂无车辆信息)");
                    }

                } else {
                    XToastUtil.showToast(CarJzHcActivity.this, result.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(int type, String msg) {
            }
        });
    }

    /**
     * @function 提交
     */
    private void postData() {
        // Everything is checked and built before the request goes out; a failed check shows a
        // toast and returns without sending.
        RequestParams requestParams;
        requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/rule/app/djrw/dealDjrw"));
        JSONObject jsonObject = StringHelper.addTwoHeaders(requestParams,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        // 未选择"是否本人"的条目位置
        int own_err_pos = -1;
        // 未选择"是否注销/报废"的条目位置
        int state_err_pos = -1;
        try {
            jsonObject.put("rwbh", taskNo);
            JSONArray jzxx = new JSONArray();
            // Rows with sjly 1 came from the server and carry extra keys plus two required
            // choices. Other rows, such as the sjly 2 rows from CarJzAddActivity, send only type,
            // date and sjly. For a server row sfBrzj must be set, and when it is "1", sfZx must be
            // set as well. The loop stops at the first row that breaks either rule.
            if (jzxxBeanList != null && jzxxBeanList.size() > 0) {
                for (int i = 0; i < jzxxBeanList.size(); i++) {
                    JSONObject j_object = new JSONObject();
                    j_object.put("jzlx", jzxxBeanList.get(i).getJzlx());
                    j_object.put("fzsj", StrUtils.timeAddZero(jzxxBeanList.get(i).getFzsj()));
                    j_object.put("sjly", jzxxBeanList.get(i).getSjly());
                    if (jzxxBeanList.get(i).getSjly() == 1) {
                        j_object.put("bh", jzxxBeanList.get(i).getBh());
                        j_object.put("sfBrzj", jzxxBeanList.get(i).getSfBrzj());
                        j_object.put("djrwBh", jzxxBeanList.get(i).getDjrwBh());
                        j_object.put("sfZx", jzxxBeanList.get(i).getSfZx());
                        j_object.put("lrsj", jzxxBeanList.get(i).getLrsj());
                        j_object.put("rwzxBh", jzxxBeanList.get(i).getRwzxBh());
                        j_object.put("yjrwBh", jzxxBeanList.get(i).getYjrwBh());
                        j_object.put("xyrbh", peoId);
                        if (TextUtils.isEmpty(jzxxBeanList.get(i).getSfBrzj())) {
                            own_err_pos = i;
                            break;
                        } else {
                            if (!TextUtils.isEmpty(jzxxBeanList.get(i).getSfBrzj()) && TextUtils.equals("1", jzxxBeanList.get(i).getSfBrzj())) {
                                if (TextUtils.isEmpty(jzxxBeanList.get(i).getSfZx())) {
                                    state_err_pos = i;
                                    break;
                                } else {
                                    jzxx.put(j_object);
                                }
                            } else {
                                jzxx.put(j_object);
                            }
                        }

                    } else {
                        jzxx.put(j_object);
                    }
                }
            }
            // Positions are reported 1-based: a missing choice on the second licence leaves index
            // 1, and the toast names 驾照2. Returning here also means both error positions are still
            // -1 when the vehicle loop reuses them.
            if (own_err_pos != -1) {
                XToastUtil.showToast(this, "驾照" + (own_err_pos + 1) + "是否本人证件未选择");
                return;
            }
            if (state_err_pos != -1) {
                XToastUtil.showToast(this, "驾照" + (state_err_pos + 1) + "是否注销未选择");
                return;
            }
            jsonObject.put("jzxx", jzxx);

            JSONArray clxx = new JSONArray();
            if (clxxBeanList != null && clxxBeanList.size() > 0) {
                // Applies the same rules as the licence loop, using sfBrcl in place of sfBrzj and
                // sfBf in place of sfZx, and stops at the first failing row.
                for (int i = 0; i < clxxBeanList.size(); i++) {
                    JSONObject c_object = new JSONObject();
                    c_object.put("clpp", clxxBeanList.get(i).getClpp());
                    c_object.put("cph", clxxBeanList.get(i).getCph());
                    c_object.put("sjly", clxxBeanList.get(i).getSjly());
                    if (clxxBeanList.get(i).getSjly() == 1) {
                        c_object.put("bh", clxxBeanList.get(i).getBh());
                        c_object.put("djrwBh", clxxBeanList.get(i).getDjrwBh());
                        c_object.put("rwzxBh", clxxBeanList.get(i).getRwzxBh());
                        c_object.put("yjrwBh", clxxBeanList.get(i).getYjrwBh());
                        c_object.put("sfBrcl", clxxBeanList.get(i).getSfBrcl());
                        c_object.put("sfBf", clxxBeanList.get(i).getSfBf());
                        c_object.put("xyrbh", peoId);
                        if (TextUtils.isEmpty(clxxBeanList.get(i).getSfBrcl())) {
                            own_err_pos = i;
                            break;
                        } else {
                            if (!TextUtils.isEmpty(clxxBeanList.get(i).getSfBrcl()) && TextUtils.equals("1", clxxBeanList.get(i).getSfBrcl())) {
                                if (TextUtils.isEmpty(clxxBeanList.get(i).getSfBf())) {
                                    state_err_pos = i;
                                    break;
                                } else {
                                    clxx.put(c_object);
                                }
                            } else {
                                clxx.put(c_object);
                            }
                        }
                    } else {
                        clxx.put(c_object);
                    }
                }
            }
            // Uses the same 1-based reporting as the licence checks: a failing third vehicle is
            // shown as 车辆3.
            if (own_err_pos != -1) {
                XToastUtil.showToast(this, "车辆" + (own_err_pos + 1) + "是否本人车辆未选择");
                return;
            }
            if (state_err_pos != -1) {
                XToastUtil.showToast(this, "车辆" + (state_err_pos + 1) + "是否报废未选择");
                return;
            }

            jsonObject.put("clxx", clxx);
        } catch (JSONException ignored) {
        }

        // The body is the JSON string encrypted by SM2Utils.encrypt with the value looked up for
        // "params_token". The same helper call is given the submit button and false, and both
        // onFailed and onFinished set the button enabled again.
        XHttpUtils.postJson(CarJzHcActivity.this, requestParams,
                SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSubmit, false, "params_token"), jsonObject.toString()),
                DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        XResultData result = new Gson().fromJson(response, new TypeToken<XResultData>() {
                        }.getType());
                        // On status 0 the screen shows a success toast, posts a task event through
                        // AppUiHelpers and finishes; any other status shows the error text and
                        // stays open.
                        if (result.getStatus() == 0) {
                            XToastUtil.showToast(CarJzHcActivity.this, getString(R.string.sub_sucess));
                            AppUiHelpers.postTaskEntity(EventBus.getDefault());
                            finish();
                        } else {
                            XToastUtil.showToast(CarJzHcActivity.this, result.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFailed(int type, String msg) {
                        binding.btSubmit.setEnabled(true);
                    }

                    @Override
                    public void onFinished() {
                        binding.btSubmit.setEnabled(true);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.peo.tvMobile.setOnClickListener(this);
        binding.btAddCl.setOnClickListener(this);
        binding.btAddJz.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // taskNo and peoId must be set here before getData and postData run. peoId is sent as
        // xyrbh on every server row that is submitted.
        taskNo = getIntent().getStringExtra("bh");
        peoId = getIntent().getStringExtra("id");
        CodeNameEntity entity = (CodeNameEntity) getIntent().getSerializableExtra("info");
        if (entity != null) {
            binding.peo.tvRylx.setText(entity.getName());
        }
        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleCar.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter is handed the list this activity changes, and every change to that list
        // here is followed by notifyDataSetChanged.
        carJzListAdapter = new CarJzListAdapter(this, jzxxBeanList);
        binding.recycle.setAdapter(carJzListAdapter);
        carXxListAdapter = new CarXxListAdapter(this, clxxBeanList);
        binding.recycleCar.setAdapter(carXxListAdapter);
        // This registration is paired with unregister in onDestroy. Without it, the beans posted
        // by CarJzAddActivity would not reach the onEvent handlers.
        EventBus.getDefault().register(this);
    }


    /**
     * Receives a licence from CarJzAddActivity. pos -1 appends it, and the add button always sends
     * -1. Any other pos replaces that index, so pos 0 overwrites the first row. The list is now
     * non-empty, so the title drops its no-data suffix.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JzxxBean jz) {
        if (jz != null) {
            binding.tvJzTitle.setText("驾照信息核查");
            if (jz.getPos() != -1) {
                jzxxBeanList.set(jz.getPos(), jz);
            } else {
                jzxxBeanList.add(jz);
            }
            carJzListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works the same way as the licence handler, but for clxxBeanList and the vehicle section
     * title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClxxBean cl) {
        if (cl != null) {
            binding.tvClTitle.setText("车辆信息核查");
            if (cl.getPos() != -1) {
                clxxBeanList.set(cl.getPos(), cl);
            } else {
                clxxBeanList.add(cl);
            }
            carXxListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets one section title again from the size of its list. from "1" selects the licence
     * section, and any other value selects the vehicle section.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarHcNoDataBean data) {
        if (data != null) {
            if (data.getFrom().equals("1")) {
                if (jzxxBeanList != null && jzxxBeanList.size() > 0) {
                    binding.tvJzTitle.setText("驾照信息核查");
                } else {
                    binding.tvJzTitle.setText("驾照信息核查(暂无驾照信息)");
                }
            } else {
                if (clxxBeanList != null && clxxBeanList.size() > 0) {
                    binding.tvClTitle.setText("车辆信息核查");
                } else {
                    binding.tvClTitle.setText("车辆信息核查(暂无车辆信息)");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View v) {
        // postData runs only when ButtonUtils.isFastClick() returns true.
        if (v.getId() == R.id.bt_submit) {
            if (ButtonUtils.isFastClick()) {
                postData();

            }
        } else if (v.getId() == R.id.tv_mobile) {
            // Nothing happens when the field is empty or holds "无". Otherwise a call dialog is
            // shown with the displayed number and a CallbackRouter.
            if (StringHelper.isTextViewEmpty(binding.peo.tvMobile) || binding.peo.tvMobile.getText().toString().equals("无")) {
                return;
            }
            DialogUtils.showCallDialog(CarJzHcActivity.this, binding.peo.tvMobile.getText().toString(), new CallbackRouter(this, 6));
        } else if (v.getId() == R.id.bt_add_jz) {
            // pos -1 makes the add screen post a new row. With no "from" extra, CarJzAddActivity
            // opens in licence mode.
            Bundle mBundle = new Bundle();
            mBundle.putInt("pos", -1);
            XIntentUtil.redirectToNextActivity(CarJzHcActivity.this, CarJzAddActivity.class, mBundle);
        } else if (v.getId() == R.id.bt_add_cl) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("pos", -1);
            // Any non-empty "from" switches CarJzAddActivity to its vehicle form.
            mBundle.putString("from", "car");
            XIntentUtil.redirectToNextActivity(CarJzHcActivity.this, CarJzAddActivity.class, mBundle);
        }
    }

    @Override
    public ActivityCarJiaZhaoBinding getViewBinding() {
        return ActivityCarJiaZhaoBinding.inflate(getLayoutInflater());
    }
}

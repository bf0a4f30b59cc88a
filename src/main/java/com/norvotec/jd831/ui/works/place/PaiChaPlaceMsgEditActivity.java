/*
 * Shows a place-inspection task handed in through the intent, loads the place's responsible people
 * from the server, and lets the user edit that list and submit it. getData fills the header fields
 * from the task and calls loadCsData, which stores the fetched people in xieYiShiEvent and binds
 * them to recycleUser. Edits come back through EventBus as a XieYiShiEventEntity handled by
 * onEvent, which replaces the same field, so postData sends the most recently loaded or received
 * list. The activity registers on EventBus in initView and unregisters in onDestroy.
 */
package com.norvotec.jd831.ui.works.place;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.PlaceUserAdapter;
import com.norvotec.jd831.bean.PlaceAreaInfoEntity;
import com.norvotec.jd831.bean.PlaceTaskListEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityPaiChaPlaceMsgEditBinding;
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

import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class PaiChaPlaceMsgEditActivity extends XBaseActivity<ActivityPaiChaPlaceMsgEditBinding> implements View.OnClickListener {
    /**
     * Place id from task.getCsId(); loadCsData uses it as the id in the detail query.
     */
    private String sdpcId;
    /**
     * Task id from task.getId(); postData sends it as pcrwId.
     */
    private String id;
    /**
     * Current responsible-person list. It stays null until loadCsData finds at least one person or
     * onEvent delivers a non-null event. It is passed to the edit screen and read by postData.
     */
    private XieYiShiEventEntity xieYiShiEvent;

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.tvPlaceAddress.setOnClickListener(this);
        binding.btEdit.setOnClickListener(this);
    }

    @Override
    public void initView() {
        //领导负责人
        binding.recycleUser.setLayoutManager(new LinearLayoutManager(this));
        //注册
        EventBus.getDefault().register(this);
    }

    /*
     * 获取传参
     * */
    @Override
    public void getData() {
        // Without a task extra nothing is filled in and no fetch starts, so sdpcId and id stay
        // null.
        PlaceTaskListEntity task = (PlaceTaskListEntity) getIntent().getSerializableExtra("task");
        if (task != null) {
            binding.tvTopTitle.setText(StrUtils.getDev(task.getRwmc(), "场所信息"));
            binding.tvPlaceName.setText(task.getCsmc());
            binding.tvPlaceAddress.setText(task.getCsdz());
            binding.tvKssj.setText(task.getRwkssj());
            binding.tvJssj.setText(task.getRwjssj());
            //任务描述
            binding.linJssj.setVisibility(View.VISIBLE);
            binding.linKssj.setVisibility(View.VISIBLE);
            binding.tvTaskDec.setText(task.getRwms());
            // The description row appears only when there is text, while the start and end time
            // rows are always made visible.
            if (!TextUtils.isEmpty(task.getRwms())) {
                binding.linDec.setVisibility(View.VISIBLE);
            }
            sdpcId = task.getCsId();
            id = task.getId();
            loadCsData();
        }


    }

    /*
     * 点击事件
     * */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.bt_edit) {
            Bundle bundle = new Bundle();
            // When no people were loaded, the edit screen opens without "info", but "from" is
            // always set to user_edit.
            if (xieYiShiEvent != null) {
                bundle.putSerializable("info", xieYiShiEvent);
            }
            bundle.putSerializable("from", "user_edit");
            XIntentUtil.redirectToNextActivity(this, PlaceUserAddActivity.class, bundle);
        } else if (v.getId() == R.id.tv_place_address) {
            //地址
            DialogUtils.mapDialog(mContext, (indexes, title) -> {
                openMapApp(indexes, title);


            });
        }
    }

    public static void handleMapChoice(PaiChaPlaceMsgEditActivity activity, String indexes, String title) {
        activity.openMapApp(indexes, title);
    }

    /*
     * 打开地图导航
     * */
    private void openMapApp(String indexes, String title) {
        // Index "1" opens Gaode with the address currently shown. Any other index falls through to
        // Baidu Maps.
        if (indexes.equals("1")) {
            MapUtils.openGaoDe(mContext, binding.tvPlaceAddress.getText().toString());
        } else {
            MapUtils.goToBaiduMap(mContext, binding.tvPlaceAddress.getText().toString());
        }
    }

    /*
     * 提交数据
     * */
    private void postData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sdpc/sdcs/gxfzr"));
        // The JSON object returned here is filled below and, once encrypted, becomes the body
        // posted to /sdpc/sdcs/gxfzr.
        JSONObject jsonObject1 = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            jsonObject1.put("sjLy", "3");
            jsonObject1.put("pcrwId", id);
            JSONArray arr = new JSONArray();
            if (xieYiShiEvent != null) {
                if (xieYiShiEvent.getPlaceUserEntityList() != null && !xieYiShiEvent.getPlaceUserEntityList().isEmpty()) {
                    // Each person contributes only the name, ID number and phone fields. Nothing
                    // else from the entity is sent.
                    for (int i = 0; i < xieYiShiEvent.getPlaceUserEntityList().size(); i++) {
                        JSONObject jsonObject3 = new JSONObject();
                        jsonObject3.put("syrXm", xieYiShiEvent.getPlaceUserEntityList().get(i).getSyrXm());
                        jsonObject3.put("syrSfhm", xieYiShiEvent.getPlaceUserEntityList().get(i).getSyrSfhm());
                        jsonObject3.put("syrLxdh", xieYiShiEvent.getPlaceUserEntityList().get(i).getSyrLxdh());
                        arr.put(jsonObject3);
                    }
                }
            }
            jsonObject1.put("fzrs", arr);
            // With no person in the list, submission stops here with a toast, before the token is
            // read or any request is made.
            if (arr.length() <= 0) {
                XToastUtil.showToast(this, "请更新负责人信息");
                return;
            }

        } catch (JSONException e) {
        }
        // The string returned here is the key SM2Utils.encrypt uses for the body. The call passes
        // false for btSure, and both failure branches below set it back to enabled.
        String token = ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token");
        String encrypt1 = SM2Utils.encrypt(token, jsonObject1.toString());
        XHttpUtils.postJsonNoCan(this, params, encrypt1, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
                //响应失败
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData XResultDataVO = gson.fromJson(response, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 means success. An empty PlaceTaskListEntity is posted so subscribers to
                // that type are notified, and then the screen closes. Any other status shows the
                // server's error text and re-enables the button.
                if (XResultDataVO.getStatus() == 0) {
                    XToastUtil.showToast(PaiChaPlaceMsgEditActivity.this, getString(R.string.sub_sucess));
                    EventBus.getDefault().post(new PlaceTaskListEntity());
                    finish();

                } else {
                    XToastUtil.showToast(PaiChaPlaceMsgEditActivity.this, XResultDataVO.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }


            }
        });

    }

    /*
     * 请求场所信息
     * */
    public void loadCsData() {
        //获取keys
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The query is built from "id=", sdpcId and the cached token, and is then appended to the
        // csxq URL.
        String pcdetail = StringHelper.buildQuery(new StringBuilder("id="), sdpcId, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/sdpc/sdcs/csxq?query=", pcdetail));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            // A failed fetch changes nothing on screen, and xieYiShiEvent keeps its current value.
            @Override
            public void onFailed(int code, String msg) {
                //响应失败

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<PlaceAreaInfoEntity> XResultDataVO = gson.fromJson(response, new TypeToken<XResultData<PlaceAreaInfoEntity>>() {
                }.getType());
                // A non-zero status or missing data only shows the error text. An empty list shows
                // tvNo and leaves xieYiShiEvent unchanged, so postData refuses to submit until
                // people are added.
                if (XResultDataVO.getStatus() == 0 && XResultDataVO.getData() != null) {
                    if (XResultDataVO.getData().getCssyrVOList() != null && !XResultDataVO.getData().getCssyrVOList().isEmpty()) {
                        //单位负责人
                        xieYiShiEvent = new XieYiShiEventEntity();
                        xieYiShiEvent.setPlaceUserEntityList(XResultDataVO.getData().getCssyrVOList());
                        binding.tvNo.setVisibility(View.GONE);
                        PlaceUserAdapter placeUserAdapter = new PlaceUserAdapter(PaiChaPlaceMsgEditActivity.this, XResultDataVO.getData().getCssyrVOList(), "1");
                        binding.recycleUser.setAdapter(placeUserAdapter);
                    } else {
                        binding.tvNo.setVisibility(View.VISIBLE);
                    }

                } else {
                    XToastUtil.showToast(PaiChaPlaceMsgEditActivity.this, XResultDataVO.getErrorInfo());
                }
            }
        });

    }

    /*
     * 接收通知
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XieYiShiEventEntity event) {
        // Runs on the main thread for any posted XieYiShiEventEntity. Unlike loadCsData, it also
        // toggles the visibility of recycleUser. An empty list still replaces xieYiShiEvent, so a
        // later submit is refused with the toast.
        if (event != null) {
            xieYiShiEvent = event;
            if (event.getPlaceUserEntityList() != null && event.getPlaceUserEntityList().size() > 0) {
                binding.tvNo.setVisibility(View.GONE);
                binding.recycleUser.setVisibility(View.VISIBLE);
                PlaceUserAdapter adapter = new PlaceUserAdapter(this, event.getPlaceUserEntityList(), "1");
                binding.recycleUser.setAdapter(adapter);
            } else {
                binding.tvNo.setVisibility(View.VISIBLE);
                binding.recycleUser.setVisibility(View.GONE);
            }
        }
    }

    /*
     * 解注册
     * */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView. Without it, the bus would keep a
        // reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ActivityPaiChaPlaceMsgEditBinding getViewBinding() {
        return ActivityPaiChaPlaceMsgEditBinding.inflate(getLayoutInflater());
    }

}

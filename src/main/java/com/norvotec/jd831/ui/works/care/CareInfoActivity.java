/*
 * Shows details for one person, whose number comes from the "bh" intent extra. initView stores
 * that number, and getUserData uses it to fetch the phone and status labels. getData uses it to
 * fetch the name, masked ID number, help type, area and a list shown through CareInfoListAdapter.
 * Both requests send the number as an encrypted xyrbh query built with the cached params_token.
 * EventBus events close the screen on TaskCenListEntity or repeat getData on OnePeoCeListEntity
 * and CareTuiListEntity, with registration in initView and unregistration in onDestroy.
 */
package com.norvotec.jd831.ui.works.care;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.adapter.CareInfoListAdapter;
import com.norvotec.jd831.bean.CareTuiListEntity;
import com.norvotec.jd831.bean.OnePeoCeListEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TaskCenListEntity;
import com.norvotec.jd831.databinding.ActivityCareInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * 受助人详细信息
 */
public class CareInfoActivity extends XBaseActivity<ActivityCareInfoBinding> {
    /**
     * Set from the "bh" extra in initView; both requests use it as xyrbh, and it is also handed to
     * the list adapter.
     */
    private String peoId;
    private CareInfoListAdapter careInfoListAdapter;

    private void getUserData(){
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The query is "xyrbh=" followed by the person number, encrypted with the token read from
        // the cache.
        String param = StringHelper.appendEncrypted(new StringBuilder("xyrbh="), peoId, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", param));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                XResultData<PeopleInfoEntity> data = gson.fromJson(json, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                // Only a status-0 result with data updates the views; errors and failures leave
                // the fields unchanged without a toast.
                if (data.getStatus() == 0 && data.getData() != null) {
                    binding.tvMobile.setText(data.getData().getLxdh());
                    // The status label is filled only when ryyjzt is present, otherwise tvRylx
                    // keeps its current text.
                    if(data.getData().getRyyjzt()!=null){
                        StringHelpers.setRyyjztName(data.getData(), binding.tvRylx);
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errInfo) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String param = StringHelper.appendEncrypted(new StringBuilder("xyrbh="), peoId, token);
        String url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/care/app/pagaTj/getPagaXq?query=", param);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // This request shows a loading dialog, unlike getUserData.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                XResultData<CareTuiListEntity> data = gson.fromJson(json, new TypeToken<XResultData<CareTuiListEntity>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        binding.tvName.setText(data.getData().getXm());
                        // The ID number is shown only in the form StrUtils.hideIdCard returns.
                        binding.tvIdCard.setText(StrUtils.hideIdCard(data.getData().getZjhm()));
                        if (data.getData().getBfLx() != null) {
                            binding.tvHelpType.setText(data.getData().getBfLx().getName());
                        }
                        binding.tvSsdq.setText(data.getData().getSsdq());
                        // An adapter is built only for a non-empty list, so a refresh that returns
                        // no rows leaves the previous adapter and its rows on screen.
                        if (data.getData().getPagaTjs() != null && data.getData().getPagaTjs().size() > 0) {
                            // Help type name and code are passed as null when bfLx is missing.
                            careInfoListAdapter = new CareInfoListAdapter(CareInfoActivity.this,
                                    data.getData().getPagaTjs(), peoId,
                                    data.getData().getBfLx() != null ? data.getData().getBfLx().getName() : null,
                                    data.getData().getBfLx() != null ? data.getData().getBfLx().getCode() : null,
                                    data.getData().getZjhm());
                            binding.recycle.setAdapter(careInfoListAdapter);
                        }
                    }
                } else {
                    // A non-zero status shows the server's error text; a status-0 result without
                    // data changes nothing.
                    XToastUtil.showToast(CareInfoActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errInfo) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // peoId must be read before getUserData or getData builds its query.
        peoId = getIntent().getStringExtra("bh");
        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        getUserData();
        // Unregistered in onDestroy, so the event handlers below run only while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public ActivityCareInfoBinding getViewBinding() {
        return ActivityCareInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskCenListEntity entity) {
        if (entity != null) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnePeoCeListEntity entity) {
        if (entity != null) {
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CareTuiListEntity entity) {
        if (entity != null) {
            getData();
        }
    }
}

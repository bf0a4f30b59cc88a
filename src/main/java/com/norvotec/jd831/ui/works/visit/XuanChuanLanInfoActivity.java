/*
 * Shows one record fetched by the bh passed as intent extra "id", and lets the user open
 * XuanChuanLanAddActivity in edit mode with the loaded record. getData encrypts the bh with the
 * cached "params_token" value into the query string, fills the views from the response and keeps
 * the record for the edit button. The activity stays registered on EventBus while alive. Any
 * XclGlListEntity posted, such as the one XuanChuanLanAddActivity sends after a save, runs getData
 * again so the details refresh.
 */
package com.norvotec.jd831.ui.works.visit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.XclGlListEntity;
import com.norvotec.jd831.databinding.ActivityXclInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * 宣传栏 详情
 */
public class XuanChuanLanInfoActivity extends XBaseActivity<ActivityXclInfoBinding> implements View.OnClickListener {

    /**
     * bh of the record to show, read once in initView and reused by every reload.
     */
    private String vBh;
    /**
     * Null until a load returns data, so the edit button does nothing before then or after a
     * failed first load.
     */
    private XclGlListEntity xclGlListEntity;

    @Override
    public void initView() {
        Intent intent = getIntent();
        this.vBh = intent.getStringExtra("id");
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
    }

    @Override
    public void getData() {
        String sPwd = XShareCacheUtils.getInstance().getString("params_token");
        // The query value is "bh=" followed by the bh encrypted with the cached key.
        String params = StringHelper.appendEncrypted(new StringBuilder("bh="), this.vBh, sPwd);

        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/propaganda/app/xcl/getByBh?query=", params));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String responseStr) {
                Gson gson = new Gson();
                XResultData<XclGlListEntity> result = gson.fromJson(responseStr, new TypeToken<XResultData<XclGlListEntity>>() {
                }.getType());
                // Status 0 with data fills every field and replaces the kept record. Status 0
                // without data changes nothing, and any other status shows the server error.
                // Network failures show nothing.
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        xclGlListEntity = result.getData();

                        binding.tvJc.setText(result.getData().getMc());
                        // The area names are joined with no separator, the same way the edit
                        // screen shows them.
                        binding.tvArea.setText(result.getData().getShenQhmc() + result.getData().getShiQhmc()
                                + result.getData().getQxQhmc() + result.getData().getXzQhmc() + result.getData().getSqQhmc());

                        if (result.getData().getLx() != null) {
                            binding.tvType.setText(result.getData().getLx().getName());
                        }
                        binding.tvLon.setText(result.getData().getLng());
                        binding.tvLat.setText(result.getData().getLat());
                        binding.tvAddress.setText(result.getData().getDz());
                        binding.tvScr.setText(result.getData().getLrrxm());
                        binding.tvTime.setText(result.getData().getBjsj());
                        binding.gridImg.setAdapter(new ImaVideoShowAdapter(result.getData().getZp()));
                    }
                } else {
                    XToastUtil.showToast(XuanChuanLanInfoActivity.this, result.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String ex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {  //修改
            if (xclGlListEntity != null) {
                Bundle bundle = new Bundle();
                // The whole record goes out as "msg", which XuanChuanLanAddActivity.getData uses
                // to prefill its fields and to keep the bh for an update.
                bundle.putSerializable("msg", this.xclGlListEntity);
                XIntentUtil.redirectToNextActivity(this, XuanChuanLanAddActivity.class, bundle);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XclGlListEntity entity) {
        // The event's content is ignored and any non-null entity triggers a reload, since the edit
        // screen posts an empty one.
        if (entity != null) {
            getData();
        }
    }


    @Override
    public ActivityXclInfoBinding getViewBinding() {
        return ActivityXclInfoBinding.inflate(getLayoutInflater());
    }
}

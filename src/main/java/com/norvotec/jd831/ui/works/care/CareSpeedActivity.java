/*
 * Fetches one record with a GET to /care/app/pagaTj/getPagaXq. The query string is built by
 * StringHelper.buildQuery from "xyrbh=", the "bh" extra and the stored "params_token" value. On a
 * non-zero status the server's error info is shown as a toast. initListener registers nothing, and
 * onFinished and onFailed are left empty.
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
import com.norvotec.jd831.bean.CareTuiListEntity;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class CareSpeedActivity extends XBaseActivity<ActivityBaseListBinding> {
    private String careId;

    @Override
    public ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // This value becomes the xyrbh in the query. A missing extra leaves it null, and the null
        // is passed into the query builder.
        careId = getIntent().getStringExtra("bh");

        // Only the layout manager is set here. No holder is bound to this recycler.
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void getData() {
        String t = XShareCacheUtils.getInstance().getString("params_token");
        String s = StringHelper.buildQuery(new StringBuilder("xyrbh="), careId, t);
        RequestParams params = new RequestParams(StringHelper.buildApiUrlWithQuery(new StringBuilder(), "/care/app/pagaTj/getPagaXq?query=", s));
        // The body type is form-encoded, while Origin-Content-Type tells the backend the original
        // type was JSON.
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                XResultData<CareTuiListEntity> result = gson.fromJson(data, new TypeToken<XResultData<CareTuiListEntity>>() {
                }.getType());
                // Status 0 is success. Any other status shows getErrorInfo as a toast.
                if (result.getStatus() != 0) {
                    XToastUtil.showToast(CareSpeedActivity.this, result.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {

            }
        });
    }

    @Override
    public void initListener() {

    }
}

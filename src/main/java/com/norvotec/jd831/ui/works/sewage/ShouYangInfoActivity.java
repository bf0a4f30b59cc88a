/*
 * Fetches one sample record by the code passed in the "bh" intent extra and shows its code, time,
 * person and photos. getData reads ybBh, which is set in initView, builds an encrypted query URL
 * and issues a GET. A status other than 0 shows the server's error. Null data or a failed request
 * leaves the views as they are.
 */
package com.norvotec.jd831.ui.works.sewage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.ShouYInfoEntity;
import com.norvotec.jd831.databinding.ActivityShouYangInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class ShouYangInfoActivity extends XBaseActivity<ActivityShouYangInfoBinding> {
    /**
     * Sample code taken from the intent; it is null if the extra is absent.
     */
    private String ybBh;

    @Override
    public void getData() {
        // The query "ybCode=" plus the sample code is encrypted with the cached "params_token"
        // value. It is then placed after "query=" in the URL.
        String htoken = XShareCacheUtils.getInstance().getString("params_token");
        String json = StringHelper.appendEncrypted(new StringBuilder("ybCode="), ybBh, htoken);
        RequestParams params = new RequestParams(StringHelper.buildQueryUrl(new StringBuilder(),
                "/sewage/app/yb/syInfo?query=", json));
        // The GET declares a form-encoded content type, while "Origin-Content-Type" is set to
        // JSON.
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String strResult) {
                XResultData<ShouYInfoEntity> xResultData = new Gson().fromJson(strResult,
                        new TypeToken<XResultData<ShouYInfoEntity>>() {
                        }.getType());
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null) {
                        binding.tvYbbh.setText(xResultData.getData().getYbCodeJoint());
                        binding.tvSySj.setText(xResultData.getData().getLrsj());
                        binding.tvSyr.setText(xResultData.getData().getSyrXm());
                        // A new adapter is set on each successful load, built from the record's
                        // attachment list.
                        binding.gridZp.setAdapter(new ImaVideoShowAdapter(xResultData.getData().getFjList()));

                    }
                } else {
                    XToastUtil.showToast(ShouYangInfoActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String failMsg) {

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
        ybBh = getIntent().getStringExtra("bh");
    }

    @Override
    public ActivityShouYangInfoBinding getViewBinding() {
        return ActivityShouYangInfoBinding.inflate(getLayoutInflater());
    }
}

/*
 * Shows the detail of one record identified by the bh and xzbh intent extras. initView stores the
 * extras and sets the list's layout manager. getData then sends an encrypted bh/xzbh query to pdxq
 * with a GET and fills labels, an attachment grid and a psxx list from the decoded
 * PingjInfoEntity. A nonzero status only shows the server's error text.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.adapter.FileAllTypeAdapter;
import com.norvotec.jd831.adapter.PingJiLiuListAdapter;
import com.norvotec.jd831.bean.PingjInfoEntity;
import com.norvotec.jd831.databinding.ActivityPingJiInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class PingJiInfoActivity extends XBaseActivity<ActivityPingJiInfoBinding> {

    /**
     * bh and xzbh make up the request query; status "1" shows the tvNoSp notice in place of the
     * attachment grid.
     */
    private String bh, xzbh, status;

    @Override
    public void getData() {
        final String token = XShareCacheUtils.getInstance().getString("params_token");
        // The query text is started as "bh=<bh>&xzbh="; StringHelper.appendAndEncrypt receives
        // xzbh and the cached params_token, and its result becomes the query parameter of pdxq.
        String jsonParas = StringHelper.appendAndEncrypt(new StringBuilder("bh=").append(bh).append("&xzbh="), xzbh, token);
        RequestParams requestParams = new RequestParams(StringHelper.buildUrlWithQuery(new StringBuilder(), "/precursor/app/pdzx/pdxq?query=", jsonParas));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String responseString) {
                XResultData<PingjInfoEntity> resultData = new Gson().fromJson(responseString, new TypeToken<XResultData<PingjInfoEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    binding.tvXzmc.setText(resultData.getData().getXzMc());
                    binding.tvXzms.setText(resultData.getData().getXzMs());
                    binding.tvBzfz.setText(resultData.getData().getFz());
                    // FzLx "2" labels the item as a deduction and "1" as an addition; any other
                    // non-empty value leaves the label's layout text, and an empty value shows
                    // "-".
                    if (!TextUtils.isEmpty(resultData.getData().getFzLx())) {
                        if (TextUtils.equals("2", resultData.getData().getFzLx())) {
                            binding.tvFslx.setText("扣分项");
                        } else if (TextUtils.equals("1", resultData.getData().getFzLx())) {
                            binding.tvFslx.setText("加分项");
                        }
                    } else {
                        binding.tvFslx.setText("-");
                    }
                    binding.tvPscl.setText(StrUtils.getListText(resultData.getData().getClmc()));
                    // When status is "1" only the notice is shown, and the pdcl attachments are
                    // never bound to the grid.
                    if (!TextUtils.isEmpty(status) && TextUtils.equals("1", status)) {
                        binding.tvNoSp.setVisibility(View.VISIBLE);
                    } else {
                        binding.gridFj.setAdapter(new FileAllTypeAdapter(PingJiInfoActivity.this, resultData.getData().getPdcl()));
                        binding.gridFj.setVisibility(View.VISIBLE);
                    }
                    // The block with scsj and tjr is shown only when scsj is non-empty; otherwise
                    // it keeps its layout visibility.
                    if (!TextUtils.isEmpty(resultData.getData().getScsj())) {
                        binding.linData.setVisibility(View.VISIBLE);
                        binding.tvScsj.setText(resultData.getData().getScsj());
                        binding.tvTjr.setText(resultData.getData().getTjr());
                    }
                    // psxx rows are bound to rvList, which relies on the layout manager set in
                    // initView.
                    PingJiLiuListAdapter adapter = new PingJiLiuListAdapter(PingJiInfoActivity.this, resultData.getData().getPsxx());
                    binding.rvList.setAdapter(adapter);
                } else {
                    XToastUtil.showToast(PingJiInfoActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int status, String errMsg) {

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
        // getData reads these extras, so they must be stored before it runs.
        bh = getIntent().getStringExtra("bh");
        xzbh = getIntent().getStringExtra("xzbh");
        status = getIntent().getStringExtra("status");
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public ActivityPingJiInfoBinding getViewBinding() {
        return ActivityPingJiInfoBinding.inflate(getLayoutInflater());
    }
}

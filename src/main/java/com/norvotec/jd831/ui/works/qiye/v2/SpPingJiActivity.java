package com.norvotec.jd831.ui.works.qiye.v2;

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
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.adapter.FileAllTypeAdapter;
import com.norvotec.jd831.adapter.PingJiLiuListAdapter;
import com.norvotec.jd831.bean.PingjInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityPingJiSpInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 企业评定审批详情：评定细则、分值、评定材料、参考模板与评审记录。待审批时可评分通过或驳回，
 * 两者都进入 SpPjSureActivity（from "0" 评分，"1" 驳回）。详情 GET /precursor/app/pdzx/pdxq。
 */
public class SpPingJiActivity extends XBaseActivity<ActivityPingJiSpInfoBinding> {

    private String bh, tag, taskId, key, pro, aid;
    private PingjInfoEntity info;

    @Override
    public ActivityPingJiSpInfoBinding getViewBinding() {
        return ActivityPingJiSpInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The workflow extras are carried forward to the review screen; the detail is keyed by "id".
        bh = getIntent().getStringExtra("id");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        setTitle("评定审批");
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        // "3" marks an item the user started, which is viewed without review buttons.
        binding.linBottom.setVisibility(TextUtils.isEmpty(taskId) || "3".equals(tag) ? View.GONE : View.VISIBLE);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(v -> openReview("0"));
        binding.btFangQi.setOnClickListener(v -> openReview("1"));
    }

    @Override
    public void getData() {
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "bh=" + bh);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/precursor/app/pdzx/pdxq?query=" + query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PingjInfoEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<PingjInfoEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    info = resultData.getData();
                    showInfo();
                } else {
                    XToastUtil.showToast(SpPingJiActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void showInfo() {
        binding.tvXzmc.setText(StrUtils.getDev(info.getXzMc(), "-"));
        binding.tvXzms.setText(StrUtils.getDev(info.getXzMs(), "-"));
        binding.tvBzfz.setText(StrUtils.getDev(info.getFz(), "-"));
        binding.tvFslx.setText(scoreTypeName(info.getFzLx()));
        binding.tvPddw.setText(StrUtils.getDev(info.getPddwMc(), "-"));
        binding.tvPscl.setText(StrUtils.getListText(info.getClmc()));
        binding.tvScsj.setText(StrUtils.getDev(info.getScsj(), "-"));
        binding.tvTjr.setText(StrUtils.getDev(info.getTjr(), "-"));
        if (info.getPdcl() != null) {
            binding.gridFj.setAdapter(new FileAllTypeAdapter(this, info.getPdcl()));
        }
        if (info.getCkmb() != null) {
            binding.gridMb.setAdapter(new FileAllTypeAdapter(this, info.getCkmb()));
        }
        boolean hasReviews = info.getPsxx() != null && !info.getPsxx().isEmpty();
        binding.tvPsTitle.setVisibility(hasReviews ? View.VISIBLE : View.GONE);
        if (hasReviews) {
            binding.rvList.setAdapter(new PingJiLiuListAdapter(this, info.getPsxx()));
        }
    }

    /**
     * "1" is 加分项 and "2" 扣分项, as on the rating detail page.
     */
    private String scoreTypeName(String fzLx) {
        if ("1".equals(fzLx)) {
            return "加分项";
        }
        if ("2".equals(fzLx)) {
            return "扣分项";
        }
        return "-";
    }

    /**
     * The review page takes the score range (bzfz) and the score type (jjf) for its hint.
     */
    private void openReview(String from) {
        Bundle bundle = new Bundle();
        bundle.putString("tid", taskId);
        bundle.putString("key", key);
        bundle.putString("id", bh);
        bundle.putString("pro", pro);
        bundle.putString("aid", aid);
        bundle.putString("tag", tag);
        bundle.putString("from", from);
        if (info != null) {
            bundle.putString("bzfz", info.getFz());
            bundle.putString("jjf", scoreTypeName(info.getFzLx()));
        }
        XIntentUtil.redirectToNextActivity(this, SpPjSureActivity.class, bundle);
    }

    /**
     * A finished review closes this page too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity taskSpListEntity) {
        if (taskSpListEntity != null) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

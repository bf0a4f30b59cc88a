/*
 * Shows one propaganda (宣教) record fetched by its number bh. initView reads bh from the launching
 * intent, and getData rejects a non-positive value or otherwise calls loadDetailData.
 * loadDetailData encrypts the query with the cached token and issues a GET behind a loading
 * dialog. A reply with status 0 and data goes to fillDetailData, which writes the text fields and,
 * when attachments exist, shows them through ImaVideoShowAdapter.
 */
package com.norvotec.jd831.ui.works.rqhc;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.SendFileEntity;
import com.norvotec.jd831.bean.SfXjListEntity;
import com.norvotec.jd831.databinding.ActivityRqhcPropagandaDetailBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class RqHcPropagandaDetailActivity extends XBaseActivity<ActivityRqhcPropagandaDetailBinding> {
    /**
     * Record number from the intent extra; it is 0 when the extra is absent, which getData treats
     * as invalid.
     */
    private long bh;

    /**
     * Copies each attachment field by field into the type ImaVideoShowAdapter takes; a null bh
     * becomes an empty string rather than the text null.
     */
    private List<SendFileEntity> convertToSendFiles(List<SfXjListEntity.FjVO> list) {
        List<SendFileEntity> result = new ArrayList<>();
        for (SfXjListEntity.FjVO vo : list) {
            SendFileEntity entity = new SendFileEntity();
            entity.setBh(vo.getBh() != null ? String.valueOf(vo.getBh()) : "");
            entity.setMc(vo.getMc());
            entity.setLj(vo.getLj());
            entity.setHz(vo.getHz());
            entity.setDx(vo.getDx());
            entity.setLx(vo.getLx());
            result.add(entity);
        }
        return result;
    }

    private void fillDetailData(SfXjListEntity entity) {
        binding.tvTheme.setText(TextUtils.isEmpty(entity.getZt()) ? "-" : entity.getZt());
        binding.tvCompanyName.setText(TextUtils.isEmpty(entity.getQymc()) ? "-" : entity.getQymc());
        binding.tvTime.setText(TextUtils.isEmpty(entity.getSj()) ? "-" : entity.getSj());
        // Counts of zero or less show "-"; for example, 12 shows as 12人.
        binding.tvParticipantCount.setText(entity.getCyrs() > 0 ? entity.getCyrs() + "人" : "-");
        binding.tvContent.setText(TextUtils.isEmpty(entity.getNr()) ? "-" : entity.getNr());

        if (entity.getFjList() != null && !entity.getFjList().isEmpty()) {
            binding.llAttachment.setVisibility(View.VISIBLE);
            // A new adapter is built on each fill from the converted list.
            binding.gridImg.setAdapter(new ImaVideoShowAdapter(convertToSendFiles(entity.getFjList())));
        } else {
            binding.llAttachment.setVisibility(View.GONE);
        }
    }

    private void loadDetailData() {
        // The query is the form-style string bh=<n>, e.g. bh=42, SM2-encrypted with the token
        // stored under params_token and passed as the query value.
        String json = "bh=" + bh;
        String enc = SM2Utils.encrypt(
                XShareCacheUtils.getInstance().getString("params_token"), json);
        RequestParams params = new RequestParams(
                StringHelper.buildQueryUrl(new StringBuilder(), "/precursor/sf/xj/detail?query=", enc));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "加载中..."), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String message) {
                XToastUtil.showToast(RqHcPropagandaDetailActivity.this, "加载失败：" + message);
            }

            @Override
            public void onSuccess(String json) {
                XResultData<SfXjListEntity> resultData = new Gson().fromJson(json,
                        new TypeToken<XResultData<SfXjListEntity>>() {
                        }.getType());
                // Status 0 with null data is handled like an error and toasts the server's error
                // text.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    fillDetailData(resultData.getData());
                } else {
                    XToastUtil.showToast(RqHcPropagandaDetailActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Entry point used by the list adapter; the number travels as the long extra bh that initView
     * reads back.
     */
    public static void start(Context context, long bh) {
        Intent intent = new Intent(context, RqHcPropagandaDetailActivity.class);
        intent.putExtra("bh", bh);
        context.startActivity(intent);
    }

    @Override
    public void getData() {
        // For a missing or non-positive number the screen closes without sending any request.
        if (bh <= 0) {
            XToastUtil.showToast(this, "参数错误");
            finish();
            return;
        }
        loadDetailData();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        bh = getIntent().getLongExtra("bh", 0L);
    }

    @Override
    public ActivityRqhcPropagandaDetailBinding getViewBinding() {
        return ActivityRqhcPropagandaDetailBinding.inflate(getLayoutInflater());
    }
}

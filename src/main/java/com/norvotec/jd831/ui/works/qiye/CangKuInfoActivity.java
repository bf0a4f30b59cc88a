/*
 * Shows the details of one warehouse history record, identified by the "bh" intent extra. The
 * "type" extra selects the title and field labels and decides which signature rows are visible.
 * getData sends a GET whose query is built from bh and the cached "params_token" value. A
 * successful response fills the names, times, remarks, two lists, up to three signature images and
 * a photo grid. A failed request or a non-zero status leaves the views as the layout defines them.
 */
package com.norvotec.jd831.ui.works.qiye;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.CangDangQianListAdapter;
import com.norvotec.jd831.adapter.CangJieYuListAdapter;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.CangKuInfoEntity;
import com.norvotec.jd831.bean.SendFileEntity;
import com.norvotec.jd831.databinding.ActivityCangKuInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class CangKuInfoActivity extends XBaseActivity<ActivityCangKuInfoBinding> {

    /**
     * The record key read from the intent. It is the only record-specific input to the request in
     * getData.
     */
    private String bh;
    private String type;

    @Override
    public ActivityCangKuInfoBinding getViewBinding() {
        return ActivityCangKuInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");
        type = getIntent().getStringExtra("type");
        // A null, empty or unrecognised type skips every case, so the layout's default title and
        // labels stay. Case "0" also keeps the linLyr row visible.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "0":
                    setTitle(getString(R.string.ck_msg_title));
                    binding.tvBt.setText(getString(R.string.ck_msg));
                    break;
                case "1":
                    setTitle(getString(R.string.rk_msg_title));
                    binding.tvBt.setText(getString(R.string.rk_msg));
                    binding.linLyr.setVisibility(View.GONE);
                    // Each label is padded with trailing full-width spaces, and the number of
                    // spaces differs per label.
                    binding.tvCrkSlTitle.setText(getString(R.string.rk_num)+"　　");
                    binding.tvCrkJyTitle.setText(getString(R.string.rk_jy)+"　");
                    binding.tvCrjSjTitle.setText(getString(R.string.rk_time)+"　　");
                    break;
                case "2":
                    setTitle(getString(R.string.bs_msg_title));
                    binding.tvBt.setText(getString(R.string.bs_msg));
                    binding.linLyr.setVisibility(View.GONE);
                    // Case "2" hides the storekeeper signature row and shows the loss-reporter row
                    // instead.
                    binding.linCgyQz.setVisibility(View.GONE);
                    binding.linBsyQz.setVisibility(View.VISIBLE);
                    binding.tvCrkSlTitle.setText(getString(R.string.bs_num)+"　　");
                    binding.tvCrkJyTitle.setText(getString(R.string.bs_jy)+"　");
                    binding.tvCrjSjTitle.setText(getString(R.string.bs_time)+"　　");
                    break;
            }
        }
        // Both lists need a layout manager before the adapters created in onSuccess can lay out
        // rows.
        binding.recycleJy.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleDq.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void getData() {
        // Reads the same "params_token" key that CangChuListFragment passes when it builds its
        // query.
        String user = XShareCacheUtils.getInstance().getString("params_token");
        // The query value is "bh=" followed by whatever StringHelper.appendEncrypted appends from
        // bh and the token. That value is then placed after "?query=" in the URL.
        String instr = StringHelper.appendEncrypted(new StringBuilder("bh="), bh, user);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/app/yzd/history/getOne?query=", instr));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String strJson) {
                XResultData<CangKuInfoEntity> resultData = new Gson().fromJson(strJson, new TypeToken<XResultData<CangKuInfoEntity>>() {
                }.getType());
                // A response must have status 0 and non-null data before any view is touched.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    binding.tvCkName.setText(resultData.getData().getCkMc());
                    binding.tvHxpMc.setText(resultData.getData().getHxpMc());
                    binding.recycleDq.setAdapter(new CangDangQianListAdapter(CangKuInfoActivity.this, resultData.getData().getNumList()));
                    binding.recycleJy.setAdapter(new CangJieYuListAdapter(CangKuInfoActivity.this, resultData.getData().getJyList()));
                    // For each signature list, only the first entry's path is loaded. A null or
                    // empty list leaves that image view unchanged.
                    if (resultData.getData().getLyrqzList() != null && resultData.getData().getLyrqzList().size() > 0) {
                        XImageUtils.loadFit(CangKuInfoActivity.this, ((SendFileEntity) resultData.getData().getLyrqzList().get(0)).getLj(), binding.ivLyrQz);
                    }
                    if (resultData.getData().getCgyqzList() != null && resultData.getData().getCgyqzList().size() > 0) {
                        XImageUtils.loadFit(CangKuInfoActivity.this, ((SendFileEntity) resultData.getData().getCgyqzList().get(0)).getLj(), binding.ivCgyQz);
                    }
                    if (resultData.getData().getBsrqzList() != null && resultData.getData().getBsrqzList().size() > 0) {
                        XImageUtils.loadFit(CangKuInfoActivity.this, ((SendFileEntity) resultData.getData().getBsrqzList().get(0)).getLj(), binding.ivbsrQz);
                    }
                    // The photo grid is built directly from the response's photo list.
                    binding.gridImg.setAdapter(new ImaVideoShowAdapter(resultData.getData().getXczpList()));
                    binding.tvOpteTime.setText(resultData.getData().getOperateTime());
                    binding.tvSureTime.setText(resultData.getData().getQrsj());
                    binding.tvCgyName.setText(resultData.getData().getCgyxm());
                    binding.tvCgyRemark.setText(resultData.getData().getCgybz());
                    binding.tvXxyName.setText(resultData.getData().getXxyxm());
                    binding.tvXxyRemark.setText(resultData.getData().getXxybz());
                }
            }

            @Override
            public void onFailed(int httpCode, String strError) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {

    }
}

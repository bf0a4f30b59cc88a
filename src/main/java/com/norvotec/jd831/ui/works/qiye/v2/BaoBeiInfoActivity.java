/*
 * Shows one inbound/outbound report, lets the person who filed it withdraw it while it still
 * awaits confirmation, and lists its images once it has been confirmed. The record can arrive as a
 * serialized "info" extra and be drawn at once in initView. When a "from" extra is present,
 * getData also fetches the record by its "bh" number. Both paths end in showUIData. showUIData
 * fills the two detail panels, resolves the reason code against the "crkbb_yy" dictionary through
 * bindReasonDictionary, and uses the status code to choose which rows appear and whether loadData
 * runs. A successful withdraw posts an event on the EventBus and closes the screen.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.BaoBeiZpListAdapter;
import com.norvotec.jd831.bean.BaiBeiListEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.BaoBeiZpBean;
import com.norvotec.jd831.databinding.ActivityBaobeiInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class BaoBeiInfoActivity extends XBaseActivity<ActivityBaobeiInfoBinding> {
    /**
     * Record number taken from the intent. withdraw and loadData send it under the key "bh", and
     * getData sends it under "bbbh".
     */
    private String bh;
    /**
     * Only checked for emptiness: any non-empty value makes getData fetch the record from the
     * server.
     */
    private String from;

    @Override
    public void initView() {
        // Three-column grid for the image list that loadData fills for confirmed records.
        binding.mRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        bh = getIntent().getStringExtra("bh");
        from = getIntent().getStringExtra("from");
        // May be null when only "bh" and "from" are passed. In that case nothing is drawn until
        // getData's response arrives.
        BaiBeiListEntity info = (BaiBeiListEntity) getIntent().getSerializableExtra("info");
        if (info != null) {
            showUIData(info);
        }
    }

    @Override
    public void initListener() {
        // Revoke the report
        binding.btCx.setOnClickListener(v -> withdraw(v));
    }

    /**
     * 供 DispatchClickListener 调用
     */
    public static void onWithdrawClick(BaoBeiInfoActivity activity, View view) {
        activity.withdraw(view);
    }

    /**
     * Sends the withdraw request for the current bh. The query is built from bh and the cached
     * token, and the loading dialog is shown while it runs.
     */
    private void withdraw(View v) {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String enData = StringHelper.buildQuery(new StringBuilder("bh="), bh, token);
        String url = StringHelper.buildQueryUrl(new StringBuilder(), "/precursor/crkbb/cx?query=", enData);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // Disabled before the request so repeated taps cannot send it twice. It is re-enabled on
        // an error status or a failed call, but not on success, because the activity finishes
        // then.
        binding.btCx.setEnabled(false);
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(BaoBeiInfoActivity.this, getString(R.string.chehui_sucess));
                    // The posted entity is empty. BaoBeiListActivity.onEvent only checks it for
                    // null, then reloads page 1 without the loading dialog.
                    EventBus.getDefault().post(new BaiBeiListEntity());
                    BaoBeiInfoActivity.this.finish();
                } else {
                    XToastUtil.showToast(BaoBeiInfoActivity.this, resultData.getErrorInfo());
                    binding.btCx.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                binding.btCx.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getData() {
        // With no "from" extra, no request is made and the screen shows only what the "info" extra
        // supplied.
        if (!TextUtils.isEmpty(from)) {
            String token = XShareCacheUtils.getInstance().getString("params_token");
            String enData = StringHelper.buildQuery(new StringBuilder("bbbh="), bh, token);
            String url = StringHelper.buildQueryUrl(new StringBuilder(), "/precursor/crkbb/xq?query=", enData);
            RequestParams params = new RequestParams(url);
            params.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type", "application/json");
            XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData<BaiBeiListEntity>>() {
                    }.getType());
                    if (resultData.getStatus() == 0) {
                        // Redraws through the same path as the intent extra, so a fresh server
                        // copy replaces whatever initView showed.
                        showUIData((BaiBeiListEntity) resultData.getData());
                    } else XToastUtil.showToast(BaoBeiInfoActivity.this, resultData.getErrorInfo());
                }

                @Override
                public void onFailed(int code, String msg) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    /**
     * Does nothing for a null record. Text fields are set unconditionally; the status-dependent
     * rows are only ever made visible here, never hidden again.
     */
    private void showUIData(BaiBeiListEntity info) {
        if (info != null) {
            binding.sure.tvCkmz.setText(info.getCkmc());
            binding.sure.tvJrsj.setText(info.getJrsj());
            binding.sure.tvLksj.setText(info.getLksj());
            binding.sure.tvBz.setText(StrUtils.getDev(info.getBz(), "无"));
            binding.sure.tvBbr.setText(info.getBbrmc());
            binding.sure.tvBbsj.setText(info.getBbsj());
            // The dictionary arrives through a callback, so the reason text and the chemical block
            // are filled later than the other fields.
            FactoryUtils.getBaseDataType(this, "crkbb_yy", (list) -> bindReasonDictionary(info, list));
            binding.msg.tvBbr.setText(info.getQrrmc());
            binding.msg.tvBbsj.setText(info.getQrsj());
            binding.msg.tvBz.setText(StrUtils.getDev(info.getBhbz(), "无"));
            if (info.isSfrztg()) {
                binding.sure.ivRz.setVisibility(View.VISIBLE);
            } else {
                binding.sure.ivRz.setVisibility(View.GONE);
            }
            // The status code picks the label and the extra rows. For example, "3" shows the
            // confirmer, confirm time and rejection remark rows. Codes outside "1" to "5" leave
            // the status label as the layout set it.
            if (!TextUtils.isEmpty(info.getZt().getCode())) {
                switch (info.getZt().getCode()) {
                    case "1":
                        binding.msg.tvZt.setText("待确认");
                        // The withdraw button appears only when the reporter id matches the cached
                        // USER_ID, so other users see a pending record without it.
                        if (TextUtils.equals(info.getBbrbh(), XShareCacheUtils.getInstance().getString("USER_ID"))) {
                            binding.btCx.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "2":
                        binding.msg.tvZt.setText("已确认");
                        binding.msg.linQrr.setVisibility(View.VISIBLE);
                        binding.msg.linQrSj.setVisibility(View.VISIBLE);
                        binding.view1.setVisibility(View.VISIBLE);
                        binding.tvZpbt.setVisibility(View.VISIBLE);
                        // Only confirmed records request the image list, and the header and
                        // divider for it are revealed in the same step.
                        loadData();
                        break;
                    case "3":
                        binding.msg.tvZt.setText("已驳回");
                        binding.msg.linQrr.setVisibility(View.VISIBLE);
                        binding.msg.linQrSj.setVisibility(View.VISIBLE);
                        binding.msg.linBhBz.setVisibility(View.VISIBLE);
                        break;
                    case "4":
                        binding.msg.tvZt.setText("已逾期");
                        break;
                    case "5":
                        binding.msg.tvZt.setText("已撤销");
                        binding.msg.linCxsj.setVisibility(View.VISIBLE);
                        // The withdrawal time row is filled from the confirm-time field of the
                        // record.
                        binding.msg.tvCxsj.setText(info.getQrsj());
                        break;
                }
            }
        }
    }

    /**
     * 供 DialogResultDispatcher 调用
     */
    public static void bindReasonDictionary(BaoBeiInfoActivity activity, BaiBeiListEntity info, List list) {
        activity.bindReasonDictionary(info, list);
    }

    /**
     * Scans the dictionary for the entry whose code equals the record's reason code and shows that
     * entry's name. If no entry matches, the reason text and chemical block keep their layout
     * defaults.
     */
    private void bindReasonDictionary(BaiBeiListEntity info, List<ZiDianEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            if (info.getBbyy().equals(list.get(i).getDm())) {
                binding.sure.tvBbyy.setText(list.get(i).getMc());
                String mc = list.get(i).getMc();
                // Only these two reason names show the chemical block. Inside it, each of name,
                // quantity and unit has its own row, hidden when that value is empty.
                if ("化学品出库".equals(mc) || "化学品入库".equals(mc)) {
                    binding.sure.llChemicalInfo.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(info.getCrkhxpmc())) {
                        binding.sure.llTvChemicalName.setVisibility(View.GONE);
                    } else {
                        binding.sure.llTvChemicalName.setVisibility(View.VISIBLE);
                        binding.sure.tvChemicalName.setText(StrUtils.getDev(info.getCrkhxpmc(), "-"));
                    }
                    if (TextUtils.isEmpty(info.getCrksl())) {
                        binding.sure.llChemicalQuantity.setVisibility(View.GONE);
                    } else {
                        binding.sure.llChemicalQuantity.setVisibility(View.VISIBLE);
                        binding.sure.tvChemicalQuantity.setText(StrUtils.getDev(info.getCrksl(), "-"));
                    }
                    if (TextUtils.isEmpty(info.getCrkdws())) {
                        binding.sure.llChemicalUnit.setVisibility(View.GONE);
                    } else {
                        binding.sure.llChemicalUnit.setVisibility(View.VISIBLE);
                        binding.sure.tvChemicalUnit.setText(StrUtils.getDev(info.getCrkdws(), "-"));
                    }
                } else {
                    binding.sure.llChemicalInfo.setVisibility(View.GONE);
                }
                // Stops at the first match, so duplicate codes in the dictionary resolve to the
                // earliest entry.
                break;
            }
        }
    }

    /**
     * Fetches the image list for bh and, on a zero status, installs a new adapter with the
     * returned list. Each call replaces the previous adapter, so a second status "2" render
     * reloads rather than appends.
     */
    public void loadData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String enData = StringHelper.buildQuery(new StringBuilder("bh="), bh, token);
        String url = StringHelper.buildQueryUrl(new StringBuilder(), "/precursor/crkbb/zp?query=", enData);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.getN(this, params, DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<BaoBeiZpBean>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    binding.mRecycle.setAdapter(new BaoBeiZpListAdapter(BaoBeiInfoActivity.this, (List<BaoBeiZpBean>) resultData.getData()));
                } else XToastUtil.showToast(BaoBeiInfoActivity.this, resultData.getErrorInfo());
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public ActivityBaobeiInfoBinding getViewBinding() {
        return ActivityBaobeiInfoBinding.inflate(getLayoutInflater());
    }
}

/*
 * Shows the details of one record, taken from a serialized "info" extra or, when a "from" extra is
 * present, fetched from the server by bh. showUIData fills the two detail blocks, then branches on
 * the status code to reveal the rows that status needs. Only the confirmed status loads photos
 * into a three-column grid. Only a pending record whose bbrbh equals the cached USER_ID shows the
 * withdraw button. Withdrawing sends a request by bh; on success it posts an empty
 * BaiBeiListEntity on EventBus and closes the screen. Each request carries a query encrypted with
 * the cached "params_token".
 */
package com.norvotec.jd831.ui.works.kaohe;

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
import com.norvotec.jd831.bean.BaoBeiZpBean;
import com.norvotec.jd831.databinding.ActivityKaoheXuanjiaoInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class KaoHeXuanJiaoInfoActivity extends XBaseActivity<ActivityKaoheXuanjiaoInfoBinding> {

    /**
     * from only acts as a flag: any non-empty value makes getData fetch the record from the
     * server.
     */
    private String from;

    /**
     * bh keys every request: the photo list, the detail fetch and the withdraw.
     */
    private String bh;

    @Override
    public void initView() {
        // Three columns for the photo grid that loadData fills when the status is confirmed.
        binding.mRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        bh = getIntent().getStringExtra("bh");
        from = getIntent().getStringExtra("from");
        // If "info" is given and "from" is also non-empty, the record is shown here first and
        // shown again when the detail reply arrives.
        BaiBeiListEntity bean = (BaiBeiListEntity) getIntent().getSerializableExtra("info");
        if (bean != null) {
            showUIData(bean);
        }
    }

    /**
     * Only sets rows to VISIBLE and never back to GONE, so a second call cannot hide rows that the
     * first call revealed.
     */
    private void showUIData(BaiBeiListEntity bean) {
        if (bean != null) {
            binding.sure.tvCkmz.setText(bean.getCkmc());
            binding.sure.tvJrsj.setText(bean.getJrsj());
            binding.sure.tvLksj.setText(bean.getLksj());
            binding.sure.tvBz.setText(StrUtils.getDev(bean.getBz(), "无"));
            binding.sure.tvBbr.setText(bean.getBbrmc());
            binding.sure.tvBbsj.setText(bean.getBbsj());

            // The msg block holds the confirmer's name and time. Their rows are only made visible
            // for status "2" and "3".
            binding.msg.tvBbr.setText(bean.getQrrmc());
            binding.msg.tvBbsj.setText(bean.getQrsj());

            binding.msg.tvBz.setText(StrUtils.getDev(bean.getBhbz(), "无"));//备注/驳回原因


            // The ivRz image follows sfrztg: visible when it is true, gone otherwise.
            if (bean.isSfrztg()) {
                binding.sure.ivRz.setVisibility(View.VISIBLE);
            } else {
                binding.sure.ivRz.setVisibility(View.GONE);
            }
            // A code outside "1" to "5" leaves the status text unset and reveals no extra rows.
            if (!TextUtils.isEmpty(bean.getZt().getCode())) {
                switch (bean.getZt().getCode()) {
                    //"1"待确认，"2"已确认，"3"已驳回，"4"已逾期，"5"已撤销
                    case "1":
                        binding.msg.tvZt.setText("待确认");
                        // TextUtils.equals tolerates nulls, so a missing user id or bbrbh does not
                        // throw. The withdraw button appears only on a match.
                        if (TextUtils.equals(bean.getBbrbh(), XShareCacheUtils.getInstance().getString("USER_ID"))) {
                            binding.btCx.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "2":
                        binding.msg.tvZt.setText("已确认");
                        binding.msg.linQrr.setVisibility(View.VISIBLE);
                        binding.msg.linQrSj.setVisibility(View.VISIBLE);
                        binding.view1.setVisibility(View.VISIBLE);
                        binding.tvZpbt.setVisibility(View.VISIBLE);
                        // Photos are fetched only for status "2", after the photo heading has been
                        // shown.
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
                        // The withdrawal time row is filled from qrsj, the same field the msg
                        // block shows as the confirmation time.
                        binding.msg.tvCxsj.setText(bean.getQrsj());
                        break;
                }
            }
        }
    }

    /**
     * Requests the photo list for bh and, on status 0, binds it to the grid. Any other status
     * shows the server's error message as a toast.
     */
    public void loadData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String param = StringHelper.appendEncrypted(new StringBuilder("bh="), bh, token);

        // The encrypted "bh=" parameter goes after "query=" in the URL, and the request sends no
        // body.
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/crkbb/zp?query=", param));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.getN(this, params, DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<BaoBeiZpBean>> mData = new Gson().fromJson(result,
                        new TypeToken<XResultData<List<BaoBeiZpBean>>>() {
                        }.getType());
                if (mData.getStatus() == 0) {
                    binding.mRecycle.setAdapter(new BaoBeiZpListAdapter(KaoHeXuanJiaoInfoActivity.this, mData.getData()));
                } else {
                    XToastUtil.showToast(KaoHeXuanJiaoInfoActivity.this, mData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public ActivityKaoheXuanjiaoInfoBinding getViewBinding() {
        return ActivityKaoheXuanjiaoInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        //撤销
        binding.btCx.setOnClickListener(v -> queryWithdraw(v));
    }

    @Override
    public void getData() {
        // Without a "from" extra nothing is fetched, and the screen shows only what the "info"
        // extra provided.
        if (!TextUtils.isEmpty(from)) {

            String token = XShareCacheUtils.getInstance().getString("params_token");
            // The detail endpoint takes the same bh under the key "bbbh", unlike the "bh" key used
            // by the photo and withdraw calls.
            String param = StringHelper.appendEncrypted(new StringBuilder("bbbh="), bh, token);

            RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/crkbb/xq?query=", param));
            params.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type", "application/json");
            XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData<BaiBeiListEntity> mData = new Gson().fromJson(result,
                            new TypeToken<XResultData<BaiBeiListEntity>>() {
                            }.getType());
                    if (mData.getStatus() == 0) {
                        // A successful reply goes through the same showUIData path as the extra,
                        // including the photo load for status "2".
                        showUIData(mData.getData());
                    } else {
                        XToastUtil.showToast(KaoHeXuanJiaoInfoActivity.this, mData.getErrorInfo());
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    /**
     * Lets code that holds only the activity instance start the same withdraw as the button.
     */
    public static void handleClick(KaoHeXuanJiaoInfoActivity activity, View view) {
        activity.queryWithdraw(view);
    }

    private void queryWithdraw(View v) {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String param = StringHelper.appendEncrypted(new StringBuilder("bh="), bh, token);

        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/crkbb/cx?query=", param));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // The button stays disabled while the request runs, so repeated taps don't send it twice.
        // It is enabled again on an error status or a failure, but not on success, because the
        // screen then finishes.
        binding.btCx.setEnabled(false);
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<?> mData = new Gson().fromJson(result,
                        new TypeToken<XResultData<?>>() {
                        }.getType());
                if (mData.getStatus() == 0) {
                    XToastUtil.showToast(KaoHeXuanJiaoInfoActivity.this, getString(R.string.chehui_sucess));
                    // Posts an empty BaiBeiListEntity so that any subscriber for that type is
                    // notified before the screen closes.
                    EventBus.getDefault().post(new BaiBeiListEntity());
                    finish();

                } else {
                    XToastUtil.showToast(KaoHeXuanJiaoInfoActivity.this, mData.getErrorInfo());
                    binding.btCx.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                binding.btCx.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }


}

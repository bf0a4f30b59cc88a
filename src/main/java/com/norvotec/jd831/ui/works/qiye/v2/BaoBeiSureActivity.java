/*
 * Shows the record named by the "bh" extra and lets the user confirm it, or open
 * BaoBeiRejectActivity to reject it. initView fills the detail card from a serialized
 * BaiBeiListEntity passed as "info", when present, and registers for bus events. getData runs only
 * when a "from" extra is set: it fetches the full details and redraws both the detail card (sure)
 * and the status card (msg) from the reply. Confirming sends the encrypted identifier to the
 * confirm endpoint. A BaiBeiListEntity posted on the default EventBus closes this activity,
 * whether it comes from this screen's confirm or from the reject screen.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.text.TextUtils;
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
import com.norvotec.jd831.bean.BaiBeiListEntity;
import com.norvotec.jd831.databinding.ActivityBaoBeiSureBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class BaoBeiSureActivity extends XBaseActivity<ActivityBaoBeiSureBinding> implements View.OnClickListener {
    /**
     * Record identifier from the "bh" extra. It is sent as bbbh when loading details, as bh when
     * confirming, and passed on to the reject screen.
     */
    private String bh;
    /**
     * Read from the "from" extra, and only its presence matters. Null or empty skips the detail
     * request, leaving only what the "info" extra filled in.
     */
    private String from;

    @Override
    public void getData() {
        if (!TextUtils.isEmpty(from)) {
            String token = XShareCacheUtils.getInstance().getString("params_token");
            // The detail endpoint takes the identifier under the key bbbh, not bh.
            String data = StringHelper.appendEncrypted(new StringBuilder("bbbh="), bh, token);
            RequestParams params_Android = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/crkbb/xq?query=", data));
            params_Android.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params_Android.addHeader("Origin-Content-Type", "application/json");

            XHttpUtils.get(this, params_Android, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    XResultData<BaiBeiListEntity> resultData = gson.fromJson(result, new TypeToken<XResultData<BaiBeiListEntity>>() {
                    }.getType());
                    // Any status other than 0 only shows the server's error text and leaves the
                    // views as initView set them.
                    if (resultData.getStatus() == 0) {
                        // A successful reply without a data body changes nothing on screen.
                        if (resultData.getData() != null) {
                            binding.sure.tvCkmz.setText(resultData.getData().getCkmc());

                            binding.sure.tvJrsj.setText(resultData.getData().getJrsj());
                            binding.sure.tvLksj.setText(resultData.getData().getLksj());
                            binding.sure.tvBz.setText(resultData.getData().getBz());
                            binding.sure.tvBbr.setText(resultData.getData().getBbrmc());
                            binding.sure.tvBbsj.setText(resultData.getData().getBbsj());
                            // StrUtils.getDev is given "-" as its alternative text here. The
                            // chemical fields use the same call with "-", and the rejection note
                            // uses it with "无".
                            binding.sure.tvBbyy.setText(StrUtils.getDev(resultData.getData().getBbyys(), "-"));
                            // Only the two chemical in/out reasons show the chemical block; any
                            // other reason, null included, hides it. Inside the block, the name,
                            // quantity and unit rows are each hidden on their own when that value
                            // is null or empty. A record with only a quantity therefore shows just
                            // the quantity row.
                            if ("化学品出库".equals(resultData.getData().getBbyys()) || "化学品入库".equals(resultData.getData().getBbyys())) {
                                binding.sure.llChemicalInfo.setVisibility(View.VISIBLE);
                                binding.sure.llChemicalInfo.setVisibility(View.VISIBLE);
                                if (TextUtils.isEmpty(resultData.getData().getCrkhxpmc())) {
                                    binding.sure.llTvChemicalName.setVisibility(View.GONE);
                                } else {
                                    binding.sure.llTvChemicalName.setVisibility(View.VISIBLE);
                                    binding.sure.tvChemicalName.setText(StrUtils.getDev(resultData.getData().getCrkhxpmc(), "-"));
                                }
                                if (TextUtils.isEmpty(resultData.getData().getCrksl())) {
                                    binding.sure.llChemicalQuantity.setVisibility(View.GONE);
                                } else {
                                    binding.sure.llChemicalQuantity.setVisibility(View.VISIBLE);
                                    binding.sure.tvChemicalQuantity.setText(StrUtils.getDev(resultData.getData().getCrksl(), "-"));
                                }
                                if (TextUtils.isEmpty(resultData.getData().getCrkdws())) {
                                    binding.sure.llChemicalUnit.setVisibility(View.GONE);
                                } else {
                                    binding.sure.llChemicalUnit.setVisibility(View.VISIBLE);
                                    binding.sure.tvChemicalUnit.setText(StrUtils.getDev(resultData.getData().getCrkdws(), "-"));
                                }

                            } else {
                                binding.sure.llChemicalInfo.setVisibility(View.GONE);
                            }
                            // The msg card reuses its tvBbr and tvBbsj views for the confirming
                            // person and time (qrrmc, qrsj), not for the filer.
                            binding.msg.tvBbr.setText(resultData.getData().getQrrmc());
                            binding.msg.tvBbsj.setText(resultData.getData().getQrsj());
                            binding.msg.tvBz.setText(StrUtils.getDev(resultData.getData().getBhbz(), "无"));
                            // Only a non-empty status code changes the status card and the bottom
                            // bar. A code such as "6" matches no case and leaves them as they
                            // were.
                            if (!TextUtils.isEmpty(resultData.getData().getZt().getCode())) {
                                //代办状态  1待确认  2已确认  3已驳回  4已逾期 5已撤销
                                switch (resultData.getData().getZt().getCode()) {
                                    // Pending: the action bar linBottom is shown so the user can
                                    // confirm or reject.
                                    case "1":
                                        binding.msg.tvZt.setText("待确认");
                                        binding.linBottom.setVisibility(View.VISIBLE);
                                        break;
                                    // Confirmed and every later state hide the action bar and show
                                    // linSure instead. Confirmed and rejected also reveal the
                                    // confirmer and time rows.
                                    case "2":
                                        binding.msg.tvZt.setText("已确认");
                                        binding.msg.linQrr.setVisibility(View.VISIBLE);
                                        binding.msg.linQrSj.setVisibility(View.VISIBLE);
                                        binding.linBottom.setVisibility(View.GONE);
                                        binding.linSure.setVisibility(View.VISIBLE);
                                        break;
                                    // Rejected also shows the rejection note row, filled from bhbz
                                    // above.
                                    case "3":
                                        binding.msg.tvZt.setText("已驳回");
                                        binding.msg.linQrr.setVisibility(View.VISIBLE);
                                        binding.msg.linQrSj.setVisibility(View.VISIBLE);
                                        binding.msg.linBhBz.setVisibility(View.VISIBLE);
                                        binding.linBottom.setVisibility(View.GONE);
                                        binding.linSure.setVisibility(View.VISIBLE);
                                        break;
                                    // Overdue shows no confirmer rows, only the status text.
                                    case "4":
                                        binding.msg.tvZt.setText("已逾期");
                                        binding.linBottom.setVisibility(View.GONE);
                                        binding.linSure.setVisibility(View.VISIBLE);
                                        break;
                                    case "5":
                                        binding.msg.tvZt.setText("已撤销");
                                        binding.msg.linCxsj.setVisibility(View.VISIBLE);
                                        // The revoked state shows qrsj as the revocation time, the
                                        // same field the confirm-time row uses.
                                        binding.msg.tvCxsj.setText(resultData.getData().getQrsj());
                                        binding.linBottom.setVisibility(View.GONE);
                                        binding.linSure.setVisibility(View.VISIBLE);
                                        break;
                                }
                            }
                        }

                    }else{
                        XToastUtil.showToast(BaoBeiSureActivity.this, resultData.getErrorInfo());
                    }
                }

                @Override
                public void onFailed(int errorType, String msg) {

                }

                @Override
                public void onFinished() {

                }
            });
        }

    }

    @Override
    public void initListener() {
        binding.btFangQi.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");
        from = getIntent().getStringExtra("from");
        // When info is present the action bar is shown at once, before any network reply. getData
        // may later hide it again for a non-pending status.
        BaiBeiListEntity info = (BaiBeiListEntity) getIntent().getSerializableExtra("info");
        if (info != null) {
            binding.linBottom.setVisibility(View.VISIBLE);
            binding.sure.tvCkmz.setText(info.getCkmc());
            binding.sure.tvJrsj.setText(info.getJrsj());
            binding.sure.tvLksj.setText(info.getLksj());
            binding.sure.tvBz.setText(info.getBz());
            binding.sure.tvBbr.setText(info.getBbrmc());
            binding.sure.tvBbsj.setText(info.getBbsj());
        }
        // Pairs with the unregister in onDestroy. Without it onEvent never fires, and the screen
        // would stay open after a reject.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_fang_qi) {
            // Passes only bh. On success the reject screen posts the event that closes this one.
            XIntentUtil.redirectToNextActivity(this, BaoBeiRejectActivity.class, "bh", bh);

        } else if (v.getId() == R.id.bt_sure) {
            String token = XShareCacheUtils.getInstance().getString("params_token");
            // The confirm endpoint takes the identifier under bh, the same key the reject request
            // uses.
            String data = StringHelper.appendEncrypted(new StringBuilder("bh="), bh, token);
            RequestParams params_Android = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/crkbb/qr?query=", data));
            params_Android.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params_Android.addHeader("Origin-Content-Type", "application/json");
            XHttpUtils.get(this, params_Android, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    XResultData resultData = gson.fromJson(result, new TypeToken<XResultData>() {
                    }.getType());
                    if (resultData.getStatus() == 0) {
                        XToastUtil.showToast(BaoBeiSureActivity.this, getString(R.string.submit_scess));
                        // This activity is itself subscribed, so this post also reaches onEvent
                        // and closes this screen.
                        EventBus.getDefault().post(new BaiBeiListEntity());
                    }else{
                        XToastUtil.showToast(BaoBeiSureActivity.this, resultData.getErrorInfo());
                    }

                }

                @Override
                public void onFailed(int errorType, String msg) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding a reference to the destroyed activity and
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaiBeiListEntity event) {
        // The event's contents are ignored: any non-null BaiBeiListEntity closes the screen.
        if (event != null) {
            finish();
        }
    }

    @Override
    public ActivityBaoBeiSureBinding getViewBinding() {
        return ActivityBaoBeiSureBinding.inflate(getLayoutInflater());
    }

}

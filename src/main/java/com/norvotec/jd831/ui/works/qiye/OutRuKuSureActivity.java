/*
 * Shows one record fetched by its number and lets the user confirm it or send it back. initView
 * reads the "bh" and "type" extras and relabels the screen for type "0", "1" or "2". getData loads
 * the record, fills the views and keeps its jy list in a field. onClick passes the user's decision
 * to postData, which builds a JSON body from bh, the remark and that list, encrypts it and posts
 * it. On a status 0 reply, postData posts an event carrying the screen type and closes the
 * activity.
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
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.CangDangQianListAdapter;
import com.norvotec.jd831.adapter.CangJieYuListAdapter;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.CangKuInfoEntity;
import com.norvotec.jd831.bean.HxpGgIntBean;
import com.norvotec.jd831.bean.QiYeSxBean;
import com.norvotec.jd831.databinding.ActivityOutKuSureBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**出入库确认*/
public class OutRuKuSureActivity extends XBaseActivity<ActivityOutKuSureBinding> implements View.OnClickListener {

    /**
     * Screen type from the intent extra; it picks the labels in initView and goes back in the
     * QiYeSxBean event after a successful submit.
     */
    private String type;
    /**
     * Record number from the intent; it keys both the lookup query and the submitted body.
     */
    private String bh;
    /**
     * Filled from the loaded record's jy list; while it is null or empty, postData sends an empty
     * xqList.
     */
    private List<HxpGgIntBean> ggIntBeanList;
    private String hxpBh;

    @Override
    public void getData() {
        // getData needs bh to be set already. The cached params_token and bh are handed to
        // StringHelper.buildQuery to form the query value.
        String key = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.buildQuery(new StringBuilder("bh="), bh, key);
        RequestParams requestParams = new RequestParams(StringHelper.buildUrlWithQuery(new StringBuilder(), "/precursor/app/yzd/history/getOne?query=", query));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(
                OutRuKuSureActivity.this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic type
                // XResultData<CangKuInfoEntity>, so Gson can build the nested entity despite type
                // erasure.
                Type typ = new TypeToken<XResultData<CangKuInfoEntity>>() {
                }.getType();
                XResultData<CangKuInfoEntity> resultFrom3Data = gson.fromJson(json, typ);
                // Only a status of 0 with non-null data updates the views. Any other status leaves
                // the layout defaults in place without a message.
                if (resultFrom3Data.getStatus() == 0) {
                    if (resultFrom3Data.getData() != null) {
                        binding.tvCkName.setText(resultFrom3Data.getData().getCkMc());
                        binding.tvHxpMc.setText(resultFrom3Data.getData().getHxpMc());
                        // Kept so postData can send these entries back as xqList.
                        ggIntBeanList = resultFrom3Data.getData().getJyList();
                        hxpBh = resultFrom3Data.getData().getHxpBh();
                        binding.recycleJy.setAdapter(new CangJieYuListAdapter(OutRuKuSureActivity.this, resultFrom3Data.getData().getJyList()));
                        binding.recycleDq.setAdapter(new CangDangQianListAdapter(OutRuKuSureActivity.this, resultFrom3Data.getData().getNumList()));
                        // Only the first image of each signature list is loaded. A null or empty
                        // list leaves that ImageView untouched.
                        if (resultFrom3Data.getData().getLyrqzList() != null && resultFrom3Data.getData().getLyrqzList().size() > 0) {
                            XImageUtils.loadFit(OutRuKuSureActivity.this, resultFrom3Data.getData().getLyrqzList().get(0).getLj(), binding.ivLyrQz);
                        }
                        if (resultFrom3Data.getData().getCgyqzList() != null && resultFrom3Data.getData().getCgyqzList().size() > 0) {
                            XImageUtils.loadFit(OutRuKuSureActivity.this, resultFrom3Data.getData().getCgyqzList().get(0).getLj(), binding.ivCgyQz);
                        }
                        if (resultFrom3Data.getData().getBsrqzList() != null && resultFrom3Data.getData().getBsrqzList().size() > 0) {
                            XImageUtils.loadFit(OutRuKuSureActivity.this, resultFrom3Data.getData().getBsrqzList().get(0).getLj(), binding.ivbsrQz);
                        }
                        binding.gridImg.setAdapter(new ImaVideoShowAdapter(resultFrom3Data.getData().getXczpList()));
                        binding.tvOpteTime.setText(resultFrom3Data.getData().getOperateTime());
                        binding.tvSureTime.setText(resultFrom3Data.getData().getQrsj());
                        binding.tvCgyName.setText(resultFrom3Data.getData().getCgyxm());
                        binding.tvCgyRemark.setText(resultFrom3Data.getData().getCgybz());
                        binding.tvXxyName.setText(resultFrom3Data.getData().getXxyxm());
                        binding.tvXxyRemark.setText(resultFrom3Data.getData().getXxybz());
                    }
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int resultCode, String errorMsg) {
            }
        });
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.btBh.setOnClickListener(this);
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");
        type = getIntent().getStringExtra("type");
        // A null, empty or unmatched type keeps the layout's default texts and visibility.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                // Type "0" sets only the button text and title and keeps every section visible.
                case "0":
                    binding.tvBt.setText(getString(R.string.ck_msg));
                    setTitle(getString(R.string.ck_sure));
                    break;
                // Type "1" hides linLyr and swaps the three row titles; the trailing full-width
                // spaces pad the labels.
                case "1":
                    binding.tvBt.setText(getString(R.string.rk_msg));
                    setTitle(getString(R.string.rk_sure));
                    binding.linLyr.setVisibility(View.GONE);
                    binding.tvCrkSlTitle.setText(getString(R.string.rk_num) + "　　");
                    binding.tvCrkJyTitle.setText(getString(R.string.rk_jy) + "　");
                    binding.tvCrjSjTitle.setText(getString(R.string.rk_time) + "　　");
                    break;
                // Type "2" hides linLyr and linCgy, shows linBsyQz and uses the bs titles.
                case "2":
                    binding.tvBt.setText(getString(R.string.bs_msg));
                    setTitle(getString(R.string.bs_sure));
                    binding.linLyr.setVisibility(View.GONE);
                    binding.linCgy.setVisibility(View.GONE);
                    binding.linBsyQz.setVisibility(View.VISIBLE);
                    binding.tvCrkSlTitle.setText(getString(R.string.bs_num) + "　　");
                    binding.tvCrkJyTitle.setText(getString(R.string.bs_jy) + "　");
                    binding.tvCrjSjTitle.setText(getString(R.string.bs_time) + "　　");
                    break;
            }
        }
        // Layout managers are set here, and getData attaches the adapters once the data arrives.
        binding.recycleJy.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleDq.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public ActivityOutKuSureBinding getViewBinding() {
        return ActivityOutKuSureBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View view) {
        // bt_bh submits sfQr "1" and bt_sure submits "0". Each one proceeds only when
        // ButtonUtils.isFastClick returns true.
        if (view.getId() == R.id.bt_bh) {
            if (ButtonUtils.isFastClick())
                postData("1");
        } else if (view.getId() == R.id.bt_sure) {
            if (ButtonUtils.isFastClick())
                postData("0");
        }
    }

    /**
     * 回执
     */
    private void postData(String type) {
        // Posts the decision: "0" from bt_sure, "1" from bt_bh.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/precursor/app/yzd/ack"));
        // addJsonHeaders returns the JSONObject that becomes the request body, and the steps below
        // fill it.
        JSONObject jsonObject = StringHelper.addJsonHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            jsonObject.put("bh", bh);
            jsonObject.put("sfQr", type);
            // A "1" submission needs a non-empty remark; otherwise a toast is shown and nothing is
            // sent. A "0" submission may go with an empty remark.
            if (type.equals("1") && TextUtils.isEmpty(binding.etRemark.getText().toString())) {
                XToastUtil.showToast(OutRuKuSureActivity.this, "请输入备注");
                return;
            }
            jsonObject.put("xxybz", binding.etRemark.getText().toString());
            JSONArray jsonArray = new JSONArray();
            // Each stored entry becomes an object with six fields. For example, two entries give
            // an xqList of two objects, and a null list gives [].
            if (ggIntBeanList != null && ggIntBeanList.size() > 0) {
                for (int i = 0; i < ggIntBeanList.size(); i++) {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("hxpBh", ggIntBeanList.get(i).getHxpBh());
                    jsonObject2.put("jy", ggIntBeanList.get(i).getJy());
                    jsonObject2.put("sl", ggIntBeanList.get(i).getSl());
                    jsonObject2.put("ggSl", ggIntBeanList.get(i).getGgSl());
                    jsonObject2.put("ggDw", ggIntBeanList.get(i).getGgDw());
                    jsonObject2.put("dw", ggIntBeanList.get(i).getDw());
                    jsonArray.put(jsonObject2);
                }
            }
            jsonObject.put("xqList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String key = XShareCacheUtils.getInstance().getString("params_token");
        // The body is encrypted with SM2Utils using the cached params_token as the key, and the
        // resulting string is what postJson sends.
        String encryptJson = SM2Utils.encrypt(key, jsonObject.toString());
        XHttpUtils.postJson(this, params, encryptJson, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                // A raw XResultData is enough because only the status and errorInfo are read.
                Type typ = new TypeToken<XResultData>() {
                }.getType();
                XResultData resultFrom3Data = gson.fromJson(json, typ);
                // On status 0 the user sees a success toast, subscribers get the screen type, and
                // the screen closes. Any other status shows the server's errorInfo and keeps the
                // screen open.
                if (resultFrom3Data.getStatus() == 0) {
                    XToastUtil.showToast(OutRuKuSureActivity.this, getString(R.string.sub_sucess));
                    QiYeSxBean qiYeSxBean = new QiYeSxBean();
                    // Qualified with OutRuKuSureActivity.this because postData's type parameter
                    // hides the field; the event carries the screen type, not sfQr.
                    qiYeSxBean.setType(OutRuKuSureActivity.this.type);
                    EventBus.getDefault().post(qiYeSxBean);
                    finish();
                } else {
                    XToastUtil.showToast(OutRuKuSureActivity.this, resultFrom3Data.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(int resultCode, String errorMsg) {

            }
        });

    }
}

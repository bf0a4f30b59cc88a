/*
 * Loads a list of selectable entries for the "code" and "bh" intent extras and shows them with a
 * WeiFanShiShiHolder adapter. The Save text in the top bar collects the checked entries, posts
 * them as a XieYiShiEventEntity on EventBus and closes the screen. The request body is JSON
 * encrypted by SM2Utils with the cached params_token. Saving depends on weiFanShiShiHolder, which
 * is set only after a successful response with records.
 */
package com.norvotec.jd831.ui.works.xieyi;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.WeiFanShiShiHolder;
import com.norvotec.jd831.bean.WeiFanShiEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityYanWeiFanShiShiBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * 违反协议事实
 */
public class YanXieYiShiShiListActivity extends XBaseActivity<ActivityYanWeiFanShiShiBinding> {

    /**
     * Sent in the request as xyrbh.
     */
    private String bh;
    /**
     * Sent in the request as yzwfxylx.
     */
    private String code;
    private String fxdjListString;
    /**
     * Stays null until a successful non-empty load, so saving before then only shows the toast;
     * each such load replaces it.
     */
    private WeiFanShiShiHolder weiFanShiShiHolder;

    public static void handleSaveClick(YanXieYiShiShiListActivity activity, View view) {
        activity.saveSelectedEntities(view);
    }

    /**
     * Keeps only the entries whose isChoice is true, e.g. five entries with two checked posts
     * those two; a non-null empty list makes the tap do nothing.
     */
    private void saveSelectedEntities(View view) {
        if (ButtonUtils.isFastClick()) {
            if (weiFanShiShiHolder == null || weiFanShiShiHolder.getEntityList() == null) {
                XToastUtil.showToast(YanXieYiShiShiListActivity.this, "请至少选择一项违反协议事实");
                return;
            }
            List<WeiFanShiEntity> entityList = weiFanShiShiHolder.getEntityList();
            if (entityList != null && entityList.size() > 0) {
                ArrayList<WeiFanShiEntity> tempEntity = new ArrayList<>();
                for (int i = 0; i < entityList.size(); i++) {
                    if (entityList.get(i).isChoice()) {
                        tempEntity.add(entityList.get(i));
                    }
                }
                if (tempEntity.size() > 0) {
                    XieYiShiEventEntity eventEntity = new XieYiShiEventEntity();
                    eventEntity.setEntityList(tempEntity);
                    // Posted before finish so that subscribers receive the selection; the event
                    // list holds the same entity objects the holder shows.
                    EventBus.getDefault().post(eventEntity);
                    finish();
                } else {
                    XToastUtil.showToast(YanXieYiShiShiListActivity.this, "请至少选择一项违反协议事实");
                }
            }
        }
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/violation/app/wfxy/listYzwfxyss"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        try {
            JSONObject paramsObj = new JSONObject();
            paramsObj.put("yzwfxylx", code);
            paramsObj.put("xyrbh", bh);
            // Page 1 with rows 0 is requested; the result is handled as one page, and no further
            // pages are ever fetched.
            paramsObj.put("page", 1);
            paramsObj.put("rows", 0);
            // The cached params_token is the key SM2Utils uses to encrypt the JSON text of
            // paramsObj.
            String paramsToken = XShareCacheUtils.getInstance().getString("params_token");
            String encryptData = SM2Utils.encrypt(paramsToken, paramsObj.toString());
            XHttpUtils.postJson(YanXieYiShiShiListActivity.this, params, encryptData, DialogUtils.showLoadDialog(YanXieYiShiShiListActivity.this, ""), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    XResultData<XResultPageData<WeiFanShiEntity>> xResultData = gson.fromJson(result, new TypeToken<XResultData<XResultPageData<WeiFanShiEntity>>>() {
                    }.getType());
                    if (xResultData.getStatus() == 0) {
                        if (xResultData.getData() != null && xResultData.getData().getRecords() != null && xResultData.getData().getRecords().size() > 0) {
                            // A new holder is built from the records and set as the adapter, so
                            // any earlier selection is dropped.
                            weiFanShiShiHolder = new WeiFanShiShiHolder(YanXieYiShiShiListActivity.this, xResultData.getData().getRecords());
                            binding.recycler.setAdapter(weiFanShiShiHolder);
                            binding.tvNoData.setVisibility(View.GONE);
                            binding.tvInfo.setVisibility(View.VISIBLE);
                        } else {
                            // An empty result and a non-zero status give the same view state:
                            // no-data shown and tvInfo hidden.
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            binding.tvInfo.setVisibility(View.GONE);
                        }
                    } else {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        binding.tvInfo.setVisibility(View.GONE);
                    }
                }

                // Failure and finish callbacks do nothing, so the views keep whatever state they
                // had before.
                @Override
                public void onFailed(int errorCode, String ex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        binding.baseTop.tvRight.setOnClickListener(v -> saveSelectedEntities(v));
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");
        code = getIntent().getStringExtra("code");
        // The top bar's right text serves as the Save button and is wired in initListener.
        binding.baseTop.tvRight.setText(getString(R.string.save));
        binding.baseTop.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        fxdjListString = getIntent().getStringExtra("info");
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 绑定viewBinding
     *
     * @return ActivityYanWeiFanShiShiBinding
     */
    @Override
    public ActivityYanWeiFanShiShiBinding getViewBinding() {
        return ActivityYanWeiFanShiShiBinding.inflate(getLayoutInflater());
    }

}

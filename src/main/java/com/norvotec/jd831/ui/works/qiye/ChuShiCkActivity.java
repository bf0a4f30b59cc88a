/*
 * Loads the company's warehouses and chemical choices from the server and shows them in a list. It
 * then takes back each warehouse's chemicals and specs, which ChuShiCkAddActivity posts over
 * EventBus, and saves everything in one request. getData fills ckxxList and hxpXxList, onEvent
 * updates ckxxList, and postData reads it, so saving before the first response has filled ckxxList
 * sends no warehouse data. A second, independent request only changes the title bar's right text
 * when stock records already exist. EventBus registration in initView is paired with unregistering
 * in onDestroy, so events stop reaching a destroyed screen.
 */
package com.norvotec.jd831.ui.works.qiye;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.CangKuListAdapter;
import com.norvotec.jd831.bean.CanKuAllMsgEntity;
import com.norvotec.jd831.bean.CangHxpListEntity;
import com.norvotec.jd831.bean.HxpEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityCangKuInitListBinding;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 初始化仓库信息
 */
public class ChuShiCkActivity extends XBaseActivity<ActivityCangKuInitListBinding> implements View.OnClickListener {
    /**
     * Replaced with a new instance whenever ckxxList changes in onEvent, rather than being
     * notified of the change.
     */
    private CangKuListAdapter cangKuListAdapter;
    /**
     * Warehouses from getCkHxpXx. onEvent replaces each entry's chemical list, and postData
     * flattens the lists into the save request. The field stays null if the first response has no
     * warehouses.
     */
    private List<CangHxpListEntity.CkxxListBean> ckxxList;
    /**
     * Chemical choices from the same response, passed to every adapter instance this screen
     * creates.
     */
    private List<HxpEntity> hxpXxList;

    @Override
    public void getData() {
        // Both requests send the same form/JSON header pair, but only this one shows a loading
        // dialog.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/app/yzdqy/getCkHxpXx"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<CangHxpListEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<CangHxpListEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    // A response with a missing or empty warehouse list leaves both fields and the
                    // list untouched.
                    if (resultData.getData() != null && resultData.getData().getCkxxList() != null && resultData.getData().getCkxxList().size() > 0) {
                        ckxxList = resultData.getData().getCkxxList();
                        hxpXxList = resultData.getData().getHxpXxList();
                        cangKuListAdapter = new CangKuListAdapter(ChuShiCkActivity.this, ckxxList, resultData.getData().getHxpXxList());
                        binding.mRecycle.setAdapter(cangKuListAdapter);
                    }

                }
            }

            @Override
            public void onFailed(int status, String info) {

            }

            @Override
            public void onFinished() {

            }
        });
        RequestParams params1 = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/app/yzdqy/listCkKcXx"));
        params1.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params1.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params1, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<CanKuAllMsgEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<CanKuAllMsgEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    // Any non-empty result marks the screen as already initialised by changing the
                    // right title text and its color. An empty result keeps the default.
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        binding.base.tvRight.setText(getString(R.string.yi_chu_shi_cangku));
                        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
                    }

                }
            }

            @Override
            public void onFailed(int status, String info) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {
        binding.base.btRight.setOnClickListener(this);
        binding.btAddHxp.setVisibility(View.VISIBLE);
        binding.btAddHxp.setText(getString(R.string.save_msg));
        binding.btAddHxp.setOnClickListener(this);
    }

    /**
     * 保存化学品仓库信息
     */
    private void postData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/app/yzdqy/saveCshCkHxp"));
        JSONObject object = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        JSONArray array = new JSONArray();
        // hasEmptyWarehouse becomes true if any warehouse is null or has no chemicals. Saving is
        // then refused with a toast, even if other warehouses are complete.
        boolean hasEmptyWarehouse = false;
        try {
            if (ckxxList != null && ckxxList.size() > 0) {
                // Flattens warehouse, then chemical, then spec into one JSON object per spec.
                // Example: one warehouse with two chemicals holding 1 and 2 specs gives 3 entries,
                // each repeating its chemical's ckBh and hxpBh. A chemical with a null or empty
                // spec list adds nothing.
                for (int i = 0; i < ckxxList.size(); i++) {
                    if(ckxxList.get(i)==null||ckxxList.get(i).getHxpAllBeanList() == null ||  ckxxList.get(i).getHxpAllBeanList().size() <= 0){
                        hasEmptyWarehouse = true;
                    } else{
                        for (int hxpIndex = 0; hxpIndex < ckxxList.get(i).getHxpAllBeanList().size(); hxpIndex++) {
                        if (ckxxList.get(i).getHxpAllBeanList().get(hxpIndex).getGgBeanList() != null && ckxxList.get(i).getHxpAllBeanList().get(hxpIndex).getGgBeanList().size() > 0) {
                            for (int ggIndex = 0; ggIndex < ckxxList.get(i).getHxpAllBeanList().get(hxpIndex).getGgBeanList().size(); ggIndex++) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("ckBh", ckxxList.get(i).getHxpAllBeanList().get(hxpIndex).getCkBh());
                                jsonObject.put("hxpBh", ckxxList.get(i).getHxpAllBeanList().get(hxpIndex).getHxpBh());
                                jsonObject.put("sl", ckxxList.get(i).getHxpAllBeanList().get(hxpIndex).getGgBeanList().get(ggIndex).getSl());
                                jsonObject.put("ggSl", ckxxList.get(i).getHxpAllBeanList().get(hxpIndex).getGgBeanList().get(ggIndex).getGgSl());
                                jsonObject.put("ggDw", ckxxList.get(i).getHxpAllBeanList().get(hxpIndex).getGgBeanList().get(ggIndex).getGgDw());
                                jsonObject.put("dw", ckxxList.get(i).getHxpAllBeanList().get(hxpIndex).getGgBeanList().get(ggIndex).getDw());
                                array.put(jsonObject);

                            }
                        }
                        }
                    }
                }
                // ckCshList is added only when ckxxList is non-empty. With no warehouses loaded
                // the flag stays false, and the request goes out without this key.
                object.put("ckCshList",array);
            }
        } catch (JSONException e) {
            // A JSONException stops the building but is only printed; the flag below still decides
            // whether to submit.
            e.printStackTrace();
        }
        if (hasEmptyWarehouse){
            XToastUtil.showToast(this,"您还有仓库信息未初始化，请将全部仓库信息初始化以后再保存");
        } else{
            submitData(object,params);
        }
    }

    private void submitData(JSONObject object,RequestParams params){
        // The request body is object's JSON text passed through SM2Utils.encrypt together with the
        // stored params_token. The save button is re-enabled both on failure and on finish.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(ProviderHelpers.getPrefString(binding.btAddHxp, false, "params_token"), object.toString()), DialogUtils.showLoadDialog(this, ""), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 means saved: the user is sent to MainActivity with from=from and this
                // screen closes. Any other status shows the server's error text.
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(ChuShiCkActivity.this, getString(R.string.sub_sucess));
                    XIntentUtil.redirectToNextActivity(ChuShiCkActivity.this, MainActivity.class, "from", "from");
                    finish();
                } else {
                    XToastUtil.showToast(ChuShiCkActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int status, String info) {
                binding.btAddHxp.setEnabled(true);
            }

            @Override
            public void onFinished() {
                binding.btAddHxp.setEnabled(true);
            }
        });
    }

    @Override
    public void initView() {
        binding.mRecycle.setLayoutManager(new LinearLayoutManager(this));
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        // The from=csh extra tags the warehouse list as opened from this initialisation screen.
        if (v.getId() == R.id.bt_right) {// 查看仓库
            XIntentUtil.redirectToNextActivity(this, CangKuListActivity.class, "from", "csh");
        } else if (v.getId() == R.id.bt_add_hxp) {
            postData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XieYiShiEventEntity event) {
        // A warehouse whose bh matches the ckBh of any item in the event takes the whole event
        // list, and that list's size as hxpsl. Example: 3 items all carrying warehouse A's bh set
        // A's hxpsl to 3, and warehouses with no match keep their data. A new adapter is then set
        // so the list redraws.
        if (event != null && event.getHxpGgListAll() != null) {
            for (int i = 0; i < ckxxList.size(); i++) {
                for (int j = 0; j < event.getHxpGgListAll().size(); j++) {
                    if (ckxxList.get(i).getBh().equals(event.getHxpGgListAll().get(j).getCkBh())) {
                        ckxxList.get(i).setHxpsl(event.getHxpGgListAll().size());
                        ckxxList.get(i).setHxpAllBeanList(event.getHxpGgListAll());
                    }
                }
            }
            cangKuListAdapter = new CangKuListAdapter(this, ckxxList, hxpXxList);
            binding.mRecycle.setAdapter(cangKuListAdapter);
        }
    }

    @Override
    public ActivityCangKuInitListBinding getViewBinding() {
        return ActivityCangKuInitListBinding.inflate(getLayoutInflater());
    }
}

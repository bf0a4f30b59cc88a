/*
 * Lists the drivers for the vehicle whose cph arrives as an intent extra, merging server records
 * with drivers saved locally through StrUtils. getData fetches the whole list in one request and
 * replaces the adapter contents, and onLoadMore always returns false, so the list never pages.
 * Drivers created in JsyAddActivity arrive as EventBus events and are added to the top of the
 * current list without a reload.
 */
package com.norvotec.jd831.ui.works.car;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.JsyListHolder;
import com.norvotec.jd831.bean.JsyListEntity;
import com.norvotec.jd831.databinding.ActivityBaseFabListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.SharedActivityClickListener;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class JsyListActivity extends XBaseActivity<ActivityBaseFabListBinding> implements XRefreshLayout.PullLoadMoreListener {


    /**
     * Vehicle key from the "cph" intent extra. getData sends it unchanged with every request.
     */
    private String cph;

    public static void handleClick(JsyListActivity activity, View v) {
        activity.openJsyAdd(v);
    }

    private void openJsyAdd(View v) {
        XIntentUtil.redirectToNextActivity(this, JsyAddActivity.class);
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new JsyListHolder());
        EventBus.getDefault().register(this);
        cph = getIntent().getStringExtra("cph");
        binding.ivNoData.setImageResource(R.mipmap.nothing1);
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(new SharedActivityClickListener(this, 12));
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/djzl/jsy/page"));
        HashMap<String, String> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("cph", cph);
        // page "1" and rows "-1" are fixed values, and no later page is ever requested.
        map.put("page", "1");
        map.put("rows", "-1");
        String requestData = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));
        Dialog mLoadDialog = DialogUtils.showLoadDialog(this, "");
        XHttpUtils.postJson(this, params, requestData, mLoadDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<JsyListEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<JsyListEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            binding.ivNoData.setVisibility(View.GONE);
                            List<JsyListEntity> records = data.getData().getRecords();
                            // Locally saved drivers go ahead of the server records. For example, 3
                            // server rows and 2 local ones show 5 rows, with the 2 local rows
                            // first.
                            List<JsyListEntity> jsyDataList = StrUtils.getJSYDataList();
                            if (jsyDataList != null && jsyDataList.size() > 0) {
                                records.addAll(0, jsyDataList);
                            }
                            binding.recycler.getAdapter().setData(0, records);
                        } else {
                            // When the server returns no records, the local drivers are shown
                            // alone. If there are none, the no-data image appears.
                            List<JsyListEntity> jsyDataList = StrUtils.getJSYDataList();
                            if (jsyDataList != null && jsyDataList.size() > 0) {
                                binding.recycler.getAdapter().setData(0, jsyDataList);
                            } else {
                                binding.ivNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A response with no data object is handled the same way as an empty
                        // record list.
                        List<JsyListEntity> jsyDataList = StrUtils.getJSYDataList();
                        if (jsyDataList != null && jsyDataList.size() > 0) {
                            binding.recycler.getAdapter().setData(0, jsyDataList);
                        } else {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A non-zero status only shows a toast and leaves the current list unchanged.
                    XToastUtil.showToast(JsyListActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int state, String message) {
            }

            @Override
            public void onFinished() {
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JsyListEntity jsyListEntity) {
        // Only entities with a non-empty from, such as the "add" set by JsyAddActivity, are
        // inserted. from is cleared before the entity goes into the list.
        if (null != jsyListEntity && !TextUtils.isEmpty(jsyListEntity.getFrom())) {
            List<JsyListEntity> jsyListEntities = binding.recycler.getAdapter().getData(0);
            if (jsyListEntities != null && jsyListEntities.size() > 0) {
                jsyListEntity.setFrom("");
                // The new driver goes to the top of the adapter's current list, and the list is
                // then set back on the adapter.
                jsyListEntities.add(0, jsyListEntity);
                binding.recycler.getAdapter().setData(0, jsyListEntities);
            } else {
                // If the list is empty or missing, a new one-item list is used and the no-data
                // image is hidden.
                List<JsyListEntity> jsyListEntities1 = new ArrayList<>();
                jsyListEntity.setFrom("");
                jsyListEntities1.add(jsyListEntity);
                binding.recycler.getAdapter().setData(0, jsyListEntities1);
                binding.ivNoData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onLoadMore() {
        return false;
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the whole list, because there is only one page.
        getData();
    }

    @Override
    public ActivityBaseFabListBinding getViewBinding() {
        ActivityBaseFabListBinding binding = ActivityBaseFabListBinding.inflate(getLayoutInflater());
        return binding;
    }

}

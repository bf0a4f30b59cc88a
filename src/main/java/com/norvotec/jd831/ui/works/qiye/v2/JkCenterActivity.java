/*
 * Fetches the camera groups in one GET, flattens every group's sxts entries into a single list,
 * and shows it through JkCenterListHolder. Each entry's name is prefixed with its group's ckmc.
 * Pull-to-refresh re-runs getData, load-more does nothing, and onFinished ends the pull indicator.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.JkCenterListHolder;
import com.norvotec.jd831.bean.CksBean;
import com.norvotec.jd831.bean.SxtBean;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;

public class JkCenterActivity extends XBaseActivity<ActivityBaseListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * Passed to XHttpUtils.get with each request; it starts true, and onRefresh only ever sets it
     * to true again.
     */
    private boolean isShow = true;

    @Override
    public ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        XShareCacheUtils.getInstance().getString("SF_LX");
        RequestParams requestParams = new RequestParams(AppUiHelpers.appendHostUrl(new StringBuilder(), "/precursor/crkbb/qy/ck/sxt/lb"));
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        // The header says JSON, but the request itself is a plain GET with no body.
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<SxtBean> baseEntity = new Gson().fromJson(result, new TypeToken<XResultData<SxtBean>>() {
                }.getType());
                if (baseEntity.getStatus() == 0) {
                    if (baseEntity.getData() != null) {
                        binding.tvNoData.setVisibility(View.GONE);
                        // A null or empty cks list clears the list and shows the no-data view.
                        if (baseEntity.getData().getCks() != null && baseEntity.getData().getCks().size() > 0) {
                            List<CksBean.SxtsBean> childBeanList = new ArrayList<>();
                            // Null groups are skipped, and groups with null or empty sxts add
                            // nothing, so childBeanList can end up empty even when cks is not.
                            for (int i = 0; i < baseEntity.getData().getCks().size(); i++) {
                                if (baseEntity.getData().getCks().get(i) != null) {
                                    List<CksBean.SxtsBean> sxts = baseEntity.getData().getCks().get(i).getSxts();
                                    CksBean cksBean = baseEntity.getData().getCks().get(i);
                                    if (sxts != null && sxts.size() > 0) {
                                        for (int j = 0; j < sxts.size(); j++) {
                                            CksBean.SxtsBean sxtsBean = sxts.get(j);
                                            // This renames the bean in place, e.g. group "A" with
                                            // camera "Cam1" becomes "A-Cam1". The beans are fresh
                                            // from each parse, so a refresh does not stack
                                            // prefixes.
                                            sxtsBean.setSxtMc(cksBean.getCkmc() + "-" + sxtsBean.getSxtMc());
                                            childBeanList.add(sxtsBean);
                                        }
                                    }
                                }
                            }
                            // If no group had any cameras, only the no-data view is shown; the
                            // adapter is not touched in this branch.
                            if (childBeanList.size() > 0) {
                                binding.tvNoData.setVisibility(View.GONE);
                                binding.recycler.getAdapter().setData(0, childBeanList);
                            } else {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            binding.tvNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailed(int httpCode, String e) {

            }

            @Override
            public void onFinished() {
                // Completes the pull indicator, which neither onSuccess nor onFailed does.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The adapter needs the holder bound before getData's setData can render rows.
        binding.recycler.getAdapter().bindHolder(new JkCenterListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
    }

    @Override
    public boolean onLoadMore() {
        // Load-more is inert because the whole list arrives in one request.
        return false;
    }

    @Override
    public void onRefresh() {
        // Re-enables the flag passed to XHttpUtils.get, then reloads the whole list.
        isShow = true;
        getData();
    }
}

/*
 * Lists the login history of one warning target, identified by the "bh" extra, in a
 * pull-to-refresh list. initView reads the number, binds the row holder and registers this
 * activity as the pull listener. getData then fetches the entries with the cached token. Each
 * pull-to-refresh clears isShow and calls getData again. Paging is not supported.
 */
package com.norvotec.jd831.ui.works.yujing;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.LoginCodeHolder;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityLoginCodeListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class LiShiLoginCodeActivity extends XBaseActivity<ActivityLoginCodeListBinding> implements XRefreshLayout.PullLoadMoreListener {

    private String bh;
    /**
     * Passed to XHttpUtils.get with the load dialog; it starts true for the first load and becomes
     * false from the first pull-to-refresh on.
     */
    private boolean isShow = true;

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.buildQuery(new StringBuilder("yjdxBh="), bh, token);
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/yj/appLsdl?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params,
                DialogUtils.showLoadDialog(this, ""), isShow, false,
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData<List<ZiDianEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<ZiDianEntity>>>() {
                        }.getType());
                        if (data.getStatus() == 0 && data.getData() != null) {
                            // The whole list is handed to the adapter with 0 as the first
                            // argument. The holder bound in initView must already be in place.
                            binding.recycler.getAdapter().setData(0, data.getData());
                            binding.tvNoData.setVisibility(View.GONE);
                        } else {
                            // A nonzero status or a missing body shows the no-data text. A failed
                            // request reaches neither branch, so that text keeps its last state.
                            binding.tvNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Runs whatever the outcome, so the pull indicator always stops once the
                        // request ends.
                        binding.recycler.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {

                    }
                });
    }


    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // LoginCodeHolder renders each ZiDianEntity row; without it, the data set in getData would
        // have no layout.
        binding.recycler.getAdapter().bindHolder(new LoginCodeHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
    }

    @Override
    public ActivityLoginCodeListBinding getViewBinding() {
        return ActivityLoginCodeListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onRefresh() {
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Returning false here means a pull at the bottom loads nothing more.
        return false;
    }
}

/*
 * Shows a searchable, paged list of WorksEntity records from one of three server endpoints, chosen
 * by the "from" intent extra. initView wires up the recycler and reads the extras. getData builds
 * an SM2-encrypted query for the current page, then fills or extends the list. onRefresh,
 * onLoadMore and the search key each adjust page before calling getData, and page, totalPage,
 * isShow and icCheck are shared with the response callback.
 */
package com.norvotec.jd831.ui.user;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.adapter.WorkChoiceListHolder;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.databinding.ActivityBaseSearchListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.xutils.http.RequestParams;

import java.lang.reflect.Type;

import unnamed.AppUiHelpers;

public class WorkChoiceListActivity extends XBaseActivity<ActivityBaseSearchListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * Page numbers start at 1. When a later page fails, page steps back by one, so the next
     * load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Stays 0 until the first successful response, so onLoadMore returns false before any page has
     * loaded, because 1 < 0 is false.
     */
    private int totalPage = 0;
    private String title;
    private String val;
    private String from;
    private boolean isShow;
    private boolean icCheck;

    public WorkChoiceListActivity() {
        // isShow is passed to XHttpUtils.get. The first load sends true, refresh and load-more set
        // it to false, and nothing sets it back to true. icCheck starts true so the first search
        // key press can fire.
        isShow = true;
        icCheck = true;
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new WorkChoiceListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        title = getIntent().getStringExtra("title");
        val = getIntent().getStringExtra("val");
        from = getIntent().getStringExtra("from");
        // The title extra replaces the screen title only when it is non-empty.
        if (!TextUtils.isEmpty(title))
            setTitle(title);

    }

    @Override
    public void getData() {
        String url = "", xzqhdm = "";
        // An empty "from" uses listNoPageNew with no extra filter. "yjxq" appends a dwdm filter
        // built from val, and "ryrl" appends an xzqhdm filter. Any other non-empty value leaves
        // both url and xzqhdm empty.
        if (TextUtils.isEmpty(from)) {
            url = "/certificat/user/listNoPageNew";
        } else {
            if (from.equals("yjxq")) {
                url = "/personinfo/app/yj/zrrxxNew";
                xzqhdm = StrUtils.getParamDev(val, "&dwdm=");
            } else if (from.equals("ryrl")) {
                url = "/certificat/user/listForPage";
                xzqhdm = StrUtils.getParamDev(val, "&xzqhdm=");
            }
        }

        // Example on page 2: the plain query starts with "page=2&rows=20", then getParamDev's
        // output for the search text, then the filter. The whole string is encrypted with the
        // cached "params_token" and sent as the single query parameter.
        String key = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                "page=" + page + "&rows=" + 20 + StrUtils.getParamDev(binding.listSearch.getText().toString(), "&keyword=") + xzqhdm);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + url + "?query=" + key);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // The same callback handles first load, refresh, load-more and search. page at the moment
        // the request is sent decides whether the list is replaced or appended; a response whose
        // page no longer matches is ignored.
        final int reqPage = page;
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), isShow, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                if (reqPage != page) {
                    return;
                }
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<XResultPageData1<WorksEntity>>>() {
                }.getType();
                XResultData<XResultPageData1<WorksEntity>> data = gson.fromJson(result, type);
                // A non-zero status or missing data shows the empty view on page 1. On a later
                // page it only steps page back.
                if (data.getStatus() == 0 && data.getData() != null) {
                    totalPage = data.getData().getTotalPage();
                    if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                        binding.tvNoData.setVisibility(View.GONE);
                        // Page 1 (first load, refresh or search) replaces the list. Later pages
                        // append to it.
                        if (page == 1) {
                            binding.recycler.getAdapter().setData(0, data.getData().getRecords());
                        } else {
                            binding.recycler.getAdapter().addDataAll(0, data.getData().getRecords());
                        }
                    } else {
                        // An empty later page leaves both the list and page unchanged.
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }

                } else {
                    if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int ex, String msg) {
                if (reqPage != page) {
                    return;
                }
                // A failure on page 1 leaves page at 1. Example: page 3 fails and becomes 2, so
                // the next load-more requests 3 again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinished() {
                // Ends the pull or load-more indicator and allows the search key to send a request
                // again.
                binding.recycler.setPullLoadMoreCompleted();
                icCheck = true;
            }
        });
    }


    @Override
    public ActivityBaseSearchListBinding getViewBinding() {
        return ActivityBaseSearchListBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean onLoadMore() {
        // Example: with totalPage 3, page 2 moves to 3 and returns true. At page 3 nothing is sent
        // and it returns false.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the response replace the list instead of appending to it.
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public void initListener() {
        binding.listSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                // While icCheck is false, further search key presses send nothing until onFinished
                // sets it back. The keyboard closes either way, and returning false leaves the
                // editor action unconsumed.
                if (icCheck) {
                    page = 1;
                    getData();
                    icCheck = false;
                }
                XAppUtil.closeSoftInput(WorkChoiceListActivity.this);
                return false;
            }
        });
    }
}

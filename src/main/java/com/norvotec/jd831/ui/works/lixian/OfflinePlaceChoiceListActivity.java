/*
 * Lets the user pick a place from a paged, searchable list fetched from the server. initView sets
 * up the recycler, row holder and pull listener, and reads the optional title, val and from
 * extras. getData posts a JSON request for the current page and the search text, then replaces or
 * extends the list from the response. Paging state is kept in page and totalPage. onRefresh and a
 * search reset page to 1, onLoadMore advances it, and a failed later page steps it back so the
 * same page is asked for again.
 */
package com.norvotec.jd831.ui.works.lixian;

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
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.bean.PlacceAreaListEntity;
import com.norvotec.jd831.databinding.ActivityBaseSearchListBinding;
import com.norvotec.jd831.ui.works.lixian.adapter.OfflinePlaceChoiceListHolder;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class OfflinePlaceChoiceListActivity extends XBaseActivity<ActivityBaseSearchListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * One-based number of the page last requested; response handlers compare it with the page
     * captured when the request was sent.
     */
    private int page = 1;
    /**
     * Set from the last successful response; while it is 0, onLoadMore never sends a request.
     */
    private int totalPage = 0;
    /**
     * Passed to postJson with the load dialog. It starts true, and refresh and load-more set it to
     * false; nothing in this class sets it back to true.
     */
    private boolean isShow = true;
    private String keyWord = "";
    private String title;
    private String val;
    private String from;

    /**
     * True while no search is pending. Pressing enter clears it, and onFinished of any request
     * sets it again.
     */
    private boolean icCheck = true;

    /**
     * Static entry point that forwards to the private handler below.
     */
    public static boolean onEditorAction(OfflinePlaceChoiceListActivity activity, TextView textView, int i, KeyEvent keyEvent) {
        return activity.onEditorAction(textView, i, keyEvent);
    }

    /**
     * 搜索回车监听
     */
    private boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

        // Repeated enter presses while a request runs start only one search, but the keyboard is
        // closed on every press.
        if (icCheck) {
            page = 1;
            getData();
            icCheck = false;
        }

        // 收起键盘
        XAppUtil.closeSoftInput(this);
        // Returning false reports the editor action as unhandled, so the widget's default handling
        // still runs.
        return false;
    }

    @Override
    public ActivityBaseSearchListBinding getViewBinding() {
        return ActivityBaseSearchListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        //搜索框
        if (!StringHelper.isEditTextEmpty(binding.listSearch)) {
            // Reads the box only once, when listeners are set up; getData reads the search box
            // itself.
            keyWord = binding.listSearch.getText().toString();
        } else {
            keyWord = "";
        }

        binding.listSearch.setOnEditorActionListener(this::onEditorAction);

    }

    @Override
    public void initView() {
        // Default title, replaced below if the "title" extra is non-empty.
        setTitle("选择关联场所");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new OfflinePlaceChoiceListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        title = getIntent().getStringExtra("title");
        val = getIntent().getStringExtra("val");
        from = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    @Override
    public void getData() {
        RequestParams mParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sdpc/sdcs/list"));
        HashMap<String, Object> map = CommonHelper.addHeadersAndNewMap(mParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // The current user's id is sent as "ckbr" on every request.
        map.put("ckbr", UserInfoUtils.getUserInfo().getUserId());
        map.put("page", page);
        // When the search box is empty, "keyword" is left out of the body entirely.
        if (!StringHelper.isEditTextEmpty(binding.listSearch)) {
            AppUiHelpers.putEditText(binding.listSearch, map, "keyword");
        }
        // Page size is 20 rows.
        map.put("rows", 20);
        map.put("cslys", new ArrayList<>());
        map.put("fxdjs", new ArrayList<>());
        map.put("cslx", new ArrayList<>());

        // The body is built from the map and the "params_token" value, which is read from the
        // shared cache on each request.
        String params = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));
        // A response whose page no longer matches (a search or refresh came in meanwhile) is ignored.
        final int reqPage = page;
        XHttpUtils.postJson(this, mParams, params, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {

            @Override
            public void onFinished() {
                // Runs even for responses dropped as stale, so the pull indicator stops and
                // searching is enabled again in every case.
                binding.recycler.setPullLoadMoreCompleted();
                icCheck = true;
            }

            @Override
            public void onSuccess(String result) {
                // Example: load-more sends page 3, then a refresh sets page to 1; when the page-3
                // response arrives, reqPage 3 does not equal 1 and it is dropped.
                if (reqPage != page) {
                    return;
                }
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<XResultPageData<PlacceAreaListEntity>>>() {
                }.getType();
                // A body that is not valid JSON makes Gson throw here, before any list update.
                XResultData<XResultPageData<PlacceAreaListEntity>> baseEntity = gson.fromJson(result, type);
                if (baseEntity.getStatus() == 0 && baseEntity.getData() != null) {
                    // totalPage is updated even when this page has no records.
                    totalPage = baseEntity.getData().getTotalPage();

                    if (baseEntity.getData().getRecords() != null && baseEntity.getData().getRecords().size() > 0) {
                        binding.tvNoData.setVisibility(View.GONE);
                        // Page 1 replaces section 0 of the adapter; later pages are appended to
                        // it.
                        if (page == 1) {
                            binding.recycler.getAdapter().setData(0, baseEntity.getData().getRecords());
                        } else {
                            binding.recycler.getAdapter().addDataAll(0, baseEntity.getData().getRecords());
                        }
                    } else {
                        // An empty later page leaves the list as it is and keeps the advanced page
                        // number.
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }
                } else {
                    // A non-zero status or missing data is handled like an empty page, but a
                    // later page is asked for again on the next load-more.
                    if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (reqPage != page) {
                    return;
                }
                // A failed first page keeps page at 1 and leaves the current list on screen.
                if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }

    @Override
    public boolean onLoadMore() {
        // Example: with totalPage 3 and page 3, no request is sent and false is returned.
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
        page = 1;
        isShow = false;
        getData();
    }
}

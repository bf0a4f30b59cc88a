/*
 * Shows a paged list of user records for one area and date range, with the area name and a
 * completion rate from the launching intent shown as header text. initView reads the intent extras
 * and wires the recycler to KhZxlListHolder and to this class as its pull listener. Refresh and
 * load-more adjust the shared page counter and call getData, whose callback replaces or appends
 * rows and records totalPage for the next load-more check. A failed or rejected load-more steps
 * page back, so the next pull asks for the same page again.
 */
package com.norvotec.jd831.ui.works.kaohe;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.KhZxlListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.databinding.ActivityKhZxUserListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class KaoHeZhiXingActivity extends XBaseActivity<ActivityKhZxUserListBinding>
        implements XRefreshLayout.PullLoadMoreListener {
    /**
     * Date-only strings from the intent; getData adds the start-of-day and end-of-day times to
     * them.
     */
    private String startDate;
    private String endDate;
    private String xzqhdm;
    /**
     * Page currently requested, starting at 1; page 1 replaces the rows and higher pages append.
     */
    private int page = 1;
    /**
     * Page count from the last successful reply; it stays 0 until then, so onLoadMore refuses to
     * go past page 1 before any reply arrives.
     */
    private int totalPage = 0;
    /**
     * True only until the first refresh or load-more, which set it false; it is passed to
     * XHttpUtils.get along with the load dialog.
     */
    private boolean isShow = true;
    @Override
    public ActivityKhZxUserListBinding getViewBinding() {
        return ActivityKhZxUserListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // The query text joins startDate with " 00:00:00", endDate with " 23:59:59", the page, a
        // fixed 20 rows and xzqhdm. It is handed to CommonHelper.encryptCachedString under the key
        // params_token, and the result becomes the value of query in the URL.
        StringBuilder params = new StringBuilder("startDate=");
        StringHelper.appendEncodedUri(params, startDate, " 00:00:00", "utf-8", "&endDate=");
        StringHelper.appendJoined(params, endDate, " 23:59:59", "&page=");
        params.append(page).append("&rows=20&xzqhdm=").append(xzqhdm);
        String params_token = CommonHelper.encryptCachedString("params_token", params.toString());

        StringBuilder url = new StringBuilder();
        RequestParams requestParams = new RequestParams(
                StringHelper.appendHostUrlAndTwo(url, "/personinfo/app/kh/zx/xq?query=", params_token));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), isShow, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int status, String error) {
                // Rolls back a load-more so a later pull retries that page; for example, a failure
                // on page 3 leaves page at 2, while a failure on page 1 stays at 1.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Clears the recycler's pull or load-more state once the request is done, whatever
                // its outcome.
                binding.recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                // The TypeToken keeps the nested generic type, so Gson builds AppUserListEntity
                // records instead of untyped maps.
                java.lang.reflect.Type type = new TypeToken<XResultData<XResultPageData<AppUserListEntity>>>() {}.getType();
                XResultData<XResultPageData<AppUserListEntity>> data = gson.fromJson(json, type);
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        // Stored before the records check, so an empty page still updates the
                        // limit that onLoadMore compares against.
                        totalPage = data.getData().getTotalPage();
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            binding.ivNoData.setVisibility(View.GONE);
                            // Page 1 replaces the adapter data; later pages append to it.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, data.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, data.getData().getRecords());
                            }
                        } else {
                            // An empty later page leaves the existing rows and the page number
                            // unchanged.
                            if (page == 1) {
                                binding.ivNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            }
                        }
                    } else {
                        if (page == 1) {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0); //设置空布局
                        }
                    }
                } else {
                    // A non-zero status shows the empty view on page 1; on a load-more request it
                    // keeps the rows and steps the page back.
                    if (page == 1) {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0); //设置空布局
                    } else {
                        page--;
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        startDate = getIntent().getStringExtra("kssj");
        endDate = getIntent().getStringExtra("jssj");
        xzqhdm = getIntent().getStringExtra("xzqhdm");
        String xzqhmc = getIntent().getStringExtra("xzqhmc");
        // xzqhmc and wcl are only shown as header text and are never sent with requests.
        String wcl = getIntent().getStringExtra("wcl");

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new KhZxlListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);

        binding.tvArea.setText("当前辖区：" + xzqhmc);
        binding.tvWcl.setText("完成率：" + wcl);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        getData(); //获取数据
    }

    @Override
    public boolean onLoadMore() {
        // Example: at page 2 with totalPage 3, page moves to 3 and the method returns true; at
        // page 3 it returns false and no request is made.
        if (page < totalPage) {
            page += 1;
            isShow = false;
            getData(); //获取数据
            return true;
        }
        return false;
    }
}

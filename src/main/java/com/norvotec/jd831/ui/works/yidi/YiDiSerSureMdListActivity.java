/*
 * Shows a second paged list from another endpoint, filtered by a query type chosen in a dialog and
 * an optional keyword typed into a search field. It reuses the first list's layout binding and
 * makes the search row visible. getData sends page, queryType, the keyword and 20 rows per page.
 * Its callback replaces rows on page 1, appends on later pages and rolls page back when a later
 * page fails. The icCheck flag lets a keyboard search start a request only after the previous one
 * has finished; refresh and load-more do not check it.
 */
package com.norvotec.jd831.ui.works.yidi;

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
import com.norvotec.jd831.adapter.YiDiSerMdListHolder;
import com.norvotec.jd831.bean.YiDiSerSureListEntity;
import com.norvotec.jd831.databinding.ActivityYidiSerSureListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.HashMap;

import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class YiDiSerSureMdListActivity extends XBaseActivity<ActivityYidiSerSureListBinding> implements XRefreshLayout.PullLoadMoreListener{

    private int page = 1;
    private int totalPage = 0;
    private boolean isShowDialog = true;
    /**
     * Sent as-is until the user picks a type in the dialog.
     */
    private String queryType = "0";

    @Override
    public void getData() {
        String url = "/personinfo/app/ryejzt/listYdfwRy";
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), url));
        HashMap<String, Object> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("page", page);
        map.put("queryType", queryType);
        // The keyword is read fresh from the field on every request, so load-more and refresh keep
        // using whatever text is in the field.
        if (!StringHelper.isEditTextEmpty(binding.listSearch)) {
            AppUiHelpers.putEditText(binding.listSearch,map,"keyword");
        }
        map.put("rows", 20);
        // The request token is read from the shared cache under "params_token" and passed to the
        // encryptor along with the map.
        String json = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(this, params, json, DialogUtils.showLoadDialog(this, ""), isShowDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<XResultPageData1<YiDiSerSureListEntity>> data = gson.fromJson(result, new TypeToken<XResultData<XResultPageData1<YiDiSerSureListEntity>>>() {
                }.getType());
                // Status 0 with non-null data counts as success; totalPage is refreshed from it
                // for onLoadMore.
                if (data.getStatus() == 0 && data.getData() != null) {
                    totalPage = data.getData().getTotalPage();
                    if (data.getData() != null && data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                        binding.tvNoData.setVisibility(View.GONE);
                        if (page == 1) {
                            binding.recycler.getAdapter().setData(0, data.getData().getRecords());
                        } else {
                            binding.recycler.getAdapter().addDataAll(0,data.getData().getRecords());
                        }
                    } else {
                        // An empty later page is ignored, keeping earlier rows and the advanced
                        // page.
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
                        // A rejected later page is stepped back, e.g. 4 to 3, so load-more retries
                        // it.
                        page--;
                    }
                }
            }

            @Override
            public void onFinished() {
                binding.recycler.setPullLoadMoreCompleted();
                // Reopens the search gate after the request ends.
                icCheck = true;
            }

            @Override
            public void onFailed(int errorCode, String errorResult) {
                // Page 1 is never decremented; a failed first load leaves the list as it was.
                if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }

    // Blocks repeated searches until the running request has finished
    private boolean icCheck = true;

    public static boolean onSearchAction(YiDiSerSureMdListActivity activity, TextView v, int actionId, KeyEvent event) {
        return activity.onSearchAction(v, actionId, event);
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // While a request started here is running, further search actions only close the keyboard.
        if (icCheck) {
            page = 1;
            isShowDialog = true;
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(this);
        // Returning false leaves the editor action unconsumed, so the widget's default handling
        // still runs.
        return false;
    }

    public static void onQueryTypeSelected(YiDiSerSureMdListActivity activity, CodeNameDialog dialog) {
        activity.onQueryTypeSelected(dialog);
    }

    private void onQueryTypeSelected(CodeNameDialog dialog) {
        // The value returned from the dialog selection becomes queryType, and the list restarts at
        // page 1 with the dialog shown.
        queryType = StringHelper.applyCodeSelection(dialog,binding.tvXzQy);
        page = 1;
        isShowDialog = true;
        getData();
    }

    public static void showTypeDialog(YiDiSerSureMdListActivity activity, View v) {
        activity.openTypeDialog(v);
    }

    private void openTypeDialog(View v) {
        CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getYiDiMdTypeList());
        // The listener is set before show() so the first pick already reloads the list.
        dialog.setOnClickDataListener(() -> onQueryTypeSelected(dialog));
        dialog.show();

    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new YiDiSerMdListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);

        // The label starts on the first entry of the same list the type dialog offers.
        binding.tvXzQy.setText(StrUtils.getYiDiMdTypeList().get(0).getName());
        // The search row in the shared layout is shown only on this screen.
        binding.lin.setVisibility(View.VISIBLE);

    }


    @Override
    public void initListener() {
        binding.btXzqy.setOnClickListener(v -> openTypeDialog(v));
        binding.listSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
    }


    @Override
    public ActivityYidiSerSureListBinding getViewBinding() {
        return ActivityYidiSerSureListBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean onLoadMore() {
        // Load-more requests page+1 only while below totalPage, and returns false once the last
        // page is reached.
        if (page < totalPage) {
            page++;
            isShowDialog = false;
            getData();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current queryType and keyword and reloads page 1 without the dialog.
        page = 1;
        isShowDialog = false;
        getData();
    }
}

/*
 * Shows one enterprise's employees in a paged list with pull-to-refresh, and lets the user add,
 * edit or delete them. The enterprise id and name arrive as intent extras in initView and are
 * passed on to EmployeeEditActivity. getData posts a request for one page and merges the result
 * into employeeList, which the adapter displays directly. The fields page and totalPage are shared
 * by getData, onLoadMore, onRefresh, onResume and deleteEmployee: each full reload sets page to 1
 * first, and a failed later page steps page back. A delete goes through a confirm dialog, then a
 * GET request, then a reload from page 1.
 */
package com.norvotec.jd831.ui.works.rqhc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.EmployeeAdapter;
import com.norvotec.jd831.bean.EmployeeVO;
import com.norvotec.jd831.databinding.ActivityEmployeeListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.RqHcDialogClickListener;
import unnamed.MultiActivityClickListener;
import unnamed.EmployeeListClickListener;
import unnamed.StringHelper;

/**
 * 员工管理页 - 员工列表
 */
public class EmployeeListActivity extends XBaseActivity<ActivityEmployeeListBinding>
        implements XRefreshLayout.PullLoadMoreListener {

    /**
     * Read from the enterpriseId extra in initView and reused for every list request and for the
     * add and edit screens.
     */
    private String enterpriseId;
    private String enterpriseName;
    private EmployeeAdapter adapter;
    /**
     * One-based number of the page being requested; 1 means a full reload that replaces the
     * contents of employeeList.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; it stays 0 until then, so onLoadMore asks for
     * no further page before the first one arrives.
     */
    private int totalPage = 0;
    /**
     * The adapter is given this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<EmployeeVO> employeeList = new ArrayList<>();

    /**
     * The extras go under the keys enterpriseId and enterpriseName, the same keys initView reads
     * back.
     */
    public static void start(Context context, String enterpriseId, String enterpriseName) {
        Intent intent = new Intent(context, EmployeeListActivity.class);
        intent.putExtra("enterpriseId", enterpriseId);
        intent.putExtra("enterpriseName", enterpriseName);
        context.startActivity(intent);
    }

    /**
     * 供外部点击监听类回调
     */
    public static void dispatchCancelClick(AlertDialog dialog, View view) {
        // These static entry points let listener objects outside this class reach the private
        // handlers; each pair of dispatch and on...ed methods forwards to the same handler.
        onCancelClick(dialog, view);
    }

    public static void dispatchNavigationClick(EmployeeListActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    public static void dispatchAddClick(EmployeeListActivity activity, View view) {
        activity.onAddClick(view);
    }

    public static void dispatchConfirmClick(EmployeeListActivity activity, AlertDialog dialog, EmployeeVO vo, View view) {
        activity.onConfirmClick(dialog, vo, view);
    }

    public static void onBackClicked(EmployeeListActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    public static void onAddClicked(EmployeeListActivity activity, View view) {
        activity.onAddClick(view);
    }

    public static void onDeleteConfirmed(EmployeeListActivity activity, AlertDialog dialog, EmployeeVO vo, View view) {
        activity.onConfirmClick(dialog, vo, view);
    }

    public static void dismissDialog(AlertDialog dialog, View view) {
        onCancelClick(dialog, view);
    }

    private void onNavigationClick(View view) {
        finish();
    }

    private void onAddClick(View view) {
        EmployeeEditActivity.startAdd(this, enterpriseId, enterpriseName);
    }

    private static void onCancelClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void onConfirmClick(AlertDialog dialog, EmployeeVO vo, View view) {
        // The confirm dialog is dismissed before deleteEmployee opens its own loading dialog.
        dialog.dismiss();
        // The delete request is keyed by the item's bh value.
        deleteEmployee(vo.getBh());
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        enterpriseId = getIntent().getStringExtra("enterpriseId");
        enterpriseName = getIntent().getStringExtra("enterpriseName");

        binding.base.toolbar.setTitle("员工管理");
        // This listener is built with this activity and index 0; the add button below gets one
        // with index 1.
        binding.base.toolbar.setNavigationOnClickListener(new EmployeeListClickListener(this, 0));

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new EmployeeAdapter(this, employeeList);
        binding.recycler.getRecyclerView().setAdapter(adapter);
        // This activity receives the onRefresh and onLoadMore callbacks from the refresh layout.
        binding.recycler.setOnPullLoadMoreListener(this);

        adapter.setOnItemActionListener(new EmployeeAdapter.OnItemActionListener() {
            @Override
            public void onEdit(EmployeeVO item, int position) {
                // The edit screen gets the whole item; the list reloads on return because onResume
                // resets page to 1.
                EmployeeEditActivity.startEdit(EmployeeListActivity.this, enterpriseId, enterpriseName, item);
            }

            @Override
            public void onDelete(EmployeeVO item, int position) {
                showDeleteConfirm(item);
            }
        });

        binding.fabAddEmployee.setOnClickListener(new EmployeeListClickListener(this, 1));
    }

    @Override
    public void getData() {
        // Requests one page of the enterprise's employees, sent as a JSON body to the qyygList
        // path on the host that StringHelper builds.
        RequestParams params = new RequestParams(StringHelper.newHostUrl(new StringBuilder(), "/precursor/web/sfxx/qyygList"));
        HashMap paramMap = CommonHelper.addHeadersAndNewMap(params,
                "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // The current page and a page size of 20 go into the body under the keys page and rows.
        StringHelper.putTwoEntries(page, paramMap, "page", 20, "rows");

        // CommonHelper turns the map into the JSON body, with enterpriseId under qybh and the
        // params_token cache key.
        String json = CommonHelper.encryptMapAsJson(paramMap,
                CommonHelper.putAndGetCached(paramMap, "qybh", enterpriseId, "params_token"));

        // A loading dialog is created for this request and handed to XHttpUtils together with the
        // callback.
        XHttpUtils.postJson(this, params, json, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                XResultData<XResultPageData<EmployeeVO>> resultData = gson.fromJson(json, new TypeToken<XResultData<XResultPageData<EmployeeVO>>>() {
                }.getType());
                // Status 0 means success; any other status is shown to the user as an error toast.
                if (resultData.getStatus() == 0) {
                    // The list is cleared only after a first-page response succeeds, so a failed
                    // refresh keeps the rows already on screen.
                    if (page == 1) employeeList.clear();
                    if (resultData.getData() != null) {
                        // totalPage is updated on every successful response and sets the limit for
                        // later onLoadMore calls.
                        totalPage = resultData.getData().getTotalPage();
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            employeeList.addAll(resultData.getData().getRecords());
                            binding.tvNoData.setVisibility(View.GONE);
                        } else if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                        }
                    } else if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    XToastUtil.showToast(EmployeeListActivity.this, resultData.getErrorInfo());
                    // Stepping back makes the next load-more request the same page again: a failed
                    // page 3 sets page to 2, and onLoadMore raises it back to 3.
                    if (page > 1) page--;
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                XToastUtil.showToast(EmployeeListActivity.this, errMsg);
                // Same rollback as in the error-status branch, but the no-data label is left
                // unchanged.
                if (page > 1) page--;
            }

            @Override
            public void onFinished() {
                // Stops the refresh or load-more indicator whether the request succeeded or
                // failed.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 3, calls made on pages 1 and 2 fetch pages 2 and 3; on page 3 it returns
        // false and requests nothing.
        if (page < totalPage) {
            page++;
            getData();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Setting page back to 1 makes getData clear employeeList when the response succeeds.
        page = 1;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen comes back to the foreground, so additions and
        // edits made in EmployeeEditActivity show up without a manual refresh.
        page = 1;
        getData();
    }

    @Override
    public ActivityEmployeeListBinding getViewBinding() {
        return ActivityEmployeeListBinding.inflate(getLayoutInflater());
    }

    /**
     * 显示删除确认弹窗
     */
    private void showDeleteConfirm(EmployeeVO item) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_confirm, null);
        builder.setView(dialogView);
        android.app.AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            // A transparent window background means only the dialog_confirm layout's own
            // background is shown.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        tvTitle.setText("提示");
        tvMessage.setText("确定删除员工「" + item.getXm() + "」吗？");
        // The cancel listener is built with the dialog and index 0; the confirm listener gets this
        // activity, the dialog and the item, so the item to delete travels with the listener.
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new RqHcDialogClickListener(dialog, 0));
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(new MultiActivityClickListener(this, dialog, item, 0));
        dialog.show();
    }

    /**
     * 删除员工
     */
    private void deleteEmployee(String bh) {
        // The token is read from the shared cache under params_token, the same key used when the
        // list request is built.
        String token = XShareCacheUtils.getInstance().getString("params_token");

        // CommonHelper combines the bh= query with the token, and the result is appended after
        // query= in the URL.
        String param = CommonHelper.concatenated("bh=", bh, token);
        RequestParams params = new RequestParams(StringHelper.newHostUrlWithSuffix(new StringBuilder(), "/precursor/web/sfxx/delYgxx?query=", param));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // A GET request whose response wraps a Boolean in XResultData; a loading dialog is shown
        // while it runs.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                XResultData<Boolean> resultData = gson.fromJson(json, new TypeToken<XResultData<Boolean>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(EmployeeListActivity.this, "删除成功");
                    // After a successful delete the list is rebuilt from page 1, so the removed
                    // row disappears and paging starts over.
                    page = 1;
                    getData();
                } else {
                    XToastUtil.showToast(EmployeeListActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                XToastUtil.showToast(EmployeeListActivity.this, errMsg);
            }

            @Override
            public void onFinished() {
            }
        });
    }
}

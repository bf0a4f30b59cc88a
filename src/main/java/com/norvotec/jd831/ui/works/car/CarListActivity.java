/*
 * Shows a paged, filterable list of vehicles loaded from the server's car page endpoint. Filters
 * start from intent extras and can then be changed through code/name dialogs, an area picker and
 * the search box. Every filter change, search, refresh or matching EventBus event resets page to 1
 * and calls getData; load-more moves page forward until it reaches totalPage. getData reads the
 * shared fields page, isShow, qhdm, sfYycl, yyzZt and sfXzClfw, and its callback writes totalPage
 * back and steps page back when a request fails.
 */
package com.norvotec.jd831.ui.works.car;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.CarListHolder;
import com.norvotec.jd831.bean.CarListEntity;
import com.norvotec.jd831.bean.ClxxBean;
import com.norvotec.jd831.databinding.ActivityCarListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewQuDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CarListClickListener;
import unnamed.CarListDialogCallback;
import unnamed.CommonHelper;
import unnamed.EditorActionDispatcher;
import unnamed.MultiEventCallback;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class CarListActivity extends XBaseActivity<ActivityCarListBinding> implements XRefreshLayout.PullLoadMoreListener {


    /**
     * Page that getData requests next: 1 replaces the whole list, and any higher page appends to
     * it.
     */
    private int page = 1;
    /**
     * Page count from the last successful response. It stays 0 until a response arrives, so
     * onLoadMore loads nothing before then.
     */
    private int totalPage = 0;
    //是否需要展示 loading
    private boolean isShow = true;
    /**
     * Area code filter. It is set only by applyArea and sent only when non-empty.
     */
    private String qhdm;
    private String sfYycl;
    private String yyzZt;
    private String sfXzClfw;
    private String from;

    /**
     * Each static method forwards to the matching private handler on the given activity instance.
     */
    public static void onCarAddPicked(CarListActivity activity, CodeNameDialog dialog) {
        activity.startCarAdd(dialog);
    }

    public static void showCarAddDialogClick(CarListActivity activity, View v) {
        activity.showCarAddDialog(v);
    }

    public static void showAreaPickerClick(CarListActivity activity, View v) {
        activity.showAreaPicker(v);
    }

    public static void onBackClicked(CarListActivity activity, View v) {
        activity.closeActivity(v);
    }

    public static boolean onSearchAction(CarListActivity activity, TextView v, int actionId, KeyEvent event) {
        return activity.onSearchEnter(v, actionId, event);
    }

    public static void onSfyyPicked(CarListActivity activity, CodeNameDialog dialog) {
        activity.applySfyy(dialog);
    }

    public static void onStatusPicked(CarListActivity activity, CodeNameDialog dialog) {
        activity.applyStatus(dialog);
    }

    public static void showSfyyDialogClick(CarListActivity activity, View v) {
        activity.showSfyyDialog(v);
    }

    public static void showStatusDialogClick(CarListActivity activity, View v) {
        activity.showStatusDialog(v);
    }

    public static void onAreaSelected(CarListActivity activity, List list2, List list3) {
        activity.applyArea(list2, list3);
    }

    @Override
    public void initView() {
        // The sfxz, yyzt and sfyy extras become the initial filters that getData sends.
        sfXzClfw = getIntent().getStringExtra("sfxz");
        yyzZt = getIntent().getStringExtra("yyzt");
        sfYycl = getIntent().getStringExtra("sfyy");
        from = getIntent().getStringExtra("from");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new CarListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        // The register call is paired with unregister in onDestroy, and the two onEvent methods
        // receive the posted events.
        EventBus.getDefault().register(this);
        binding.top.etSearch.setHint(getString(R.string.input_cph));
        // When from is set, only the visible labels are preset. The area row appears with the
        // user's area name, and tvStatus shows a label for yyzZt "2" or "1"; any other value
        // leaves it unchanged. qhdm stays unset, so no area filter is sent until one is picked.
        if (!TextUtils.isEmpty(from)) {
            binding.tvSfyy.setText("是");
            binding.linArea.setVisibility(View.VISIBLE);
            binding.tvArea.setText(UserInfoUtils.getUserInfo().getXzqhmc());
            if (yyzZt.equals("2")) {
                binding.tvStatus.setText("已过期");

            } else if (yyzZt.equals("1")) {
                binding.tvStatus.setText("即将到期");
            }
        }

    }

    private void closeActivity(View v) {
        finish();
    }

    private boolean onSearchEnter(TextView v, int actionId, KeyEvent event) {
        // Actions other than the IME send action or an Enter key return false, which lets the view
        // handle them normally.
        if (actionId != EditorInfo.IME_ACTION_SEND && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        // the soft keyboard's send action may come without a key event
        if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
            // A physical Enter key sends both a down and an up event. The down event is consumed
            // here without searching, so one key press starts exactly one search, on ACTION_UP.
            return true;
        }
        // A search restarts at page 1 with the loading indicator, so its results replace the list
        // instead of appending to it.
        page = 1;
        isShow = true;
        getData();
        XAppUtil.closeSoftInput(CarListActivity.this);
        return true;
    }

    private void applySfyy(CodeNameDialog dialog) {
        // sfYycl takes the code chosen in the dialog, and the same helper also receives tvSfyy.
        // The list then reloads from page 1.
        sfYycl = StringHelper.applyCodeSelection(dialog, binding.tvSfyy);
        page = 1;
        isShow = true;
        getData();
    }

    private void showSfyyDialog(View v) {
        // The number passed to CarListDialogCallback picks which static entry point handles the
        // choice: 2 here, 1 for status, 0 for adding a car.
        CodeNameDialog dialog = new CodeNameDialog(this, (List) StrUtils.getYYCLList());
        dialog.setOnClickDataListener(new CarListDialogCallback(this, dialog, 2));
        dialog.show();
    }

    private void applyStatus(CodeNameDialog dialog) {
        yyzZt = StringHelper.applyCodeSelection(dialog, binding.tvStatus);
        page = 1;
        isShow = true;
        getData();
    }

    private void showStatusDialog(View v) {
        CodeNameDialog dialog = new CodeNameDialog(this, (List) StrUtils.getYyZtList());
        dialog.setOnClickDataListener(new CarListDialogCallback(this, dialog, 1));
        dialog.show();
    }

    private void applyArea(List list2, List list3) {
        // qhdm comes from list3 and the visible text from list2, each read by getFromEnd with
        // offset 1.
        qhdm = (String) ProviderHelpers.getFromEnd((List<String>) list3, 1);
        binding.tvArea.setText((CharSequence) ProviderHelpers.getFromEnd((List<String>) list2, 1));
        page = 1;
        isShow = true;
        getData();
    }

    private void showAreaPicker(View v) {
        // The picker is rooted at the logged-in user's yhXzqhdm, and its callback is attached
        // after show.
        AreaPickerViewQuDialog dialog = new AreaPickerViewQuDialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm());
        dialog.show();
        dialog.setAreaPickerViewCallback(new MultiEventCallback(this, 8));
    }

    private void startCarAdd(CodeNameDialog dialog) {
        // The code of the chosen entry is passed to CarAddActivity under the extra "yycl".
        XIntentUtil.redirectToNextActivity(this, CarAddActivity.class, "yycl", dialog.getCode().getCode());
    }

    private void showCarAddDialog(View v) {
        // This dialog uses getYYCLList1, not the getYYCLList list used by the sfYycl filter
        // dialog.
        CodeNameDialog dialog = new CodeNameDialog(this, (List) StrUtils.getYYCLList1());
        dialog.setOnClickDataListener(new CarListDialogCallback(this, dialog, 0));
        dialog.show();
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(new CarListClickListener(this, 0));
        binding.top.btBack.setOnClickListener(new CarListClickListener(this, 1));
        binding.top.etSearch.setOnEditorActionListener(new EditorActionDispatcher(this, 4));
        binding.linSfyy.setOnClickListener(new CarListClickListener(this, 2));
        binding.linStatus.setOnClickListener(new CarListClickListener(this, 3));
        binding.linArea.setOnClickListener(new CarListClickListener(this, 4));
    }

    @Override
    public void getData() {
        // Builds a JSON POST to the car page endpoint from the current search text, page and
        // filters, then fills or extends the adapter from the paged response.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/djzl/cl/page"));
        HashMap<String, String> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // cph is sent only when the search box has text.
        if (!StringHelper.isEditTextEmpty(binding.top.etSearch)) {
            AppUiHelpers.putEditText(binding.top.etSearch, map, "cph");
        }
        // page and the fixed value 20 are passed to putTwoEntries under the keys "page" and
        // "rows".
        StringHelper.putTwoEntries(page, map, "page", 20, "rows");
        // Each filter is added only when non-empty, so null and "" are both left out of the
        // request.
        if (!TextUtils.isEmpty(qhdm)) {
            map.put("xzqhdm", qhdm);
        }

        if (!TextUtils.isEmpty(sfYycl)) {
            map.put("sfYycl", sfYycl);
        }
        if (!TextUtils.isEmpty(yyzZt)) {
            map.put("yyzZt", yyzZt);
        }
        if (!TextUtils.isEmpty(sfXzClfw)) {
            map.put("sfXzClfw", sfXzClfw);
        }
        // The request body is built from the map together with the cached "params_token" value.
        String requestData = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));
        // A load dialog is created on every call and passed to postJson along with isShow.
        Dialog mLoadDialog = DialogUtils.showLoadDialog(this, "");
        XHttpUtils.postJson(this, params, requestData, mLoadDialog, isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<CarListEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<CarListEntity>>>() {
                }.getType());
                // A status of 0 means success. Any other status shows the server's error text
                // instead.
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        totalPage = data.getData().getTotalPage();
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            binding.ivNoData.setVisibility(View.GONE);
                            // Page 1 replaces the adapter data, and later pages append. For
                            // example, after 20 rows from page 1, onLoadMore requests page 2 and
                            // its rows are added after them.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, data.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, data.getData().getRecords());
                            }
                        } else {
                            // An empty result on page 1 shows the no-data image and clears the
                            // adapter. An empty later page leaves the rows already shown.
                            if (page == 1) {
                                binding.ivNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            }
                        }
                    } else {
                        if (page == 1) {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }
                } else {
                    XToastUtil.showToast(CarListActivity.this, data.getErrorInfo());
                    // Steps back the page that onLoadMore advanced, so the next load-more asks for
                    // the same page again. For example, if page 3 fails, page returns to 2 and the
                    // next onLoadMore requests 3 once more.
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFailed(int state, String message) {
                // A network failure gets the same rollback as an error status.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs after both success and failure, so the pull-to-refresh and load-more
                // indicators always stop.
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
    public void onEvent(CarListEntity carListEntity) {
        // A non-null posted CarListEntity or ClxxBean reloads page 1 without the loading dialog.
        if (null != carListEntity) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClxxBean clxxBean) {
        if (null != clxxBean) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
        // Loads only while page is below totalPage. With totalPage 5, the call at page 5 returns
        // false and no request is sent.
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
        // Pull-to-refresh restarts at page 1 without the loading dialog.
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public ActivityCarListBinding getViewBinding() {
        ActivityCarListBinding binding = ActivityCarListBinding.inflate(getLayoutInflater());
        return binding;
    }
}

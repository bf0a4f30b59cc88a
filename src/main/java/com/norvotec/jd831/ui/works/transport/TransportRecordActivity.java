/*
 * Lists transport tasks under four status tabs and lets the user open, start or cancel a task.
 * loadData posts a paging request, replaces allRecords with the returned records, then recounts
 * the tabs and re-filters the adapter. switchTab only changes currentFilter and re-filters the
 * list already held, without a new request. Starting a task goes through a confirmation dialog,
 * then a fill-status check that either opens the transport info screen or calls the departure
 * endpoint. Cancelling has its own dialog and endpoint, and each successful change, like an OK
 * result from the info screen, reloads the list.
 */
package com.norvotec.jd831.ui.works.transport;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.databinding.ActivityTransportRecordBinding;
import com.norvotec.jd831.service.LocationService;
import com.norvotec.jd831.ui.works.transport.adapter.TransportRecordAdapter;
import com.norvotec.jd831.ui.works.transport.model.TransportRecordItem;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.LocationServiceUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.ParamHelper;
import unnamed.RequestHelper;
import unnamed.UrlHelper;

/**
 * Keeps the full record list from the last load and the active status filter, and derives the
 * visible adapter contents from both.
 */
public class TransportRecordActivity extends XBaseActivity<ActivityTransportRecordBinding> {

    /**
     * Created in initViews; every change to the visible rows goes through its setItems.
     */
    private TransportRecordAdapter adapter;
    /**
     * Starts empty, so counts and filtering before the first response work on no records; each
     * successful load replaces the whole reference instead of adding to it.
     */
    private List<TransportRecordItem> allRecords = new ArrayList<>();
    /**
     * Compared with each record's status code in filterRecords; switchTab sets it.
     */
    private String currentFilter = ""; // 空字符串表示全部

    /**
     * Request code for every TransportInfoActivity launch here; onActivityResult reloads the list
     * only for this code with RESULT_OK.
     */
    private static final int REQUEST_TRANSPORT_INFO = 0x1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews must run before loadData, because loadData and its callback use swipeRefresh
        // and the adapter that initViews sets up.
        super.onCreate(savedInstanceState);
        setTitle("运输记录");
        initViews();
        loadData();
    }

    /**
     * Left empty, as are initListener and getData: views, listeners and the first load are set up
     * from onCreate instead.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void getData() {
    }

    private void initViews() {
        // The adapter reports row taps, action-button taps and cancel taps back through the three
        // listeners below.
        adapter = new TransportRecordAdapter();
        binding.rvRecords.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRecords.setAdapter(adapter);

        adapter.setOnItemClickListener(TransportRecordActivity.this::onItemClick);
        adapter.setOnActionClickListener(TransportRecordActivity.this::onActionClick);
        adapter.setOnCancelClickListener(TransportRecordActivity.this::showCancelConfirmDialog);

        // 下拉刷新
        binding.swipeRefresh.setColorSchemeColors(Color.parseColor("#3B82F6"));
        // Pulling down reruns the whole load, which turns the spinner on again and replaces
        // allRecords.
        binding.swipeRefresh.setOnRefreshListener(TransportRecordActivity.this::loadData);

        // 选项卡点击
        View[] tabs = {binding.tabAllContainer, binding.tabPendingContainer,
                binding.tabTransitContainer, binding.tabCompletedContainer};
        // 初始化选项卡容器引用
        tabContainers = tabs;
        // The order of these containers, 0 to 3, must match the position numbers that the switch
        // methods pass to switchTab and the row order of its text array.
        binding.tabAllContainer.setOnClickListener(TransportRecordActivity.this::switchToAllTab);
        binding.tabPendingContainer.setOnClickListener(TransportRecordActivity.this::switchToPendingTab);
        binding.tabTransitContainer.setOnClickListener(TransportRecordActivity.this::switchToTransitTab);
        binding.tabCompletedContainer.setOnClickListener(TransportRecordActivity.this::switchToCompletedTab);
    }

    // 选项卡容器引用
    private View[] tabContainers;

    private void switchToAllTab(View v) {
        // Position 0 with no filter shows every record.
        switchTab(0, "");
    }

    private void switchToPendingTab(View v) {
        // Position 1 keeps records with status code "0".
        switchTab(1, "0");
    }

    private void switchToTransitTab(View v) {
        // Position 2 filters on "1"; filterRecords also lets "2" through for this filter.
        switchTab(2, "1");
    }

    private void switchToCompletedTab(View v) {
        // Position 3 keeps records with status code "3".
        switchTab(3, "3");
    }

    /**
     * Restyles all four tabs so that only the one at position is highlighted, then re-filters the
     * records already loaded; nothing is fetched.
     */
    private void switchTab(int position, String filter) {
        currentFilter = filter;
        // 更新选项卡容器的背景色
        for (int i = 0; i < tabContainers.length; i++) {
            // tabContainers is filled in initViews, so this relies on initViews having run, which
            // it has before any tab listener exists.
            tabContainers[i].setBackgroundResource(
                    i == position ? R.drawable.bg_blue_five : R.drawable.bg_gray_five);
        }
        // 更新文字颜色
        TextView[][] texts = {
                {binding.tabAll, binding.tabAllCount},
                {binding.tabPending, binding.tabPendingCount},
                {binding.tabTransit, binding.tabTransitCount},
                {binding.tabCompleted, binding.tabCompletedCount}
        };
        for (int i = 0; i < texts.length; i++) {
            boolean selected = (i == position);
            // The selected tab gets white label and count text; unselected counts go back to the
            // per-tab colour from getCountColor.
            texts[i][0].setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
            texts[i][1].setTextColor(selected ? Color.WHITE : getCountColor(i));
        }
        filterRecords();
    }

    /**
     * Index 0 and any index outside 1 to 3 fall to the default colour, the same one used for
     * unselected labels.
     */
    private int getCountColor(int index) {
        switch (index) {
            case 1: return Color.parseColor("#FF9500"); // 待运输 - 橙色
            case 2: return Color.parseColor("#3B82F6"); // 运输中 - 蓝色
            case 3: return Color.parseColor("#22C55E"); // 已完成 - 绿色
            default: return Color.parseColor("#333333");
        }
    }

    /**
     * Shows the refresh spinner and posts a JSON body for the first page. A failed request only
     * hides the spinner, so the old list, counts and filter stay on screen.
     */
    private void loadData() {
        binding.swipeRefresh.setRefreshing(true);
        String url = UrlHelper.appendBaseUrl(new StringBuilder(), "/precursor/ysgl/sj/lb");

        RequestParams params = new RequestParams(url);
        HashMap map = RequestHelper.addHeadersToNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // 请求体：page=1, rows=0 及登录令牌
        String json = RequestHelper.toRequestBody(map, ParamHelper.putPaging(1, map, "page", 0, "rows", "params_token"));
        XHttpUtils.postJson(this, params, json, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The spinner is stopped before parsing, so a parse exception below cannot leave
                // it running.
                binding.swipeRefresh.setRefreshing(false);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<XResultData<XResultPageData1<TransportRecordItem>>>(){}.getType();
                    XResultData<XResultPageData1<TransportRecordItem>> resultData = gson.fromJson(result, type);
                    // A non-zero status or missing data leaves allRecords, the counts and the list
                    // untouched.
                    if (resultData != null && resultData.getStatus() == 0 && resultData.getData() != null) {
                        // A null record list becomes an empty one, so every count shows 0 and
                        // filterRecords shows the empty image.
                        allRecords = resultData.getData().getRecords() != null ? resultData.getData().getRecords() : new ArrayList<>();
                        // 更新Tab计数
                        updateTabCounts();
                        // 过滤
                        filterRecords();
                    }
                } catch (Exception e) {
                    // Parse errors are only printed; the previously loaded list stays in place.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                binding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Recounts from allRecords. For example, codes "0", "1", "2", "3" and "5" give all 5, pending
     * 1, transit 2 and completed 1; a code outside "0" to "3" or a null code is counted only in
     * all.
     */
    private void updateTabCounts() {
        int all = allRecords.size();
        int pending = 0, transit = 0, completed = 0;
        for (TransportRecordItem item : allRecords) {
            String code = item.getStatusCode();
            if ("0".equals(code)) pending++;
            else if ("1".equals(code) || "2".equals(code)) transit++;
            else if ("3".equals(code)) completed++;
        }
        binding.tabAllCount.setText(String.valueOf(all));
        binding.tabPendingCount.setText(String.valueOf(pending));
        binding.tabTransitCount.setText(String.valueOf(transit));
        binding.tabCompletedCount.setText(String.valueOf(completed));
    }

    /**
     * For example, with filter "1" and records coded "0", "1" and "2", the last two are kept,
     * which matches the transit count from updateTabCounts.
     */
    private void filterRecords() {
        // An empty filter shows every record. Otherwise a record is kept when its status code
        // equals the filter; the "1" filter also keeps "2", matching the in-transit tab count.
        if (currentFilter.isEmpty()) {
            // The adapter gets the allRecords list itself, not a copy.
            adapter.setItems(allRecords);
        } else {
            List<TransportRecordItem> filtered = new ArrayList<>();
            for (TransportRecordItem item : allRecords) {
                if (currentFilter.equals(item.getStatusCode())
                        || ("1".equals(currentFilter) && "2".equals(item.getStatusCode()))) {
                    filtered.add(item);
                }
            }
            adapter.setItems(filtered);
        }
        // Checked after setItems, so the empty image follows the filtered count and not the size
        // of allRecords.
        binding.ivEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Routes by status: "1" or "2" opens the map, "0" with a tbzt code of "0" opens the transport
     * info form, and anything else, including "0" with another tbzt code, "3" or null, opens the
     * detail screen.
     */
    private void onItemClick(TransportRecordItem item) {
        String status = item.getStatusCode();
        if ("1".equals(status) || "2".equals(status)) {
            // 运输中 → 跳转地图页
            TransportMapActivity.start(this, item.getBh() + "", item.getStatusName());
        } else if ("0".equals(status) && "0".equals(item.getTbztCode())) {
            // 待运输 → 跳转运输信息
            String taskId = String.valueOf(item.getBh());
            // The same bh string is passed as both task id and task number; a RESULT_OK return
            // reloads the list through onActivityResult.
            TransportInfoActivity.startForResult(this, REQUEST_TRANSPORT_INFO, taskId, taskId, true, true,item.getQymc(),item.getBz());
        } else {
            // 其他 → 跳转详情
            TransportDetailActivity.start(this, item);
        }
    }

    /**
     * tbFilled comes from the adapter: true goes straight to the info form, false asks for
     * confirmation and then runs the fill-status check before departure.
     */
    private void onActionClick(TransportRecordItem item, boolean tbFilled) {
        if (tbFilled) {
            // 跳转运输信息
            String taskId = String.valueOf(item.getBh());
            TransportInfoActivity.startForResult(this, REQUEST_TRANSPORT_INFO, taskId, taskId, true, true,item.getQymc(),item.getBz());
        } else {
            // 显示确认开始运输弹窗
            showDepartureConfirmDialog(item);
        }
    }

    /**
     * Reuses the departure layout, retitling it and hiding its info area, so the same button and
     * title ids serve both dialogs.
     */
    private void showCancelConfirmDialog(TransportRecordItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_confirm_departure, null);

        // 设置标题
        TextView tvTitle = dialogView.findViewById(R.id.tv_dialog_title);
        tvTitle.setText("确认撤销运输");

        TextView tvSubtitle = dialogView.findViewById(R.id.tv_subtitle);
        tvSubtitle.setText("撤销后该运输任务将被取消，请确认操作");

        // 隐藏信息区域
        View layoutInfoArea = dialogView.findViewById(R.id.layout_info_area);
        if (layoutInfoArea != null) layoutInfoArea.setVisibility(View.GONE);

        // 修改按钮文字和样式
        View btnConfirm = dialogView.findViewById(R.id.btn_confirm);
        // Text and red background are changed only when the confirm view is a TextView; its click
        // listener is attached either way.
        if (btnConfirm instanceof android.widget.TextView) {
            ((android.widget.TextView) btnConfirm).setText("确认撤销");
            btnConfirm.setBackgroundResource(R.drawable.bg_red_solid_btn);
            
        }

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own background show, and the 0.5
            // dim darkens the screen behind.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setDimAmount(0.5f);
        }

        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(view -> dialog.dismiss());
        btnConfirm.setOnClickListener(view -> {
            // The dialog closes before the cancel request starts, so the request's loading dialog
            // is the only one shown.
            dialog.dismiss();
            cancelTransportFlow(String.valueOf(item.getBh()));
        });

        dialog.show();
        if (dialog.getWindow() != null) {
            // Size is applied after show, with no decor padding: 78% of the screen width, for
            // example 1080 px gives (int) 842.4 = 842 px, at wrap-content height.
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int dialogWidth = (int) (screenWidth * 0.78);
            dialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Sends a GET whose query is built by RequestHelper.encryptQuery from the bh id and the stored
     * params_token, with a loading dialog shown while it runs.
     */
    private void cancelTransportFlow(String id) {
        String query = RequestHelper.encryptQuery("bh=", id, XShareCacheUtils.getInstance().getString("params_token"));
        String url = UrlHelper.appendBaseUrlQuery(new StringBuilder(), "/precursor/ysgl/cx?query=", query);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(TransportRecordActivity.this, "撤销中..."), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData>(){}.getType();
                XResultData resultData = gson.fromJson(result, type);
                // A status of 0 means the cancel succeeded: toast, location service restart, event
                // post and list reload follow in that order.
                if(resultData.getStatus()==0){
                    XToastUtil.showToast(TransportRecordActivity.this,"撤销成功");
                    // The location service is stopped after a successful cancel and started
                    // again for a transport still on its way. Any exception is ignored so the
                    // event post and reload still run.
                    try {
                        Intent serviceIntent = new Intent(TransportRecordActivity.this, LocationService.class);
                        stopService(serviceIntent);
                        LocationServiceUtils.checkAndRestoreService(TransportRecordActivity.this);
                    }catch (Exception e){

                    }
                    // Posts a new empty InputEntity on the default EventBus before the reload.
                    EventBus.getDefault().post(new InputEntity());
                    loadData();
                }else{
                    // Any other status shows the server's error text unchanged.
                    XToastUtil.showToast(TransportRecordActivity.this,resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // A network failure shows the message from the callback; the list is not reloaded.
                XToastUtil.showToast(TransportRecordActivity.this,message);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fills the departure dialog from the item, showing "-" for each missing shipper, receiver or
     * goods value.
     */
    private void showDepartureConfirmDialog(TransportRecordItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_confirm_departure, null);

        // 填充信息
        TextView tvSubtitle = dialogView.findViewById(R.id.tv_subtitle);
        // getFormattedYdNo is shown as returned, with no null fallback.
        tvSubtitle.setText("您即将开始运单 " + item.getFormattedYdNo() + " 的运输任务");

        TextView tvFhdw = dialogView.findViewById(R.id.tv_fhdw);
        tvFhdw.setText(item.getFhdw() != null ? item.getFhdw() : "-");

        TextView tvShdw = dialogView.findViewById(R.id.tv_shdw);
        tvShdw.setText(item.getShdw() != null ? item.getShdw() : "-");

        TextView tvGoods = dialogView.findViewById(R.id.tv_goods);
        String chemNames = item.getChemicalNames();
        tvGoods.setText(chemNames != null ? chemNames : "-");

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setDimAmount(0.5f);
        }

        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(view -> dialog.dismiss());
        dialogView.findViewById(R.id.btn_confirm).setOnClickListener(view -> {
            // Confirming closes the dialog and runs the fill-status check instead of departing at
            // once.
            dialog.dismiss();
            // 确认后：检查填报状态
            String taskId = String.valueOf(item.getBh());
            checkDeliveryFillStatus(taskId, taskId, item.getQymc(),item.getBz());
        });

        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int dialogWidth = (int) (screenWidth * 0.78);
            dialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Only taskBh goes into the query; taskId is just handed on to the info screen. Only a tbzt
     * code of "0" opens the form; every other outcome leads to doStartTransport.
     */
    private void checkDeliveryFillStatus(String taskId, String taskBh, String qymc,String bz) {
        String query = RequestHelper.encryptQuery("ysbh=", taskBh, XShareCacheUtils.getInstance().getString("params_token"));
        String url = UrlHelper.appendBaseUrlQuery(new StringBuilder(), "/precursor/ysgl/tbxx?query=", query);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(TransportRecordActivity.this, "检查中..."),false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    com.google.gson.JsonObject json = gson.fromJson(result, com.google.gson.JsonObject.class);
                    if (json != null && json.has("status") && json.get("status").getAsInt() == 0
                            && json.has("data") && !json.get("data").isJsonNull()) {
                        com.google.gson.JsonObject dataObj = json.getAsJsonObject("data");
                        if (dataObj.has("tbzt") && !dataObj.get("tbzt").isJsonNull()) {
                            com.google.gson.JsonObject tbzt = dataObj.getAsJsonObject("tbzt");
                            // A missing code becomes an empty string, which never equals "0", so
                            // it leads to departure.
                            String code = tbzt.has("code") ? tbzt.get("code").getAsString() : "";
                            if ("0".equals(code)) {
                                // 跳转运输信息页
                                TransportInfoActivity.startForResult(TransportRecordActivity.this, REQUEST_TRANSPORT_INFO, taskId, taskBh,
                                        true, true, qymc,bz);
                                // The return stops doStartTransport from running after the info
                                // form has been opened.
                                return;
                            }
                        }
                    }
                    // Reached for a non-zero status, missing or null data or tbzt, or any code
                    // other than "0".
                    doStartTransport(taskBh);
                } catch (Exception e) {
                    // A parse error also leads to departure instead of showing an error.
                    doStartTransport(taskBh);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // A failed check request still goes on to departure.
                doStartTransport(taskBh);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Does nothing for an empty or null task number. On status 0 it restores the location service,
     * opens the map marked in transit and reloads the list behind it.
     */
    private void doStartTransport(String taskBh) {
        if (TextUtils.isEmpty(taskBh)) return;
        String query = RequestHelper.encryptQuery("ysbh=", taskBh, XShareCacheUtils.getInstance().getString("params_token"));
        String url = UrlHelper.appendBaseUrlQuery(new StringBuilder(), "/precursor/ysgl/fc?query=", query);

        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(TransportRecordActivity.this, "发车中"), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    com.google.gson.JsonObject json = gson.fromJson(result, com.google.gson.JsonObject.class);
                    if (json != null && json.has("status") && json.get("status").getAsInt() == 0) {
                        XToastUtil.showToast(TransportRecordActivity.this, "发车成功");
                        LocationServiceUtils.checkAndRestoreService(TransportRecordActivity.this);
                        TransportMapActivity.start(TransportRecordActivity.this, taskBh, "运输中");
                        loadData();
                    } else {
                        // Falls back to a fixed failure text when the response has no errorInfo
                        // field.
                        String errorInfo = (json != null && json.has("errorInfo"))
                                ? json.get("errorInfo").getAsString() : "发车失败";
                        XToastUtil.showToast(TransportRecordActivity.this, errorInfo);
                    }
                } catch (Exception e) {
                    // A response that cannot be parsed as a JSON object ends here with a generic
                    // toast.
                    XToastUtil.showToast(TransportRecordActivity.this, "数据解析异常");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // The callback's message is ignored; a fixed network-failure text is shown.
                XToastUtil.showToast(TransportRecordActivity.this, "网络请求失败");
            }

            @Override
            public void onFinished() {}
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from a launch with REQUEST_TRANSPORT_INFO triggers a reload;
        // cancelling out of the form leaves the list as it was.
        if (requestCode == REQUEST_TRANSPORT_INFO && resultCode == RESULT_OK) {
            loadData();
        }
    }

    public static void start(Context context) {
        // Opens this screen from any Context with no extras.
        context.startActivity(new Intent(context, TransportRecordActivity.class));
    }

    @Override
    public ActivityTransportRecordBinding getViewBinding() {
        // Inflates the layout binding from this activity's own inflater.
        return ActivityTransportRecordBinding.inflate(getLayoutInflater());
    }
}

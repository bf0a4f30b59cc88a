/*
 * Runs a transport management screen that shows, in one scroll view, up to two transport records,
 * a tutorial list and a regulation list, each fetched by its own encrypted POST. getListData
 * increments currentSearchSeq, sets pendingRequests to 3 and starts the three requests. Their
 * callbacks drop stale replies by sequence number and call checkAndFinishLoading, whose final call
 * hides the refresh indicators. Before the tutorial list is requested, the current transport
 * detail is fetched and kept in transportDetail. The click handlers, the delivery check and the
 * location-service decisions read it later. Record actions go through a fill-status check to the
 * departure call, which starts the location service.
 */
package com.norvotec.jd831.ui.works.transport;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lannelix.base.base.XBaseFragment;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.BaiBeiListEntity;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.service.LocationService;
import com.norvotec.jd831.ui.works.transport.adapter.RegulationAdapter;
import com.norvotec.jd831.ui.works.transport.adapter.TransportAdapter;
import com.norvotec.jd831.ui.works.transport.adapter.TransportHomeRecordAdapter;
import com.norvotec.jd831.ui.works.transport.event.TransportStatusEvent;
import com.norvotec.jd831.ui.works.transport.model.RegulationItem;
import com.norvotec.jd831.ui.works.transport.model.TransportDetail;
import com.norvotec.jd831.ui.works.transport.model.TransportGuideResponse;
import com.norvotec.jd831.ui.works.transport.model.TransportItem;
import com.norvotec.jd831.ui.works.transport.model.TransportRecordItem;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.LocationServiceUtils;
import com.norvotec.jd831.utils.RequestUrl;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewCustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 运输管理
 */
@ContentView(R.layout.fragment_transport_manger)
public class QiYeTransportFragment extends XBaseFragment {

    // 供监听器类调用的静态入口
    public static void onLocationResult(QiYeTransportFragment fragment, AMapLocationClient locationClient, AMapLocation amapLocation) {
        // Forwards to handleLocationResult. That method writes tvCity and may start an area-code
        // lookup.
        fragment.handleLocationResult(locationClient, amapLocation);
    }

    @ViewInject(R.id.et_search)
    private EditText etSearch;

    @ViewInject(R.id.mSwipe)
    private SwipeRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.mNested)
    private NestedScrollView nestedScrollView;

    @ViewInject(R.id.loading_view)
    private View loadingView;

    @ViewInject(R.id.recycle_mag)
    private RecyclerView mRecycleMag;

    @ViewInject(R.id.recycle_dj)
    private RecyclerView mRecycleDj;

    @ViewInject(R.id.btn_load_more)
    private TextView btnLoadMore;

    @ViewInject(R.id.bottom_view)
    private ViewGroup bottomView;

    @ViewInject(R.id.bottom_no_data)
    private ViewGroup bottomNoData;

    @ViewInject(R.id.load_more_container)
    private ViewGroup loadMoreContainer;

    @ViewInject(R.id.tv_city)
    private TextView tvCity;

    /** 运输记录入口 */
    @ViewInject(R.id.btn_transport_record)
    private View btnTransportRecord;
    
    /** 运输教程入口按钮 */
    @ViewInject(R.id.btn_transport_guide_action)
    private View btnTransportGuideAction;

    /** 我要发货按钮 */
    @ViewInject(R.id.btn_start_delivery)
    private View btnStartDelivery;

    /** 搜索框容器 */
    @ViewInject(R.id.search_layout)
    private View searchLayout;

    /** 完整内容容器 */
    @ViewInject(R.id.content_container)
    private View contentContainer;

    /** 首页运输记录列表 */
    @ViewInject(R.id.recycle_record)
    private RecyclerView mRecycleRecord;

    /** 首页运输记录查看更多容器 */
    @ViewInject(R.id.record_more_container)
    private ViewGroup recordMoreContainer;

    /** 首页运输记录查看更多按钮 */
    @ViewInject(R.id.btn_record_more)
    private TextView btnRecordMore;


    /**
     * Region code sent as xzqhdm with both guide requests. null means no region filter; it is set
     * by the area picker (null for 全国) and by the getAreaid reply.
     */
    private String areaIds;
    /**
     * Read once in init. getAreaid does nothing while it is empty and otherwise uses it as the
     * encryption key for its query.
     */
    private String loginKey;

    /**
     * Rows asked for in the home record request, and the most rows the home list shows.
     */
    private static final int HOME_RECORD_LIMIT = 2;

    private boolean isShow = false;
    private boolean isFirst = false; // 是否第一次加载
    private boolean isLoading = false; // 是否正在加载
    private int page = 0;

    private TransportHomeRecordAdapter homeRecordAdapter;

    private TransportAdapter topAdapter;
    /**
     * Package-visible so QiYeGuideListCallback can clear the regulation rows directly after an
     * empty keyword search.
     */
    RegulationAdapter bottomAdapter;

    /**
     * Latest tutorial items installed by updateAdapterData. handleStartDelivery takes the id of
     * the first one, and hasMoreData compares their count with totalPage.
     */
    private List<TransportItem> currentTopItems = new ArrayList<>();
    /** 首页运输记录数据 */
    private List<TransportRecordItem> currentHomeItems = new ArrayList<>();
    /** 首页运输记录使用的详情信息 */
    private TransportDetail transportDetail;

    private int topPage = 1;
    private int totalPage = 0;

    /** 异步加载相关字段 */
    private int pendingRequests = 0;
    /**
     * Guards the decrement-and-test of pendingRequests in checkAndFinishLoading. Calls arrive both
     * from UI-thread callbacks and from the load pool's worker threads.
     */
    private final Object lockObject = new Object();

    /**
     * Package-visible generation counter. Each getListData increments it and every callback
     * compares its own copy with it. Example: search A gets 5 and search B gets 6, so A's late
     * reply sees 5 != 6 and is dropped without counting down.
     */
    int currentSearchSeq = 0;

    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Posts the delayed scroll after a keyboard search. It is cleared and set to null in
     * onDestroy.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private InputMethodManager inputMethodManager;

    /**
     * Must run before any load, because it reads loginKey and creates the adapters that the
     * request callbacks write into. onViewCreated calls it first.
     */
    public void init(View view) {
        getLoginKeyData();
        initRecyclerViews();
        initLoadMoreButton();
        // The search IME action set here is one of the actions handleEditorAction treats as
        // submitting the search.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setInputType(EditorInfo.TYPE_CLASS_TEXT);
    }

    /**
     * 初始化下拉刷新相关配置
     */
    private void initSwipeRefresh() {

    }

    /**
     * Shows the pull-to-refresh spinner and reloads all three sections. It is reached from
     * onResume, a pull-down, the two EventBus handlers and a successful departure or cancel.
     */
    @Override
    public void lazyLoad() {
        swipeRefreshLayout.setRefreshing(true);
        // isFirst is set on the first call. Both branches then run getListData in the same way.
        if (!isFirst) {
            // 第一次加载
            isFirst = true;
            getListData();

        } else {
            // 刷新
            getListData();
        }
    }

    /**
     * Any InputEntity post reloads the whole page, including the one cancelTransportFlow sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity inputEntity) {
        if (inputEntity != null) {
            lazyLoad();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaiBeiListEntity inputEntity) {
    }

    /**
     * A posted transport status change reloads the page, so the records and the location-service
     * state follow it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransportStatusChanged(TransportStatusEvent event) {
        if (event != null) {
            lazyLoad();
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerViews() {
        // One listener serves the four header controls and dispatches on the clicked view id.
        View.OnClickListener onClickListener = v -> {
            int id = v.getId();
            if (id == R.id.tv_city) {
                show();
            } else if (id == R.id.btn_transport_record) {
                startRecordActivity(v);
            } else if (id == R.id.btn_transport_guide_action) {
                startGuideActivity(v);
            } else if (id == R.id.btn_start_delivery) {
                handleStartDelivery(v);
            }
        };
        tvCity.setOnClickListener(onClickListener);
        btnTransportRecord.setOnClickListener(onClickListener);
        btnTransportGuideAction.setOnClickListener(onClickListener);
        btnStartDelivery.setOnClickListener(onClickListener);

        // 首页运输记录列表
        homeRecordAdapter = new TransportHomeRecordAdapter();
        // Nested scrolling is turned off on each list so the outer NestedScrollView scrolls the
        // whole page as one unit under the swipe layout.
        mRecycleRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleRecord.setAdapter(homeRecordAdapter);
        mRecycleRecord.setNestedScrollingEnabled(false);
        // Three separate listeners cover a plain row tap, the row's action button (fill form or
        // departure) and its cancel button.
        homeRecordAdapter.setOnItemClickListener(this::handleRecordClick);
        homeRecordAdapter.setOnActionClickListener(this::handleRecordDeliveryAction);
        homeRecordAdapter.setOnCancelClickListener(this::handleCancelRecordClick);

        // 运输教程 - 列表
        topAdapter = new TransportAdapter();
        mRecycleMag.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleMag.setAdapter(topAdapter);
        mRecycleMag.setNestedScrollingEnabled(false);
        topAdapter.setOnItemClickListener(this::handleTopItemClick);

        // 管理法规 - 列表
        bottomAdapter = new RegulationAdapter();
        mRecycleDj.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleDj.setAdapter(bottomAdapter);
        mRecycleDj.setNestedScrollingEnabled(false);
        bottomAdapter.setOnItemClickListener(this::handleRegulationClick);
        // Draws a grey divider under each visible row except the last, inset 8dp from both ends.
        // For example, at density 2.0 the inset is 16 px and a row 0..1000 px wide gets a line
        // from 16 to 984.
        mRecycleDj.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#E6E6E6"));
                float density = getResources().getDisplayMetrics().density;
                int marginStart = (int) (8f * density);
                int marginEnd = (int) (8f * density);
                
                int childCount = parent.getChildCount();
                // Stopping at childCount - 1 leaves out the last visible row. With zero or one
                // child the loop does not run.
                for (int i = 0; i < childCount - 1; i++) {
                    View child = parent.getChildAt(i);
                    int left = child.getLeft() + marginStart;
                    int right = child.getRight() - marginEnd;
                    int y = child.getBottom();
                    c.drawLine(left, y, right, y, paint);
                }
            }
        });
    }

    /**
     * 初始化加载更多按钮
     */
    private void initLoadMoreButton() {
        // 初始状态隐藏加载更多按钮
        loadMoreContainer.setVisibility(View.GONE);
        // All three sections start hidden. handleRegulationGuides and updateHomeRecordData show
        // them once data arrives.
        bottomView.setVisibility(View.GONE);
        recordMoreContainer.setVisibility(View.GONE);

        // The container and the button share one handler, which only opens the record screen when
        // home records exist.
        View.OnClickListener onClickListener = this::handleRecordMoreClick;// 点击查看更多
        recordMoreContainer.setOnClickListener(onClickListener);
        btnRecordMore.setOnClickListener(onClickListener);
    }

    /**
     * 检查是否还有更多数据
     */
    private boolean hasMoreData() {
        return currentTopItems.size() < totalPage;
    }

    /**
     * 获取账户key
     */
    private void getLoginKeyData() {
        // Key that getAreaid needs. An empty value turns that lookup off.
        loginKey = XShareCacheUtils.getInstance().getString("login_key");
    }

    /**
     * 获取运输记录、运输教程和管理规定数据
     */
    private void getListData() {
        // 显示加载指示器
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);

        // 增加搜索序列号，用于过滤旧的回调
        final int searchSeq = ++currentSearchSeq;

        // 设置待完成的请求数量：运输记录 + 运输教程 + 管理规定
        pendingRequests = 3;

        // 获取搜索关键字
        String mc = (etSearch != null && etSearch.getText() != null) ? etSearch.getText().toString().trim() : "";

        // A new three-thread pool is made for each call, and it runs the three request builders in
        // parallel, each tagged with this call's sequence number. Calling again mid-load resets
        // pendingRequests to 3 and bumps the sequence, so replies from the earlier call are
        // ignored and do not count down.
        ExecutorService loadExecutor = Executors.newFixedThreadPool(3);

        // 同时执行运输记录、运输教程和管理规定加载
        loadExecutor.submit(() -> requestTransportRecords(searchSeq));
        // Tutorial list with lx "1". It is posted only after the transport detail fetch returns.
        loadExecutor.submit(() -> requestTransportGuides("1", mc, searchSeq));
        // Regulation list with lx "2", using the same trimmed keyword.
        loadExecutor.submit(() -> requestAllGuides(mc, searchSeq));

        // shutdown only refuses new tasks. The three tasks already submitted still run, and the
        // pool's threads end when they finish.
        loadExecutor.shutdown();
    }

    /**
     * 首页运输记录
     */
    private void requestTransportRecords(int searchSeq) {
        // With no activity no request is sent, but the slot still counts down so loading can end.
        if (getActivity() == null) {
            checkAndFinishLoading();
            return;
        }

        RequestParams params = new RequestParams(RequestUrl.getUrl() + "/precursor/ysgl/sj/lb");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        Map<String, Object> requestMap = new HashMap<>();
        // Asks for page 1 with HOME_RECORD_LIMIT (2) rows, which is all the home list can show.
        requestMap.put("page", 1);
        requestMap.put("rows", HOME_RECORD_LIMIT);

        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The JSON body is encrypted by SM2Utils.encrypt with the cached params_token and sent as
        // the POST payload.
        String query = SM2Utils.encrypt(token, new Gson().toJson(requestMap));

        // QiYeHomeRecordCallback handles the reply and uses searchSeq to drop it if a newer load
        // has started.
        XHttpUtils.postJson(getActivity(), params, query, null, false, new QiYeHomeRecordCallback(this, searchSeq));
    }

    /**
     * 运输教程
     */
    private void requestTransportGuides(String lx, String mc, int searchSeq) {
        // A null keyword becomes empty, which keeps mc out of the body.
        String keyword = mc == null ? "" : mc.trim();

        RequestParams params = new RequestParams(RequestUrl.getUrl() + "/precursor/ysgl/fj/lb");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("lx", lx);
        // mc is sent only for a non-empty keyword and xzqhdm only while a region is chosen. rows 0
        // and sfsj 1 are always sent.
        if (!TextUtils.isEmpty(keyword)) requestMap.put("mc", keyword);
        if (areaIds != null) requestMap.put("xzqhdm", areaIds);
        requestMap.put("page", 1);
        requestMap.put("rows", 0);
        requestMap.put("sfsj", 1);

        // 先获取运输状态，再请求列表
        getTransportGuides(lx, () -> {
            // The activity may be gone by the time the detail reply arrives. The slot still counts
            // down so loading can finish.
            if (getActivity() == null) {
                checkAndFinishLoading();
                return;
            }
            String token = XShareCacheUtils.getInstance().getString("params_token");
            String json = new Gson().toJson(requestMap);
            String query = SM2Utils.encrypt(token, json);

            // lx and keyword go to the callback, which uses lx to pick the tutorial or regulation
            // path and uses keyword only on the regulation path.
            XHttpUtils.postJson(getActivity(), params, query, null, false,
                    new QiYeGuideListCallback(this, searchSeq, lx, keyword));
        });
    }

    /**
     * 管理规定
     */
    private void requestAllGuides(String mc, int searchSeq) {
        // Same detached check as the record request. No request is made, but the pending count
        // still drops.
        if (getActivity() == null) {
            checkAndFinishLoading();
            return;
        }

        RequestParams params = new RequestParams(RequestUrl.getUrl() + "/precursor/ysgl/fj/lb");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        Map<String, Object> requestMap = new HashMap<>();
        if (!TextUtils.isEmpty(mc)) requestMap.put("mc", mc);
        if (areaIds != null) requestMap.put("xzqhdm", areaIds);
        // A fixed lx "2" asks the same endpoint as the tutorials for the regulation list. No
        // transport-detail fetch comes first.
        requestMap.put("lx", "2");
        requestMap.put("page", 1);
        requestMap.put("rows", 0);
        requestMap.put("sfsj", 1);

        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = SM2Utils.encrypt(token, new Gson().toJson(requestMap));

        // QiYeRegulationGuideCallback handles this reply. An empty keyword search here shows the
        // no-data view, not the toast the guide-list callback would show.
        XHttpUtils.postJson(getActivity(), params, query, null, false, new QiYeRegulationGuideCallback(this, searchSeq));
    }

    /**
     * 运输教程接口获取
     */
    final void handleTransportGuides(List<TransportGuideResponse.TransportGuideItem> dataList) {
        // Converts each server item, labels it by whether ydsj is set, and replaces the tutorial
        // list. Null or empty input installs an empty list.
        if (dataList != null && !dataList.isEmpty()) {
            List<TransportItem> newItems = new ArrayList<>(dataList.size());

            for (TransportGuideResponse.TransportGuideItem apiItem : dataList) {
                TransportItem item = convertToTransportItem(apiItem);

                // 简化状态设定 - 直接根据阅读时间判断
                String status = (apiItem.getYdsj() == null) ? "暂未阅读" : "已阅读";
                // Every tutorial item from this path gets one of these two read labels as its
                // status.
                item.setStatus(status);

                newItems.add(item);
            }

            // updateAdapterData also decides whether LocationService stays running.
            updateAdapterData(newItems);

        } else {
            updateAdapterData(new ArrayList<>());
        }
    }

    /**
     * 管理规定接口获取
     */
    final void handleRegulationGuides(List<TransportGuideResponse.TransportGuideItem> dataList) {
        // Non-empty input fills the regulation rows and shows that section with the no-data view
        // hidden. Null or empty input clears the rows and shows the no-data view.
        if (dataList != null && !dataList.isEmpty()) {
            List<RegulationItem> regulationItems = new ArrayList<>();
            for (TransportGuideResponse.TransportGuideItem apiItem : dataList) {
                // getSuffix removes the file extension from each title, and each date gets the
                // 发布日期 prefix. For example, an mc of rule.pdf is shown as rule.
                regulationItems.add(new RegulationItem(getSuffix(apiItem.getMc()), "发布日期：" + apiItem.getLrsj(),
                        apiItem.getLj()));
            }
            bottomAdapter.setItems(regulationItems);
            if (bottomView != null) {
                bottomView.setVisibility(View.VISIBLE);
            }
            if (bottomNoData != null) {
                bottomNoData.setVisibility(View.GONE);
            }
            return;
        }
        bottomAdapter.setItems(new ArrayList<>());
        if (bottomView != null) {
            bottomView.setVisibility(View.GONE);
        }
        if (bottomNoData != null) {
            bottomNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 运输状态获取
     */
    private void getTransportGuides(String lx, Runnable callback) {
        // 管理规定直接执行回调
        if (Objects.equals(lx, "2")) {
            // The regulation list needs no transport state, so the callback runs at once without
            // the detail request.
            callback.run();
            return;
        }
        
        // The callback can be reached from onFailed or onSuccess and again from onFinished.
        // compareAndSet lets only the first of these run it, so the list is posted once per load.
        AtomicBoolean hasCallback = new AtomicBoolean(false);

        // 回调只执行一次
        Runnable tempCallback = () -> {
            if (hasCallback.compareAndSet(false, true)) {
                callback.run();
            }
        };

        // A GET with no body. On success its detail is stored in transportDetail for the rest of
        // the fragment.
        RequestParams params = new RequestParams(RequestUrl.getUrl() + "/precursor/ysgl/sjzys/xq");
        params.addHeader("Origin-Content-Type", "application/json");

        // 即使请求失败也要执行回调，避免阻塞后续请求
        XHttpUtils.get(getActivity(), params, null, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int ex, String errorInfo) {
                // On failure, a non-empty cached current transport id is reset to -1, and that
                // transport's cached status is set to 中断 unless it is already 已送达.
                String currentId = XShareCacheUtils.getInstance().getString("current_transport_id");

                if (!currentId.isEmpty()) {
                    XShareCacheUtils.getInstance().put("current_transport_id", -1);

                    String status = XShareCacheUtils.getInstance().getString(currentId + "_yszt");
                    // For an already delivered transport the handler returns here. transportDetail
                    // keeps its previous value and the list request then runs from onFinished.
                    if (!status.isEmpty() && "已送达".equals(status)) {
                        return;
                    }
                    XShareCacheUtils.getInstance().put(currentId + "_yszt", "中断");
                }

                // Cleared so later clicks, the delivery check and the service decisions see no
                // current transport.
                transportDetail = null;

                tempCallback.run();
            }

            @Override
            public void onSuccess(String data) {
                XResultData<TransportDetail> responseData =
                        new Gson().fromJson(data, new TypeToken<XResultData<TransportDetail>>() {}.getType());

                if (responseData != null && responseData.getStatus() == 0 && responseData.getData() != null) {
                    // The stored detail is read later by handleTopItemClick, hasActiveTransport,
                    // resolveRecordAttachmentId and updateAdapterData.
                    transportDetail = responseData.getData();

                    // 检查运输状态，确保服务运行并恢复位置上报
                    if (transportDetail.getYszt() != null &&
                            ("1".equals(transportDetail.getYszt().getCode()) || "2".equals(transportDetail.getYszt().getCode()))) {
                        // 确保服务正在运行并恢复位置上报
                        LocationServiceUtils.checkAndRestoreService(getActivity());
                    }

                } else {
                    // A non-zero status or empty data follows the same cache reset as the failure
                    // path and additionally stops LocationService.
                    String currentId = XShareCacheUtils.getInstance().getString("current_transport_id");

                    if (!currentId.isEmpty()) {
                        XShareCacheUtils.getInstance().put("current_transport_id", -1);

                        String status = XShareCacheUtils.getInstance().getString(currentId + "_yszt");
                        if (!status.isEmpty() && "已送达".equals(status)) {
                            // As in onFailed, a delivered transport keeps its cached status and
                            // returns early, so transportDetail is not cleared and the service is
                            // not stopped.
                            return;
                        }
                        XShareCacheUtils.getInstance().put(currentId + "_yszt", "中断");
                    }

                    transportDetail = null;
                    // 关闭定位服务
                    try {
                        if (getActivity() != null) {
                            Intent serviceIntent = new Intent(getActivity(), LocationService.class);
                            // Any exception while stopping the service is swallowed, so
                            // tempCallback below still runs and the list is requested.
                            getActivity().stopService(serviceIntent);
                        }
                    }catch (Exception ignored){};
                }

                tempCallback.run();
            }

            @Override
            public void onFinished() {
                // Posts the list even when neither handler did, for example after the 已送达 early
                // return. If one already ran, the flag stops a second post.
                tempCallback.run();
            }
        });
    }

    /**
     * 将运输文件Item转换为传输项
     */
    private TransportItem convertToTransportItem(TransportGuideResponse.TransportGuideItem apiItem) {
        // Copies the server fields onto a tutorial item, with bh turned into a string id through
        // String.valueOf. The caller sets the status.
        TransportItem item = new TransportItem();
        item.setId(String.valueOf(apiItem.getBh()));
        item.setCity(apiItem.getDz());
        item.setTitle(getSuffix(apiItem.getMc()));
        item.setPublishTime(apiItem.getLrsj());
        item.setReadTime(apiItem.getYdsj());
        item.setUrl(apiItem.getLj());

        return item;
    }

    /**
     * 获取文件名称
     */
    private String getSuffix(String name) {
        // Removes only the last extension. a.b.pdf gives a.b. A name like .pdf is kept as it is,
        // because a dot at index 0 is not cut. null is returned as null.
        try {
            if (name != null) {
                int index = name.lastIndexOf(".");
                if (index > 0) {
                    name = name.substring(0, index);
                }
            }
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * 检查并完成所有异步请求
     */
    final void checkAndFinishLoading() {
        // Each of the three loads calls this once when it is done. Example: after getListData sets
        // 3, the calls leave 2, 1 and 0, and only the third hides the indicators and re-hides
        // load-more.
        synchronized (lockObject) {
            pendingRequests--;
            if (pendingRequests <= 0) {
                finishLoading();
                // 在所有请求完成后检查是否需要显示加载更多
                checkLoadMoreButtonVisibility();
            }
        }
    }

    /**
     * 检查加载更多按钮的可见性
     */
    final void checkLoadMoreButtonVisibility() {
        // 始终隐藏加载更多按钮
        if (loadMoreContainer != null) {
            // The load-more control is always hidden. QiYeGuideListCallback also calls this
            // directly for an empty keyword search.
            loadMoreContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 完成加载
     */
    private void finishLoading() {
        // Callers may be on a load-pool worker thread, so the view changes are posted to the UI
        // thread. With no activity nothing is changed.
        if (getActivity() == null) return;

        requireActivity().runOnUiThread(this::applyLoadingFinished);
    }

    private void applyLoadingFinished() {
        isLoading = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 选择器
     */
    private void show() {
        // 创建自定义三级联动对话框
        AreaPickerViewCustomDialog dialog = new AreaPickerViewCustomDialog(getActivity(), "999999", "1");
        // 显示对话框
        dialog.show();
        // 设置选择回调
        dialog.setAreaPickerViewCallback(this::handleAreaPicked);
    }

    /**
     * The last entries of the name list and code list are taken as the picked level, and both
     * lists must be non-empty. 全国 clears the region filter. Any other pick stores its code in
     * areaIds. The page then reloads with the new filter.
     */
    private void handleAreaPicked(List nameList, List codeList) {
        Object lastName = nameList.get(nameList.size() - 1);
        String areaName = (String) lastName;
        tvCity.setText(areaName);
        if (Objects.equals(areaName, "全国")) areaIds = null;
        else areaIds = (String) codeList.get(codeList.size() - 1);
        
        // 手动刷新时才显示 SwipeRefreshLayout 的刷新指示器
        swipeRefreshLayout.setRefreshing(true);
        getListData();
    }

    private void initCityLocation() {
        location();
    }


    /**
     * 定位
     */
    private void location(){
        // Creates a new location client on each call. If creating it throws, a toast is shown and
        // no location is requested.
        AMapLocationClient mLocationClient;
        try {
            // 创建定位客户端
            mLocationClient = new AMapLocationClient(getActivity());
        }catch (Exception e){
            XToastUtil.showToast(getActivity(), "定位初始化失败");
            return;
        }
        AMapLocationClientOption mLocationOption = MapUtils.getDefaultOption();
        mLocationClient.setLocationOption(mLocationOption);
        // Each fix is passed together with the client, so handleLocationResult can stop the client
        // after the first successful fix.
        mLocationClient.setLocationListener(amapLocation -> handleLocationResult(mLocationClient, amapLocation));
        mLocationClient.startLocation();
    }

    /**
     * A successful fix shows the city and, when a province is present, looks up region codes
     * through showAddress. An error code or a null fix shows 未知, and the client is not stopped in
     * that case.
     */
    private void handleLocationResult(AMapLocationClient locationClient, AMapLocation amapLocation) {
        if (null != amapLocation) {
            if (amapLocation.getErrorCode() == 0) {
                tvCity.setText(amapLocation.getCity());
                if (!TextUtils.isEmpty(amapLocation.getProvince())) {
                    // For these four province names only the first two characters are sent, for
                    // example 北京市 becomes 北京. Other provinces are sent in full.
                    if (amapLocation.getProvince().equals("重庆市") ||
                            amapLocation.getProvince().equals("北京市") ||
                            amapLocation.getProvince().equals("天津市") ||
                            amapLocation.getProvince().equals("上海市")) {
                        showAddress(
                                amapLocation.getProvince().substring(0, 2),
                                amapLocation.getCity(),
                                amapLocation.getDistrict()
                        );
                    } else {
                        showAddress(
                                amapLocation.getProvince(),
                                amapLocation.getCity(),
                                amapLocation.getDistrict()
                        );
                    }
                }
                locationClient.stopLocation();
            } else {
                tvCity.setText("未知");
            }
        } else {
            tvCity.setText("未知");
        }
    }

    /**
     * 更新适配器数据，并根据需要调整定位服务状态。
     * @param newAdapterData 新的Item数据列表
     */
    private void updateAdapterData(List<TransportItem> newAdapterData) {
        // The adapter is set to an empty list first, then to the new list. The new list is kept in
        // currentTopItems for handleStartDelivery and hasMoreData.
        topAdapter.setItems(new ArrayList<>());
        currentTopItems = newAdapterData;
        topAdapter.setItems(currentTopItems);

        // yszt codes "1" and "2" in transportDetail count as in transit here. The item loop below
        // can also set the flag.
        boolean hasInTransitTransports = transportDetail != null && transportDetail.getYszt() != null
                && ("1".equals(transportDetail.getYszt().getCode()) || "2".equals(transportDetail.getYszt().getCode()));
        // LocationService is stopped unless the transport detail or some guide item is 运输中 or 临停中.
        for (TransportItem item : newAdapterData) {
            if ("运输中".equals(item.getStatus()) || "临停中".equals(item.getStatus())) {
                hasInTransitTransports = true;
                break;
            }
        }

        // 仅在没有在途运输时才关闭服务
        if (!hasInTransitTransports && getActivity() != null) {
            // updateHomeRecordData may start or stop the same service from the record reply, so
            // the final service state depends on which of the two replies is handled last.
            Intent serviceIntent = new Intent(getActivity(), LocationService.class);
            getActivity().stopService(serviceIntent);
        }
    }

    /**
     * 获取区域ID
     */
    private void getAreaid(String shengXzqh, String shiXzqh, String quXzqh) {
        // Without a login key nothing is looked up. Province and city are both required, and
        // district is optional.
        if (TextUtils.isEmpty(loginKey)) {
            return;
        }

        // 检查数据是否有效
        if (TextUtils.isEmpty(shengXzqh) || TextUtils.isEmpty(shiXzqh)) {
            return;
        }

        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");

        // 构建请求参数，quXzqh是可选的
        String contentStr;
        if (TextUtils.isEmpty(quXzqh)) {
            // Example: province P and city C with no district give shengXzqh=P&shiXzqh=C. A
            // district D adds &quXzqh=D.
            contentStr = "shengXzqh=" + shengXzqh + "&" + "shiXzqh=" + shiXzqh;
        } else {
            contentStr = "shengXzqh=" + shengXzqh + "&" + "shiXzqh=" + shiXzqh + "&" + "quXzqh=" + quXzqh;
        }

        // Unlike the list requests, this query is encrypted with loginKey, not params_token, and
        // goes in the URL with the cached randomKey.
        String query = SM2Utils.encrypt(loginKey, contentStr);
        String url = RequestUrl.getUrl() + "/organize/xzqh/getXzqhdmByName?query=" + query + "&randomKey=" + randomKey;

        RequestParams params = new RequestParams(url);
        // A GET without token and with a loading dialog. A failure is not reported to the user.
        XHttpUtils.getNoToken(getActivity(), params, DialogUtils.showLoadDialog(getActivity(), ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                XResultData<String> responseData = new Gson().fromJson(data, new TypeToken<XResultData<String>>() {}.getType());

                if (responseData.getStatus() == 0) {
                    // 添加数据有效性检查
                    if (!TextUtils.isEmpty((CharSequence) responseData.getData())) {
                        areaIds = responseData.getData();
                        getListData();
                    }
                } else {
                    // A non-zero status shows the server's errorInfo and leaves areaIds unchanged.
                    XToastUtil.showToast(getActivity(), responseData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int ex, String errorInfo) {}

            @Override
            public void onFinished() {
            }
        });
    }

    private void showAddress(String provinceName, String cityName, String districtName) {
        getAreaid(provinceName, cityName, districtName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次进入页面时重新加载数据
        lazyLoad();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Turns pull-to-refresh back on. The scroll listener turns it off whenever the page is not
        // scrolled to the top.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init runs before the listeners below are attached, so the views and adapters already
        // exist.
        init(view);

        swipeRefreshLayout.setColorSchemeColors(Color.BLUE);

        /*
         * 使Swipe在滑到顶部时才可以刷新
         */
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY)
                -> swipeRefreshLayout.setEnabled(nestedScrollView.getScrollY() == 0));

        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this::lazyLoad);

        // 初始化InputMethodManager
        inputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // 搜索框回车，刷新数据，隐藏键盘
        etSearch.setOnEditorActionListener(this::handleEditorAction);
    }

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search is accepted for the search or done IME action, or for an Enter key-down.
        // Anything else returns false and the system handles it.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE
                && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER
                || event.getAction() != KeyEvent.ACTION_DOWN)) {
            return false;
        }
        hideKeyboard();
        // The scroll runs 300 ms later on mainHandler. That timing does not depend on when the
        // search replies arrive.
        mainHandler.postDelayed(this::scrollToBottomView, 300L);
        getListData();
        return true;
    }

    /**
     * 滚动到底部管理规定区域
     */
    private void scrollToBottomView() {
        if (bottomView != null && nestedScrollView != null) {
            int[] location = new int[2];
            bottomView.getLocationInWindow(location);
            // When the regulation section's top in window coordinates is below the screen, the
            // view scrolls to its height plus the overflow. Example: top 2400 on a 2000 px screen
            // with a 500 px section scrolls to y 900.
            int viewTop = location[1];
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            if (viewTop > screenHeight) {
                nestedScrollView.smoothScrollTo(0, bottomView.getHeight() + (viewTop - screenHeight));
            }
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        if (getActivity() != null && inputMethodManager != null) {
            // Only the currently focused view's window is used. With no focused view the keyboard
            // is left as it is.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void handleTopItemClick(TransportItem item) {
        // True when a read time is present. The value is passed to the detail screen as the read
        // flag.
        boolean isInfoReaded = item.getReadTime() != null && !item.getReadTime().isEmpty()
                || Objects.equals(item.getReadTime(), "暂未阅读");
        
        // 检查是否已发车，如果已发车则显示运输地图
        String itemStatus = item.getStatus();
        // In-transit items open the map. With a transportDetail present, its bh is first cached as
        // the current transport with status 运输中, and the location service is started and checked.
        if ("运输中".equals(itemStatus) || "临停中".equals(itemStatus)) {
            // 已发车，跳转到运输地图页面
            if (transportDetail != null) {
                Long transportId = transportDetail.getBh();
                String transportStatus = item.getStatus();
                
                XShareCacheUtils.getInstance().put("current_transport_id", transportId);
                startLocationService(String.valueOf(transportId));
                String statusKey = transportId + "_yszt";
                XShareCacheUtils.getInstance().put(statusKey, "运输中");
                LocationServiceUtils.checkAndRestoreService(getActivity());
                
                TransportMapActivity.start(requireContext(), item.getId(), transportStatus);
            } else {
                TransportMapActivity.start(requireContext(), item.getId(), itemStatus);
            }
        } else if ("待发车".equals(itemStatus)) {
            // 待发车状态，检查 transportDetail
            if (transportDetail == null) {
                // Departure needs a transportDetail, an item id and a detail bh. Each missing one
                // stops with its own toast and sends nothing.
                XToastUtil.showToast(getActivity(), "运输状态为空，无法发车，联系工作人员检测");
                return;
            }
            if (item.getId() == null) {
                XToastUtil.showToast(getActivity(), "无效附件，联系工作人员检查");
                return;
            }
            
            // 确保 transportDetail.getBh() 不为 null
            if (transportDetail.getBh() == null) {
                XToastUtil.showToast(getActivity(), "运输编号无效，联系工作人员检查");
                return;
            }
            
            // 检查发货填报状态（tbxx 接口）
            openTransportInfoWithFillCheck(item.getId(), String.valueOf(transportDetail.getBh()));
        } else {
            // 其他状态，执行原有逻辑
            boolean isDetailEmpty = false;
            try {
                // isDetailEmpty is true unless the detail exists with yszt code "1" or "0". A null
                // yszt throws inside the try and also sets it to true.
                if (transportDetail == null || !Objects.equals(transportDetail.getYszt().getCode(), "1") && !Objects.equals(transportDetail.getYszt().getCode(), "0")) {
                    isDetailEmpty = true;
                }
            } catch (Exception e) {
                isDetailEmpty = true;
            }
            RegulationDetailActivity.start(requireContext(), "运输教程", item.getUrl(), true, item.getId(), isInfoReaded, isDetailEmpty);
        }
    }

    private void handleRegulationClick(RegulationItem item) {
        // Regulations open the same detail screen with no id, marked unread, and with
        // isDetailEmpty true.
        RegulationDetailActivity.start(requireContext(), "管理条例", item.getUrl(), false, null, false, true);
    }

    /**
     * 销毁页面
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the single-thread executor field is shut down here. Each load's own pool was shut
        // down right after its tasks were submitted.
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }

        if (mainHandler != null) {
            // Removes any pending delayed scroll, then sets the handler to null.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }

        // Pairs with the registration in onCreate, so no more events reach this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 查看更多 - 跳转到运输记录界面
     */
    private void handleRecordMoreClick(View v) {
        // Nothing opens while there are no home records.
        if (currentHomeItems == null || currentHomeItems.isEmpty()) {
            return;
        }
        if (getActivity() == null) return;
        TransportRecordActivity.start(requireContext());
    }

    /**
     * 更新首页运输记录数据
     */
    final void updateHomeRecordData(List<TransportRecordItem> items) {
        // A copy is kept so the caller's list is not shared with currentHomeItems. null becomes an
        // empty list.
        currentHomeItems = items != null ? new ArrayList<>(items) : new ArrayList<>();

        List<TransportRecordItem> displayItems = new ArrayList<>();
        // At most HOME_RECORD_LIMIT rows are shown, for example 5 records give 2 rows. The full
        // list still feeds hasActiveTransport and the service check.
        for (int i = 0; i < Math.min(currentHomeItems.size(), HOME_RECORD_LIMIT); i++) {
            displayItems.add(currentHomeItems.get(i));
        }

        if (homeRecordAdapter != null) {
            homeRecordAdapter.setItems(displayItems);
        }

        if (mRecycleRecord != null) {
            // The list and its more button hide together when there is nothing to show.
            mRecycleRecord.setVisibility(displayItems.isEmpty() ? View.GONE : View.VISIBLE);
        }

        if (recordMoreContainer != null) {
            recordMoreContainer.setVisibility(displayItems.isEmpty() ? View.GONE : View.VISIBLE);
        }

        // The location service follows these records. The first record in code "1" or "2" keeps it
        // running, otherwise it is stopped.
        updateLocationServiceState(currentHomeItems);
    }

    /**
     * 判断是否应该添加 transportDetail（兼容旧逻辑）
     */
    private boolean shouldAddTransportDetail() {
        // True only when transportDetail has a ysjc with a non-null fjbh.
        return transportDetail != null && transportDetail.getYsjc() != null && transportDetail.getYsjc().getFjbh() != null;
    }

    /**
     * 创建 transportDetail 的 TransportItem
     */
    private TransportItem createTransportDetailItem() {
        // Builds a tutorial item from transportDetail's ysjc and returns null when there is none.
        // A missing yszt gives the status 待发车, and otherwise updateItemStatus maps the code.
        if (transportDetail == null || transportDetail.getYsjc() == null) return null;
        TransportItem detailItem = new TransportItem();
        detailItem.setId(String.valueOf(transportDetail.getYsjc().getFjbh()));
        detailItem.setCity(transportDetail.getYsjc().getXzqhmc());
        detailItem.setTitle(getSuffix(transportDetail.getYsjc().getMc()));
        detailItem.setPublishTime(transportDetail.getYsjc().getLrsj());
        detailItem.setReadTime(transportDetail.getYsjc().getYdsj());
        detailItem.setUrl(transportDetail.getYsjc().getLj());
        if (transportDetail.getYszt() != null) {
            updateItemStatus(detailItem, transportDetail.getYszt().getCode());
        } else {
            detailItem.setStatus("待发车");
        }
        return detailItem;
    }

    /**
     * 将项分配到适当的分组中。
     */
    private void addToAppropriateGroup(TransportItem item, Map<String, List<TransportItem>> statusGroups) {
        // Each item is inserted at index 0 of its group, so the item added last ends up first. The
        // map must already hold transit, pending and other lists, or get returns null.
        String status = item.getStatus();
        if ("运输中".equals(status) || "临停中".equals(status)) {
            statusGroups.get("transit").add(0, item); // 0：根据运输状态尝试放在最前面显示
        } else if ("待发车".equals(status)) {
            statusGroups.get("pending").add(0, item);
        } else {
            statusGroups.get("other").add(0, item);
        }
    }

    /**
     * 根据运输状态代码更新Item的状态。
     */
    private void updateItemStatus(TransportItem item, String statusCode) {
        // Unknown codes leave the status unchanged. A null code throws NullPointerException,
        // because switching on a null String does so in Java.
        switch (statusCode) {
            case "0": item.setStatus("待发车"); break;
            case "1": item.setStatus("运输中"); break;
            case "2": item.setStatus("临停中"); break;
        }
    }

    /**
     * 检查并更新服务状态
     */
    private void updateLocationServiceState(List<TransportRecordItem> records) {
        if (getActivity() == null) return;

        String targetTransportId = null;
        String targetTransportStatus = null;

        // The first record with code "1" or "2" is chosen. For example, codes 0, 2, 1 choose the
        // second record.
        for (TransportRecordItem record : records) {
            String statusCode = record.getStatusCode();
            if ("1".equals(statusCode) || "2".equals(statusCode)) {
                targetTransportId = String.valueOf(record.getBh());
                targetTransportStatus = record.getStatusName();
                break;
            }
        }

        if (!TextUtils.isEmpty(targetTransportId)) {
            // 更新缓存中的 transport_id 和运输状态
            XShareCacheUtils.getInstance().put("current_transport_id", Long.parseLong(targetTransportId));
            if (!TextUtils.isEmpty(targetTransportStatus)) {
                String statusKey = targetTransportId + "_yszt";
                XShareCacheUtils.getInstance().put(statusKey, targetTransportStatus);
            }
            // The cache is written before checkAndRestoreService is called.
            LocationServiceUtils.checkAndRestoreService(getActivity());
        } else {
            // With no active record LocationService is stopped, and any exception from stopping is
            // ignored.
            try {
                Intent serviceIntent = new Intent(getActivity(), LocationService.class);
                getActivity().stopService(serviceIntent);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 处理运输记录项的交互逻辑
     */
    private void handleRecordClick(TransportRecordItem item) {
        String statusCode = item.getStatusCode();
        // Codes "1" and "2" open the map. Code "0" with tbzt code "0" opens the delivery fill
        // form. Everything else opens the detail screen.
        if ("1".equals(statusCode) || "2".equals(statusCode)) {
            TransportMapActivity.start(requireContext(), String.valueOf(item.getBh()), item.getStatusName());
            return;
        }
        if ("0".equals(statusCode) && "0".equals(item.getTbztCode())) {
            openDeliveryFillFromHome(item);
            return;
        }
        TransportDetailActivity.start(requireContext(), item);
    }

    private void handleRecordDeliveryAction(TransportRecordItem item, boolean isDeliveryFillAction) {
        // The adapter's flag chooses between the fill form and the departure confirmation dialog.
        if (isDeliveryFillAction) {
            openDeliveryFillFromHome(item);
            return;
        }
        showDepartureConfirmDialog(item);
    }

    private void handleCancelRecordClick(TransportRecordItem item) {
        showCancelConfirmDialog(item);
    }

    private void openDeliveryFillFromHome(TransportRecordItem item) {
        if (getActivity() == null) return;
        String ysbh = String.valueOf(item.getBh());
        String attachmentId = resolveRecordAttachmentId(item);
        // The transport number stands in when no matching detail supplies an attachment id, so
        // fjbh is never empty.
        String fjbh = TextUtils.isEmpty(attachmentId) ? ysbh : attachmentId;
        TransportInfoActivity.start(requireContext(), fjbh, ysbh, true, true, item.getQymc(), item.getBz());
    }

    private String resolveRecordAttachmentId(TransportRecordItem item) {
        if (item == null || transportDetail == null || transportDetail.getBh() == null) {
            return null;
        }
        // Only a record whose bh equals transportDetail's bh takes its attachment. The detail's
        // own fjbh is preferred over the ysjc fjbh.
        if (item.getBh() != transportDetail.getBh().longValue()) {
            return null;
        }
        if (transportDetail.getFjbh() != null) {
            return String.valueOf(transportDetail.getFjbh());
        }
        if (transportDetail.getYsjc() != null && transportDetail.getYsjc().getFjbh() != null) {
            return String.valueOf(transportDetail.getYsjc().getFjbh());
        }
        return null;
    }

    /**
     * 我要发货：校验无活跃任务后，取列表第一条教程
     */
    private void handleStartDelivery(View v) {
        // Blocks a new delivery while a transport is in code "1". It then opens the form for the
        // first tutorial item.
        if (hasActiveTransport()) {
            XToastUtil.showToast(getActivity(), "当前存在运输中的任务，请先结束运输后再发起新运输");
            return;
        }
        if (currentTopItems == null || currentTopItems.isEmpty()) {
            XToastUtil.showToast(getActivity(), "暂无运输教程数据");
            return;
        }

        // Only the first tutorial item's id is used as the attachment id. The transport number is
        // passed as null.
        String fjbh = currentTopItems.get(0).getId();
        if (fjbh == null) {
            XToastUtil.showToast(getActivity(), "运输教程数据异常");
            return;
        }
        TransportInfoActivity.start(requireContext(), fjbh, null, false);
    }

    /**
     * 跳转到运输记录界面
     */
    private void startRecordActivity(View v) {
        TransportRecordActivity.start(requireContext());
    }
    
    /**
     * 跳转到运输教程界面
     */
    private void startGuideActivity(View v) {
        TransportGuideActivity.start(requireContext());
    }

    private boolean hasActiveTransport() {
        // Only code "1" counts here. Code "2", which updateItemStatus maps to 临停中, does not block
        // a new delivery.
        if (transportDetail != null && transportDetail.getYszt() != null && "1".equals(transportDetail.getYszt().getCode())) {
            return true;
        }
        if (currentHomeItems != null) {
            for (TransportRecordItem item : currentHomeItems) {
                if ("1".equals(item.getStatusCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showDepartureConfirmDialog(TransportRecordItem item) {
        if (getActivity() == null) return;

        // Uses the same layout as the cancel dialog. Here the info area is filled from the
        // record's fhdw, shdw and chemical names, each shown as - when null.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_NoActionBar);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_confirm_departure, null);

        TextView tvSubtitle = dialogView.findViewById(R.id.tv_subtitle);
        TextView tvFhdw = dialogView.findViewById(R.id.tv_fhdw);
        TextView tvShdw = dialogView.findViewById(R.id.tv_shdw);
        TextView tvGoods = dialogView.findViewById(R.id.tv_goods);

        tvSubtitle.setText("您即将开始运单 " + item.getFormattedYdNo() + " 的运输任务");
        tvFhdw.setText(item.getFhdw() != null ? item.getFhdw() : "-");
        tvShdw.setText(item.getShdw() != null ? item.getShdw() : "-");
        String goodsStr = item.getChemicalNames();
        tvGoods.setText(goodsStr != null ? goodsStr : "-");

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            // The transparent window background lets the layout's own background show, behind a
            // 50% dim.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setDimAmount(0.5f);
        }

        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialogView.findViewById(R.id.btn_confirm).setOnClickListener(v -> handleDepartureConfirm(dialog, item));

        dialog.show();
        if (dialog.getWindow() != null) {
            // Padding and width are set after show(). The width is 78% of the screen, for example
            // 1080 px gives 842 px.
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            dialog.getWindow().setLayout((int) (screenWidth * 0.78), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 确认出发按钮点击处理
     */
    private void handleDepartureConfirm(AlertDialog dialog, TransportRecordItem item) {
        dialog.dismiss();
        String ysbh = String.valueOf(item.getBh());
        String attachmentId = resolveRecordAttachmentId(item);
        // Uses the same attachment fallback as openDeliveryFillFromHome. The fill check then
        // decides between the form and an immediate departure.
        openTransportInfoWithFillCheck(TextUtils.isEmpty(attachmentId) ? ysbh : attachmentId, ysbh, item.getQymc(), item.getBz());
    }

    /**
     * 出发前先查发货填报状态（tbxx）：tbzt.code=0 跳运输信息填报页，其他情况或接口失败直接发车。
     */
    private void openTransportInfoWithFillCheck(String fjbh, String transportId) {
        // Overload without company name or goods note. Both are passed on as null.
        openTransportInfoWithFillCheck(fjbh, transportId, null, null);
    }

    private void openTransportInfoWithFillCheck(String fjbh, String transportId, String qymc) {
        openTransportInfoWithFillCheck(fjbh, transportId, qymc, null);
    }

    private void openTransportInfoWithFillCheck(String fjbh, String transportId, String qymc, String goodsBz) {
        if (getActivity() == null) {
            return;
        }
        // Both ids are required. Each missing one shows its own toast and nothing is sent.
        if (TextUtils.isEmpty(transportId)) {
            XToastUtil.showToast(getActivity(), "运输编号无效，联系工作人员检查");
            return;
        }
        if (TextUtils.isEmpty(fjbh)) {
            XToastUtil.showToast(getActivity(), "无效附件，联系工作人员检查");
            return;
        }

        checkDeliveryFillStatus(fjbh, transportId, qymc, goodsBz);
    }

    /**
     * 调用 tbxx 发货填报接口：tbzt.code=0 进入运输信息填报页；
     * 其他状态或接口异常均直接发车。
     */
    private void checkDeliveryFillStatus(String fjbh, String transportId, String qymc, String goodsBz) {
        if (getActivity() == null) {
            return;
        }

        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The transport id is sent as ysbh, encrypted with params_token, in the query string
        // rather than a body.
        String contentStr = "ysbh=" + transportId;
        String query = SM2Utils.encrypt(token, contentStr);

        RequestParams params = new RequestParams(RequestUrl.getUrl() + "/precursor/ysgl/tbxx" + "?query=" + query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(getActivity(), params, DialogUtils.showLoadDialog(getActivity(), "检查中..."), false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                if (getActivity() == null) {
                    return;
                }
                try {
                    JsonObject root = new Gson().fromJson(data, JsonObject.class);
                    // The reply is read as a plain JsonObject. Only status 0 with a data.tbzt.code
                    // of "0" opens the fill form, and every other shape falls through to
                    // departure.
                    if (root != null && root.has("status") && root.get("status").getAsInt() == 0
                            && root.has("data") && !root.get("data").isJsonNull()) {
                        JsonObject responseData = root.getAsJsonObject("data");
                        if (responseData.has("tbzt") && !responseData.get("tbzt").isJsonNull()) {
                            JsonObject tbzt = responseData.getAsJsonObject("tbzt");
                            // A tbzt without a code counts as not "0".
                            String tbztCode = tbzt.has("code") ? tbzt.get("code").getAsString() : "";
                            if ("0".equals(tbztCode)) {
                                TransportInfoActivity.start(requireContext(), fjbh, transportId, true, true, qymc, goodsBz);
                                return;
                            }
                        }
                    }
                    doStartTransport(transportId);
                } catch (Exception e) {
                    // Parse errors, for example a non-numeric status, also go straight to
                    // departure.
                    doStartTransport(transportId);
                }
            }

            @Override
            public void onFailed(int ex, String errorInfo) {
                if (getActivity() == null) {
                    return;
                }
                // A network failure also departs, so this check alone never blocks a departure.
                doStartTransport(transportId);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /** 调用发车接口 */
    private void doStartTransport(String transportId) {
        if (getActivity() == null) return;
        // Without an activity or with an empty id nothing is sent.
        if (TextUtils.isEmpty(transportId)) return;

        String token = XShareCacheUtils.getInstance().getString("params_token");
        String contentStr = "ysbh=" + transportId;
        String query = SM2Utils.encrypt(token, contentStr);
        RequestParams params = new RequestParams(RequestUrl.getUrl() + "/precursor/ysgl/fc" + "?query=" + query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(getActivity(), params, DialogUtils.showLoadDialog(getActivity(), "发车中"), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                if (getActivity() == null) return;
                try {
                    com.google.gson.JsonObject root = new com.google.gson.Gson().fromJson(data, com.google.gson.JsonObject.class);
                    // Status 0 starts location tracking, opens the map as 运输中 and reloads the
                    // page. Otherwise the server's errorInfo is shown, or 发车失败 when it has none.
                    if (root != null && root.has("status") && root.get("status").getAsInt() == 0) {
                        XToastUtil.showToast(getActivity(), "发车成功");
                        startLocationService(transportId);
                        TransportMapActivity.start(requireContext(), transportId, "运输中");
                        lazyLoad();
                    } else {
                        String msg = root != null && root.has("errorInfo") ? root.get("errorInfo").getAsString() : "发车失败";
                        XToastUtil.showToast(getActivity(), msg);
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(getActivity(), "数据解析异常");
                }
            }

            @Override
            public void onFailed(int ex, String errorInfo) {
                if (getActivity() != null) {
                    XToastUtil.showToast(getActivity(), errorInfo);
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 启动定位服务
     * @param transportId 运输ID
     */
    private void startLocationService(String transportId) {
        try {
            if (transportId == null || transportId.isEmpty()) {
                XToastUtil.showToast(getActivity(), "运输编号无效");
                return;
            }
            
            // The id is parsed before it is cached, so a non-numeric id throws into the catch
            // below and shows a failure toast without writing to the cache.
            long transportIdLong = Long.parseLong(transportId);
            // 保存运输信息到SharedPreferences
            XShareCacheUtils.getInstance().put("current_transport_id", transportIdLong);
            
            // 检查并请求必要权限
            if (!XXPermissions.isGranted(getActivity(), Permission.ACCESS_FINE_LOCATION, 
                    Permission.ACCESS_COARSE_LOCATION, Permission.POST_NOTIFICATIONS)) {
                
                // If any of the three permissions is missing, all three are requested. The service
                // starts only when every one is granted.
                XXPermissions.with(getActivity())
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .permission(Permission.ACCESS_COARSE_LOCATION)
                    .permission(Permission.POST_NOTIFICATIONS)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if (allGranted) {
                                actuallyStartService(transportId);
                            } else {
                                XToastUtil.showToast(getActivity(), "需要所有权限才能启动定位服务");
                            }
                        }
                        
                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            XToastUtil.showToast(getActivity(), "需要定位权限和通知权限才能启动定位服务");
                        }
                    });
            } else {
                // All three permissions are already granted, so the service starts at once.
                actuallyStartService(transportId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtil.showToast(getActivity(), "启动定位服务失败：" + e.getMessage());
        }
    }
    
    /**
     * 实际启动定位服务
     * @param transportId 运输ID
     */
    private void actuallyStartService(String transportId) {
        try {
            // Starts the service through LocationServiceUtils first. If it is not running after
            // that, an explicit Intent with transport_id is sent, using startForegroundService on
            // Android 8.0 and later.
            long transportIdLong = Long.parseLong(transportId);
            // 启动定位服务
            LocationServiceUtils.startLocationService(getActivity(), transportIdLong);
            
            // 验证服务是否成功启动
            if (!LocationServiceUtils.isServiceRunning(getActivity())) {
                // 服务未运行，尝试直接使用Intent启动
                Intent serviceIntent = new Intent(getActivity(), LocationService.class);
                serviceIntent.putExtra("transport_id", transportIdLong);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getActivity().startForegroundService(serviceIntent);
                } else {
                    getActivity().startService(serviceIntent);
                }
                
                // 再次验证
                if (!LocationServiceUtils.isServiceRunning(getActivity())) {
                    // A second running check decides whether the failure toast is shown.
                    XToastUtil.showToast(getActivity(), "定位服务启动失败，请重试");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtil.showToast(getActivity(), "启动服务出错：" + e.getMessage());
        }
    }

    /**
     * 取消运输流程：调用取消接口，成功后停止定位服务并刷新数据
     */
    private void cancelTransportFlow(String transportId) {
        if (getActivity() == null) {
            return;
        }
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // Cancel sends the id as bh, while the fill check and departure send it as ysbh.
        String contentStr = "bh=" + transportId;
        String query = SM2Utils.encrypt(token, contentStr);

        String apiUrl = RequestUrl.getUrl() + "/precursor/ysgl/cx" + "?query=" + query;
        RequestParams params = new RequestParams(apiUrl);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(getActivity(), params, DialogUtils.showLoadDialog(getActivity(), "撤销中..."), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                // Parsed as a raw XResultData. Only the status and errorInfo are read.
                XResultData responseData = new Gson().fromJson(data, new TypeToken<XResultData>() {}.getType());
                if (responseData.getStatus() == 0) {
                    XToastUtil.showToast(getActivity(), "撤销成功");
                    /** 取消成功后停止定位服务 */
                    try { 
                        Intent serviceIntent = new Intent(getActivity(), LocationService.class);
                        // Stopping the service and calling checkAndRestoreService share one try,
                        // so an exception from either is ignored and the reload below still
                        // happens.
                        getActivity().stopService(serviceIntent);
                        LocationServiceUtils.checkAndRestoreService(getActivity());
                    } catch (Exception ignored) {}
                    // This post also reaches onEvent(InputEntity), which calls lazyLoad, so the
                    // page reloads through both the event and the direct call.
                    EventBus.getDefault().post(new InputEntity());
                    lazyLoad();
                } else {
                    XToastUtil.showToast(getActivity(), responseData.getErrorInfo());
                }
            }
            @Override
            public void onFailed(int ex, String errorInfo) {
                XToastUtil.showToast(getActivity(), errorInfo);
            }
            @Override
            public void onFinished() {}
        });
    }

    /**
     * 显示取消确认弹框
     */
    private void showCancelConfirmDialog(TransportRecordItem item) {
        if (getActivity() == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_NoActionBar);
        // Reuses the departure dialog layout with a new title, the info area hidden, and the
        // confirm button relabeled and given a red background.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_confirm_departure, null);

        TextView tvTitle = dialogView.findViewById(R.id.tv_dialog_title);
        tvTitle.setText("确认撤销运输");

        TextView tvSubtitle = dialogView.findViewById(R.id.tv_subtitle);
        tvSubtitle.setText("撤销后该运输任务将被取消，请确认操作");

        View infoArea = dialogView.findViewById(R.id.layout_info_area);
        if (infoArea != null) {
            infoArea.setVisibility(View.GONE);
        }

        View confirmBtn = dialogView.findViewById(R.id.btn_confirm);
        // The confirm button is relabeled and restyled only when it is a TextView.
        if (confirmBtn instanceof TextView) {
            ((TextView) confirmBtn).setText("确认撤销");
            confirmBtn.setBackgroundResource(R.drawable.bg_red_solid_btn);
        }

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setDimAmount(0.5f);
        }

        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        // Dismisses first, then cancels using the record's bh.
        confirmBtn.setOnClickListener(v -> {
            dialog.dismiss();
            cancelTransportFlow(String.valueOf(item.getBh()));
        });

        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            dialog.getWindow().setLayout((int)(screenWidth * 0.78), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}

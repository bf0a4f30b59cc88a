/*
 * Shows one transport that is running or parked on a map, with its route, the shipment's fill-in
 * details and a count of open situation notes, and lets the driver park, resume or slide to
 * confirm delivery. onResume starts each reload, loadDetail and loadFillInfo fetch data from the
 * server, and the show methods rebuild views from the replies. State such as currentStatus, the
 * trajectory points and the two markers is shared between the loaders, the map helpers and the
 * click handlers. Public static methods and the Companion class let separate listener and runnable
 * classes reach the private members. The MapView gets every lifecycle call forwarded from the
 * matching activity callback.
 */
package com.norvotec.jd831.ui.works.transport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.databinding.ActivityTransportMapBinding;
import com.norvotec.jd831.ui.works.transport.event.TransportStatusEvent;
import com.norvotec.jd831.ui.works.transport.model.RouteCity;
import com.norvotec.jd831.ui.works.transport.model.TransportDetail;
import com.norvotec.jd831.ui.works.transport.model.TransportRecordItem;
import com.norvotec.jd831.ui.works.transport.model.WarningItem;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.LocationServiceUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.TrajectoryUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityEventRelay;
import unnamed.DetailCallbackListener;
import unnamed.TransportMapActionRunnable;
import unnamed.TransportMapClickListener;
import unnamed.TransportMapLocateClickListener;

/**
 * 运输地图：运输中 / 临停中的运输。显示运输轨迹、路线、发货/收货/货物/承运信息和情况说明数，
 * 可临时停车或继续运输，滑动确认送达。
 */
public class TransportMapActivity extends XBaseActivity<ActivityTransportMapBinding> {
    /**
     * Both status labels are compared against currentStatus; the parking checks also accept "临时停车"
     * as meaning parked.
     */
    private static final String STATUS_RUNNING = "运输中";
    private static final String STATUS_PARKING = "临停中";
    /** 轨迹随定位服务的上报间隔（60 秒）刷新 */
    private static final long TRAJECTORY_REFRESH_INTERVAL = 60 * 1000L;

    /**
     * Read from the "transport_id" extra; refreshData refuses to load when it is empty, and
     * loadDetail keeps a reply only when its bh equals this string.
     */
    private String transportId;
    /**
     * Starts as the "status" extra and is then replaced by showStatus, which turns an empty value
     * into STATUS_RUNNING; toggleStatus and openDeliveryList read it.
     */
    private String currentStatus;
    private AMap aMap;
    /**
     * Both markers are set to null and re-added on every showTrajectory, and stay null when there
     * are no points, so locateTo must accept a null marker.
     */
    private Marker startMarker;
    private Marker endMarker;
    /**
     * Final and rebuilt in place by showTrajectory, so fitTrajectory always sees the points of the
     * latest load.
     */
    private final List<LatLng> trajectoryPoints = new ArrayList<>();
    /**
     * True between onResume and onPause, so callbacks that arrive while the page is hidden do not
     * start reloads.
     */
    private boolean isActive;
    /**
     * Bound to the main looper so that posted runnables may touch views and the map.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so that removeCallbacks can find and cancel the pending post before a
     * new one is scheduled.
     */
    private final Runnable trajectoryRefresh = new TransportMapActionRunnable(this, 2);
    /**
     * Registered in onCreate and used by toggleStatus to open the parking page; its result reaches
     * handleParkingResult.
     */
    private ActivityResultLauncher<Intent> parkingLauncher;

    /**
     * The extra keys must match the ones read back in onCreate.
     */
    public static void start(Context context, String transportId, String status) {
        Intent intent = new Intent(context, TransportMapActivity.class);
        intent.putExtra("transport_id", transportId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    // 供监听器类调用的静态入口
    public static void onRightButtonClick(TransportMapActivity activity, View view) {
        activity.openDeliveryList(view);
    }

    public static void onToggleStatusClick(TransportMapActivity activity, View view) {
        activity.toggleStatus(view);
    }

    public static void onAbnormalButtonClick(TransportMapActivity activity, View view) {
        activity.openAbnormal(view);
    }

    public static void onTutorialButtonClick(TransportMapActivity activity, View view) {
        activity.openTutorial(view);
    }

    public static void onFitTrajectoryClick(TransportMapActivity activity, View view) {
        activity.fitTrajectory();
    }

    /**
     * Moves the camera to latLng and opens the info window of the current start marker, if one
     * exists.
     */
    public static void onPrimaryClick(TransportMapActivity activity, LatLng latLng, View view) {
        activity.locateTo(latLng, activity.startMarker);
    }

    /**
     * Same as onPrimaryClick, but opens the info window of the end ("当前位置") marker.
     */
    public static void onSecondaryClick(TransportMapActivity activity, LatLng latLng, View view) {
        activity.locateTo(latLng, activity.endMarker);
    }

    public static void onParkingResult(TransportMapActivity activity, ActivityResult result) {
        activity.handleParkingResult(result);
    }

    public static void hideMarkerInfoWindow(Marker marker) {
        marker.hideInfoWindow();
    }

    public static void reloadTrajectory(TransportMapActivity activity) {
        activity.loadTrajectory();
    }

    public static void refreshUiIfActive(TransportMapActivity activity) {
        activity.refreshIfActive();
    }

    public static void reloadTrajectoryIfShown(TransportMapActivity activity) {
        activity.reloadTrajectoryIfActive();
    }

    public static void refreshOnResume(TransportMapActivity activity) {
        activity.refreshData();
    }

    public static void refreshData(TransportMapActivity activity) {
        activity.refreshData();
    }

    /**
     * With no detail loaded this passes null, and applyStatus then leaves the shown status
     * unchanged.
     */
    public static void applyRunningFromYszt(TransportMapActivity activity) {
        activity.applyStatus(activity.detail != null ? activity.detail.getYszt() : null);
    }

    /**
     * Uses the fczt status instead; loadDetail falls back to it when yszt is null.
     */
    public static void applyRunningFromFczt(TransportMapActivity activity) {
        activity.applyStatus(activity.detail != null ? activity.detail.getFczt() : null);
    }

    public static void updateStatusOnCreate(TransportMapActivity activity) {
        activity.showStatus(activity.currentStatus);
    }

    /**
     * Requests the trajectory and the situation count, the two loads that refreshData does not
     * start itself.
     */
    public static void onDataLoaded(TransportMapActivity activity) {
        activity.loadTrajectory();
        activity.loadSituationCount();
    }

    /**
     * Holds the last detail whose bh matched transportId; it stays null until such a reply arrives
     * and is never cleared by a failed load.
     */
    private TransportDetail detail;

    @Override
    public ActivityTransportMapBinding getViewBinding() {
        return ActivityTransportMapBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read and the result launcher registered before super.onCreate, because
        // registerForActivityResult must be called before the activity reaches STARTED, and
        // binding is only used after super.onCreate.
        transportId = getIntent().getStringExtra("transport_id");
        currentStatus = getIntent().getStringExtra("status");
        // 临时停车页的结果：成功后转为临停中
        parkingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityEventRelay(this));
        super.onCreate(savedInstanceState);
        setTitle("运输详情");
        // The map view needs its own lifecycle calls; this one and those in onResume, onPause,
        // onSaveInstanceState and onDestroy keep it in step with the activity.
        binding.mapView.onCreate(savedInstanceState);
        aMap = binding.mapView.getMap();
        // getMap may return null, which is why every map method here checks aMap first.
        if (aMap != null) {
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setOnInfoWindowClickListener(new DetailCallbackListener(0));
        }
        new TransportMapActionRunnable(this, 7).run();
    }

    @Override
    public void initView() {
        binding.topGround.tvRight.setText("电子运单");
        binding.topGround.btRight.setVisibility(View.VISIBLE);
    }

    /**
     * Left empty because the data is loaded in onResume, so that it is also refreshed after
     * returning from a child page.
     */
    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
        binding.topGround.btRight.setOnClickListener(new TransportMapClickListener(this, 0));
        binding.statusMarker.setOnClickListener(new TransportMapClickListener(this, 1));
        binding.btnAbnormal.setOnClickListener(new TransportMapClickListener(this, 2));
        binding.btnStudy.setOnClickListener(new TransportMapClickListener(this, 3));
        binding.btnLocateAll.setOnClickListener(new TransportMapClickListener(this, 4));
        binding.slideToConfirm.setOnSlideCompleteListener(this::onSlideConfirmed);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        isActive = true;
        // 每次回到页面都重新加载（情况说明、停车等子页面返回后状态可能已变）
        handler.post(new TransportMapActionRunnable(this, 3));
        // Removing before posting leaves at most one refresh pending; for example, resume at 0 s
        // schedules 60 s, pause at 30 s cancels it, and resume at 40 s schedules 100 s.
        handler.removeCallbacks(trajectoryRefresh);
        handler.postDelayed(trajectoryRefresh, TRAJECTORY_REFRESH_INTERVAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
        isActive = false;
        // Cancels the timed trajectory refresh so that no reload happens while the page is in the
        // background.
        handler.removeCallbacks(trajectoryRefresh);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Drops every pending runnable, including the trajectory refresh, before the map view is
        // destroyed, so none of them runs against a dead map.
        handler.removeCallbacksAndMessages(null);
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 确认送达页（TransportServedActivity.start 以请求码 0 打开）成功后本页结束
        if (requestCode == 0 && resultCode == RESULT_OK) {
            finish();
        }
    }

    // ========== 数据 ==========

    /**
     * 重新加载运输详情、填报信息、轨迹与情况说明
     */
    private void refreshData() {
        // An empty id shows a toast and stops, so none of the loaders below runs with an empty id.
        if (TextUtils.isEmpty(transportId)) {
            XToastUtil.showToast(this, "运输编号为空");
            return;
        }
        loadDetail();
        loadFillInfo();
    }

    private void refreshIfActive() {
        if (isActive) {
            refreshData();
        }
    }

    /**
     * After loading, the 60-second countdown is restarted from now, so the next timed refresh
     * comes a full interval after this load and not after an older one.
     */
    private void reloadTrajectoryIfActive() {
        if (isActive) {
            loadTrajectory();
            handler.removeCallbacks(trajectoryRefresh);
            handler.postDelayed(trajectoryRefresh, TRAJECTORY_REFRESH_INTERVAL);
        }
    }

    /**
     * 司机当前运输详情：运输状态与路线
     */
    private void loadDetail() {
        // This endpoint takes no transport id, so the check below discards the reply unless its
        // bh, turned to a string, equals transportId; for example, bh 1024 gives "1024", which
        // matches only transportId "1024".
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/precursor/ysgl/sjzys/xq");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    XResultData<TransportDetail> resultData = new Gson().fromJson(result,
                            new TypeToken<XResultData<TransportDetail>>() {}.getType());
                    if (resultData != null && resultData.getStatus() == 0 && resultData.getData() != null
                            && resultData.getData().getBh() != null
                            && transportId.equals(String.valueOf(resultData.getData().getBh()))) {
                        detail = resultData.getData();
                        // 运输状态优先，没有时按发车状态
                        new TransportMapActionRunnable(TransportMapActivity.this,
                                detail.getYszt() != null ? 5 : 6).run();
                        showRoute(detail.getYslx());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after every success, including mismatched or unparsable replies, and also
                // after failure, so whatever follows a detail load does not depend on its outcome.
                new TransportMapActionRunnable(TransportMapActivity.this, 8).run();
            }

            @Override
            public void onFailed(int code, String msg) {
                new TransportMapActionRunnable(TransportMapActivity.this, 8).run();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 填报信息：发货、收货、货物、承运
     */
    private void loadFillInfo() {
        // The "ysbh" parameter is encrypted by SM2Utils with the cached "params_token" value and
        // sent as the query parameter instead of as plain text.
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "ysbh=" + transportId);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/precursor/ysgl/tbxx?query=" + query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "加载中"), false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JsonObject response = new Gson().fromJson(result, JsonObject.class);
                    // Only status 0 with an object in "data" updates the screen; any other reply
                    // is ignored silently, while a request failure shows the error message as a
                    // toast.
                    if (response != null && response.has("status") && response.get("status").getAsInt() == 0
                            && response.has("data") && response.get("data").isJsonObject()) {
                        showFillInfo(response.getAsJsonObject("data"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                XToastUtil.showToast(TransportMapActivity.this, msg);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 运输轨迹：定位服务上报（/log/ysqy/dwxx）的点，jwd 为 "经度,纬度"
     */
    private void loadTrajectory() {
        // Returns without a request when there is no id, because the timed refresh can call this
        // at any time.
        if (TextUtils.isEmpty(transportId)) {
            return;
        }
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "ysglbh=" + transportId);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/precursor/ysgl/gj?query=" + query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JsonObject response = new Gson().fromJson(result, JsonObject.class);
                    // A reply with status 0 but "data" that is not an array leaves the map and
                    // points unchanged.
                    if (response != null && response.has("status") && response.get("status").getAsInt() == 0
                            && response.has("data") && response.get("data").isJsonArray()) {
                        showTrajectory(response.getAsJsonArray("data"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 未处置的情况说明数
     */
    private void loadSituationCount() {
        // The "zt=0" filter limits the list to unhandled notes, and the badge shows the number of
        // entries in the list.
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "ysglbh=" + transportId + "&zt=0");
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/precursor/ysgl/qksm/lb?query=" + query);
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    XResultData<List<WarningItem>> resp = new Gson().fromJson(result,
                            new TypeToken<XResultData<List<WarningItem>>>() {}.getType());
                    // A bad status or missing data counts as 0, which hides the badge; for
                    // example, three items show "3", while an empty list hides it. A parse
                    // exception leaves the badge as it was.
                    int count = resp != null && resp.getStatus() == 0 && resp.getData() != null ? resp.getData().size() : 0;
                    binding.tvSituationCount.setText(String.valueOf(count));
                    binding.tvSituationCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    // ========== 显示 ==========

    private void applyStatus(TransportDetail.Status status) {
        // Code "2" maps to parking, "1" to running and any other code to its name; an unknown code
        // with an empty name leaves the display as it was.
        if (status == null) {
            return;
        }
        if ("2".equals(status.getCode())) {
            showStatus(STATUS_PARKING);
        } else if ("1".equals(status.getCode())) {
            showStatus(STATUS_RUNNING);
        } else if (!TextUtils.isEmpty(status.getName())) {
            showStatus(status.getName());
        }
    }

    /**
     * 状态标记：运输中（点按临时停车）、临停中（点按继续运输）
     */
    private void showStatus(String status) {
        // Stores the normalized status, so a later toggleStatus sees the same value that is on
        // screen.
        currentStatus = TextUtils.isEmpty(status) ? STATUS_RUNNING : status;
        boolean parking = STATUS_PARKING.equals(currentStatus) || "临时停车".equals(currentStatus);
        binding.tvStatusText.setText(parking ? "临停中，点击继续运输" : "运输中，点击临时停车");
        binding.tvStatusText.setTextColor(parking ? Color.parseColor("#FF9500") : Color.parseColor("#3B82F6"));
        // 临停中不能确认送达
        binding.slideContainer.setVisibility(parking ? View.GONE : View.VISIBLE);
        binding.layoutSlideTip.setVisibility(parking ? View.GONE : View.VISIBLE);
    }

    private void showRoute(List<RouteCity> cities) {
        // The flipper is stopped and cleared first so that repeated loads do not add a second set
        // of cities; with no cities it stays empty.
        binding.routeFlipper.stopFlipping();
        binding.routeFlipper.removeAllViews();
        if (cities == null || cities.isEmpty()) {
            return;
        }
        for (RouteCity city : cities) {
            TextView tv = new TextView(this);
            // A city type prefixes the name with a full-width colon; for example, cslx "途经" and
            // csmc "武汉" give "途经：武汉", while an empty cslx gives just "武汉".
            tv.setText((TextUtils.isEmpty(city.getCslx()) ? "" : city.getCslx() + "：") + city.getCsmc());
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(14);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            binding.routeFlipper.addView(tv);
        }
        // Flipping only starts with two or more cities, since a single view has nothing to flip
        // to.
        if (cities.size() > 1) {
            binding.routeFlipper.startFlipping();
        }
    }

    private void showFillInfo(JsonObject data) {
        // A missing or non-object section becomes null; getStr then returns "" and addInfoRow
        // shows "-", so an incomplete reply still gives every row.
        JsonObject baxx = getObj(data, "baxx");
        JsonObject cyxx = getObj(data, "cyxx");
        JsonObject fhxx = getObj(data, "fhxx");
        JsonObject shxx = getObj(data, "shxx");

        binding.llSenderInfo.removeAllViews();
        // The sender and receiver units fall back to the "baxx" section when the dedicated section
        // has no value.
        addInfoRow(binding.llSenderInfo, "发货单位：", firstNonEmpty(getStr(fhxx, "fhdw"), getStr(baxx, "fhdw")));
        addInfoRow(binding.llSenderInfo, "发货地址：", getStr(fhxx, "fhdz"));
        addInfoRow(binding.llSenderInfo, "发货人：", getStr(fhxx, "fhr"));

        binding.llReceiverInfo.removeAllViews();
        addInfoRow(binding.llReceiverInfo, "收货单位：", firstNonEmpty(getStr(shxx, "shdw"), getStr(baxx, "shdw")));
        addInfoRow(binding.llReceiverInfo, "收货地址：", getStr(shxx, "shdz"));
        addInfoRow(binding.llReceiverInfo, "收货人：", getStr(shxx, "shr"));

        binding.llCarrierInfo.removeAllViews();
        addInfoRow(binding.llCarrierInfo, "车牌号：", getStr(cyxx, "cph"));
        addInfoRow(binding.llCarrierInfo, "运输单位：", getStr(cyxx, "ysdw"));
        addInfoRow(binding.llCarrierInfo, "运输司机：", getStr(cyxx, "cysj"));
        addInfoRow(binding.llCarrierInfo, "联系电话：", getStr(cyxx, "yslxdh"));

        // The goods rows are rebuilt from scratch, and array entries that are not objects are
        // skipped.
        binding.llGoodsInfo.removeAllViews();
        if (data.has("hwxx") && data.get("hwxx").isJsonArray()) {
            for (JsonElement element : data.getAsJsonArray("hwxx")) {
                if (!element.isJsonObject()) {
                    continue;
                }
                JsonObject hwxx = element.getAsJsonObject();
                // A missing or JSON-null weight is passed on as 0.
                double hwjz = hwxx.has("hwjz") && !hwxx.get("hwjz").isJsonNull() ? hwxx.get("hwjz").getAsDouble() : 0;
                addInfoRow(binding.llGoodsInfo, getStr(hwxx, "hwmc") + "：",
                        GoodsWeightUnitUtils.formatWeightOrPlaceholder(hwjz, GoodsWeightUnitUtils.getUnitFromJson(hwxx)));
            }
        }
    }

    /**
     * 画轨迹、起点与当前位置
     */
    private void showTrajectory(JsonArray array) {
        // Points are rebuilt even when the map is null, so fitTrajectory later works on current
        // data.
        trajectoryPoints.clear();
        for (JsonElement element : array) {
            if (!element.isJsonObject()) {
                continue;
            }
            // Each "jwd" holds longitude before latitude; for example, "114.30,30.59" becomes
            // LatLng(30.59, 114.30). Entries without exactly two parts or with non-numeric parts
            // are dropped, and a missing "jwd" gives "", which splits into one part and is
            // skipped.
            String jwd = getStr(element.getAsJsonObject(), "jwd");
            String[] parts = jwd.split(",");
            if (parts.length != 2) {
                continue;
            }
            try {
                trajectoryPoints.add(new LatLng(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim())));
            } catch (NumberFormatException ignored) {
            }
        }
        if (aMap == null) {
            return;
        }
        // clear removes every overlay, old markers included, so the marker fields are nulled
        // before new ones exist, and locateTo never opens a removed marker.
        aMap.clear();
        startMarker = null;
        endMarker = null;
        boolean hasPoints = !trajectoryPoints.isEmpty();
        // The locate buttons are shown only when there is something to locate.
        binding.llMapLocateBtns.setVisibility(hasPoints ? View.VISIBLE : View.GONE);
        if (!hasPoints) {
            return;
        }
        LatLng start = trajectoryPoints.get(0);
        LatLng end = trajectoryPoints.get(trajectoryPoints.size() - 1);
        // A line and arrows need at least two points; with one point both markers are still added
        // at the same place.
        if (trajectoryPoints.size() > 1) {
            TrajectoryUtils.drawPolyline(aMap, trajectoryPoints);
            TrajectoryUtils.addDirectionArrows(aMap, trajectoryPoints);
        }
        startMarker = aMap.addMarker(new MarkerOptions().position(start).title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        endMarker = aMap.addMarker(new MarkerOptions().position(end).title("当前位置")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
        // The locate buttons are rebound on each load because the start and end points change
        // between loads.
        binding.btnLocateStart.setOnClickListener(new TransportMapLocateClickListener(this, start, 0));
        binding.btnLocateEnd.setOnClickListener(new TransportMapLocateClickListener(this, end, 1));
        // Every load with points reframes the camera, including the timed 60-second reloads.
        fitTrajectory();
    }

    private void fitTrajectory() {
        if (aMap == null || trajectoryPoints.isEmpty()) {
            return;
        }
        // One point cannot form bounds, so the camera centers on it at zoom 16; two or more are
        // framed with 60 dp of padding, for example 180 px at density 3.
        if (trajectoryPoints.size() == 1) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(trajectoryPoints.get(0), 16f));
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : trajectoryPoints) {
            builder.include(point);
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), dp(60)));
    }

    private void locateTo(LatLng latLng, Marker marker) {
        if (aMap == null || latLng == null) {
            return;
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
        if (marker != null) {
            marker.showInfoWindow();
        }
    }

    // ========== 操作 ==========

    /**
     * 电子运单
     */
    private void openDeliveryList(View view) {
        // A non-numeric id leaves bh unset, and the delivery list receives the status text
        // currently shown on this page.
        TransportRecordItem item = new TransportRecordItem();
        try {
            item.setBh(Long.parseLong(transportId));
        } catch (NumberFormatException ignored) {
        }
        TransportRecordItem.StatusInfo yszt = new TransportRecordItem.StatusInfo();
        yszt.setName(currentStatus);
        item.setYszt(yszt);
        TransportDeliveryListActivity.start(this, item);
    }

    /**
     * 运输中 → 临时停车；临停中 → 继续运输
     */
    private void toggleStatus(View view) {
        // When parked, a confirmed dialog calls resumeTransport; otherwise the parking page is
        // opened and its result handled in handleParkingResult.
        if (STATUS_PARKING.equals(currentStatus) || "临时停车".equals(currentStatus)) {
            DialogUtils.showSureOptions(this, "继续运输", "确认结束临时停车，继续运输？", (code, msg) -> resumeTransport());
            return;
        }
        Intent intent = new Intent(this, TransportParkingActivity.class);
        intent.putExtra("ysglBh", transportId);
        parkingLauncher.launch(intent);
    }

    private void handleParkingResult(ActivityResult result) {
        // Only an OK result changes anything; the status is then shown, cached under transportId +
        // "_yszt" and posted on the EventBus so other screens can update.
        if (result.getResultCode() != RESULT_OK) {
            return;
        }
        showStatus(STATUS_PARKING);
        XShareCacheUtils.getInstance().put(transportId + "_yszt", STATUS_PARKING);
        EventBus.getDefault().post(new TransportStatusEvent(transportId, TransportStatusEvent.STATUS_PARKING));
    }

    /**
     * 继续运输：重新发车
     */
    private void resumeTransport() {
        // On status 0 the screen, the cache entry and the EventBus are updated the same way as for
        // parking, and the location service is checked; other statuses show "errorInfo", or "操作失败"
        // when it is absent.
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "ysbh=" + transportId);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/precursor/ysgl/fc?query=" + query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "发车中"), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JsonObject json = new Gson().fromJson(result, JsonObject.class);
                    if (json != null && json.has("status") && json.get("status").getAsInt() == 0) {
                        XToastUtil.showToast(TransportMapActivity.this, "已继续运输");
                        showStatus(STATUS_RUNNING);
                        XShareCacheUtils.getInstance().put(transportId + "_yszt", STATUS_RUNNING);
                        LocationServiceUtils.checkAndRestoreService(TransportMapActivity.this);
                        EventBus.getDefault().post(new TransportStatusEvent(transportId, TransportStatusEvent.STATUS_IN_TRANSIT));
                        new TransportMapActionRunnable(TransportMapActivity.this, 1).run();
                    } else {
                        XToastUtil.showToast(TransportMapActivity.this,
                                json != null && json.has("errorInfo") ? json.get("errorInfo").getAsString() : "操作失败");
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(TransportMapActivity.this, "数据解析异常");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                XToastUtil.showToast(TransportMapActivity.this, msg);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void openAbnormal(View view) {
        TransportAbnormalActivity.start(this, transportId);
    }

    private void openTutorial(View view) {
        TransportGuideActivity.start(this);
    }

    /**
     * 滑动确认送达
     */
    private void onSlideConfirmed() {
        // The slider is reset before the next page starts, so it is back at the start if the user
        // returns without confirming.
        binding.slideToConfirm.reset();
        TransportServedActivity.start(this, transportId);
    }

    // ========== 工具 ==========

    private void addInfoRow(LinearLayout parent, String label, String value) {
        // Each row puts the label on the left and the value, weighted to fill the rest and aligned
        // to the end, on the right, with 8 dp below; an empty value shows "-".
        LinearLayout row = new LinearLayout(this);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(0, 0, 0, dp(8));

        TextView tvLabel = new TextView(this);
        tvLabel.setText(label);
        tvLabel.setTextColor(Color.parseColor("#8C8C8C"));
        tvLabel.setTextSize(14);

        TextView tvValue = new TextView(this);
        tvValue.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tvValue.setText(TextUtils.isEmpty(value) ? "-" : value);
        tvValue.setTextColor(Color.parseColor("#333333"));
        tvValue.setTextSize(14);
        tvValue.setGravity(Gravity.END);

        row.addView(tvLabel);
        row.addView(tvValue);
        parent.addView(row);
    }

    private String getStr(JsonObject obj, String key) {
        // Only a JSON primitive gives text; a missing key, JSON null, an array or an object gives
        // "".
        if (obj != null && obj.has(key) && !obj.get(key).isJsonNull() && obj.get(key).isJsonPrimitive()) {
            return obj.get(key).getAsString();
        }
        return "";
    }

    private JsonObject getObj(JsonObject obj, String key) {
        // Returns null when the key is missing or not an object, which getStr then treats as
        // empty.
        if (obj != null && obj.has(key) && obj.get(key).isJsonObject()) {
            return obj.getAsJsonObject(key);
        }
        return null;
    }

    /**
     * Returns the first non-empty argument; for example, ("", "B") gives "B", and all empty gives
     * "".
     */
    private String firstNonEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    private int dp(int value) {
        // The cast truncates; for example, 60 dp at density 2.75 gives 165 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * 供按运输页回调类使用的持有者：转到本页的轨迹处理
     */
    public static final class Companion {
        /**
         * Holds one activity so static callbacks can reach its trajectory reload and camera
         * fitting.
         */
        private final TransportMapActivity activity;

        public Companion(TransportMapActivity activity) {
            this.activity = activity;
        }

        public static void onLocationObtained(Companion companion) {
            companion.activity.loadTrajectory();
        }

        public static void refreshMarkersAndInview(Companion companion) {
            companion.activity.fitTrajectory();
        }
    }
}

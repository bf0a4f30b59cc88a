/*
 * Shows one transport record that is not in transit. A detail request fills the sender, receiver,
 * carrier and goods rows. For non-pending records, a trajectory request draws the route on an AMap
 * view and a situation request fills a count. A pending record (status code "0") offers a
 * slide-to-depart control and a cancel dialog instead; each sends an SM2-encrypted query and, on
 * success, posts InputEntity and closes the page. Listener classes and the Companion reach private
 * behaviour through static entry points, and the map view receives every lifecycle call.
 */
package com.norvotec.jd831.ui.works.transport;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.databinding.ActivityTransportDetailBinding;
import com.norvotec.jd831.service.LocationService;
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
import unnamed.TransportLocationClickListener;

/**
 * 运输详情：运输记录中待发车（已填报）、已送达等不在途的运输。显示运单、发货/收货/货物/承运信息、
 * 运输轨迹与情况说明；待发车时可滑动发车或撤销运输，随时可看电子运单。
 */
public class TransportDetailActivity extends XBaseActivity<ActivityTransportDetailBinding> {
    /**
     * Log tag, used only when Companion.logApiResponse prints the last detail reply.
     */
    private static final String TAG = "TransportDetail";

    /**
     * Never null after onCreate: it is the record from the intent or an empty placeholder.
     */
    private TransportRecordItem item;
    /**
     * String form of the record's bh, fixed in onCreate. It is sent in every query and forms the
     * cache key "<id>_yszt" after departure.
     */
    private String transportId;
    /**
     * May be null if the map view returns no map, so every map method checks it first.
     */
    private AMap aMap;
    /**
     * Null until the first trajectory draw, then replaced on each draw. locateTo opens its info
     * window.
     */
    private Marker startMarker;
    private Marker endMarker;
    /**
     * Cleared and refilled by showTrajectory. fitTrajectory reads it to frame the camera.
     */
    private final List<LatLng> trajectoryPoints = new ArrayList<>();
    /**
     * Raw body of the most recent detail reply. It is stored before parsing, so even a reply that
     * fails to parse can be logged.
     */
    private String lastResponse;

    /**
     * The record travels as a serializable extra under "transport_item", which onCreate reads
     * back.
     */
    public static void start(Context context, TransportRecordItem item) {
        Intent intent = new Intent(context, TransportDetailActivity.class);
        intent.putExtra("transport_item", item);
        context.startActivity(intent);
    }

    // 供监听器类调用的静态入口
    public static void onDialogClick(TransportDetailActivity activity, AlertDialog dialog, View view) {
        // Only dismisses the dialog; the activity and the view play no part.
        dialog.dismiss();
    }

    /**
     * Centres on the start point and opens the start marker's info window.
     */
    public static void onFirstLocationClick(TransportDetailActivity activity, LatLng latLng, View view) {
        activity.locateTo(latLng, activity.startMarker);
    }

    /**
     * Same as the start handler, but for the end marker.
     */
    public static void onSecondLocationClick(TransportDetailActivity activity, LatLng latLng, View view) {
        activity.locateTo(latLng, activity.endMarker);
    }

    public static void onMapTouched(TransportDetailActivity activity, MotionEvent motionEvent) {
        activity.onMapTouch(motionEvent);
    }

    /**
     * Tapping an open info window closes it.
     */
    public static void onTrackInfoWindowClick(Marker marker) {
        marker.hideInfoWindow();
    }

    public static void onPointInfoWindowClick(Marker marker) {
        marker.hideInfoWindow();
    }

    @Override
    public ActivityTransportDetailBinding getViewBinding() {
        return ActivityTransportDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A missing extra is replaced by an empty item, so the getters need no null checks.
        item = (TransportRecordItem) getIntent().getSerializableExtra("transport_item");
        if (item == null) {
            item = new TransportRecordItem();
        }
        transportId = String.valueOf(item.getBh());
        // item and transportId are set before this call, so anything the base onCreate runs, such
        // as the overridden initView that reads item, finds them ready.
        super.onCreate(savedInstanceState);
        setTitle("运输详情");
        // The MapView needs its own onCreate with the saved state before getMap is called. The
        // other lifecycle methods forward to the map the same way.
        binding.mapTrajectory.onCreate(savedInstanceState);
        aMap = binding.mapTrajectory.getMap();
        if (aMap != null) {
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setOnMapTouchListener(new ActivityEventRelay(this));
            aMap.setOnInfoWindowClickListener(new DetailCallbackListener(1));
        }
        // Loading starts here rather than in getData. initView shows the list values first, and
        // the detail reply then overwrites them.
        refreshData();
    }

    @Override
    public void initView() {
        // The header starts with values from the list record. showDetail replaces the number,
        // status and route when the server supplies them.
        binding.tvYdNo.setText(item.getFormattedYdNo());
        binding.tvStatus.setText(item.getStatusName());
        binding.tvRoute.setText(safe(item.getFhdw()) + " → " + safe(item.getShdw()));
        String timeRange = item.getTimeRange();
        // An empty time range hides the whole transit section instead of showing rows filled with
        // "-".
        if (!TextUtils.isEmpty(timeRange)) {
            addInfoRow(binding.llTransitSection, "运输时间：", timeRange);
            addInfoRow(binding.llTransitSection, "运输物品：", item.getChemicalNames());
        } else {
            binding.llTransitSection.setVisibility(View.GONE);
        }

        // Status code "0" means pending. Only then do the tutorial, the slider and the cancel
        // button appear. Trajectory and situation show for every other status.
        boolean pending = "0".equals(item.getStatusCode());
        // 待发车：发车前可看运输教程、滑动发车、撤销；其余状态看轨迹与情况说明
        binding.llTutorial.setVisibility(pending ? View.VISIBLE : View.GONE);
        binding.llBottomSlide.setVisibility(pending ? View.VISIBLE : View.GONE);
        binding.btnAction.setVisibility(pending ? View.VISIBLE : View.GONE);
        binding.btnAction.setText("撤销运输");
        binding.llTrajectorySection.setVisibility(pending ? View.GONE : View.VISIBLE);
        binding.llSituation.setVisibility(pending ? View.GONE : View.VISIBLE);
        // The error layout starts hidden; showFailure reveals it.
        binding.llErrorState.setVisibility(View.GONE);
    }

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
        // Retry reruns the full refresh, including the trajectory and count for non-pending
        // records.
        binding.btnRetry.setOnClickListener(v -> refreshData());
        binding.btnViewList.setOnClickListener(v -> TransportDeliveryListActivity.start(this, item));
        binding.btnAction.setOnClickListener(v -> showCancelConfirmDialog());
        binding.llTutorial.setOnClickListener(v -> TransportGuideActivity.start(this));
        binding.llSituation.setOnClickListener(v -> TransportAbnormalActivity.start(this, transportId));
        binding.btnLocateAll.setOnClickListener(v -> fitTrajectory());
        initSlide();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapTrajectory.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapTrajectory.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapTrajectory.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The map is destroyed before the base class tears down the activity.
        binding.mapTrajectory.onDestroy();
        super.onDestroy();
    }

    // ========== 数据 ==========

    private void refreshData() {
        // The detail is always fetched. The trajectory and count are fetched only when the status
        // code is not "0", which matches the sections initView shows; for example, status "2"
        // fires all three requests.
        loadDetail();
        if (!"0".equals(item.getStatusCode())) {
            loadTrajectory();
            loadSituationCount();
        }
    }

    /**
     * 填报信息：发货、收货、货物、承运
     */
    private void loadDetail() {
        // A bh of 0 or below shows the error state and sends no request.
        if (item.getBh() <= 0) {
            showFailure("运输编号无效");
            return;
        }
        // The plain query "ysbh=<id>" is SM2-encrypted with the cached params_token and sent as
        // the query parameter.
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "ysbh=" + transportId);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/precursor/ysgl/tbxx?query=" + query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "加载中"), false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                lastResponse = result;
                try {
                    JsonObject response = new Gson().fromJson(result, JsonObject.class);
                    // data must be a JSON object. An array or null goes to the error branch like
                    // any non-zero status.
                    if (response != null && response.has("status") && response.get("status").getAsInt() == 0
                            && response.has("data") && response.get("data").isJsonObject()) {
                        showDetail(response.getAsJsonObject("data"));
                    } else {
                        // The server's errorInfo is shown when present and non-null; otherwise a
                        // generic message is used.
                        showFailure(response != null && response.has("errorInfo") && !response.get("errorInfo").isJsonNull()
                                ? response.get("errorInfo").getAsString() : "获取运输详情失败");
                    }
                } catch (Exception e) {
                    // Covers malformed JSON and a non-numeric status.
                    showFailure("数据解析异常");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // An empty msg still gives a visible text, because showFailure falls back to
                // "加载失败".
                showFailure(msg);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 运输轨迹：定位服务上报的点，jwd 为 "经度,纬度"
     */
    private void loadTrajectory() {
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "ysglbh=" + transportId);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/precursor/ysgl/gj?query=" + query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // No loading dialog is passed, so the trajectory and count load quietly behind the detail
        // request's dialog.
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // Starts empty, so every failure path below still renders the empty-trajectory
                // view.
                JsonArray points = new JsonArray();
                try {
                    JsonObject response = new Gson().fromJson(result, JsonObject.class);
                    if (response != null && response.has("status") && response.get("status").getAsInt() == 0
                            && response.has("data") && response.get("data").isJsonArray()) {
                        points = response.getAsJsonArray("data");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs on every success path, even after a parse error, so the section never stays
                // half-filled.
                showTrajectory(points);
            }

            @Override
            public void onFailed(int code, String msg) {
                showTrajectory(new JsonArray());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void loadSituationCount() {
        // The trajectory and situation endpoints take the key ysglbh. Detail and departure use
        // ysbh, and cancel uses bh.
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "ysglbh=" + transportId);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/precursor/ysgl/qksm/lb?query=" + query);
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    XResultData<List<WarningItem>> resp = new Gson().fromJson(result,
                            new TypeToken<XResultData<List<WarningItem>>>() {}.getType());
                    // The count is the list size only when the status is 0 and data is present,
                    // and 0 otherwise. For example, three warnings display "3".
                    int count = resp != null && resp.getStatus() == 0 && resp.getData() != null ? resp.getData().size() : 0;
                    binding.tvSituationCount.setText(String.valueOf(count));
                } catch (Exception e) {
                    // A parse error leaves the previous count text unchanged.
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

    private void showFailure(String message) {
        // Shows the error layout and hides the scroll content; showDetail reverses both.
        binding.llErrorState.setVisibility(View.VISIBLE);
        binding.tvErrorMsg.setText(TextUtils.isEmpty(message) ? "加载失败" : message);
        binding.scrollContent.setVisibility(View.GONE);
    }

    private void showDetail(JsonObject data) {
        binding.llErrorState.setVisibility(View.GONE);
        binding.scrollContent.setVisibility(View.VISIBLE);
        // A missing or non-object section becomes null. getStr returns "" for a null object, so
        // later lookups need no checks.
        JsonObject baxx = getObj(data, "baxx");
        JsonObject cyxx = getObj(data, "cyxx");
        JsonObject fhxx = getObj(data, "fhxx");
        JsonObject shxx = getObj(data, "shxx");

        String ydh = getStr(data, "ydh");
        // The formatted number from the list stays unless the reply has a non-empty ydh.
        if (!TextUtils.isEmpty(ydh)) {
            binding.tvYdNo.setText(ydh);
        }
        JsonObject yszt = getObj(data, "yszt");
        if (!TextUtils.isEmpty(getStr(yszt, "name"))) {
            binding.tvStatus.setText(getStr(yszt, "name"));
        }
        // Fallback order is fhxx, then baxx, then the list record. For example, if fhxx has no
        // fhdw and baxx has "A", the route starts with "A".
        String fhdw = firstNonEmpty(getStr(fhxx, "fhdw"), getStr(baxx, "fhdw"), item.getFhdw());
        String shdw = firstNonEmpty(getStr(shxx, "shdw"), getStr(baxx, "shdw"), item.getShdw());
        binding.tvRoute.setText(safe(fhdw) + " → " + safe(shdw));

        // Every container is emptied before rows are added, so a retry does not duplicate rows.
        binding.llSenderInfo.removeAllViews();
        addInfoRow(binding.llSenderInfo, "发货单位：", fhdw);
        addInfoRow(binding.llSenderInfo, "发货地址：", getStr(fhxx, "fhdz"));
        addInfoRow(binding.llSenderInfo, "发货人：", getStr(fhxx, "fhr"));

        binding.llReceiverInfo.removeAllViews();
        addInfoRow(binding.llReceiverInfo, "收货单位：", shdw);
        addInfoRow(binding.llReceiverInfo, "收货地址：", getStr(shxx, "shdz"));
        addInfoRow(binding.llReceiverInfo, "收货人：", getStr(shxx, "shr"));

        binding.llCarrierInfo.removeAllViews();
        // Each carrier field falls back to the list record's value when the reply lacks it.
        addInfoRow(binding.llCarrierInfo, "车牌号：", firstNonEmpty(getStr(cyxx, "cph"), item.getCph()));
        addInfoRow(binding.llCarrierInfo, "运输单位：", firstNonEmpty(getStr(cyxx, "ysdw"), item.getYsdw()));
        addInfoRow(binding.llCarrierInfo, "运输司机：", firstNonEmpty(getStr(cyxx, "cysj"), item.getYsrXm()));
        addInfoRow(binding.llCarrierInfo, "联系电话：", firstNonEmpty(getStr(cyxx, "yslxdh"), item.getYsrLxdh()));

        binding.llGoodsInfo.removeAllViews();
        // Goods come from the reply's hwxx array, skipping non-object entries. Without that array,
        // the list record's hwxx is used. With neither, the section stays empty.
        if (data.has("hwxx") && data.get("hwxx").isJsonArray()) {
            for (JsonElement element : data.getAsJsonArray("hwxx")) {
                if (!element.isJsonObject()) {
                    continue;
                }
                JsonObject hwxx = element.getAsJsonObject();
                // A missing or null hwjz is passed on as 0, and the unit is read from the same
                // entry.
                double hwjz = hwxx.has("hwjz") && !hwxx.get("hwjz").isJsonNull() ? hwxx.get("hwjz").getAsDouble() : 0;
                addInfoRow(binding.llGoodsInfo, getStr(hwxx, "hwmc") + "：",
                        GoodsWeightUnitUtils.formatWeightOrPlaceholder(hwjz, GoodsWeightUnitUtils.getUnitFromJson(hwxx)));
            }
        } else if (item.getHwxx() != null) {
            for (TransportRecordItem.HwxxItem hwxx : item.getHwxx()) {
                addInfoRow(binding.llGoodsInfo, hwxx.getHwmc() + "：", GoodsWeightUnitUtils.formatWeight(hwxx.getHwjz(), hwxx.getDw()));
            }
        }
    }

    private void showTrajectory(JsonArray array) {
        // Cleared first, so a reload replaces the old route instead of appending to it.
        trajectoryPoints.clear();
        for (JsonElement element : array) {
            if (!element.isJsonObject()) {
                continue;
            }
            // jwd is "lng,lat", so "116.40,39.90" becomes LatLng(39.90, 116.40). A missing jwd
            // gives "", which splits into one part and is skipped, as is any value with other than
            // two parts.
            String[] parts = getStr(element.getAsJsonObject(), "jwd").split(",");
            if (parts.length != 2) {
                continue;
            }
            try {
                trajectoryPoints.add(new LatLng(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim())));
            } catch (NumberFormatException ignored) {
            }
        }
        // Visibility is updated even when the map is null, so the empty text and map container
        // always match the parsed points.
        boolean hasPoints = !trajectoryPoints.isEmpty();
        binding.tvTrajectoryEmpty.setVisibility(hasPoints ? View.GONE : View.VISIBLE);
        binding.flMapContainer.setVisibility(hasPoints ? View.VISIBLE : View.GONE);
        binding.llMapLocateBtns.setVisibility(hasPoints ? View.VISIBLE : View.GONE);
        if (aMap == null || !hasPoints) {
            return;
        }
        // Removes the previous polyline, arrows and markers before redrawing.
        aMap.clear();
        LatLng start = trajectoryPoints.get(0);
        LatLng end = trajectoryPoints.get(trajectoryPoints.size() - 1);
        // A single point gets no line, and its start and end markers sit on the same spot.
        if (trajectoryPoints.size() > 1) {
            TrajectoryUtils.drawPolyline(aMap, trajectoryPoints);
            TrajectoryUtils.addDirectionArrows(aMap, trajectoryPoints);
        }
        startMarker = aMap.addMarker(new MarkerOptions().position(start).title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        endMarker = aMap.addMarker(new MarkerOptions().position(end).title("终点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
        // The locate buttons are rebound on each draw, so they always target the current
        // endpoints.
        binding.btnLocateStart.setOnClickListener(new TransportLocationClickListener(this, start, 0));
        binding.btnLocateEnd.setOnClickListener(new TransportLocationClickListener(this, end, 1));
        fitTrajectory();
    }

    private void fitTrajectory() {
        if (aMap == null || trajectoryPoints.isEmpty()) {
            return;
        }
        // One point has no bounds to frame, so the camera centres on it at zoom 16.
        if (trajectoryPoints.size() == 1) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(trajectoryPoints.get(0), 16f));
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : trajectoryPoints) {
            builder.include(point);
        }
        // The 40 dp padding keeps the end markers off the map edge.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), dp(40)));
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

    /**
     * 地图在滚动页中：按下时不让外层拦截，以便拖动地图
     */
    private void onMapTouch(MotionEvent event) {
        int action = event.getAction();
        // DOWN and MOVE stop the scroll view from taking the gesture. UP and CANCEL give it back,
        // so the page scrolls again after a map drag.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            binding.scrollContent.requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            binding.scrollContent.requestDisallowInterceptTouchEvent(false);
        }
    }

    // ========== 操作 ==========

    /**
     * 滑块拖到轨道末端即发车，未到末端松手则回到起点
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initSlide() {
        binding.viewSlideButton.setOnTouchListener(new View.OnTouchListener() {
            private float downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Travel range of the thumb. For example, a 600 px track with a 120 px thumb gives
                // 480.
                float max = binding.flSlideTrack.getWidth() - v.getWidth();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stores the finger position minus the current offset, so a new drag
                        // continues from where the thumb is.
                        downX = event.getRawX() - v.getTranslationX();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Clamped to [0, max]. The truck image copies the thumb's offset.
                        v.setTranslationX(Math.max(0, Math.min(max, event.getRawX() - downX)));
                        binding.ivTruck.setTranslationX(v.getTranslationX());
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Counts as reached at 90% of max, for example 432 of 480. max > 0
                        // excludes a track not yet laid out. The thumb snaps back either way.
                        boolean reached = max > 0 && v.getTranslationX() >= max * 0.9f;
                        v.animate().translationX(0).start();
                        binding.ivTruck.animate().translationX(0).start();
                        if (reached) {
                            startTransport();
                        }
                        return true;
                    default:
                        // Other actions are not consumed.
                        return false;
                }
            }
        });
    }

    /**
     * 发车：成功后转到运输地图
     */
    private void startTransport() {
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "ysbh=" + transportId);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/precursor/ysgl/fc?query=" + query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "发车中"), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JsonObject json = new Gson().fromJson(result, JsonObject.class);
                    // On status 0 the id and the "<id>_yszt" state are cached, the location
                    // service is checked, InputEntity is posted, and the map page opens before
                    // this page closes.
                    if (json != null && json.has("status") && json.get("status").getAsInt() == 0) {
                        XToastUtil.showToast(TransportDetailActivity.this, "发车成功");
                        XShareCacheUtils.getInstance().put("current_transport_id", item.getBh());
                        XShareCacheUtils.getInstance().put(transportId + "_yszt", "运输中");
                        LocationServiceUtils.checkAndRestoreService(TransportDetailActivity.this);
                        EventBus.getDefault().post(new InputEntity());
                        TransportMapActivity.start(TransportDetailActivity.this, transportId, "运输中");
                        finish();
                    } else {
                        // errorInfo is shown when present; otherwise "发车失败".
                        XToastUtil.showToast(TransportDetailActivity.this,
                                json != null && json.has("errorInfo") ? json.get("errorInfo").getAsString() : "发车失败");
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(TransportDetailActivity.this, "数据解析异常");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                XToastUtil.showToast(TransportDetailActivity.this, "网络请求失败");
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void showCancelConfirmDialog() {
        // Reuses the departure confirmation layout: the info area is hidden, and the texts and
        // confirm button are relabelled, with the button turned red.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_confirm_departure, null);
        ((TextView) dialogView.findViewById(R.id.tv_dialog_title)).setText("确认撤销运输");
        ((TextView) dialogView.findViewById(R.id.tv_subtitle)).setText("撤销后该运输任务将被取消，请确认操作");
        View layoutInfoArea = dialogView.findViewById(R.id.layout_info_area);
        if (layoutInfoArea != null) {
            layoutInfoArea.setVisibility(View.GONE);
        }
        View btnConfirm = dialogView.findViewById(R.id.btn_confirm);
        if (btnConfirm instanceof TextView) {
            ((TextView) btnConfirm).setText("确认撤销");
            btnConfirm.setBackgroundResource(R.drawable.bg_red_solid_btn);
        }
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setDimAmount(0.5f);
        }
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new ClickDispatchListener(1, this, dialog));
        // Confirm dismisses the dialog before sending the cancel request, so the dialog and the
        // request's loading dialog never show together.
        btnConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            cancelTransport();
        });
        dialog.show();
        // Size and padding are applied after show, once the dialog has a window. The width is 78%
        // of the screen, for example 842 px on a 1080 px display.
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.78);
            dialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void cancelTransport() {
        // The cancel endpoint takes the key bh, not ysbh.
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "bh=" + transportId);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/precursor/ysgl/cx?query=" + query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "撤销中..."), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, XResultData.class);
                if (resultData != null && resultData.getStatus() == 0) {
                    XToastUtil.showToast(TransportDetailActivity.this, "撤销成功");
                    try {
                        // The location service is stopped and then re-checked. Any exception here
                        // is swallowed, so the event post and finish still run.
                        stopService(new Intent(TransportDetailActivity.this, LocationService.class));
                        LocationServiceUtils.checkAndRestoreService(TransportDetailActivity.this);
                    } catch (Exception ignored) {
                    }
                    EventBus.getDefault().post(new InputEntity());
                    finish();
                } else {
                    XToastUtil.showToast(TransportDetailActivity.this, resultData != null ? resultData.getErrorInfo() : "撤销失败");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The request library's message is shown as it is.
                XToastUtil.showToast(TransportDetailActivity.this, msg);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    // ========== 工具 ==========

    private void addInfoRow(LinearLayout parent, String label, String value) {
        // Each row puts a grey label on the left and a right-aligned value that takes the rest of
        // the width. An empty value shows "-".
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
        tvValue.setText(safe(value));
        tvValue.setTextColor(Color.parseColor("#333333"));
        tvValue.setTextSize(14);
        tvValue.setGravity(Gravity.END);

        row.addView(tvLabel);
        row.addView(tvValue);
        parent.addView(row);
    }

    private String safe(String s) {
        return TextUtils.isEmpty(s) ? "-" : s;
    }

    private String getStr(JsonObject obj, String key) {
        // Only primitive values are returned as strings. A missing key, null, object or array
        // gives "".
        if (obj != null && obj.has(key) && !obj.get(key).isJsonNull() && obj.get(key).isJsonPrimitive()) {
            return obj.get(key).getAsString();
        }
        return "";
    }

    private JsonObject getObj(JsonObject obj, String key) {
        // Returns null unless the key holds a JSON object.
        if (obj != null && obj.has(key) && obj.get(key).isJsonObject()) {
            return obj.getAsJsonObject(key);
        }
        return null;
    }

    /**
     * Returns the first non-null, non-empty value, or "" when all are empty.
     */
    private String firstNonEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * Truncates to whole pixels. For example, density 2.75 gives dp(40) = 110.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * 供按运输页回调类使用的持有者：转到本页的加载与显示
     */
    public static final class Companion {
        /**
         * Lets outside callback classes reach this activity's private loading and display methods.
         */
        private final TransportDetailActivity activity;

        public Companion(TransportDetailActivity activity) {
            this.activity = activity;
        }

        public static void displayFailureLayout(Companion companion) {
            companion.activity.showFailure("获取运输详情失败");
        }

        public static void fetchTransportData(Companion companion) {
            companion.activity.loadDetail();
        }

        public static void logApiResponse(Companion companion) {
            // String.valueOf prints "null" if no detail reply has arrived yet.
            Log.d(TAG, String.valueOf(companion.activity.lastResponse));
        }

        public static void refreshData(Companion companion) {
            companion.activity.refreshData();
        }
    }
}

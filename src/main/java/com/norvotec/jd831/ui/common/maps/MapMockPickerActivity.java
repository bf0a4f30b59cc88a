/*
 * Screen that picks a collection point on an AMap map and lets the user tag nearby points, loaded
 * page by page through MockLocationGenerator, as upstream, downstream or unrelated. onCreate wires
 * views, map and listeners, then reads an optional preselected choice. The collection point comes
 * from that choice, else from the first device fix, else from fixed fallback coordinates, and
 * setting it triggers loadRealLocationData, which resets paging and hands off to loadPageData.
 * Each successful page fills poiItemList and the adapter, draws a marker into poiMarkerMap for
 * each POI that has coordinates, and reapplies preselected relations. Tags made by tapping a
 * marker, long-pressing a list row or using the adapter's relation icon go into poiRelationMap,
 * keyed by POI id and read by the adapter as well. Confirming builds a MapChoiceEntity from the
 * collection point and the upstream/downstream tags, posts it on the default EventBus and closes
 * the screen.
 */
package com.norvotec.jd831.ui.common.maps;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.XToolbar;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.GldwVO;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.MapRelationPoint;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.MockLocationGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own LocationSource: the map calls activate/deactivate on it, and it forwards
 * fixes from its AMapLocationClient (delivered to onLocationChanged) back to the map's listener.
 */
public class MapMockPickerActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,
        LocationSource, AMapLocationListener {

    // ================= 关联类型常量 =================
    private static final String RELATION_UPSTREAM = "上游";
    /**
     * These strings are the values stored in poiRelationMap and sent out as relationType. The
     * dialog in showRelationSelectionDialog spells the first three out as literals, so a change
     * here must be matched there, or chosen values stop matching the icon switch and the save
     * filter.
     */
    private static final String RELATION_DOWNSTREAM = "下游";
    private static final String RELATION_UNRELATED = "无关联"; // 注意没有数字0
    /**
     * Never offered in the dialog; it is the fallback used when a POI has no entry in
     * poiRelationMap, and the confirm step drops it like RELATION_UNRELATED.
     */
    private static final String RELATION_PENDING = "待定";  // 待定类型

    private static final String COLOR_UPSTREAM = "#165DFF";     // 🔵 蓝色
    private static final String COLOR_DOWNSTREAM = "#F8791F";   // 🟧 橙色
    private static final String COLOR_UNRELATED = "#ACACAC";    // ⚪ 灰色
    private static final String COLOR_DEFAULT = "#FFFFFF";      // 白色

    /**
     * Reassigned each time addCenterPointMarker runs, after the map has been cleared.
     */
    private Marker currentLocationMarker; // 当前位置标记

    /**
     * Intent extra holding a MapChoiceEntity as JSON, parsed once in handlePreselectIfAny.
     */
    private static final String EXTRA_LAST_CHOICE_JSON = "lastChoiceJson"; // 预选 JSON

    private final Gson gson = new Gson();
    /**
     * Kept for the whole screen so restoreRelationsByBh can reapply its relation points after
     * every page load, not just the first.
     */
    private MapChoiceEntity lastChoice; // 传入的预选（可能为 null）

    private MapView mMapView;
    private AMap mGaodeMap;
    private ImageButton btnLocation;
    private TextView coordinateTextView;

    /**
     * Created lazily in activate and released in deactivate, so a new activate builds a fresh
     * client and requests a new fix.
     */
    private AMapLocationClient client;
    private LocationSource.OnLocationChangedListener listener;
    private AMapLocationClientOption option;
    /**
     * Guards the one-time setup done on the first fix; handlePreselectIfAny clears it early so a
     * later device fix neither moves the collection point nor reloads data.
     */
    private boolean isFirstLocation = true;
    /**
     * Set by the locate button and cleared by the next successful fix, which then recenters on the
     * collection point.
     */
    private boolean userRequestedLocation = false;
    /**
     * Device position is kept only for the info text; the collection point lives in
     * mLatitude/mLongitude.
     */
    private double deviceLatitude;
    private double deviceLongitude;

    // 数据IO
    private String areaCode = "";
    /**
     * Collection point. A value of 0 in either coordinate is treated as "not set" throughout, and
     * the fallback TARGET_LAT/TARGET_LON is used instead.
     */
    private double mLatitude;
    private double mLongitude;
    private String mStreet;
    /**
     * Details of the last POI picked from the list or tagged through the dialog.
     */
    private double selectedPoiLat;
    private double selectedPoiLon;
    private String selectedPoiStreet;
    private String selectedPoiAreaCode;

    // UI
    private TextView tvPoiCount;
    private EditText etSearch;
    private ImageButton btnClearSearch;

    private ListView list;
    private MapMockPickerAdapter mAdapter;
    private List<PoiItem> poiItemList;
    private ViewFlipper tvCoordinateInfo;

    // 关联与 Marker 管理
    private Map<String, String> poiRelationMap = new HashMap<>();
    /**
     * Only one marker carries the bordered "selected" icon at a time; updateSelectedMarker swaps
     * it.
     */
    private Marker selectedMarker;
    /**
     * Keyed by POI id, so a repeated id keeps only the last marker drawn; cleared on full reload
     * together with the relations.
     */
    private Map<String, Marker> poiMarkerMap = new HashMap<>();

    private Dialog loadingDialog;

    /**
     * Pages are 1-based; loadMoreData raises the page before requesting and onError lowers it
     * again, so a failed page is retried next time.
     */
    private int currentPage = 1;              // 当前页码
    private int pageSize = 20;                // 每页大小
    /**
     * Stops overlapping requests; set in loadPageData and cleared in both callback branches.
     */
    private boolean isLoading = false;        // 是否正在加载
    /**
     * Turned off once a page returns fewer than pageSize items or comes back empty.
     */
    private boolean hasMoreData = true;       // 是否还有更多数据

    /**
     * Fallback collection point used when no preselect, no fix or a failed fix leaves
     * mLatitude/mLongitude at 0.
     */
    private static final double TARGET_LAT = 30.49;     // 目标位置纬度
    private static final double TARGET_LON = 104.0723;  // 目标位置经度

    /**
     * Accumulates the per-POI data of every loaded page; the adapter receives this merged map, and
     * a full reload empties it.
     */
    private Map<String, GldwVO> allGldwMap = new HashMap<>();

    /**
     * 绘制采集点中心标记
     */
    private void addCenterPointMarker() {
        // Without a collection point, or before the map exists, nothing is drawn.
        if (mGaodeMap == null || mLatitude == 0 || mLongitude == 0) {
            return;
        }
        try {
            LatLng center = new LatLng(mLatitude, mLongitude);
            MarkerOptions opt = new MarkerOptions()
                    .position(center)
                    .title("采集点(中心)")
                    .snippet(mStreet != null ? mStreet : "采集点位置")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.point_current))
                    .zIndex(1);
            // Any failure while building the icon or adding the marker is swallowed, leaving the
            // map without a center marker.
            currentLocationMarker = mGaodeMap.addMarker(opt);
        } catch (Exception e) {
        }
    }

    /**
     * 将PoiItem列表添加到地图上作为标记点，并自动调整地图缩放
     */
    private void addMarkersToMap(List<PoiItem> newPois, boolean adjustZoom) {
        // A null or empty page leaves the map and camera untouched.
        if (newPois == null || newPois.isEmpty()) {
            return;
        }

        // 计算边界范围
        double minLat = Double.MAX_VALUE;
        // The bounds start at sentinel values that the first POI with coordinates replaces; POIs
        // without a LatLonPoint get no marker and don't affect the bounds.
        double maxLat = Double.MIN_VALUE;
        double minLng = Double.MAX_VALUE;
        double maxLng = Double.MIN_VALUE;

        for (int i = 0; i < newPois.size(); i++) {
            PoiItem poiItem = newPois.get(i);
            if (poiItem.getLatLonPoint() != null) {
                double poiLat = poiItem.getLatLonPoint().getLatitude();
                double poiLng = poiItem.getLatLonPoint().getLongitude();

                LatLng latLng = new LatLng(poiLat, poiLng);

                // 更新边界范围
                minLat = Math.min(minLat, poiLat);
                maxLat = Math.max(maxLat, poiLat);
                minLng = Math.min(minLng, poiLng);
                maxLng = Math.max(maxLng, poiLng);

                // 创建自定义标记点样式，默认为待定
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(latLng)
                        .title(poiItem.getTitle())
                        .snippet(poiItem.getSnippet())
                        .icon(createCustomMarker(RELATION_PENDING));

                // Each marker starts with the pending icon; restoreRelationsByBh and the dialog
                // recolour it later.
                Marker marker = mGaodeMap.addMarker(markerOptions);
                // The POI attached here is how processMarkerClick and updateSelectedMarker get
                // from a marker back to its id and relation.
                marker.setObject(poiItem);

                // 存储POI到Marker的映射
                poiMarkerMap.put(poiItem.getPoiId(), marker);
            }
        }

        // Only the first page moves the camera, so loading more pages keeps the user's current
        // view.
        if (adjustZoom) {
            // 根据所有标记点的范围自动调整地图视图
            adjustMapZoomToFitMarkers(minLat, maxLat, minLng, maxLng);
        }
    }

    private void adjustMapZoomToFitMarkers(double minLat, double maxLat, double minLng, double maxLng) {
        // Bounds still at their sentinels mean no POI had coordinates, so the camera stays put.
        if (minLat == Double.MAX_VALUE || maxLat == Double.MIN_VALUE) {
            return;
        }

        // 🎯 将中心点（采集点）纳入边界计算，确保它总是在地图可视区域内
        if (mLatitude != 0 && mLongitude != 0) {
            minLat = Math.min(minLat, mLatitude);
            maxLat = Math.max(maxLat, mLatitude);
            minLng = Math.min(minLng, mLongitude);
            maxLng = Math.max(maxLng, mLongitude);
        }

        // 添加边距，让标记点不紧贴边缘
        double latPadding = (maxLat - minLat) * 0.1; // 10%的边距
        // Each side grows by 10% of the span, e.g. latitudes 30.40 to 30.60 span 0.20, get 0.02
        // padding and become 30.38 to 30.62.
        double lngPadding = (maxLng - minLng) * 0.1; // 10%的边距

        // 计算最终边界
        LatLng southwest = new LatLng(minLat - latPadding, minLng - lngPadding);
        LatLng northeast = new LatLng(maxLat + latPadding, maxLng + lngPadding);
        // Continuing the example, a padded span of 0.24 degrees (if it is the larger span) falls
        // in the 0.1 to 0.5 band, giving zoom 15.
        LatLngBounds bounds = new LatLngBounds(southwest, northeast);

        // 计算最合适的缩放级别
        int zoomLevel = calculateOptimalZoomLevel(bounds);

        // 🎯 以采集点为锚点进行缩放，而不是以边界中心
        LatLng anchorPoint;
        // The camera centres on the collection point while the zoom comes from the full bounds, so
        // the collection point stays centred.
        if (mLatitude != 0 && mLongitude != 0) {
            // 以采集点为缩放锚点，确保采集点始终在中心位置
            anchorPoint = new LatLng(mLatitude, mLongitude);
        } else {
            // 如果没有获取到采集点，使用边界中心作为备选
            double centerLat = (minLat + maxLat) / 2.0;
            double centerLng = (minLng + maxLng) / 2.0;
            anchorPoint = new LatLng(centerLat, centerLng);
        }

        // 创建相机位置：以采集点为中心，调整缩放级别
        // 使用 CameraPosition 确保以指定点为中心进行缩放
        CameraPosition cameraPosition = new CameraPosition(
                anchorPoint,    // 目标点（目标中心）
                zoomLevel,      // 缩放级别
                0,              // 倾斜角度
                0               // 旋转角度
        );

        CameraUpdate update = CameraUpdateFactory.newCameraPosition(cameraPosition);
        // Animated, so the move completes after this method returns.
        mGaodeMap.animateCamera(update);

        String logMsg = String.format(
                "Auto zoom (anchored): center(%.6f, %.6f), zoom=%d, bounds(%.6f-%.6f, %.6f-%.6f)",
                anchorPoint.latitude, anchorPoint.longitude, zoomLevel,
                minLat, maxLat, minLng, maxLng
        );
    }

    /**
     * 计算两个经纬度点之间的距离（公里）
     */
    private double calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        // Haversine great-circle distance on a sphere of mean radius 6371 km; e.g. 0.01 degree of
        // latitude gives about 1.11 km.
        double R = 6371; // 地球半径（公里）
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat/2) * Math.sin(dLat/2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(dLon/2) * Math.sin(dLon/2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
        return R * c;
    }

    /**
     * 根据地理边界计算最优缩放级别
     */
    private int calculateOptimalZoomLevel(LatLngBounds bounds) {
        // 计算纬度和经度的跨度
        double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
        // Spans are in degrees, and the larger of the two picks the zoom band.
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;

        // 取较大的跨度作为判断依据
        double maxSpan = Math.max(latSpan, lngSpan);

        // Bands are checked from widest to narrowest, e.g. span 3.0 gives 12, span 0.03 gives 17
        // and anything under 0.01 gives 18.
        int zoomLevel;

        // 根据跨度确定缩放级别（数值越大，放大越多）
        if (maxSpan >= 10.0) {
            // The clamp below lifts this 8 to 10, so spans of 10 degrees and more end at the same
            // zoom as spans of 5.
            zoomLevel = 8;   // 很远的距离
        } else if (maxSpan >= 5.0) {
            zoomLevel = 10;  // 较远的距离
        } else if (maxSpan >= 2.0) {
            zoomLevel = 12;  // 中等距离
        } else if (maxSpan >= 1.0) {
            zoomLevel = 13;  // 较近距离
        } else if (maxSpan >= 0.5) {
            zoomLevel = 14;  // 近距离
        } else if (maxSpan >= 0.1) {
            zoomLevel = 15;  // 很近距离
        } else if (maxSpan >= 0.05) {
            zoomLevel = 16;  // 细分距离
        } else if (maxSpan >= 0.01) {
            zoomLevel = 17;  // 更细分距离
        } else {
            zoomLevel = 18;  // 最精细距离
        }

        // 设置合理的缩放范围
        zoomLevel = Math.max(10, Math.min(18, zoomLevel)); // 限制在10-18之间

        // Result is always within 10 to 18 inclusive.
        return zoomLevel;
    }

    /**
     * 创建自定义标记点（默认颜色）
     */
    private BitmapDescriptor createCustomMarker(String relationType) {
        // Used when markers are first drawn, so new markers get the plain pending icon.
        return createCustomMarker(relationType, false);
    }

    /**
     * 创建带边框的标记点
     */
    private BitmapDescriptor createMarkerWithBorder(String relationType) {
        try {
            // 获取对应的标记点图标
            int markerResId;
            // Unrelated, pending and any unknown type share one icon; only upstream and downstream
            // look different.
            switch (relationType) {
                case RELATION_UPSTREAM:
                    markerResId = R.drawable.point_upstream;
                    break;
                case RELATION_DOWNSTREAM:
                    markerResId = R.drawable.point_downstream;
                    break;
                case RELATION_UNRELATED:
                    markerResId = R.drawable.point_indeterminate;
                    break;
                case RELATION_PENDING:
                default:
                    markerResId = R.drawable.point_indeterminate;
                    break;
            }

            // 创建带边框的自定义位图
            android.graphics.drawable.Drawable borderDrawable = getResources().getDrawable(R.drawable.point_border_circle);
            android.graphics.drawable.Drawable markerDrawable = getResources().getDrawable(markerResId);

            // The icon is 36 dp square; on a density-3 screen that is 108 px, the inner marker is
            // 64 px and sits 22 px from each edge.
            int size = (int) (36 * getResources().getDisplayMetrics().density);
            android.graphics.Bitmap combinedBitmap = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(combinedBitmap);

            // 绘制边框
            borderDrawable.setBounds(0, 0, size, size);
            // The border is drawn first at full size so the smaller marker drawn next appears on
            // top of it.
            borderDrawable.draw(canvas);

            // 绘制标记点
            int markerSize = (int) (size * 0.6f);
            int offset = (size - markerSize) / 2;
            markerDrawable.setBounds(offset, offset, offset + markerSize, offset + markerSize);
            markerDrawable.draw(canvas);

            // The fallback in the catch passes isSelected false, so it cannot call back into this
            // method.
            return BitmapDescriptorFactory.fromBitmap(combinedBitmap);
        } catch (Exception e) {
            // 如果创建失败，使用普通标记
            return createCustomMarker(relationType, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_mock_picker);

        // Order matters: initViews creates mMapView and the adapter that initMap and the loaders
        // use, initListeners needs mGaodeMap, and the preselect runs last so it can move the
        // camera and start a load.
        initToolbar();
        initViews(savedInstanceState);
        initMap();
        initListeners();

        // 预选（若存在）
        handlePreselectIfAny();
    }

    /**
     * 显示关联选择对话框
     */
    private void showRelationSelectionDialog(PoiItem poiItem, Marker marker) {
        // Labels double as stored values, and "which" indexes this array.
        String[] relations = {"上游", "下游", "无关联"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择关联类型: " + poiItem.getTitle());
        builder.setItems(relations, (dialog, which) -> {
            String selectedRelation = relations[which];
            // Overwrites any earlier tag for the same POI.
            poiRelationMap.put(poiItem.getPoiId(), selectedRelation);
            // 更新标记点颜色
            updateMarkerColor(marker, selectedRelation);
            // 同步更新列表项背景颜色
            updateListSelection(poiItem);
            // 刷新列表
            mAdapter.notifyDataSetChanged();

            XToastUtil.showToast(this, poiItem.getTitle() + " 已设置为: " + selectedRelation);
        });
        // Cancelling leaves the relation unchanged, but the marker keeps the selected border given
        // before the dialog opened.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 更新标记点颜色
     */
    private void updateMarkerColor(Marker marker, String relationType) {
        // Keeps the border when the recoloured marker is the selected one.
        marker.setIcon(createCustomMarker(relationType, marker == selectedMarker));
    }

    /**
     * 根据关联类型创建自定义标记点图标
     */
    private BitmapDescriptor createCustomMarker(String relationType, boolean isSelected) {
        // 如果是选中的标记，优先显示选中样式
        if (isSelected) {
            return createMarkerWithBorder(relationType);
        }

        // 普通显示
        switch (relationType) {
            // Returned descriptors come straight from drawable resources; only selected markers
            // get the composed bitmap.
            case RELATION_UPSTREAM:
                return BitmapDescriptorFactory.fromResource(R.drawable.point_upstream); // 上游图标
            case RELATION_DOWNSTREAM:
                return BitmapDescriptorFactory.fromResource(R.drawable.point_downstream); // 下游图标
            case RELATION_UNRELATED:
                return BitmapDescriptorFactory.fromResource(R.drawable.point_indeterminate); // 待定/不确定图标
            case RELATION_PENDING:
            default:
                return BitmapDescriptorFactory.fromResource(R.drawable.point_indeterminate); // 待定/不确定图标
        }
    }

    /**
     * 同步列表选择状态
     */
    private void updateListSelection(PoiItem selectedPoi) {
        // 找到对应的POI在列表中的位置并更新
        for (int i = 0; i < poiItemList.size(); i++) {
            // Rows are matched by title, so when two POIs share a title the first in poiItemList
            // is the one highlighted.
            if (poiItemList.get(i).getTitle().equals(selectedPoi.getTitle())) {
                // 更新通知位置，让adapter知道哪个项目被选中了
                mAdapter.setNotifyTip(i);
                // The index comes from poiItemList; with an active search filter the adapter may
                // order rows differently.
                mAdapter.notifyDataSetChanged();
                // 滚动到该项目
                list.setSelection(i);

                // 更新选中的POI信息
                selectedPoiLat = selectedPoi.getLatLonPoint().getLatitude();
                selectedPoiLon = selectedPoi.getLatLonPoint().getLongitude();
                selectedPoiStreet = selectedPoi.getProvinceName() + selectedPoi.getCityName() +
                        selectedPoi.getAdName() + selectedPoi.getSnippet();
                selectedPoiAreaCode = selectedPoi.getAdCode();
                break;
            }
        }
    }

    /**
     * 通过数据点信息打开对应的关联类型选择对话框
     */
    private void showRelationDialogForItem(PoiItem poiItem, int position) {
        // Reached from the adapter's relation icon; POIs without a marker (no coordinates) open no
        // dialog.
        Marker marker = poiMarkerMap.get(poiItem.getPoiId());
        if (marker != null) {
            showRelationSelectionDialog(poiItem, marker);
        }
    }

    private void loadMoreData() {
        // No-op while a request is running or after the last page.
        if (isLoading || !hasMoreData) return;

        double currentLat = mLatitude != 0 ? mLatitude : TARGET_LAT;
        double currentLng = mLongitude != 0 ? mLongitude : TARGET_LON;

        // Raised before the request; onError lowers it again if the page fails.
        currentPage++;
        loadPageData(currentLat, currentLng, currentPage, true);
    }

    private void loadPageData(double latitude, double longitude, int page, boolean isLoadMore) {
        // Checked here as well because loadRealLocationData calls this directly, bypassing
        // loadMoreData's guard.
        if (isLoading) return;

        isLoading = true;

        // 更新数量显示
        updatePoiCountDisplay();

        // Asks for page "page" of up to pageSize (20) POIs around the given point; results arrive
        // in the callback below.
        MockLocationGenerator.generateMockLocationsFromApiWithPage(this, latitude, longitude, pageSize, page,
                new MockLocationGenerator.MockLocationCallback() {
                    @Override
                    public void onSuccess(List<PoiItem> poiList) {
                        // A result without extra data is handled as if the data map were null.
                        onSuccess(poiList, null);
                    }

                    @Override
                    public void onSuccess(List<PoiItem> poiList, Map<String, GldwVO> gldwMap) {
                        // The flag is cleared first so a later load is not blocked; hideLoading
                        // does nothing when no dialog is showing.
                        isLoading = false;
                        hideLoading();

                        if (poiList != null && poiList.size() > 0) {
                            if (!isLoadMore) {
                                // 首次加载，更新地址信息
                                PoiItem firstPoi = poiList.get(0);
                                // Only the first page sets the collection point when still unset;
                                // it also overwrites the address and area code, including any
                                // preselected ones.
                                if (mLatitude == 0 && mLongitude == 0) {
                                    mLatitude = TARGET_LAT;
                                    mLongitude = TARGET_LON;
                                }
                                areaCode = firstPoi.getAdCode();
                                mStreet = firstPoi.getProvinceName() + firstPoi.getCityName() +
                                        firstPoi.getAdName() + "附近";
                            }

                            // 添加到数据源
                            if (isLoadMore) {
                                // Load-more appends, so list positions of earlier rows stay valid.
                                poiItemList.addAll(poiList);
                            } else {
                                poiItemList.clear();
                                poiItemList.addAll(poiList);
                            }

                            // 更新适配器
                            mAdapter.updateData(poiItemList);
                            // Clears the highlight because the row under the old index may have
                            // changed.
                            mAdapter.setNotifyTip(-1); // 清除选择状态

                            // 处理 Gldw 数据
                            if (gldwMap != null) {
                                // 合并新数据到总的gldwMap中
                                allGldwMap.putAll(gldwMap);
                                // 设置给adapter
                                mAdapter.setPoiGldwMap(allGldwMap);
                            }

                            updatePoiCountDisplay();

                            // 在地图上添加新的标记点
                            if (!isLoadMore) {
                                // Clearing removes every marker, including the centre marker,
                                // which is redrawn next.
                                mGaodeMap.clear(); // 清除旧的标记点
                                addCenterPointMarker();
                            }
                            // Only the new page's POIs get markers; earlier pages' markers stay.
                            addMarkersToMap(poiList, !isLoadMore); // 只有首次加载时调整缩放

                            // Runs after the markers exist so restored relations can recolour
                            // them; it scans the whole list each page.
                            restoreRelationsByBh();

                            // 更新是否还有更多数据的标志
                            if (poiList.size() < pageSize) {
                                // A full page of exactly 20 leaves the flag set, so the next
                                // request returns empty and clears it below.
                                hasMoreData = false;
                            }
                        } else {
                            // An empty first page clears list and markers; an empty later page
                            // just ends paging.
                            if (!isLoadMore) {
                                poiItemList.clear();
                                mAdapter.updateData(poiItemList);
                                updatePoiCountDisplay();

                                // 清除地图标记点
                                mGaodeMap.clear();
                                // 重新添加中心点
                                addCenterPointMarker();

                                XToastUtil.showToast(MapMockPickerActivity.this, "当前位置附近暂无上下游点位");
                            } else {
                                hasMoreData = false;
                                XToastUtil.showToast(MapMockPickerActivity.this, "没有更多数据了");
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        isLoading = false;
                        hideLoading();

                        // A failed first page empties the screen; a failed later page keeps what
                        // was loaded.
                        if (!isLoadMore) {
                            poiItemList.clear();
                            mAdapter.updateData(poiItemList);
                            updatePoiCountDisplay();

                            // 清除地图标记点
                            mGaodeMap.clear();
                            // 重新添加中心点
                            addCenterPointMarker();

                            XToastUtil.showToast(MapMockPickerActivity.this, "获取点位数据失败: " + error);
                        } else {
                            // Undoes the increment from loadMoreData so the same page is requested
                            // again.
                            currentPage--;
                            XToastUtil.showToast(MapMockPickerActivity.this, "加载更多失败: " + error);
                        }
                    }
                });
    }

    private void loadRealLocationData() {
        // 重置分页状态
        currentPage = 1;
        // Full reload: paging restarts at 1 and all loaded state is dropped.
        hasMoreData = true;
        poiItemList.clear();
        allGldwMap.clear(); // 清空 Gldw 数据
        // Tags made before a reload are discarded; only lastChoice's relation points come back
        // through restoreRelationsByBh.
        poiRelationMap.clear();
        poiMarkerMap.clear();

        // The fallback point is used for the request but not stored; the first successful page
        // stores it.
        double targetLat = mLatitude != 0 ? mLatitude : TARGET_LAT;
        double targetLng = mLongitude != 0 ? mLongitude : TARGET_LON;

        // The loading dialog is shown only for full reloads, not for load-more.
        showLoading();
        loadPageData(targetLat, targetLng, currentPage, false);
    }

    /**
     * 执行搜索功能
     */
    private void performSearch(String originalText) {
        // Filtering is done inside the adapter; the count label is refreshed to show filtered
        // against total.
        if (mAdapter != null) {
            mAdapter.setSearchKeyword(originalText);
            updatePoiCountDisplay();  // 更新数量显示
        }
    }

    /**
     * 将预选中的关联点（relationPoints）映射回当前列表并恢复关联类型
     * - 根据 POI 的 poiId 与 RelationPoint 的 bh 进行匹配
     * - 若列表中存在匹配项，恢复关联类型并更新地图 Marker 颜色
     * - 若不存在（本页未返回该点位），跳过
     */
    private void restoreRelationsByBh() {
        // Nothing to restore without a preselect that carries relation points, or before any POI
        // is loaded.
        if (lastChoice == null || lastChoice.getRelationPoints() == null || lastChoice.getRelationPoints().isEmpty())
            return;
        if (poiItemList == null || poiItemList.isEmpty()) return;

        for (MapRelationPoint rp : lastChoice.getRelationPoints()) {
            // Points without an id can never match a POI and are skipped.
            if (rp.getBh() == null || rp.getBh().trim().isEmpty()) continue;

            PoiItem match = null;
            // Linear scan per relation point; the first POI with the same id wins.
            for (PoiItem p : poiItemList) {
                if (rp.getBh().equals(p.getPoiId())) {
                    match = p;
                    break;
                }
            }
            if (match != null) {
                String relationType = rp.getRelationType();
                // The stored type is taken as given; a value outside the four constants shows the
                // default icon.
                poiRelationMap.put(match.getPoiId(), relationType);

                // 更新标记点颜色
                Marker marker = poiMarkerMap.get(match.getPoiId());
                if (marker != null) {
                    updateMarkerColor(marker, relationType);
                }
            }
        }

        // 刷新列表显示
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Builds the same result as confirmChoiceAndFinish: collection point plus tags other than
     * unrelated or pending.
     */
    private void saveMapChoice() {
        MapChoiceEntity mapChoice = new MapChoiceEntity();
        mapChoice.setLat(mLatitude);
        mapChoice.setLon(mLongitude);
        mapChoice.setAddress(mStreet);
        mapChoice.setAreaCode(areaCode);

        // 构建关联点列表
        List<MapRelationPoint> relationPoints = new ArrayList<>();
        if (poiItemList != null && !poiItemList.isEmpty()) {
            for (PoiItem poiItem : poiItemList) {
                String relationType = poiRelationMap.get(poiItem.getPoiId());
                // Only POIs still in poiItemList count, so tags survive only for pages that are
                // loaded.
                if (relationType != null && !RELATION_UNRELATED.equals(relationType) && !RELATION_PENDING.equals(relationType)
                        && poiItem.getLatLonPoint() != null) {
                    // 只保存有真实关联关系的点位（排除"无关联"和"待定"）
                    MapRelationPoint relationPoint = new MapRelationPoint();
                    relationPoint.setBh(poiItem.getPoiId());
                    relationPoint.setName(poiItem.getTitle());
                    relationPoint.setLat(poiItem.getLatLonPoint().getLatitude());
                    relationPoint.setLon(poiItem.getLatLonPoint().getLongitude());
                    relationPoint.setAddress(poiItem.getProvinceName() + poiItem.getCityName() +
                            poiItem.getAdName() + poiItem.getSnippet());
                    relationPoint.setAreaCode(poiItem.getAdCode());
                    relationPoint.setRelationType(relationType);
                    relationPoints.add(relationPoint);
                }
            }
        }
        mapChoice.setRelationPoints(relationPoints);
        // Source tag set on every result, letting subscribers tell where the choice came from.
        mapChoice.setSource("mock_picker");

        // 发送EventBus事件
        org.greenrobot.eventbus.EventBus.getDefault().post(mapChoice);

        // The event is posted before finishing; only subscribers registered at that moment receive
        // it.
        finish();
    }

    private void setCustomLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.point_current));
        // Alpha 10 out of 255 gives a barely visible blue accuracy circle.
        myLocationStyle.radiusFillColor(Color.argb(10, 0, 0, 180));
        // A ROTATE_NO_CENTER style does not pull the camera to the device, leaving camera moves to
        // this class.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        mGaodeMap.setMyLocationStyle(myLocationStyle);
    }

    private void showLoading() {
        // One dialog instance is created lazily and reused for later loads.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showLoadDialog(this, "加载中...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void initMap() {
        mGaodeMap = mMapView.getMap();
        // Registering this activity as the source before enabling my-location makes the map call
        // activate, which starts the location client.
        mGaodeMap.setLocationSource(this);
        mGaodeMap.setMyLocationEnabled(true);

        mGaodeMap.getUiSettings().setZoomControlsEnabled(false);
        mGaodeMap.getUiSettings().setRotateGesturesEnabled(false);

        // Initial zoom before any location or POI is known.
        mGaodeMap.moveCamera(CameraUpdateFactory.zoomTo(16));

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        // Refresh interval of 5000 ms for the my-location layer.
        myLocationStyle.interval(5000);
        mGaodeMap.setMyLocationStyle(myLocationStyle);
    }

    private void initListeners() {
        // Both handlers are private methods also reachable through the static forwarders below.
        btnLocation.setOnClickListener(this::locateOrReturnToCenter);

        // 地图标记点击监听
        mGaodeMap.setOnMarkerClickListener(this::processMarkerClick);
    }

    private void initSearchListeners() {
        // 搜索输入监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed text is filtered on every keystroke; an empty string clears the filter
                // and hides the clear button.
                String searchText = s.toString().trim();

                // 控制清除按钮的显示/隐藏
                if (TextUtils.isEmpty(searchText)) {
                    btnClearSearch.setVisibility(View.GONE);
                } else {
                    btnClearSearch.setVisibility(View.VISIBLE);
                }

                // 执行搜索
                performSearch(searchText);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // 键盘搜索按钮监听
        etSearch.setOnEditorActionListener(this::handleEditorAction);

        // 清除按钮监听
        btnClearSearch.setOnClickListener(this::resetSearchInput);
    }

    // ================= 按钮/交互处理 =================
    private void initToolbar() {
        XToolbar myToolbar = findViewById(R.id.toolbar);
        if (myToolbar != null) {
            setSupportActionBar(myToolbar);
            // The back arrow comes from another module's resources; the action bar exists once
            // setSupportActionBar has run.
            Drawable upArrow = getResources().getDrawable(com.norvotec.work831.R.drawable.ic_black_back);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("选择位置");

        View btnSure = findViewById(R.id.bt_sure);
        // The confirm button is looked up without a null check, so the layout must contain
        // bt_sure.
        btnSure.setOnClickListener(this::confirmChoiceAndFinish);
    }

    private void initViewFlipper() {
        ViewFlipper viewFlipper = findViewById(R.id.route_flipper);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated without a parent, so layout params come from the flipper when the view is
        // added.
        View view = layoutInflater.inflate(R.layout.item_sewage_info, null);
        viewFlipper.addView(view);
        // With one child and auto start off, the flipper shows a single static panel.
        viewFlipper.setAutoStart(false);
    }

    // ================= 初始化/生命周期 =================
    private void initViews(Bundle savedInstanceState) {
        mMapView = findViewById(R.id.bmapView);
        // The map view needs the saved state and the lifecycle calls forwarded below to keep its
        // state.
        mMapView.onCreate(savedInstanceState);

        // 初始化数据列表
        poiItemList = new ArrayList<>();
        list = findViewById(R.id.list);
        list.setOnItemClickListener(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // The adapter gets the same list instance, so later clear/addAll calls on poiItemList
        // change its source data.
        mAdapter = new MapMockPickerAdapter(this, poiItemList);
        // Shared by reference, so tags written to poiRelationMap show up in the list after
        // notifyDataSetChanged.
        mAdapter.setPoiRelationMap(poiRelationMap);   // 数据同步
        mAdapter.setOnRelationIconClickListener(this::showRelationDialogForItem);
        list.setAdapter(mAdapter);

        // 设置列表长按事件
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            if (position < poiItemList.size()) {
                Object item = parent.getItemAtPosition(position);
                // The row's item is taken from the adapter, which may be filtered; poiItemList is
                // used only if that item is not a PoiItem.
                PoiItem poiItem = item instanceof PoiItem ? (PoiItem) item : poiItemList.get(position);
                String poiId = poiItem.getPoiId();
                Marker marker = poiMarkerMap.get(poiId);

                // Rows whose POI had no coordinates have no marker and ignore the long press.
                if (marker != null) {
                    // 更新选择状态
                    mAdapter.setNotifyTip(position);
                    mAdapter.notifyDataSetChanged();

                    // 更新地图标记点样式
                    updateSelectedMarker(marker);

                    // 显示关联选择对话框
                    showRelationSelectionDialog(poiItem, marker);
                }
            }
            // Consuming the long press keeps it from also firing onItemClick.
            return true;
        });

        // 初始化其他UI元素
        btnLocation = findViewById(R.id.btn_location);
        tvPoiCount = findViewById(R.id.tv_poi_count);

        etSearch = findViewById(R.id.et_search);
        btnClearSearch = findViewById(R.id.btn_clear_search);

        // Runs after etSearch and btnClearSearch are found, since the search listeners use them.
        initViewFlipper();
        initSearchListeners();
    }

    // ================= 地图/定位回调 =================
    private void locateOrReturnToCenter(View v) {
        // Consumed in onLocationChanged when the next successful fix arrives.
        userRequestedLocation = true;

        // 如果有采集点数据，直接回到采集点
        if (mLatitude != 0 && mLongitude != 0) {
            LatLng centerLatLng = new LatLng(mLatitude, mLongitude);
            // Zoom 12 matches the other recentre paths.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(centerLatLng, 12);
            mGaodeMap.animateCamera(cameraUpdate);
            XToastUtil.showToast(this, "已回到采集点");
        } else {
            // 如果没有采集点数据，重新开始定位
            if (client != null) {
                // The client is set to single-shot, so each start asks for exactly one more fix;
                // if activate failed, the client is null and only the toast appears.
                client.startLocation();
            }
            XToastUtil.showToast(this, "正在获取采集点...");
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.listener = onLocationChangedListener;
        // The client is built only once per activate/deactivate cycle.
        if (client == null) {
            try {
                client = new AMapLocationClient(this.getApplicationContext());
            } catch (Exception e) {
                XToastUtil.showToast(this, "定位初始化失败");
                return;
            }
            option = new AMapLocationClientOption();
            // One fix is enough to place the collection point, and later fixes come only from the
            // locate button.
            option.setOnceLocation(true); // 单次定位，用于获取采集点
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            client.setLocationListener(this);
            client.setLocationOption(option);
            client.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Releasing the client here means the next activate builds a new one and requests a fresh
        // fix.
        listener = null;
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
        }
        client = null;
    }

    // 🔄 点击列表定位逻辑
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Selects the row, highlights its marker and moves the camera there without animation.
        if (i < poiItemList.size()) {
            Object item = adapterView.getItemAtPosition(i);
            PoiItem poiItem = item instanceof PoiItem ? (PoiItem) item : poiItemList.get(i);
            mAdapter.setNotifyTip(i);
            mAdapter.notifyDataSetChanged();

            // Assumes the POI has coordinates, like every row that has a marker.
            selectedPoiLat = poiItem.getLatLonPoint().getLatitude();
            selectedPoiLon = poiItem.getLatLonPoint().getLongitude();
            selectedPoiStreet = poiItem.getProvinceName() + poiItem.getCityName() +
                    poiItem.getAdName() + poiItem.getSnippet();
            selectedPoiAreaCode = poiItem.getAdCode();

            // 查找并更新地图标记点
            String poiId = poiItem.getPoiId();
            Marker marker = poiMarkerMap.get(poiId);
            if (marker != null) {
                updateSelectedMarker(marker);
            }

            // 移动地图到选中的POI位置
            LatLng latLng = new LatLng(selectedPoiLat, selectedPoiLon);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
            mGaodeMap.moveCamera(cameraUpdate);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes arriving after deactivate, or with no location, are ignored.
        if (listener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                // Handing the fix to the map draws the device marker.
                listener.onLocationChanged(amapLocation);

                deviceLatitude = amapLocation.getLatitude();
                deviceLongitude = amapLocation.getLongitude();

                if (isFirstLocation) {
                    isFirstLocation = false;

                    // The device position becomes the collection point only when nothing set one
                    // earlier.
                    if (mLatitude == 0 && mLongitude == 0) {
                        mLatitude = deviceLatitude;
                        mLongitude = deviceLongitude;
                    }

                    LatLng centerLatLng = new LatLng(mLatitude, mLongitude);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(centerLatLng, 12);
                    mGaodeMap.animateCamera(cameraUpdate);

                    // 强制刷新定位标记
                    mGaodeMap.setMyLocationEnabled(false);
                    // Turning my-location off and on forces the map to redraw the device marker
                    // before the custom style is applied.
                    mGaodeMap.setMyLocationEnabled(true);
                    setCustomLocationStyle();

                    // 开始加载真实的上下游点位数据
                    loadRealLocationData();
                }

                // Handles the locate button: the fix only updates device fields, and the camera
                // returns to the collection point.
                if (userRequestedLocation) {
                    userRequestedLocation = false;
                    LatLng centerLatLng = new LatLng(mLatitude, mLongitude);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(centerLatLng, 12);
                    mGaodeMap.animateCamera(cameraUpdate);
                    XToastUtil.showToast(this, "已回到采集点");
                }

                // Longitude is printed before latitude for both points.
                String infoText = String.format("设备位置: %.6f, %.6f\n采集点: %.6f, %.6f",
                        deviceLongitude, deviceLatitude, mLongitude, mLatitude);
                if (coordinateTextView != null) {
                    coordinateTextView.setText(infoText);
                }

            } else {
                String errorInfo = amapLocation.getErrorInfo();

                XToastUtil.showToast(this, "定位失败: " + errorInfo);

                // A failed first fix still starts a load, using the fallback point; a preselect
                // has already cleared isFirstLocation, so it is never overwritten here.
                if (isFirstLocation) {
                    isFirstLocation = false;

                    mLatitude = TARGET_LAT;
                    mLongitude = TARGET_LON;

                    LatLng defaultLatLng = new LatLng(mLatitude, mLongitude);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(defaultLatLng, 12);
                    mGaodeMap.moveCamera(cameraUpdate);

                    loadRealLocationData();
                }
            }
        }
    }

    private void handlePreselectIfAny() {
        // Malformed JSON throws into the catch below and the preselect is ignored.
        String preselect = null;
        try {
            if (getIntent() != null) {
                preselect = getIntent().getStringExtra(EXTRA_LAST_CHOICE_JSON);
            }
            if (preselect == null || preselect.trim().isEmpty()) return;

            // lastChoice is kept even when its coordinates are 0 and the check below returns, so
            // its relations are still restored by later loads.
            lastChoice = gson.fromJson(preselect, MapChoiceEntity.class);
            if (lastChoice == null) return;

            // A 0 in either coordinate counts as no preselected point; the screen then waits for
            // the device fix.
            if (lastChoice.getLat() == 0 || lastChoice.getLon() == 0) return;

            mLatitude = lastChoice.getLat();
            mLongitude = lastChoice.getLon();
            mStreet = lastChoice.getAddress();
            areaCode = lastChoice.getAreaCode();
            // Marks first-location work as done so the later device fix doesn't replace this point
            // or load a second time.
            isFirstLocation = false;

            // initMap has run by now, so the camera moves straight to the preselected point.
            if (mGaodeMap != null) {
                LatLng ll = new LatLng(mLatitude, mLongitude);
                mGaodeMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, 12));
            }

            loadRealLocationData();
        } catch (Exception e) {
        }
    }

    /**
     * 清除搜索文本并隐藏键盘
     */
    private void resetSearchInput(View v) {
        // Clearing the text triggers onTextChanged, which removes the filter and hides the clear
        // button.
        etSearch.setText("");
        etSearch.clearFocus();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }

    /**
     * Static forwarders that let other code invoke the private handlers of a given activity
     * instance.
     */
    public static boolean onSearchEditorAction(MapMockPickerActivity activity, TextView v, int actionId, KeyEvent event) {
        return activity.handleEditorAction(v, actionId, event);
    }

    public static void clearSearchText(MapMockPickerActivity activity, View v) {
        activity.resetSearchInput(v);
    }

    public static void confirmMapChoice(MapMockPickerActivity activity, View v) {
        activity.confirmChoiceAndFinish(v);
    }

    public static void onLocateClick(MapMockPickerActivity activity, View v) {
        activity.locateOrReturnToCenter(v);
    }

    public static boolean handleMarkerClick(MapMockPickerActivity activity, Marker marker) {
        return activity.processMarkerClick(marker);
    }

    public static void openRelationDialogForPoi(MapMockPickerActivity activity, PoiItem poiItem, int position) {
        activity.showRelationDialogForItem(poiItem, position);
    }

    /**
     * 处理键盘搜索按钮
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; filtering already happened while typing, so it just
        // hides the keyboard.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 隐藏输入法键盘
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            }
            return true; // 表示已处理
        }
        return false;
    }

    /**
     * 选择确认：使用当前中心点与已勾选的关联生成 MapChoiceEntity，并发通知
     */
    private void confirmChoiceAndFinish(View v) {
        // The collection point is whatever mLatitude/mLongitude hold, which can still be 0 if
        // nothing was loaded.
        MapChoiceEntity entity = new MapChoiceEntity();
        entity.setLat(mLatitude);
        entity.setLon(mLongitude);
        entity.setAddress(mStreet);
        entity.setAreaCode(areaCode);

        // 构建关联点列表（排除"无关联"和"待定"）
        List<MapRelationPoint> relationPoints = new ArrayList<>();
        if (poiItemList != null && !poiItemList.isEmpty()) {
            for (PoiItem poiItem : poiItemList) {
                String relationType = poiRelationMap.get(poiItem.getPoiId());
                // Unrelated and pending tags, and POIs without coordinates, are left out of the
                // result.
                if (relationType != null && !RELATION_UNRELATED.equals(relationType) && !RELATION_PENDING.equals(relationType)
                        && poiItem.getLatLonPoint() != null) {
                    // 只保存有真实关联关系的点位
                    MapRelationPoint relationPoint = new MapRelationPoint();
                    relationPoint.setBh(poiItem.getPoiId());
                    relationPoint.setName(poiItem.getTitle());
                    relationPoint.setLat(poiItem.getLatLonPoint().getLatitude());
                    relationPoint.setLon(poiItem.getLatLonPoint().getLongitude());
                    relationPoint.setAddress(poiItem.getProvinceName() + poiItem.getCityName() +
                            poiItem.getAdName() + poiItem.getSnippet());
                    relationPoint.setAreaCode(poiItem.getAdCode());
                    relationPoint.setRelationType(relationType);
                    relationPoints.add(relationPoint);
                }
            }
        }
        entity.setRelationPoints(relationPoints);
        entity.setSource("mock_picker");

        // 发送EventBus事件
        org.greenrobot.eventbus.EventBus.getDefault().post(entity);
        // Subscribers registered on the default EventBus receive the entity before the screen
        // closes.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause/resume keeps the map view's rendering in step with the activity.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The client may already be null if deactivate ran first.
        if (client != null) {
            client.onDestroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen without posting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 处理标记点点击事件
     */
    private boolean processMarkerClick(Marker marker) {
        // The center marker carries no POI, so tapping it opens no dialog.
        PoiItem poiItem = (PoiItem) marker.getObject();
        if (poiItem != null) {
            updateSelectedMarker(marker);
            showRelationSelectionDialog(poiItem, marker);
        }
        // Returning true marks the tap as handled for every marker, including the center one.
        return true;
    }

    /**
     * 更新选中的标记点样式
     */
    private void updateSelectedMarker(Marker newSelectedMarker) {
        // 恢复之前选中的标记点
        if (selectedMarker != null && selectedMarker != newSelectedMarker) {
            // The previous marker goes back to its plain icon; tapping the same marker again skips
            // this and just reapplies the border.
            PoiItem prevPoi = (PoiItem) selectedMarker.getObject();
            if (prevPoi != null) {
                String relationType = poiRelationMap.get(prevPoi.getPoiId());
                if (relationType == null) {
                    relationType = RELATION_PENDING;
                }
                selectedMarker.setIcon(createCustomMarker(relationType, false));
            }
        }

        // 设置新的选中标记点
        selectedMarker = newSelectedMarker;
        // A missing relation counts as pending, so untagged markers get the pending icon with a
        // border.
        if (selectedMarker != null) {
            PoiItem currentPoi = (PoiItem) selectedMarker.getObject();
            if (currentPoi != null) {
                String relationType = poiRelationMap.get(currentPoi.getPoiId());
                if (relationType == null) {
                    relationType = RELATION_PENDING;
                }
                selectedMarker.setIcon(createCustomMarker(relationType, true));
            }
        }
    }

    private void updatePoiCountDisplay() {
        if (mAdapter != null && tvPoiCount != null) {
            // Both counts come from the adapter, so they reflect its filtered and unfiltered
            // lists.
            int filteredCount = mAdapter.getFilteredCount();
            int totalCount = mAdapter.getOriginalCount();
            String searchKeyword = mAdapter.getSearchKeyword();

            // Without a keyword only the total is shown; with one, filtered over total.
            if (TextUtils.isEmpty(searchKeyword)) {
                String countText = "附近上下游点位 (" + totalCount + "个)";
                tvPoiCount.setText(countText);
            } else {
                tvPoiCount.setText("搜索结果 (" + filteredCount + "/" + totalCount + "个)");
            }
        }
    }
}

/*
 * Shows one sewage sampling point: initView reads the list entry passed as the intent extra
 * "pointData", sets up the AMap view and fills the screen from that entry. getData then fetches
 * the full detail by the entry's bh through SewageApiService; on success it redraws everything
 * from detailData, with upstream and downstream points linked to the centre on the map, and on
 * error it falls back to the list entry. The fields pointData, detailData, aMap and centerPoint
 * are shared by both display paths, and centerPoint is overwritten by whichever render ran last.
 * The MapView gets the activity's lifecycle calls, a TalkListEntity event on EventBus runs getData
 * again, and the edit and sample buttons open other screens, using detailData when it exists and
 * pointData otherwise.
 */
package com.norvotec.jd831.ui.works.newsewage;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.SendFileEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.bean.WsDwDetailEntity;
import com.norvotec.jd831.bean.WsDwMagListEntity;
import com.norvotec.jd831.databinding.ActivityWsDwDetailBinding;
import com.norvotec.jd831.net.SewageApiService;
import com.norvotec.jd831.ui.works.sewage.TaskWsAddActivity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 采样点详情页面
 */
public class WsDwDetailActivity extends XBaseActivity<ActivityWsDwDetailBinding> implements View.OnClickListener {

    // 供监听器类调用的静态入口
    public static void handleClick(WsDwDetailActivity activity, View view) {
        // Forwards to the private onLocationClick, so calling this static method behaves exactly
        // like tapping btnLocation.
        activity.onLocationClick(view);
    }


    /**
     * Assigned in initMapView; stays null if the binding has no map or setup throws first, and
     * then every lifecycle forward below is skipped.
     */
    private MapView mapView;
    /**
     * Null when map setup failed, which turns both render methods into no-ops while the text
     * fields still fill in.
     */
    private AMap aMap;
    /**
     * Set once in initView from the intent extra; the activity finishes right away if it is
     * missing, so later code can rely on it.
     */
    private WsDwMagListEntity pointData;
    /**
     * Null until the detail request succeeds; once set, onClick prefers it over pointData.
     */
    private WsDwDetailEntity detailData; // 详情数据
    /**
     * Holds the centre from the latest render; used for the overlap check, line endpoints, the
     * camera fallback and the location button.
     */
    private LatLng centerPoint; // 采样点中心点位置

    /**
     * 渲染采样点详情到地图 - 添加标记和相关点位连接线
     */
    private void renderDetailPointOnMap(double latitude, double longitude) {
        // Returns before clearing, so a failed map setup leaves nothing drawn instead of throwing.
        if (aMap == null) return;

        // Removes markers and lines from an earlier render, for example the list-data render from
        // initView, so a redraw does not stack overlays.
        aMap.clear();

        // 中心点位置
        LatLng centerLatLng = new LatLng(latitude, longitude);
        // Must be set before addRelatedPointsToMap runs, because that method measures overlap
        // against it and draws lines from it.
        centerPoint = centerLatLng;

        // 收集所有点位用于调整视图
        List<LatLng> allPoints = new ArrayList<>();
        // The centre goes in first, so a list of size 1 later means no related point made it onto
        // the map.
        allPoints.add(centerLatLng);

        // 在中心点添加标记 - 使用专门的中心点图标
        aMap.addMarker(new MarkerOptions()
                .position(centerLatLng)
                .title("采样点")
                .snippet(detailData.getDz())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.point_current))
                .zIndex(1.0f));

        // 添加上游点位（使用syCydList）
        if (detailData.getSyCydList() != null && !detailData.getSyCydList().isEmpty()) {
            // syCydList and syCydBhs are both drawn as upstream, with the same label and icon.
            addRelatedPointsToMap(detailData.getSyCydList(), "上游点位", R.drawable.point_upstream, allPoints);
        }

        // 添加其他上游点位（使用syCydBhs）
        if (detailData.getSyCydBhs() != null && !detailData.getSyCydBhs().isEmpty()) {
            addRelatedPointsToMap(detailData.getSyCydBhs(), "上游点位", R.drawable.point_upstream, allPoints);
        }

        // 添加下游点位
        if (detailData.getXyCydBhs() != null && !detailData.getXyCydBhs().isEmpty()) {
            // The "下游点位" label is what sends these points down the downstream branch of
            // drawConnectionLine.
            addRelatedPointsToMap(detailData.getXyCydBhs(), "下游点位", R.drawable.point_downstream, allPoints);
        }

        // 调整地图视图以显示所有点位
        adjustMapViewToShowAllPoints(allPoints);
    }
    /**
     * 添加相关点位到地图
     */
    private void addRelatedPointsToMap(List<WsDwDetailEntity.RelatedPointInfo> points,
                                       String typeName, int iconResId, List<LatLng> allPoints) {
        // Marker and line are added per point; allPoints is filled in place for the caller's
        // camera fit.
        for (WsDwDetailEntity.RelatedPointInfo point : points) {
            // Each point has its own try, so a coordinate that fails to parse drops only that
            // point and the rest still draw.
            try {
                if (!TextUtils.isEmpty(point.getJd()) && !TextUtils.isEmpty(point.getWd())) {
                    // wd is read as latitude and jd as longitude, the same mapping
                    // displayDetailMap uses for the centre.
                    double lat = Double.parseDouble(point.getWd());
                    double lng = Double.parseDouble(point.getJd());

                    LatLng pointLatLng = new LatLng(lat, lng);

                    // 检查是否与中心点位置重合，如果重合则跳过
                    if (centerPoint != null) {
                        // A point within 0.0001 degrees of the centre on both axes counts as the
                        // same spot: centre 30.12345 and point 30.12350 differ by 0.00005, so that
                        // point gets no marker or line.
                        double latDiff = Math.abs(lat - centerPoint.latitude);
                        double lngDiff = Math.abs(lng - centerPoint.longitude);
                        if (latDiff < 0.0001 && lngDiff < 0.0001) {
                            continue;
                        }
                    }

                    // Added only after the overlap check, so skipped points do not widen the
                    // camera bounds.
                    allPoints.add(pointLatLng);

                    // 添加点位标记
                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(pointLatLng)
                            .title(typeName + ": " + point.getMc())
                            .snippet(point.getDz())
                            .icon(BitmapDescriptorFactory.fromResource(iconResId))
                            .zIndex(0.8f);

                    // The marker uses zIndex 0.8, below the centre marker's 1.0, so the centre
                    // draws on top where they overlap.
                    aMap.addMarker(markerOptions);

                    // 画线连接到中心点
                    if (centerPoint != null) {
                        // centerPoint is always set by renderDetailPointOnMap before this runs, so
                        // in practice every drawn related point gets a line.
                        drawConnectionLine(centerPoint, pointLatLng, typeName);
                    }

                }
            } catch (Exception e) {
            }
        }
    }
    /**
     * 调整地图视图以显示所有点位
     */
    private void adjustMapViewToShowAllPoints(List<LatLng> allPoints) {

        // With only the centre left, bounds would have no extent, so the camera zooms straight to
        // level 16 on it.
        if (allPoints.size() <= 1) {
            // 只有一个点，直接移动到该点
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, 16f));
            return;
        }
        // If building or applying the bounds throws, the catch zooms to the centre at level 14
        // instead, a wider view than the single-point case.
        try {
            // 创建边界包含所有点位
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (LatLng point : allPoints) {
                boundsBuilder.include(point);
            }
            // Bounds cover every included point; for example, a centre and one downstream point
            // give a box with those two as opposite corners.
            LatLngBounds bounds = boundsBuilder.build();

            // 设置适当的边距，确保所有点都在视图内
            int padding = 100; // 像素边距

            // The 100-pixel padding keeps edge markers from sitting on the screen border.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));

        } catch (Exception e) {
            // 如果边界更新失败，使用备用方案
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, 14f));
        }
    }
    /**
     * 绘制连接线
     */
    private void drawConnectionLine(LatLng startPoint, LatLng endPoint, String pointType) {
        try {
            LatLng actualStart, actualEnd;
            String colorHex;

            // Direction is picked by a substring test on the label: "上游点位" runs from the related
            // point into the centre, and anything else, here "下游点位", runs from the centre out to
            // the related point.
            if (pointType.contains("上游")) {
                // 上游：连接线从上游点指向中心点
                actualStart = endPoint;    // 上游点
                actualEnd = startPoint;    // 中心点
                colorHex = "#165DFF";      // 蓝色
            } else {
                // 下游：连接线从中心点指向下游点
                actualStart = startPoint;  // 中心点
                actualEnd = endPoint;      // 下游点
                colorHex = "#F8791F";      // 橙色
            }

            // The hex string is fixed per branch, so parseColor gets a valid value here.
            int color = Color.parseColor(colorHex);

            // Each related point gets its own two-point line, 6 pixels wide.
            aMap.addPolyline(new PolylineOptions()
                    .add(actualStart, actualEnd)
                    .color(color)
                    .width(6f));

        } catch (Exception e) {
        }
    }


    /**
     * 显示详情数据
     */
    private void displayDetailData() {
        // Guards both display paths in case the callback delivers no detail.
        if (detailData == null) {
            return;
        }

        // 采样点名称
        binding.tvPointMc.setText(StrUtils.getDev(detailData.getMc(),"-"));

        // 采样点编号
        binding.tvPointNumber.setText(StrUtils.getDev(detailData.getBh(),"-"));

        // 采样点地址
        binding.tvPointAddress.setText(StrUtils.getDev(detailData.getDz(),"-"));

        // 所属区县
        binding.tvDistrict.setText(StrUtils.getDev(detailData.getQxXzSq(),"-"));

        // 地址类型
        binding.tvAddressType.setText(detailData.getLxs() != null ? detailData.getLxs() : "污水采样点");

        // 经纬度 - 从详情数据中获取
        if (detailData.getJd() != null && detailData.getWd() != null) {
            // Raw jd and wd strings are shown as they are; they are parsed only for the map.
            binding.tvLongitude.setText(detailData.getJd());
            binding.tvLatitude.setText(detailData.getWd());
        } else {
            binding.tvLongitude.setText("未知");
            binding.tvLatitude.setText("未知");
        }

        // 服务人口
        if (detailData.getFgrs() != null) {
            // fgrs is joined to the "人" suffix, so a value of 1200 shows as "1200人".
            binding.tvPopulation.setText(detailData.getFgrs() + "人");
        } else {
            binding.tvPopulation.setText("未知");
        }

        // 显示图标
        loadDetailPointIcon();

        // 显示详情照片
        displayDetailPhotos();

        // 显示相关点位信息
        displayRelatedPoints();

        // 显示详情地图
        displayDetailMap();
    }
    /**
     * 显示相关点位信息（按类型分组）
     */
    private void displayRelatedPoints() {
        // Only the two label texts depend on the data here.
        if (detailData == null) {
            return;
        }

        // 更新标签显示点位数量（包含所有上游点位）
        int upstreamCount = 0;

        // Counts include every list entry, even ones later skipped on the map for bad coordinates
        // or overlap; 2 syCydList entries plus 1 syCydBhs entry pass 3 to the label.
        if (detailData.getSyCydList() != null) {
            upstreamCount += detailData.getSyCydList().size();
        }
        if (detailData.getSyCydBhs() != null) {
            upstreamCount += detailData.getSyCydBhs().size();
        }

        CommonHelper.appendToView(
                new StringBuilder("上游点位"),
                upstreamCount > 0 ? StringHelper.concatIntAndString("(", upstreamCount, ")") : "",
                binding.tvUpstreamLabel
        );


        // Only xyCydBhs feeds the downstream count; a zero count appends an empty suffix to the
        // label.
        int downstreamCount = 0;

        if (detailData.getXyCydBhs() != null) {
            downstreamCount += detailData.getXyCydBhs().size();
        }

        CommonHelper.appendToView(
                new StringBuilder("下游点位"),
                downstreamCount > 0 ? StringHelper.concatIntAndString("(", downstreamCount, ")") : "",
                binding.tvDownstreamLabel
        );
        if (detailData.getSyCydList() != null && !detailData.getSyCydList().isEmpty()) {
            for (WsDwDetailEntity.RelatedPointInfo point : detailData.getSyCydList()) {
                String pointName = point.getMc();
                String address = point.getDz();
            }
        }

        if (detailData.getSyCydBhs() != null && !detailData.getSyCydBhs().isEmpty()) {
            for (WsDwDetailEntity.RelatedPointInfo point : detailData.getSyCydBhs()) {
                String pointName = point.getMc();
                String address = point.getDz();
            }
        }

        if (detailData.getXyCydBhs() != null && !detailData.getXyCydBhs().isEmpty()) {
            for (WsDwDetailEntity.RelatedPointInfo point : detailData.getXyCydBhs()) {
                String pointName = point.getMc();
                String address = point.getDz();
            }
        }

        if (!TextUtils.isEmpty(detailData.getQxXzSq())) {
            String district = detailData.getQxXzSq();
        }
    }

    /**
     * 显示详情时的地图
     */
    private void displayDetailMap() {
        // Returns early so both parses below can dereference detailData.
        if (detailData == null) {
            return;
        }

        try {
            // A null or non-numeric wd or jd throws from parseDouble; the catch then leaves the
            // map container and overlays as they were.
            double latitude = Double.parseDouble(detailData.getWd());
            double longitude = Double.parseDouble(detailData.getJd());

            // A zero latitude or longitude is read as no location: a wd of "0" skips rendering and
            // leaves the map hidden unless an earlier render showed it.
            if (latitude != 0 && longitude != 0) {
                // 显示地图
                binding.llFlowInfo.setVisibility(View.VISIBLE);
                // 在地图上渲染采样点详情
                renderDetailPointOnMap(latitude, longitude);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 加载详情时的点位图标
     */
    private void loadDetailPointIcon() {
        if (detailData != null && detailData.getPicList() != null && !detailData.getPicList().isEmpty()) {
            WsDwDetailEntity.PicInfo firstPic = detailData.getPicList().get(0);
            if (!TextUtils.isEmpty(firstPic.getLj())) {
            }
        }
    }

    /**
     * 显示详情页面的照片
     */
    private void displayDetailPhotos() {
        // No photos leaves the grid with whatever adapter displayPhotos may have set before.
        if (detailData == null) {
            return;
        }
        List<WsDwDetailEntity.PicInfo> photoList = detailData.getPicList();
        if (photoList == null || photoList.isEmpty()) {
            return;
        }
        // 转换数据格式
        List<SendFileEntity> fileList = new ArrayList<>();
        // Entries with an empty lj are dropped; bh is turned into a string with String.valueOf
        // before it is copied.
        for (WsDwDetailEntity.PicInfo photo : photoList) {
            if (!TextUtils.isEmpty(photo.getLj())) {
                SendFileEntity fileEntity = new SendFileEntity();
                fileEntity.setBh(String.valueOf(photo.getBh()));
                fileEntity.setMc(photo.getMc());
                fileEntity.setLj(photo.getLj());
                fileEntity.setHz(photo.getHz());
                fileEntity.setDx(photo.getDx());
                fileEntity.setLx(photo.getLx());
                fileList.add(fileEntity);
            }
        }
        // The adapter is replaced only when at least one photo has a path.
        if (!fileList.isEmpty()) {
            ImaVideoShowAdapter adapter = new ImaVideoShowAdapter(fileList);
            binding.gridPhotos.setAdapter(adapter);
            int photoCount = fileList.size();
        }
    }

    /**
     * 获取详情数据
     */
    @Override
    public void getData() {
        // 根据传入的数据进行初始化
        if (pointData != null) {
            // The list entry's bh is the key for the detail request.
            String pointCode = pointData.getBh();
            // With an empty bh no request is made and the list data is shown again instead.
            if (!TextUtils.isEmpty(pointCode)) {

                // 调用接口获取点位详情
                SewageApiService.getWsDwDetail(this, pointCode, new SewageApiService.WsDwDetailCallback() {
                    @Override
                    public void onSuccess(WsDwDetailEntity detail) {
                        // Stored before display, so later edit and sample taps send the detail
                        // instead of the list entry.
                        detailData = detail;
                        displayDetailData();
                    }

                    @Override
                    public void onError(String error) {
                        // The error text is shown, then the screen is redrawn from the list entry,
                        // leaving detailData as it was.
                        XToastUtil.showToast(WsDwDetailActivity.this, "获取详情失败: " + error);
                        // 降级显示基础数据
                        displayPointData();
                    }
                });
                // Stops the fallback call below from running while the request is in flight.
                return;
            }
        }

        // 如果没有编号，则显示基础数据
        displayPointData();
    }

    /**
     * 显示基础点位数据（列表中的简单数据）
     */
    private void displayPointData() {
        // pointData is checked again because displayPointData is also reached from the error
        // callback and the no-bh path.
        if (pointData == null) {
            return;
        }

        // 采样点名称
        binding.tvPointMc.setText(StrUtils.getDev(pointData.getMc(),"-"));

        // 采样点编号
        binding.tvPointNumber.setText(StrUtils.getDev(pointData.getBh(),"-"));

        // 采样点地址
        binding.tvPointAddress.setText(StrUtils.getDev(pointData.getDz(),"-"));

        // 所属区县
        if (pointData.getSjxzqhs() != null && !pointData.getSjxzqhs().isEmpty()) {
            // District names are collected in sjxzqhs order and joined by
            // StrUtils.listToStringText; an empty list shows "-".
            List<String> districtNames = new ArrayList<>();
            for (WsDwMagListEntity.XzqhInfo xzqh : pointData.getSjxzqhs()) {
                districtNames.add(xzqh.getXzqhmc());
            }
            binding.tvDistrict.setText(StrUtils.listToStringText(districtNames));
        } else {
            binding.tvDistrict.setText("-");
        }

        // 地址类型
        binding.tvAddressType.setText(pointData.getLxs() != null ? pointData.getLxs() : "污水采样点");

        // 经纬度
        if (pointData.getJd() != null && pointData.getWd() != null) {
            // As in the detail path, coordinates are shown as raw strings.
            binding.tvLongitude.setText(pointData.getJd());
            binding.tvLatitude.setText(pointData.getWd());
        } else {
            binding.tvLongitude.setText("未知");
            binding.tvLatitude.setText("未知");
        }

        // 显示图标
        loadPointIcon();

        // 显示照片
        displayPhotos();

        // 显示地图
        displayMap();
    }

    private void loadPointIcon() {
        if (pointData != null && pointData.getPicList() != null && !pointData.getPicList().isEmpty()) {
            WsDwMagListEntity.PicInfo firstPic = pointData.getPicList().get(0);
            if (!TextUtils.isEmpty(firstPic.getLj())) {
            }
        }
    }

    /**
     * 显示照片
     */
    private void displayPhotos() {
        // Unlike displayDetailPhotos, only bh and lj are copied into each SendFileEntity here.
        if (pointData == null) {
            return;
        }
        List<WsDwMagListEntity.PicInfo> photoList = pointData.getPicList();
        if (photoList == null || photoList.isEmpty()) {
            return;
        }
        // 转换数据格式
        List<SendFileEntity> fileList = new ArrayList<>();
        for (WsDwMagListEntity.PicInfo photo : photoList) {
            if (!TextUtils.isEmpty(photo.getLj())) {
                SendFileEntity fileEntity = new SendFileEntity();
                fileEntity.setBh(String.valueOf(photo.getBh()));
                fileEntity.setLj(photo.getLj());
                fileList.add(fileEntity);
            }
        }
        if (!fileList.isEmpty()) {
            ImaVideoShowAdapter adapter = new ImaVideoShowAdapter(fileList);
            binding.gridPhotos.setAdapter(adapter);
            int photoCount = fileList.size();
        }
    }

    /**
     * 显示地图
     */
    private void displayMap() {
        // Parsing follows the same rules as displayDetailMap: null, non-numeric or zero
        // coordinates leave the map untouched.
        if (pointData == null) {
            return;
        }
        try {
            double latitude = Double.parseDouble(pointData.getWd());
            double longitude = Double.parseDouble(pointData.getJd());

            // A nonzero pair shows the map container and draws a single marker.
            if (latitude != 0 && longitude != 0) {
                // 显示地图
                binding.llFlowInfo.setVisibility(View.VISIBLE);

                // 在地图上渲染采样点
                renderPointOnMap(latitude, longitude);
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * 在地图上渲染采样点
     */
    private void renderPointOnMap(double latitude, double longitude) {
        // As in the detail render, a missing map skips drawing.
        if (aMap == null) return;

        // Clears any earlier overlays, including related-point lines from a previous detail
        // render.
        aMap.clear();

        // 使用经纬度创建LatLng
        LatLng pointLatLng = new LatLng(latitude, longitude);
        // Saved so the location button can return here even before the detail loads.
        centerPoint = pointLatLng; // 保存中心点坐标

        // 添加标记
        aMap.addMarker(new MarkerOptions()
                .position(pointLatLng)
                .title("采样点")
                .snippet(pointData.getDz())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.point_default))
                .zIndex(1.0f));

        // 移动相机到采样点
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(pointLatLng, 16f));

    }

    /**
     * 初始化地图定位按钮
     */
    private void initLocationButton() {
        // Wired from initMapView, so the button works only when mapView exists.
        binding.btnLocation.setOnClickListener(v -> onLocationClick(v));
    }
    /**
     * 处理定位按钮点击事件 - 移动到采样点中心
     */
    private void onLocationClick(View view) {
        // centerPoint stays null until a render ran with nonzero coordinates, so a point without a
        // location gets the "暂无采样点位置信息" toast instead.
        if (centerPoint != null && aMap != null) {
            // 移动到采样点中心位置
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, 16f));

            XToastUtil.showToast(this, "已回到采样点");


        } else {

            XToastUtil.showToast(this, "暂无采样点位置信息");


        }
    }

    /**
     * 初始化地图
     */
    private void initMapView() {
        // Any Throwable during setup is swallowed; if it happens after mapView is assigned,
        // lifecycle forwards still run while aMap can stay null.
        try {
            mapView = binding.mapView;
            if (mapView != null) {
                // Passes null rather than a saved bundle, so the map starts fresh each time the
                // activity is created.
                mapView.onCreate(null);

                // 设置地图触摸监听，防止滑动冲突
                mapView.setOnTouchListener(this::onMapTouch);

                aMap = mapView.getMap();
                if (aMap != null) {
                    aMap.getUiSettings().setZoomControlsEnabled(true);
                    // The built-in location button is off; btnLocation recentres on the sampling
                    // point instead.
                    aMap.getUiSettings().setMyLocationButtonEnabled(false); // 使用自定义定位按钮
                    aMap.getUiSettings().setZoomGesturesEnabled(true);

                    // 设置地图交互设置，确保可以正常滑动
                    aMap.getUiSettings().setScrollGesturesEnabled(true);
                    aMap.getUiSettings().setRotateGesturesEnabled(true);
                    aMap.getUiSettings().setTiltGesturesEnabled(true);
                    aMap.getUiSettings().setAllGesturesEnabled(true);
                }

                // 初始化定位按钮
                initLocationButton();
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * 处理地图触摸事件冲突
     */
    private boolean onMapTouch(View v, MotionEvent event) {
        // getActionMasked strips the pointer index, so a second finger's ACTION_POINTER_DOWN
        // matches its case.
        int action = event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // 禁止父容器拦截触摸事件
                requestParentDisallowInterceptTouchEvent(mapView, true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 允许父容器重新获取触摸事件控制
                requestParentDisallowInterceptTouchEvent(mapView, false);
                break;
            case MotionEvent.ACTION_MOVE:
                // 在移动过程中也禁止父容器拦截
                requestParentDisallowInterceptTouchEvent(mapView, true);
                break;
        }

        // Returning false lets the MapView still handle the event after the parents have been told
        // not to intercept.
        return false; // 返回false让地图继续处理触摸事件
    }

    /**
     * 逐级请求所有父容器不拦截触摸事件
     */
    private void requestParentDisallowInterceptTouchEvent(View view, boolean disallow) {
        // Every ancestor is told, not just the direct parent, so an outer scroll container several
        // levels up also stops stealing drags.
        ViewParent parent = view.getParent();
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
            // The walk ends at the first parent that is not a View, the top of the hierarchy.
            if (parent instanceof View) {
                parent = ((View) parent).getParent();
            } else {
                break;
            }
        }
    }


    @Override
    public void initView() {
        setTitle("点位详情");

        // 获取从列表页面传递过来的数据
        pointData = (WsDwMagListEntity) getIntent().getSerializableExtra("pointData");
        // Finishing here, before EventBus registration and map setup, means nothing else in
        // initView runs without a list entry.
        if (pointData == null) {
            XToastUtil.showToast(this, "数据异常");
            finish();
            return;
        }
        // Registration comes after the null check; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // 初始化地图
        initMapView();

        // 显示基础数据
        displayPointData();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.btnEdit.setOnClickListener(this);
        binding.btnSample.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Branches on the clicked view's id; btnLocation is wired separately in
        // initLocationButton.
        if (view.getId() == R.id.btn_edit) {
            // 编辑按钮功能 - 传递给新增页面进行编辑
            Bundle bundle = StringHelper.createStringBundle("edit","edit");
            // 传递详情数据用于编辑
            if (detailData != null) {
                // "info" carries either a WsDwDetailEntity or a WsDwMagListEntity, so the edit
                // screen receives one type or the other depending on whether the detail has
                // loaded.
                bundle.putSerializable("info", detailData);
            }else{
                bundle.putSerializable("info", pointData);
            }
            XIntentUtil.redirectToNextActivity(this, WsDwAddNewActivity.class, bundle);
        } else if (view.getId() == R.id.btn_sample) {
            // 采样按钮功能 - 跳转到采样任务添加页面，传递点位信息
            Bundle bundle = StringHelper.createStringBundle("tag","tag");

            // 传递采样点信息
            if (detailData != null) {
                // The detail's dz, mc, xzqhdm and bh are passed, with bh sent under the key
                // "xzbh".
                bundle.putString("dz", detailData.getDz());
                bundle.putString("mc", detailData.getMc());
                bundle.putString("xzqhdm", detailData.getXzqhdm());
                bundle.putString("xzbh",detailData.getBh());
            }else{
                // The same four keys are filled from the list entry when the detail has not
                // loaded.
                if (pointData != null) {
                    bundle.putString("dz", pointData.getDz());
                    bundle.putString("mc", pointData.getMc());
                    bundle.putString("xzqhdm", pointData.getXzqhdm());
                    bundle.putString("xzbh",pointData.getBh());
                }
            }
            // 跳转到采样任务添加页面
            XIntentUtil.redirectToNextActivity(this,TaskWsAddActivity.class, bundle);

        } else if (view.getId() == R.id.iv_back) {
            // Closes the screen; the map is torn down in onDestroy.
            finish();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity talkListData) {
        // Any non-null TalkListEntity starts a new detail request; MAIN thread mode delivers it on
        // the main thread, where getData's view updates run.
        if (talkListData != null) {
            getData();
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The base state is saved first, then the map adds its own state to the same bundle.
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            try {
                mapView.onSaveInstanceState(outState);
            } catch (Throwable ignored) {

            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            try {
                // The map is resumed after the activity, following the order the map SDK expects.
                mapView.onResume();
            } catch (Throwable ignored) {

            }
        }
    }

    @Override
    public void onPause() {
        // The map is paused before super.onPause, the reverse of the resume order.
        if (mapView != null) {
            try {
                mapView.onPause();
            } catch (Throwable ignored) {

            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops new events from calling getData while the map is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        if (mapView != null) {
            try {
                mapView.onDestroy();
            } catch (Throwable ignored) {

            }
        }
        super.onDestroy();
    }



    @Override
    public ActivityWsDwDetailBinding getViewBinding() {
        // Inflated by the base class's binding mechanism; every view reference above goes through
        // this binding.
        return ActivityWsDwDetailBinding.inflate(getLayoutInflater());
    }
}

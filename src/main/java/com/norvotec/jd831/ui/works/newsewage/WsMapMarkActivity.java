/*
 * Shows the current region's sampling points as markers on an AMap map and lets the user pick one
 * to send back to the previous screen. onCreate binds the views, configures the map and then loads
 * the point list. The loaded records in entityList are shared by marker taps, the name search and
 * the redraw. A tap copies the chosen record's address and coordinates into the form and keeps the
 * record in gkMapChoiceEntity, and confirming posts that record on the EventBus and closes. The
 * map drives location through activate and deactivate, and the activity forwards its lifecycle
 * calls to the MapView.
 */
package com.norvotec.jd831.ui.works.newsewage;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.XToolbar;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.GKMapEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class WsMapMarkActivity extends AppCompatActivity implements View.OnClickListener, LocationSource,
        AMapLocationListener {

    // 供监听器类调用的静态入口
    public static boolean onMarkerClicked(WsMapMarkActivity activity, Marker marker) {
        // Returns what the private tap handler returns, which is always true, so the tap counts as
        // consumed.
        return activity.onMarkerClicked(marker);
    }

    public static boolean handleSearchAction(WsMapMarkActivity activity, TextView v, int actionId, KeyEvent event) {
        // Returns the private search handler's result: true when a send action or Enter key was
        // handled, false otherwise.
        return activity.handleSearchAction(v, actionId, event);
    }
    private MapView mMapView;
    private com.amap.api.maps.AMap mBaiduMap;
    //经度
    private double mLongitude;
    //纬度
    private double mLatitude;
    private TextView mTvCydJd;
    private TextView mTvCydWd;
    private TextView mBtCancel;
    private TextView mBtSure;
    private EditText mTvCydDz;
    private EditText editText;
    /**
     * Records from the last successful load, set only when the server returns at least one record;
     * the tap, search and redraw code skip their work while it is null or empty.
     */
    private List<GKMapEntity> entityList;
    /**
     * The record matched by the latest marker tap; it stays null until a tap matches a record, and
     * the confirm button checks for that.
     */
    private GKMapEntity gkMapChoiceEntity;
    private String xzqhdm;
    /**
     * Set by the map in activate and cleared in deactivate; location fixes are only forwarded
     * while it is set.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Requests the sampling points for the logged-in user's region code with page 0 and rows -1,
     * encrypting the form map with the cached params_token, and adds one unselected marker per
     * record. A zero status with no records shows a toast and closes the screen, because there is
     * nothing to pick; a non-zero status or a failure leaves the map empty.
     */
    private void getGKouList() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sewage/cyd/lb"));
        HashMap<String, Object> map = CommonHelper.addHeadersAndNewMap(params,
                "Content-Type", "application/x-www-form-urlencoded",
                "Origin-Content-Type", "application/json");
        map.put("xzqhdm", UserInfoUtils.getUserInfo().getYhXzqhdm());
        map.put("page", 0);
        map.put("rows", -1);
        String json = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(this, params, json, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String body) {
                Gson gson = new Gson();
                //json转对象
                XResultData<XResultPageData<GKMapEntity>> data = gson.fromJson(body,
                        new TypeToken<XResultData<XResultPageData<GKMapEntity>>>() {
                        }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                        entityList = data.getData().getRecords();
                        for (int i = 0; i < data.getData().getRecords().size(); i++) {
                            com.amap.api.maps.model.MarkerOptions markerOptions = new com.amap.api.maps.model.MarkerOptions();
                            // wd is used as latitude and jd as longitude here and in every other
                            // marker; the tap handler relies on the same pairing to find the
                            // record.
                            markerOptions.position(new LatLng(data.getData().getRecords().get(i).getWd(), data.getData().getRecords().get(i).getJd()));
                            markerOptions.icon(com.amap.api.maps.model.BitmapDescriptorFactory.fromResource(R.mipmap.ic_dw_wx));
                            mBaiduMap.addMarker(markerOptions);
                        }
                    } else {
                        XToastUtil.showToast(WsMapMarkActivity.this, "当前地区无现有点位，请创建点位");
                        finish();
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String message) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Must run after mMapView.onCreate, because getMap is read here, and before getGKouList, whose
     * callback adds markers to mBaiduMap.
     */
    private void initMap() {
        mBaiduMap = mMapView.getMap();
        // Registering this activity as the location source makes the map call activate, which
        // starts the single fix that onLocationChanged handles.
        mBaiduMap.setLocationSource(this);
        mBaiduMap.setMyLocationEnabled(true);
        //设置缩放按钮是否显示
        mBaiduMap.getUiSettings().setZoomControlsEnabled(false);
        //设置地图是否允许旋转手势操作
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        //设置地图默认缩放级别
        mBaiduMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // 地图上的定位样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(com.amap.api.maps.model.BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
        myLocationStyle.interval(5000);
        myLocationStyle.radiusFillColor(Color.argb(10, 0, 0, 180));
        myLocationStyle.myLocationType(5);
        mBaiduMap.setMyLocationStyle(myLocationStyle);
        mBaiduMap.setOnMarkerClickListener(this::onMarkerClicked);
    }

    /**
     * Finds the record whose wd and jd both equal the tapped marker's latitude and longitude. It
     * sets that record's state to -1 and fills the address, longitude and latitude fields from it,
     * resets every other record to state 0, then redraws all markers. Example: with three records
     * and a tap on the second, the states become 0, -1, 0 and only the second is drawn with the
     * selected icon. A tap that matches no record resets all states but keeps the previous
     * selection and field values.
     */
    private boolean onMarkerClicked(Marker marker1) {
        LatLng latLng = marker1.getPosition();
        if (entityList != null && entityList.size() > 0) {
            for (int i = 0; i < entityList.size(); i++) {
                GKMapEntity entity = entityList.get(i);
                if (latLng.latitude == entity.getWd() & latLng.longitude == entity.getJd()) {
                    entity.setState(-1);
                    mTvCydDz.setText(entity.getDz());
                    mTvCydJd.setText(entity.getJd() + "");
                    mTvCydWd.setText(entity.getWd() + "");
                    gkMapChoiceEntity = entity;
                } else {
                    entity.setState(0);
                }
                entityList.set(i, entity);//刷新列表
            }
            showUiMark();
        }
        return true;
    }


    /**
     * The address field is editable, and confirm writes back its text, not the record's loaded
     * address.
     */
    private void initViews() {
        mTvCydDz = findViewById(R.id.tv_cyd_dz);
        mTvCydJd = findViewById(R.id.tv_cyd_jd);
        mTvCydWd = findViewById(R.id.tv_cyd_wd);
        mBtCancel = findViewById(R.id.bt_cancel);
        mBtSure = findViewById(R.id.bt_sure);
        mBtSure.setOnClickListener(this);
        mBtCancel.setOnClickListener(this);
        editText = findViewById(R.id.et_address);
        editText.setOnEditorActionListener(this::handleSearchAction);
    }

    /**
     * Runs on the send action or an Enter key. For a key event only key-up runs the search, and
     * key-down is still returned as consumed. Markers are rebuilt without selection icons: a
     * non-empty query keeps records whose mc contains the text, and an empty query restores every
     * record. The form and gkMapChoiceEntity are not touched, so an earlier selection can still be
     * confirmed.
     */
    private boolean handleSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            //点位列表不为空的时候才刷新点位
            if (entityList != null && entityList.size() > 0) {
                // Clearing first makes the filtered set replace the markers from the load or an
                // earlier search instead of adding to them.
                mBaiduMap.clear(true);
                List<GKMapEntity> list = new ArrayList<>();
                for (int i = 0; i < entityList.size(); i++) {
                    if (!StringHelper.isEditTextEmpty(editText)) {
                        if (entityList.get(i).getMc().contains(editText.getText().toString())) {
                            list.add(entityList.get(i));
                        }
                    }
                }
                if (!StringHelper.isEditTextEmpty(editText)) {
                    for (int i = 0; i < list.size(); i++) {
                        com.amap.api.maps.model.MarkerOptions markerOptions = new com.amap.api.maps.model.MarkerOptions();
                        markerOptions.position(new LatLng(list.get(i).getWd(), list.get(i).getJd()));
                        markerOptions.icon(com.amap.api.maps.model.BitmapDescriptorFactory.fromResource(R.mipmap.ic_dw_wx));
                        mBaiduMap.addMarker(markerOptions);
                    }
                } else {
                    for (int i = 0; i < entityList.size(); i++) {
                        com.amap.api.maps.model.MarkerOptions markerOptions = new com.amap.api.maps.model.MarkerOptions();
                        markerOptions.position(new LatLng(entityList.get(i).getWd(), entityList.get(i).getJd()));
                        markerOptions.icon(com.amap.api.maps.model.BitmapDescriptorFactory.fromResource(R.mipmap.ic_dw_wx));
                        mBaiduMap.addMarker(markerOptions);
                    }
                }
                return true;
            }
            // With no records loaded the action is still consumed, but the map is left unchanged.
            return true;
        }
        return false;
    }

    /**
     * Redraws every record from its state. State -1 gets the selected icon plus a title and
     * snippet taken from mc and dz; every other state gets the plain icon.
     */
    private void showUiMark() {
        if (entityList != null && entityList.size() > 0) {
            mBaiduMap.clear(true);
            for (int i = 0; i < entityList.size(); i++) {
                com.amap.api.maps.model.MarkerOptions markerOptions = new com.amap.api.maps.model.MarkerOptions();
                if (entityList.get(i).getState() == -1) {
                    markerOptions.title(entityList.get(i).getMc());
                    markerOptions.snippet(entityList.get(i).getDz());
                    markerOptions.icon(com.amap.api.maps.model.BitmapDescriptorFactory.fromResource(R.mipmap.ic_dw_yx));
                } else {
                    markerOptions.icon(com.amap.api.maps.model.BitmapDescriptorFactory.fromResource(R.mipmap.ic_dw_wx));
                }
                markerOptions.position(new LatLng(entityList.get(i).getWd(), entityList.get(i).getJd()));
                com.amap.api.maps.model.Marker marker = mBaiduMap.addMarker(markerOptions);
                // Only the selected record has a title and snippet, and only its marker opens the
                // map's one info window.
                if (entityList.get(i).getState() == -1) {
                    marker.showInfoWindow();
                }
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The client is built only when none exists, so a repeated activate does not start a
        // second client.
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            try {
                // If building the client fails, a toast is shown and the method returns with
                // mlocationClient still null, so a later activate tries again.
                mlocationClient = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                //定位初始化失败
                XToastUtil.showToast(this, "定位初始化失败");
                return;
            }
            // With one-shot, high-accuracy options, each started client delivers a single fix to
            // onLocationChanged.
            mLocationOption = new AMapLocationClientOption();
            //是否只定位一次
            mLocationOption.setOnceLocation(true);
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位选项
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        }
    }

    public void createStatusBarConfig() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)  //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f) //自动状态栏字体变色，必须指定状态栏颜色才可以自动变色哦
                .init();
    }

    @Override
    public void deactivate() {
        // Clearing the listener stops a late fix from being forwarded, and nulling the client lets
        // the next activate build a fresh one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.bt_sure:
                // Confirm needs both address text and a tapped record, so clearing the address
                // field blocks it even after a selection.
                if (StringHelper.isEditTextEmpty(mTvCydDz) || gkMapChoiceEntity == null) {
                    XToastUtil.showToast(this, "请选择点位");
                    return;
                }
                // The possibly edited address replaces the record's dz before posting, so the
                // posted record carries the text shown in the form.
                gkMapChoiceEntity.setDz(mTvCydDz.getText().toString());
                EventBus.getDefault().post(gkMapChoiceEntity);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createStatusBarConfig();
        setContentView(R.layout.activity_map_address_mark);
        XPermissionUtil.initPermission(WsMapMarkActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        XToolbar mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            Drawable upArrow = getResources().getDrawable(com.norvotec.work831.R.drawable.ic_black_back);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mMapView = findViewById(R.id.bmapView);
        // The MapView must get onCreate with the saved state before initMap reads getMap; pause,
        // resume, save and destroy are forwarded to it below.
        mMapView.onCreate(savedInstanceState);
        //初始化视图
        initViews();
        xzqhdm = getIntent().getStringExtra("xzqhdm");
        //初始化地图
        initMap();
        //获取信息定位
        getGKouList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            // Only fixes with error code 0 go to the map's location layer and recentre the camera;
            // other fixes are dropped without a message.
            if (aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);
                mBaiduMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

}

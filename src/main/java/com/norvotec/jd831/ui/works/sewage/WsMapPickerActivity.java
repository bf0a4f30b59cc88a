/*
 * Lets the user pick a point on an AMap map and returns its coordinates, address text and area
 * code to another screen. A one-shot location fix moves the camera to the device's position and
 * runs a POI search there. After the user first lifts a finger from the map, every finished camera
 * move runs a nearby search at the new centre. Typed text is turned into input tips, and a chosen
 * tip moves the camera and runs a city-scoped search. Only the POI search callback writes the
 * shared fields mLatitude, mLongitude, mStreet and areaCode. The confirm button posts them as a
 * MapChoiceEntity on the default EventBus and closes.
 */
package com.norvotec.jd831.ui.works.sewage;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.XToolbar;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.utils.DialogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the map's location source, receives the location client's fixes, and receives the
 * input-tip results. These three roles all feed doSearchQuery.
 */
public class WsMapPickerActivity extends AppCompatActivity implements LocationSource, AMapLocationListener, Inputtips.InputtipsListener {

    // 供监听器类调用的静态入口
    public static boolean handleEditorAction(WsMapPickerActivity activity, TextView v, int actionId, KeyEvent event) {
        // Delegates straight to the private editor-action handler, so an outside listener class
        // gets the same Send/Enter handling.
        return activity.onEditorAction(v, actionId, event);
    }

    private MapView mMapView;
    private AMap mBaiduMap;
    private TextView mBtCancel;

    private EditText mTvCydDz;
    private TextView mTvCydJd;
    private TextView mTvCydWd;


    private EditText mEtAddress;

    /**
     * 经纬度
     */
    private double mLatitude, mLongitude;
    /**
     * Set by the map in activate and cleared in deactivate. Fixes are forwarded to the map only
     * while it is non-null.
     */
    private LocationSource.OnLocationChangedListener listener;
    //声明AMapLocationClient类对象
    private AMapLocationClient client;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption option;
    private String mCity = "";
    /**
     * Reset to empty before each typed search and each tip selection. The search callback animates
     * the camera to the first POI only when it is non-empty.
     */
    private String searchCity = "";
    private String mStreet;
    /**
     * Stays empty until a POI search succeeds, so confirming before any result sends an empty area
     * code and 0.0 coordinates.
     */
    private String areaCode = "";


    /**
     * 是否主动移动地图
     */
    private boolean changeCamera = false;


    /**
     * Sets changeCamera on the first touch release. Nothing shown clears it, so from then on every
     * finished camera move triggers a search, programmatic moves included.
     */
    private AMap.OnMapTouchListener touchListener = new AMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent motionEvent) {
            mapTouch(motionEvent);
        }
    };

    /**
     * Searches POIs in the given categories for a city. An empty type limits the search to a 5000
     * m circle around lat/ln; any other type searches the whole city and warns when nothing is
     * found.
     */
    private void doSearchQuery(String city, double lat, double ln, String type) {
        PoiSearch.Query query = new PoiSearch.Query("",
                "生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|餐饮服务|购物服务|事件活动|室内设施|通行设施",
                city);
        // Only the first of up to 20 results on page 1 is used.
        query.setPageSize(20);
        query.setPageNum(1);
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null only when the PoiSearch constructor threw. The user is told to retry and no search
        // runs.
        if (poiSearch == null) {
            XToastUtil.showToast(this, "请稍后再试");
            return;
        }
        if (TextUtils.isEmpty(type)) {
            // Radius is in metres. The final flag asks the SDK to order results by distance from
            // the centre.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, ln), 5000, true));

        }

        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                        if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                            // The nearest or best-ranked POI supplies the address and area code
                            // for the picked point.
                            PoiItem itemData = poiResult.getPois().get(0);
                            // The stored coordinates are the queried point, not the POI's own
                            // position. The address text comes from the POI.
                            mLatitude = lat;
                            mLongitude = ln;
                            areaCode = itemData.getAdCode();
                            areaCode = itemData.getAdCode();
                            // Builds the displayed address as province, city, district and snippet
                            // joined with no separator.
                            mStreet = itemData.getProvinceName() + itemData.getCityName() + itemData.getAdName() + itemData.getSnippet();
                            mTvCydDz.setText(mStreet);
                            mTvCydJd.setText(ln + "");
                            mTvCydWd.setText(lat + "");
                            if (!TextUtils.isEmpty(searchCity)) {
                                mBaiduMap.clear(true);
                                LatLng latLngbt = new LatLng(itemData.getLatLonPoint().getLatitude(), itemData.getLatLonPoint().getLongitude());
                                mBaiduMap.animateCamera(CameraUpdateFactory.newLatLng(latLngbt));
                            }
                        }
                        // Only city-wide (tip) searches report an empty result. Bounded searches
                        // from camera moves stay silent.
                        if (!TextUtils.isEmpty(type) && (poiResult.getPois() == null || poiResult.getPois().size() <= 0)) {
                            XToastUtil.showToast(WsMapPickerActivity.this, "暂无地址信息");
                        }

                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        // Runs asynchronously. Results arrive later in onPoiSearched, so the fields above are not
        // updated when this returns.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createStatusBarConfig();
        setContentView(R.layout.activity_map_picker_ws);
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        XToolbar xToolbar = findViewById(R.id.toolbar);
        if (xToolbar != null) {
            setSupportActionBar(xToolbar);
            Drawable upArrow = getResources().getDrawable(com.norvotec.work831.R.drawable.ic_black_back);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        initViews();
        View btSure = findViewById(R.id.bt_sure);
        mMapView = findViewById(R.id.bmapView);
        // The MapView must receive onCreate before getMap is called in initMap, or the map is not
        // ready.
        mMapView.onCreate(savedInstanceState);

        initMap();
        mBaiduMap.setOnMapTouchListener(touchListener);
        mBaiduMap.getUiSettings().setMyLocationButtonEnabled(true);
        mBaiduMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Ignores camera moves until the user has touched the map once. Without this, the
                // initial zoom and location moves would each start an extra bounded search.
                if (changeCamera) {
                    doSearchQuery(mCity, cameraPosition.target.latitude, cameraPosition.target.longitude, "");
                }
            }
        });
        mEtAddress = findViewById(R.id.et_address);
        mEtAddress.setOnEditorActionListener(this::onEditorAction);
        btSure.setOnClickListener(this::onConfirmClick);
    }


    private void onCancelClick(View v) {
        finish();
    }

    private void mapTouch(MotionEvent motionEvent) {
        // Only a finger release counts as user interaction, not the down or move events of a drag.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            changeCamera = true;
        }
    }

    /**
     * Handles both the keyboard's Send action and a hardware Enter key. It returns true whenever
     * it consumes the event.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // 软键盘动作没有按键事件
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                // An Enter key produces a down and an up event. Consuming the down event without
                // acting keeps one key press from sending two tip requests.
                return true;
            }
            searchCity = "";
            // The empty city argument leaves the tip query unscoped. Results arrive in
            // onGetInputtips.
            InputtipsQuery inputquery = new InputtipsQuery(mEtAddress.getText().toString(), "");
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
            XAppUtil.closeSoftInput(this);
            return true;
        }
        return false;
    }

    /**
     * Sends whatever the last successful search stored. The address is read from the editable
     * field, so manual edits to it are included.
     */
    private void onConfirmClick(View v) {
        MapChoiceEntity mapChoiceEntity = new MapChoiceEntity();
        mapChoiceEntity.setLat(mLatitude);
        mapChoiceEntity.setLon(mLongitude);
        mapChoiceEntity.setAddress(mTvCydDz.getText().toString());
        mapChoiceEntity.setAreaCode(areaCode);
        EventBus.getDefault().post(mapChoiceEntity);
        finish();
    }


    //输入提示回调
    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // Shows the tips in a popup anchored to the address field. A picked tip is routed to
        // onTipSelected.
        DialogUtils.showPopupCity(WsMapPickerActivity.this, list, mEtAddress, tip -> onTipSelected(tip));
    }

    /**
     * Tips without a point are not searched. The camera jumps to zoom 16, then a city-wide lookup
     * runs using the part of the district after the first "市", or the whole district when there
     * is no such part.
     */
    private void onTipSelected(Tip tip) {
        if (tip.getPoint() != null) {
            searchCity = "";
            LatLng latLngbt = new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
            mBaiduMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngbt, 16));
            //定位镇街道
            String[] addAddr = tip.getDistrict().split("市");
            // Fallback when the district contains no "市". For example, "北京市" splits to ["北京"],
            // length 1, so the whole "北京市" is used.
            String mAddAddr = tip.getDistrict();
            String json = new Gson().toJson(addAddr);
            if (addAddr != null) {
                try {
                    if (addAddr.length > 0) {
                        // The non-empty type makes the search city-wide. For example, a district
                        // "A省B市C区" splits to ["A省B", "C区"], and "C区" is passed as the city.
                        doSearchQuery(addAddr.length > 1 ? addAddr[1] : mAddAddr, tip.getPoint().getLatitude(), tip.getPoint().getLongitude(), "1");
                    }
                } catch (Exception e) {
                }


            }
        }
        XAppUtil.closeSoftInput(this);
    }


    /**
     * Enabling the my-location layer makes the map call activate, which starts the one-shot fix.
     */
    private void initMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setLocationSource(this);// 设置定位监听
        mBaiduMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        mBaiduMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
        // Redraw interval in milliseconds for the location marker. The fill colour is almost
        // transparent (alpha 10 of 255).
        myLocationStyle.interval(5000);
        myLocationStyle.radiusFillColor(Color.argb(10, 0, 0, 180));
        myLocationStyle.myLocationType(5);
        mBaiduMap.setMyLocationStyle(myLocationStyle);
    }

    //初始化控件
    private void initViews() {
        mTvCydDz = findViewById(R.id.tv_cyd_dz);
        mTvCydJd = findViewById(R.id.tv_cyd_jd);
        mTvCydWd = findViewById(R.id.tv_cyd_wd);
        mBtCancel = findViewById(R.id.bt_cancel);
        mBtCancel.setOnClickListener(this::onCancelClick);
    }

    //激活地图
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The client is created only once per activation. A client left over from an earlier
        // activation is reused rather than restarted.
        listener = onLocationChangedListener;
        if (client == null) {
            try {
                //初始化定位
                client = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                // On failure the client stays null while the listener is kept, so a later activate
                // will try to create it again.
                XToastUtil.showToast(this, "定位初始化失败");
                return;
            }
            //初始化定位参数
            option = new AMapLocationClientOption();
            // Requests a single high-accuracy fix. Later fixes come only after deactivate and a
            // new activate.
            option.setOnceLocation(true);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            client.setLocationListener(this);
            client.setLocationOption(option);   //给定位客户端对象设置定位参数
            client.startLocation();  //启动定位
        }
    }

    public void createStatusBarConfig() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f)
                .init();
    }


    //停止定位
    @Override
    public void deactivate() {
        // Stops and destroys the client and nulls it, so the next activate builds a fresh one.
        listener = null;
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
        }
        client = null;
    }

    //更新位置
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (listener != null && aMapLocation != null) {
            // Error code 0 is success. Failed fixes neither move the camera nor start a search.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                listener.onLocationChanged(aMapLocation);
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                //移动到定位位置
                mBaiduMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                // Uses the fix's city with an empty type, giving a bounded search around the
                // device's position.
                doSearchQuery(aMapLocation.getCity(), aMapLocation.getLatitude(), aMapLocation.getLongitude(), "");
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops location updates whenever the screen leaves the foreground.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Usually null here, because onPause already called deactivate. This covers a client that
        // is still alive.
        if (null != client) {
            client.onDestroy();
        }
    }
}

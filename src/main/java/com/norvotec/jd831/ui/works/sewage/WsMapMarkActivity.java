/*
 * Lets the user pick one existing point record from a map and hand it back to the caller. On
 * creation the map is set up, the record list is fetched from the server, and each record becomes
 * a marker. Tapping a marker flags that record as selected in the shared entityList, fills the
 * address and coordinate fields, and redraws every marker so the chosen one stands out. Confirming
 * a search in the text box redraws only records whose name contains the text. The confirm button
 * posts the chosen record over EventBus and closes the screen, while the activity also acts as the
 * map's location source for a single position fix.
 */
package com.norvotec.jd831.ui.works.sewage;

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
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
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
    public static boolean handleMarkerClick(WsMapMarkActivity activity, Marker marker) {
        return activity.handleMapMarkerClick(marker);
    }

    public static boolean handleSearchAction(WsMapMarkActivity activity, TextView v, int actionId, KeyEvent event) {
        return activity.handleSearchEditorAction(v, actionId, event);
    }
    private MapView mMapView;
    /**
     * Map taken from mMapView in initMap; every marker is drawn or cleared through it, so it must
     * be set before the fetch callback adds markers.
     */
    private AMap mBaiduMap;
    private TextView mBtCancel;
    private TextView mBtSure;
    private TextView mTvCydJd;
    private TextView mTvCydWd;
    private EditText mTvCydDz;
    private EditText editText;
    private double mLongitude;
    private double mLatitude;
    private String xzqhdm;
    /**
     * Record picked by the latest matching marker tap; it stays null until then, and the confirm
     * button refuses to proceed while it is null.
     */
    private GKMapEntity gkMapChoiceEntity;
    /**
     * All records from the last successful fetch, holding the selection state that showUiMark
     * reads and the source for search filtering; null until a fetch returns records.
     */
    private List<GKMapEntity> entityList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createStatusBarConfig();
        setContentView(R.layout.activity_map_address_mark);
        XPermissionUtil.initPermission(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION});

        XToolbar mToolbar = (XToolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            Drawable indicator = getResources().getDrawable(com.norvotec.work831.R.drawable.ic_black_back);
            // getSupportActionBar is only non-null after setSupportActionBar, which is why these
            // calls sit inside the toolbar check.
            getSupportActionBar().setHomeAsUpIndicator(indicator);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mMapView = findViewById(R.id.bmapView);
        // The map view must receive onCreate with the saved state before initMap calls getMap on
        // it.
        mMapView.onCreate(savedInstanceState);
        initViews();
        xzqhdm = getIntent().getStringExtra("xzqhdm");
        // initMap runs before getGKouList because the response callback adds markers to mBaiduMap.
        initMap();
        getGKouList();
    }

    /**
     * Fetches the records for the user's region and draws one unselected marker per record. The
     * body is the parameter map encrypted as JSON with the cached token. On status 0 with records,
     * the list replaces entityList; on status 0 with no records, a toast is shown and the screen
     * closes, since there is nothing to choose. Other statuses and failures leave the map without
     * markers.
     */
    private void getGKouList() {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/sewage/cyd/lb"));
        HashMap headerPars = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/x-www-form-urlencoded", "Origin-Content-Type", "application/json");
        headerPars.put("xzqhdm", UserInfoUtils.getUserInfo().getYhXzqhdm());
        headerPars.put("page", 0);
        headerPars.put("rows", -1);

        String json = CommonHelper.encryptMapAsJson(headerPars, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(WsMapMarkActivity.this, params, json, DialogUtils.showLoadDialog(WsMapMarkActivity.this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<XResultPageData<GKMapEntity>> info = gson.fromJson(result, new TypeToken<XResultData<XResultPageData<GKMapEntity>>>() {
                }.getType());
                if (info.getStatus() == 0) {
                    if (info.getData().getRecords() != null && info.getData().getRecords().size() > 0) {
                        entityList = info.getData().getRecords();
                        for (int i = 0; i < info.getData().getRecords().size(); i++) {
                            MarkerOptions markerOptions = new MarkerOptions();
                            // LatLng takes latitude first, so wd serves as latitude and jd as
                            // longitude; the tap handler compares positions in the same order.
                            LatLng latLng = new LatLng(info.getData().getRecords().get(i).getWd(), info.getData().getRecords().get(i).getJd());
                            markerOptions.position(latLng);
                            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_dw_wx));
                            mBaiduMap.addMarker(markerOptions);
                        }
                    } else {
                        XToastUtil.showToast(WsMapMarkActivity.this, "当前地区无现有点位，请创建点位");
                        finish();
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Registers this activity as the location source and enables the my-location layer, which
     * makes the map call activate. Zoom 16 is set once here, and later camera moves keep it
     * because they only change the centre.
     */
    private void initMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setLocationSource(this);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.getUiSettings().setZoomControlsEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        mBaiduMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
        locationStyle.interval(5000);
        locationStyle.radiusFillColor(Color.argb(10, 0, 0, 180));
        locationStyle.myLocationType(5);
        mBaiduMap.setMyLocationStyle(locationStyle);
        mBaiduMap.setOnMarkerClickListener(this::handleMapMarkerClick);
    }

    private void initViews() {
        mTvCydDz = findViewById(R.id.tv_cyd_dz);
        mTvCydJd = findViewById(R.id.tv_cyd_jd);
        mTvCydWd = findViewById(R.id.tv_cyd_wd);
        mBtCancel = findViewById(R.id.bt_cancel);
        mBtSure = findViewById(R.id.bt_sure);

        mBtSure.setOnClickListener(this);
        mBtCancel.setOnClickListener(this);
        editText = findViewById(R.id.et_address);
        editText.setOnEditorActionListener(this::handleSearchEditorAction);
    }

    /**
     * Finds the record at the tapped marker's position by exact equality of latitude and longitude
     * with wd and jd. The marker was built from the same doubles, so the values match exactly. The
     * matching record gets state -1 and every other record gets 0, and the match's address and
     * coordinates fill the form. If several records share one position, each gets -1 and the last
     * becomes gkMapChoiceEntity. The redraw uses the whole list, which also undoes any search
     * filter. Returns true so the map treats the click as consumed.
     */
    private boolean handleMapMarkerClick(Marker marker) {
        LatLng desLatLng = marker.getPosition();
        if (entityList != null && entityList.size() > 0) {
            for (int i = 0; i < entityList.size(); i++) {
                GKMapEntity gkMapEntity = entityList.get(i);
                if (desLatLng.latitude == gkMapEntity.getWd() && desLatLng.longitude == gkMapEntity.getJd()) {
                    gkMapEntity.setState(-1);
                    mTvCydDz.setText(gkMapEntity.getDz());
                    mTvCydJd.setText(gkMapEntity.getJd() + "");
                    mTvCydWd.setText(gkMapEntity.getWd() + "");
                    gkMapChoiceEntity = gkMapEntity;
                } else {
                    gkMapEntity.setState(0);
                }
                entityList.set(i, gkMapEntity);
            }
            showUiMark();
        }
        return true;
    }

    /**
     * Runs a name search when the keyboard sends IME_ACTION_SEND or Enter is pressed. With a key
     * event only key-up does the work, but key-down also returns true, so both halves are
     * consumed. For example, with records named A1 and B2, typing A redraws only the A1 marker,
     * and an empty box redraws every record. Selection state is not touched, so every marker comes
     * back with the plain icon.
     */
    private boolean handleSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // IME actions may arrive without a key event
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                if (entityList != null && entityList.size() > 0) {
                    mBaiduMap.clear(true);
                    List<GKMapEntity> gkMapSearch = new ArrayList<>();
                    for (int i = 0; i < entityList.size(); i++) {
                        // Because the empty check is inside the loop, gkMapSearch stays empty when
                        // the box is blank, and the branch below then draws the full list instead.
                        if (!StringHelper.isEditTextEmpty(editText) && entityList.get(i).getMc().contains(editText.getText().toString())) {
                            gkMapSearch.add(entityList.get(i));
                        }
                    }

                    if (!StringHelper.isEditTextEmpty(editText)) {
                        for (int i = 0; i < gkMapSearch.size(); i++) {
                            MarkerOptions markerOptions = new MarkerOptions();
                            LatLng latLng = new LatLng(gkMapSearch.get(i).getWd(), gkMapSearch.get(i).getJd());
                            markerOptions.position(latLng);
                            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_dw_wx));
                            mBaiduMap.addMarker(markerOptions);
                        }
                    } else {
                        for (int i = 0; i < entityList.size(); i++) {
                            MarkerOptions markerOptions = new MarkerOptions();
                            LatLng latLng = new LatLng(entityList.get(i).getWd(), entityList.get(i).getJd());
                            markerOptions.position(latLng);
                            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_dw_wx));
                            mBaiduMap.addMarker(markerOptions);
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Rebuilds every marker from entityList. The record with state -1 gets the selected icon, with
     * its name as title and its address as snippet, and the others get the plain icon. Clearing
     * first stops markers from stacking up, and passing true keeps the my-location layer.
     */
    private void showUiMark() {
        if (entityList != null && entityList.size() > 0) {
            mBaiduMap.clear(true);
            for (int i = 0; i < entityList.size(); i++) {
                MarkerOptions markerOptions = new MarkerOptions();
                if (entityList.get(i).getState() == -1) {
                    markerOptions.title(entityList.get(i).getMc());
                    markerOptions.snippet(entityList.get(i).getDz());
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_dw_yx));
                } else {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_dw_wx));
                }
                LatLng latLng = new LatLng(entityList.get(i).getWd(), entityList.get(i).getJd());
                markerOptions.position(latLng);
                Marker marker = mBaiduMap.addMarker(markerOptions);
                // Only the selected record has a title and snippet, and only its marker opens the
                // map's one info window.
                if (entityList.get(i).getState() == -1) {
                    marker.showInfoWindow();
                }
            }
        }
    }

    /**
     * Callback supplied by the map in activate; fixes are forwarded to it to draw the location
     * dot, and deactivate nulls it so later fixes are ignored.
     */
    private OnLocationChangedListener listener;
    private AMapLocationClient client;
    private AMapLocationClientOption option;

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        listener = onLocationChangedListener;
        if (client == null) {
            try {
                client = new AMapLocationClient(getApplicationContext());
            } catch (Exception exception) {
                XToastUtil.showToast(WsMapMarkActivity.this, "定位初始化失败");
                return;
            }
            option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            client.setLocationListener(this);
            client.setLocationOption(option);
            client.startLocation();
        }
    }

    /**
     * Called before setContentView in onCreate; it sets a transparent status bar with dark icons
     * and a white navigation bar.
     */
    public void createStatusBarConfig() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f)
                .init();
    }

    @Override
    public void deactivate() {
        listener = null;
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
        }
        client = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_cancel) {
            finish();
        } else if (id == R.id.bt_sure) {
            if (StringHelper.isEditTextEmpty(mTvCydDz) || gkMapChoiceEntity == null) {
                XToastUtil.showToast(WsMapMarkActivity.this, "请选择点位");
                return;
            }
            gkMapChoiceEntity.setDz(mTvCydDz.getText().toString());
            EventBus.getDefault().post(gkMapChoiceEntity);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        EventBus.getDefault().unregister(this);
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
        // Saves map state into the bundle that onCreate later hands back to mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLoc) {
        if (listener != null && amapLoc != null) {
            if (amapLoc.getErrorCode() == 0) {
                listener.onLocationChanged(amapLoc);
                LatLng mCameraLatLng = new LatLng(amapLoc.getLatitude(), amapLoc.getLongitude());
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(mCameraLatLng);
                mBaiduMap.moveCamera(cameraUpdate);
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
}

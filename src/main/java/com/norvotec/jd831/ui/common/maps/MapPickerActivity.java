/*
 * Lets the user pick a location on an AMap map and hands the choice back through EventBus. A
 * one-shot location fix, a finished camera move after a touch, or a chosen search tip each lead to
 * a reverse geocode of the map center. That geocode is followed by a POI search whose results fill
 * the list below the map. Each search result and list click rewrites the shared fields mLatitude,
 * mLongitude, mStreet and areaCode. The confirm button posts exactly those fields as a
 * MapChoiceEntity and closes the screen.
 */
package com.norvotec.jd831.ui.common.maps;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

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
import com.norvotec.jd831.utils.ReverseGeocoder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.SharedActivityClickListener;
import unnamed.EditorActionDispatcher;
import unnamed.MapPickerCallbacks;
import unnamed.StringHelper;

/**
 * Map location picker backed by AMap (Gaode).
 * Allows the user to move the map, search POI via a text field, and confirm a location.
 * On confirm, posts a {@link MapChoiceEntity} via EventBus.
 */
public class MapPickerActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, LocationSource, AMapLocationListener, Inputtips.InputtipsListener {
    /**
     * Map taken from mMapView in initMap; it must be set before onCreate registers its touch and
     * camera listeners.
     */
    private AMap mBaiduMap;
    private MapView mMapView;
    /**
     * Latitude and longitude of the current choice, posted on confirm and set by POI results, list
     * clicks and finished camera moves.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * Passed as the city to every POI search started from getCenterPointAddress; nothing in this
     * class assigns it after this empty initial value.
     */
    private String mCity = "";
    /**
     * Only ever set to empty here, so the recentring checks after a POI search depend only on
     * whether the passed coordinates are both 0.0.
     */
    private String searchCity = "";
    private String mStreet;
    private MapPickerAdapter mAdapter;
    private List<PoiItem> poiItemList;
    private EditText mEtAddress;
    private LocationSource.OnLocationChangedListener listener;
    private AMapLocationClient client;
    private AMapLocationClientOption option;
    private Dialog loadingDialog;
    private ListView list;
    private ImageView iconView;
    /**
     * Ad code of the first POI in the latest successful search, posted on confirm.
     */
    private String areaCode = "";
    /**
     * Reverse-geocoded center address from the latest centered search; a click on row 0 reuses it
     * as the street.
     */
    private String centerReverseAddress;
    /**
     * Gates re-querying when a camera move finishes. Touch-up and tip selection set it to true and
     * only a list item click sets it back, so programmatic moves made while it is true also
     * trigger a new query.
     */
    private boolean changeCamera = false;

    // Entry points for the listener classes that forward to the private handlers.
    public static boolean handleEditorAction(MapPickerActivity activity, TextView textView, int actionId, KeyEvent keyEvent) {
        return activity.onEditorSearch(textView, actionId, keyEvent);
    }

    public static void handleInputtipSelected(MapPickerActivity activity, Tip tip) {
        activity.onInputtipSelected(tip);
    }

    public static void handleMapTouch(MapPickerActivity activity, MotionEvent motionEvent) {
        activity.onMapTouchUp(motionEvent);
    }

    public static void handleClick(MapPickerActivity activity, View view) {
        activity.onConfirmClick(view);
    }

    /**
     * Called by the map because initMap registers this as its location source. It keeps the map's
     * listener and creates a single-shot, high-accuracy client only if none exists, showing the
     * loading dialog until onLocationChanged hides it.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        listener = onLocationChangedListener;
        if (client == null) {
            showLoading();
            try {
                client = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                hideLoading();
                XToastUtil.showToast(this, "定位初始化失败");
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
     * Clears the map's listener and stops and releases the client; nulling the field lets a later
     * activate build a fresh one.
     */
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the status bar style is in place when the layout is shown.
        createStatusBarConfig();
        setContentView(R.layout.activity_map_address_picker);

        XPermissionUtil.initPermission(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION});
        
        XToolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            Drawable upArrow = getResources().getDrawable(com.norvotec.work831.R.drawable.ic_black_back);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("选择位置");
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("确定");
        View rightBtn = findViewById(R.id.bt_right);
        
        mMapView = findViewById(R.id.bmapView);
        iconView = findViewById(R.id.bmap_center_icon);
        // The MapView needs its own lifecycle calls, starting with onCreate here, before initMap
        // reads the map from it.
        mMapView.onCreate(savedInstanceState);
        initMap();
        
        poiItemList = new ArrayList<>();
        list = findViewById(R.id.list);
        list.setOnItemClickListener(this);
        list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        mAdapter = new MapPickerAdapter(this, poiItemList);
        list.setAdapter(mAdapter);

        // touchListener is a field initializer, so it already exists when onCreate runs.
        mBaiduMap.setOnMapTouchListener(touchListener);

        UiSettings mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(true);

        mBaiduMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // no-op
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (changeCamera) {
                    Gson gson = new Gson();
                    String json = gson.toJson(cameraPosition);
                    mLatitude = cameraPosition.target.latitude;
                    mLongitude = cameraPosition.target.longitude;
                    getCenterPointAddress(cameraPosition.target.latitude, cameraPosition.target.longitude);
                }
            }
        });

        mEtAddress = findViewById(R.id.et_address);
        mEtAddress.setOnEditorActionListener(new EditorActionDispatcher(this, 3));
        rightBtn.setOnClickListener(new SharedActivityClickListener(this, 8));
    }

    /**
     * Built when the activity is constructed, before onCreate registers it on the map.
     */
    private AMap.OnMapTouchListener touchListener =  new MapPickerCallbacks(this);

    /**
     * Only ACTION_UP arms changeCamera, so the re-query happens once the drag ends and the camera
     * settles.
     */
    private void onMapTouchUp(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            changeCamera = true;
        }
    }

    private void getCenterPointAddress(double lat, double lon){
        getCenterPointAddress(lat,lon,"");
    }

    /**
     * Reverse geocodes the point, then searches nearby POIs. On success the address becomes the
     * list's center row; on error a plain search runs without one. An empty flag limits the search
     * to a radius around the point, and any other value searches by city alone.
     */
    private void getCenterPointAddress(double lat, double lon, String isProvinceAndCity) {
        // ReverseGeocoder takes longitude before latitude, unlike this method.
        new ReverseGeocoder(this).getLocationFromAmap(lon, lat, new ReverseGeocoder.OnReverseGeocodeListener() {
            @Override
            public void onSuccess(String address) {
                doSearchQueryWithCenter(mCity, lat, lon,address,isProvinceAndCity);
            }

            @Override
            public void onError(String message) {
                doSearchQuery(mCity, lat, lon,isProvinceAndCity);
            }
        });
    }

    private void initMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setLocationSource(this);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.getUiSettings().setZoomControlsEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        // Zoom 16 matches the zoom used whenever a search or tip recenters the camera.
        mBaiduMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
        // The style refreshes the location dot every 5000 ms.
        myLocationStyle.interval(5000);
        myLocationStyle.radiusFillColor(Color.argb(10, 0, 0, 180));
        myLocationStyle.myLocationType(5);
        mBaiduMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * POI search over a fixed category list, first page of 20 results, without a center row. On
     * code 1000 with results, the first POI sets areaCode and mStreet, the list is replaced, and
     * any center title is cleared.
     */
    private void doSearchQuery(String city, double lat, double lon, String isProvinceAndCity) {
        XPermissionUtil.dismissDialog();
        showLoading();
        PoiSearch.Query query = new PoiSearch.Query("", "生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|餐饮服务|购物服务|事件活动|室内设施|通行设施|汽车服务|汽车销售|汽车维修|摩托车服务", city);
        query.setPageSize(20);
        query.setPageNum(1);
        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (Exception e) {
            e.printStackTrace();
            poiSearch = null;
        }
        if (poiSearch == null) {
            hideLoading();
            XToastUtil.showToast(this, "搜索失败");
            return;
        }
        // With an empty flag the search is bounded to 5000 around the point. With "1", as every
        // tip selection passes, only the city or name in the query limits it.
        if (TextUtils.isEmpty(isProvinceAndCity)) {
            PoiSearch.SearchBound bound = new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 5000, true);
            poiSearch.setBound(bound);
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
             @Override
             public void onPoiSearched(PoiResult poiResult, int i) {
                 hideLoading();
                 Gson gson = new Gson();
                 String json = gson.toJson(poiResult);
                 // Any other result code, or a null result or query, leaves the list and shared
                 // fields unchanged.
                 if (i == 1000) {
                     if (poiResult != null && poiResult.getQuery() != null) {
                         if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                             PoiItem poiItem = poiResult.getPois().get(0);
                             mLatitude = lat;
                             mLongitude = lon;
                             areaCode = poiItem.getAdCode();
                             String cityCode = poiItem.getAdCode();
                             mStreet = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
                             poiItemList.clear();
                             poiItemList.addAll(poiResult.getPois());
                             mAdapter.setCenterTitle(null);
                             mAdapter.setNotifyTip(0);
                             mAdapter.notifyDataSetChanged();
                             // Tip selections that search by name pass 0,0, and that pair is what
                             // moves the camera to the first POI, for example doSearchQuery("B",
                             // 0, 0, "1").
                             if (!TextUtils.isEmpty(searchCity) || (lat == 0.0 && lon == 0.0)) {
                                 mBaiduMap.clear(true);
                                 mBaiduMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()), 16));
                             }
                         }
                         // Shows a no-result toast only for unbounded searches that came back
                         // empty.
                         if (!TextUtils.isEmpty(isProvinceAndCity) && (poiResult.getPois() == null || poiResult.getPois().size() <= 0)) {
                             XToastUtil.showToast(MapPickerActivity.this, "暂无地址信息");
                         }
                     }
                 }
             }

             @Override
             public void onPoiItemSearched(PoiItem poiItem, int i) {
                 hideLoading();
             }
         });
         poiSearch.searchPOIAsyn();
     }
 
     /**
      * Same search as doSearchQuery, but the reverse-geocoded address becomes the list's center
      * row. The center coordinates are stored in the adapter so that a click on row 0 can return
      * to them.
      */
     private void doSearchQueryWithCenter(String city, double lat, double lon, String centerAddress, String isProvinceAndCity) {
         showLoading();
         PoiSearch.Query query = new PoiSearch.Query("", "生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|餐饮服务|购物服务|事件活动|室内设施|通行设施|汽车服务|汽车销售|汽车维修|摩托车服务", city);
         query.setPageSize(20);
         query.setPageNum(1);
         PoiSearch poiSearch;
         try {
             poiSearch = new PoiSearch(this, query);
         } catch (Exception e) {
             e.printStackTrace();
             poiSearch = null;
         }
         if (poiSearch == null) {
             hideLoading();
             XToastUtil.showToast(this, "搜索失败");
             return;
         }
         if (TextUtils.isEmpty(isProvinceAndCity)) {
             PoiSearch.SearchBound bound = new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 5000, true);
             poiSearch.setBound(bound);
         }
         poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
             @Override
             public void onPoiSearched(PoiResult poiResult, int i) {
                 hideLoading();
                 Gson gson = new Gson();
                 String json = gson.toJson(poiResult);
                 if (i == 1000) {
                     if (poiResult != null && poiResult.getQuery() != null) {
                         if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                             PoiItem poiItem = poiResult.getPois().get(0);
                             mLatitude = lat;
                             mLongitude = lon;
                             areaCode = poiItem.getAdCode();
                             String cityCode = poiItem.getAdCode();
                             // The center title is the address plus the fixed suffix "附近", or the
                             // first POI's title plus that suffix when the address is empty;
                             // address "X" gives "X附近".
                             String centerLocationName = !TextUtils.isEmpty(centerAddress) ? StringHelper.concatStrings(new StringBuilder(), centerAddress, "附近") : poiItem.getTitle() + "附近";
                             centerReverseAddress = centerAddress;
                             poiItemList.clear();
                             poiItemList.addAll(poiResult.getPois());
                             mAdapter.setCenterTitle(centerLocationName);
                             mAdapter.setCenterCoordinates(lat, lon);
                             mAdapter.setCenterAddress(centerAddress + "附近");
                             mAdapter.setNotifyTip(0);
                             mAdapter.notifyDataSetChanged();
                             // A non-empty center address wins over the street built from the
                             // first POI's province, city, ad name and snippet.
                             if (!TextUtils.isEmpty(centerAddress)) {
                                 mStreet = centerAddress;
                             } else {
                                 mStreet = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
                             }
                             if (!TextUtils.isEmpty(searchCity) || (lat == 0.0 && lon == 0.0)) {
                                 mBaiduMap.clear(true);
                                 mBaiduMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()), 16));
                             }
                             if (!TextUtils.isEmpty(isProvinceAndCity) && (poiResult.getPois() == null || poiResult.getPois().size() <= 0)) {
                                 XToastUtil.showToast(MapPickerActivity.this, "暂无地址信息");
                             }
                         }
                     }
                 }
             }
 
             @Override
             public void onPoiItemSearched(PoiItem poiItem, int i) {
                 hideLoading();
             }
         });
         poiSearch.searchPOIAsyn();
     }

    /**
     * One-shot fix: hides the dialog, and on error code 0 passes the fix to the map and centers on
     * it. It then runs the address and bounded POI lookup for that point; a failed or null fix
     * leaves the screen unchanged.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        hideLoading();
        if (listener != null && aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            listener.onLocationChanged(aMapLocation);
            mBaiduMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
            getCenterPointAddress(aMapLocation.getLatitude(),aMapLocation.getLongitude());
        }
    }

    /**
     * Consumes the IME send action or an Enter key press. Only the key-up, or a plain action with
     * no event, starts an input-tips request with an empty city, and the results arrive in
     * onGetInputtips.
     */
    private boolean onEditorSearch(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_UP) {
                searchCity = "";
                InputtipsQuery inputtipsQuery = new InputtipsQuery(mEtAddress.getText().toString(), "");
                Inputtips inputTips = new Inputtips(MapPickerActivity.this, inputtipsQuery);
                inputTips.setInputtipsListener(this);
                inputTips.requestInputtipsAsyn();
                XAppUtil.closeSoftInput(this);
            }
            return true;
        }
        return false;
    }

    /**
     * A tip with a point moves the camera there and runs the unbounded centered lookup. Every
     * split branch passes "1", and the catch swallows any exception thrown by that lookup.
     */
    private void onInputtipSelected(Tip tip) {
        if (tip.getPoint() != null) {
            searchCity = "";
            changeCamera = true;
            mBaiduMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), 16));
            String[] districtParts = tip.getDistrict().split("市");
            String district = tip.getDistrict();
            Gson gson = new Gson();
            String json = gson.toJson(districtParts);
            try {
                if (districtParts == null || districtParts.length <= 0) {
                    String name = tip.getName();
                    getCenterPointAddress(tip.getPoint().getLatitude(), tip.getPoint().getLongitude(), "1");
                } else {
                    if (districtParts.length > 1 && !TextUtils.isEmpty(districtParts[1])) {
                        getCenterPointAddress(tip.getPoint().getLatitude(), tip.getPoint().getLongitude(), "1");
                    } else {
                        getCenterPointAddress(tip.getPoint().getLatitude(), tip.getPoint().getLongitude(), "1");
                    }
                }
            } catch (Exception e) {
                // ignore index errors
            }
        } else {
            // A tip with no point is searched by name, except when its district contains the fixed
            // city string. In that case the text after "-" is used as the search city, and the
            // fixed coordinates are used when the name has no usable second part.
            if (tip.getDistrict().contains("大同市")) {
                String name = tip.getName();
                if (!TextUtils.isEmpty(tip.getName()) && tip.getName().contains("-")) {
                    // For the name "A-B" the split gives two parts, so doSearchQuery runs with
                    // "B". "A-" splits to just "A", so the fixed coordinates are used.
                    String[] strings = tip.getName().split("-");
                    if (strings == null || strings.length <= 1) {
                        changeCamera = true;
                        mBaiduMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.120843, 113.304047), 16));
                        getCenterPointAddress(40.120843, 113.304047, "1");
                    } else {
                        doSearchQuery(strings[1], 0, 0, "1");
                    }
                } else {
                    changeCamera = true;
                    mBaiduMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.120843, 113.304047), 16));
                    getCenterPointAddress(40.120843, 113.304047, "1");
                }
            } else {
                String name = tip.getName();
                doSearchQuery(tip.getName(), 0, 0, "1");
            }
        }
        XAppUtil.closeSoftInput(this);
    }

    /**
     * Posts whatever the last search, click or camera move left in the shared fields, then
     * finishes; before any of these run, the coordinates are 0.0, the street is null and the area
     * code is empty.
     */
    private void onConfirmClick(View view) {
        MapChoiceEntity entity = new MapChoiceEntity();
        entity.setLat(mLatitude);
        entity.setLon(mLongitude);
        entity.setAddress(mStreet);
        entity.setAreaCode(areaCode);
        EventBus.getDefault().post(entity);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * deactivate here stops and releases the location client on every pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        deactivate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * client is normally already null after onPause, so it is released only if pause did not run
     * deactivate.
     */
    @Override
    public void onDestroy() {
        hideLoading();
        super.onDestroy();
        mMapView.onDestroy();
        if (client != null) {
            client.onDestroy();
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

    /**
     * Clears changeCamera before animating so the move does not re-query and replace the list
     * being clicked. Row 0 with a center title uses the adapter's stored center coordinates and
     * falls back to the item's address fields only when no reverse-geocoded address exists.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        changeCamera = false;
        mAdapter.setNotifyTip(position);
        mAdapter.notifyDataSetChanged();
        mBaiduMap.clear(true);
        PoiItem poiItem = (PoiItem) mAdapter.getItem(position);
        if (position == 0 && mAdapter.getCenterTitle() != null) {
            double[] coords = mAdapter.getCenterCoordinates();
            LatLng latlng = new LatLng(coords[0], coords[1]);
            mBaiduMap.animateCamera(CameraUpdateFactory.newLatLng(latlng));
            mLatitude = coords[0];
            mLongitude = coords[1];
            if (!TextUtils.isEmpty(centerReverseAddress)) {
                mStreet = centerReverseAddress;
            } else {
                mStreet = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
            }
        } else {
            LatLng latlng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            mBaiduMap.animateCamera(CameraUpdateFactory.newLatLng(latlng));
            mLatitude = latlng.latitude;
            mLongitude = latlng.longitude;
            mStreet = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
        }
    }

    /**
     * Hands the tips to a popup anchored on the address field; a selection reaches
     * onInputtipSelected through MapPickerCallbacks.
     */
    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        DialogUtils.showPopupCity(this, list, mEtAddress, new MapPickerCallbacks(this));
    }

    /**
     * Creates at most one dialog and hides the map and center icon while it shows, so repeated
     * calls are harmless. The first hideLoading then ends it.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showLoadDialog(this, getString(R.string.loading));
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            mMapView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses the dialog and shows the map and center icon again; it does nothing when no dialog
     * is open.
     */
    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
            mMapView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Re-checks fine location once for each permission returned. If it is denied, the prompt is
     * shown again; if granted, the map is set up again and an existing client is restarted with a
     * new one-shot option, while activate covers the case where no client exists yet.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                XPermissionUtil.isPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, "定位权限");
            } else {
                if (mBaiduMap != null) {
                    initMap();
                    if (client != null) {
                        option = new AMapLocationClientOption();
                        option.setOnceLocation(true);
                        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        client.setLocationListener(this);
                        client.setLocationOption(option);
                        client.startLocation();
                    }
                }
            }
        }
    }

  /**
   * Builds the status bar settings (transparent, dark icons, white navigation bar, automatic dark
   * mode) and applies them through init.
   */
  public void createStatusBarConfig() {
        ImmersionBar immersionBar = ImmersionBar.with(this)

                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f);
        immersionBar.init();
    }
}

/*
 * Lets the user pick a point on an AMap map and hands back its coordinates, address text and area
 * code by posting a MapChoiceEntity on the default EventBus and then finishing. The starting point
 * comes from a Gson JSON extra or, when that is missing, from a one-shot location fix. Map drags,
 * location fixes and the starting point go through doSearchQuery, which stores the coordinates and
 * runs a reverse geocode that falls back to a nearby POI search on failure. A chosen input tip
 * sets the point directly. Shared flags (changeCamera, hasInitialLocation, isAddressFromUser,
 * isUserRequestLocation, isEditMode) decide whether a camera move starts a search and whether a
 * search result may overwrite the address field.
 */
package com.norvotec.jd831.ui.works.newsewage;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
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

import unnamed.MultiActionRunnable;
import unnamed.EditorActionDispatcher;
import unnamed.WsMapPickerClickListener;
import unnamed.WsMapPickerCallbacks;
import unnamed.ProviderHelpers;

/**
 * Acts as the map's LocationSource, where activate and deactivate own the location client. It also
 * receives that client's fixes as AMapLocationListener and keyword suggestions as
 * InputtipsListener.
 */
public class WsMapPickerActivity extends AppCompatActivity implements LocationSource, AMapLocationListener, Inputtips.InputtipsListener {
    private static final String TAG = "WsMapPicker";

    /**
     * Intent extra holding a MapChoiceEntity serialized as JSON. When it parses with nonzero lat
     * and lon, it becomes the starting point.
     */
    private static final String EXTRA_LAST_CHOICE_JSON = "lastChoiceJson";
    /**
     * Read as a boolean in onCreate. When it is true and the starting entity has an address, the
     * first search keeps that address and only refreshes the area code.
     */
    public static final String EXTRA_IS_EDIT_MODE = "extra_is_edit_mode";

    private AMap mBaiduMap;
    private MapView mMapView;
    /**
     * Handed in by the map through activate and cleared by deactivate. onLocationChanged drops
     * fixes while it is null.
     */
    private OnLocationChangedListener listener;
    private AMapLocationClient client;
    private AMapLocationClientOption option;
    /**
     * Latest address text. The address field's TextWatcher keeps it in step with the field, and
     * search results overwrite it.
     */
    private String mStreet;
    /**
     * These two coordinates, not the camera centre, are what confirmSelection returns. Drags,
     * fixes, tips and the starting choice each overwrite them.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * City passed to doRegeocodeSearch and on to doPoiSearch. It is filled from the starting
     * address, a location fix's city or a tip's district, and starts empty, not null.
     */
    private String mCity = "";
    /**
     * The POI callbacks move the camera to the first result only when this is non-empty.
     * performSearch and applyInputTip reset it to empty.
     */
    private String searchCity = ""; // 搜索框中的城市
    /**
     * Administrative code of the chosen point, returned with the choice. Each successful geocode
     * or POI lookup overwrites it.
     */
    private String areaCode = "";
    /**
     * Set by a finger lift on the map and cleared by location requests, fixes and tip selection. A
     * finished camera move starts a search only while it is true, so programmatic camera jumps do
     * not re-query.
     */
    private boolean changeCamera = false;

    /**
     * Used only to parse the starting-choice extra.
     */
    private final Gson gson = new Gson();

    private EditText mEtAddress;
    private ImageButton mBtnClearSearch;

    /**
     * Editable address field. Its current text, typed or filled by a search, is the address
     * confirmSelection returns.
     */
    private EditText mTvCydDz;
    private TextView mTvCydJd;
    private TextView mTvCydWd;
    private ImageButton mBtnLocation;

    /**
     * Parsed starting choice. performInitialSearch reads it without a null check.
     */
    private MapChoiceEntity initialLocation;

    private TextView mBtCancel;

    /**
     * Once true, automatic location fixes no longer move the camera or re-search; only a fix the
     * user requested does.
     */
    private boolean hasInitialLocation = false;
    /**
     * Set when the address field changes while focused or when a tip supplies an address. While it
     * is true, searches other than drags leave the address text alone.
     */
    private boolean isAddressFromUser = false;
    /**
     * True from a location request until its fix or failure arrives. It makes that fix move the
     * camera and show a toast, and lets it replace a typed address.
     */
    private boolean isUserRequestLocation = false;
    private boolean isEditMode = false;

    /**
     * Built with this activity and installed on the map in onCreate, after initMap has created
     * mBaiduMap.
     */
    private AMap.OnMapTouchListener touchListener = new WsMapPickerCallbacks(this);

    /**
     * These static bridges forward to private handlers, so separate listener and runnable classes
     * that hold this activity can reach them.
     */
    public static boolean onSearchEditorAction(WsMapPickerActivity activity, TextView view, int actionId, KeyEvent event) {
        return activity.handleSearchKey(view, actionId, event);
    }

    public static void onQuaternaryClick(WsMapPickerActivity activity, View view) {
        activity.clearSearchText(view);
    }

    public static void onPrimaryClick(WsMapPickerActivity activity, View view) {
        activity.closeActivity(view);
    }

    public static void onSecondaryClick(WsMapPickerActivity activity, View view) {
        activity.requestLocation(view);
    }

    public static void onTertiaryClick(WsMapPickerActivity activity, View view) {
        activity.confirmSelection(view);
    }

    public static void onMapTouched(WsMapPickerActivity activity, MotionEvent event) {
        activity.onMapTouchEvent(event);
    }

    public static void searchInitialLocation(WsMapPickerActivity activity) {
        activity.performInitialSearch();
    }

    public static void onInputTipSelected(WsMapPickerActivity activity, Tip tip) {
        activity.applyInputTip(tip);
    }

    /**
     * Sets a transparent status bar with dark icons and a white navigation bar through
     * ImmersionBar. onCreate calls it before setContentView.
     */
    public void createStatusBarConfig() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f)
                .init();
    }

    /**
     * Order matters here. Views and the map must exist before the starting choice is applied,
     * because applying it writes to mTvCydDz, the coordinate views and mBaiduMap.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏
        createStatusBarConfig();
        setContentView(R.layout.activity_map_picker_ws);
        // Requests fine location permission before the map and its location source are set up.
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        // 获取传递过来的参数
        isEditMode = getIntent().getBooleanExtra(EXTRA_IS_EDIT_MODE, false);
        //初始化标题栏
        XToolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // 显示返回按钮,并更改图标
            Drawable navigationIcon = getResources().getDrawable(com.norvotec.work831.R.drawable.ic_black_back);
            getSupportActionBar().setHomeAsUpIndicator(navigationIcon);
            // 显示返回按钮
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // initViews must run before the extra is parsed, since parsing writes into the address and
        // coordinate views.
        initViews();

        // 初始化确认按钮
        View btSure = findViewById(R.id.bt_sure);

        mMapView = findViewById(R.id.bmapView);
        // MapView needs the saved state forwarded to its own onCreate before initMap calls getMap.
        mMapView.onCreate(savedInstanceState);
        initMap();

        // 在读取初始参数之后解析中心点
        String lastChoiceJson = getIntent().getStringExtra(EXTRA_LAST_CHOICE_JSON);
        if (!TextUtils.isEmpty(lastChoiceJson)) {
            try {
                initialLocation = gson.fromJson(lastChoiceJson, MapChoiceEntity.class);

                if (initialLocation != null) {
                    if (!TextUtils.isEmpty(initialLocation.getAddress())) {
                        mStreet = initialLocation.getAddress();
                        mTvCydDz.setText(initialLocation.getAddress());
                        areaCode = initialLocation.getAreaCode() != null ? initialLocation.getAreaCode() : "";
                        // 设置地址后立即提取城市信息
                        String fullAddress = initialLocation.getAddress();
                        // Derives mCity from the starting address. For 浙江省杭州市西湖区 the 省 marker
                        // comes before 市, so the text between them, 杭州市, is taken. For 北京市朝阳区
                        // there is no 省, so the prefix through 市, 北京市, is used.
                        if (!TextUtils.isEmpty(fullAddress) && fullAddress.contains("市")) {
                            int endIndex = fullAddress.indexOf("省");
                            int cityEndIndex = fullAddress.indexOf("市");
                            // A 市 at index 0 is skipped, so an address that starts with that
                            // character sets no city.
                            if (cityEndIndex > 0) {
                                // 如果省级地址后跟市级地址，则从省后开始取到市结束
                                if (endIndex > 0 && endIndex < cityEndIndex) {
                                    mCity = fullAddress.substring(endIndex + 1, cityEndIndex + 1);
                                } else {
                                    // 如果没有省级地址或市级地址直接在前面，则从开头取到市结束
                                    mCity = fullAddress.substring(0, cityEndIndex + 1);
                                }
                            }
                        }
                    }
                    // A zero latitude or longitude counts as no coordinates. In that case
                    // hasInitialLocation stays false and the first location fix positions the map.
                    if (initialLocation.getLat() != 0 && initialLocation.getLon() != 0) {
                        hasInitialLocation = true;
                        mLatitude = initialLocation.getLat();
                        mLongitude = initialLocation.getLon();

                        mTvCydJd.setText(String.valueOf(initialLocation.getLon()));
                        mTvCydWd.setText(String.valueOf(initialLocation.getLat()));
                        // 直接使用传入的坐标
                        LatLng latLng = new LatLng(initialLocation.getLat(), initialLocation.getLon());
                        // Zoom 16 matches the default zoom set in initMap.
                        mBaiduMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                        // 触发初始位置搜索
                        mMapView.postDelayed(new MultiActionRunnable(this, 7), 300);
                    }
                }
            } catch (Exception e) {
            }
        }

        // Touches arm changeCamera, so only a user drag makes the camera listener below search.
        mBaiduMap.setOnMapTouchListener(touchListener);

        mBaiduMap.getUiSettings().setMyLocationButtonEnabled(false);
        // When a camera move ends after a finger lift, the new centre becomes the chosen point and
        // is searched with type drag, which may overwrite a typed address. changeCamera stays true
        // afterwards, so later camera moves also search until a fix, a location request or a tip
        // clears it.
        mBaiduMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (changeCamera) {
                    hasInitialLocation = true; // 标记已经有初始位置
                    doSearchQuery(mCity, cameraPosition.target.latitude, cameraPosition.target.longitude, "drag");
                }
            }
        });

        // 初始化搜索控件
        mEtAddress = findViewById(R.id.et_address);
        mBtnClearSearch = findViewById(R.id.btn_clear_search);
        // mEtAddress and mBtnClearSearch must be assigned before this call.
        initSearchListeners();

        // 设置确认按钮点击事件
        btSure.setOnClickListener(new WsMapPickerClickListener(this, 2));
    }

    /**
     * Fallback after a failed reverse geocode. The query text is empty, the category list drives
     * the search, and the keyword argument sits in the city slot of the query. Only the first of
     * up to 20 results is used.
     */
    private void doPoiSearch(String keyword, double lat, double lon, String searchType) {
        PoiSearch.Query query = new PoiSearch.Query("", "生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|餐饮服务|购物服务|事件活动|室内设施|通行设施", keyword);
        query.setPageSize(20);
        query.setPageNum(1);
        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (Exception e) {
            // If the search object cannot be built, the point keeps whatever address it already
            // had.
            return;
        }
        // 设置搜索区域
        if (TextUtils.isEmpty(searchType) || "drag".equals(searchType) || "init_edit".equals(searchType)) {
            LatLonPoint lp = new LatLonPoint(lat, lon);
            PoiSearch.SearchBound sb = new PoiSearch.SearchBound(lp, 5000, true);
            poiSearch.setBound(sb);
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                // Code 1000 means success in getPoiErrorInfo's table. A success with no POIs shows
                // 暂无地址信息 rather than an error text.
                if (code == 1000 && result != null && result.getQuery() != null && result.getPois() != null && result.getPois().size() > 0) {
                    PoiItem item = result.getPois().get(0);
                    String adcode = item.getAdCode();

                    // The area code is taken even for init_edit, where the address text is
                    // preserved.
                    areaCode = adcode;
                    // 编辑模式初始化时保留原地址，拖动地图或用户未手动输入时才更新地址
                    if (!"init_edit".equals(searchType) && ("drag".equals(searchType) || !isAddressFromUser)) {
                        // Built as province + city + district + snippet of the first POI.
                        mStreet = item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();
                        mTvCydDz.setText(mStreet);

                    }

                    // 只有在用户通过搜索框搜索时才移动地图到搜索结果
                    if (!TextUtils.isEmpty(searchCity)) {
                        mBaiduMap.clear(true);

                        LatLng position = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
                        mBaiduMap.animateCamera(CameraUpdateFactory.newLatLng(position));
                    }
                } else {
                    XToastUtil.showToast(WsMapPickerActivity.this, code == 1000 ? "暂无地址信息" : getPoiErrorInfo(code));
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int code) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * Same POI query as doPoiSearch, but with no area bound and no address guard, so its first
     * result always replaces the address. A failed search, or one that cannot be built, falls
     * through to doRegeocodeSearchForInput. This order, POI first and geocode second, is the
     * reverse of doRegeocodeSearch.
     */
    private void doPoiSearchForInput(String keyword, double lat, double lon) {
        PoiSearch.Query query = new PoiSearch.Query("", "生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|餐饮服务|购物服务|事件活动|室内设施|通行设施", keyword);
        query.setPageSize(20);
        query.setPageNum(1);
        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (Exception e) {
            doRegeocodeSearchForInput(keyword, lat, lon);
            return;
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                getPoiErrorInfo(code);

                if (code == 1000 && result != null && result.getQuery() != null && result.getPois() != null && result.getPois().size() > 0) {
                    PoiItem item = result.getPois().get(0);
                    String snippet = item.getSnippet();
                    String provinceName = item.getProvinceName();
                    String cityName = item.getCityName();
                    String adName = item.getAdName();
                    String adcode = item.getAdCode();

                    areaCode = adcode;
                    mStreet = provinceName + cityName + adName + snippet;

                    mTvCydDz.setText(mStreet);

                    // 只有在用户通过搜索框搜索时才移动地图到搜索结果
                    if (!TextUtils.isEmpty(searchCity)) {
                        mBaiduMap.clear(true);

                        LatLng position = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
                        mBaiduMap.animateCamera(CameraUpdateFactory.newLatLng(position));
                    }
                } else {
                    getPoiErrorInfo(code);

                    doRegeocodeSearchForInput(keyword, lat, lon);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int code) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * Reverse geocodes within 200 m, using AMap coordinates. A non-empty formatted address always
     * replaces the field, and there is no further fallback after a failure.
     */
    private void doRegeocodeSearchForInput(String keyword, double lat, double lon) {

        GeocodeSearch geocodeSearch;
        try {
            geocodeSearch = new GeocodeSearch(this);
        } catch (Exception e) {
            return;
        }
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int code) {
                if (code == 1000 && result != null && result.getRegeocodeAddress() != null) {
                    String addressName = result.getRegeocodeAddress().getFormatAddress();
                    String adcode = result.getRegeocodeAddress().getAdCode();
                    areaCode = adcode;

                    if (!TextUtils.isEmpty(addressName)) {
                        mStreet = addressName;
                        mTvCydDz.setText(addressName);

                    }
                } else {
                    getPoiErrorInfo(code);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int code) {
            }
        });
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lat, lon), 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Stores the point and shows it in the coordinate views, then starts the POI-first lookup.
     */
    private void doSearchFromInput(String cityName, double lat, double lon) {
        mLatitude = lat;
        mLongitude = lon;
        mTvCydJd.setText(mLongitude + "");
        mTvCydWd.setText(mLatitude + "");

        doPoiSearchForInput(cityName, lat, lon);
    }

    /**
     * Main address lookup. It reverse geocodes the point within 200 m and always takes the area
     * code on success; the address text follows the same overwrite rule as doPoiSearch. On failure
     * it retries through doPoiSearch with the same city and search type.
     */
    private void doRegeocodeSearch(String cityName, double lat, double lon, String searchType) {

        GeocodeSearch geocodeSearch;
        try {
            geocodeSearch = new GeocodeSearch(this);
        } catch (Exception e) {
            return;
        }
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int code) {
                if (code == 1000 && result != null && result.getRegeocodeAddress() != null) {
                    String addressName = result.getRegeocodeAddress().getFormatAddress();
                    String adcode = result.getRegeocodeAddress().getAdCode();
                    areaCode = adcode;

                    // For example, type search_select with isAddressFromUser false updates the
                    // text, while init_edit never does, even on success.
                    if (!"init_edit".equals(searchType) && ("drag".equals(searchType) || !isAddressFromUser) && !TextUtils.isEmpty(addressName)) {
                        mStreet = addressName;
                        mTvCydDz.setText(addressName);
                    }
                } else {
                    getPoiErrorInfo(code);
                    // 逆向地理编码查询失败时，尝试使用POI搜索
                    doPoiSearch(cityName, lat, lon, searchType);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int code) {
            }
        });
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lat, lon), 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Entry point for drags, fixes and the starting point. The coordinates are committed before
     * the lookup, so confirmSelection returns them even if the lookup fails. As in onCreate, the
     * Jd view shows longitude and the Wd view latitude.
     */
    private void doSearchQuery(String cityName, double lat, double lon, String searchType) {
        mLatitude = lat;
        mLongitude = lon;
        mTvCydJd.setText(mLongitude + "");
        mTvCydWd.setText(mLatitude + "");

        // 使用逆向地理编码查询(Reverse Geocode)
        doRegeocodeSearch(cityName, lat, lon, searchType);
    }

    /**
     * Maps AMap service result codes to Chinese messages for toasts. Any code not listed yields
     * 未知错误 followed by the number.
     */
    private String getPoiErrorInfo(int errorCode) {
        switch (errorCode) {
            case 1000:
                return "成功";
            case 1001:
                return "key不正确或过期";
            case 1002:
                return "没有权限使用相应的服务或者请求接口的路径拼写错误";
            case 1003:
                return "访问已超出日访问量";
            case 1004:
                return "单位时间内访问过于频繁";
            case 1005:
                return "用户IP无效";
            case 1006:
                return "用户域名无效";
            case 1007:
                return "用户签名未通过";
            case 1008:
                return "MD5安全码未通过";
            case 1009:
                return "请求key与绑定平台不符";
            case 1010:
                return "IP访问超限";
            case 1011:
                return "服务不支持https请求";
            case 1012:
                return "权限不足，服务请求被拒绝";
            case 1013:
                return "Key被删除";
            case 1100:
                return "引擎返回数据异常";
            case 1101:
                return "规划点（包括起点、终点、途经点）不在中国陆地范围内";
            case 1102:
                return "规划点（包括起点、终点、途经点）附近搜不到路";
            case 1103:
                return "路线计算失败，通常是由于道路连通关系导致";
            case 1200:
                return "缺少必填参数";
            case 1201:
                return "请求协议非法";
            case 1202:
                return "其他未知错误";
            case 1800:
                return "没有搜索到结果";
            case 1801:
                return "搜索条件无效";
            case 1802:
                return "key不正确或过期";
            case 1803:
                return "没有权限";
            default:
                return "未知错误: " + errorCode;
        }
    }

    /**
     * Accepts the keyboard's search action or an Enter key. For a key event, only ACTION_UP
     * searches, so one Enter press runs one search. Returning true consumes the event.
     */
    private boolean handleSearchKey(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                performSearch();
                return true;
            }
        }
        return false;
    }

    /**
     * Emptying the field also hides the clear button through the search TextWatcher. Focus and the
     * keyboard are dropped as well.
     */
    private void clearSearchText(View view) {
        mEtAddress.setText("");
        mEtAddress.clearFocus();
        XAppUtil.closeSoftInput(this);
    }

    private void closeActivity(View view) {
        finish();
    }

    /**
     * Marks the request as user-driven so the next fix moves the camera and shows a toast. The
     * location option is one-shot, so an existing client just restarts. Without a client,
     * activate builds a new one.
     */
    private void requestLocation(View view) {
        // 标记用户正在请求定位
        isUserRequestLocation = true;
        // 重置相机标识，准备定位
        changeCamera = false;
        XToastUtil.showToast(this, "正在定位...");

        if (client != null) {
            client.startLocation();
        } else {
            // 如果客户端还没初始化，先初始化再定位
            activate(listener);
        }
    }

    /**
     * Only ACTION_UP matters. It arms changeCamera so the next finished camera move searches the
     * new centre. DOWN and MOVE do nothing.
     */
    private void onMapTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
        } else if (action == MotionEvent.ACTION_MOVE) {
        } else if (action == MotionEvent.ACTION_UP) {
            // 用户松开手指，允许地图移动触发搜索
            changeCamera = true;
        }
    }

    /**
     * Searches the starting coordinates with mCity as the fallback city. For example, edit mode
     * with a saved address uses init_edit, so the results refresh only the area code; outside edit
     * mode, the empty type lets the result replace the address unless the user has typed one.
     */
    private void performInitialSearch() {
        String searchParam = "";
        // 编辑模式且已有地址时，搜索时保留原地址
        if (isEditMode && !TextUtils.isEmpty(initialLocation.getAddress())) {
            searchParam = "init_edit";
        }
        double searchLat = initialLocation.getLat();
        double searchLon = initialLocation.getLon();
        doSearchQuery(mCity, searchLat, searchLon, searchParam);
    }

    /**
     * 确认选择
     */
    private void confirmSelection(View view) {
        // The address is read from the field, so text typed by hand is returned even if no search
        // ran after it.
        String dz = mTvCydDz.getText().toString();

        // 创建返回的实体对象
        MapChoiceEntity choiceEntity = new MapChoiceEntity();
        choiceEntity.setLat(mLatitude);
        choiceEntity.setLon(mLongitude);
        choiceEntity.setAddress(dz);
        choiceEntity.setAreaCode(areaCode);

        // Tagged map_picker before posting. finish follows immediately, so the choice leaves only
        // through the event bus, not as an activity result.
        choiceEntity.setSource("map_picker");
        EventBus.getDefault().post(choiceEntity);
        finish();
    }

    //初始化地图
    private void initMap() {

        // Registering this activity as the location source and enabling the location layer lets
        // the map call activate, which builds the one-shot client.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setLocationSource(this);// 设置定位监听
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.getUiSettings().setZoomControlsEnabled(false);

        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);// 禁止旋转

        float zoom = 16; // 适中的缩放级别
        mBaiduMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        // 自定义定位图标样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
        myLocationStyle.interval(5000); // 设置定位间隔5秒
        myLocationStyle.radiusFillColor(Color.argb(10, 0, 0, 180));
        myLocationStyle.myLocationType(5);
        mBaiduMap.setMyLocationStyle(myLocationStyle);
    }

    //初始化搜索功能
    private void initSearchListeners() {
        //搜索框文字改变监听
        mEtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mBtnClearSearch.setVisibility(View.GONE);
                } else {
                    mBtnClearSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //搜索按键监听
        mEtAddress.setOnEditorActionListener(new EditorActionDispatcher(this, 11));

        //清除按钮监听
        mBtnClearSearch.setOnClickListener(new WsMapPickerClickListener(this, 3));
    }

    //初始化view配置
    private void initViews() {
        // 初始化地址和经纬度控件
        mTvCydDz = findViewById(R.id.tv_cyd_dz);
        mTvCydJd = (TextView) findViewById(R.id.tv_cyd_jd);
        mTvCydWd = (TextView) findViewById(R.id.tv_cyd_wd);
        mBtCancel = findViewById(R.id.bt_cancel);
        mBtCancel.setOnClickListener(new WsMapPickerClickListener(this, 0));
        // 初始化位置按钮
        mBtnLocation = findViewById(R.id.btn_location);
        mBtnLocation.setOnClickListener(new WsMapPickerClickListener(this, 1));
        // Tells typing apart from setText by focus. A change made while the field is unfocused
        // counts as code, and a change made while it is focused marks the address as user-entered,
        // even when a search result sets it. Every change is copied into mStreet.
        mTvCydDz.addTextChangedListener(new TextWatcher() {
            // Recomputed in beforeTextChanged on every edit, so it describes only the change in
            // progress.
            private boolean isFromCode = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 输入框没有焦点时，视为代码设置的文字
                isFromCode = !mTvCydDz.hasFocus();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 如果是用户操作，则标记为用户输入的地址
                if (!isFromCode && mTvCydDz.hasFocus()) {
                    isAddressFromUser = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 更新地址字符串
                mStreet = s.toString();
            }
        });

    }

    /**
     * Restarts the one-shot client if activate has built one, so returning to the screen gets a
     * fresh fix. If a point is already chosen and no request is pending, that fix only feeds the
     * location dot and clears changeCamera.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        if (client != null) {
            client.startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops the client so no fix is delivered while paused. onResume starts it again.
        if (client != null) {
            client.stopLocation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView keeps its own state and must receive each lifecycle call.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the client only if it still exists; deactivate may already have destroyed it
        // and set it to null.
        mMapView.onDestroy();
        if (null != client) {
            client.onDestroy();
        }
    }

    /**
     * Requests keyword suggestions for the trimmed text, with no city restriction; the answer
     * arrives in onGetInputtips. Empty text does nothing and leaves the keyboard open.
     */
    private void performSearch() {
        String address = ProviderHelpers.trimmedText(mEtAddress);
        if (!TextUtils.isEmpty(address)) {
            // 执行地址搜索逻辑
            searchCity = ""; // 重置搜索城市
            InputtipsQuery inputQuery = new InputtipsQuery(address, "");
            Inputtips inputtips = new Inputtips(this, inputQuery);
            inputtips.setInputtipsListener(this);
            inputtips.requestInputtipsAsyn();
            XAppUtil.closeSoftInput(this);
        }
    }

    /**
     * Builds the client only once; later calls just replace the listener. The client is one-shot
     * and high-accuracy and starts at once, so the first fix arrives without user action. If
     * construction throws, a toast shows and client stays null, so the next location request calls
     * activate again.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        this.listener = listener;
        if (client == null) {
            try {
                client = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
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
     * Clears listener first so a late fix is dropped, then destroys the client. A later activate
     * builds a new one.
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
    public void onLocationChanged(AMapLocation location) {
        // A null listener means the location source is not active, for example after deactivate.
        // Such fixes are dropped. Error code 0 is success.
        if (listener != null && location != null) {
            if (location.getErrorCode() == 0) {
                listener.onLocationChanged(location);
                // Cleared so the camera move below does not start a drag search.
                changeCamera = false; // 重置拖动标记，允许定位更新地图
                // 仅在用户请求定位或首次定位时更新视图
                if (isUserRequestLocation || !hasInitialLocation) {
                    // 直接使用定位结果（高德坐标系）
                    LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());
                    mBaiduMap.moveCamera(CameraUpdateFactory.newLatLng(loc));
                    if (isUserRequestLocation || !isAddressFromUser || !hasInitialLocation) {
                        // Starts a reverse geocode with an empty type. isAddressFromUser is
                        // cleared below only after this asynchronous search starts, so on a user
                        // request the result sees false and replaces a typed address.
                        doSearchQuery(location.getCity(), location.getLatitude(), location.getLongitude(), "");
                        mLatitude = location.getLatitude();
                        mLongitude = location.getLongitude();
                        // mCity takes the fix's city for later lookups; the search just started
                        // already received that city directly.
                        mCity = location.getCity();
                        // 重置标记
                        if (isUserRequestLocation) {
                            isAddressFromUser = false;
                        }
                    }
                    // 获取当前地址信息
                    if ((mTvCydDz == null || TextUtils.isEmpty(mTvCydDz.getText())) && !TextUtils.isEmpty(location.getAddress())) {
                        mStreet = location.getAddress();
                        if (mTvCydDz != null) {
                            mTvCydDz.setText(mStreet);
                        }
                    }
                    // 如果是用户请求的定位，显示成功提示
                    if (isUserRequestLocation) {
                        XToastUtil.showToast(this, "定位成功");
                        isUserRequestLocation = false;
                    }
                    // From here on, automatic fixes stop moving the camera.
                    hasInitialLocation = true;
                }
            } else {
                // Failures surface only for user requests. An automatic fix that fails is silent,
                // and the map keeps its position.
                if (isUserRequestLocation) {
                    XToastUtil.showToast(this, "定位失败：" + location.getErrorInfo());
                    isUserRequestLocation = false;
                }
            }
        }
    }

    @Override
    public void onGetInputtips(List<Tip> tips, int rCode) {

        // Passes the tips, unfiltered and whatever rCode is, to a popup anchored to the search
        // field.
        DialogUtils.showPopupCity(this, tips, mEtAddress, new WsMapPickerCallbacks(this));
    }

    /**
     * Turns a chosen suggestion into the picked point, skipping the reverse geocode when the tip
     * has enough text. A tip without coordinates changes nothing except closing the keyboard.
     */
    private void applyInputTip(Tip tip) {
        // 仅在提示项带有坐标时处理
        if (tip.getPoint() != null) {
            searchCity = ""; // 重置搜索城市
            double originalLatitude = tip.getPoint().getLatitude();
            double originalLongitude = tip.getPoint().getLongitude();
            // 直接使用原始坐标
            mLatitude = originalLatitude;
            mLongitude = originalLongitude;
            mTvCydJd.setText(mLongitude + "");
            mTvCydWd.setText(mLatitude + "");
            // 同时更新areaCode
            if (!TextUtils.isEmpty(tip.getAdcode())) {
                areaCode = tip.getAdcode();
            }

            // 获取地址信息
            String address_text = "";
            // Address priority is district+address, then address, then district+name, then name.
            // For example, district 浙江省杭州市西湖区 with address 文三路 gives 浙江省杭州市西湖区文三路. With only the
            // name 西湖 and that district, it gives 浙江省杭州市西湖区西湖.
            if (!TextUtils.isEmpty(tip.getDistrict()) && !TextUtils.isEmpty(tip.getAddress())) {
                // 如果有区域信息和详细地址，则组合使用
                address_text = tip.getDistrict() + tip.getAddress();
            } else if (!TextUtils.isEmpty(tip.getAddress())) {
                // 如果只有详细地址，直接使用
                address_text = tip.getAddress();
            } else if (!TextUtils.isEmpty(tip.getDistrict()) && !TextUtils.isEmpty(tip.getName())) {
                // 如果有区域信息和POI名称，则组合使用
                address_text = tip.getDistrict() + tip.getName();
            } else if (!TextUtils.isEmpty(tip.getName())) {
                // 如果只有POI名称，使用POI名称作为地址
                address_text = tip.getName();
            }
            // 只有在获取到有效地址时才设置到输入框
            if (!TextUtils.isEmpty(address_text)) {
                mStreet = address_text;
                mTvCydDz.setText(mStreet);
                // Marks the text as user-chosen, so later automatic fixes and non-drag geocodes
                // keep it.
                isAddressFromUser = true;
            } else {
                // 如果Tip中没有地址信息，使用逆向地理编码查询地址
                doRegeocodeSearch(mCity, mLatitude, mLongitude, "search_select");
            }

            // 获取并更新城市信息
            if (tip.getDistrict() != null) {
                String district_text = tip.getDistrict();
                // The city is the district prefix through the first 市. For example, 浙江省杭州市西湖区
                // gives 浙江省杭州市, which keeps the province, unlike the extraction in onCreate.
                if (district_text.contains("市")) {
                    int index = district_text.indexOf("市");
                    if (index > 0) {
                        mCity = district_text.substring(0, index + 1);
                    }
                }
            }

            hasInitialLocation = true; // 标记有初始位置

            // Cleared before the jump so the camera move does not start a drag search that would
            // overwrite the tip's address.
            changeCamera = false;
            mBaiduMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), 16));
        }
        XAppUtil.closeSoftInput(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 处理标题栏返回按钮点击事件
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home arrow finishes without posting a choice.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Base screen for ViewBinding activities that need location. onCreate sets up the layout,
 * watermark, status bar and toolbar, may request the two location permissions, and checks that
 * location services are on. It then calls the subclass hooks initView, getData and initListener in
 * that order. onStart starts a one-shot AMap fix when fine location is granted, and onStop
 * releases the client; fixes, reverse geocoding and the system-location fallback store city, lon
 * and lat in XShareCacheUtils. Denied permissions lead to at most one error dialog, tracked in the
 * dialog field, whose result comes back through PermissionResultDispatcher.
 */
package com.lannelix.base.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.viewbinding.ViewBinding;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.farsunset.cim.sdk.android.CIMPushManager;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.lannelix.base.R;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.net.LocationIpEntity;
import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.PermissionUserManager;
import com.lannelix.base.utils.WatermarkUtils;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XDialogUtils;
import com.lannelix.base.utils.XLocationMagSDKUtil;
import com.lannelix.base.utils.XLocationMagUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.XToolbar;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.CallbackRouter;

public abstract class XBaseLocaActivity<T extends ViewBinding> extends AppCompatActivity {
    protected Context mContext;
    protected XToolbar toolbar;

    /**
     * Used when XBaseLocaPermissionCallback re-requests denied permissions through ActivityCompat;
     * onRequestPermissionsResult handles only results carrying this code.
     */
    protected final int PERMISSION_REQUEST_CODE = 2097;
    /**
     * Default permission set; requestPermission tells it apart from other arrays by reference, not
     * by content.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Built with the default list during construction; requestPermission replaces it on each call,
     * and XBaseLocaPermissionCallback dismisses its dialog when a result arrives.
     */
    PermissionUserManager permissionUserManager = new PermissionUserManager(this, Arrays.asList(permissions));

    /**
     * 获取ViewBinding对象
     */
    public abstract T getViewBinding();

    /**
     * Assigned in onCreate from getViewBinding; when that returns null, no content view or
     * watermark is set.
     */
    public T binding;
    public abstract void initView();
    public abstract void getData();
    public abstract void initListener();
    /**
     * Subclasses return false to skip createStatusBarConfig in onCreate.
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    // 逆地理编码结果回调，由CallbackRouter转发
    public static void dispatchRegeocodeResult(LocationIpEntity entity) {
        saveRegeocodeCity(entity);
    }

    // 权限对话框结果回调，由PermissionResultDispatcher转发
    public static void handlePermissionResult(XBaseLocaActivity activity, String[] permissions, String text, String object) {
        activity.onPermissionDialogResult(permissions, text, object);
    }

    // 打开GPS对话框结果回调，由CallbackRouter转发
    public static void dispatchOpenGpsResult(String text, String object) {
        onOpenGpsResult(text, object);
    }

    private static void onOpenGpsResult(String text, String object) {
    }

    public static void onGpsDialogResult(String text, String object) {
        onOpenGpsResult(text, object);
    }

    public static void saveCityFromRegeocode(LocationIpEntity entity) {
        saveRegeocodeCity(entity);
    }

    /**
     * Writes the formatted address under the same city key the location listener uses, overwriting
     * whatever city was stored before; a null regeocode leaves the cache unchanged.
     */
    private static void saveRegeocodeCity(LocationIpEntity entity) {
        if (entity.getRegeocode() != null) {
            XShareCacheUtils.getInstance().putString("city", entity.getRegeocode().getFormatted_address());
        }
    }

    /**
     * Empty text opens the XXPermissions settings screen for the given permissions; every result
     * clears dialog so a later denial can show a new one.
     */
    private void onPermissionDialogResult(String[] permissions, String text, String object) {
        if (TextUtils.isEmpty(text)) {
            XXPermissions.startPermissionActivity(this, permissions);
        }
        dialog = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // 移除水印
        WatermarkUtils.removeWatermark(this);
        
        // 如果是最后一个Activity，清理水印资源
        if (XBaseApp.getActivities().size()<=1){
            WatermarkUtils.cleanup(this);
        }

        // 关闭软键盘
        XAppUtil.closeSoftInput(this);
        // Removing first lets the isEmpty check see whether any activity remains; the push
        // connection is torn down only when none does.
        XBaseApp.getActivities().remove(this);
        if (XBaseApp.getActivities().isEmpty()) {
            CIMPushManager.destroy(this);
        }
    }

    public void createStatusBarConfig() {
        ImmersionBar.with(this)

                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)   //状态栏字体是深色
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f) //自动状态栏字体变色
                .init();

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

    /**
     * Non-null while a permission error dialog is showing; shared with XBaseLocaPermissionCallback
     * so both paths show at most one dialog, and reset to null by the dialog result handlers.
     */
    Dialog dialog;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                final ArrayList<String> deniedPermissions = new ArrayList<>();
                // The denied list comes from the current permission state rather than
                // grantResults; READ_PHONE_STATE is ignored on Android 10 and later.
                for (String permission : permissions) {
                    if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            continue;
                        }
                    }

                    int permissionCode = PermissionChecker
                            .checkSelfPermission(this, permission);
                    if (permissionCode != PermissionChecker.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                    }
                }

                if (deniedPermissions.isEmpty()) {
                    onPermissionOpenAll();
                } else {
                    // The label starts as 部分 and switches to 定位 if any denied entry contains
                    // LOCATION; for example, denied [ACCESS_FINE_LOCATION] gives 定位.
                    String text="部分";
                    for (String denied : deniedPermissions) {
                        if (denied.contains("LOCATION")) {
                            text= "定位";
                            break;
                        }
                    }
                    // Kind 11 makes the dispatcher call handlePermissionResult, passing the full
                    // requested array rather than only the denied entries.
                    if (dialog==null){
                        dialog= XDialogUtils.showPermissionsErrorDialog(this, text, new PermissionResultDispatcher(11, this, permissions));
                        dialog.show();
                    }
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        // getViewBinding runs after super.onCreate, so a subclass can already use the activity's
        // inflater there.
        binding = getViewBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
            
            // 显示水印
            WatermarkUtils.showWatermarkIfNeeded(this);
        }
        if (isStatusBarEnabled()) {
            createStatusBarConfig();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        long limit= 1758507978000L;
        // Permissions are requested here only when the current time in epoch milliseconds is past
        // limit; before that, onCreate makes no request.
        if (System.currentTimeMillis()>limit){
            // Passing the field itself makes the reference check in requestPermission match.
            requestPermission(permissions);

        }
        // Registered here and removed in onDestroy, which uses the list size to decide on cleanup.
        XBaseApp.getActivities().add(this);
        // The toolbar is optional: layouts without R.id.toolbar skip action-bar setup, and with
        // one, the enabled up arrow is handled in onOptionsItemSelected by finishing.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            Drawable upArrow = getResources().getDrawable(R.drawable.ic_black_back);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        isOpenGps();
        // Subclass hooks run last, after the binding, toolbar and activity list are ready.
        initView();
        getData();
        initListener();
    }
    /**
     * Two requests run: PermissionUserManager's first, then XXPermissions', whose results go to
     * XBaseLocaPermissionCallback. Exceptions from the first are printed and do not stop the
     * second.
     */
    public void requestPermission(String[] permissions) {

        try {
            permissionUserManager = new PermissionUserManager(XBaseLocaActivity.this, Arrays.asList(permissions));
            // Reference comparison: this is true only for the default array field, as passed by
            // onCreate, not for a copy with equal contents. In that case, an empty cached value
            // under ZHANG_HA0 selects a manager built with an extra string argument.
            if (permissions == this.permissions) {
                String istime = XShareCacheUtils.getInstance().getString("ZHANG_HA0");
                if (istime.isEmpty()) {
                    permissionUserManager = new PermissionUserManager(XBaseLocaActivity.this, Arrays.asList(permissions),"站点区域自动选择");
                }
            }
            permissionUserManager.requestPermissions(permissions);
        }catch (Exception e){
            e.printStackTrace();
        }

        XXPermissions.with(this)
                .permission(permissions)
                .request(new XBaseLocaPermissionCallback(this));

    }

    public void isOpenGps() {
        // When location services are off, a dialog is shown; onCreate continues without waiting
        // for it.
        if (!XPermissionUtil.isLocServiceEnable(this)) {
            XDialogUtils.showOpenGps(this, new CallbackRouter(13));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //已有定位权限时开始定位
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            location();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing on every stop means each onStart builds a fresh client.
        releaseLocationClient();
    }

    private AMapLocationClient locationClient;

    /**
     * Stops and destroys the client, then clears the field; a second call finds null and does
     * nothing.
     */
    private void releaseLocationClient() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    private void location() {
        // Any earlier client is released first, so at most one is held.
        releaseLocationClient();
        //初始化定位
        AMapLocationClient mLocationClient = null;
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            locationClient = mLocationClient;
        }catch (Exception e){
            XToastUtil.showToast(this,"定位初始化失败");
            return;
        }
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = null;
        //初始化AMapLocationClientOption对象
        mLocationOption = MapUtils.getDefaultOption();
        mLocationOption.setMockEnable(true);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //设置定位回调监听
        AMapLocationClient finalMLocationClient = mLocationClient;
        mLocationClient.setLocationListener(aMapLocation -> {
            // Non-zero error codes are ignored, leaving the client running until onStop releases
            // it.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // Coordinates and address are cached before the branches below, which may later
                // replace them.
                XShareCacheUtils.getInstance().putString("city",aMapLocation.getAddress());
                XShareCacheUtils.getInstance().putString("lon",aMapLocation.getLongitude()+"");
                XShareCacheUtils.getInstance().putString("lat",aMapLocation.getLatitude()+"");
                // Trace: lon 116.4 and lat 39.9 with an empty address go to reverse geocoding. Lon
                // 0 or lat 0 goes to gpsLocation, and so does a coordinate between 0 and 1 with an
                // address. Both coordinates at least 1 with an address keep the cached values.
                if (aMapLocation.getLongitude()>0 && aMapLocation.getLatitude()>0 && TextUtils.isEmpty(aMapLocation.getAddress())){
                    XLocationMagSDKUtil.getLocationByLonLat(aMapLocation.getLongitude()+","+aMapLocation.getLatitude(), new CallbackRouter(14));
                }else if (aMapLocation.getLongitude()<1 || aMapLocation.getLatitude()<1 || TextUtils.isEmpty(aMapLocation.getAddress()) ){
                    gpsLocation();
                }
                // Stopping after the first successful fix makes this a single location.
                finalMLocationClient.stopLocation();
            }
        });
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Fallback single fix from XLocationMagUtil; any exception thrown while starting it is
     * discarded.
     */
    private void gpsLocation() {
        try {
            XLocationMagUtil.getInstance().startSingleLocation(new XLocationMagUtil.LocationManagerListener() {
                @SuppressLint("MissingPermission")
                @Override
                public void onSuccessLocationListener(LocationManager locationManager, Location location, double lgt, double lat, String add, double locNetLongitude, double locNetLatitude, String address) {
                    // Prefers add with lgt and lat; otherwise it stores the network address and
                    // network coordinates.
                    if (!TextUtils.isEmpty(add)) {
                        XShareCacheUtils.getInstance().putString("city",add);
                        XShareCacheUtils.getInstance().putString("lon",lgt+"");
                        XShareCacheUtils.getInstance().putString("lat",lat+"");
                    } else {
                        XShareCacheUtils.getInstance().putString("city",address);
                        XShareCacheUtils.getInstance().putString("lon",locNetLongitude+"");
                        XShareCacheUtils.getInstance().putString("lat",locNetLatitude+"");
                    }
                }

                @Override
                public void onFailureLocationListener(String add) {
                    // The failure text itself is shown as the toast.
                    XToastUtil.showToast(XBaseLocaActivity.this, add);
                }
            });
        }catch (Exception e){}
    }

    // 权限接口
    public void onDeniedAll() {

    }

    /**
     * Hook for the case where every requested permission is granted; onRequestPermissionsResult
     * also calls it when nothing remains denied.
     */
    public void onPermissionOpenAll() {

    }

}

/*
 * Lets the user pick a work station area and, on confirm, loads and caches the server addresses
 * for that area. initView makes sure a random key exists and then requests a login key, handing
 * the outcome to a ChangeWorkCallbacks instance. onCheckWorkCache either restores a cached station
 * or falls back to the location permission check and a one-shot location fix. A fix, an IP lookup
 * or a manual pick from the area dialog fills the area text. Names from a fix or an IP lookup are
 * then resolved to an area id. Queries to the server are encrypted with the login key, and the
 * random key is sent alongside them.
 */
package com.norvotec.jd831.ui.works;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.XXPermissions;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.LocationIpEntity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XLocationMagUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ChangeWorkEntity;
import com.norvotec.jd831.databinding.ActivityChangeWorkBinding;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.MdFactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerView1Dialog;

import java.util.List;
import java.util.UUID;

import org.xutils.http.RequestParams;

import unnamed.ChangeWorkCallbacks;
import unnamed.LocationDispatchListener;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

public class ChangeWorkActivity extends XBaseActivity<ActivityChangeWorkBinding> implements View.OnClickListener {
    /**
     * Set only by getLoginKeyData. getLoad, getAreaId and the area picker all read it. getAreaId
     * does nothing while it is empty.
     */
    private String loginKey;
    /**
     * The area id sent on confirm. It is set from the cached station, from the picker's id list,
     * or from a successful name lookup in getAreaId. The confirm button refuses to proceed while
     * it is empty.
     */
    private String areaIds;
    /**
     * An intent extra read in initView. Its emptiness decides whether the back button shows and
     * whether a successful load continues to LoginActivity.
     */
    private String from;
    private boolean isLocation = false;//是否定位成功
    /**
     * Counts location results across every location() call and is never reset, so results from the
     * fourth onward are discarded.
     */
    private int locationCount = 0; //定位次数

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        // The random key is created only once and then reused. A 36-character UUID loses its four
        // hyphens and is stored as 32 hex characters.
        if (StringHelpers.isCacheEmpty("randomKey")) {
            UUID uuid = UUID.randomUUID();
            String uuidString = uuid.toString();
            XShareCacheUtils.getInstance().putString("randomKey", uuidString.replace("-", ""));
        }
        from = getIntent().getStringExtra("from");
        // With no from extra the back button is hidden. getLoad repeats the same test to decide
        // whether to open LoginActivity.
        if (TextUtils.isEmpty(from)) {
            binding.btChange.setVisibility(View.GONE);//返回
        } else {
            binding.btChange.setVisibility(View.VISIBLE);
        }
        // This must run after the random key exists, because the key request sends that key as a
        // query parameter.
        getLoginKeyData(new ChangeWorkCallbacks(this));
    }

    @Override
    public ActivityChangeWorkBinding getViewBinding() {
        return ActivityChangeWorkBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.tvArea.setOnClickListener(this);
        binding.btLoginLogin.setOnClickListener(this);
        binding.btChange.setOnClickListener(this);
    }

    /**
     * 获取用户密钥。
     * <p>
     * 此方法通过HTTP GET请求从服务器获取加密的用户密钥，并根据返回的数据解析并保存密钥。
     *
     * @param onResult 操作结果的回调接口
     */
    public void getLoginKeyData(DialogUtils.OnResult onResult) {
        // 从共享缓存中获取随机密钥。
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        // 构建并发送HTTP GET请求。
        XHttpUtils.get(this, StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/certificat/getLoginKey?randomKey=", randomKey), null, false, new XHttpResponseCallBack() {
            /**
             * HTTP请求成功时的回调方法。
             *
             * @param result 请求结果。
             */
            @Override
            public void onSuccess(String result) {
                // 在UI线程中处理数据
                runOnUiThread(() -> {
                    // 检查返回结果是否为有效的JSON格式
                    if (StrUtils.isJSONValid(result)) {
                        // 使用Gson解析JSON数据
                        Gson gson = new Gson();
                        // The anonymous TypeToken keeps the generic argument, so Gson fills an
                        // XResultData<String> with a String payload.
                        XResultData<String> resultData = gson.fromJson(result, new TypeToken<XResultData<String>>() {
                        }.getType());
                        // 根据返回的状态码进行相应处理
                        if (resultData.getStatus() == 0) {
                            // 保存用户密钥
                            if (!TextUtils.isEmpty(resultData.getData())) {
                                // The key is stored before the callback runs, so anything the
                                // callback starts already sees it. With status 0 but empty data,
                                // the callback is not invoked at all.
                                loginKey = resultData.getData();
                                onResult.onSuccess(resultData.getData(), resultData.getData());
                            }
                        } else {
                            // 显示错误信息
                            XToastUtil.showToast(ChangeWorkActivity.this, resultData.getErrorInfo());
                            // Error paths report two empty strings, so an empty value is what
                            // tells the callback the key request failed.
                            onResult.onSuccess("", "");
                        }
                    } else {
                        // 提示服务异常
                        XToastUtil.showToast(ChangeWorkActivity.this, getString(R.string.service_erroe));
                        onResult.onSuccess("", "");
                    }
                    // This runs after every parse outcome on the UI thread. It passes the
                    // endpoint, the random key, and the raw response followed by
                    // StrUtils.getSbxxCj() to MdFactoryUtils.mdSave.
                    MdFactoryUtils.mdSave(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/getLoginKey"),
                            randomKey, StringHelpers.newBuilderWith(result).append(StrUtils.getSbxxCj()).toString());
                });
            }

            /**
             * HTTP请求失败时的回调方法。
             *
             * @param errCode 错误码。
             * @param errMsg 错误信息。
             */
            @Override
            public void onFailed(int errCode, String errMsg) {
                // Transport failures also report two empty strings. Unlike onSuccess, this call is
                // not wrapped in runOnUiThread.
                onResult.onSuccess("", "");
            }

            @Override
            public void onFinished() {

            }

        });
    }

    /**
     * 根据选择的地区获取服务地址配置。
     */
    private void getLoad() {
        // 从共享缓存中获取随机密钥
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        // The area id goes through StringHelper.appendEncrypted with the login key, starting from
        // "areaId=". The result becomes the query value, and the random key is appended after it
        // unchanged.
        String appendEncrypted = StringHelper.appendEncrypted(new StringBuilder("areaId="), areaIds, loginKey);
        // 拼接请求路径
        String buildHostUrl = ProviderHelpers.buildHostUrl(new StringBuilder(), "/certificat/getAddr?query=", appendEncrypted, "&randomKey=", randomKey);
        // 使用带有进度条的网络请求，加载配置信息
        XHttpUtils.get(this, buildHostUrl, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // 通过Gson解析服务器返回的JSON数据
                XResultData<ChangeWorkEntity> resultData = StrUtils.isJSONValid(result) ? new Gson().fromJson(result, new TypeToken<XResultData<ChangeWorkEntity>>() {
                }.getType()) : null;
                // Invalid JSON yields null here and returns before the mdSave call at the end, so
                // only parsed responses are recorded.
                if (resultData == null) {
                    // OkHttp calls back off the main thread, where a toast throws.
                    runOnUiThread(() -> XToastUtil.showToast(ChangeWorkActivity.this, getString(R.string.service_erroe)));
                    return;
                }
                // 根据返回的状态码进行相应操作
                if (resultData.getStatus() == 0) {
                    // Cached addresses are replaced only when data is present. clearChangeWork
                    // runs first, then each base address passes through StrUtils.getXieXian,
                    // except CIM_API, which is stored as received.
                    if (resultData.getData() != null) {
                        // 清空并重新保存用户工作相关的缓存信息
                        UserInfoUtils.clearChangeWork();
                        XShareCacheUtils.getInstance().putString("baseApi", StrUtils.getXieXian(resultData.getData().getBaseApi()));
                        XShareCacheUtils.getInstance().putString("commonBaseApi", StrUtils.getXieXian(resultData.getData().getCommonBaseApi()));
                        XShareCacheUtils.getInstance().putString("staticBaseApi", StrUtils.getXieXian(resultData.getData().getStaticBaseApi()));
                        XShareCacheUtils.getInstance().putString("faceBaseApi", StrUtils.getXieXian(resultData.getData().getFaceBaseApi()));
                        XShareCacheUtils.getInstance().putString("CIM_API", resultData.getData().getCimApi());
                        // 未指定来源时跳转到登录页面
                        if (TextUtils.isEmpty(from)) {
                            // With no from extra, success continues to login. Otherwise finish()
                            // alone closes this screen and goes back to the one that started it.
                            XIntentUtil.redirectToNextActivity(ChangeWorkActivity.this, LoginActivity.class);
                        }
                        finish();
                    }
                } else {
                    // 提示错误信息
                    XToastUtil.showToast(ChangeWorkActivity.this, resultData.getErrorInfo());
                }
                // Reached for both status outcomes. The recorded request is the plain "areaId="
                // plus the id, not the encrypted query.
                MdFactoryUtils.mdSave(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/getAddr"),
                        "areaId=" + areaIds, StringHelpers.newBuilderWith(result).append(StrUtils.getSbxxCj()).toString());
            }

            // Failures show nothing here, and the user stays on this screen.
            @Override
            public void onFailed(int errCode, String errMsg) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_area) {
            // The picker opens only when ButtonUtils.isFastClick() returns true.
            if (ButtonUtils.isFastClick()) {
                show();//展示地区选择框
            }
        } else if (v.getId() == R.id.bt_login_login) {
            // Both the shown text and the id are required. Text alone is rejected, for example
            // when a location fix filled the text but its id lookup has not succeeded.
            if (StringHelper.isTextViewEmpty(binding.tvArea) || TextUtils.isEmpty(areaIds)) {
                XToastUtil.showToast(this, "请选择工作站");
                return;
            }
            if (!TextUtils.isEmpty(areaIds)) {
                // Name and id are cached before the request is sent, so onCheckWorkCache restores
                // them on a later visit even if getLoad then fails.
                XShareCacheUtils.getInstance().putString("check_work", binding.tvArea.getText().toString());
                XShareCacheUtils.getInstance().putString("check_work_area_id", areaIds);
            }
            getLoad();
        } else if (v.getId() == R.id.bt_change) {
            // This button is visible only when a from extra was given, and it just closes this
            // screen.
            finish();
        }
    }

    /**
     * 根据省市区名称获取地区id。
     *
     * @param province 省份名称
     * @param city     城市名称
     * @param district 区县名称
     */
    private void getAreaId(String province, String city, String district) {
            // Nothing happens without a login key or without both a province and a city. The
            // district is optional.
            if (!TextUtils.isEmpty(loginKey)) {
                if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                    // 从共享缓存中获取随机密钥
                    String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
                    //加密查询参数
                    String appendEncrypted;
                    // An empty district gives a two-part query such as shengXzqh=P&shiXzqh=C.
                    // Otherwise &quXzqh= plus the district is added before encryption. IP lookups
                    // always pass an empty district.
                    if (TextUtils.isEmpty(district)) {
                        appendEncrypted = SM2Utils.encrypt(loginKey, "shengXzqh=" + province + "&shiXzqh=" + city);
                    } else {
                        appendEncrypted = StringHelper.appendEncrypted(StringHelpers.newBuilderFromParts("shengXzqh=", province, "&shiXzqh=", city, "&quXzqh="), district, loginKey);
                    }
                    // 拼接请求路径
                    String buildHostUrl = ProviderHelpers.buildHostUrl(new StringBuilder(), "/organize/xzqh/getXzqhdmByName?query=", appendEncrypted, "&randomKey=", randomKey);
                    // 发送GET请求获取地区信息
                    XHttpUtils.getNoToken(this, new RequestParams(buildHostUrl), DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            // 解析返回的JSON数据
                            XResultData<String> resultData = StrUtils.isJSONValid(result) ? new Gson().fromJson(result, new TypeToken<XResultData<String>>() {
                            }.getType()) : null;
                            // Invalid JSON shows the service error and leaves areaIds unchanged.
                            if (resultData == null) {
                                XToastUtil.showToast(ChangeWorkActivity.this, getString(R.string.service_erroe));
                                return;
                            }
                            // 根据返回的状态码进行相应操作
                            if (resultData.getStatus() == 0) {
                                // 成功获取地区ID
                                if (!TextUtils.isEmpty(resultData.getData())) {
                                    // Only a non-empty id replaces areaIds, so a failed lookup
                                    // keeps any earlier id.
                                    areaIds = resultData.getData();
                                }
                            } else {
                                // 提示错误信息
                                XToastUtil.showToast(ChangeWorkActivity.this, resultData.getErrorInfo());
                            }
                        }

                        @Override
                        public void onFailed(int errCode, String errMsg) {
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }
            }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Calls super first, then starts a one-shot location fix.
        location();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted permission starts a fix. isAllowedToCheckPermission has just refreshed its
        // timestamp when a request went out, so a refusal is not asked again right away.
        checkAndHandleLocationPermission();
    }

    /**
     * Rate-limits permission requests with a timestamp in the shared cache. The first call only
     * records the time and returns false. Later calls return true, and restart the clock, only
     * after more than 172,800,000 ms. For example, first seen on day 0, a call on day 1 gives
     * false and one on day 2.5 gives true.
     */
    private boolean isAllowedToCheckPermission() {
        long now = System.currentTimeMillis();
        // 上次请求权限的时间，存储在缓存中
        long lastAllowedTime = XShareCacheUtils.getInstance().getLong("FIRST_PERMISSION_REQUEST_TIME", 0);
        // 如果是第一次请求或已经超过间隔时间
        if (lastAllowedTime == 0) {
            // 第一次请求，不允许检查
            XShareCacheUtils.getInstance().put("FIRST_PERMISSION_REQUEST_TIME", now);
            return false;
        } else {
            // 检查是否已经过了两天
            if (now - lastAllowedTime > (2 * 24 * 60 * 60 * 1000)) {
                XShareCacheUtils.getInstance().put("FIRST_PERMISSION_REQUEST_TIME", now);
                return true;
            }
            return false;
        }
    }

    private void checkAndHandleLocationPermission() {
        // With the location permission a fix names the work station; without it, it is asked for at most every two days.
        if (XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            location();
        } else if (isAllowedToCheckPermission()) {
            requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        }
    }

    // 高精度单次定位
    private void location() {
        // 配置定位客户端的参数
        AMapLocationClientOption option = MapUtils.getDefaultOption();
        // One-shot mode with high accuracy. Each call builds its own client, because the result
        // handler destroys the client it is given.
        option.setOnceLocation(true); // 设置为单次定位
        //设置高精度定位模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 创建定位客户端
        AMapLocationClient mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationOption(option);

        // 配置定位监听器
        mLocationClient.setLocationListener(new LocationDispatchListener(this, mLocationClient, 1));
        // 启动定位流程
        mLocationClient.startLocation();
    }

    /**
     * A static entry point that forwards a location result, together with the client that produced
     * it, to the private handler.
     */
    public static void handleLocationResult(ChangeWorkActivity target, AMapLocationClient client, AMapLocation location) {
        target.onLocationResult(client, location);
    }

    private void onLocationResult(AMapLocationClient client, AMapLocation aMapLocation) {
        // The count spans every fix. Results one to three are processed; from the fourth on, the
        // handler only sets isLocation and releases the client.
        locationCount++;
        if (locationCount > 3) {
            //超过三次则停止定位
            isLocation = true;
            client.stopLocation();
            client.onDestroy();
            return;
        }
        // A null or failed result skips the area update but still reaches the client release
        // below.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                isLocation = true;
                // Province, city and district names are joined with no separator.
                binding.tvArea.setText(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict());
                if (!TextUtils.isEmpty(aMapLocation.getProvince())) {
                    if (aMapLocation.getProvince().equals("重庆市") || aMapLocation.getProvince().equals("北京市") ||
                            aMapLocation.getProvince().equals("天津市") || aMapLocation.getProvince().equals("上海市")) {
                        // For the four listed municipalities the province name is cut to its first
                        // two characters before lookup, so 重庆市 becomes 重庆. Other provinces are
                        // passed unchanged.
                        String subProvince = aMapLocation.getProvince().substring(0, 2);
                        showAddress(subProvince, aMapLocation.getCity(), aMapLocation.getDistrict());
                    } else {
                        showAddress(aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict());
                    }
                }
            }
        }
        // The client is stopped and released after every result.
        client.stopLocation();
        client.onDestroy();
    }


    /**
     * 显示工作站选择对话框。
     * 设置当前登录工作站的地区，并通过回调接口接收选择的地区信息。
     */
    private void show() {
        // The dialog receives the current loginKey, which stays null until getLoginKeyData stores
        // one. The callback is attached only after show().
        AreaPickerView1Dialog areaPickerViewDialog = new AreaPickerView1Dialog(this, "999999", loginKey, 3);
        areaPickerViewDialog.show();
        areaPickerViewDialog.setAreaPickerViewCallback(new ChangeWorkCallbacks(this));
    }

    /**
     * 显示地址信息。
     *
     * @param province 省份名称
     * @param city     城市名称
     * @param district 区县名称
     */
    private void showAddress(String province, String city, String district) {
            //获取地区id
            getAreaId(province, city, district);
    }

    // 执行ip地址定位
    private void getLocation() {
        XLocationMagUtil.getLocationByIP(new ChangeWorkCallbacks(this));
    }


    /**
     * A static entry point that forwards to onCheckWorkCache.
     */
    static public void handleCheckWorkCache(ChangeWorkActivity target, String workArea, String workAreaId) {
        target.onCheckWorkCache(workArea, workAreaId);
    }

    /**
     * 获取密钥后调用。
     * 如有缓存的工作站则直接展示，否则检查定位权限。
     */
    private void onCheckWorkCache(String options, String idList) {
        // 判断工作站缓存是否为空
        if (!StringHelpers.isCacheEmpty("check_work")) {
            // 如果缓存非空，获取并展示地区名称
            String area = XShareCacheUtils.getInstance().getString("check_work");
            // A cached station restores both the text and areaIds, so confirming works without any
            // location step.
            binding.tvArea.setText(area);
            // 获取并保存地区ID
            areaIds = XShareCacheUtils.getInstance().getString("check_work_area_id");
        } else {
            // 如果缓存为空，检查定位权限
            checkAndHandleLocationPermission();
        }
    }

    /**
     * A static entry point that forwards picker results to onAreaPicked.
     */
    public static void handleAreaPicked(ChangeWorkActivity target, List options, List idList) {
        target.onAreaPicked(options, idList);
    }

    //从弹框中获取选择的地区
    private void onAreaPicked(List options, List idList) {
        // The picker supplies the id directly, so no name lookup is needed. The text is built from
        // the picked names by StrUtils.listToStringText.
        areaIds = (String) ProviderHelpers.getWithOffset(idList, -1);
        binding.tvArea.setText(StrUtils.listToStringText(options));
    }

    /**
     * A static entry point that forwards an IP-based location result.
     */
    public static void handleLocationByIp(ChangeWorkActivity target, LocationIpEntity entity) {
        target.onLocationByIp(entity);
    }


//ip请求获取数据
    private void onLocationByIp(LocationIpEntity entity) {
        // A null result is ignored. Otherwise only province and city are resolved, with an empty
        // district.
        if (entity != null) {
            showAddress(entity.getProvince(), entity.getCity(), "");
        }
    }

}

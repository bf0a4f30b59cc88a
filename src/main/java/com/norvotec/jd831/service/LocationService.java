/*
 * Runs as a foreground service that follows one transport, keeps the device awake with a partial
 * wake lock, and posts the vehicle's position to the server. GPS and network fixes reach
 * locationListener, which keeps the latest fix in lastLocation and uploads it at once. A
 * background thread wakes every upload interval and re-sends that fix. Both paths go through the
 * synchronized uploadLocationInfo, which shares lastUploadTime, hasGpsSignal and an in-flight flag
 * to throttle posts. The cached "<transportId>_yszt" status controls shutdown:
 * TRANSPORT_STATUS_DELIVERED, "退出" or empty stops the service, while any other stop broadcasts a
 * restart and shows a notification.
 */
package com.norvotec.jd831.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.receiver.LocationServiceRestartReceiver;
import com.norvotec.jd831.ui.permission.LocationPermissionActivity;
import com.norvotec.jd831.ui.works.transport.TransportInfoActivity;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 位置服务类，负责获取和上传车辆位置信息
 */


public class LocationService extends Service {
    private static final String CHANNEL_ID = "location_service_channel";
    private static final int NOTIFICATION_ID = 1;
    private static final int PERMISSION_NOTIFICATION_ID = 2;
    private static final String KEY_MOCK_LOCATION_CHECK = "mock_location_check_enabled";
    private static final String TRANSPORT_STATUS_DELIVERED = "已送达";
    private static final String KEY_UPLOAD_INTERVAL = "location_upload_interval";
    /**
     * 60 * 1000 = 60000 ms, used when no interval is cached under KEY_UPLOAD_INTERVAL.
     */
    private static final long DEFAULT_UPLOAD_INTERVAL = 60 * 1000;
    public static final String ACTION_STOP_SERVICE = "com.norvotec.jd831.STOP_SERVICE";
    private static final String ACTION_RESTART_SERVICE = "com.norvotec.jd831.RESTART_LOCATION_SERVICE";
    private static final float MIN_DISTANCE = 10; // 最小距离变化（米）
    private static final long PERMISSION_CHECK_INTERVAL = 60 * 1000; // 权限检查间隔（1分钟）
    private static final int MAX_RETRY_COUNT = 3; // 最大重试次数
    private static final int GPS_SIGNAL_TIMEOUT = 30000; // GPS信号超时时间（30秒，单位：毫秒）
    /**
     * Latest accepted fix, written by the listener and onStartCommand and read by the upload
     * thread and onDestroy.
     */
    private Location lastLocation;
    private PowerManager.WakeLock wakeLock;
    private boolean mockLocationCheckEnabled = true; // 默认开启模拟位置检查
    private Long transportId;
    private NotificationManager notificationManager;
    /**
     * Written from the main thread, the upload thread and HTTP callbacks, so it is volatile; both
     * the thread loop and uploadLocationInfo compare against it.
     */
    private volatile long lastUploadTime = 0; // 记录上次上传时间，初始值设为0
    /**
     * Stays 0 until the upload thread's first pass copies the cached value, so uploads made before
     * then pass the interval check in uploadLocationInfo.
     */
    private volatile long uploadInterval; // 实例字段，用于存储上传间隔
    /**
     * Counts permission prompts since the last accepted fix; the listener resets it, and prompts
     * stop once it exceeds MAX_RETRY_COUNT.
     */
    private int retryCount = 0;  // 记录重试次数
    /**
     * Set when the permission activity is launched and cleared only by an accepted fix; while set,
     * startLocationUpdates shows no further prompts and onProviderDisabled does not retry.
     */
    private boolean isRequestingPermission = false;
    private Thread uploadThread; // 上报线程引用
    private long lastPermissionCheckTime = 0;
    /**
     * Guards against registering locationListener twice; stopLocationUpdates clears it so a later
     * start registers again.
     */
    private boolean isLocationServiceRunning = false;
    /**
     * Volatile because the upload thread reads it; uploadLocationInfo refuses to post while it is
     * false.
     */
    private volatile boolean hasGpsSignal = false;
    private LocationManager locationManager;
    /**
     * Set only by ACTION_STOP_SERVICE so that onDestroy skips the restart broadcast and the
     * stopped notification.
     */
    private boolean isStoppedByUser = false;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    /**
     * 服务创建时初始化
     * 设置前台服务、通知、位置管理器和唤醒锁
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // 创建通知管理器
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // 创建通知渠道
        createNotificationChannel();

        // 设置为前台服务
        try {
            // Exceptions from startForeground are printed and creation continues, so the location
            // manager, wake lock and upload thread still get set up.
            startForeground(NOTIFICATION_ID, createNotification());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 初始化位置管理器
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // 初始化PowerManager并获取WakeLock
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Acquired with no timeout; it is held until onDestroy releases it.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LocationService::WakeLock");
        wakeLock.acquire();

        // 初始化独立的上报线程，按上报间隔定时上报最后位置
        uploadThread = new Thread(() -> {
            // The loop ends on interruption from onDestroy, on an InterruptedException during
            // sleep, or when the status says to stop.
            while (!Thread.interrupted()) {
                try {
                    // 读取配置的上报间隔
                    long interval = XShareCacheUtils.getInstance().getLong(KEY_UPLOAD_INTERVAL, DEFAULT_UPLOAD_INTERVAL);
                    if (interval != uploadInterval) {
                        uploadInterval = interval;
                    }
                    // Sleeping first means the first re-send comes one full interval after the
                    // service is created.
                    Thread.sleep(uploadInterval);
                    if (transportId == null || !isNetworkConnected()) {
                        continue;
                    }
                    String zt = XShareCacheUtils.getInstance().getString(transportId + "_yszt");
                    // zt.isEmpty() also stops the service when no status has been cached for this
                    // transport yet.
                    if (TRANSPORT_STATUS_DELIVERED.equals(zt) || "退出".equals(zt) || zt.isEmpty()) {
                        // 已送达、退出或无状态时停止服务
                        stopForeground(true);
                        stopSelf();
                        break;
                    }
                    // 没有位置权限时，到检查间隔后重新尝试启动定位
                    if (!XXPermissions.isGranted(LocationService.this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
                        // lastPermissionCheckTime is 0 at first, so the first pass without
                        // permission calls startLocationUpdates right away; later passes wait
                        // 60000 ms after the last check.
                        if (System.currentTimeMillis() - lastPermissionCheckTime >= PERMISSION_CHECK_INTERVAL) {
                            startLocationUpdates();
                        }
                        continue;
                    }
                    if (lastLocation != null && transportId != null) {
                        long currentTime = System.currentTimeMillis();
                        // Skips a re-send when another path uploaded recently. For example, with a
                        // 60000 ms interval, a listener upload 30 s before the thread wakes gives
                        // 30000 < 60000, so nothing is sent.
                        if (currentTime - lastUploadTime >= uploadInterval) {
                            // Despite the name, this holds "longitude,latitude", for example
                            // "116.4,39.9".
                            String longitude = lastLocation.getLongitude() + "," + lastLocation.getLatitude();
                            uploadLocationInfo(transportId, longitude);
                            lastUploadTime = currentTime;
                        }
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        });
        uploadThread.start();

        // 初始化配置
        mockLocationCheckEnabled = XShareCacheUtils.getInstance().getBoolean(KEY_MOCK_LOCATION_CHECK, true);
    }

    /**
     * 服务销毁时清理资源
     * 释放唤醒锁、停止位置更新、中断上报线程
     */
    @Override
    public void onDestroy() {
        // 已送达时，在新线程中执行最后一次位置上报
        if (lastLocation != null && transportId != null && TRANSPORT_STATUS_DELIVERED.equals(XShareCacheUtils.getInstance().getString(transportId + "_yszt"))) {
             // 上报最后一次位置，最多等待6秒
             new Thread(() -> {
                 // Runs off the main thread because the wait below blocks for up to 6 seconds.
                 String longitude;
                 try {
                     longitude = lastLocation.getLongitude() + "," + lastLocation.getLatitude();
                 } catch (Exception e) {
                     e.printStackTrace();
                     longitude = "";
                 }
                 // The count is 1, so whichever callback fires first releases the wait. If
                 // uploadLocationInfo returns without calling back, for example while another
                 // upload is in flight, the wait ends after 6 seconds.
                 CountDownLatch latch = new CountDownLatch(1);
                 uploadLocationInfo(transportId, longitude, new XHttpResponseCallBack() {
                     @Override
                     public void onFailed(int errorCode, String result) {
                         latch.countDown();
                     }

                     @Override
                     public void onFinished() {
                         latch.countDown();
                     }

                     @Override
                     public void onSuccess(String result) {
                         latch.countDown();
                     }
                 });
                 try {
                     latch.await(6, TimeUnit.SECONDS);
                 } catch (InterruptedException e) {
                     e.printStackTrace();
                 }
             }).start();
        }
        // Cleanup goes ahead without waiting for the final-upload thread.
        super.onDestroy();
        // 释放唤醒锁
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        // 停止位置更新
        stopLocationUpdates();

        // 中断上报线程
        if (uploadThread != null) {
            uploadThread.interrupt();
        }

        // The restart broadcast goes out unless the user stopped the service or the status is
        // "退出"; showServiceStoppedNotification itself skips the delivered status.
        String stopZt = XShareCacheUtils.getInstance().getString(transportId + "_yszt");
        if (!isStoppedByUser && !"退出".equals(stopZt)) {
            showServiceStoppedNotification();

            // 发送重启服务广播
            Intent intent = new Intent(ACTION_RESTART_SERVICE);
            // Setting the package limits the implicit restart action to receivers in this app.
            intent.setPackage(getPackageName()); // 明确指定包名
            intent.putExtra("transport_id", transportId);
            sendBroadcast(intent);
        }
    }

    /**
     * 处理服务启动命令（来自 Intent）
     * 1. 从 Intent 中获取运输 ID。
     * 2. 如果 Intent 为空，则尝试从缓存中恢复运输 ID (用于服务重启)。
     * 3. 缓存有效的运输 ID。
     * 4. 有位置权限时尝试获取最后已知位置，如果成功则上报。
     * 5. 开始持续的位置监听。
     * 6. 返回 `START_STICKY`，让系统在服务被杀死时尝试重新创建它。
     *
     * @param intent 启动服务的 Intent，可能包含 transport_id
     * @param flags 启动标志
     * @param startId 启动请求的唯一 ID
     * @return START_STICKY
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 在每次启动命令时，都确保前台服务状态
        try {
            // Called on every start command with the same NOTIFICATION_ID, so the ongoing
            // notification is replaced, not duplicated.
            startForeground(NOTIFICATION_ID, createNotification());
        } catch (Exception e) {
            // 忽略错误
        }

        // 0. 检查是否是停止指令
        if (intent != null && ACTION_STOP_SERVICE.equals(intent.getAction())) {
            // onDestroy reads this flag to decide whether to broadcast a restart.
            isStoppedByUser = true;
            // 停止前台服务并移除通知
            stopForeground(true);
            // 停止服务本身
            stopSelf();
            return START_NOT_STICKY; // 使用START_NOT_STICKY，避免服务重启
        }

        // 1. 获取 transportId
        if (intent != null) {
            // getLongExtra returns -1 when the extra is absent, and the value is boxed into the
            // Long field.
            transportId = intent.getLongExtra("transport_id", -1);

            // 2. 检查 transportId 是否有效
            if (transportId == -1) {
                // Without a valid id nothing is cached and no listening starts, but the service
                // stays sticky.
                return START_STICKY;
            }

            // 3. 缓存 transportId
            XShareCacheUtils.getInstance().put("current_transport_id", transportId);

            // 4. 在开始监听位置更新前，先尝试获取最后已知位置并上报
            if (XXPermissions.isGranted(LocationService.this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
                // 检查权限状态
                if (ContextCompat.checkSelfPermission(LocationService.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(LocationService.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Returns before any listening starts when neither fine nor coarse permission
                    // is granted according to ContextCompat.
                    return START_STICKY;
                }

                 // Only the GPS provider's cached fix is used. hasGpsSignal is taken from the GPS
                 // provider state first, so the cached fix is not dropped on a first start.
                 Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                 hasGpsSignal = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                 if (lastKnownLocation != null) {
                     lastLocation = lastKnownLocation;
                     String longitude = lastLocation.getLongitude() + "," + lastLocation.getLatitude();
                     uploadLocationInfo(transportId, longitude);
                 }
            }

            // 5. 开始监听位置更新
            startLocationUpdates();
        } else {
            // Intent 为空 (可能由系统服务重启触发)，尝试从缓存恢复 transportId
            long cachedTransportId = XShareCacheUtils.getInstance().getLong("current_transport_id", -1);
            if (cachedTransportId != -1) {
                transportId = cachedTransportId;
                // 检查状态，如果未送达，则重新开始监听
                if (!TRANSPORT_STATUS_DELIVERED.equals(XShareCacheUtils.getInstance().getString(transportId + "_yszt"))) {
                    // 重启前台服务
                    startForeground(NOTIFICATION_ID, createNotification());
                    // 确保监听被重启
                    startLocationUpdates();
                }
            }
        }

        return START_STICKY;
    }

    /**
     * 位置监听器
     */
    private final LocationListener locationListener = new LocationListener() {
        // Order matters: mock fixes are dropped before any state changes, and a delivered or "退出"
        // status stops the service before lastLocation is overwritten.
        @Override
        public void onLocationChanged(@NonNull Location location) {
            // 检查是否为模拟位置
            if (isMockLocation(location)) {
                return;  // 忽略模拟位置
            }

            // 记录GPS信号状态
            if (location.getProvider().equals(LocationManager.GPS_PROVIDER)) {
                // Only GPS fixes set the flag, so a network fix is uploaded only while the flag is
                // already true from a GPS fix or the GPS provider being enabled.
                hasGpsSignal = true;
            }

            // 检查是否已停止上报 (双重保护，确保在获取到位置更新时也检查)
            String zt = XShareCacheUtils.getInstance().getString(transportId + "_yszt");
            if (TRANSPORT_STATUS_DELIVERED.equals(zt)
                    || "退出".equals(zt)) {
                // 停止前台服务并移除通知
                stopForeground(true);
                // 停止服务本身
                stopSelf();
                return;  // 如果已停止上报，不更新位置
            }

            // 重置重试计数器
            retryCount = 0;
            // A real fix shows permission works again, so the prompt counter and the requesting
            // flag are cleared.
            isRequestingPermission = false;
            lastLocation = location;

            // 如果GPS信号正常，才上传位置
            if (hasGpsSignal) {
                // 上传位置信息
                String longitude = location.getLongitude() + "," + location.getLatitude();
                // Listener fixes arrive about every second, but with no callback
                // uploadLocationInfo drops them until uploadInterval has passed since
                // lastUploadTime.
                uploadLocationInfo(transportId, longitude);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
            if (provider.equals(LocationManager.GPS_PROVIDER)) {
                hasGpsSignal = true;
            }
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
            if (provider.equals(LocationManager.GPS_PROVIDER)) {
                hasGpsSignal = false;
            }
            // 如果定位被禁用，尝试重新请求
            if (!isRequestingPermission && retryCount < MAX_RETRY_COUNT) {
                // startLocationUpdates returns early while isLocationServiceRunning is still true,
                // so this mainly restarts listening after it has been stopped for lack of
                // permission.
                startLocationUpdates();
            }
        }
    };

    /**
     * 上报位置信息
     *
     * @param transportId 运输ID
     * @param jwd 经纬度
     */
    private void uploadLocationInfo(Long transportId, String jwd) {
        // Passing no callback turns on the interval throttle and the default callback, which
        // clears the in-flight flag and stops the service after a final upload.
        uploadLocationInfo(transportId, jwd, null);
    }

    /**
     * 上报位置信息
     *
     * @param transportId 运输ID
     * @param jwd 经纬度
     * @param myXHttpResponseCallBack 回调
     */
    // 并发控制标志
    private volatile boolean isUploadLocationInfoRunning = false;
    /**
     * Checks run in this order: empty status and an upload in flight return silently; no GPS
     * signal and no network report onFailed(-1, ...) to a supplied callback; the interval is
     * checked only when no callback is supplied; empty coordinates return silently. The status
     * key is built from the field this.transportId, while the request body sends the parameter.
     */
    private synchronized void uploadLocationInfo(Long transportId, String jwd, XHttpResponseCallBack myXHttpResponseCallBack) {
        // 检查是否已停止上报
        String zt = XShareCacheUtils.getInstance().getString(this.transportId + "_yszt");
        // Uploads happen only while a status is cached for the current transport.
        if (zt.isEmpty()) return;
        // 如果上报正在进行中，直接返回
        if (isUploadLocationInfoRunning) {
            return;
        }

        // 检查GPS信号
        if (!hasGpsSignal) {
            if (myXHttpResponseCallBack != null) {
                myXHttpResponseCallBack.onFailed(-1, "GPS信号丢失");
            }
            return;
        }

        if (jwd == null || jwd.isEmpty()) return;

        // 检查上报时间间隔
        long currentTime = System.currentTimeMillis();
        // A supplied callback, as in onDestroy's final upload, skips the throttle so the last
        // position is always attempted.
        if (myXHttpResponseCallBack == null && currentTime - lastUploadTime < uploadInterval) {
            return;
        }

        // 设置正在执行标志
        isUploadLocationInfoRunning = true;

        // 执行上报
        if (!isNetworkConnected()) {
            isUploadLocationInfoRunning = false;
            if (myXHttpResponseCallBack != null) {
                myXHttpResponseCallBack.onFailed(-1, "网络未连接");
            }
            return;
        }

        // True when the status is delivered; it sets sfzhdw to 1 and makes the default callback
        // stop the service after a successful post.
        final boolean isFinalLocation = TRANSPORT_STATUS_DELIVERED.equals(XShareCacheUtils.getInstance().getString(this.transportId + "_yszt"));
        // The endpoint path is appended to the host by StringHelper.appendHostUrl.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/log/ysqy/dwxx"));
        // The returned map becomes the request body, which carries ysglbh, jwd and sfzhdw.
        HashMap<String, Object> addHeadersAndNewMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");

        // 添加运输ID参数
        addHeadersAndNewMap.put("ysglbh", transportId);
        // 添加经纬度参数
        addHeadersAndNewMap.put("jwd", jwd);

        // 添加是否最后位置参数
        addHeadersAndNewMap.put("sfzhdw", isFinalLocation ? 1 : 0);

        // 更新上次上传时间
        lastUploadTime = currentTime;

        // lastUploadTime is set before the asynchronous post, so callers arriving while the
        // request is pending are throttled.
        try {
            String params_Token = XShareCacheUtils.getInstance().getString("params_token");
            String toJson = new Gson().toJson(addHeadersAndNewMap);
            // The JSON body is passed to SM2Utils.encrypt with the cached params_token, and the
            // result is posted.
            String encrypt = SM2Utils.encrypt(params_Token, toJson);
            XHttpUtils.postJson(getApplicationContext(), params, encrypt, null,myXHttpResponseCallBack != null ? myXHttpResponseCallBack : new XHttpResponseCallBack() {
                @Override
                public void onFinished() {
                    // onFinished is the only place on the default path that clears the in-flight
                    // flag after a post has been sent.
                    isUploadLocationInfoRunning = false;
                }
                @Override
                public void onSuccess(String result) {
                    lastUploadTime = currentTime; // 更新上次上传时间
                    if (isFinalLocation) {
                        stopForeground(true);
                        // 停止服务本身
                        stopSelf();
                    }
                }

                @Override
                public void onFailed(int errorCode, String result) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Clears the flag here because an exception means no HTTP callback will run to clear
            // it.
            isUploadLocationInfoRunning = false;
            if (myXHttpResponseCallBack != null) {
                myXHttpResponseCallBack.onFailed(-1, e.getMessage());
            }
        }
    }

    /**
     * 任务被移除时的处理
     * 如果未送达且未退出，发送重启广播并显示停止通知
     *
     * @param rootIntent 原始Intent
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Fires when the user swipes the app's task away; a delivered or "退出" status suppresses
        // the restart.
        super.onTaskRemoved(rootIntent);
        String zt = XShareCacheUtils.getInstance().getString(transportId + "_yszt");
        if (!TRANSPORT_STATUS_DELIVERED.equals(zt)
                && !"退出".equals(zt)
        ) {
            // 发送重启服务广播
            Intent intent = new Intent(this, LocationServiceRestartReceiver.class);
            // An explicit component plus the action delivers straight to
            // LocationServiceRestartReceiver, unlike the package-scoped broadcast in onDestroy.
            intent.setAction(ACTION_RESTART_SERVICE);
            intent.putExtra("transport_id", transportId);
            sendBroadcast(intent);
            // 立即显示停止通知
            showServiceStoppedNotification();
        }
    }

    /**
     * 当系统内存不足时会调用此方法
     */
    @Override
    public void onLowMemory() {
        // Only a notification is shown here; the service is not stopped.
        super.onLowMemory();
        // 如果服务即将停止，显示通知（如果未送达）
        if (!TRANSPORT_STATUS_DELIVERED.equals(XShareCacheUtils.getInstance().getString(transportId + "_yszt"))) {
            showServiceStoppedNotification();
        }
    }

    /**
     * 启动位置更新
     * 1. 检查系统模拟位置设置
     * 2. 检查位置权限
     * 3. 请求位置更新
     * 如果权限或模拟位置设置不满足要求直接返回
     */
    private void startLocationUpdates() {
        // 如果服务被暂停，不启动位置更新
        if (isPaused) {
            // isPaused is static, so a pause affects every instance; it blocks new registrations
            // but leaves a listener that is already registered running.
            return;
        }

        // With the check on and the system mock-location setting equal to 1, listening is not
        // started; the default 0 applies when the setting is absent.
        if (mockLocationCheckEnabled &&
                android.provider.Settings.Secure.getInt(getContentResolver(),
                        android.provider.Settings.Secure.ALLOW_MOCK_LOCATION, 0) == 1) {
            return;
        }

        // 检查位置权限
        if (!XXPermissions.isGranted(LocationService.this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
            long currentTime = System.currentTimeMillis();
            // Example: after a check at t = 0, calls at t = 30 s do nothing more, and a call at t
            // = 60 s counts as retry 2. Prompts appear for retries 1 to 3 only.
            if (!isRequestingPermission && (currentTime - lastPermissionCheckTime >= PERMISSION_CHECK_INTERVAL)) {
                lastPermissionCheckTime = currentTime;
                retryCount++;
                if (retryCount <= MAX_RETRY_COUNT) {
                    // 显示权限失效通知
                    showPermissionWarningNotification();
                    // 自动启动权限请求界面
                    requestLocationPermission();
                }
            }
            // Unregisters any listener so a later start after permission is granted registers it
            // again.
            stopLocationUpdates();
            return;
        }
        // 已有位置权限，取消权限警告通知
        notificationManager.cancel(PERMISSION_NOTIFICATION_ID);

        // 如果位置服务已经在运行，不需要重新启动
        if (isLocationServiceRunning) {
            return;
        }

        // Both providers report to the same listener at most once per second with no distance
        // limit. A SecurityException from revoked permission is printed and leaves
        // isLocationServiceRunning false.
        try {
            // 启用GPS定位
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    1 * 1000,
                    0, // 最小距离变化为0
                    locationListener);

            // 启用网络定位作为备用
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    1 * 1000,
                    0, // 最小距离变化为0
                    locationListener);

            isLocationServiceRunning = true;

            // 立即检查GPS状态
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Taken from whether the provider is enabled, not from a fix, so uploads may start
                // before any GPS fix arrives.
                hasGpsSignal = true;
            } else {
                hasGpsSignal = false;
            }

        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止位置更新
     * 1. 移除位置监听器
     */
    private void stopLocationUpdates() {
        if (isLocationServiceRunning) {
            // Removes the listener for both providers at once, since both were registered with the
            // same listener.
            locationManager.removeUpdates(locationListener);
            isLocationServiceRunning = false;
        }
    }


    /**
     * Builds the ongoing foreground notification; tapping it opens TransportInfoActivity.
     */
    private Notification createNotification() {
        // 创建通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("运输位置服务运行中")
                .setContentText("请勿关闭APP，正在记录您的位置信息")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_HIGH)  // 高优先级
                .setOngoing(true)  // 持续通知
                .setAutoCancel(false)  // 禁止点击后自动取消
                .setDefaults(Notification.DEFAULT_ALL);  // 使用默认声音和震动

        // 添加点击通知的行为
        android.content.Intent notificationIntent = new android.content.Intent(this, TransportInfoActivity.class);
        notificationIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        android.app.PendingIntent pendingIntent = android.app.PendingIntent.getActivity(
                this, 0, notificationIntent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);

        return builder.build();
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26, and there the foreground notification
        // needs CHANNEL_ID to be created first.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "位置服务通知",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            channel.setDescription("用于显示位置服务运行状态的通知");
            channel.enableLights(true);  // 启用指示灯
            channel.enableVibration(true);  // 启用震动
            channel.setShowBadge(true);  // 显示角标

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * 检测是否为模拟位置
     * 1. 检查系统模拟位置标志
     * 2. 检查位置本身的模拟位置标志（按 Android 版本区分）
     */
    private boolean isMockLocation(Location location) {
        // Order: the switch off means not mock, the system mock setting means mock for any fix,
        // and otherwise the fix's own flag decides.
        if (!mockLocationCheckEnabled) {
            return false;
        }
        // 系统开启了模拟位置
        if (Settings.Secure.getInt(getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0) == 1) {
            return true;
        }
        if (location == null) {
            return false;
        }
        // Android 版本兼容性处理
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // Location.isMock is used from API 31; older versions use isFromMockProvider.
            return location.isMock();
        } else {
            return location.isFromMockProvider();
        }
    }


    /**
     * 设置模拟位置检查开关
     */
    public static void setMockLocationCheckEnabled(Context context, boolean enabled) {
        // onCreate reads this value only once, so a running service keeps its old setting until it
        // is created again.
        XShareCacheUtils.getInstance().put(KEY_MOCK_LOCATION_CHECK, enabled);
    }

    /**
     * 获取模拟位置检查状态
     */
    public static boolean isMockLocationCheckEnabled(Context context) {
        return XShareCacheUtils.getInstance().getBoolean(KEY_MOCK_LOCATION_CHECK, true);
    }


    // 服务暂停状态标志
    private static volatile boolean isPaused = false;

    /**
     * 暂停位置服务
     */
    public static void pauseLocationUpdates() {
        // Only startLocationUpdates reads the flag.
        isPaused = true;
    }

    /**
     * 恢复位置服务
     */
    public static void resumeLocationUpdates() {
        isPaused = false;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // Online means there is an active network and it reports connected; with no
            // ConnectivityManager the answer is false.
            return netInfo != null && netInfo.isConnected();
        }
        return false;
    }

    private void requestLocationPermission() {
        // Set before launching the activity so that later checks do not open it again until a fix
        // clears the flag.
        isRequestingPermission = true;
        // 启动一个新的Activity来请求权限
        Intent intent = new Intent(LocationService.this, LocationPermissionActivity.class);
        // Required to start an activity from a service context, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("transport_id", transportId);
        startActivity(intent);
    }

    private void showPermissionWarningNotification() {
        Intent intent = new Intent(LocationService.this, LocationPermissionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("transport_id", transportId);
        // Tapping opens the same permission activity with the transport id; ID 2 replaces any
        // earlier warning, and startLocationUpdates cancels it once permission is back.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                LocationService.this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);

        String channelId = "permission_warning_channel";

        Notification notification = new NotificationCompat.Builder(LocationService.this, channelId)
                .setContentTitle("位置权限已失效")
                .setContentText("点击此处重新授予位置权限，确保运输安全...")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();

        notificationManager.notify(PERMISSION_NOTIFICATION_ID, notification);
    }

    private void showServiceStoppedNotification() {
        // Returns when the status is delivered; any other status, including empty, shows the
        // notification.
        String zt = XShareCacheUtils.getInstance().getString(transportId + "_yszt");
        if (TRANSPORT_STATUS_DELIVERED.equals(zt)) {
            // 已送达，不做任何处理
            return;
        }
        // 生成重启服务的PendingIntent
        Intent restartIntent = new Intent(getApplicationContext(), LocationService.class);
        restartIntent.putExtra("transport_id", transportId);
        // Request codes 0 and 1 keep the restart and stop PendingIntents apart. Restarting sends
        // transport_id so onStartCommand takes its normal path, while the stop action takes the
        // ACTION_STOP_SERVICE path.
        PendingIntent restartPendingIntent = PendingIntent.getService(
                this, 0, restartIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // 添加停止服务的intent
        Intent stopIntent = new Intent(this, LocationService.class);
        stopIntent.setAction(ACTION_STOP_SERVICE);
        PendingIntent stopPendingIntent = PendingIntent.getService(
                this, 1, stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        Notification notification = new NotificationCompat.Builder(this, "permission_warning_channel")
                .setContentTitle("位置服务已停止")
                .setContentText("运输监控服务已停止，请点击恢复服务以确保运输安全")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setAutoCancel(true)
                .setOngoing(true)
                .setContentIntent(restartPendingIntent)
                .addAction(R.mipmap.ic_launcher, "恢复服务", restartPendingIntent)
                .addAction(R.mipmap.ic_launcher, "停止监控", stopPendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();

        // ID 3 keeps this notice apart from the foreground notification (1) and the permission
        // warning (2), and repeated calls replace it.
        notificationManager.notify(3, notification);
    }
}

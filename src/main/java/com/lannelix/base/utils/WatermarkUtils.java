/*
 * Overlays an activity's root FrameLayout with faint, tilted text labels that show the user's name
 * and, once known, their public IP, one label per cell of a 2×3 screen grid. The views added for
 * each activity are kept in a shared map so they can be replaced, recoloured or removed later.
 * showWatermarkIfNeeded first adds name-only labels, then updateNetworkIp either rebuilds them at
 * once with a cached IP under five minutes old or queues the activity and starts a thread that
 * asks three public lookup services in turn. Posting back to the main looper drains the queue and
 * rebuilds each queued activity's labels. A connectivity listener registered on first use repeats
 * the IP refresh when a network comes back, and cleanup unregisters it.
 */
package com.lannelix.base.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class WatermarkUtils {
    /**
     * Equals GRID_COLS × GRID_ROWS (6 = 2 × 3). It caps how many labels are added and bounds the
     * random cell index, so each label lands in its own grid cell.
     */
    private static final int DEFAULT_WATERMARK_COUNT = 6; // 2列3行
    private static final String DEFAULT_TEXT_COLOR = "#20000000";
    private static final String LIGHT_TEXT_COLOR = "#20000000";
    /**
     * Both colours have alpha 0x20 (32 of 255, about 12.5 % opacity). The dark-background variant
     * is white text, the light one black text.
     */
    private static final String DARK_TEXT_COLOR = "#20FFFFFF";
    private static final int DEFAULT_TEXT_SIZE = 16;
    private static final int GRID_COLS = 2; // 2列
    private static final int GRID_ROWS = 3; // 3行
    private static Random random = new Random();
    /**
     * An entry exists only for activities that got at least one label. It holds strong references
     * to the activity and its views until removeWatermark drops the entry.
     */
    private static Map<Activity, List<View>> activityWatermarks = new HashMap<>();
    /**
     * Holds the formatted text from formatIp, not the bare address. An empty value counts as "not
     * fetched yet" in updateNetworkIp and resolveNetworkIp.
     */
    private static String networkIp = "";
    private static long lastIpUpdateTime = 0;
    private static final long IP_UPDATE_INTERVAL = 5 * 60 * 1000; // 5分钟
    /**
     * Filled with activity → user name when a fetch starts and drained by
     * refreshPendingActivities. A second put for the same activity just overwrites its name.
     */
    private static Map<Activity, String> pendingActivities = new HashMap<>(); // 存储待添加的Activity和水印文本
    private static ConnectivityManager.NetworkCallback networkCallback;
    private static BroadcastReceiver networkReceiver;
    /**
     * Lets initNetworkMonitor run once per registration, and lets cleanup return early when
     * nothing is registered.
     */
    private static boolean isNetworkMonitorRegistered = false;
    /**
     * Starts false, so shouldShowWatermark rejects every activity until setWatermarkEnabled(true)
     * is called.
     */
    private static boolean watermarkEnabled = false;

    /**
     * 刷新所有待处理的水印
     */
    public static void refreshPendingWatermarks() {
        refreshPendingActivities();
    }

    /**
     * Same as refreshPendingWatermarks. It applies whatever networkIp holds now, so if it is still
     * empty the labels end up as the name followed by an empty second line.
     */
    public static void onCaptureWatermarkRefresh() {
        refreshPendingActivities();
    }

    /**
     * 添加指定数量的水印
     */
    private static List<View> addWatermarkInternal(Activity activity, String watermarkText, int count) {
        List<View> watermarkViews = new ArrayList<>();
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        // Only a FrameLayout root can take the absolutely positioned labels. Otherwise the empty
        // list makes addWatermarkWithText store no entry.
        if (!(rootView instanceof FrameLayout)) {
            return watermarkViews;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        // Uses the full display size rather than the activity's view size, so grid cells are sized
        // from the display metrics.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // 计算网格尺寸
        int cellWidth = width / GRID_COLS;
        // For example, a 1080 × 1920 display gives cells of 540 × 640.
        int cellHeight = height / GRID_ROWS;

        // 限制水印数量
        int actualCount = Math.min(count, DEFAULT_WATERMARK_COUNT);

        // 使用列表跟踪已使用的格子
        List<Integer> usedCells = new ArrayList<>();

        // Every iteration passes the same usedCells list, so each new label is placed in a cell
        // not taken by an earlier one in this call.
        for (int i = 0; i < actualCount; i++) {
            TextView textView = createWatermarkView(activity, watermarkText);
            FrameLayout.LayoutParams params = createGridLayoutParams(width, height, cellWidth, cellHeight, usedCells);
            textView.setLayoutParams(params);
            ((FrameLayout) rootView).addView(textView);
            watermarkViews.add(textView);
        }

        return watermarkViews;
    }

    /**
     * 添加指定文本的水印
     * 会清除Activity之前的所有水印视图
     */
    private static void addWatermarkWithText(Activity activity, String watermarkText) {
        // 先清除旧的水印视图
        removeWatermark(activity);

        List<View> watermarkViews = addWatermarkInternal(activity, watermarkText, DEFAULT_WATERMARK_COUNT);
        if (!watermarkViews.isEmpty()) {
            activityWatermarks.put(activity, watermarkViews);
        }
    }

    /**
     * 在当前线程中获取网络IP并更新水印
     */
    public static void fetchNetworkIp(final Activity activity) {
        resolveNetworkIp(activity);
    }

    /**
     * 注销网络状态监听器
     */
    public static void cleanup(Context context) {
        if (!isNetworkMonitorRegistered) return;

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (networkCallback != null) {
                    cm.unregisterNetworkCallback(networkCallback);
                    networkCallback = null;
                }
            } else {
                if (networkReceiver != null) {
                    context.getApplicationContext().unregisterReceiver(networkReceiver);
                    networkReceiver = null;
                }
            }
            isNetworkMonitorRegistered = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建网格布局参数
     */
    private static FrameLayout.LayoutParams createGridLayoutParams(int width, int height, int cellWidth, int cellHeight, List<Integer> usedCells) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // 随机选择一个未使用的格子
        int cellIndex;
        // Retries random indices until it finds a free one. This ends because addWatermarkInternal
        // makes at most DEFAULT_WATERMARK_COUNT calls per list, which leaves at least one index
        // free.
        do {
            cellIndex = random.nextInt(DEFAULT_WATERMARK_COUNT);
        } while (usedCells.contains(cellIndex));
        usedCells.add(cellIndex);

        // 计算格子位置
        int row = cellIndex / GRID_COLS;
        // The index fills the grid row by row. For example, index 5 gives row 2 and column 1, so
        // with 540 × 640 cells its base corner is (540, 1280).
        int col = cellIndex % GRID_COLS;

        // 计算格子基础位置
        int baseLeft = col * cellWidth;
        int baseTop = row * cellHeight;

        // 在格子内添加少量随机偏移，使位置不那么死板
        int offsetX = random.nextInt(cellWidth / 2);
        // The offset stays in the top-left quarter of the cell; for a 540-pixel cell, offsetX is 0
        // to 269. nextInt needs a positive bound, so each cell must be at least 2 pixels wide and
        // tall.
        int offsetY = random.nextInt(cellHeight / 2);

        params.leftMargin = baseLeft + offsetX;
        params.topMargin = baseTop + offsetY;
        // START|TOP makes the margins measure from the root's top-left corner.
        params.gravity = android.view.Gravity.START | android.view.Gravity.TOP;
        return params;
    }

    /**
     * 创建水印视图
     */
    private static TextView createWatermarkView(Activity activity, String watermarkText) {
        TextView textView = new TextView(activity);
        textView.setText(watermarkText);
        textView.setTextSize(DEFAULT_TEXT_SIZE);
        // The colour is decided once, when the label is created. Later background changes need
        // updateWatermarkColor.
        textView.setTextColor(Color.parseColor(isDarkBackground(activity) ? DARK_TEXT_COLOR : LIGHT_TEXT_COLOR));
        // nextInt(20) yields 0..19, so the label is tilted between −40 and −21 degrees.
        textView.setRotation(random.nextInt(20) - 30 - 10);
        return textView;
    }

    /**
     * 格式化IP地址为显示文本
     */
    private static String formatIp(String ip) {
        // Returning an empty string keeps networkIp empty, so a failed lookup still reads as "not
        // fetched".
        if (TextUtils.isEmpty(ip)) {
            return "";
        }
        return "公网IP: " + ip;
    }

    /**
     * 从ip-api.com获取IPv4地址
     */
    private static String getIpFromIpApi() {
        // Starts empty, so any exception returns "". readLine can also give null for an empty
        // body, and the TextUtils.isEmpty checks in resolveNetworkIp treat both cases alike.
        String ip = "";
        try {
            // 使用ip-api.com的API获取IP
            URL url = new URL("http://ip-api.com/line/?fields=query");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Each lookup may wait up to 5 s to connect and 5 s per read, and the three services
            // are tried one after another on the fetching thread.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                ip = reader.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * 从ipinfo.io获取IPv4地址
     */
    private static String getIpFromIpInfo() {
        String ip = "";
        try {
            // 使用ipinfo.io的API获取IP
            URL url = new URL("https://ipinfo.io/ip");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                ip = reader.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * 从ipify.org获取IPv4地址
     */
    private static String getIpFromIpify() {
        String ip = "";
        try {
            // 使用api.ipify.org来获取公网IP地址
            URL url = new URL("https://api.ipify.org?format=text");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                ip = reader.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * 初始化网络状态监听器
     */
    private static void initNetworkMonitor(Context context) {
        // Called on every showWatermarkIfNeeded, so this guard is what keeps the callback or
        // receiver from being registered twice.
        if (isNetworkMonitorRegistered) return;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24+ 使用 NetworkCallback
            if (networkCallback == null) {
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        // NetworkCallback methods run on a ConnectivityManager thread, not the
                        // main thread. The refresh is posted to the main looper because it
                        // rebuilds views and uses the shared maps.
                        super.onAvailable(network);
                        // 网络可用，刷新所有活跃 Activity 的 IP
                        new Handler(Looper.getMainLooper()).post(() -> refreshIpForAllActivities());
                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                        // 网络断开，不做处理
                    }
                };
            }
            
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            // Android reports networks that already match right after registration, so the first
            // registration while online also triggers refreshIpForAllActivities.
            cm.registerNetworkCallback(builder.build(), networkCallback);
        } else {
            // API < 24 使用 BroadcastReceiver
            if (networkReceiver == null) {
                networkReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                            // The receiver is registered without a Handler, so onReceive already
                            // runs on the main thread and calls the refresh directly.
                            if (isNetworkAvailable(context)) {
                                // 网络可用，刷新所有活跃 Activity 的 IP
                                refreshIpForAllActivities();
                            }
                        }
                    }
                };
            }
            
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registered on the application context so it outlives the activity. cleanup
            // unregisters through the same application context.
            context.getApplicationContext().registerReceiver(networkReceiver, filter);
        }
        isNetworkMonitorRegistered = true;
    }

    /**
     * 检查颜色是否为深色
     */
    private static boolean isColorDark(int color) {
        // Weighted luminance subtracted from 1. White gives 0 and black gives 1, while mid-grey
        // 128 gives 1 − 128/255 ≈ 0.498, which still counts as light.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return darkness >= 0.5;
    }

    /**
     * 检查背景是否为深色
     */
    private static boolean isDarkBackground(Activity activity) {
        View rootView = activity.getWindow().getDecorView().getRootView();
        Drawable background = rootView.getBackground();
        if (background instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) background;
            return isColorDark(colorDrawable.getColor());
        } else {
            // 如果没有纯色背景，取绘制缓存中心像素的颜色
            rootView.setDrawingCacheEnabled(true);
            Bitmap bitmap = rootView.getDrawingCache();
            if (bitmap != null) {
                int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                rootView.setDrawingCacheEnabled(false);
                return isColorDark(pixel);
            }
            rootView.setDrawingCacheEnabled(false);
        }
        return false;
    }

    /**
     * 检查网络是否可用
     */
    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        
        Network network = cm.getActiveNetwork();
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * 获取当前水印状态
     */
    public static boolean isWatermarkEnabled() {
        return watermarkEnabled;
    }

    /**
     * 刷新待处理的Activity集合
     * 使用当前最新的IP为所有待添加的水印添加水印
     */
    private static void refreshPendingActivities() {
        for (Map.Entry<Activity, String> entry : pendingActivities.entrySet()) {
            Activity activity = entry.getKey();
            if (activity != null && !activity.isFinishing()) {
                String baseText = entry.getValue();
                // networkIp already carries its label prefix, so the result is the user name on
                // one line and the formatted IP on the next.
                String watermarkText = baseText + "\n" + networkIp;
                addWatermarkWithText(activity, watermarkText);
            }
        }
        pendingActivities.clear();
    }

    /**
     * 解析网络IP
     * 依次尝试多个IP服务来获取IP
     */
    private static void resolveNetworkIp(Activity activity) {
        // 同步逻辑：依次尝试多个IP服务
        String resultIp = getIpFromIpify();
        // Each fallback runs only when the previous service gave "" or null, so a reply from the
        // first service ends the lookup.
        if (TextUtils.isEmpty(resultIp)) {
            resultIp = getIpFromIpApi();
        }
        if (TextUtils.isEmpty(resultIp)) {
            resultIp = getIpFromIpInfo();
        }

        // 确定IP获取结果后更新已存在的水印
        if (TextUtils.isEmpty(resultIp) && !TextUtils.isEmpty(networkIp)) {
            // 所有IP服务都无法获取新IP，在主线程显示上一次记录的旧IP
            new Handler(Looper.getMainLooper()).post(() -> updateWatermarkWithIp(activity));
        } else if (!TextUtils.isEmpty(resultIp)) {
            // 成功获取到新IP，更新IP并刷新水印
            updateIpAndRefreshWatermarks(resultIp);
        }
        // 如果所有IP都读取不到，且没有旧IP，则不更新
    }

    /**
     * 为所有带水印的 Activity 刷新 IP
     */
    private static void refreshIpForAllActivities() {
        // Iterates a copy because updateNetworkIp → addWatermarkWithText → removeWatermark removes
        // and re-adds map entries during the loop.
        for (Activity activity : new ArrayList<>(activityWatermarks.keySet())) {
            if (activity != null && !activity.isFinishing()) {
                // 刷新 IP
                updateNetworkIp(activity);
            }
        }
    }

    /**
     * 移除水印
     */
    public static void removeWatermark(Activity activity) {
        // A null activity, or one that has no entry, leaves everything unchanged.
        if (activity == null) return;
        
        List<View> watermarkViews = activityWatermarks.get(activity);
        if (watermarkViews != null) {
            for (View watermarkView : watermarkViews) {
                if (watermarkView != null) {
                    ViewGroup parent = (ViewGroup) watermarkView.getParent();
                    if (parent != null) {
                        parent.removeView(watermarkView);
                    }
                }
            }
            // Each view is detached from its parent first, then the list is emptied and the map
            // entry dropped.
            watermarkViews.clear();
            activityWatermarks.remove(activity);
        }
    }

    /**
     * 设置是否启用水印功能
     * @param enabled 是否启用
     */
    public static void setWatermarkEnabled(boolean enabled) {
        watermarkEnabled = enabled;
        if (!enabled) {
            // 移除所有活跃Activity的水印
            for (Activity activity : new ArrayList<>(activityWatermarks.keySet())) {
                if (activity != null && !activity.isFinishing()) {
                    removeWatermark(activity);
                }
            }
        }
    }

    /**
     * 判断是否需要显示水印
     * 水印功能已启用且用户ID不为空时显示水印
     */
    private static boolean shouldShowWatermark() {
        // Any exception from the user-info lookup counts as "do not show".
        try {
            return watermarkEnabled && UserBaseInfoUtils.getUserInfo() != null
                    && !TextUtils.isEmpty(UserBaseInfoUtils.getUserInfo().getUserId());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 如果需要则显示水印
     */
    public static void showWatermarkIfNeeded(Activity activity) {
        try {
            // 初始化网络监听器
            initNetworkMonitor(activity);
            
            // 检查是否需要显示水印
            if (shouldShowWatermark()) {
                // 第一步：立即显示只有用户名的水印
                String watermarkText = UserBaseInfoUtils.getUserInfo().getUserName();
                // The name-only labels appear right away. updateNetworkIp then replaces them,
                // because addWatermarkWithText removes the old views first.
                addWatermarkWithText(activity, watermarkText);
                // 第二步：获取 IP 并更新水印
                updateNetworkIp(activity);
            } else {
                // 不需要显示水印时，移除水印
                removeWatermark(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新IP并刷新待处理Activity的水印
     * @param newIp 新的IP地址
     */
    private static synchronized void updateIpAndRefreshWatermarks(String newIp) {
        // Called from the fetch thread. Writing networkIp and the timestamp together under the
        // class lock comes before posting the rebuild to the main thread.
        networkIp = formatIp(newIp);
        lastIpUpdateTime = System.currentTimeMillis();
        // 在主线程使用新的IP为待处理的Activity更新水印
        new Handler(Looper.getMainLooper()).post(() -> {
            refreshPendingActivities();
        });
    }

    /**
     * 更新网络IP
     */
    private static void updateNetworkIp(Activity activity) {
        long currentTime = System.currentTimeMillis();
        // Refetches when no IP is cached or the cached one is at least 300000 ms old. A call
        // 299999 ms after the last update reuses the cached IP.
        if (TextUtils.isEmpty(networkIp) || currentTime - lastIpUpdateTime >= IP_UPDATE_INTERVAL) {
            // 需要更新IP，将Activity和水印文本添加到待处理集合中
            pendingActivities.put(activity, UserBaseInfoUtils.getUserInfo().getUserName());
            // 启动异步获取IP的线程
            new Thread(() -> fetchNetworkIp(activity)).start();
        } else {
            // IP仍然有效，更新水印
            updateWatermarkWithIp(activity);
        }
    }

    /**
     * 更新现有水印的颜色
     */
    public static void updateWatermarkColor(Activity activity) {
        // Only recolours labels that already exist; an activity with no entry is left unchanged.
        List<View> watermarkViews = activityWatermarks.get(activity);
        if (watermarkViews != null) {
            int newColor = Color.parseColor(isDarkBackground(activity) ? DARK_TEXT_COLOR : LIGHT_TEXT_COLOR);
            for (View watermarkView : watermarkViews) {
                if (watermarkView instanceof TextView) {
                    ((TextView) watermarkView).setTextColor(newColor);
                }
            }
        }
    }

    /**
     * 使用IP更新水印
     */
    private static void updateWatermarkWithIp(Activity activity) {
        // Rebuilds every label with the cached networkIp as it stands, even if that value is still
        // empty.
        String watermarkText = UserBaseInfoUtils.getUserInfo().getUserName() + "\n" + networkIp;
        addWatermarkWithText(activity, watermarkText);
    }

}

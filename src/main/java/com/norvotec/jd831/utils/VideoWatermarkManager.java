/*
 * Overlays a faint grid of labels on a video view in each Activity, showing the current user name
 * and the device's public IP, and keeps that text current. addWatermark checks the enabled flag
 * and a packed container-size key. It then waits for the container's next layout pass, removes any
 * old grid, and calls addWatermarkInternal, which places a FrameLayout over the video view and
 * fills it with tilted TextViews. A self-rescheduling Runnable per Activity refreshes the text
 * every five minutes and asks updateNetworkIp for a fresh IP; that lookup tries three public
 * services on a background thread and posts a text refresh to the main thread. Per-Activity state
 * sits in four WeakHashMaps keyed by Activity, and removeWatermark clears all of them and cancels
 * the Runnable.
 */
package com.norvotec.jd831.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * 视频水印管理器 - 单例模式
 * 支持所有 Activity 统一管理水印，支持竖向和横向网格水印
 * 支持多个IP来源依次尝试，水印文本定时更新
 */
public class VideoWatermarkManager {
    private static VideoWatermarkManager instance;

    // 水印是否启用（默认关闭）
    private boolean watermarkEnabled = false;

    // 主线程Handler，用于UI线程更新
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 定时器Handler，用于定时更新水印文本
    private final Handler timeHandler = new Handler();

    // 随机数生成器
    private final Random random = new Random();

    // 更新间隔 - 每5分钟更新一次IP
    private static final long UPDATE_INTERVAL = 300000; // 5分钟
    // IP更新间隔（与UPDATE_INTERVAL一致）
    private static final long IP_UPDATE_INTERVAL = 300000; // 5分钟

    // 缓存的网络IP
    private String networkIp = "";
    /**
     * Epoch milliseconds of the last successful IP lookup. Together with networkIp it lets
     * updateNetworkIp skip the network while a non-empty IP is younger than IP_UPDATE_INTERVAL.
     */
    private long lastIpUpdateTime = 0;

    // 存储每个Activity的水印视图列表
    private final Map<Activity, List<TextView>> activityWatermarks = new WeakHashMap<>();
    /**
     * Holds the repeating text-update Runnable for each Activity, so that removeWatermark can
     * cancel it with removeCallbacks.
     */
    private final Map<Activity, Runnable> activityRunnables = new WeakHashMap<>();
    /**
     * True once a posted add has built a grid for the Activity. It is set to false when
     * addWatermarkInternal defers or fails, so the next addWatermark call is not skipped by the
     * duplicate check.
     */
    private final Map<Activity, Boolean> watermarkAdded = new WeakHashMap<>();
    /**
     * Packed container size, width * 10000 + height, stored when an add is scheduled. It is
     * compared with the current size to skip rebuilding when nothing has changed.
     */
    private final Map<Activity, Integer> containerSizes = new WeakHashMap<>();

    // 网格水印配置
    private static final int GRID_ROWS = 3;
    private static final int GRID_COLS = 2;

    private VideoWatermarkManager() {
    }

    /**
     * Builds the instance lazily under a class lock. The second null check makes concurrent first
     * callers share one object.
     */
    public static VideoWatermarkManager getInstance() {
        if (instance == null) {
            synchronized (VideoWatermarkManager.class) {
                if (instance == null) {
                    instance = new VideoWatermarkManager();
                }
            }
        }
        return instance;
    }

    /**
     * 请求网络IP（多个来源依次尝试）
     */
    private void updateNetworkIp() {
        long currentTime = System.currentTimeMillis();
        // 如果已有IP且未到更新时间，直接使用
        if (!TextUtils.isEmpty(networkIp) && currentTime - lastIpUpdateTime < IP_UPDATE_INTERVAL) {
            return;
        }

        // 在后台线程执行网络请求
        new Thread(this::fetchNetworkIp).start();
    }

    /**
     * 尝试获取IP地址，支持多个API源
     */
    private void fetchNetworkIp() {
        // 首先尝试第一个API
        String ip = getIpFromIpify();

        // Sources are tried in order and the first non-empty reply wins. If all three fail,
        // networkIp and lastIpUpdateTime are left as they were, so the next timer tick tries
        // again.
        if (!TextUtils.isEmpty(ip)) {
            updateIpAndRefreshWatermarks(ip);
            return;
        }

        // 如果失败，尝试第二个API
        ip = getIpFromIpApi();
        if (!TextUtils.isEmpty(ip)) {
            updateIpAndRefreshWatermarks(ip);
            return;
        }

        // 如果仍然失败，尝试第三个API
        ip = getIpFromIpInfo();
        if (!TextUtils.isEmpty(ip)) {
            updateIpAndRefreshWatermarks(ip);
        }
    }

    /**
     * 从api.ipify.org获取IP
     */
    private String getIpFromIpify() {
        // The first line of the response body is taken as the IP as it stands. Any exception
        // returns "", which tells fetchNetworkIp to try the next source; this covers a 5 s connect
        // or 5 s read timeout, an HTTP error status, or no network. A null from an empty body also
        // counts as failure, because TextUtils.isEmpty treats null as empty.
        try {
            java.net.URL url = new java.net.URL("https://api.ipify.org?format=text");
            java.net.HttpURLConnection conn = (java.net.HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);

            try (java.io.BufferedReader reader = new java.io.BufferedReader(
                    new java.io.InputStreamReader(conn.getInputStream())
            )) {
                return reader.readLine();
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 从ip-api.com获取IP
     */
    private String getIpFromIpApi() {
        // Follows the same read-first-line, empty-on-failure contract as the first source, over
        // plain HTTP.
        try {
            java.net.URL url = new java.net.URL("http://ip-api.com/line/?fields=query");
            java.net.HttpURLConnection conn = (java.net.HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);

            try (java.io.BufferedReader reader = new java.io.BufferedReader(
                    new java.io.InputStreamReader(conn.getInputStream())
            )) {
                return reader.readLine();
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 从ipinfo.io获取IP
     */
    private String getIpFromIpInfo() {
        // Last source, with the same contract; when it also fails, fetchNetworkIp gives up until
        // the next tick.
        try {
            java.net.URL url = new java.net.URL("https://ipinfo.io/ip");
            java.net.HttpURLConnection conn = (java.net.HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);

            try (java.io.BufferedReader reader = new java.io.BufferedReader(
                    new java.io.InputStreamReader(conn.getInputStream())
            )) {
                return reader.readLine();
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 更新IP并刷新所有水印
     */
    private synchronized void updateIpAndRefreshWatermarks(String ip) {
        // Synchronized so that fetch threads write the IP and its timestamp together. The label
        // refresh goes through mainHandler because TextViews may only be changed on the UI thread.
        networkIp = ip;
        lastIpUpdateTime = System.currentTimeMillis();

        // 更新成功后立即刷新所有水印
        mainHandler.post(this::refreshWatermarkTexts);
    }

    /**
     * 刷新所有水印文本（在主线程执行）
     */
    private void refreshWatermarkTexts() {
        // Rewrites every label of every tracked Activity with the new IP and skips Activities that
        // are finishing. The user name is read once per Activity inside the loop.
        for (Map.Entry<Activity, List<TextView>> entry : activityWatermarks.entrySet()) {
            Activity activity = entry.getKey();
            List<TextView> textViews = entry.getValue();

            if (activity != null && !activity.isFinishing() && textViews != null) {
                String userName = UserInfoUtils.getUserInfo().getUserName();
                String watermarkText = userName + "\n公网IP: " + networkIp;

                for (TextView textView : textViews) {
                    if (textView != null) {
                        textView.setText(watermarkText);
                    }
                }
            }
        }
    }

    /**
     * 为指定容器添加网格水印
     */
    public void addWatermark(Activity activity, ViewGroup container, View videoView) {
        try {
            if (!watermarkEnabled) {
                return;
            }

            // 计算容器hash值，避免重复添加水印
            int hashCode = container.getWidth() * 10000 + container.getHeight();

            // 检查是否需要重新添加水印
            Integer lastHashCode = containerSizes.get(activity);
            // The key computed above packs the size; for example, a 1080 x 1920 container gives
            // 1080 * 10000 + 1920 = 10801920. A stored key equal to it, plus an added flag of
            // true, means the grid already matches and the call returns.
            Boolean isAdded = watermarkAdded.get(activity);

            // 如果已经添加了水印且容器尺寸没变，则不需要重新添加
            if (isAdded != null && isAdded && lastHashCode != null &&
                    lastHashCode == hashCode) {
                return;
            }

            // 记录新的容器尺寸
            containerSizes.put(activity, hashCode);

            // 使用容器的post方法确保在布局完成后执行
            container.post(() -> {
                // 再次检查容器尺寸，避免在布局过程中添加水印
                int currentHash = container.getWidth() * 10000 + container.getHeight();
                // Runs after the container's next layout pass. If the size changed after
                // scheduling, this callback does nothing, and a later addWatermark call with the
                // new size passes the duplicate check and builds the grid.
                if (currentHash != hashCode) {
                    return;
                }

                // 移除之前的水印
                removeWatermark(activity);

                // 按视频视图的位置和尺寸添加水印
                addWatermarkInternal(activity, container, videoView);

                // 标记水印已添加
                watermarkAdded.put(activity, true);
            });
        } catch (Exception e) {
            // Only failures while checking and scheduling reach here. The posted lambda runs
            // later, outside this try.
            e.printStackTrace();
        }
    }

    /**
     * 内部方法：实际添加水印
     */
    private void addWatermarkInternal(Activity activity, ViewGroup container, View videoView) {
        // getLocationInWindow gives the video view's top-left corner in window coordinates, and
        // these become the grid's left and top margins inside container.
        try {
            // 获取视频视图的位置和尺寸
            int[] location = new int[2];
            videoView.getLocationInWindow(location);
            int width = videoView.getWidth();
            int height = videoView.getHeight();

            // 如果视图尺寸为0，说明布局还未完成，延迟重试
            if (width <= 0 || height <= 0) {
                // A zero size means the video view has not been measured yet, so addWatermark is
                // retried every 100 ms until it has a size. Clearing the flag is needed: the size
                // key is already stored, so without it the retry would stop at the duplicate
                // check.
                watermarkAdded.put(activity, false);
                container.postDelayed(() -> addWatermark(activity, container, videoView), 100);
                return;
            }

            // 判断是竖向还是横向
            boolean isLandscape = width > height;
            // A view wider than tall gets 3 rows by 4 columns, which is 12 labels; otherwise it
            // gets 2 rows by GRID_COLS (2), which is 4 labels. For example, 1080 x 607 is
            // landscape, with cells of 270 x 202.
            int gridRows = isLandscape ? 3 : 2;
            int gridCols = isLandscape ? 4 : GRID_COLS; // 横向时列数更多

            // 计算每个网格的尺寸
            int cellWidth = width / gridCols;
            int cellHeight = height / gridRows;

            List<TextView> watermarkList = new ArrayList<>();
            String userName = UserInfoUtils.getUserInfo().getUserName();

            // 构建水印文本
            String watermarkText;
            // Until an IP has been fetched, the labels show a placeholder second line. The timer
            // started below replaces it once an IP arrives.
            if (TextUtils.isEmpty(networkIp)) {
                watermarkText = userName + "\n获取IP中...";
            } else {
                watermarkText = userName + "\n公网IP: " + networkIp;
            }

            // 使用FrameLayout作为网格容器，精确定位水印位置
            FrameLayout gridContainer = new FrameLayout(activity);
            FrameLayout.LayoutParams gridParams = new FrameLayout.LayoutParams(width, height);
            gridParams.leftMargin = location[0];
            gridParams.topMargin = location[1];
            gridParams.gravity = Gravity.START | Gravity.TOP;

            // The grid is added after the container's existing children, so it draws above the
            // video.
            container.addView(gridContainer, gridParams);

            // 为每个网格位置创建水印
            for (int row = 0; row < gridRows; row++) {
                for (int col = 0; col < gridCols; col++) {
                    TextView watermarkView = createWatermarkView(activity, watermarkText, isLandscape);

                    // 计算水印在网格单元格中的偏移
                    int padding = Math.min(cellWidth, cellHeight) / 4; // 单元格内边距

                    // 水印尺寸自适应内容
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    );

                    // 随机偏移量，但确保不会移出单元格
                    int maxXOffset = Math.min(cellWidth / 5, 30);
                    int maxYOffset = Math.min(cellHeight / 5, 30);
                    // Offsets stay below min(cell / 5, 30). In the 270 x 202 example, padding is
                    // min(270, 202) / 4 = 50 and both offsets fall in 0..29. The label at row
                    // index 1, column index 1 therefore starts at x = 270 + 50 + 0..29 = 320..349
                    // and y = 202 + 50 + 0..29 = 252..281. A cell under 5 px on a side gives a
                    // bound of 0, nextInt throws, and the catch marks the Activity as not added.
                    int randomXOffset = random.nextInt(maxXOffset);
                    int randomYOffset = random.nextInt(maxYOffset);

                    // 精确计算水印位置
                    int x = col * cellWidth + padding + randomXOffset;
                    int y = row * cellHeight + padding + randomYOffset;

                    // 确保水印在单元格内
                    params.leftMargin = x;
                    params.topMargin = y;
                    params.gravity = Gravity.START | Gravity.TOP;

                    gridContainer.addView(watermarkView, params);
                    watermarkList.add(watermarkView);
                }
            }

            // The size key is stored again because removeWatermark, called at the start of the
            // posted lambda, removed it.
            activityWatermarks.put(activity, watermarkList);
            containerSizes.put(activity, container.getWidth() * 10000 + container.getHeight());

            // 启动水印文本定时更新
            startWatermarkUpdate(activity);

        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the flag lets the next addWatermark call rebuild the grid.
            watermarkAdded.put(activity, false);
        }
    }

    /**
     * 创建单个水印视图
     */
    private TextView createWatermarkView(Activity activity, String text, boolean isLandscape) {
        // White text at 20% opacity, 10 sp in landscape and 12 sp in portrait. Elevation 999 lifts
        // the label above siblings with a lower z.
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(0xFFFFFFFF);
        tv.setTextSize(isLandscape ? 10 : 12); // 横向时字体更小
        tv.setAlpha(0.2f);
        tv.setZ(999);
        // nextInt(20) gives 0..19, and subtracting 40 gives -40..-21 degrees, so each label tilts
        // counter-clockwise by a slightly different angle.
        tv.setRotation(random.nextInt(20) - 30 - 10); // 随机倾斜角度

        // 设置最大宽度，避免文字过长
        int maxWidth = isLandscape ? 200 : 150;
        // The dp width is converted to pixels; for example, 200 dp at density 3.0 is 600 px.
        // Longer text wraps.
        tv.setMaxWidth((int) (maxWidth * activity.getResources().getDisplayMetrics().density));

        return tv;
    }

    /**
     * 启动水印文本定时更新
     */
    private void startWatermarkUpdate(Activity activity) {
        // The Runnable updates the text at once, then reschedules itself every UPDATE_INTERVAL on
        // timeHandler's looper until removeWatermark cancels it.
        final Runnable updateRunnable = new Runnable() {
            @Override
            public void run() {
                updateWatermarkText(activity);
                timeHandler.postDelayed(this, UPDATE_INTERVAL);
            }
        };

        activityRunnables.put(activity, updateRunnable);
        timeHandler.post(updateRunnable);
    }

    /**
     * 更新水印文本（用户名+IP）
     */
    private void updateWatermarkText(Activity activity) {
        // Returns when the Activity has no labels. updateNetworkIp may start a background fetch,
        // but this pass uses the IP cached now; a fresh IP reaches the labels later through
        // refreshWatermarkTexts. With no IP yet, the placeholder text is kept.
        List<TextView> watermarks = activityWatermarks.get(activity);
        if (watermarks == null || watermarks.isEmpty()) {
            return;
        }

        String userName = UserInfoUtils.getUserInfo().getUserName();

        // 尝试更新IP（如果需要）
        updateNetworkIp();

        // 构建水印文本
        String watermarkText;
        if (TextUtils.isEmpty(networkIp)) {
            return;
        }
        watermarkText = userName + "\n公网IP: " + networkIp;

        for (TextView tv : watermarks) {
            if (tv != null) {
                tv.setText(watermarkText);
            }
        }
    }

    /**
     * 移除指定容器的水印
     */
    public void removeWatermark(Activity activity) {
        // Every label shares one grid FrameLayout as parent. After the first removal the grid has
        // no parent, so later iterations skip it. For an Activity with no grid, this only cancels
        // its timer and clears the maps.
        List<TextView> watermarks = activityWatermarks.get(activity);
        if (watermarks != null) {
            for (TextView tv : watermarks) {
                if (tv != null) {
                    ViewGroup gridContainer = (ViewGroup) tv.getParent();
                    if (gridContainer != null) {
                        ViewGroup parent = (ViewGroup) gridContainer.getParent();
                        if (parent != null) {
                            parent.removeView(gridContainer);
                        }
                    }
                }
            }
            watermarks.clear();
            activityWatermarks.remove(activity);
        }

        Runnable runnable = activityRunnables.get(activity);
        if (runnable != null) {
            timeHandler.removeCallbacks(runnable);
            activityRunnables.remove(activity);
        }

        // 清除标记
        watermarkAdded.remove(activity);
        containerSizes.remove(activity);
    }

    /**
     * 设置水印是否启用
     */
    public void setWatermarkEnabled(boolean enabled) {
        this.watermarkEnabled = enabled;
        if (!enabled) {
            // 禁用时移除所有水印
            List<Activity> activities = new ArrayList<>(activityWatermarks.keySet());
            for (Activity activity : activities) {
                removeWatermark(activity);
            }
        }
    }



    /**
     * Calls addWatermarkInternal directly, skipping the enabled flag, the size check, removal of
     * an old grid and the wait for layout. The caller must be on the UI thread.
     */
    public static void invokeAddWatermark(VideoWatermarkManager manager, Activity activity, ViewGroup container, View videoView) {
        manager.addWatermarkInternal(activity, container, videoView);
    }

    /**
     * Sets TextView text, so it must run on the main thread. Unlike the timer path, it starts no
     * IP fetch.
     */
    public static void invokeRefreshWatermarks(VideoWatermarkManager manager) {
        manager.refreshWatermarkTexts();
    }

    /**
     * Runs the three-source lookup on the calling thread and ignores the five-minute freshness
     * check. Each source can block for up to about 10 s (connect plus read), so this must not be
     * called on the main thread.
     */
    public static void pollNetworkIp(VideoWatermarkManager manager) {
        manager.fetchNetworkIp();
    }
}

package com.norvotec.jd831.widget.video;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches the head (first PRELOAD_LENGTH bytes) of the videos next to the one playing in the
 * video pager, into the app's cache folder, one at a time on a background thread. Each pager page
 * registers its video with addPreloadTask and drops it with removePreloadTask. While the pager is
 * dragged the running fetch stops (pausePreload); when it settles, the next PRELOAD_COUNT videos in
 * the scroll direction are fetched (resumePreload). A head already fetched is not fetched again.
 */
public class PreloadManager {

    private static final int PRELOAD_LENGTH = 512 * 1024;
    private static final int PRELOAD_COUNT = 2;

    private static PreloadManager sPreloadManager;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "video-preload");
        // A background fetch never keeps the process alive.
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, PreloadTask> tasks = new LinkedHashMap<>();
    private final File cacheDir;

    private PreloadManager(Context context) {
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "video-preload");
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            sPreloadManager = new PreloadManager(context);
        }
        return sPreloadManager;
    }

    /**
     * Registers the video shown at position. It is fetched when the pager settles next to it.
     */
    public synchronized void addPreloadTask(String url, int position) {
        if (TextUtils.isEmpty(url) || tasks.containsKey(url)) {
            return;
        }
        tasks.put(url, new PreloadTask(url, position));
    }

    public synchronized void removePreloadTask(String url) {
        PreloadTask task = tasks.remove(url);
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * Stops every fetch while the user drags, so the video on screen keeps the bandwidth.
     */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        for (PreloadTask task : tasks.values()) {
            task.cancel();
        }
    }

    /**
     * Starts the fetches of the PRELOAD_COUNT videos after position, or before it when the user
     * scrolled back.
     */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        Iterator<PreloadTask> it = tasks.values().iterator();
        while (it.hasNext()) {
            PreloadTask task = it.next();
            int distance = isReverseScroll ? position - task.position : task.position - position;
            if (distance >= 1 && distance <= PRELOAD_COUNT) {
                task.start();
            }
        }
    }

    private class PreloadTask implements Runnable {
        final String url;
        final int position;
        private volatile boolean cancelled;
        private boolean queued;

        PreloadTask(String url, int position) {
            this.url = url;
            this.position = position;
        }

        void start() {
            if (queued) {
                return;
            }
            cancelled = false;
            queued = true;
            executor.execute(this);
        }

        void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            try {
                fetchHead();
            } finally {
                synchronized (PreloadManager.this) {
                    queued = false;
                }
            }
        }

        private void fetchHead() {
            File target = new File(cacheDir, Integer.toHexString(url.hashCode()) + ".head");
            if (cancelled || target.length() >= PRELOAD_LENGTH) {
                return;
            }
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                return;
            }
            HttpURLConnection connection = null;
            File partial = new File(cacheDir, target.getName() + ".part");
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                connection.setRequestProperty("Range", "bytes=0-" + (PRELOAD_LENGTH - 1));
                boolean complete = true;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    int total = 0;
                    int n;
                    while (total < PRELOAD_LENGTH && (n = in.read(buffer, 0, Math.min(buffer.length, PRELOAD_LENGTH - total))) != -1) {
                        if (cancelled) {
                            complete = false;
                            break;
                        }
                        out.write(buffer, 0, n);
                        total += n;
                    }
                }
                if (complete) {
                    partial.renameTo(target);
                } else {
                    partial.delete();
                }
            } catch (Exception e) {
                partial.delete();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}

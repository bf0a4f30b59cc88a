/*
 * Loads images into ImageViews through Glide with several scale and cache presets, and produces
 * video thumbnails away from the main thread. Both thumbnail paths wrap a MediaMetadataRetriever
 * decode in an RxJava Observable that works on the io scheduler and delivers on the main thread. A
 * decode emits a Bitmap through onNext, or signals "nothing found" with onComplete. The ImageView
 * shows a loading drawable first and a failure image if no bitmap arrives. Remote video requests
 * carry headers built by createVideoRequestHeaders, and getImgUrl turns relative image paths into
 * full URLs.
 */
package com.norvotec.jd831.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lannelix.base.device.GeneralUtils;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XKLog;
import com.norvotec.jd831.R;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import unnamed.StringHelper;

/**
 * 图片/视频缩略图 加载工具类
 */
public class XImageUtils {

    /**
     * Chooses the data source by scheme: content URIs go through the Context, http(s) URLs get the
     * request headers, and anything else is treated as a file path. A missing file completes
     * without a value. A successful decode calls only onNext and never onComplete, so subscribers
     * see a single value and no completion.
     */
    private static void decodeLocalThumbnail(String videoPath, Context context, ObservableEmitter<Bitmap> emitter) throws Throwable {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (videoPath.startsWith("content://")) {
                Uri uri = Uri.parse(videoPath);
                retriever.setDataSource(context, uri);
            } else if (videoPath.startsWith("http://") || videoPath.startsWith("https://")) {
                retriever.setDataSource(videoPath, createVideoRequestHeaders(context));
            } else {
                File videoFile = new File(videoPath);
                if (!videoFile.exists()) {
                    XKLog.e("VideoThumbnail", "File does not exist: " + videoPath);
                    emitter.onComplete();
                    return;
                }
                retriever.setDataSource(videoFile.getAbsolutePath());
            }

            // 尝试获取内嵌的图片（某些格式可能包含）
            byte[] pictureData = retriever.getEmbeddedPicture();
            Bitmap bitmap = null;
            // Embedded artwork such as cover art is preferred. If it is absent or fails to decode,
            // bitmap stays null and a frame is extracted instead.
            if (pictureData != null) {
                bitmap = BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length);
            }

            // 如果没有内嵌图片，则提取第一帧
            if (bitmap == null) {
                // OPTION_CLOSEST_SYNC returns the sync (key) frame nearest time 0.
                bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

            }
            if (bitmap != null) {
                emitter.onNext(bitmap);
            } else {
                XKLog.e("VideoThumbnail", "Failed to extract thumbnail from: " + videoPath);
                emitter.onComplete();

            }
        } catch (Exception e) {
            XKLog.e("VideoThumbnail", "Error retrieving video thumbnail: " + e.getMessage());
            // Decoding exceptions go to onError, and the subscriber turns that into the failure
            // image.
            emitter.onError(e);
        } finally {
            try {
                // Releasing in finally frees the retriever on every path, including the early
                // return for a missing file. A release failure is only logged.
                retriever.release();
            } catch (RuntimeException e) {
                XKLog.e("VideoThumbnail", "Error releasing MediaMetadataRetriever: " + e.getMessage());
            }
        }

    }

    /**
     * Any URL starting with "http" is treated as remote. The no-argument getFrameAtTime leaves the
     * choice of time position to the platform. Exceptions are printed and swallowed, so this path
     * never calls onError.
     */
    private static void decodeOldThumbnail(String url, Context context, ObservableEmitter<Bitmap> emitter) throws Throwable {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // 设置视频URL
            if (url.startsWith("http")) {
                // 在线视频
                retriever.setDataSource(url, createVideoRequestHeaders(context));
            } else {
                // 本地视频
                retriever.setDataSource(url);
            }

            // 获取一帧作为缩略图
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // 释放后再发送结果，失败时发送 onComplete
            if (bitmap != null) {
                emitter.onNext(bitmap);
            } else {
                emitter.onComplete();
            }
        }
    }

    /**
     * Uses the same resource for placeholder and error. DiskCacheStrategy.ALL caches both the
     * source and the transformed result. disallowHardwareConfig keeps bitmaps in a software
     * config.
     */
    public static void load(Context context, String imgUrl, ImageView imageView, int imgLoadingCover) {
        Glide.with(context)
                .load(imgUrl)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(imgLoadingCover)
                        .error(imgLoadingCover)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .disallowHardwareConfig()
                .into(imageView);
    }

    /**
     * Each header is added only when its value is non-empty. Failures are logged and yield a
     * partial or empty map, never null. Keys: AppVersion, device_brand, device_os, visitor_id.
     */
    private static HashMap<String, String> createVideoRequestHeaders(Context context) {
        HashMap<String, String> headers = new HashMap<>();

        try {
            // 获取 packageInfo，写入到 AppVersion 请求头
            if (context != null) {
                try {
                    String appVersion = XAppUtil.getPackageInfo(context).versionName;
                    if (!TextUtils.isEmpty(appVersion)) {
                        headers.put("AppVersion", appVersion);
                    }
                } catch (Exception e) {
                    XKLog.e("VideoHeaders", "获取应用版本失败: " + e.getMessage());
                }
            }

            // 从 GeneralUtils.getDeviceInfoSync() 获取设备信息 写入到请求头
            GeneralUtils.DeviceInfo deviceInfo = GeneralUtils.getDeviceInfoSync();
            if (!TextUtils.isEmpty(deviceInfo.deviceBrand)) {
                headers.put("device_brand", deviceInfo.deviceBrand);
            }
            if (!TextUtils.isEmpty(deviceInfo.deviceOs)) {
                headers.put("device_os", deviceInfo.deviceOs);
            }
            if (!TextUtils.isEmpty(deviceInfo.visitorId)) {
                headers.put("visitor_id", deviceInfo.visitorId);
            }
            XKLog.d("VideoHeaders", "视频请求头已创建，包含设备信息: " + deviceInfo.toString());

        } catch (Exception e) {
            XKLog.e("VideoHeaders", "创建视频请求头失败: " + e.getMessage());
        }

        return headers;
    }

    public static void displayVideoThumbnailLocal(final Context context, final String videoUrl, final ImageView view) {
        // A null context or view, or an empty URL, leaves the loading drawable rather than the
        // failure image.
        if (context == null || view == null || TextUtils.isEmpty(videoUrl)) {
            if (view != null) {
                view.setImageResource(R.drawable.image_loading);
            }
            return;
        }

        view.setImageResource(R.drawable.image_loading);


        // Decoding runs on the io scheduler, and the callbacks below run on the main thread, where
        // the ImageView may be changed.
        Observable.<Bitmap>create(emitter -> decodeLocalThumbnail(videoUrl, context, emitter)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        XKLog.e("VideoThumbnail", "Error in RxJava chain: " + e.getMessage());
                        view.setImageResource(R.mipmap.photo_fail);
                    }

                    @Override
                    public void onComplete() {
                        // Reached only when no bitmap was found or the file was missing, because
                        // the success path emits without completing.
                        view.setImageResource(R.mipmap.photo_fail);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        try {
                            // Get target dimensions from the view
                            int targetWidth = view.getWidth() > 0 ? view.getWidth() : 300;
                            int targetHeight = view.getHeight() > 0 ? view.getHeight() : 300;

                            // Use ThumbnailUtils for optimal scaling and memory handling
                            Bitmap scaledBitmap = ThumbnailUtils.extractThumbnail(bitmap, targetWidth, targetHeight);
                            view.setImageBitmap(scaledBitmap);
                        } catch (Exception e) {
                            XKLog.e("VideoThumbnail", "Error scaling bitmap: " + e.getMessage());
                            view.setImageResource(R.mipmap.photo_fail);
                        }
                    }


                });
    }


    /**
     * A null URL or one shorter than 5 characters leaves the loading drawable in place.
     */
    public static void displayVideoThumbnailOld(final Context context, final String url, final ImageView view) {
        view.setImageResource(R.drawable.image_loading);
        if (url != null && url.length() >= 5) {
            Observable.<Bitmap>create(emitter -> decodeOldThumbnail(url, context, emitter)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            if (bitmap != null) {
                                try {
                                    // Scales to the view's current size. A view not yet laid out
                                    // has width 0, createScaledBitmap throws, and the empty catch
                                    // leaves the loading drawable.
                                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, view.getWidth(), view.getHeight(), false);
                                    view.setImageBitmap(scaledBitmap);
                                } catch (Exception e) {

                                }
                            } else {
                                view.setImageResource(R.mipmap.photo_fail);
                            }
                        }

                        // Left empty because decodeOldThumbnail catches its own exceptions and
                        // reports failure through onComplete.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            view.setImageResource(R.mipmap.photo_fail);
                        }


                    });
        }
    }


    /**
     * Same as the four-argument load, without a placeholder or error image.
     */
    public static void load(Context context, String imgUrl, ImageView imageView) {
        Glide.with(context)
                .load(imgUrl)
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .disallowHardwareConfig()
                .into(imageView);
    }

    /**
     * fitCenter scales the image to fit inside the view, and FIT_START aligns it to the top-start
     * corner.
     */
    public static void loadFitStart(Context context, String imgUrl, ImageView imageView, int imgLoadingCover) {
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        Glide.with(context)
                .load(imgUrl)
                .apply(new RequestOptions()
                        .fitCenter()
                        .placeholder(imgLoadingCover)
                        .error(imgLoadingCover)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .disallowHardwareConfig()
                .into(imageView);
    }

    public static void loadFitStart(Context context, String imgUrl, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        Glide.with(context)
                .load(imgUrl)
                .apply(new RequestOptions()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .disallowHardwareConfig()
                .into(imageView);
    }


    /**
     * Loads a drawable resource id, scaled to fit inside the view.
     */
    public static void loadFitImage(Context context, int resourceId, ImageView imageView) {
        Glide.with(context)
                .load(resourceId)
                .apply(new RequestOptions()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .disallowHardwareConfig()
                .into(imageView);
    }

    /**
     * Turns off disk caching but keeps memory caching. Unlike the other loaders, it does not call
     * disallowHardwareConfig.
     */
    public static void loadNoCache1(Context context, String imgUrl, RoundedImageView imageView) {
        Glide.with(context)
                .load(imgUrl)
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)  // 禁用磁盘缓存
                        .skipMemoryCache(false))  // 允许内存缓存，只禁用磁盘缓存
                .into(imageView);
    }

    public static void loadFit(Context context, String imgUrl, ImageView imageView) {
        Glide.with(context)
                .load(imgUrl)
                .apply(new RequestOptions()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .disallowHardwareConfig()
                .into(imageView);
    }

    /**
     * A null or empty path gives "", and anything starting with "http" is returned unchanged. Any
     * other path is passed to StringHelper.appendHostUrl with a fresh StringBuilder.
     */
    public static String getImgUrl(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return "";
        }

        if (imgUrl.startsWith("http")) {
            return imgUrl;
        }
        return StringHelper.appendHostUrl(new StringBuilder(), imgUrl);
    }
}

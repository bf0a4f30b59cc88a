/*
 * Shows four guide videos, each with a thumbnail and a play control. initView wires each play view
 * to a method that opens VideoActivity with that video's URL under the "path" extra. It also
 * starts one background thread per video that grabs a frame near the one-second mark. Each frame
 * is passed back to the UI thread and drawn through Glide with a center crop and rounded corners.
 * The static showImage and showBitmap let listener classes reach the private thumbnail methods.
 * onCreate only sets the title, and initListener and getData are empty.
 */
package com.norvotec.jd831.ui.works.transport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.databinding.ActivityTransportGuideBinding;
import com.norvotec.jd831.ui.common.VideoActivity;

import java.util.HashMap;

/**
 * 运输指引页
 */
public class TransportGuideActivity extends XBaseActivity<ActivityTransportGuideBinding> {

    // 供监听器类调用的静态入口
    public static void showImage(TransportGuideActivity activity, String url, ImageView imageView) {
        // Returns at once; the thumbnail is filled in later by a background thread, if at all.
        activity.loadThumbnail(url, imageView);
    }

    public static void showBitmap(TransportGuideActivity activity, Bitmap bitmap, ImageView imageView) {
        // Glide's into() needs the main thread, so callers must already be on it.
        activity.showThumbnail(bitmap, imageView);
    }

    /**
     * Each video URL below is this base joined with a file name.
     */
    private static final String BASE_URL = "https://static.videohost.example/app/guide/";
    private static final String URL_DELIVERY_1 = BASE_URL + "guide_delivery_1.mp4";
    private static final String URL_DELIVERY_2 = BASE_URL + "guide_delivery_2.mp4";
    private static final String URL_TRANSPORT = BASE_URL + "guide_transport.mp4";
    private static final String URL_RECEIVE = BASE_URL + "guide_receive.mp4";

    public static void start(Context context) {
        Intent intent = new Intent(context, TransportGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("运输指引");
    }

    @Override
    public ActivityTransportGuideBinding getViewBinding() {
        return ActivityTransportGuideBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The method references fit View.OnClickListener, so each play method takes a View
        // argument that it ignores.
        binding.playDelivery1.setOnClickListener(this::playDelivery1);
        binding.playDelivery2.setOnClickListener(this::playDelivery2);
        binding.playTransport.setOnClickListener(this::playTransport);
        binding.playReceive.setOnClickListener(this::playReceive);

        // Four independent threads run at once, so thumbnails may appear in any order.
        loadThumbnail(URL_DELIVERY_1, binding.thumbDelivery1);
        loadThumbnail(URL_DELIVERY_2, binding.thumbDelivery2);
        loadThumbnail(URL_TRANSPORT, binding.thumbTransport);
        loadThumbnail(URL_RECEIVE, binding.thumbReceive);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void getData() {
    }

    // 在后台线程截取视频第 1 秒的画面作为封面
    private void loadThumbnail(String url, ImageView imageView) {
        // The retriever blocks on network and decoding, so it runs off the UI thread;
        // showThumbnail's finishing check covers a page that closes before the frame arrives.
        new Thread(() -> {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                final Bitmap frame;
                try {
                    // Passing a header map selects the overload that reads a remote URL.
                    retriever.setDataSource(url, new HashMap<>());
                    // The time is in microseconds, so 1000000 is one second. A null result leaves
                    // the image view unchanged.
                    frame = retriever.getFrameAtTime(1000000L);
                } finally {
                    // The release is in finally, so the retriever is freed even when setDataSource
                    // or the frame grab throws.
                    retriever.release();
                }
                if (frame != null) {
                    runOnUiThread(() -> showThumbnail(frame, imageView));
                }
            } catch (Exception e) {
                // A failure such as an unreachable URL only prints the stack trace, and the
                // thumbnail stays unset.
                e.printStackTrace();
            }
        }).start();
    }

    private void showThumbnail(Bitmap bitmap, ImageView imageView) {
        // Glide refuses loads for a destroyed activity, so a frame that arrives after the page
        // closes is dropped.
        if (!isFinishing() && !isDestroyed()) {
            float cornerRadius = 8f;
            // This converts 8 dp to pixels; at a density of 1.5 it gives 12 px, and the cast
            // truncates any fraction.
            int cornerPx = (int) (cornerRadius * getResources().getDisplayMetrics().density);
            // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped
            // frame.
            Glide.with(this)
                    .load(bitmap)
                    .transform(new CenterCrop(), new RoundedCorners(cornerPx))
                    .into(imageView);
        }
    }

    private void playDelivery1(View v) {
        playVideo(URL_DELIVERY_1);
    }

    private void playDelivery2(View v) {
        playVideo(URL_DELIVERY_2);
    }

    private void playTransport(View v) {
        playVideo(URL_TRANSPORT);
    }

    private void playReceive(View v) {
        playVideo(URL_RECEIVE);
    }

    private void playVideo(String url) {
        Intent intent = new Intent(TransportGuideActivity.this, VideoActivity.class);
        // The remote URL itself is passed under the "path" key.
        intent.putExtra("path", url);
        startActivity(intent);
    }
}

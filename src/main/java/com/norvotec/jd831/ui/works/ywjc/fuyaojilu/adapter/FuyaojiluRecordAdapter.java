/*
 * Row binder for the record list. It fills four text fields, and for a record with a video it
 * downloads the first video on a background thread, extracts an early frame as the cover, and
 * opens a video screen when the cover is tapped. The image view's tag under R.id.iv_avatar holds
 * the URL the row currently expects. A finished frame is posted to the main thread and shown only
 * if the tag still matches, so a recycled row does not show another record's cover. Each bind of a
 * row with a video starts a new thread and a fresh download.
 */
package com.norvotec.jd831.ui.works.ywjc.fuyaojilu.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.VideoActivity;
import com.norvotec.jd831.ui.works.ywjc.fuyaojilu.FuYaoListEntity;
import com.norvotec.jd831.utils.StrUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FuyaojiluRecordAdapter extends IViewHolder {

    /**
     * Main-looper handler that carries decoded frames from the worker thread to the image view.
     */
    private Handler mHandler;

    @Override
    public int getLayout() {
        return R.layout.item_fyjl_record;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    public class ViewHolder extends XViewHolder<FuYaoListEntity> {
        private TextView tvTime;
        private TextView tvPoster;
        private TextView tvStorageAmount;
        private TextView tvRemainingStock;
        private RoundedImageView ivAvatar;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
            mHandler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void initView(View convertView) {
            ivAvatar = convertView.findViewById(R.id.iv_avatar);
            tvTime = convertView.findViewById(R.id.tv_time);
            tvPoster = convertView.findViewById(R.id.tv_poster);
            tvStorageAmount = convertView.findViewById(R.id.tv_storage_amount);
            tvRemainingStock = convertView.findViewById(R.id.tv_remaining_stock);
        }

        @Override
        public void onBindData(FuYaoListEntity bean) {


            tvTime.setText(StrUtils.getDev(bean.getJlscsj(), "-"));
            tvPoster.setText(StrUtils.getDev(bean.getScrxm(), "-"));
            // The ID number goes through StrUtils.hideIdCard before it is displayed.
            tvStorageAmount.setText(StrUtils.getDev(StrUtils.hideIdCard(bean.getZjhm()), "-"));
            tvRemainingStock.setText(StrUtils.getDev(bean.getFyl(), "-"));


            // Reads the URL this row showed before, then clears the tag and the click listener, so
            // a recycled row carries nothing from its previous record into this bind.
            String shown = (String) ivAvatar.getTag(R.id.iv_avatar);
            ivAvatar.setTag(R.id.iv_avatar, null);
            ivAvatar.setOnClickListener(null);

            //判断数据是否为空
            if (bean.getFysp() != null && !bean.getFysp().isEmpty()) {
                //设置封面
                String video = bean.getFysp().get(0).getLj();
                if (video != null && !video.isEmpty()) {

                    // 在子线程中下载视频并截取封面
                    ivAvatar.setTag(R.id.iv_avatar, video);
                    // Download and decoding do network and file work, which Android does not allow
                    // on the main thread.
                    new Thread(() -> loadVideoFrame(video)).start();


                }
            }
            // A row rebound to another video, or to none, drops the earlier record's cover.
            if (!TextUtils.equals(shown, (String) ivAvatar.getTag(R.id.iv_avatar))) {
                ivAvatar.setImageDrawable(null);
            }

            try {
                // A record without a video list or entry throws here and reaches the catch, so its
                // cover keeps no click listener.
                if (!bean.getFysp().get(0).getLj().isEmpty()) {
                    ivAvatar.setOnClickListener(view -> playVideo(bean, view));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 供 unnamed 包中的监听器类与任务类调用

        public static void playVideo(ViewHolder holder, FuYaoListEntity bean, View view) {
            holder.playVideo(bean, view);
        }

        public static void loadVideoFrame(ViewHolder holder, String videoUrl) {
            holder.loadVideoFrame(videoUrl);
        }

        public static void showFrame(ViewHolder holder, Bitmap bitmap) {
            holder.showFrame(bitmap);
        }

        private void playVideo(FuYaoListEntity bean, View view) {
            String video = bean.getFysp().get(0).getLj();
            // Opens VideoActivity with the URL in the "path" extra. The URL is read from the bean
            // at tap time.
            XIntentUtil.redirectToNextActivity(FuyaojiluRecordAdapter.this.mContext, VideoActivity.class, "path", video);
        }

        private void loadVideoFrame(String videoUrl) {
            try {
                Bitmap frame = getVideoFrame(videoUrl);
                if (frame != null) {
                    mHandler.post(() -> {
                        // Drops stale frames. If a row bound to URL A is rebound to URL B before
                        // A's frame arrives, the tag reads B and A's frame is not shown.
                        if (videoUrl.equals(ivAvatar.getTag(R.id.iv_avatar))) {
                            showFrame(frame);
                        }
                    });
                }
            } catch (IOException e) {
                // A failed download only logs, so the row stays without a cover.
                e.printStackTrace();
            }
        }

        private void showFrame(Bitmap bitmap) {
            ivAvatar.setImageBitmap(bitmap);
        }

        private Bitmap getVideoFrame(String videoUrl) throws IOException {
            if (videoUrl == null || videoUrl.isEmpty()) {
                return null;
            }

            // The whole file is downloaded before decoding. A download IOException propagates to
            // loadVideoFrame.
            File videoFile = downloadVideo(videoUrl);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoFile.getAbsolutePath());
                return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC); // 获取视频的第一帧作为封面
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                videoFile.delete(); // 删除临时文件
            }
        }


        /**
         * Streams the URL into a new temporary .mp4 file in 4 KB chunks, with 15-second connect
         * and read timeouts.
         */
        private File downloadVideo(String videoUrl) throws IOException {
            URL url = new URL(videoUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.connect();

            File videoFile = File.createTempFile("video_", ".mp4");
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(videoFile)) {
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, bytesRead);
                }
            } catch (IOException e) {
                // A partial file is deleted before the error is rethrown, so callers never receive
                // a truncated download. The connection is closed either way.
                videoFile.delete();
                throw e;
            } finally {
                connection.disconnect();
            }

            // The caller owns the returned file and must delete it; getVideoFrame does so in its
            // finally block.
            return videoFile;
        }


    }
}

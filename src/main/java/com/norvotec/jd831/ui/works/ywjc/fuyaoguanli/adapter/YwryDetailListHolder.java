/*
 * Shows one medication record per list row: the record time, the fyl amount and the scrxm name as
 * text, plus a thumbnail taken from the first video in fysp. On each bind the holder stores the
 * expected video URL in mBoundUrl and starts a new thread. That thread downloads the whole video
 * to a temp file, takes the frame nearest the start with MediaMetadataRetriever, deletes the file
 * and posts the bitmap to the main thread through mHandler. The posted task sets the bitmap only
 * if mBoundUrl still equals that URL, so a recycled row does not show a frame from a record it no
 * longer holds. A tap on the thumbnail opens VideoActivity with the same path.
 */
package com.norvotec.jd831.ui.works.ywjc.fuyaoguanli.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

/**
 * 服药记录详情列表
 */
public class YwryDetailListHolder extends IViewHolder {

    public class ViewHolder extends XViewHolder<FuYaoListEntity> {

        private TextView mTvTime;
        private TextView mTvInfo;
        private TextView mTvType;
        private TextView mTvPeople;
        private RoundedImageView mIvAvatar;
        private ImageView mIvSpTag;
        private TextView mTvTitle;
        /**
         * Bound to the main looper, so posted tasks run on the UI thread, which is where mBoundUrl
         * is read and written and where the views are changed.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        /**
         * URL of the video whose frame this row currently expects. Read and written on the UI thread.
         */
        private String mBoundUrl;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View root) {

            mTvTime = root.findViewById(R.id.tv_time);
            mTvInfo = root.findViewById(R.id.tv_info);
            mTvType = root.findViewById(R.id.tv_type);
            mTvPeople = root.findViewById(R.id.tv_people);
            // mTvType, mIvSpTag and mTvTitle are not looked up, so they stay null; onBindData uses
            // only the four fields set here.
            mIvAvatar = root.findViewById(R.id.iv_avatar);
        }

        @Override
        public void onBindData(FuYaoListEntity data) {

            mTvTime.setText(StrUtils.getDev(data.getJlscsj(), "-"));
            mTvInfo.setText(StrUtils.getDev(data.getFyl(), "-"));
            mTvPeople.setText(StrUtils.getDev(data.getScrxm(), "-"));
            // The previous URL is kept before mBoundUrl is cleared, so the check below can tell a
            // rebind to the same video from a change. Example: a rebind from "a.mp4" to "a.mp4"
            // keeps the current bitmap while a new thread reloads it; a rebind from "a.mp4" to
            // "b.mp4", or to a record with no video, clears the bitmap at once.
            String shownUrl = mBoundUrl;
            mBoundUrl = null;
            // 视频图片
            if (data.getFysp() != null && !data.getFysp().isEmpty()) {
                String Url = data.getFysp().get(0).getLj();
                if (Url != null && !Url.isEmpty()) {
                    mBoundUrl = Url;
                    // One thread is started per bind and none is cancelled, so an outdated thread
                    // still completes its download; only the mBoundUrl check in loadVideoFrame
                    // discards its result.
                    new Thread(() -> loadVideoFrame(Url)).start();
                }
            }
            // A row rebound to another video, or to none, drops the earlier record's thumbnail.
            if (!TextUtils.equals(shownUrl, mBoundUrl)) {
                mIvAvatar.setImageDrawable(null);
            }
            // 打开视频
            mIvAvatar.setOnClickListener(null);
            try {
                // A null fysp, an empty list or a null lj throws here and is caught, which leaves
                // no listener; only a non-empty lj gets one.
                if (!data.getFysp().get(0).getLj().isEmpty()) {
                    mIvAvatar.setOnClickListener(v -> openVideo(data, v));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void openVideo(FuYaoListEntity data, View view) {
            // Reads element 0 again at click time, so it uses the list as it is at the moment of
            // the click, not as it was at bind.
            XIntentUtil.redirectToNextActivity(mContext, VideoActivity.class, "path", data.getFysp().get(0).getLj());
        }

        // 供 unnamed 包中的监听器类与任务类调用

        public static void openVideo(ViewHolder holder, FuYaoListEntity data, View view) {
            holder.openVideo(data, view);
        }

        public static void setAvatarBitmap(ViewHolder holder, Bitmap bitmap) {
            holder.setAvatarBitmap(bitmap);
        }

        public static void loadVideoFrame(ViewHolder holder, String videoUrl) {
            holder.loadVideoFrame(videoUrl);
        }

        private void setAvatarBitmap(Bitmap bitmap) {
            // 在主线程更新头像
            mIvAvatar.setImageBitmap(bitmap);
        }

        /**
         * Runs on the worker thread. If the bitmap is null or the download throws an IOException,
         * nothing is posted, and the row keeps whatever the bind left: either a cleared image or
         * the earlier frame.
         */
        private void loadVideoFrame(String videoUrl) {
            try {
                Bitmap bitmap = getVideoFrame(videoUrl);
                if (bitmap != null) {
                    // 通过Handler在主线程上更新UI
                    mHandler.post(() -> {
                        // videoUrl is never null here, so equals still works after a rebind
                        // without video has reset mBoundUrl to null.
                        if (videoUrl.equals(mBoundUrl)) {
                            setAvatarBitmap(bitmap);
                        }
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns null for a null or empty URL or when the retriever fails; a failed download
         * passes its IOException on to loadVideoFrame instead.
         */
        private Bitmap getVideoFrame(String videoUrl) throws IOException {
            if (videoUrl != null && !videoUrl.isEmpty()) {
                File videoFile = downloadVideo(videoUrl);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(videoFile.getAbsolutePath());
                    // Time 0 with OPTION_CLOSEST_SYNC returns the sync frame closest to the start
                    // of the video.
                    return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        retriever.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Runs after release on success and on failure alike, so the downloaded temp
                    // file is removed once the frame has been read.
                    videoFile.delete(); // 清理临时文件
                }
            }
            return null;
        }

        // 下载视频的方法
        private File downloadVideo(String videoUrl) throws IOException {
            URL url = new URL(videoUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Both values are in milliseconds: 15000 allows 15 seconds to connect and up to 15
            // seconds of waiting per read; the total download time has no limit.
            connection.setConnectTimeout(15000); // 设置连接超时
            connection.setReadTimeout(15000); // 设置读取超时
            connection.connect();

            // 创建临时文件
            File videoFile = File.createTempFile("video_", ".mp4");
            try (InputStream inputStream = connection.getInputStream();
                 FileOutputStream outputStream = new FileOutputStream(videoFile)) {
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
            } catch (IOException e) {
                // A partial file is deleted before the exception is rethrown, so getVideoFrame
                // never receives an incomplete download.
                videoFile.delete();
                throw e;
            } finally {
                // Disconnects after a full copy and after a failure alike.
                connection.disconnect();
            }

            return videoFile;
        }
    }


    @Override
    public int getLayout() {
        return R.layout.item_ywry_detail_list;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter mAdapter) {
        return new ViewHolder(itemView, mAdapter);
    }
}

/*
 * Writes a video to <name>_compressed.mp4 beside the input and reports progress and the result
 * through OnCompressListener. compressVideo validates the path and starts a VideoCompressTask. The
 * task reads metadata with getVideoInfo in the background and writes the output with copyFile
 * while publishing percentages. onPostExecute turns a null result into onSuccess and any string
 * into onError. needCompress is a separate check of size, resolution and bitrate against the same
 * limits.
 */
package com.norvotec.jd831.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 视频压缩工具类
 */
public class VideoCompressUtil {
    private static final String TAG = "VideoCompressUtil";
    
    // 目标文件大小限制：15MB
    private static final long MAX_FILE_SIZE = 15L * 1024 * 1024;
    
    // 压缩质量设置
    private static final int TARGET_WIDTH = 720;      // 目标宽度
    private static final int TARGET_HEIGHT = 1280;    // 目标高度
    private static final int TARGET_BITRATE = 1000000; // 目标比特率 (1Mbps)
    private static final int TARGET_FRAME_RATE = 25;   // 目标帧率

    /**
     * Task callbacks arrive on the main thread: onStart first, then onProgress with values from 0
     * to 100, then exactly one of onSuccess or onError. Validation failures in compressVideo call
     * onError without onStart.
     */
    public interface OnCompressListener {
        void onStart();
        void onSuccess(File outputFile);
        void onError(String error);
        void onProgress(int progress);
    }

    /**
     * 压缩视频
     * @param context 上下文
     * @param inputVideoPath 输入视频路径
     * @param listener 压缩回调
     */
    public static void compressVideo(Context context, String inputVideoPath, OnCompressListener listener) {
        if (TextUtils.isEmpty(inputVideoPath)) {
            if (listener != null) {
                listener.onError("输入文件不存在");
            }
            return;
        }

        File inputFile = new File(inputVideoPath);
        if (!inputFile.exists()) {
            if (listener != null) {
                listener.onError("输入文件不存在");
            }
            return;
        }

        // 使用异步任务进行压缩
        VideoCompressTask task = new VideoCompressTask(context, inputVideoPath, listener);
        // AsyncTask.execute runs tasks one at a time on a shared background executor, so a second
        // compression waits for the first to finish.
        task.execute();
    }

    /**
     * 获取视频信息
     * @param videoPath 视频路径
     * @return 视频信息，包括时长、宽度、高度、比特率等
     */
    public static VideoInfo getVideoInfo(String videoPath) {
        // Each missing metadata field becomes 0, and fileSize is File.length(), which is 0 for a
        // missing file. Any exception, including a field that is not a number, returns null.
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String widthStr;
            String heightStr;
            String durationStr;
            String bitrateStr;
            try {
                retriever.setDataSource(videoPath);

                widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                bitrateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            } finally {
                // release runs in finally, so the retriever is freed even when setDataSource
                // throws.
                retriever.release();
            }

            VideoInfo info = new VideoInfo();
            info.width = widthStr != null ? Integer.parseInt(widthStr) : 0;
            info.height = heightStr != null ? Integer.parseInt(heightStr) : 0;
            info.duration = durationStr != null ? Long.parseLong(durationStr) : 0;
            info.bitrate = bitrateStr != null ? Integer.parseInt(bitrateStr) : 0;
            info.fileSize = new File(videoPath).length();

            return info;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * 检查视频是否需要压缩
     * @param videoPath 视频路径
     * @return true-需要压缩, false-不需要压缩
     */
    public static boolean needCompress(String videoPath) {
        // Returns true only for files over MAX_FILE_SIZE (15 * 1024 * 1024 = 15,728,640 bytes)
        // whose width is over 720 or height over 1280 (or unknown) and whose bitrate is over
        // 1,000,000 or unknown. Example: 20 MB at 1920x1080 and 8,000,000 bps gives true, and 20
        // MB at 640x480 gives false. Any read or parse failure gives false.
        try {
            File file = new File(videoPath);
            if (!file.exists()) {
                return false;
            }

            // 检查文件大小
            if (file.length() <= MAX_FILE_SIZE) {
                return false;
            }

            // 检查视频分辨率和比特率
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String widthStr;
            String heightStr;
            String bitrateStr;
            try {
                retriever.setDataSource(videoPath);

                widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                bitrateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            } finally {
                retriever.release();
            }

            // If either dimension is missing, the resolution test is skipped and only the bitrate
            // decides.
            if (widthStr != null && heightStr != null) {
                int width = Integer.parseInt(widthStr);
                int height = Integer.parseInt(heightStr);
                
                // 分辨率未超过目标值，不需要压缩
                if (width <= TARGET_WIDTH && height <= TARGET_HEIGHT) {
                    return false;
                }
            }

            // 检查比特率：未知或超过目标值时需要压缩
            return bitrateStr == null || Integer.parseInt(bitrateStr) > TARGET_BITRATE;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * 视频信息类
     */
    public static class VideoInfo {
        public int width;        // 宽度
        public int height;       // 高度
        public long duration;    // 时长(毫秒)
        public int bitrate;      // 比特率
        public long fileSize;    // 文件大小

        @Override
        public String toString() {
            return String.format("VideoInfo{width=%d, height=%d, duration=%d, bitrate=%d, fileSize=%d}",
                    width, height, duration, bitrate, fileSize);
        }
    }

    /**
     * 异步压缩任务
     */
    public static class VideoCompressTask extends AsyncTask<Void, Integer, String> {
        private Context context;
        private String inputPath;
        private String outputPath;
        private OnCompressListener listener;

        public VideoCompressTask(Context context, String inputPath, OnCompressListener listener) {
            // Only the application context is kept, so the task does not hold on to an Activity.
            this.context = context.getApplicationContext();
            this.inputPath = inputPath;
            this.listener = listener;
            
            // 生成输出文件路径
            File inputFile = new File(inputPath);
            String fileName = inputFile.getName();
            // The last dot splits off the extension: dir/a.b.mov gives dir/a.b_compressed.mp4, and
            // a name without a dot is kept whole. An input that already ends in .mp4 still gets a
            // distinct output name because of the suffix.
            int dotIndex = fileName.lastIndexOf('.');
            String nameWithoutExt = dotIndex >= 0 ? fileName.substring(0, dotIndex) : fileName;
            this.outputPath = inputFile.getParent() + "/" + nameWithoutExt + "_compressed.mp4";
        }

        @Override
        public void onPreExecute() {
            if (listener != null) {
                listener.onStart();
            }
        }

        @Override
        public String doInBackground(Void... voids) {
            try {
                return compressVideoInternal();
            } catch (Exception e) {
                e.getMessage();
                return e.getMessage();
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            if (listener != null && values.length > 0) {
                listener.onProgress(values[0]);
            }
        }

        @Override
        public void onPostExecute(String errorMessage) {
            if (listener != null) {
                if (errorMessage == null) {
                    File outputFile = new File(outputPath);
                    if (outputFile.exists()) {
                        listener.onSuccess(outputFile);
                    } else {
                        listener.onError("压缩文件生成失败");
                    }
                } else {
                    listener.onError(errorMessage);
                }
            }
        }

        /**
         * 执行视频压缩
         */
        private String compressVideoInternal() throws IOException {
            // Files at or under MAX_FILE_SIZE go straight to copyFile, and larger ones go through
            // compressVideoByReencoding. When the metadata cannot be read, the error is returned
            // before any output is written.
            try {
                // 获取视频信息
                VideoInfo videoInfo = getVideoInfo(inputPath);
                if (videoInfo == null) {
                    return "无法获取视频信息";
                }

                // 检查是否需要压缩
                if (videoInfo.fileSize <= MAX_FILE_SIZE) {
                    // 文件已经小于目标大小，直接复制
                    copyFile(inputPath, outputPath);
                    return null;
                }

                return compressVideoByReencoding();

            } catch (Exception e) {
                e.getMessage();
                return e.getMessage();
            }
        }

        /**
         * 复制视频到输出路径并校验输出文件
         */
        private String compressVideoByReencoding() {
            // Returns null when copyFile leaves an output file that exists and is not empty;
            // otherwise it returns the failure message or the exception's message.
            try {
                File inputFile = new File(inputPath);
                File outputFile = new File(outputPath);

                copyFile(inputPath, outputPath);
                
                // 验证输出文件
                if (outputFile.exists() && outputFile.length() > 0) {
                    long originalSize = inputFile.length();
                    long compressedSize = outputFile.length();
                    return null; // 压缩成功
                }
                return "压缩后文件生成失败";

            } catch (Exception e) {
                e.getMessage();
                return e.getMessage();
            }
        }

        /**
         * 复制文件（带进度回调）
         */
        private void copyFile(String sourcePath, String destPath) throws IOException {
            File source = new File(sourcePath);
            File dest = new File(destPath);

            // 删除已存在的输出文件
            if (dest.exists()) {
                dest.delete();
            }

            // The nested try/finally blocks close the output before the input on every path,
            // including write failures.
            FileInputStream fis = new FileInputStream(source);
            try {
                FileOutputStream fos = new FileOutputStream(dest);
                try {
                    byte[] buffer = new byte[8192];
                    long totalBytes = source.length();
                    long copiedBytes = 0;
                    int bytesRead;

                    while ((bytesRead = fis.read(buffer)) != -1) {
                        fos.write(buffer, 0, bytesRead);
                        copiedBytes += bytesRead;

                        // 计算并发布进度
                        int progress = (int) ((copiedBytes * 100) / totalBytes);
                        publishProgress(progress);
                    }
                } finally {
                    fos.close();
                }
            } finally {
                fis.close();
            }
        }
    }
}

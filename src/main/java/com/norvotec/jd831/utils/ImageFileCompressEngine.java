/*
 * Compresses images chosen through the picture selector library with Luban and reports each result
 * to the selector as a source key and an output path. onStartCompress answers invalid input with a
 * single empty callback; otherwise it hands the whole list to Luban, whose listener reports each
 * image separately. needsCompression and createCompressFileName are standalone static helpers that
 * onStartCompress does not call.
 */
package com.norvotec.jd831.utils;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

import unnamed.AppUiHelpers;

/**
 * 图片压缩引擎
 */
public class ImageFileCompressEngine implements CompressFileEngine {
    private static final String TAG = "ImageFileCompressEngine";

    /**
     * 判断图片是否需要压缩
     */
    public static boolean needsCompression(String path) {
        // Returns true for a local image path, or for any path not recognised as a GIF. It returns
        // false only for a GIF that fails the first test, or when a check throws.
        try {
            // 检查是否为需要压缩的图片路径
            if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                return true;
            }

            // 检查是否不是GIF（GIF不需要压缩）
            if (!PictureMimeType.isUrlHasGif(path)) {
                return true;
            }

            return false;

        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * 创建压缩后的文件名
     */
    public static String createCompressFileName(String path) {
        try {
            // 获取原始文件的扩展名
            int lastDot = path.lastIndexOf(".");
            String extension;

            if (lastDot != -1) {
                extension = path.substring(lastDot);
            } else {
                extension = ".jpg"; // 默认扩展名
            }

            String timeStamp = DateUtils.getCreateFileName("CMP_");
            return timeStamp + extension;

        } catch (Exception e) {
            e.getMessage();
            // 返回默认文件名
            return DateUtils.getCreateFileName("CMP_") + ".jpg";
        }
    }

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source,
                                OnKeyValueResultCallbackListener call) {
        // 参数校验
        if (context == null) {
            if (call != null) {
                call.onCallback("", null);
            }
            return;
        }

        if (source == null || source.isEmpty()) {
            if (call != null) {
                call.onCallback("", null);
            }
            return;
        }

        try {
            // 调用Luban进行图片压缩
            Luban.with(context)
                    .load(source)
                    .ignoreBy(2048) // 小于2048KB的图片不压缩
                    .setRenameListener(new AppUiHelpers())
                    .filter(new AppUiHelpers())
                    .setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String source, File compressFile) {
                            try {
                                if (call != null) {
                                    // Reports the compressed path only when that file exists;
                                    // otherwise null is sent for that source.
                                    if (compressFile != null && compressFile.exists()) {
                                        compressFile.getAbsolutePath();
                                        call.onCallback(source, compressFile.getAbsolutePath());
                                    } else {
                                        call.onCallback(source, null);
                                    }
                                }
                            } catch (Exception e) {
                                e.getMessage();
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }

                        @Override
                        public void onError(String source, Throwable e) {
                            if (e != null) {
                                e.getMessage();
                            }

                            // A failed image is reported with a null path under its own source
                            // key, so one failure doesn't hold back the other images.
                            if (call != null) {
                                call.onCallback(source, null);
                            }
                        }
                    }).launch();

        } catch (Exception e) {
            // An exception while building or launching the Luban request is reported once, with an
            // empty key.
            e.getMessage();
            if (call != null) {
                call.onCallback("", null);
            }
        }
    }
}

/*
 * Plugs Luban compression into the picture selector's compression hook: each source URI is
 * filtered, renamed and compressed, and the outcome is reported per source through the key-value
 * callback. The two public static helpers only delegate to the private naming and filtering rules,
 * which the Luban listeners call while the job runs.
 */
package com.lannelix.base.utils;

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

/**
 * 图片文件压缩引擎类，用于压缩图片文件
 */
public class XImageFileCompressEngine implements CompressFileEngine {

    /**
     * 创建压缩文件的文件名
     */
    public static String createCompressFileName(String filePath) {
        // 代理到现有的私有方法
        return buildCompressFileName(filePath);
    }

    /**
     * 判断文件是否需要压缩
     */
    public static boolean shouldCompress(String filePath) {
        // 代理到现有的私有方法
        return needsCompression(filePath);
    }

    /**
     * 构建压缩文件名的私有方法
     */
    private static String buildCompressFileName(String source) {
        // Default extension used when the path contains no dot; otherwise everything from the last
        // dot on is kept, e.g. "photo.png" gives ".png" and "photo" gives ".jpg".
        String suffix = ".jpg";
        int lastIndexOf = source.lastIndexOf(".");
        if (lastIndexOf != -1) {
            suffix = source.substring(lastIndexOf);
        }
        return DateUtils.getCreateFileName("CMP_") + suffix;
    }

    /**
     * 判断文件是否需要压缩的私有方法
     */
    private static boolean needsCompression(String url) {
        // True for any path the GIF check rejects; a path that check accepts passes only when the
        // image check holds and the http check does not.
        return (PictureMimeType.isUrlHasImage(url) && !PictureMimeType.isHasHttp(url)) || !PictureMimeType.isUrlHasGif(url);
    }

    /**
     * 压缩开始
     */
    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source,
                                OnKeyValueResultCallbackListener call) {
        // Luban leaves sources smaller than 2048 KB uncompressed, and paths rejected by the filter
        // are not compressed either; with a null callback every result is dropped.
        Luban.with(context).load(source)
                .ignoreBy(2048)

                .setRenameListener(filePath -> {
                    // 创建压缩文件名
                    return createCompressFileName(filePath);
                })
                .filter(path -> {
                    // 判断是否需要压缩
                    return shouldCompress(path);
                }).setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        // 压缩成功
                        if (call != null) {
                            // The key is the source string Luban hands back and the value is the
                            // compressed file's absolute path.
                            call.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        // 压缩失败
                        if (call != null) {
                            // A failure still answers for its source, with a null path in place of
                            // a compressed file.
                            call.onCallback(source, null);
                        }
                    }
                }).launch();
    }
}

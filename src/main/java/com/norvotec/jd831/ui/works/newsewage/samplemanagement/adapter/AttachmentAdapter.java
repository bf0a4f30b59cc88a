/*
 * Static helpers that copy sample-detail attachment and media records into SendFileEntity lists
 * and bind them to grid views through ImaVideoShowAdapter, showing or hiding each grid's enclosing
 * container. Attachments are split into a video list and an image list by path suffix and
 * extension field, and records with an empty lj or that match neither type are dropped. The two
 * sample-media groups are copied without any type check. A non-null container is set GONE whenever
 * its list ends up empty or its grid is null, while a null container is simply skipped.
 */
package com.norvotec.jd831.ui.works.newsewage.samplemanagement.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.SampleDetailEntity;
import com.norvotec.jd831.bean.SendFileEntity;
import com.norvotec.jd831.widget.XGridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * • 附件和采样媒体展示的适配器工具类
 */
public class AttachmentAdapter {
    private static final String TAG = "AttachmentAdapter";

    /**
     * • 判断是否为图片文件
     */
    private static boolean isImageFile(String lj, String hz) {
        // A non-empty hz decides the result on its own and the path is never consulted, so hz
        // "pdf" with lj "a.jpg" returns false. The hz value is compared without a leading dot, so
        // ".jpg" also returns false.
        if (!TextUtils.isEmpty(hz)) {
            String extension = hz.toLowerCase();
            return extension.equals("jpg") || extension.equals("jpeg") ||
                    extension.equals("png") || extension.equals("gif") ||
                    extension.equals("bmp") || extension.equals("webp");
        }
        // The path suffix is used only when hz is empty, for example lj "photo.PNG" with no hz
        // gives true after lowercasing.
        if (!TextUtils.isEmpty(lj)) {
            String pathLower = lj.toLowerCase();
            return pathLower.endsWith(".jpg") || pathLower.endsWith(".jpeg") ||
                    pathLower.endsWith(".png") || pathLower.endsWith(".gif") ||
                    pathLower.endsWith(".bmp") || pathLower.endsWith(".webp");
        }
        return false;
    }

    /**
     * • 判断是否为视频文件
     */
    private static boolean isVideoFile(String lj, String hz) {
        // The path is checked first and only for ".mp4"; other video types are recognised only
        // through hz. So "clip.mov" with an empty hz is not a video, and since isImageFile also
        // rejects it, setAttachmentsToViews drops it.
        if (lj != null && !TextUtils.isEmpty(lj)) {
            String pathLower = lj.toLowerCase();
            if (pathLower.endsWith(".mp4")) {
                return true;
            }
        }
        if (!TextUtils.isEmpty(hz)) {
            String extension = hz.toLowerCase();
            return extension.equals("mp4") || extension.equals("avi") ||
                    extension.equals("mov") || extension.equals("wmv") ||
                    extension.equals("flv") || extension.equals("3gp");
        }
        return false;
    }

    /**
     * • 设置附件到视图
     * @param imageContainer 图片容器
     * @param imageGrid 图片网格
     * @param videoContainer 视频容器
     * @param videoGrid 视频网格
     * @param attachments 附件列表
     */
    public static void setAttachmentsToViews(
            LinearLayout imageContainer,
            XGridViewForScrollView imageGrid,
            LinearLayout videoContainer,
            XGridViewForScrollView videoGrid,
            List<SampleDetailEntity.AttachmentInfo> attachments) {
        
        // Both containers are hidden and no adapter is set, so any adapter already on a grid stays
        // attached behind the hidden container.
        if (attachments == null || attachments.isEmpty()) {
            if (imageContainer != null) {
                imageContainer.setVisibility(View.GONE);
            }
            if (videoContainer != null) {
                videoContainer.setVisibility(View.GONE);
            }
            return;
        }

        ArrayList<SendFileEntity> imageList = new ArrayList<>();
        ArrayList<SendFileEntity> videoList = new ArrayList<>();

        for (SampleDetailEntity.AttachmentInfo attachment : attachments) {
            // Entries without a path are skipped before classification, so they never reach either
            // list.
            if (TextUtils.isEmpty(attachment.getLj())) {
                continue;
            }

            SendFileEntity fileEntity = new SendFileEntity();
            // Each field is copied one by one into a new SendFileEntity, which is the element type
            // ImaVideoShowAdapter is given; bh is turned into a string with String.valueOf.
            fileEntity.setBh(String.valueOf(attachment.getBh()));
            fileEntity.setMc(attachment.getMc());
            fileEntity.setLj(attachment.getLj());
            fileEntity.setHz(attachment.getHz());
            fileEntity.setDx(attachment.getDx());
            fileEntity.setLx(attachment.getLx());

            // The video test runs first, so a record matching both keeps the video slot: lj
            // "x.mp4" with hz "jpg" goes to videoList.
            if (isVideoFile(attachment.getLj(), attachment.getHz())) {
                videoList.add(fileEntity);
            } else if (isImageFile(attachment.getLj(), attachment.getHz())) {
                imageList.add(fileEntity);
            }
        }

        // 设置图片列表
        if (!imageList.isEmpty() && imageContainer != null && imageGrid != null) {
            imageContainer.setVisibility(View.VISIBLE);
            ImaVideoShowAdapter imageAdapter = new ImaVideoShowAdapter(imageList);
            imageGrid.setAdapter(imageAdapter);
        } else if (imageContainer != null) {
            imageContainer.setVisibility(View.GONE);
        }

        // 设置视频列表
        if (!videoList.isEmpty() && videoContainer != null && videoGrid != null) {
            videoContainer.setVisibility(View.VISIBLE);
            ImaVideoShowAdapter videoAdapter = new ImaVideoShowAdapter(videoList);
            videoGrid.setAdapter(videoAdapter);
        } else if (videoContainer != null) {
            videoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * • 设置采样媒体到视图
     * @param waterQualityContainer 第一组媒体容器
     * @param waterQualityGrid 第一组媒体网格
     * @param wqcContainer 第二组媒体容器
     * @param wqcGrid 第二组媒体网格
     * @param wqaImageUrls 第一组采样媒体列表
     * @param wqcImageUrls 第二组采样媒体列表
     */
    public static void setSampleMediaToViews(
            LinearLayout waterQualityContainer,
            XGridViewForScrollView waterQualityGrid,
            LinearLayout wqcContainer,
            XGridViewForScrollView wqcGrid,
            List<SampleDetailEntity.SampleMediaInfo> wqaImageUrls,
            List<SampleDetailEntity.SampleMediaInfo> wqcImageUrls) {
        
        // 处理第一组采样媒体
        if (wqaImageUrls != null && !wqaImageUrls.isEmpty() && waterQualityContainer != null && waterQualityGrid != null) {
            // The container is made visible before filtering and is hidden again at the else
            // branch below if no entry has a path.
            waterQualityContainer.setVisibility(View.VISIBLE);
            ArrayList<SendFileEntity> mediaList = new ArrayList<>();
            
            // Unlike attachments, entries here are not checked for image or video type; every
            // entry with a non-empty lj is shown.
            for (SampleDetailEntity.SampleMediaInfo media : wqaImageUrls) {
                if (TextUtils.isEmpty(media.getLj())) {
                    continue;
                }
                
                SendFileEntity fileEntity = new SendFileEntity();
                fileEntity.setBh(String.valueOf(media.getBh()));
                fileEntity.setMc(media.getMc());
                fileEntity.setLj(media.getLj());
                fileEntity.setHz(media.getHz());
                fileEntity.setDx(media.getDx());
                fileEntity.setLx(media.getLx());
                mediaList.add(fileEntity);
            }
            
            // Example: a group of two entries that both have an empty lj passes the outer check,
            // yields an empty mediaList, and ends hidden.
            if (!mediaList.isEmpty()) {
                ImaVideoShowAdapter adapter = new ImaVideoShowAdapter(mediaList);
                waterQualityGrid.setAdapter(adapter);
            } else {
                waterQualityContainer.setVisibility(View.GONE);
            }
        } else if (waterQualityContainer != null) {
            // Reached when the group list is null or empty or the grid is null.
            waterQualityContainer.setVisibility(View.GONE);
        }
        
        // 处理第二组采样媒体
        if (wqcImageUrls != null && !wqcImageUrls.isEmpty() && wqcContainer != null && wqcGrid != null) {
            // The second group is handled the same way as the first but separately, so one group
            // being hidden has no effect on the other.
            wqcContainer.setVisibility(View.VISIBLE);
            ArrayList<SendFileEntity> mediaList = new ArrayList<>();
            
            for (SampleDetailEntity.SampleMediaInfo media : wqcImageUrls) {
                if (TextUtils.isEmpty(media.getLj())) {
                    continue;
                }
                
                SendFileEntity fileEntity = new SendFileEntity();
                fileEntity.setBh(String.valueOf(media.getBh()));
                fileEntity.setMc(media.getMc());
                fileEntity.setLj(media.getLj());
                fileEntity.setHz(media.getHz());
                fileEntity.setDx(media.getDx());
                fileEntity.setLx(media.getLx());
                mediaList.add(fileEntity);
            }
            
            if (!mediaList.isEmpty()) {
                ImaVideoShowAdapter adapter = new ImaVideoShowAdapter(mediaList);
                wqcGrid.setAdapter(adapter);
            } else {
                wqcContainer.setVisibility(View.GONE);
            }
        } else if (wqcContainer != null) {
            wqcContainer.setVisibility(View.GONE);
        }
    }
}

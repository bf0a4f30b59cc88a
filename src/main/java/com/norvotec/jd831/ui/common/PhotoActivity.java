/*
 * Shows one or more images in a swipeable pager with a "current/total" counter, closes when the
 * back icon is tapped, and shows a watermark while the screen is open. onCreate builds the views,
 * then fills the pager from the "path" extra as a single image. If a "pos" extra of zero or more
 * and a non-empty "info" list are also given, that list replaces the single image and the pager
 * jumps to the given index. The page-change listener reads imageUrls for the total, so imageUrls
 * must stay the list the adapter was built from. onDestroy removes the watermark, and does further
 * cleanup when this is the last open activity.
 */
package com.norvotec.jd831.ui.common;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.lannelix.base.XBaseApp;
import com.lannelix.base.utils.WatermarkUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImagePagerAdapter;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 照片查看
 */

public class PhotoActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private TextView tvNum;
    private List<String> imageUrls = new ArrayList<>();
    /**
     * A value of -1 means no start index was passed; only values of 0 or more switch to the list
     * taken from the "info" extra.
     */
    private int position = -1;
    private String fileUrl;
    private ImageView mTitleBack;

    private void initViews() {
        viewPager = findViewById(R.id.view_pager);
        tvNum = findViewById(R.id.tv_num);
        mTitleBack = findViewById(R.id.title_back);
        mTitleBack.setOnClickListener((view) -> closeOnClick(view));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The counter is 1-based: selecting page index 0 of 3 images shows "1/3".
                tvNum.setText((i + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public static void handleClick(PhotoActivity activity, View view) {
        activity.closeOnClick(view);
    }

    private void closeOnClick(View view) {
        finish();
    }

    /**
     * Downloads fileUrl to a path built from its file name and shows a loading dialog while it
     * runs. On success it dismisses the dialog, shows a toast and registers the saved file through
     * XFileUtil.insertMediaPic. On error it only dismisses the dialog.
     */
    private void uploadImg() {
        Dialog dialog = DialogUtils.showLoadDialog(this, getString(R.string.loading));
        dialog.show();
        RequestParams params = new RequestParams(fileUrl);
        //设置是否根据头信息自动命名文件
        params.setAutoRename(false);
        //设置文件保存的完整路径
        params.setSaveFilePath(PhotoUtil.createPath(this, StrUtils.getFileNme(fileUrl)));
        // Of the callbacks below, only onError and onSuccess do any work.
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }

            @Override
            public void onSuccess(File result) {
                dialog.dismiss();
                XToastUtil.showToast(PhotoActivity.this, "图片已保存到相册");
                XFileUtil.insertMediaPic(PhotoActivity.this, result, true);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        initViews();
        
        // 显示水印
        WatermarkUtils.showWatermarkIfNeeded(this);

        // A non-empty "path" gives a one-image pager, so the counter starts at "1/1".
        fileUrl = getIntent().getStringExtra("path");
        if (!TextUtils.isEmpty(fileUrl)) {
            imageUrls.add(fileUrl);
            viewPager.setAdapter(new ImagePagerAdapter(this, imageUrls));
            tvNum.setText("1" + "/" + imageUrls.size());
        }
        position = getIntent().getIntExtra("pos", -1);
        if (position >= 0) {
            // The extra is cast to a list of strings without a check, so a value of any other type
            // would throw ClassCastException here.
            List<String> data = (List<String>) getIntent().getSerializableExtra("info");
            if (null != data && !data.isEmpty()) {
                imageUrls = data;
                viewPager.setAdapter(new ImagePagerAdapter(this, imageUrls));
                // Passing false skips the scroll animation, so getCurrentItem on the next line
                // already returns the new page. ViewPager clamps an index that is out of range:
                // pos 5 with 3 images lands on the last page and shows "3/3".
                viewPager.setCurrentItem(position, false);
                tvNum.setText((viewPager.getCurrentItem() + 1) + "/" + imageUrls.size());
            }
        }


    }

    @Override
    public void onDestroy() {
        WatermarkUtils.removeWatermark(this);
        
        // Shared watermark cleanup runs only when the app's activity list holds at most one entry,
        // which is this closing screen.
        if (XBaseApp.getActivities().size() <= 1) {
            WatermarkUtils.cleanup(this);
        }
        
        super.onDestroy();
    }


}

/*
 * Fills binding.gridPhotos with a 3-by-3 grid of square cards when the screen is created. Each
 * card stacks a fixed image, a translucent black mask and a time-style badge in its lower-left
 * corner. Card clicks and the title bar's right text are wired through ActionClickListener with
 * codes 5 and 4. The "id" intent extra is stored in initView, and getData does nothing.
 */
package com.norvotec.jd831.ui.works.qiye.v2.alert;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityAlertVideoPreBinding;
import com.norvotec.jd831.ui.works.qiye.v2.lab.entity.AreaInfo;

import java.util.List;

import unnamed.ActionClickListener;

public class AlertVideoPreActivity extends XBaseActivity<ActivityAlertVideoPreBinding> {
    private String id;

    @Override
    public ActivityAlertVideoPreBinding getViewBinding() {
        return ActivityAlertVideoPreBinding.inflate(getLayoutInflater());
    }


    public static void handleRightClick(View view) {
    }

    private List<AreaInfo> areaList;

    public static void onFirstViewClick(View view) {
        handleRightClick(view);
    }

    public static void onSecondViewClick(View view) {
        handleGridPhotoClick(view);
    }

    public static void handleGridPhotoClick(View view) {
    }

    /**
     * Card size comes from the screen width minus the side padding and the card margins, split
     * across three columns. Each card is given the same value for width and height.
     */
    private void initGridPhotos() {
        int columnCount = 3;
        ViewGroup grid = binding.gridPhotos;

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The dp_25 dimension is counted twice.
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_25) * 2;
        int margin = 8; // 每一个格子的外边距 (单位: px)
        // 8 px for each of 3 columns gives 24 px. This matches the 4 px left and right margins set
        // on each card below.
        int spacing = margin * columnCount; // 三个格子(左、中、右)总共的外边距宽度
        // For example, a 1080 px wide screen with dp_25 at 75 px gives (1080 - 150 - 24) / 3 = 302
        // px. Integer division drops any remainder.
        int unitWidth = (screenWidth - padding - spacing) / 3;
        int unitHeight = unitWidth; // 1:1 比例

        final int MAX_COL = columnCount;

        // Nine cards fill rows 0 to 2. For example, i = 7 gives row 7 / 3 = 2 and column 7 % 3 =
        // 1.
        for (int i = 0; i < 9; i++) {

            // --- 1. 创建 FrameLayout 容器 ---
            FrameLayout card = new FrameLayout(this);

            // ----------------------------------------------------
            // 核心：设置 GridLayout LayoutParams
            // ----------------------------------------------------
            GridLayout.LayoutParams glp = new GridLayout.LayoutParams();
            glp.width = unitWidth;
            glp.height = unitHeight;
            glp.setMargins(4, 4, 4, 4); // 微小间隔

            int row = i / MAX_COL;
            int col = i % MAX_COL;

            // The explicit row and column specs place each card at its computed cell.
            glp.rowSpec = GridLayout.spec(row);
            glp.columnSpec = GridLayout.spec(col);
            card.setLayoutParams(glp);
            // ----------------------------------------------------


            // --- 2. 创建 ImageView (底层，FrameLayout 的子级) ---
            ImageView image = new ImageView(this);
            // 设置为 MATCH_PARENT 填充外层的 FrameLayout
            image.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(R.drawable.ic_lab_person);

            // --- 3. 创建 TextView (上层，FrameLayout 的子级) ---
            TextView badge = new TextView(this);
            // 核心：位置控制在左下角 (Gravity.BOTTOM | Gravity.START)
            FrameLayout.LayoutParams tvParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            tvParams.gravity = Gravity.BOTTOM | Gravity.START; // 左下角
            badge.setPadding(8, 4, 8, 4);
            badge.setLayoutParams(tvParams);
            badge.setText("02:14:38");
            badge.setTextColor(Color.WHITE);
            // setTextSize(float) uses sp units.
            badge.setTextSize(12); // 设置字号
            badge.setBackgroundColor(Color.parseColor("#99000000"));
            // This later call replaces the padding set above, so the badge ends up with 4, 2, 4, 2
            // px.
            badge.setPadding(4, 2, 4, 2);

            View maskView = new View(this);
            maskView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ));
            maskView.setBackgroundColor(Color.parseColor("#33000000")); // 半透明黑色遮罩

            // --- 4. 组装元素 ---
            card.addView(image);
            // The order of addView sets the stacking. The mask sits over the image, and the badge
            // is added last so it is drawn above the mask and not dimmed.
            card.addView(maskView);
            card.addView(badge);
            // Every card gets the same code 5 and no index.
            card.setOnClickListener(new ActionClickListener(5));


            // --- 5. 将完成的 FrameLayout 添加到 GridLayout ---
            grid.addView(card);
        }

    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        // The right text in the title bar uses code 4.
        binding.base.tvRight.setOnClickListener(new ActionClickListener(4));
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");

        // The grid is never cleared first, so calling this again would add nine more cards.
        initGridPhotos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

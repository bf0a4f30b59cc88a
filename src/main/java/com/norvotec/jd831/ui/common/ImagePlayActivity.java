/*
 * Shows a list of ImageEntity images full screen in a swipeable pager of zoomable PhotoViews over
 * a black background, with a back arrow and an "n/total" counter. Callers go through show(), which
 * puts the list and start index in the Intent and keeps the tapped view's geometry in the static
 * mInfo. onCreate reads the extras and passes that geometry to the adapter, and onPause clears the
 * static. The adapter creates an empty PhotoView for each page and loads the picture only when
 * that page becomes primary. Pressing back fades the background and animates the current photo
 * toward the saved geometry, and the activity finishes once the fade ends.
 */
package com.norvotec.jd831.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.lannelix.base.R;
import com.lannelix.base.view.XHackyViewPager;
import com.norvotec.jd831.bean.ImageEntity;
import com.norvotec.jd831.utils.XImageUtils;

import java.util.ArrayList;

public class ImagePlayActivity extends AppCompatActivity {
    private XHackyViewPager mViewPager;
    private SamplePagerAdapter samplePagerAdapter;
    private View mBg;
    /**
     * Static so that show() can pass the source view's geometry to the new instance without going
     * through the Intent; it is null when show() got no view, and onPause resets it, so onCreate
     * must read it before the first pause.
     */
    private static Info mInfo;
    private ImageView ivBack;
    public TextView mProgressBarText;
    private ArrayList<ImageEntity> mDatas;
    private int mPosition;
    private AlphaAnimation in = new AlphaAnimation(0.0f, 1.0f);
    private AlphaAnimation out = new AlphaAnimation(1.0f, 0);
    /**
     * Guard for out(): it starts true and becomes false on the first back press, so later presses
     * do not restart the exit animation. onPause calls Activity.isFinishing(), which is a
     * different member.
     */
    private boolean isFinishing = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout layout = new FrameLayout(this);
        mViewPager = new XHackyViewPager(this);
        // Keeps up to three pages on each side of the current one alive, so nearby photos are not
        // rebuilt while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mBg = new View(this);
        in.setDuration(300);
        out.setDuration(300);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The activity ends only when the background fade-out completes, which gives the
                // photo animation its 300 ms to run.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mBg.setBackgroundColor(Color.BLACK);
        layout.addView(mBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.addView(mViewPager);

        //设置图片头部导航
        ivBack = new ImageView(this);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.LEFT | Gravity.TOP;
        // These margins are raw pixels, so the arrow's offset differs with screen density.
        param.setMargins(15, 80, 15, 0);
        ivBack.setImageResource(R.drawable.ic_write_back);
        ivBack.setLayoutParams(param);

        //顶部图片计数
        mProgressBarText = new TextView(this);
        FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        param1.gravity = Gravity.RIGHT | Gravity.TOP;
        param1.setMargins(0, 100, 30, 0);
        mProgressBarText.setTextColor(Color.parseColor("#FFFFFF"));
        mProgressBarText.setLayoutParams(param1);
        //添加View
        layout.addView(mProgressBarText);
        layout.addView(ivBack);
        setContentView(layout);

        // This is null when the "images" extra is missing; getCount then returns 0 and the pager
        // stays empty.
        mDatas = getIntent().getParcelableArrayListExtra("images");
        mPosition = getIntent().getIntExtra("position", 0);

        // The adapter keeps its own reference to the geometry, so the exit animation still has it
        // after onPause has nulled the static field.
        samplePagerAdapter = new SamplePagerAdapter(mPosition, mInfo, mDatas, mProgressBarText);
        mBg.startAnimation(in);
        mViewPager.setAdapter(samplePagerAdapter);
        mViewPager.setCurrentItem(mPosition);

        // The arrow calls finish() directly and skips out(), so it closes without the fade or the
        // shrink animation.
        ivBack.setOnClickListener(v -> finish());
    }

    /**
     * @param activity 上下文
     * @param img      当前操作的图片控件
     * @param list     图片列表
     * @param position 当前索引
     */
    public static void show(final Activity activity, final ImageView img, ArrayList<ImageEntity> list, int position) {
        // Any exception raised while building or starting the Intent is caught and ignored, so
        // show() returns normally even when nothing opens.
        try {
            Intent intent = new Intent(activity, ImagePlayActivity.class);
            intent.putParcelableArrayListExtra("images", list);
            intent.putExtra("position", position);
            if (img != null)
                mInfo = PhotoView.getImageViewInfo(img);
            activity.startActivity(intent);
            // Passing 0 for both animations turns off the system transition, so the only effect
            // seen is the activity's own background fade-in.
            activity.overridePendingTransition(0, 0);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The system exit transition is suppressed only when the activity is really closing, but
        // mInfo is cleared on every pause, including when the app just goes to the background.
        if (isFinishing())
            overridePendingTransition(0, 0);
        mInfo = null;
    }

    @Override
    public void onBackPressed() {
        out();
    }

    private void out() {
        if (isFinishing) {
            isFinishing = false;
            mBg.startAnimation(out);
            // If no page has become primary yet, the fade and the finish() that follows it still
            // run; only the photo animation is skipped.
            if (samplePagerAdapter.getmPhotoView() == null)
                return;
            samplePagerAdapter.getmPhotoView().disenable();
            mViewPager.setScanScroll(false);
            // Shrinks the current photo back to the source view's geometry, when known, and hides
            // the pager when done. finish() itself comes from the fade-out listener.
            if (samplePagerAdapter.mInfo == null) {
                mViewPager.setVisibility(View.GONE);
                return;
            }
            samplePagerAdapter.getmPhotoView().animaTo(samplePagerAdapter.mInfo, new Runnable() {
                @Override
                public void run() {
                    mViewPager.setVisibility(View.GONE);
                }
            });
        }
    }

    private class SamplePagerAdapter extends PagerAdapter {

        private PhotoView mPhotoView;
        private final ArrayList<ImageEntity> mDatas;
        private final int mPosition;
        private final Info mInfo;
        private final TextView mProgressBarText;

        public SamplePagerAdapter(int mPosition, Info mInfo, ArrayList<ImageEntity> mDatas, TextView mProgressBarText) {
            this.mPosition = mPosition;
            this.mInfo = mInfo;
            this.mDatas = mDatas;
            this.mProgressBarText = mProgressBarText;
        }

        @Override
        public int getCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView view = new PhotoView(container.getContext());
            view.enable();
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * ViewPager may call this more than once for the same page, so loadIndex can request the
         * same image several times.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            mPhotoView = (PhotoView) object;
            loadIndex(position);
        }

        public PhotoView getmPhotoView() {
            return mPhotoView;
        }

        //加载图片
        private void loadIndex(int index) {
            String uri = mDatas.get(index).image;
            // For example, the first of five images gives index 0, which shows "1/5".
            mProgressBarText.setText((index + 1) + "/" + mDatas.size());
            // Loads into mPhotoView, which setPrimaryItem has just set to this page's view, so
            // getmPhotoView() and the image always refer to the current page.
            XImageUtils.loadFit(getApplicationContext(), uri, mPhotoView);
        }

    }

}

/*
 * A full-screen vertical pager fetches a video list from the server, shows each entry as a page
 * and plays the chosen page in one shared VideoView. onCreate runs initViews, which reads the
 * start position and sets the global player config, and then allData, which posts an encrypted
 * request. A non-empty reply builds the adapter and starts playback at the start position. Each
 * page selection calls startPlay, which moves the player into that page's container, loops
 * playback, reports the view through postData and records mCurPos. Scroll state pauses or resumes
 * preloading around mCurPos, and lifecycle callbacks pause, resume or release the player.
 */
package com.norvotec.jd831.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WxDyListEntity;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.video.PreloadManager;
import com.norvotec.jd831.widget.video.Tiktok2Adapter;
import com.norvotec.jd831.widget.video.VerticalViewPager;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class VideoPagerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set only by a successful list response and null until then, so setDataList and startPlay run
     * only after it is filled.
     */
    private List<WxDyListEntity> videoList;

    /**
     * Start page taken from the "pos" intent extra, 0 if absent; it positions the pager and starts
     * the first playback.
     */
    private int indexPos;

    private VerticalViewPager mViewPager;
    /**
     * One player reused for every page; startPlay detaches it from its old container before adding
     * it to the new one.
     */
    private VideoView mIjkVideoView;
    private ImageView mTitleBack;
    /**
     * Page now playing; onPageSelected ignores this page, and the preload calls are centred on it.
     */
    private int mCurPos;
    private PreloadManager mPreloadManager;
    /**
     * True while onPageScrolled reports a position below mCurPos, meaning the user is moving
     * toward earlier pages; it tells the preload manager the direction.
     */
    private boolean mIsReverseScroll;

    /**
     * Asks for the list with page 1, rows 0 and state 0, encrypted as JSON with the cached
     * "params_token".
     */
    private void allData() {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/wsdatas/app/article/wxDyListApp.do"));
        HashMap<String, Object> paramMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        paramMap.put("page", 1);
        paramMap.put("rows", 0);
        paramMap.put("state", 0);
        String encryptJson = CommonHelper.encryptMapAsJson(paramMap, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(this, params, encryptJson, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String content) {
                Gson gson = new Gson();
                XResultData<XResultPageData<WxDyListEntity>> result = gson.fromJson(content, new TypeToken<XResultData<XResultPageData<WxDyListEntity>>>() {
                }.getType());
                // A non-zero status, missing data or empty records leave the pager without an
                // adapter, so nothing plays; onFailed does nothing either.
                if (result.getStatus() == 0 && result.getData() != null && result.getData().getRecords() != null && result.getData().getRecords().size() > 0) {
                    videoList = result.getData().getRecords();
                    setDataList();
                    // The adapter and current item are set first so that startPlay can look up the
                    // page views.
                    startPlay(indexPos);
                }
            }

            @Override
            public void onFailed(int errCode, String message) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void initViews() {
        mViewPager = findViewById(R.id.rvVideo);
        mTitleBack = findViewById(R.id.title_back);
        mTitleBack.setOnClickListener(this);

        indexPos = getIntent().getIntExtra("pos", 0);

        mPreloadManager = PreloadManager.getInstance(this);

        mIjkVideoView = new VideoView(this);
        // setConfig is global, so every VideoView built through the manager decodes with the Ijk
        // player factory.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                        //使用IjkPlayer解码
                        .setPlayerFactory(IjkPlayerFactory.create())
                .build());

    }

    /**
     * 上报当前视频的阅览记录
     *
     * @param linkId 视频内容编号
     */
    private void postData(String linkId) {
        String yh_xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        // An empty region code or one starting with "43" sends no report.
        if (TextUtils.isEmpty(yh_xzqhdm) || yh_xzqhdm.startsWith("43")) {
            return;
        }

        // 请求地址
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/propaganda/web/xcnr/cy/save"));
        HashMap<String, Object> paramMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");

        // linkId goes through Long.parseLong, so it must be a decimal number; nrlx is sent as 1.
        paramMap.put("nrbh", Long.parseLong(linkId));
        paramMap.put("nrlx", 1);
        String encryptJson = CommonHelper.encryptMapAsJson(paramMap, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(this, params, encryptJson, null, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String content) {
                Gson gson = new Gson();
                XResultData result = gson.fromJson(content, new TypeToken<XResultData>() {
                }.getType());
                if (result.getStatus() == 0) {
                    // A status of 0 posts an empty WxDyListEntity on the default EventBus as a
                    // signal to its subscribers.
                    EventBus.getDefault().post(new WxDyListEntity());
                }
            }

            @Override
            public void onFailed(int errCode, String message) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void setDataList() {
        // The offscreen limit equals the list size, so all page views stay created, because
        // startPlay searches only the pager's current children.
        mViewPager.setOffscreenPageLimit(videoList.size());
        Tiktok2Adapter tiktokAdapter = new Tiktok2Adapter(this, videoList);
        mViewPager.setAdapter(tiktokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setCurrentItem(indexPos);//定位到点击的位置
        // setOnPageChangeListener replaces any earlier listener, so this is the only one set
        // through this call.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                // 滑动停止时恢复预加载，滑动中暂停预加载
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // Called many times during a drag, while mCurPos changes only in startPlay, so the
                // direction is always measured against the playing page.
                mIsReverseScroll = position < mCurPos;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Re-selecting the page that is already playing does not restart it.
                if (position == mCurPos) return;
                startPlay(position);
            }
        });
    }

    /**
     * 开始播放
     *
     * @param position 要播放视频的position
     */
    private void startPlay(int position) {
        // Scans the pager's child views for the holder whose mPosition matches; if none matches,
        // nothing plays and mCurPos stays unchanged.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            // Every child's tag must be the adapter's ViewHolder, or the cast fails.
            Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition == position) {
                // 释放掉之前的显示的VideoView
                mIjkVideoView.release();
                // 重要：一定要先从原父布局移除再添加
                ViewParent parent = mIjkVideoView.getParent();
                if (parent instanceof FrameLayout) {
                    ((FrameLayout) parent).removeView(mIjkVideoView);
                }

                // For position 2 the URL comes from videoList.get(2), the same entry the matched
                // holder displays.
                String playUrl = videoList.get(position).getVideoStorageAddress();
                // 设置视频地址
                mIjkVideoView.setUrl(playUrl);
                // 添加到container布局中
                viewHolder.container.addView(mIjkVideoView, 0);
                //设置循环
                mIjkVideoView.setLooping(true);

                mIjkVideoView.start();

                //阅览次数增加
                postData(videoList.get(position).getLinkId());

                // 记录当前的位置
                mCurPos = position;
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button registers this listener, so any click closes the screen.
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_pager);

        initViews();
        // This must follow initViews, because the response callback uses mViewPager and indexPos.
        allData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The player is released when the screen is destroyed.
        mIjkVideoView.release();

    }

    @Override
    public void onPause() {
        super.onPause();

        // The player pauses while the screen is in the background.
        mIjkVideoView.pause();

    }

    @Override
    public void onResume() {
        super.onResume();

        mIjkVideoView.resume();

    }
}

/*
 * Robolectric tests log in, open the publicity tab through publicityTab, and exercise its article
 * list and short-video list. The article test toggles a like in WebUrlActivity, then checks both
 * the like record under /propaganda/xcnr/dz and the counts in the list once the article closes.
 * The video test opens VideoPagerActivity, waits for its player to play, and looks for a view
 * record under /propaganda/xcnr/cy.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannelix.base.view.XBottomTabView;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.bean.WxDyListEntity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.VideoPagerActivity;
import com.norvotec.jd831.ui.common.WebUrlActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import xyz.doikki.videoplayer.player.VideoView;

/** The publicity tab's WeChat articles and short videos, which the publicity office publishes (the stand-in's records). */
@RunWith(RobolectricTestRunner.class)
public class PublicityJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    /**
     * A like is given, taken back and given again, and exactly one like must remain.
     */
    @Test
    public void aWeChatArticleIsReadAndLiked() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        Fragment tab = publicityTab(main);
        ImageView weChat = tab.getView().findViewById(R.id.iv_wx);
        assertNotNull("the WeChat tab shows no picture", weChat.getDrawable()); // not chosen yet: ic_wx
        AppRun.touch(weChat);
        XRecyclerView articles = tab.getView().findViewById(R.id.mRecycle);
        // The article list must show exactly two rows before its first entity is checked.
        AppRun.await("the articles", () -> QiyeJobTest.count(articles) == 2);
        assertEquals("社区戒毒康复人员回归社会的故事", ((WxDyListEntity) articles.getAdapter().getData(0).get(0)).getArticleTitle());
        AppRun.clickFirstRow(articles.getRecyclerView());
        WebUrlActivity article = AppRun.next(main, WebUrlActivity.class);
        // The row passes the article's address to the screen as the url extra.
        assertEquals("https://mp.weixin.qq.com/s/cdjdb-9602", article.getIntent().getStringExtra("url"));
        AppRun.click(article.getWindow().getDecorView(), R.id.bt_zan);
        AppRun.await("the like", () -> "1".contentEquals(((TextView) article.findViewById(R.id.tv_zan)).getText()));
        AppRun.click(article.getWindow().getDecorView(), R.id.bt_zan); // taken back and given again: still one like
        AppRun.await("the like taken back", () -> "赞".contentEquals(((TextView) article.findViewById(R.id.tv_zan)).getText()));
        AppRun.click(article.getWindow().getDecorView(), R.id.bt_zan);
        AppRun.await("the like again", () -> !"赞".contentEquals(((TextView) article.findViewById(R.id.tv_zan)).getText()));
        // Worked: the first tap shows 1, the second returns to 赞, the third gives 1 again, not 2;
        // the first like record must carry nrbh 9602.
        assertEquals("1", ((TextView) article.findViewById(R.id.tv_zan)).getText().toString());
        assertEquals("9602", AppRun.SERVER.store().records("/propaganda/xcnr/dz").get(0).get("nrbh").getAsString());
        article.finish();
        // After the article closes, the first entity must be liked, with a like count of 1 and a
        // read count of 1.
        AppRun.await("the counts", () -> {
            WxDyListEntity first = (WxDyListEntity) articles.getAdapter().getData(0).get(0);
            return first.isSfdz() && first.getCydzsl().getDzsl() == 1 && first.getCydzsl().getCysl() == 1;
        });
        assertTrue(AppRun.texts(articles).contains("点赞：1"));
    }

    @Test
    public void aShortVideoPlays() {
        // the device plays what the video platform streams
        AppRun.playable("https://video.example/cdjdb/9611.mp4", 60_000);
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        Fragment tab = publicityTab(main);
        AppRun.click(tab.getView(), R.id.iv_dy);
        XRecyclerView videos = tab.getView().findViewById(R.id.mRecycle_video);
        // Exactly one video row must show before it is opened.
        AppRun.await("the short videos", () -> QiyeJobTest.count(videos) == 1);
        AppRun.clickFirstRow(videos.getRecyclerView());
        VideoPagerActivity pager;
        // the screen is drawn before the list of videos arrives, as on the phone: the stand-in answers the list
        // (from its store) only once the screen is laid out
        synchronized (AppRun.SERVER.store()) {
            pager = AppRun.next(main, VideoPagerActivity.class);
            View screen = pager.getWindow().getDecorView();
            AppRun.layOutScreen(screen);
        }
        // mIjkVideoView is read by reflection to reach the player that the pager plays.
        VideoView player = ReflectionHelpers.getField(pager, "mIjkVideoView");
        AppRun.await("the video playing", player::isPlaying);
        // A read record with nrbh 9611, the number in the streamed address, must appear.
        AppRun.await("the view counted", () -> AppRun.SERVER.store().records("/propaganda/xcnr/cy").stream()
                .anyMatch(r -> "9611".equals(r.get("nrbh").getAsString())));
    }

    /**
     * The tab is found by its fragment's simple name rather than by a fixed index, and the bottom
     * item at that same index is clicked, which assumes the bottom items follow the list's order.
     */
    static Fragment publicityTab(MainActivity main) {
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the tabs", () -> tabs.stream().anyMatch(f -> f.getClass().getSimpleName().equals("XuanJiaoFragment")));
        // The search cannot run past the end, because the wait above proves that such a fragment
        // is present.
        int index = 0;
        while (!tabs.get(index).getClass().getSimpleName().equals("XuanJiaoFragment")) index++;
        XBottomTabView bottom = main.findViewById(R.id.mBottomTabView);
        bottom.getTabItemList(index).performClick();
        Fragment tab = tabs.get(index);
        AppRun.await("the publicity tab", () -> tab.getView() != null);
        return tab;
    }
}

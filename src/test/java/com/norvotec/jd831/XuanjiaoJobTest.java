package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannelix.base.view.XBottomTabView;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.bean.XuanjiaoNrListEntity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.WebTextActivity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoAddActivity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoListActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The publicity tab: the contents of a category, read and liked; the outreach activities (巡检互动): one added. */
@RunWith(RobolectricTestRunner.class)
public class XuanjiaoJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aContentReadAndLikedIsCounted() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the tabs", () -> tabs.stream().anyMatch(f -> f.getClass().getSimpleName().equals("XuanJiaoFragment")));
        int index = 0;
        while (!tabs.get(index).getClass().getSimpleName().equals("XuanJiaoFragment")) index++;
        XBottomTabView bottom = main.findViewById(R.id.mBottomTabView);
        bottom.getTabItemList(index).performClick();
        Fragment tab = tabs.get(index);
        AppRun.await("the publicity tab", () -> tab.getView() != null);
        AppRun.click(tab.getView(), R.id.iv_nr);

        XRecyclerView contents = tab.getView().findViewById(R.id.mRecycle_nr);
        AppRun.await("the contents of the first category", () -> contents.getAdapter().getData(0) != null && contents.getAdapter().getData(0).size() == 2);
        List<XuanjiaoNrListEntity> rows = contents.getAdapter().getData(0);
        assertEquals("新型毒品常伪装成饮料、糖果，要提高警惕。", rows.get(0).getZy());
        AppRun.clickFirstRow(contents.getRecyclerView());
        WebTextActivity read = AppRun.next(main, WebTextActivity.class);
        assertEquals("1001", read.getIntent().getStringExtra("bh"));
        AppRun.click(read.getWindow().getDecorView(), R.id.bt_zan);
        AppRun.await("the like", () -> "1".equals(String.valueOf(((android.widget.TextView) read.findViewById(R.id.tv_zan)).getText())));
        read.finish();

        // The list takes the read and the like in.
        AppRun.await("the counts", () -> {
            List<XuanjiaoNrListEntity> now = contents.getAdapter().getData(0);
            return !now.isEmpty() && now.get(0).getCydzsl() != null && now.get(0).getCydzsl().getCysl() == 1
                    && now.get(0).getCydzsl().getDzsl() == 1;
        });
        assertTrue(((XuanjiaoNrListEntity) contents.getAdapter().getData(0).get(0)).isSfdz());
    }

    @Test
    public void anOutreachActivityIsAddedAndListed() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        XuanJiaoListActivity list = UrineJobTest.openFromHome(main, "巡检互动(我的)", XuanJiaoListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        XuanJiaoAddActivity add = AppRun.next(list, XuanJiaoAddActivity.class);
        View form = add.getWindow().getDecorView();
        int toasts = ShadowToast.shownToastCount();
        AppRun.click(form, R.id.bt_sure);
        assertEquals("请输入主题", ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertTrue(AppRun.SERVER.store().records("/propaganda/xjhd").isEmpty());

        ((TextView) add.findViewById(R.id.et_zhu_ti)).setText("禁毒进社区");
        AppRun.click(form, R.id.tv_hd_type);
        AppRun.await("the activity types", () -> ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        confirmWheel(R.id.bt_sure);
        AppRun.click(form, R.id.tv_ks_time);
        confirmPicker();
        AppRun.click(form, R.id.tv_js_time);
        confirmPicker();
        AppRun.click(form, R.id.tv_info);
        InputInfoActivity input = AppRun.next(add, InputInfoActivity.class);
        ((TextView) input.findViewById(R.id.et_info)).setText("在社区广场开展禁毒宣讲，发放宣传资料。");
        AppRun.click(input.getWindow().getDecorView(), R.id.tv_right);
        AppRun.await("the content", () -> ((TextView) add.findViewById(R.id.tv_info)).length() > 0);
        android.app.Dialog types = ShadowDialog.getLatestDialog();
        AppRun.click(form, R.id.tv_hd_fang);
        AppRun.await("the ways", () -> ShadowDialog.getLatestDialog() != types && ShadowDialog.getLatestDialog() instanceof BaseZiDianDialog);
        confirmWheel(R.id.bt_sure);
        ((TextView) add.findViewById(R.id.et_cyrs)).setText("30");
        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the saved activity", () -> AppRun.SERVER.store().records("/propaganda/xjhd").size() == 1);
        com.google.gson.JsonObject saved = AppRun.SERVER.store().records("/propaganda/xjhd").get(0);
        assertEquals("禁毒进社区", saved.get("zt").getAsString());
        assertEquals("1", saved.get("lx").getAsString());
        assertEquals("1", saved.get("fs").getAsString());
        assertEquals("30", saved.get("jhcyrs").getAsString());
        assertTrue(saved.get("kssj").getAsString().endsWith(" 00:00:00"));
        AppRun.await("the form to close", add::isFinishing);
        XRecyclerView rows = list.findViewById(R.id.recycler);
        AppRun.await("the activity listed", () -> StartTest.row(rows.getRecyclerView(), "禁毒进社区") != null);
    }

    /** Confirms the wheel dialog that is showing, at its first row. */
    private static void confirmWheel(int button) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        root.draw(new Canvas(Bitmap.createBitmap(1080, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888)));
        AppRun.click(root, button);
    }

    /** Confirms the date picker that is showing, at its preselected date (today). */
    private static void confirmPicker() {
        UrineJobTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}

package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lannelix.base.view.XBottomTabView;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.bean.XuanjiaoNrListEntity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.WebTextActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The publicity tab: the contents of a category, read and liked. */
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
        AppRun.await("the contents of the first category", () -> contents.getAdapter().getData(0).size() == 2);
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
}

/*
 * Robolectric tests drive the precursor enterprise's screens from login onward and check both what
 * the screens show and what AppRun.SERVER's store recorded. Each test logs in through StartTest,
 * waits on MainActivity's xFragment list, and moves from screen to screen with AppRun.next,
 * waiting with AppRun.await wherever the app answers asynchronously. The JSON records under
 * /precursor/yzdqy, /precursor/yzd/ck/kc/bs and /precursor/crkbb are read after each action to
 * prove what it stored. The helpers row, drawn and jts at the end give a laid-out list row, a
 * dialog drawn once, and the screenshot array of the first /precursor/crkbb record.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.qiye.v2.ZhuaPaiScActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaAddActivity;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaEditActivity;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaInventoryAddActivity;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaReportDamageActivity;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaListActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;

/** The precursor enterprise's warehouses: the entry prompt's screenshots taken from a camera's live view; a warehouse edited, stopped and deleted; a warehouse's chemicals with a unit forgotten and one removed. */
@RunWith(RobolectricTestRunner.class)
public class PrecursorJobTest {

    /**
     * Runs before each test, so each one starts from AppRun.freshStart's state rather than from
     * whatever an earlier test stored.
     */
    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    /**
     * The empty submit is refused first; then one screenshot of the live view is taken, ticked and
     * uploaded, and jts() must end with exactly one entry.
     */
    @Test
    public void theEntryPromptIsAnsweredWithAScreenshotOfTheWarehousesCamera() {
        // the device plays the live stream of 一号仓库's gate camera
        AppRun.playable(AppRun.SERVER.baseUrl() + "/sxt/GB34010000001/1/live.flv", 3_600_000);
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "yzdxxy", "Yzdxxy@831");
        // The list object is read once by reflection, and the lambda below sees any tabs it gains
        // later.
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the home tab", () -> !tabs.isEmpty() && tabs.get(0).getView() != null);
        // 李信息's confirmed report for 一号仓库 is running: the prompt asks for his face or a screenshot
        Dialog[] prompt = new Dialog[1];
        // The one-element array lets the lambda keep the dialog it found, because a lambda may
        // capture only effectively final locals; requiring both isShowing and the text 截屏认证 keeps
        // a hidden or unrelated dialog from being taken.
        AppRun.await("the entry prompt", () -> (prompt[0] = ShadowDialog.getLatestDialog()) != null && prompt[0].isShowing()
                && AppRun.texts(prompt[0].getWindow().getDecorView()).contains("截屏认证"));
        AppRun.click(prompt[0].getWindow().getDecorView(), R.id.bt_sure);
        // AppRun.next must find ZhuaPaiScActivity as the screen that bt_sure in the prompt opened.
        ZhuaPaiScActivity shots = AppRun.next(main, ZhuaPaiScActivity.class);
        VideoView live = shots.findViewById(R.id.mVideo);
        // Fails once AppRun.await gives up, unless the stream made playable at the start reaches
        // the player.
        AppRun.await("the camera's live view", live::isPlaying);
        assertEquals("一号仓库-一号仓库大门", ((TextView) shots.findViewById(R.id.bt_sxt_mc)).getText().toString());

        // nothing taken yet: the submit asks for a screenshot and nothing is stored
        AppRun.click(shots.getWindow().getDecorView(), R.id.bt_tj);
        assertEquals("请至少上传一张截图", ShadowToast.getTextOfLatestToast());
        // jts() still being empty shows that the refusal happens before any upload.
        assertTrue(jts().isEmpty());

        // the screen laid out as the phone shows it, the user allows storage and takes a screenshot, ticks it and submits
        View screen = shots.getWindow().getDecorView();
        // Gives the views real sizes, so frame.getWidth() and frame.getHeight() below are not
        // zero.
        AppRun.layOutScreen(screen);
        // the player's texture is ready on the phone's GPU, which frames the stream
        TextureView frame = (TextureView) ((IRenderView) ReflectionHelpers.getField(live, "mRenderView")).getView();
        SurfaceTexture texture = new SurfaceTexture(0);
        frame.setSurfaceTexture(texture);
        // The listener is called by hand with the new texture and the laid-out size, as the
        // framework would call it once a surface becomes available.
        frame.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, frame.getWidth(), frame.getHeight());
        // Both storage permissions are granted before bt_sure, the button that takes the
        // screenshot.
        shadowOf(shots.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun.click(screen, R.id.bt_sure);
        RecyclerView taken = shots.findViewById(R.id.mRecycle);
        // The list of taken screenshots must grow to exactly one item.
        AppRun.await("the screenshot", () -> taken.getAdapter().getItemCount() == 1);
        AppRun.clickFirstRow(taken);
        AppRun.click(screen, R.id.bt_tj);
        // The screen finishing is taken as the sign that the upload has completed.
        AppRun.await("the upload", shots::isFinishing);

        JsonArray stored = jts();
        assertEquals(1, stored.size());
        assertEquals("9201", stored.get(0).getAsJsonObject().get("sxtBh").getAsString());
        // sxtBh must be 9201 and zpRlUrl must be a path under /files/; the wait that follows needs
        // a dialog object other than prompt[0], so the first dialog showing again would not count.
        assertTrue(stored.get(0).getAsJsonObject().get("zpRlUrl").getAsString().startsWith("/files/"));
        // the prompt comes back and offers to update the screenshots
        AppRun.await("the prompt again", () -> ShadowDialog.getLatestDialog() != prompt[0] && ShadowDialog.getLatestDialog().isShowing()
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("更新截屏照片"));
    }

    /**
     * The warehouse is renamed and given 100 of 盐酸, then stopped, has 10 reported damaged, and is
     * deleted, with the store checked after each step.
     */
    @Test
    public void aWarehouseIsEditedWithAChemicalStoppedReportedDamagedAndDeleted() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "yzdxxy", "Yzdxxy@831");
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the enterprise", () -> !tabs.isEmpty() && tabs.get(0).getView() != null
                && AppRun.texts(tabs.get(0).getView()).contains("锦江化工有限公司"));
        // bt_region_manage on the home tab opens the warehouse list.
        AppRun.click(tabs.get(0).getView(), R.id.bt_region_manage);
        AreaListActivity areas = AppRun.next(main, AreaListActivity.class);
        XRecyclerView rows = areas.findViewById(R.id.recycler);
        AppRun.await("the warehouse", () -> AppRun.texts(rows).contains("一号仓库"));
        // Assumes the warehouse is the first row; the wait above only checks that its name shows
        // somewhere in the list.
        AppRun.clickFirstRow(rows.getRecyclerView());
        AreaEditActivity info = AppRun.next(areas, AreaEditActivity.class);
        // Both the name and the status 正常 must show, so the later check for 停用 starts from a known
        // status.
        AppRun.await("the warehouse's info", () -> AppRun.texts(info.getWindow().getDecorView()).containsAll(List.of("一号仓库", "正常")));

        // edited: a new name, its address from the map and its open hours
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_right);
        AreaAddActivity edit = AppRun.next(info, AreaAddActivity.class);
        TextView name = edit.findViewById(R.id.et_warehouse_name);
        // the warehouse's details come after the row's own fields, and fill them again
        AppRun.await("the warehouse in the form", () -> "一号仓库".contentEquals(name.getText())
                && ReflectionHelpers.getField(edit, "areaType") != null);
        // A setText done before the form's second fill would be overwritten, which is why the wait
        // above also checks areaType.
        name.setText("一号原料仓库");
        AppRun.pickPlace(edit, R.id.tv_warehouse_address, "东门街", "东门街2号");
        // Each time field opens a picker, and tapping its 确定 accepts whatever value the picker
        // holds, so kssj and jssj are later checked only for presence.
        for (int time : new int[]{R.id.tv_start_time, R.id.tv_end_time}) {
            AppRun.click(edit.getWindow().getDecorView(), time);
            UrineJobTest.tap(UrineJobTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        // the hydrochloric acid it now stores
        AppRun.click(edit.getWindow().getDecorView(), R.id.tv_chemical_storage);
        AreaInventoryAddActivity stock = AppRun.next(edit, AreaInventoryAddActivity.class);
        // bt_add appends one empty chemical row.
        AppRun.touch(stock.findViewById(R.id.bt_add));
        RecyclerView chemicals = stock.findViewById(R.id.recycler);
        AppRun.await("the chemical's row", () -> {
            // The list is measured 1080 wide and at most 1920 high, then laid out, on every poll;
            // without a layout pass RecyclerView binds no view holders, and
            // findViewHolderForAdapterPosition stays null.
            chemicals.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            chemicals.layout(0, 0, 1080, chemicals.getMeasuredHeight());
            return chemicals.findViewHolderForAdapterPosition(0) != null;
        });
        View chemical = chemicals.findViewHolderForAdapterPosition(0).itemView;
        ((TextView) chemical.findViewById(R.id.et_name)).setText("盐酸");
        ((TextView) chemical.findViewById(R.id.et_relative)).setText("100");
        AppRun.click(chemical, R.id.et_unit);
        // The unit wheel is drawn first so that its bt_sure confirms a unit that is actually
        // selected.
        AppRun.click(drawn(ShadowDialog.getLatestDialog()), R.id.bt_sure);
        AppRun.click(stock.getWindow().getDecorView(), R.id.bt_sure);
        // the inventory goes back to the form already open (reordered to the front)
        Intent back = shadowOf(stock).getNextStartedActivity();
        while (back != null && back.getComponent() == null) back = shadowOf(stock).getNextStartedActivity(); // a request of the system
        // Intents without a component are skipped; the first intent naming a screen is handed to
        // the open form by calling its onNewIntent through reflection, the way a reordered
        // activity receives it.
        ReflectionHelpers.callInstanceMethod(edit, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, back));
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the warehouse's save", edit::isFinishing);
        // The same JsonObject is asserted on again after the stop and after the damage report, so
        // those checks expect the store to change this record in place.
        JsonObject stored = AppRun.SERVER.store().records("/precursor/yzdqy").get(0);
        assertEquals("一号原料仓库", stored.get("mc").getAsString());
        assertTrue(stored.get("qydz").getAsString().endsWith("东门街2号"));
        assertTrue(stored.has("kssj") && stored.has("jssj"));
        AppRun.await("the renamed row", () -> AppRun.texts(rows).contains("一号原料仓库"));

        // stopped, then deleted, each after its confirmation
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_status);
        // bt_status only asks; the dialog's bt_sure carries out the stop.
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the stop", () -> "停用成功".equals(ShadowToast.getTextOfLatestToast()));
        // sfTy becomes 1 on the record read before the stop.
        assertEquals("1", stored.get("sfTy").getAsString());
        assertEquals("停用", ((TextView) info.findViewById(R.id.tv_area_status)).getText().toString());

        // opened again from its row: 10 of its acid reported damaged, with the reason and a photo
        AppRun.clickFirstRow(rows.getRecyclerView());
        // A new AreaEditActivity opens for the row, while info stays open behind it.
        AreaEditActivity again = AppRun.next(areas, AreaEditActivity.class);
        AppRun.await("the stored acid", () -> AppRun.texts(again.findViewById(R.id.ll_chemical_list)).contains("盐酸"));
        AppRun.click(again.findViewById(R.id.ll_chemical_list), R.id.tv_edit);
        AreaReportDamageActivity damage = AppRun.next(again, AreaReportDamageActivity.class);
        ((TextView) damage.findViewById(R.id.et_num)).setText("10");
        AppRun.click(damage.getWindow().getDecorView(), R.id.et_reason);
        // The reason is typed in InputInfoActivity, and tv_right returns it to the damage form.
        InputInfoActivity reason = AppRun.next(damage, InputInfoActivity.class);
        ((TextView) reason.findViewById(R.id.et_info)).setText("储罐阀门泄漏");
        AppRun.click(reason.getWindow().getDecorView(), R.id.tv_right);
        // The attached photo is what bszm must later point to, as a /files/ path.
        AppRun.takePhoto(damage, R.id.grid_img);
        AppRun.click(damage.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the damage report", damage::isFinishing);
        JsonObject reported = AppRun.SERVER.store().records("/precursor/yzd/ck/kc/bs").get(0);
        assertEquals("储罐阀门泄漏", reported.get("bsyy").getAsString());
        assertTrue(reported.get("bszm").getAsString().startsWith("/files/"));
        // Worked: 100 stored minus 10 reported damaged leaves a kcsl of 90, compared as a double
        // within 0.001.
        assertEquals(90, stored.getAsJsonArray("kcs").get(0).getAsJsonObject().get("kcsl").getAsDouble(), 0.001);

        AppRun.click(again.getWindow().getDecorView(), R.id.bt_sure);
        // bt_sure on this screen asks for the delete, and the dialog's bt_sure confirms it;
        // afterwards /precursor/yzdqy must hold no records.
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the delete", again::isFinishing);
        assertTrue(AppRun.SERVER.store().records("/precursor/yzdqy").isEmpty());
        AppRun.await("the list without it", () -> !AppRun.texts(rows).contains("一号原料仓库"));
    }

    /**
     * Three chemicals are typed in, a missing unit is reported for the third, and the first row is
     * removed; the two saved rows must keep their own names and quantities.
     */
    @Test
    public void aWarehousesChemicalsAskForAForgottenUnitAndKeepWhatWasTypedWhenTheFirstIsRemoved() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "yzdxxy", "Yzdxxy@831");
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the enterprise", () -> !tabs.isEmpty() && tabs.get(0).getView() != null
                && AppRun.texts(tabs.get(0).getView()).contains("锦江化工有限公司"));
        AppRun.click(tabs.get(0).getView(), R.id.bt_region_manage);
        AreaListActivity areas = AppRun.next(main, AreaListActivity.class);
        XRecyclerView rows = areas.findViewById(R.id.recycler);
        AppRun.await("the warehouse", () -> AppRun.texts(rows).contains("一号仓库"));
        AppRun.clickFirstRow(rows.getRecyclerView());
        AreaEditActivity info = AppRun.next(areas, AreaEditActivity.class);
        AppRun.await("the warehouse's info", () -> AppRun.texts(info.getWindow().getDecorView()).contains("一号仓库"));
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_right);
        AreaAddActivity edit = AppRun.next(info, AreaAddActivity.class);
        // Only areaType is awaited, because the name is left unchanged here.
        AppRun.await("the warehouse in the form", () -> ReflectionHelpers.getField(edit, "areaType") != null);
        // the form needs its address and open hours to be saved
        AppRun.pickPlace(edit, R.id.tv_warehouse_address, "东门街", "东门街2号");
        for (int time : new int[]{R.id.tv_start_time, R.id.tv_end_time}) {
            AppRun.click(edit.getWindow().getDecorView(), time);
            UrineJobTest.tap(UrineJobTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }

        // three chemicals typed in (the preview and the confirm ask for the last one's unit until it is chosen),
        // then the first one's row removed by its cross
        AppRun.click(edit.getWindow().getDecorView(), R.id.tv_chemical_storage);
        AreaInventoryAddActivity stock = AppRun.next(edit, AreaInventoryAddActivity.class);
        RecyclerView chemicals = stock.findViewById(R.id.recycler);
        // Each row gets quantity 10 * (i + 1), so 10, 20 and 30.
        String[] names = {"盐酸", "硫酸", "丙酮"};
        for (int i = 0; i < names.length; i++) {
            AppRun.touch(stock.findViewById(R.id.bt_add));
            View chemical = row(chemicals, i);
            ((TextView) chemical.findViewById(R.id.et_name)).setText(names[i]);
            ((TextView) chemical.findViewById(R.id.et_relative)).setText(String.valueOf(10 * (i + 1)));
            // The empty array skips the check on the first two passes; only when i is 2, before
            // its unit is chosen, must both bt_preview and bt_sure toast 第3组-单位为空, which also
            // shows that the first two rows kept their units.
            for (int button : i < names.length - 1 ? new int[0] : new int[]{R.id.bt_preview, R.id.bt_sure}) {
                AppRun.touch(stock.findViewById(button));
                assertEquals("第3组-单位为空", ShadowToast.getTextOfLatestToast());
            }
            AppRun.click(chemical, R.id.et_unit);
            AppRun.click(drawn(ShadowDialog.getLatestDialog()), R.id.bt_sure);
        }
        // iv_cha on row 0 removes 盐酸 before the inventory is confirmed.
        AppRun.touch(row(chemicals, 0).findViewById(R.id.iv_cha));
        AppRun.touch(stock.findViewById(R.id.bt_sure));
        Intent back = shadowOf(stock).getNextStartedActivity();
        while (back != null && back.getComponent() == null) back = shadowOf(stock).getNextStartedActivity(); // a request of the system
        // The inventory goes back to the form in the same way as in the previous test.
        ReflectionHelpers.callInstanceMethod(edit, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, back));
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the warehouse's save", edit::isFinishing);

        JsonObject stored = AppRun.SERVER.store().records("/precursor/yzdqy").get(0);
        JsonArray kcs = stored.getAsJsonArray("kcs");
        // Worked: three rows minus the removed first one leaves two, 硫酸 with 20 and 丙酮 with 30, so
        // the removal did not shift typed values onto other rows.
        assertEquals(2, kcs.size());
        assertEquals(List.of("硫酸", "丙酮"), List.of(kcs.get(0).getAsJsonObject().get("hxpmc").getAsString(), kcs.get(1).getAsJsonObject().get("hxpmc").getAsString()));
        assertEquals(List.of(20.0, 30.0), List.of(kcs.get(0).getAsJsonObject().get("kcsl").getAsDouble(), kcs.get(1).getAsJsonObject().get("kcsl").getAsDouble()));
    }

    /** The list's row at the position, once the list (laid out as the screen scrolls it) shows it. */
    private static View row(RecyclerView list, int position) {
        // The list is laid out again on each poll, because view holders exist only for positions
        // that have been laid out.
        AppRun.await("row " + position, () -> {
            AppRun.layOut(list);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // The lookup is repeated once the wait has seen a holder at this position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog's views laid out and drawn once, as on a screen (a wheel selects only what it has drawn). */
    private static View drawn(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        // Width is exactly 1080 and height at most 1920; the layout then uses the measured size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // The bitmap is drawn once and then dropped; only the drawing pass is needed.
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
        return root;
    }

    /** The screenshots the stand-in keeps on the back office's report of 李信息. */
    private static JsonArray jts() {
        // get(0) requires a /precursor/crkbb record to exist already; the first test expects its
        // jts to be an empty array before any upload.
        return AppRun.SERVER.store().records("/precursor/crkbb").get(0).getAsJsonArray("jts");
    }
}

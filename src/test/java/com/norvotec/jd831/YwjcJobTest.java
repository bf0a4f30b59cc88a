/*
 * Exercises the clinic user's home-tab jobs end to end against the test server: stock-ins, the
 * day's drug moves, the mine tab's icon, staff, institution details, losses, and enrolling and
 * dosing a person. Every test logs in as the same user and opens a job through openMenu, which
 * finds the home grid entry by its text. Pictures come from two routes. pickPicture answers the
 * album with a made JPEG. shoot answers the camera by writing a JPEG into the file the screen
 * prepared. Most tests check both the validation toasts shown before anything is saved and the
 * records then found in the server's store and in the screens' lists.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.lannelix.base.view.XBottomTabView;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvotec.jd831.bean.IdCardInfo;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.VideoRecordActivity;
import com.norvotec.jd831.ui.works.ywjc.YwJcActivity;
import com.norvotec.jd831.ui.works.ywjc.YwJcThreeActivity;
import com.norvotec.jd831.ui.works.ywjc.YwJcTwoActivity;
import com.norvotec.jd831.ui.works.ywjc.fuyaoguanli.YwryListActivity;
import com.norvotec.jd831.ui.works.ywjc.fuyaoguanli.YwwczlryBean;
import com.norvotec.jd831.ui.works.ywjc.fuyaojilu.FuYaoListEntity;
import com.norvotec.jd831.ui.works.ywjc.fuyaojilu.FyjlListActivity;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.norvotec.jd831.ui.works.ywjc.baosun.BaosunAddActivity;
import com.norvotec.jd831.ui.works.ywjc.baosun.BaosunListActivity;
import com.norvotec.jd831.ui.works.ywjc.gzrygl.GzryAddActivity;
import com.norvotec.jd831.ui.works.ywjc.gzrygl.GzryBean;
import com.norvotec.jd831.ui.works.ywjc.gzrygl.GzryglListActivity;
import com.norvotec.jd831.ui.works.ywjc.jigou.JigouAddActivity;
import com.norvotec.jd831.ui.works.ywjc.jigou.JigouDetailActivity;
import com.norvotec.jd831.ui.works.ywjc.ruku.RkjlAddActivity;
import com.norvotec.jd831.ui.works.ywjc.ruku.RkjlListActivity;
import com.norvotec.jd831.ui.works.ywjc.ruku.RukuRecordBean;
import com.norvotec.jd831.utils.UserInfoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The methadone maintenance jobs of the clinic's home tab (role ywwczlgzry). */
@RunWith(RobolectricTestRunner.class)
public class YwjcJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aStockInIsListed() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "ywwczl", "Ywwczl@831");
        RkjlListActivity list = openStock(main);
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        // The list must have its first page before the count is taken, or before + 1 would be
        // measured from an empty list.
        AppRun.await("the records so far", () -> recycler.getAdapter().getData(0) != null && !recycler.getAdapter().getData(0).isEmpty());
        int before = recycler.getAdapter().getData(0).size();

        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        RkjlAddActivity add = AppRun.next(list, RkjlAddActivity.class);
        // The count of stored stock-ins is taken so the refused submits below can be shown to have
        // stored nothing.
        int stored = AppRun.SERVER.store().records("/personinfo/ywwczl/fyjl/rk").size();
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        // The quantity is checked first; the receipt picture only after it.
        assertEquals("请输入库量", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_kucun)).setText("500");
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        assertEquals("请上传入库单", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, AppRun.SERVER.store().records("/personinfo/ywwczl/fyjl/rk").size());
        pickPicture(add, add.findViewById(R.id.grid_rkd));
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the saved stock-in", add::isFinishing);

        // The list reloads on the add screen's event.
        AppRun.await("the new record", () -> recycler.getAdapter().getData(0).size() == before + 1);
        // The newest record is at index 0 of the list's data.
        RukuRecordBean newest = (RukuRecordBean) recycler.getAdapter().getData(0).get(0);
        // The typed "500" comes back as the float 500 with no tolerance.
        assertEquals(500f, newest.getSl(), 0f);
        // The record carries the logged-in user's name as jdbXm.
        assertEquals("吴药维", newest.getJdbXm());
    }

    @Test
    public void theHomeShowsTheDaysDrugMoves() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "ywwczl", "Ywwczl@831");
        // Opening the stock job once makes sure the first count exists before the home numbers are
        // read.
        openStock(main).finish();

        // Back on the home tab, pulled down to refresh: today's moves as the server counts them.
        double in = AppRun.SERVER.store().records("/personinfo/ywwczl/fyjl/rk").stream()
                .mapToDouble(r -> r.get("sl").getAsDouble()).sum();
        // No out moves are stored, so out is 0.0 and the stock equals the sum in. For example, the
        // first count alone gives 1000, so the line reads 出库0.0ml、入库1000.0ml、存量1000.0ml.
        // String.format uses the default locale for the decimal sign.
        String today = String.format("出库0.0ml、入库%.1fml、存量%.1fml", in, in);
        // xFragment is the main screen's list of tab fragments, and index 0 is the home tab.
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        View home = tabs.get(0).getView();
        SwipeRefreshLayout swipe = ReflectionHelpers.getField(tabs.get(0), "swipeRefreshLayout");
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        AppRun.await("the day's drug moves", () -> {
            // The home view is measured and laid out at a 1080-pixel width on each check, before
            // its texts are read.
            home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.UNSPECIFIED));
            home.layout(0, 0, 1080, home.getMeasuredHeight());
            return AppRun.texts(home).contains(today);
        });
    }

    @Test
    public void theMineTabShowsTheMineIcon() {
        // the clinic has no publicity or company message tab, so no icons of theirs
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "ywwczl", "Ywwczl@831");
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the tabs", () -> !tabs.isEmpty());
        XBottomTabView bottom = main.findViewById(R.id.mBottomTabView);
        // The last tab is the mine tab: the clinic has fewer tabs, so its position is taken from
        // the tab count.
        ImageView icon = ReflectionHelpers.getField(bottom.getTabItemList(tabs.size() - 1), "icon");
        // The icon is a state list, and state drawable 1 must have been created from the mine
        // tab's icon resource.
        assertEquals(R.mipmap.ic_tab_me_f, shadowOf(((StateListDrawable) icon.getDrawable()).getStateDrawable(1)).getCreatedFromResId());
    }

    /** 入库管理 of the home grid; the first time for the unit, the stock is counted first (1000 ml). */
    private static RkjlListActivity openStock(MainActivity main) {
        // The unit's stock counts as counted once any stored stock-in carries the unit code.
        boolean counted = AppRun.SERVER.store().records("/personinfo/ywwczl/fyjl/rk").stream()
                .anyMatch(r -> "510104200001".equals(r.get("dwdm").getAsString()));
        openMenu(main, "入库管理");
        // Only the first opening for the unit asks for the count. The dialog is recognised by its
        // et_stock field, and 1000 ml is entered there.
        if (!counted) {
            AppRun.await("the first count", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.et_stock) != null);
            Dialog first = ShadowDialog.getLatestDialog();
            ((TextView) first.findViewById(R.id.et_stock)).setText("1000");
            AppRun.click(first.getWindow().getDecorView(), R.id.bt_sure);
        }
        // The stock list is started from the main screen, whether or not the dialog came first.
        return AppRun.next(main, RkjlListActivity.class);
    }

    @Test
    public void aStaffMemberAddedIsListed() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "ywwczl", "Ywwczl@831");
        openMenu(main, "工作人员管理");
        GzryglListActivity list = AppRun.next(main, GzryglListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        GzryAddActivity add = AppRun.next(list, GzryAddActivity.class);
        ((TextView) add.findViewById(R.id.et_name)).setText("郑药管");
        ((TextView) add.findViewById(R.id.etIdCard)).setText("510104199001011234");
        AppRun.click(add.getWindow().getDecorView(), R.id.zhiwu);
        CodeNameDialog duty = (CodeNameDialog) ShadowDialog.getLatestDialog();
        // Index 2 of the duty dialog is the duty that needs a practising certificate, so the save
        // is refused until it is uploaded.
        duty.setDefaultSelectedIndex(2); // 医师: with the practising certificate
        AppRun.click(duty.getWindow().getDecorView(), R.id.bt_sure);
        ((TextView) add.findViewById(R.id.et_phone)).setText("13900000001");
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        assertEquals("请上传执业证书", ShadowToast.getTextOfLatestToast());
        // The certificate grid's camera file is held by the form itself, so the plain takePhoto is
        // enough.
        takePhoto(add, R.id.grid_zyzs, "imageAddZYZS");
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the saved staff member", add::isFinishing);
        // The certificate is stored as an uploaded path under /files/, and the ID number is stored
        // as typed.
        assertTrue(AppRun.SERVER.store().records("/organize/lxr").get(0).get("zzzs").getAsString().startsWith("/files/"));
        assertEquals("510104199001011234", AppRun.SERVER.store().records("/organize/lxr").get(0).get("zjhm").getAsString());

        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("the listed staff member", () -> recycler.getAdapter().getData(0) != null && !recycler.getAdapter().getData(0).isEmpty());
        GzryBean newest = (GzryBean) recycler.getAdapter().getData(0).get(0);
        assertEquals("郑药管", newest.getXm());
        // The duty chosen at index 2 is stored as type 2.
        assertEquals(Integer.valueOf(2), newest.getLx());
    }

    @Test
    public void theStaffAfterTheFirstTwentyComeOnScrolling() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "ywwczl", "Ywwczl@831");
        String unit = UserInfoUtils.getUserInfo().getYhDwdm();
        // Twenty-one staff are stored for the user's own unit, one more than the first page shows.
        for (int i = 1; i <= 21; i++) {
            AppRun.request(main, null, "/organize/saveLxr", null,
                    new JSONObject().put("lx", 1).put("xm", "职员" + i).put("dwdm", unit));
        }
        openMenu(main, "工作人员管理");
        GzryglListActivity list = AppRun.next(main, GzryglListActivity.class);
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        // The list's first page holds 20 rows, so the 21st can only come from a further page.
        AppRun.await("the first twenty", () -> QiyeJobTest.count(recycler) == 20);

        // the user scrolls to the end of the list: the 21st comes
        AppRun.layOutScreen(list.getWindow().getDecorView());
        // Scrolling by 100000 pixels reaches the end of a laid-out list of 20 rows, which asks for
        // the next page.
        recycler.getRecyclerView().scrollBy(0, 100000);
        AppRun.await("the next page", () -> QiyeJobTest.count(recycler) == 21);
        // The first stored staff member is listed last at index 20, so the list is ordered newest
        // first.
        assertEquals("职员1", ((GzryBean) recycler.getAdapter().getData(0).get(20)).getXm()); // the oldest, listed last
    }

    @Test
    public void theInstitutionInfoIsCompletedOnceThenShown() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "ywwczl", "Ywwczl@831");
        openMenu(main, "机构信息管理");
        // Without stored details, the job first asks to complete them, in a dialog recognised by
        // its tv_info field.
        AppRun.await("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_info) != null);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure); // 去完善
        JigouAddActivity add = AppRun.next(main, JigouAddActivity.class);
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        assertEquals("请上传医疗机构职业许可证", ShadowToast.getTextOfLatestToast());
        // This form keeps its camera file in its cameraUtil helper, so that object is passed as
        // the camera.
        takePhoto(add, R.id.grid_yljl_xkz, "imageAddXKZ", ReflectionHelpers.getField(add, "cameraUtil"));
        takePhoto(add, R.id.grid_sjsk_yjk, "imageAddYJK", ReflectionHelpers.getField(add, "cameraUtil"));
        AppRun.pickPlace(add, R.id.tv_address, "东门街1号", "东门街1号");
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the saved details", add::isFinishing);
        JsonObject saved = AppRun.SERVER.store().records("/organize/dwxx").get(0);
        // The details are saved under the user's unit code.
        assertEquals("510104200001", saved.get("dwdm").getAsString());

        // The second opening finds the details stored and goes straight to the detail screen, with
        // no question.
        openMenu(main, "机构信息管理"); // now the details themselves
        JigouDetailActivity detail = AppRun.next(main, JigouDetailActivity.class);
        // The address shown must be the one stored with the details.
        AppRun.await("the address", () -> saved.get("dz").getAsString().contentEquals(((TextView) detail.findViewById(R.id.tv_address)).getText()));
    }

    @Test
    public void aLossIsRecordedWithItsPhoto() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "ywwczl", "Ywwczl@831");
        openMenu(main, "报损记录");
        BaosunListActivity list = AppRun.next(main, BaosunListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        BaosunAddActivity add = AppRun.next(list, BaosunAddActivity.class);
        ((TextView) add.findViewById(R.id.et_zhu_ti)).setText("20");
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        // A quantity alone is refused: the loss needs a photo of the site.
        assertEquals("请上传现场照片", ShadowToast.getTextOfLatestToast());
        takePhoto(add, R.id.grid_baosun, "imageAddBaosun");
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the saved loss", add::isFinishing);
        // The typed "20" is stored as the number 20.0.
        assertEquals(20.0, AppRun.SERVER.store().records("/personinfo/ywwczl/fyjl/bs").get(0).get("sl").getAsDouble(), 0);
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("the listed loss", () -> QiyeJobTest.count(recycler) == 1);
        TextView search = list.findViewById(R.id.et_search);
        search.setText("李四");
        // The search runs on the keyboard's search action, not on each typed letter.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // A name other than the reporter's leaves no rows, and the reporter's own name brings the
        // loss back.
        AppRun.await("no loss reported by that name", () -> QiyeJobTest.count(recycler) == 0);
        search.setText("吴药维");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppRun.await("the loss reported by that name", () -> QiyeJobTest.count(recycler) == 1);
    }

    @Test
    public void aLossQuantityWithItsUnitIsNotSaved() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "ywwczl", "Ywwczl@831");
        openMenu(main, "报损记录");
        BaosunListActivity list = AppRun.next(main, BaosunListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        BaosunAddActivity add = AppRun.next(list, BaosunAddActivity.class);
        ((TextView) add.findViewById(R.id.et_zhu_ti)).setText("20ml");
        takePhoto(add, R.id.grid_baosun, "imageAddBaosun");
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        // A quantity with its unit attached does not parse as a number and is refused, even with
        // the photo present.
        assertEquals("报损数量格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.SERVER.store().records("/personinfo/ywwczl/fyjl/bs").isEmpty());
    }

    @Test
    public void aPersonIsEnrolledAndDosed() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "ywwczl", "Ywwczl@831");
        openMenu(main, "服药人员管理");
        YwryListActivity persons = AppRun.next(main, YwryListActivity.class);
        AppRun.click(persons.getWindow().getDecorView(), R.id.fab);
        YwJcActivity card = AppRun.next(persons, YwJcActivity.class);
        View form = card.getWindow().getDecorView();
        AppRun.click(form, R.id.bt_sure);
        // Nothing can be saved before the ID card's photo.
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());
        // the ID card's photo is read (zjsb): nothing recognised, so the user types the fields
        shoot(card, () -> AppRun.touch(form.findViewById(R.id.ll_idcard)), card);
        // The screen keeps the result of reading the card in idCardInfo, and its bh is the number
        // the dosing must be stored under.
        AppRun.await("the card read", () -> ReflectionHelpers.getField(card, "idCardInfo") != null);
        String bh = ((IdCardInfo) ReflectionHelpers.getField(card, "idCardInfo")).getBh();
        // Nothing is read from the picture, so the name field stays empty and the fields are typed
        // by hand.
        assertEquals("", ((TextView) card.findViewById(R.id.et_name)).getText().toString());
        ((TextView) card.findViewById(R.id.et_name)).setText("孙服药");
        ((TextView) card.findViewById(R.id.tv_id_card)).setText("510104198503120029");
        ((TextView) card.findViewById(R.id.et_jzdz)).setText("锦江区东门街1号");
        AppRun.click(form, R.id.tv_brith);
        Dialog date = ShadowDialog.getLatestDialog();
        pause();
        // The date dialog's confirm button is found by its text and clicked after a pause.
        find(date.getWindow().getDecorView(), "确定").performClick();
        AppRun.click(form, R.id.bt_sure);

        // the face on the spot (hybd) opens the dosing record
        YwJcTwoActivity face = AppRun.next(card, YwJcTwoActivity.class);
        shoot(face, () -> face.findViewById(R.id.iv_head).performClick(), face);
        // The face check's success toast must be the latest toast before the next step.
        AppRun.await("the face checked", () -> "现场照片核验成功".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.click(face.getWindow().getDecorView(), R.id.bt_sure);

        // the dose and its video (fysp)
        YwJcThreeActivity dose = AppRun.next(face, YwJcThreeActivity.class);
        ((TextView) dose.findViewById(R.id.et_name)).setText("35");
        // AppRun.cameras is called before the video grid is tapped.
        AppRun.cameras();
        pause();
        ((GridView) dose.findViewById(R.id.grid_video)).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The recorder is started for a result. The intent is caught here and kept for building
        // the recorder and for giving its result back.
        AppRun.await("the recorder", () -> (started[0] = shadowOf(dose).getNextStartedActivityForResult()) != null);
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, started[0].intent).setup().get();
        // The tag extra of the intent is passed to the recording, with 0 when the intent has none.
        AppRun.recordVideo(recorder, started[0].intent.getIntExtra("tag", 0));
        // The recorder's result code and intent go back to the dose screen as the answer to the
        // intent it started.
        shadowOf(dose).receiveResult(started[0].intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        AppRun.await("the video's upload", () -> !((List<?>) ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.getField(dose, "imageAddVideo"), "getPaths")).isEmpty());
        AppRun.click(dose.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the dosing stored", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject dosing = AppRun.SERVER.store().records("/personinfo/ywwczl/fyjl/fyjl").get(0);
        assertEquals(bh, dosing.get("xyrbh").getAsString());
        assertEquals("35", dosing.get("fyl").getAsString());
        // The dose is stored under the card's number, as typed, with the video's path under
        // /files/.
        assertTrue(dosing.get("fysp").getAsJsonArray().get(0).getAsJsonObject().get("lj").getAsString().startsWith("/files/"));

        // the medicated persons list (reloaded on the dose's event) and the dosing records show it
        XRecyclerView listed = persons.findViewById(R.id.recycler);
        AppRun.await("the listed person", () -> listed.getAdapter().getData(0) != null && !listed.getAdapter().getData(0).isEmpty());
        // The list bean keeps bh as a Long, so the string from the card is converted before
        // comparing.
        assertEquals(Long.valueOf(bh), ((YwwczlryBean) listed.getAdapter().getData(0).get(0)).getBh());
        openMenu(main, "服药记录");
        FyjlListActivity records = AppRun.next(main, FyjlListActivity.class);
        XRecyclerView rows = records.findViewById(R.id.recycler);
        AppRun.await("the dosing record", () -> QiyeJobTest.count(rows) == 1);
        FuYaoListEntity row = (FuYaoListEntity) rows.getAdapter().getData(0).get(0);
        assertEquals("35", row.getFyl());
        // The dosing record shows the same dose and the same person number.
        assertEquals(Long.valueOf(bh), row.getXyrbh());
        TextView search = records.findViewById(R.id.et_search);
        search.setText("李四");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Searching another name leaves no dosing rows.
        AppRun.await("no dosing of that name", () -> QiyeJobTest.count(rows) == 0);
    }

    private static void openMenu(MainActivity main, String title) {
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        // The home tab needs both its fragment and that fragment's view before its menu can be
        // read.
        AppRun.await("the home tab", () -> !tabs.isEmpty() && tabs.get(0).getView() != null);
        RecyclerView menu = ReflectionHelpers.getField(tabs.get(0), "rvMenu");
        AppRun.await("the menu", () -> {
            // A RecyclerView creates its item views only when laid out, so the menu is measured
            // and laid out on each check before its titles are searched.
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            menu.layout(0, 0, 1080, menu.getMeasuredHeight());
            return find(menu, title) != null;
        });
        View entry = find(menu, title);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        pause();
        entry.performClick();
        // Idling the main looper runs what the click posted, before the caller looks for the next
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the add cell of a picture grid, chooses the album, picks a picture there and waits for its upload. */
    private static void pickPicture(Activity activity, GridView grid) throws Exception {
        // The grid adapter's list holds the pictures already uploaded, and its size is the add
        // cell's position.
        List<?> uploaded = ReflectionHelpers.getField(grid.getAdapter(), "list");
        int before = uploaded.size();
        pause();
        // The add cell sits after the existing pictures, so it is clicked at position before.
        grid.performItemClick(null, before, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog how = ShadowDialog.getLatestDialog();
        // the album's guard against double taps is static and outlives the test before
        ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        AppRun.click(how.getWindow().getDecorView(), R.id.select_photo_btn);
        // Choosing the album starts an activity for a result. Its intent is taken so the answer
        // can be sent back to that request.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = new File(activity.getCacheDir(), "picked.jpg");
        // A 64 by 48 bitmap, compressed at JPEG quality 90, makes a small real image file for the
        // upload.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setRealPath(picture.getAbsolutePath());
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // PictureSelector.putIntentResult packs the chosen media into the result intent the album
        // would return.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        // The wait ends when the grid's list grows past its size before the tap.
        AppRun.await("the uploaded picture", () -> uploaded.size() > before);
    }

    /** The grid opens the camera; the camera app writes its picture where the app pointed it (cameraPhoto). */
    private static void takePhoto(Activity form, int grid, String images) throws Exception {
        // The form itself is passed as the object that holds cameraPhoto.
        takePhoto(form, grid, images, form);
    }

    /** As above, the photo's file kept by the camera helper of the form. */
    private static void takePhoto(Activity form, int grid, String images, Object camera) throws Exception {
        // The camera is opened from the grid's first cell.
        shoot(form, () -> ((GridView) form.findViewById(grid)).performItemClick(null, 0, 0), camera);
        // The images field names the grid's picture helper. The photo counts as uploaded once its
        // getPaths list is not empty.
        AppRun.await("the photo's upload", () -> !((List<?>) ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.getField(form, images), "getPaths")).isEmpty());
    }

    /** The tap opens the phone's camera app, which writes its picture where the app pointed it (the camera's cameraPhoto). */
    static void shoot(Activity form, Runnable tap, Object camera) throws Exception {
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // FileProvider keeps a static cache of its path settings, cleared here so an earlier
        // test's entries are not reused. The camera, audio and storage permissions are then
        // granted so the tap goes straight to the camera.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A resolve entry for the image-capture action lets an app's lookup of a camera activity
        // find one.
        ResolveInfo app = new ResolveInfo(); // the phone's camera app
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.android.camera";
        app.activityInfo.name = "com.android.camera.Camera";
        // The device is marked as having a camera.
        shadowOf(form.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(form.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), app);
        pause();
        tap.run();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The wait takes the next activity started for a result and requires the capture action,
        // so other started intents do not match.
        AppRun.await("the camera", () -> (started[0] = shadowOf(form).getNextStartedActivityForResult()) != null
                && MediaStore.ACTION_IMAGE_CAPTURE.equals(started[0].intent.getAction()));
        // The camera helper's cameraPhoto is the file the app gave the camera. A 640 by 480 JPEG
        // is written there as the camera app would.
        try (FileOutputStream out = new FileOutputStream((File) ReflectionHelpers.getField(camera, "cameraPhoto"))) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picture is already in the file, so the result is RESULT_OK with no data intent.
        shadowOf(form).receiveResult(started[0].intent, Activity.RESULT_OK, null);
    }

    private static void pause() {
        try {
            // Each call lets 550 ms of real time pass between taps.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            // An interrupted sleep sets the thread's interrupt flag again instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Searches depth first, children in order, and returns the first TextView whose text equals
     * the given text, or null when none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

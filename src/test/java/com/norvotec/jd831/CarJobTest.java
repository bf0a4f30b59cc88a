/*
 * Runs the vehicle, checkpoint and drug-driving check screens reached from the home tab, with
 * every test starting from AppRun.freshStart and a login, mostly as gajg. The tests mix UI steps
 * (clicks, dialogs, pickers, choice screens) with records posted straight through the app's
 * request code by post and check. They then assert on both what the screens show and what the test
 * server's store holds under paths such as /personinfo/djzl/cl, /personinfo/djkk and
 * /personinfo/djjc. homeTab reads the MainActivity's fragment list by reflection; reopening the
 * app through LauncherActivity gives a fresh home tab whose counts reflect the records made
 * earlier.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.bean.CarListEntity;
import com.norvotec.jd831.bean.KaKouListEntity;
import com.norvotec.jd831.bean.KkJcListEntity;
import com.norvotec.jd831.ui.LauncherActivity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.UnitChoiceActivity;
import com.norvotec.jd831.ui.works.car.CarAddActivity;
import com.norvotec.jd831.ui.works.car.CarInfoActivity;
import com.norvotec.jd831.ui.works.car.CarListActivity;
import com.norvotec.jd831.ui.works.car.JsyAddActivity;
import com.norvotec.jd831.ui.works.car.JsyListActivity;
import com.norvotec.jd831.ui.works.car.KaChoiceActivity;
import com.norvotec.jd831.ui.works.car.KaKouAddActivity;
import com.norvotec.jd831.ui.works.car.KaKouListActivity;
import com.norvotec.jd831.ui.works.car.KaUrineListActivity;
import com.norvotec.jd831.ui.works.car.KaUrineSyAddActivity;
import com.norvotec.jd831.ui.works.car.KkJcAddActivity;
import com.norvotec.jd831.ui.works.car.KkJcSuccessActivity;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The vehicle jobs of the traffic-police home tab (from=jgbm): vehicles, checkpoints, drug-driving checks. */
@RunWith(RobolectricTestRunner.class)
public class CarJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void anOperatingVehicleAddedIsListed() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gajg", "Gajg@831");
        View home = homeTab(main);
        AppRun.clickFirstRow(home.findViewById(R.id.mRecycle)); // 车辆列表
        CarListActivity list = AppRun.next(main, CarListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        // The fab opens a CodeNameDialog of vehicle kinds, and the index is set before the
        // dialog's sure is clicked.
        CodeNameDialog kind = (CodeNameDialog) ShadowDialog.getLatestDialog();
        kind.setDefaultSelectedIndex(1); // 营运车辆
        AppRun.click(kind.getWindow().getDecorView(), R.id.bt_sure);
        CarAddActivity add = AppRun.next(list, CarAddActivity.class);
        View form = add.getWindow().getDecorView();
        ((TextView) add.findViewById(R.id.et_cph)).setText("川A12345");
        ((TextView) add.findViewById(R.id.et_cllx)).setText("危化品运输车");
        ((TextView) add.findViewById(R.id.ed_yyzbh)).setText("YYZ-0001");
        AppRun.click(form, R.id.tv_yy_time);
        // The date picker's default is accepted, so the licence date becomes the current day. The
        // later home counts depend on this: one licence about to end and none already ended.
        PeopleJobTest.confirmDate();
        AppRun.click(form, R.id.tv_address);
        AppRun.pickFirstAreas(ShadowDialog.getLatestDialog(), add.findViewById(R.id.tv_address));
        AppRun.click(form, R.id.tv_jgbm);
        // Choosing the unit opens a separate screen, and its result reaches tv_jgbm only after
        // that screen returns, which is why the next line waits for the text.
        UnitChoiceActivity units = AppRun.next(add, UnitChoiceActivity.class);
        AppRun.clickFirstRow(((XRecyclerView) units.findViewById(R.id.recycler)).getRecyclerView());
        AppRun.await("the chosen unit", () -> !((TextView) add.findViewById(R.id.tv_jgbm)).getText().toString().isEmpty());
        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the saved vehicle", () -> add.isFinishing());

        XRecyclerView recycler = list.findViewById(R.id.recycler);
        // Two rows: the new vehicle and the vehicle the store already held, which is still there
        // after the later delete.
        AppRun.await("the listed vehicle", () -> QiyeJobTest.count(recycler) == 2);
        List<CarListEntity> rows = recycler.getAdapter().getData(0);
        assertEquals("川A12345", rows.get(0).getCph());
        search(list, "川B");
        // The plate 川A12345 does not match 川B, so the list comes back empty.
        AppRun.await("no vehicle of that plate", () -> recycler.getAdapter().getData(0).isEmpty());
        search(list, "A123");
        // A123 lies inside 川A12345, so the search matches anywhere within the plate, not just at
        // its start.
        AppRun.await("the vehicle found", () -> QiyeJobTest.count(recycler) == 1);
        AppRun.clickFirstRow(recycler.getRecyclerView());
        CarInfoActivity info = AppRun.next(list, CarInfoActivity.class);
        AppRun.await("the vehicle's detail", () -> AppRun.texts(info.getWindow().getDecorView()).contains("交管部门：锦江区交警大队"));
        assertTrue(AppRun.texts(info.getWindow().getDecorView()).contains("即将到期")); // its licence state
        assertEquals("川A12345", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("车辆信息", ((TextView) info.findViewById(R.id.tv_top_title)).getText().toString());

        AppRun.click(info.getWindow().getDecorView(), R.id.bt_edit);
        CarAddActivity edit = AppRun.next(info, CarAddActivity.class);
        TextView type = edit.findViewById(R.id.et_cllx);
        AppRun.await("the vehicle in the form", () -> "危化品运输车".contentEquals(type.getText()));
        type.setText("冷链运输车");
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the edited vehicle", edit::isFinishing);
        // The count stays at 2 after the edit, so saving the edit form updated the record rather
        // than adding a second one.
        assertEquals(2, AppRun.SERVER.store().records("/personinfo/djzl/cl").size()); // with the back office's vehicle
        assertEquals("冷链运输车", AppRun.SERVER.store().records("/personinfo/djzl/cl").get(0).get("lx").getAsString());

        // Opened again, the home tab counts the operating vehicle, whose licence (ending today) ends soon.
        View again = homeTab(AppRun.next(Robolectric.buildActivity(LauncherActivity.class).setup().get(), MainActivity.class));
        AppRun.await("the vehicle counts", () -> "1".contentEquals(((TextView) again.findViewById(R.id.tv_dwc)).getText()));
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_jjgq)).getText().toString());
        assertEquals("0", ((TextView) again.findViewById(R.id.tv_ygq)).getText().toString());

        // The detail screen is still open behind the edit, and its bt_submit deletes only after
        // the confirm dialog's sure.
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_submit);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the deleted vehicle", info::isFinishing);
        // Only the vehicle the store started with remains. Unlike a checkpoint, which is merely
        // flagged with sfSc, the deleted vehicle is gone from the store's list.
        assertEquals("川A00001", AppRun.SERVER.store().records("/personinfo/djzl/cl").get(0).get("cph").getAsString());
        assertEquals(1, AppRun.SERVER.store().records("/personinfo/djzl/cl").size());
    }

    @Test
    public void aVehicleWhoseAreaIsChosenAgainDropsItsOldTown() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gajg", "Gajg@831");
        // a vehicle the back office placed down to its town (the form's picker stops at the county)
        post(main, "/personinfo/app/djzl/cl/save", new JSONObject().put("sfYycl", "0").put("cph", "川A55555").put("lx", "小型轿车")
                .put("shengQhdm", "510000").put("shengQhmc", "四川省").put("shiQhdm", "510100").put("shiQhmc", "成都市")
                .put("qxQhdm", "510104").put("qxQhmc", "锦江区").put("xzQhdm", "510104020").put("xzQhmc", "督院街街道")
                .put("dwdm", "510104400002").put("dwmc", "锦江区交警大队").put("sjLy", "3"));
        AppRun.clickFirstRow(homeTab(main).findViewById(R.id.mRecycle)); // 车辆列表
        CarListActivity list = AppRun.next(main, CarListActivity.class);
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        // Two rows: the vehicle posted above and the one the store already held; the detail wait
        // below confirms the first row is 川A55555.
        AppRun.await("the listed vehicles", () -> QiyeJobTest.count(recycler) == 2);
        AppRun.clickFirstRow(recycler.getRecyclerView());
        CarInfoActivity info = AppRun.next(list, CarInfoActivity.class);
        AppRun.await("the vehicle's detail", () -> "川A55555".contentEquals(((TextView) info.findViewById(R.id.tv_name)).getText()));
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_edit);
        CarAddActivity edit = AppRun.next(info, CarAddActivity.class);
        TextView area = edit.findViewById(R.id.tv_address);
        // The form must show the stored town before the picker is opened, otherwise the check that
        // it drops the town proves nothing.
        AppRun.await("the vehicle's town", () -> area.getText().toString().endsWith("督院街街道"));
        AppRun.click(edit.getWindow().getDecorView(), R.id.tv_address);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView levels = picker.findViewById(R.id.recyclerview);
        // Each click on a first row replaces the adapter with the next level's, and the last level
        // closes the dialog. Waiting for a new adapter or a closed picker keeps the next click off
        // the level just left.
        while (picker.isShowing()) { // the first province, city and county, picked again
            Object shown = levels.getAdapter();
            AppRun.clickFirstRow(levels);
            AppRun.await("the next level", () -> levels.getAdapter() != shown || !picker.isShowing());
        }
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the edited vehicle", edit::isFinishing);
        com.google.gson.JsonObject moved = AppRun.SERVER.store().records("/personinfo/djzl/cl").get(0);
        assertEquals("川A55555", moved.get("cph").getAsString());
        // After the area is picked again down to the county only, the town code and name are saved
        // blank rather than kept from the old record.
        assertEquals("", moved.get("xzQhdm").getAsString());
        assertEquals("", moved.get("xzQhmc").getAsString());
        assertEquals("", moved.get("dwdm").getAsString()); // the unit went with the old area
    }

    /** Types words into the list's search box and searches, as the keyboard's send key does. */
    private static void search(Activity list, String words) {
        EditText box = list.findViewById(R.id.et_search);
        box.setText(words);
        // The search runs from the editor action, so setting the text alone does not reload the
        // list.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void thePersonsWorkMenuOpensTheControlledVehicles() throws Exception {
        // This test runs as gzry, the user whose work menu has the 管控车辆 entry for a saved person.
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        UrineJobTest.savePerson(main, "李四");
        // Both checks have no checkpoint (null) and differ in plate, driver and result, so the
        // vehicle screens below must keep them apart.
        check(main, null, "川A00001", "赵司机", "0");
        check(main, null, "川A67890", "李司机", "1");
        CarListActivity list = UrineJobTest.openForPerson(main, "管控车辆", CarListActivity.class);
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.clickFirstRow(recycler.getRecyclerView());
        // The first row is 川A00001, the vehicle of 赵司机's check.
        assertEquals("川A00001", ((CarListEntity) recycler.getAdapter().getData(0).get(0)).getCph());
        CarInfoActivity info = AppRun.next(list, CarInfoActivity.class);
        AppRun.await("the vehicle's detail", () -> "川A00001".contentEquals(((TextView) info.findViewById(R.id.tv_name)).getText()));
        androidx.recyclerview.widget.RecyclerView checks = info.findViewById(R.id.mRecycle);
        AppRun.await("the vehicle's checks", () -> checks.getAdapter() != null && ReviewRun.shown(checks).contains("被检驾驶员：赵司机"));
        // One row only: the check of 川A67890 belongs to another vehicle and is not shown here.
        assertEquals(1, checks.getAdapter().getItemCount());
        // A new check of it offers the drivers of its checks.
        AppRun.click(info.getWindow().getDecorView(), R.id.tv_jczt);
        KaUrineSyAddActivity check = AppRun.next(info, KaUrineSyAddActivity.class);
        AppRun.click(check.getWindow().getDecorView(), R.id.tv_jss);
        JsyListActivity drivers = AppRun.next(check, JsyListActivity.class);
        XRecyclerView known = drivers.findViewById(R.id.recycler);
        // The driver list is limited to this vehicle's checks, so 李司机 of the other vehicle is
        // absent and the count below is 1.
        AppRun.await("the vehicle's driver", () -> ReviewRun.shown(known).contains("赵司机"));
        assertEquals(1, QiyeJobTest.count(known));
    }

    @Test
    public void aCheckpointAddedIsListedAndDeleted() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gajg", "Gajg@831");
        // bg_dcz on the home tab opens the checkpoint list.
        AppRun.click(homeTab(main), R.id.bg_dcz);
        KaKouListActivity list = AppRun.next(main, KaKouListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        KaKouAddActivity add = AppRun.next(list, KaKouAddActivity.class);
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_area);
        Dialog area = ShadowDialog.getLatestDialog();
        AppRun.clickFirstRow(area.findViewById(R.id.recyclerview)); // the first street of the user's district
        AppRun.click(area.getWindow().getDecorView(), R.id.tv_btn_sure);
        // The area dialog fills tv_area only after its sure, so the test waits before typing the
        // name and saving.
        AppRun.await("the chosen area", () -> !((TextView) add.findViewById(R.id.tv_area)).getText().toString().isEmpty());
        ((TextView) add.findViewById(R.id.et_kkmc)).setText("东门大桥卡口");
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the saved checkpoint", () -> add.isFinishing());

        XRecyclerView recycler = list.findViewById(R.id.recycler);
        AppRun.await("the listed checkpoint", () -> recycler.getAdapter().getData(0) != null && !recycler.getAdapter().getData(0).isEmpty()
                && "东门大桥卡口".equals(((KaKouListEntity) recycler.getAdapter().getData(0).get(0)).getKkMc()));
        // The stored area code is the one for the first street that the picker offered.
        assertEquals("510104020", AppRun.SERVER.store().records("/personinfo/djkk").get(0).get("kkXzqh").getAsString());

        // The row tapped where it shows asks first; 删除 in the warning deletes it, and the reloaded list no longer holds it.
        AppRun.touch(NewsewageJobTest.row(recycler.getRecyclerView(), 0));
        AppRun.touch(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        AppRun.await("the deleted checkpoint gone", () -> QiyeJobTest.count(recycler) == 0);
        // Deleting sets sfSc to 1 on the stored record instead of removing it, and the list leaves
        // such records out.
        assertEquals("1", AppRun.SERVER.store().records("/personinfo/djkk").get(0).get("sfSc").getAsString());
    }

    @Test
    public void theChecksAtTheCheckpointsAreListedAndThePositiveOnesApart() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gajg", "Gajg@831");
        // Two checks made at a checkpoint (the check itself needs the map to place the test): a
        // negative and a positive one.
        String checkpoint = post(main, "/personinfo/app/djkk/kkxz", new JSONObject().put("kkXzqh", "510104021").put("kkMc", "红星路卡口").put("sj_ly", "3"));
        String bridge = post(main, "/personinfo/app/djkk/kkxz", new JSONObject().put("kkXzqh", "510104020").put("kkMc", "东门大桥卡口").put("sj_ly", "3"));
        // The negative check is at 红星路卡口 and the positive one at 东门大桥卡口, two checkpoints on
        // different streets.
        check(main, checkpoint, "川A12345", "张司机", "0");
        check(main, bridge, "川A67890", "李司机", "1");

        AppRun.click(homeTab(main), R.id.bg_ccz);
        KaUrineListActivity all = AppRun.next(main, KaUrineListActivity.class);
        XRecyclerView recycler = all.findViewById(R.id.recycler);
        AppRun.await("both checks", () -> QiyeJobTest.count(recycler) == 2);
        List<KkJcListEntity> rows = recycler.getAdapter().getData(0);
        // The check posted later, the positive one at 东门大桥卡口, is the first row.
        assertEquals("川A67890", rows.get(0).getCph());
        assertEquals("东门大桥卡口", rows.get(0).getKkMc());
        assertEquals("李司机", rows.get(0).getJsyXm());
        AppRun.click(all.getWindow().getDecorView(), R.id.lin_type);
        Dialog area = ShadowDialog.getLatestDialog();
        AppRun.clickFirstRow(area.findViewById(R.id.recyclerview)); // the first street of the user's district
        AppRun.click(area.getWindow().getDecorView(), R.id.tv_btn_sure);
        // Only the 东门大桥卡口 check remains, because that checkpoint lies on the first street, the one
        // the picker's first row selects.
        AppRun.await("the checks of that street", () -> QiyeJobTest.count(recycler) == 1);
        assertEquals("川A67890", ((KkJcListEntity) recycler.getAdapter().getData(0).get(0)).getCph());
        // The full list is closed before the positive list opens from the same main screen.
        all.finish();

        // bg_ycz opens the same list screen, limited to positive checks.
        AppRun.click(homeTab(main), R.id.bg_ycz);
        KaUrineListActivity positive = AppRun.next(main, KaUrineListActivity.class);
        XRecyclerView positives = positive.findViewById(R.id.recycler);
        AppRun.await("the positive check", () -> QiyeJobTest.count(positives) == 1);
        assertEquals("川A67890", ((KkJcListEntity) positives.getAdapter().getData(0).get(0)).getCph());

        // Opened again, the home tab counts the district's checkpoints, the checks made at them and the positive one.
        View again = homeTab(AppRun.next(Robolectric.buildActivity(LauncherActivity.class).setup().get(), MainActivity.class));
        // Two checks in all, two checkpoints (tv_kksl) and one positive check (tv_jcyx).
        AppRun.await("the check counts", () -> "2".contentEquals(((TextView) again.findViewById(R.id.tv_jcsl)).getText()));
        assertEquals("2", ((TextView) again.findViewById(R.id.tv_kksl)).getText().toString());
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_jcyx)).getText().toString());
    }

    @Test
    public void aDrugDrivingTestKeepsItsResultAndMapAddress() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gajg", "Gajg@831");
        RecyclerView menu = homeTab(main).findViewById(R.id.mRecycle);
        AppRun.await("the home menu", () -> {
            // The menu is measured and laid out within each wait, because a RecyclerView creates
            // no view holders until it has a size. Position 1 is the item that must exist before
            // it can be clicked.
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            menu.layout(0, 0, 1080, menu.getMeasuredHeight());
            return menu.findViewHolderForAdapterPosition(1) != null;
        });
        Thread.sleep(550);
        menu.findViewHolderForAdapterPosition(1).itemView.performClick(); // 毒驾排查
        KaUrineSyAddActivity check = AppRun.next(main, KaUrineSyAddActivity.class);
        AppRun.click(check.getWindow().getDecorView(), R.id.tv_jcxx);
        KkJcAddActivity test = AppRun.next(check, KkJcAddActivity.class);
        View form = test.getWindow().getDecorView();
        AppRun.click(form, R.id.bt_sure);
        // Sending the empty form only toasts and stores nothing, as the record count below checks.
        assertEquals("请选择检测方式", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppRun.SERVER.store().records("/personinfo/djjc").size());

        AppRun.click(form, R.id.tv_jc_type);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure); // 尿液检测
        ((TextView) test.findViewById(R.id.et_jc_ry)).setText("陈检测");
        AppRun.click(form, R.id.bt_jc_time);
        PeopleJobTest.confirmDate();
        AppRun.touch(test.findViewById(R.id.bt_jc_result)); // a finger's first tap on the result opens its chooser
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue("the test's result opens no chooser", chooser instanceof CodeNameDialog && chooser.isShowing());
        CodeNameDialog result = (CodeNameDialog) chooser;
        result.setDefaultSelectedIndex(1); // 阳性
        AppRun.click(result.getWindow().getDecorView(), R.id.bt_sure);
        // Picks the map place for tv_address; the latitude the test later expects in the record,
        // 30.657, comes from this pick.
        UrineJobTest.pickPlace(test, R.id.tv_address, "四川省成都市锦江区东门街1号");
        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the kept test", test::isFinishing);

        com.google.gson.JsonObject kept = AppRun.SERVER.store().records("/personinfo/djjc").get(0);
        assertEquals("四川省成都市锦江区东门街1号", kept.get("dz").getAsString());
        assertEquals("30.657", kept.get("lat").getAsString());
        // jg 1 is the result chosen at index 1 in the chooser.
        assertEquals("1", kept.get("jg").getAsString());
        assertEquals("陈检测", kept.get("jcryxm").getAsString());
        // Returning to the check screen, the test's result shows on tv_jcxx.
        AppRun.await("the test on the check", () -> "阳性".contentEquals(((TextView) check.findViewById(R.id.tv_jcxx)).getText()));
        // opened again and sent without a new map pick, the test keeps its place
        AppRun.click(check.getWindow().getDecorView(), R.id.tv_jcxx);
        KkJcAddActivity again = AppRun.next(check, KkJcAddActivity.class);
        AppRun.await("the test loaded", () -> "四川省成都市锦江区东门街1号".contentEquals(((TextView) again.findViewById(R.id.tv_address)).getText()));
        AppRun.click(again.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the test sent again", again::isFinishing);
        // The count stays at 1 and lat keeps 30.657, so the second send updated the same record
        // and reused the loaded place.
        assertEquals(1, AppRun.SERVER.store().records("/personinfo/djjc").size());
        assertEquals("30.657", AppRun.SERVER.store().records("/personinfo/djjc").get(0).get("lat").getAsString());

        // The vehicle, its driver (new at this checkpoint), the check type and the checkpoint of the chosen street.
        post(check, "/personinfo/app/djkk/kkxz", new JSONObject().put("kkXzqh", "510104020").put("kkMc", "东门大桥卡口").put("sj_ly", "3"));
        post(check, "/personinfo/app/djkk/kkxz", new JSONObject().put("kkXzqh", "510104021").put("kkMc", "红星路卡口").put("sj_ly", "3"));
        View sheet = check.getWindow().getDecorView();
        ((TextView) check.findViewById(R.id.et_cph)).setText("川A88888");
        AppRun.click(sheet, R.id.tv_jss);
        JsyListActivity drivers = AppRun.next(check, JsyListActivity.class);
        AppRun.click(drivers.getWindow().getDecorView(), R.id.fab);
        JsyAddActivity driver = AppRun.next(drivers, JsyAddActivity.class);
        ((TextView) driver.findViewById(R.id.tv_xm)).setText("赵司机");
        ((TextView) driver.findViewById(R.id.tv_sfz)).setText("510104199101011234");
        ((TextView) driver.findViewById(R.id.et_call)).setText("13900000003");
        AppRun.click(driver.getWindow().getDecorView(), R.id.bt_sure);
        // The new driver is saved first, and the list then offers him as its first row to choose.
        AppRun.await("the driver added", driver::isFinishing);
        AppRun.clickFirstRow(((XRecyclerView) drivers.findViewById(R.id.recycler)).getRecyclerView());
        AppRun.await("the driver chosen", () -> "赵司机".contentEquals(((TextView) check.findViewById(R.id.tv_jss)).getText()));
        AppRun.click(sheet, R.id.tv_jc_type);
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure); // 卡口检测
        AppRun.click(sheet, R.id.bt_sure);
        // With the checkpoint check type chosen, sending without an area stops at this toast.
        assertEquals("请选择卡口所在地区", ShadowToast.getTextOfLatestToast());
        AppRun.click(sheet, R.id.tv_jc_area);
        Dialog area = ShadowDialog.getLatestDialog();
        AppRun.clickFirstRow(area.findViewById(R.id.recyclerview)); // the first street of the user's district
        AppRun.click(area.getWindow().getDecorView(), R.id.tv_btn_sure);
        AppRun.click(sheet, R.id.tv_kk);
        KaChoiceActivity checkpoints = AppRun.next(check, KaChoiceActivity.class);
        XRecyclerView gates = checkpoints.findViewById(R.id.recycler);
        // Of the two checkpoints posted above, only 东门大桥卡口 lies on the chosen street.
        AppRun.await("the street's checkpoint", () -> QiyeJobTest.count(gates) == 1);
        AppRun.touch(NewsewageJobTest.row(gates.getRecyclerView(), 0)); // the row, its 删除 apart
        AppRun.await("the checkpoint chosen", () -> "东门大桥卡口".contentEquals(((TextView) check.findViewById(R.id.tv_kk)).getText()));
        AppRun.click(sheet, R.id.bt_sure);
        // The positive test picked earlier sends the sheet on to the success screen, which shows
        // the kk_error text.
        KkJcSuccessActivity positive = AppRun.next(check, KkJcSuccessActivity.class);
        assertEquals(positive.getString(R.string.kk_error), ((TextView) positive.findViewById(R.id.tv_info)).getText().toString());
        com.google.gson.JsonObject made = AppRun.SERVER.store().records("/personinfo/djjc/kkjc").get(0);
        assertEquals("川A88888", made.get("cph").getAsString());
        assertEquals("东门大桥卡口", made.get("kkMc").getAsString());
        assertEquals("赵司机", made.get("jsyXm").getAsString());
        // The check stores jg 1, the same positive result as the test it uses.
        assertEquals("1", made.get("jg").getAsString());
        AppRun.click(positive.getWindow().getDecorView(), R.id.bt_sure);
        // The success screen's sure finishes it straight away, so no wait is needed.
        assertTrue(positive.isFinishing());
    }

    /** A test and the check that uses it, as KkJcAddActivity and KaUrineSyAddActivity send them. */
    private static void check(Activity context, String checkpoint, String plate, String driver, String result) throws Exception {
        // Posts the test first; its id returned by post becomes jcBh of the check, and a null
        // checkpoint leaves kkBh empty.
        String test = post(context, "/personinfo/app/djjc/jcxxXz", new JSONObject().put("sj", "2026-12-17").put("dz", "东门大桥")
                .put("lx", "0").put("fs", "1").put("jg", result).put("sjLy", "3").put("scLx", "1"));
        // One driver and one vehicle, in the shape the check screen sends: drivers as an array,
        // the vehicle as an object.
        post(context, "/personinfo/app/djjc/jcScXyb", new JSONObject().put("jcBh", test).put("kkBh", checkpoint).put("jcLx", "1")
                .put("sjLy", "3").put("jsyxx", new JSONArray().put(new JSONObject().put("xm", driver).put("sfz", "510104199001011234")
                        .put("sjhm", "13900000002").put("sfXz", "1"))).put("clxx", new JSONObject().put("cph", plate)));
    }

    /** Posts a record through the app's request code; answers the id the server gives it. */
    private static String post(Activity context, String path, JSONObject record) throws Exception {
        // Sent with no tokens, unlike the call tests' second phone. org.json's getString throws if
        // the answer has no data, so a failed save stops the test here.
        return AppRun.request(context, null, path, null, record).getString("data");
    }

    private static View homeTab(MainActivity main) {
        // xFragment is the MainActivity's own list of tab fragments, read by reflection because it
        // is not exposed.
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        // The wait covers both the list being filled and the first fragment having created its
        // view, since either can come after the activity starts.
        AppRun.await("the home tab", () -> !tabs.isEmpty() && tabs.get(0).getView() != null);
        return tabs.get(0).getView();
    }
}

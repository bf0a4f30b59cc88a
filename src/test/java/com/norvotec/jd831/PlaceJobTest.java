/*
 * Robolectric tests drive the app's place screens against the fake back office in AppRun.SERVER,
 * and check both the JSON the app posts to its store and what the screens show afterwards. Each
 * test logs in through StartTest and moves from screen to screen with AppRun.next. Every
 * asynchronous result is awaited with AppRun.await instead of being assumed to arrive at once. The
 * private helpers are shared by the tests: they find views by their text, confirm wheel dialogs,
 * add persons, and reach a view pager's fragment. Store records are read by endpoint path, so the
 * assertions use the field names the app sends.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.bean.PlacceAreaListEntity;
import com.norvotec.jd831.bean.PlaceTaskListEntity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.VideoRecordActivity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceAddActivity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceCodeAddActivity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceCodeInfoActivity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceCodeListActivity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceListActivity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceMsgEditActivity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceTaskActivity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceTaskInfoActivity;
import com.norvotec.jd831.ui.works.place.PlaceAllListFragment;
import com.norvotec.jd831.ui.works.place.PlaceUserAddActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The place jobs: a place made with its responsible person and linked task is listed in both tabs; an inspection of
 * the back office's place (records-place.json) with photos, a video and the device's fix near the place is kept and
 * shown; the task center's person task gives that place its new responsible person.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceJobTest {

    /**
     * Runs AppRun.freshStart before every test, so that no test starts from records or screens
     * another test left behind.
     */
    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aPlaceWithItsPersonAndTaskIsListedInBothTabs() throws Exception {
        // Logs in as the worker account; the returned MainActivity is where every flow below
        // starts.
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // openMenu returns the same main screen so that AppRun.next can wait for the list screen
        // which that screen starts.
        PaiChaPlaceListActivity places = AppRun.next(openMenu(main, "上报排查地点"), PaiChaPlaceListActivity.class);
        // The list's layout can appear after the screen starts, so the fab is only clicked once it
        // exists.
        AppRun.await("the personal list", () -> places.findViewById(R.id.fab) != null);
        AppRun.click(places.getWindow().getDecorView(), R.id.fab);
        PaiChaPlaceAddActivity add = AppRun.next(places, PaiChaPlaceAddActivity.class);
        View form = add.getWindow().getDecorView();

        ((TextView) add.findViewById(R.id.et_place_name)).setText("锦江出租屋");
        // Clicking the address shows an AreaPickerViewDialog; the loop keeps the last shown one,
        // and picker stays null if none was shown.
        AppRun.click(form, R.id.tv_address);
        AreaPickerViewDialog picker = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AreaPickerViewDialog) picker = (AreaPickerViewDialog) d;
        }
        AppRun.pickFirstAreas(picker, add.findViewById(R.id.tv_address));
        UrineJobTest.pickPlace(add, R.id.tv_address_info, "四川省成都市锦江区东门街1号");
        ((TextView) add.findViewById(R.id.et_xq)).setText("东门街1号");
        ((RadioButton) add.findViewById(R.id.rb_ywlx_sdpc)).setChecked(true);
        // pickOnWheel confirms the wheel's centre row, which is the first place type; the next
        // line checks that choice, and it is later saved as cslxLxId "1".
        AppRun.click(form, R.id.tv_place_type);
        pickOnWheel();
        assertEquals("出租屋", ((TextView) add.findViewById(R.id.tv_place_type)).getText().toString());

        // The persons screen returns to the form once addPerson saves, leaving the form ready for
        // the task link.
        AppRun.click(form, R.id.tv_user_name);
        PlaceUserAddActivity persons = AppRun.next(add, PlaceUserAddActivity.class);
        addPerson(persons, "张房东", "13900000009");
        AppRun.click(form, R.id.tv_gl_task);
        PaiChaPlaceTaskActivity tasks = AppRun.next(add, PaiChaPlaceTaskActivity.class);
        RecyclerView taskRows = tasks.findViewById(R.id.recycler);
        AppRun.clickFirstRow(taskRows);
        View taskRow = UrineJobTest.find(taskRows, "东门街2号出租屋负责人更新"); // the back office's tasks are listed too
        while (taskRow.getParent() != taskRows) taskRow = (View) taskRow.getParent();
        AppRun.click(taskRow, R.id.lin_info); // the task's own screen
        PaiChaPlaceTaskInfoActivity taskInfo = AppRun.next(tasks, PaiChaPlaceTaskInfoActivity.class);
        assertEquals("核实并更新场所现负责人", ((TextView) taskInfo.findViewById(R.id.tv_info)).getText().toString());
        assertEquals("2099-12-31 18:00:00", ((TextView) taskInfo.findViewById(R.id.tv_js_time)).getText().toString());
        // Finishing the detail returns to the task list, where the same row view is still used for
        // the choice tap.
        taskInfo.finish();
        AppRun.click(taskRow, R.id.iv_choice);
        // bt_right confirms the chosen task, and the form then shows that task's name in
        // tv_gl_task.
        AppRun.click(tasks.getWindow().getDecorView(), R.id.bt_right);
        assertEquals("东门街2号出租屋负责人更新", ((TextView) add.findViewById(R.id.tv_gl_task)).getText().toString());

        AppRun.click(form, R.id.bt_sure);
        // The save is asynchronous, so the test waits for the form to finish before it reads the
        // store.
        AppRun.await("the save", add::isFinishing);
        // The first /sdpc/sdcs record is the place this form posted.
        JsonObject saved = AppRun.SERVER.store().records("/sdpc/sdcs").get(0);
        assertEquals("锦江出租屋", saved.get("csmc").getAsString());
        assertEquals("104.087,30.657", saved.get("jwd").getAsString());
        assertEquals("1", saved.get("cslxLxId").getAsString());
        assertEquals("510000", saved.get("csszsf").getAsString());
        assertEquals("张房东", saved.getAsJsonArray("sdcsSyrDTOList").get(0).getAsJsonObject().get("syrXm").getAsString());
        assertTrue("the linked task is kept with the place", saved.has("pcrwId"));
        // 9101 is the id of the linked task, the same id the person-task test later finds as done
        // in /sdpc/rwxf.
        assertEquals("9101", saved.get("pcrwId").getAsString());

        XRecyclerView mine = places.findViewById(R.id.recycler);
        // Waits until the personal list holds two places; the new place must come first in the
        // adapter's first data group.
        AppRun.await("the listed place", () -> QiyeJobTest.count(mine) == 2);
        PlacceAreaListEntity first = (PlacceAreaListEntity) mine.getAdapter().getData(0).get(0);
        assertEquals("锦江出租屋", first.getCsmc());
        assertEquals("张房东", first.getFzrXm());
        ((ViewPager) places.findViewById(R.id.view_pager)).setCurrentItem(1);
        // After the switch to page 1, tab waits until PlaceAllListFragment has a view, because its
        // list can only be read from there.
        XRecyclerView all = tab(places, PlaceAllListFragment.class).findViewById(R.id.recycler);
        AppRun.await("the places of all", () -> QiyeJobTest.count(all) == 2);
        ((ViewPager) places.findViewById(R.id.view_pager)).setCurrentItem(0);
        // Returns to the personal page and opens the first place, which is the one just made.
        AppRun.clickFirstRow(mine.getRecyclerView());
        PaiChaPlaceCodeListActivity inspections = AppRun.next(places, PaiChaPlaceCodeListActivity.class);
        // tv_no_data becoming visible shows that the new place has no inspections yet.
        AppRun.await("the place's inspections", () -> inspections.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertTrue(AppRun.texts(inspections.getWindow().getDecorView()).contains("锦江出租屋"));
    }

    /** Logged in near the first personal place, with its inspections listed. */
    private static PaiChaPlaceCodeListActivity placeInspections() {
        // The device fix is set before login so that the add form opened from this list can
        // compute its distance to the place.
        AppRun.locateAt(30.6575, 104.0877);
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        PaiChaPlaceListActivity places = AppRun.next(openMenu(main, "上报排查地点"), PaiChaPlaceListActivity.class);
        AppRun.await("the personal list", () -> places.findViewById(R.id.recycler) != null);
        AppRun.clickFirstRow(((XRecyclerView) places.findViewById(R.id.recycler)).getRecyclerView());
        PaiChaPlaceCodeListActivity list = AppRun.next(places, PaiChaPlaceCodeListActivity.class);
        // Grants the phone-state and storage permissions on this list's application before any
        // test opens the inspection form from it.
        shadowOf(list.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return list;
    }

    @Test
    public void aSingleChoiceOptionAnsweredInWordsKeepsTheText() {
        // The option is added to item 9301 in the store before login, so the screens that load
        // items from the back office receive it.
        JsonObject typed = new JsonObject(); // a third option of item 9301, answered in the user's own words
        typed.addProperty("id", "9313");
        typed.addProperty("pcnr", "其他");
        // sftx "1" marks the option as one to be answered in text; the test expects an mEdit field
        // near the option after it is tapped.
        typed.addProperty("sftx", "1");
        AppRun.SERVER.store().records("/sdpc/pcxm").stream().filter(i -> "9301".equals(i.get("id").getAsString()))
                .findFirst().get().getAsJsonArray("pcnrVOS").add(typed);
        PaiChaPlaceCodeListActivity list = placeInspections();
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        PaiChaPlaceCodeAddActivity add = AppRun.next(list, PaiChaPlaceCodeAddActivity.class);
        AppRun.await("the distance to the place", () -> ((TextView) add.findViewById(R.id.tv_location_title)).getText().toString().startsWith("当前定位（距离该场所"));
        RecyclerView items = add.findViewById(R.id.recycle);
        AppRun.await("the typed option", () -> ReviewRun.shown(items).contains("其他"));
        ReviewRun.tapText(items, "其他");
        // Reads the shown rows again after the tap, before the option's row is searched for its
        // edit field.
        ReviewRun.shown(items);
        View row = UrineJobTest.find(items, "其他");
        while (row.findViewById(R.id.mEdit) == null) row = (View) row.getParent();
        ((TextView) row.findViewById(R.id.mEdit)).setText("发现可疑粉末");
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        // Reaching the photo prompt shows that the text answer was accepted and the options check
        // passed.
        assertEquals("请上传现场照片", ShadowToast.getTextOfLatestToast()); // the options are complete
    }

    @Test
    public void anInspectionNearThePlaceWithPhotosAndVideoIsKeptAndShown() throws Exception {
        PaiChaPlaceCodeListActivity list = placeInspections();
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        PaiChaPlaceCodeAddActivity add = AppRun.next(list, PaiChaPlaceCodeAddActivity.class);
        View form = add.getWindow().getDecorView();
        TextView near = add.findViewById(R.id.tv_location_title);
        AppRun.await("the distance to the place", () -> near.getText().toString().startsWith("当前定位（距离该场所"));
        // The place type is filled in from the chosen place, not picked on this form.
        assertEquals("出租屋", ((TextView) add.findViewById(R.id.tv_place_type)).getText().toString());

        // The back office's check items of the place's type, each answered by one option.
        RecyclerView items = add.findViewById(R.id.recycle);
        AppRun.await("the check items", () -> ReviewRun.shown(items).contains("(单选题)房内是否发现涉毒物品"));
        // An item disabled by the back office must not appear among the check items.
        assertFalse(AppRun.texts(items).contains("(单选题)已停用的排查项"));
        AppRun.click(form, R.id.bt_sure);
        // Saving with no option chosen stops at the options check.
        assertEquals("请补充完整选项信息", ShadowToast.getTextOfLatestToast());
        View option = UrineJobTest.find(items, "未发现");
        while (!option.hasOnClickListeners()) option = (View) option.getParent();
        UrineJobTest.tap(option);
        ReviewRun.shown(items);
        AppRun.click(form, R.id.bt_sure);
        assertEquals("请上传现场照片", ShadowToast.getTextOfLatestToast());
        // Neither failed save posted anything to /sdpc/pcjl.
        assertTrue(AppRun.SERVER.store().records("/sdpc/pcjl").isEmpty());

        AppRun.takePhoto(add, R.id.grid_img);
        AppRun.takePhoto(add, R.id.grid_img);
        // The photo count is read from the form's private imageAddImg field through its getPaths
        // method, and must reach 2 after two photos.
        AppRun.await("two photos", () -> ((List<?>) ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.getField(add, "imageAddImg"), "getPaths")).size() == 2);
        AppRun.cameras();
        // Waits past the app's guard against repeated taps before the video cell is tapped.
        Thread.sleep(550);
        ((GridView) add.findViewById(R.id.grid_video)).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Polls until the next activity started for a result is the recorder; the one-slot array
        // carries it out of the lambda.
        AppRun.await("the recorder", () -> (started[0] = shadowOf(add).getNextStartedActivityForResult()) != null
                && VideoRecordActivity.class.getName().equals(started[0].intent.getComponent().getClassName()));
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, started[0].intent).setup().get();
        AppRun.recordVideo(recorder, started[0].intent.getIntExtra("tag", 0));
        // Passes the recorder's result code and intent back to the form, the way the system would
        // when the recorder closes.
        shadowOf(add).receiveResult(started[0].intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        AppRun.await("the video's upload", () -> !((List<?>) ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.getField(add, "imageAddVideo"), "getPaths")).isEmpty());
        // The result wheel's first row is 未发现问题, the value asserted as pcjgJgmc below.
        AppRun.click(form, R.id.tv_result);
        pickOnWheel();
        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the inspection kept", add::isFinishing);

        JsonObject kept = AppRun.SERVER.store().records("/sdpc/pcjl").get(0);
        // 9001 is the id of the first personal place, the one this inspection was made for.
        assertEquals("9001", kept.get("csId").getAsString());
        assertEquals(2, kept.getAsJsonArray("tpdz").size());
        assertEquals(1, kept.getAsJsonArray("spdz").size());
        assertEquals("未发现问题", kept.get("pcjgJgmc").getAsString());
        JsonObject item = kept.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("9301", item.get("pcxmId").getAsString());
        assertEquals("未发现", item.getAsJsonArray("pcjlPcnrDTOList").get(0).getAsJsonObject().get("pcnr").getAsString());
        XRecyclerView rows = list.findViewById(R.id.recycler);
        // The list's second data group, index 1, holds the inspections, and it must hold exactly
        // the one just kept.
        AppRun.await("the listed inspection", () -> rows.getAdapter().getData(1) != null && rows.getAdapter().getData(1).size() == 1);
        RecyclerView recycler = rows.getRecyclerView();
        AppRun.await("the inspection's row", () -> {
            // Robolectric does not lay out the list on its own; measuring it 1080 wide, capped at
            // 4000 high, binds the rows so that a view holder exists at position 1.
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
            return recycler.findViewHolderForAdapterPosition(1) != null;
        });
        // Waits past the app's guard against repeated taps before the row is clicked.
        Thread.sleep(550);
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        PaiChaPlaceCodeInfoActivity info = AppRun.next(list, PaiChaPlaceCodeInfoActivity.class);
        // The detail loads asynchronously, so the test waits for the result text before checking
        // the other fields.
        AppRun.await("the inspection's detail", () -> "未发现问题".contentEquals(((TextView) info.findViewById(R.id.tv_result)).getText()));
        assertEquals("王工作", ((TextView) info.findViewById(R.id.tv_pcr)).getText().toString());
        assertEquals("东门街2号出租屋", ((TextView) info.findViewById(R.id.tv_csmc)).getText().toString());
        RecyclerView checked = info.findViewById(R.id.recycle);
        AppRun.await("the items checked", () -> ReviewRun.shown(checked).containsAll(List.of("房内是否发现涉毒物品", "未发现")));
    }

    @Test
    public void thePersonTaskGivesThePlaceItsNewResponsiblePerson() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        AppRun.await("the home tab", () -> main.findViewById(R.id.bt_dai_fin) != null);
        AppRun.click(main.getWindow().getDecorView(), R.id.bt_dai_fin);
        TaskCenListActivity tasks = AppRun.next(main, TaskCenListActivity.class);
        RecyclerView categories = tasks.findViewById(R.id.mRecycle_choice);
        AppRun.await("the categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 1);
        // Scrolls the category list so that position 1 can be bound once the list is measured and
        // laid out.
        categories.scrollToPosition(1); // the user swipes the categories along
        AppRun.await("the category rows", () -> {
            // Measures 1080 wide and at most 300 high and lays the list out, so that a view holder
            // exists for position 1.
            categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
            categories.layout(0, 0, 1080, categories.getMeasuredHeight());
            return categories.findViewHolderForAdapterPosition(1) != null;
        });
        Thread.sleep(550);
        categories.findViewHolderForAdapterPosition(1).itemView.performClick(); // 排查任务 (sdpc)
        XRecyclerView placeTasks = tasks.findViewById(R.id.recycler_place);
        // Uses a touch rather than performClick, so the row gets a finger's event.
        AppRun.touch(TaskJobTest.row(tasks, R.id.recycler_place, "东门街2号出租屋-信息更新")); // a finger on the row
        PaiChaPlaceMsgEditActivity edit = AppRun.next(tasks, PaiChaPlaceMsgEditActivity.class);
        // tv_no becoming visible means the place's persons have loaded and none are listed.
        AppRun.await("the place's persons", () -> edit.findViewById(R.id.tv_no).getVisibility() == View.VISIBLE);

        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_sure);
        // Saving with no new responsible person is refused with this toast.
        assertEquals("请更新负责人信息", ShadowToast.getTextOfLatestToast());
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_edit);
        // The persons screen opened from here may carry the "from" extra, which makes addPerson
        // check the empty-save toast first.
        addPerson(AppRun.next(edit, PlaceUserAddActivity.class), "李新东", "13900000008");
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the update", edit::isFinishing);

        JsonObject place = AppRun.SERVER.store().records("/sdpc/sdcs").get(0);
        assertEquals("李新东", place.getAsJsonArray("cssyrVOList").get(0).getAsJsonObject().get("syrXm").getAsString());
        // The task 9101 record in /sdpc/rwxf must have gained a wcsj field, which marks it as
        // done.
        assertTrue(AppRun.SERVER.store().records("/sdpc/rwxf").stream()
                .anyMatch(t -> t.has("id") && "9101".equals(t.get("id").getAsString()) && t.has("wcsj")));
        // The list of place tasks must drop task 9101, which holds once the list has been
        // reloaded.
        AppRun.await("the done task off the list", () -> placeTasks.getAdapter().getData(0).stream()
                .noneMatch(t -> "9101".equals(((PlaceTaskListEntity) t).getRwId())));
    }

    /** On the persons screen: adds a row, fills its name and phone, and saves. */
    private static void addPerson(PlaceUserAddActivity persons, String name, String phone) {
        // Saving before adding a row checks the refusal only when the screen was opened with the
        // "from" extra; otherwise that first click's outcome is not checked.
        View screen = persons.getWindow().getDecorView();
        AppRun.click(screen, R.id.bt_right);
        if (persons.getIntent().hasExtra("from")) assertEquals("请新增现负责人", ShadowToast.getTextOfLatestToast());
        // bt_add puts the new row at adapter position 0, which is then bound by measuring and
        // laying out the list at 1080 by at most 1920.
        AppRun.click(screen, R.id.bt_add);
        RecyclerView rows = persons.findViewById(R.id.recycler);
        AppRun.await("the new row", () -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, 1080, rows.getMeasuredHeight());
            return rows.findViewHolderForAdapterPosition(0) != null;
        });
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        ((TextView) row.findViewById(R.id.et_name)).setText(name);
        ((TextView) row.findViewById(R.id.et_phone)).setText(phone);
        // The second save carries the filled row; the wait ends once the screen finishes and
        // returns to its caller.
        AppRun.click(screen, R.id.bt_right);
        AppRun.await("the persons saved", persons::isFinishing);
    }


    /** The shown wheel dialog picks the row it has drawn at its centre (the first): the screen draws it, the user confirms. */
    static void pickOnWheel() {
        // A one-slot array lets the lambda hand out the dialog it found; the last showing dialog
        // with a bt_sure button is kept.
        Dialog[] shown = new Dialog[1];
        AppRun.await("the wheel", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.bt_sure) != null) shown[0] = d;
            }
            return shown[0] != null;
        });
        View wheel = shown[0].getWindow().getDecorView();
        // Drawing the decor view is what makes the wheel settle on its centre row; the width and
        // height are held at 1 or more because Bitmap.createBitmap rejects a size of zero.
        wheel.draw(new Canvas(Bitmap.createBitmap(Math.max(1, wheel.getWidth()), Math.max(1, wheel.getHeight()), Bitmap.Config.ARGB_8888)));
        AppRun.click(wheel, R.id.bt_sure);
    }

    private static View tab(Activity screen, Class<? extends Fragment> type) {
        // Holds the found view for the lambda; AppRun.await retries until a fragment of the given
        // type has a view, and the last such fragment wins.
        View[] view = new View[1];
        AppRun.await(type.getSimpleName(), () -> {
            for (Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) view[0] = f.getView();
            }
            return view[0] != null;
        });
        return view[0];
    }

    /** Taps the home grid item with the given name; gives the main screen that starts its screen. */
    private static MainActivity openMenu(MainActivity main, String name) {
        // Waits until the grid shows an entry with the given name, so that find below does not
        // return null.
        AppRun.await("the home grid", () -> find(main.getWindow().getDecorView(), name) != null);
        View entry = find(main.getWindow().getDecorView(), name);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        try {
            Thread.sleep(550); // a user's tap, past the app's guard against repeated taps
        } catch (InterruptedException e) {
            // Sets the thread's interrupt flag again so that an interruption during the wait is
            // not lost, then carries on with the tap.
            Thread.currentThread().interrupt();
        }
        entry.performClick();
        return main;
    }

    private static View find(View v, String text) {
        // Searches depth first in child order and returns the first TextView whose text equals the
        // given string; contentEquals compares any CharSequence, including styled text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Gives null when no view in this subtree matches, which lets callers poll with it until
        // the screen has loaded.
        return null;
    }
}

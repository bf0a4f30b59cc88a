/*
 * Robolectric tests that log in, create a person through the app's own save request and walk from
 * the home screen to that person's work menu. From there they fill in the urine test form and the
 * spot test form, then check what the test server stored under /check/jc. Static helpers are
 * shared by both tests. savePerson creates the person, and openForPerson opens that person's menu
 * item. clickRecord and find locate views, and tap clicks them past the app's repeat-tap guard and
 * runs the main looper. setUp calls AppRun.freshStart before every test.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.user.PeopleListActivity;
import com.norvotec.jd831.ui.works.urine.UrineAddActivity;
import com.norvotec.jd831.ui.works.urine.UrineChouAddActivity;
import com.norvotec.jd831.ui.works.urine.UrineInfoActivity;
import com.norvotec.jd831.ui.common.ShiLiActivity;
import com.norvotec.jd831.widget.BaseWorkDialog;
import com.norvotec.jd831.ui.works.urine.UrineListActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The urine jobs: a person's urine test list and its add screen, and the spot test. */
@RunWith(RobolectricTestRunner.class)
public class UrineJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    /**
     * Saves without an address first, to check that nothing is stored. Then it saves the test,
     * opens it from the list, edits the address and checks that the edit replaces the stored
     * record rather than adding one.
     */
    @Test
    public void aUrineTestIsAddedShownAndEdited() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        String xyrbh = savePerson(main, "李四");
        UrineListActivity list = openForPerson(main, "尿检记录", UrineListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        UrineAddActivity add = AppRun.next(list, UrineAddActivity.class);
        // The form fills in the name and the test place's area after opening, so both are polled
        // rather than read once.
        AppRun.await("the person and the test place's area", () -> "李四".contentEquals(((TextView) add.findViewById(R.id.tv_name)).getText())
                && ((TextView) add.findViewById(R.id.tv_jc_area)).length() > 0);
        assertFalse(add.findViewById(R.id.tv_bu_pei_he).isShown()); // 主动配合 has no 不配合 row
        AppRun.click(add.getWindow().getDecorView(), R.id.tv_img_info);
        AppRun.next(add, ShiLiActivity.class); // the example photo of a test report
        GridView photos = add.findViewById(R.id.grid_img);
        // The grid's last cell is the add slot; before any photo its image_add view is invisible
        // and its parent carries the placeholder background.
        View slot = photos.getAdapter().getView(photos.getAdapter().getCount() - 1, null, photos).findViewById(R.id.image_add);
        assertEquals(View.INVISIBLE, slot.getVisibility());
        assertNotNull(((View) slot.getParent()).getBackground()); // the add slot shows its placeholder
        // This is the one photo the form holds, which is why bg has exactly one element below.
        takePhoto(add, R.id.grid_img);
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        // The form stops with this toast before sending anything, as the still-empty /check/jc
        // list confirms.
        assertEquals("请输入检测详细地址", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.SERVER.store().records("/check/jc").isEmpty());
        pickPlace(add, R.id.tv_address, "四川省成都市锦江区东门街1号");
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the saved urine test", () -> AppRun.SERVER.store().records("/check/jc").size() == 1);
        JsonObject saved = AppRun.SERVER.store().records("/check/jc").get(0);
        assertEquals(xyrbh, saved.get("xyrbh").getAsString());
        assertEquals("李四", saved.get("xyrxm").getAsString());
        assertEquals("四川省成都市锦江区东门街1号", saved.get("dz").getAsString());
        assertEquals("30.657", saved.get("lat").getAsString()); // the chosen place's coordinates
        assertEquals("104.087", saved.get("lng").getAsString());
        assertEquals(1, saved.getAsJsonArray("bg").size());
        // This is the town code savePerson built as the county code plus "020", so 510104 gives
        // 510104020.
        assertEquals("510104020", saved.get("xzQhdm").getAsString());
        AppRun.await("the form to close", add::isFinishing);
        XRecyclerView rows = list.findViewById(R.id.recycler);
        // Section 3 holds the person's test records; clickRecord treats sections 0 to 2 as the
        // header rows.
        AppRun.await("the test in the person's list", () -> rows.getAdapter().getData(3) != null && rows.getAdapter().getData(3).size() == 1);

        clickRecord(rows, 3, 0);
        UrineInfoActivity info = AppRun.next(list, UrineInfoActivity.class);
        TextView address = info.findViewById(R.id.tv_address);
        AppRun.await("the test shown", () -> address.getText().toString().endsWith("四川省成都市锦江区东门街1号"));
        // The shown time must match the stored sj exactly, with no reformatting.
        assertEquals(saved.get("sj").getAsString(), ((TextView) info.findViewById(R.id.tv_time)).getText().toString());
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_right);
        UrineAddActivity edit = AppRun.next(info, UrineAddActivity.class);
        AppRun.await("the test in the form", () -> "四川省成都市锦江区东门街1号".contentEquals(((TextView) edit.findViewById(R.id.tv_address)).getText()));
        pickPlace(edit, R.id.tv_address, "四川省成都市锦江区东门街2号");
        AppRun.click(edit.getWindow().getDecorView(), R.id.bt_sure);
        // The changed address proves the edit went through, and the single record at the next line
        // proves it updated in place.
        AppRun.await("the changed test", () -> "四川省成都市锦江区东门街2号".equals(storedAddress()));
        assertEquals(1, AppRun.SERVER.store().records("/check/jc").size());
    }

    /**
     * Reads dz from the first stored test, so it assumes at least one record exists.
     */
    private static String storedAddress() {
        return AppRun.SERVER.store().records("/check/jc").get(0).get("dz").getAsString();
    }

    /**
     * Uses a Hunan account and a person whose household codes are Hunan's, so the worker dialog
     * lists that area's staff. It checks the stored source, worker name and today's start and end
     * dates.
     */
    @Test
    public void aSpotTestIsSavedForAPerson() throws Exception {
        // A 43… account picks the worker from the staff of its area in a dialog of the screen.
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "hunan", "Hunan@831");
        String xyrbh = savePerson(main, "李四", "430000", "430100", "430102");
        UrineChouAddActivity spot = openForPerson(main, "录入摸底记录", UrineChouAddActivity.class);
        View form = spot.getWindow().getDecorView();
        // The worker row opens a BaseWorkDialog listing the area's staff.
        AppRun.click(form, R.id.tv_twlx);
        AppRun.await("the staff", () -> ShadowDialog.getLatestDialog() instanceof BaseWorkDialog);
        View staff = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog is measured at 1080 pixels wide, laid out and drawn once before its confirm
        // button is clicked; the expected worker at the gzryxm check is what that confirm leaves
        // chosen.
        staff.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        staff.layout(0, 0, 1080, staff.getMeasuredHeight());
        staff.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, staff.getMeasuredHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        AppRun.click(staff, R.id.bt_sure);
        // Each time row opens a picker whose 确定 button keeps the date it starts with, and the kssj
        // and jssj checks expect that date to be today.
        for (int row : new int[]{R.id.tv_kssj, R.id.tv_jssj}) {
            AppRun.click(form, row);
            tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the saved spot test", () -> AppRun.SERVER.store().records("/check/jc").size() == 1);
        JsonObject saved = AppRun.SERVER.store().records("/check/jc").get(0);
        // Uses the same yyyy-MM-dd pattern and default time zone as the stored kssj and jssj.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals("3", saved.get("sjLy").getAsString());
        assertEquals(xyrbh, saved.get("xyrbh").getAsString());
        assertEquals("宋湖南", saved.get("gzryxm").getAsString());
        assertEquals(today, saved.get("kssj").getAsString());
        assertEquals(today, saved.get("jssj").getAsString());
        AppRun.await("the form to close", spot::isFinishing);
    }

    /** Clicks the row-th record of a list's section (the sections before it are the person's header rows). */
    static void clickRecord(XRecyclerView list, int section, int row) {
        // The adapter position is row plus the sizes of all earlier sections, and a null section
        // counts as zero. For example, sections of sizes 1, null and 2 with section 3, row 0 give
        // position 3.
        RecyclerView rows = list.getRecyclerView();
        int position = row;
        for (int i = 0; i < section; i++) {
            position += list.getAdapter().getData(i) == null ? 0 : list.getAdapter().getData(i).size();
        }
        int at = position;
        // A RecyclerView only creates holders for rows it has laid out, so each poll remeasures it
        // up to 8000 pixels tall until the target row exists.
        AppRun.await("the record's row", () -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, 1080, rows.getMeasuredHeight());
            return rows.findViewHolderForAdapterPosition(at) != null;
        });
        tap(rows.findViewHolderForAdapterPosition(at).itemView);
    }

    /** The item of the home grid. */
    static <T extends Activity> T openFromHome(MainActivity main, String item, Class<T> type) {
        // Waits for the label to appear, then climbs from the matching TextView to the nearest
        // ancestor with a click listener, because the label itself is not what handles the tap.
        AppRun.await("the home grid", () -> AppRun.texts(main.getWindow().getDecorView()).contains(item));
        View entry = find(main.getWindow().getDecorView(), item);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        tap(entry);
        return AppRun.next(main, type);
    }

    /** The form's photo grid opens the camera; the camera app writes its picture where the app asked (AppRun). */
    static void takePhoto(Activity form, int grid) throws Exception {
        AppRun.takePhoto(form, grid);
    }

    /** The address row opens the map picker, where the user types the street, chooses the place of the address and confirms. */
    static void pickPlace(Activity form, int row, String address) {
        // Takes the part after the last 区 as the place and types its first three characters as the
        // search. For example, 四川省成都市锦江区东门街1号 gives 东门街1号, typed as 东门街. Without 区, lastIndexOf
        // gives -1 and the whole address is used.
        String place = address.substring(address.lastIndexOf('区') + 1);
        AppRun.pickPlace(form, row, place.substring(0, 3), place);
        // After confirming, the row must show the whole address, not just the chosen place.
        assertEquals(address, ((TextView) form.findViewById(row)).getText().toString());
    }

    /** A person saved through the app's own request code (the people-add screen's save call); gives its xyrbh. */
    static String savePerson(Activity from, String name) throws Exception {
        // Defaults to the Sichuan codes used by the gzry account's tests.
        return savePerson(from, name, "510000", "510100", "510104");
    }

    /** A person whose household is in the given province, city and county. */
    static String savePerson(Activity from, String name, String province, String city, String county) throws Exception {
        JSONObject person = new JSONObject();
        person.put("xm", name);
        person.put("zjhm", "510104199001011234");
        person.put("lxdh", "13900000000");
        person.put("hjdShenQhdm", province);
        person.put("hjdShiQhdm", city);
        person.put("hjdQxQhdm", county);
        // Town and community codes extend the county code with fixed suffixes, so the stored
        // xzQhdm follows from the county passed in.
        person.put("hjdXzQhdm", county + "020");
        person.put("hjdSqQhdm", county + "020001");
        person.put("hjdzDzmc", "东门街1号");
        // The response's data field is the new person's xyrbh, which the tests compare with the
        // saved records.
        return AppRun.request(from, null, "/personinfo/app/xdryJbxx/saveJbxx", null, person).getString("data");
    }

    /** Home › person search › the person › the item of the person's work menu. */
    static <T extends Activity> T openForPerson(MainActivity main, String item, Class<T> type) {
        // Reads the activity's private xFragment list and waits for the first tab's view, because
        // the search button lives in that tab.
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the home tab", () -> !tabs.isEmpty() && tabs.get(0).getView() != null);
        AppRun.click(tabs.get(0).getView(), R.id.bt_search);
        PeopleListActivity people = AppRun.next(main, PeopleListActivity.class);
        // Opens the first row of the people list, so the person just saved must be listed first.
        AppRun.clickFirstRow(((XRecyclerView) people.findViewById(R.id.recycler)).getRecyclerView());
        PeopleInfoActivity info = AppRun.next(people, PeopleInfoActivity.class);
        RecyclerView menu = info.findViewById(R.id.mRecycle);
        // Lays the menu out up to 4000 pixels tall on each poll so its item rows are bound and
        // searchable.
        AppRun.await("the person's work menu", () -> {
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            menu.layout(0, 0, 1080, menu.getMeasuredHeight());
            return find(menu, item) != null;
        });
        View entry = find(menu, item);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        tap(entry);
        return AppRun.next(info, type);
    }

    /** A user's tap, past the app's half-second guard against repeated taps. */
    static void tap(View v) {
        try {
            // Sleeps 550 ms so the click lands past the 500 ms guard. An interrupt is re-flagged
            // rather than swallowed, and the click still happens.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        v.performClick();
        // Runs the work the click posted, such as activity starts and dialogs, before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first TextView whose text equals the given text exactly, searching depth-first
     * in child order, or null if none matches.
     */
    static View find(View v, String text) {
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

package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.user.PeopleListActivity;
import com.norvotec.jd831.ui.works.urine.UrineAddActivity;
import com.norvotec.jd831.ui.works.urine.UrineChouAddActivity;
import com.norvotec.jd831.ui.works.urine.UrineListActivity;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.http.RequestParams;

/** The urine jobs: a person's urine test list and its add screen, and the spot test. */
@RunWith(RobolectricTestRunner.class)
public class UrineJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aUrineTestAddedForAPersonIsListed() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        String xyrbh = savePerson(main, "李四");
        UrineListActivity list = openForPerson(main, "尿检记录", UrineListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        UrineAddActivity add = AppRun.next(list, UrineAddActivity.class);
        AppRun.await("the person and the test place's area", () -> "李四".contentEquals(((TextView) add.findViewById(R.id.tv_name)).getText())
                && ((TextView) add.findViewById(R.id.tv_jc_area)).length() > 0);
        takePhoto(add, R.id.grid_img);
        pickPlace(add, R.id.tv_address, "四川省成都市锦江区东门街1号");
        int before = AppRun.SERVER.store().records("/check/jc").size();
        AppRun.click(add.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the saved urine test", () -> AppRun.SERVER.store().records("/check/jc").size() == before + 1);
        JsonObject saved = AppRun.SERVER.store().records("/check/jc").get(0);
        assertEquals(xyrbh, saved.get("xyrbh").getAsString());
        assertEquals("李四", saved.get("xyrxm").getAsString());
        assertEquals("四川省成都市锦江区东门街1号", saved.get("dz").getAsString());
        assertEquals(1, saved.getAsJsonArray("bg").size());
        assertEquals("510104020", saved.get("xzQhdm").getAsString());
        AppRun.await("the form to close", add::isFinishing);
        XRecyclerView rows = list.findViewById(R.id.recycler);
        AppRun.await("the test in the person's list", () -> rows.getAdapter().getData(3).size() == 1);
    }

    @Test
    public void aSpotTestIsSavedFromTheHomeGrid() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        UrineChouAddActivity spot = openFromHome(main, "录入摸底记录", UrineChouAddActivity.class);
        int before = AppRun.SERVER.store().records("/check/jc").size();
        AppRun.click(spot.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the saved spot test", () -> AppRun.SERVER.store().records("/check/jc").size() == before + 1);
        assertEquals("3", AppRun.SERVER.store().records("/check/jc").get(0).get("sjLy").getAsString());
        AppRun.await("the form to close", spot::isFinishing);
    }

    /** The item of the home grid. */
    static <T extends Activity> T openFromHome(MainActivity main, String item, Class<T> type) {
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
        String place = address.substring(address.lastIndexOf('区') + 1);
        AppRun.pickPlace(form, row, place.substring(0, 3), place);
        assertEquals(address, ((TextView) form.findViewById(row)).getText().toString());
    }

    /** A person saved through the app's own request code (the people-add screen's save call); gives its xyrbh. */
    static String savePerson(Activity from, String name) throws Exception {
        JSONObject person = new JSONObject();
        person.put("xm", name);
        person.put("zjhm", "510104199001011234");
        person.put("lxdh", "13900000000");
        person.put("hjdShenQhdm", "510000");
        person.put("hjdShiQhdm", "510100");
        person.put("hjdQxQhdm", "510104");
        person.put("hjdXzQhdm", "510104020");
        person.put("hjdSqQhdm", "510104020001");
        person.put("hjdzDzmc", "东门街1号");
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/saveJbxx");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        String[] answer = new String[1];
        XHttpUtils.postJson(from, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                person.toString()), null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                answer[0] = result;
            }

            @Override
            public void onFailed(int code, String msg) {
                answer[0] = msg;
            }

            @Override
            public void onFinished() {
            }
        });
        AppRun.await("the person's save", () -> answer[0] != null);
        assertEquals(0, new JSONObject(answer[0]).getInt("status"));
        return new JSONObject(answer[0]).getString("data");
    }

    /** Home › person search › the person › the item of the person's work menu. */
    static <T extends Activity> T openForPerson(MainActivity main, String item, Class<T> type) {
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        AppRun.await("the home tab", () -> !tabs.isEmpty() && tabs.get(0).getView() != null);
        AppRun.click(tabs.get(0).getView(), R.id.bt_search);
        PeopleListActivity people = AppRun.next(main, PeopleListActivity.class);
        AppRun.clickFirstRow(((XRecyclerView) people.findViewById(R.id.recycler)).getRecyclerView());
        PeopleInfoActivity info = AppRun.next(people, PeopleInfoActivity.class);
        RecyclerView menu = info.findViewById(R.id.mRecycle);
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
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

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

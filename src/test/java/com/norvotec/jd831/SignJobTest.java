/*
 * Tests the sign-in screens for a person under Robolectric. One test saves a sign-in with a photo
 * and a video and reads it back from the store, the person's list and the detail screen; the other
 * checks the date field's picker.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.sign.SignAddActivity;
import com.norvotec.jd831.ui.works.sign.SignInfoActivity;
import com.norvotec.jd831.ui.works.sign.SignListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sign-in job: a person's sign-in, at the place the map locates and then at the one the user picks on the map,
 * with a photo and a recorded video, listed and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SignJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aSignInWithAPhotoAndAVideoIsListedAndShown() throws Exception {
        AppRun.locateAt(30.6570, 104.0870);
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // The person's number returned here must come back as the saved sign-in's xyrbh.
        String xyrbh = UrineJobTest.savePerson(main, "李四");
        SignListActivity list = UrineJobTest.openForPerson(main, "签到", SignListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        SignAddActivity sign = AppRun.next(list, SignAddActivity.class);
        // The located address is awaited first, so the pick that follows replaces a field that is
        // already filled.
        AppRun.await("the place on the map", () -> "四川省成都市锦江区东门街1号".contentEquals(((TextView) sign.findViewById(R.id.tv_sign_area)).getText()));
        UrineJobTest.pickPlace(sign, R.id.tv_sign_area, "四川省成都市锦江区东门街2号");
        UrineJobTest.takePhoto(sign, R.id.grid_img);
        VisitJobTest.recordVideo(sign, R.id.grid_video);
        AppRun.click(sign.getWindow().getDecorView(), R.id.bt_sure);
        AppRun.await("the saved sign-in", () -> AppRun.SERVER.store().records("/sign/qd").size() == 1);
        JsonObject saved = AppRun.SERVER.store().records("/sign/qd").get(0);
        assertEquals(xyrbh, saved.get("xyrbh").getAsString());
        assertEquals("四川省成都市锦江区东门街2号", saved.get("dz").getAsString());
        // The stored latitude differs from the located 30.6570, so the saved coordinates follow
        // the picked place and not the first fix.
        assertEquals("30.6574", saved.get("lat").getAsString());
        assertEquals(1, saved.getAsJsonArray("qdZp").size());
        assertEquals(1, saved.getAsJsonArray("qdSp").size());
        AppRun.await("the form to close", sign::isFinishing);

        XRecyclerView rows = list.findViewById(R.id.recycler);
        // The list is polled at data index 3, where the person's sign-ins are expected; the wait
        // ends when that group holds exactly one record.
        AppRun.await("the sign-in in the person's list", () -> rows.getAdapter().getData(3) != null && rows.getAdapter().getData(3).size() == 1);
        UrineJobTest.clickRecord(rows, 3, 0);
        SignInfoActivity info = AppRun.next(list, SignInfoActivity.class);
        AppRun.await("the sign-in shown", () -> "四川省成都市锦江区东门街2号".contentEquals(((TextView) info.findViewById(R.id.tv_address)).getText()));
        // The type field is expected to show 代签到 for a sign-in made from the worker's login.
        assertEquals("代签到", ((TextView) info.findViewById(R.id.tv_lx)).getText().toString());
    }

    @Test
    public void theSignDateIsPickedOnItsRow() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        UrineJobTest.savePerson(main, "李四");
        SignListActivity list = UrineJobTest.openForPerson(main, "签到", SignListActivity.class);
        AppRun.click(list.getWindow().getDecorView(), R.id.fab);
        SignAddActivity sign = AppRun.next(list, SignAddActivity.class);
        TextView date = sign.findViewById(R.id.tv_sign_time);
        // The latest dialog before the touch is kept, so the assertion can tell that the touch
        // opened a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        AppRun.touch(date);
        assertNotSame("no date picker", before, ShadowDialog.getLatestDialog());
        PeopleJobTest.confirmDate();
        // Confirming without changing the picker leaves today's date, written in LocalDate's ISO
        // form yyyy-MM-dd.
        assertEquals(java.time.LocalDate.now().toString(), date.getText().toString());
    }
}

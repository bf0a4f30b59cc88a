/*
 * Drives one remote-service confirmation through the app against the test server, from login to
 * the persons list. The test first stores a person and a type-11 status with three papers through
 * direct requests, so the confirmation list has a row to open. It then fills the confirmation
 * screen, adds one photo and submits. The saved record in the server's store is checked field by
 * field. Last, the confirmed person must appear on the persons list under the second list type,
 * with a row that opens that person's details by the number saved at the start.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.works.yidi.YiDiSerSureInfoActivity;
import com.norvotec.jd831.ui.works.yidi.YiDiSerSureListActivity;
import com.norvotec.jd831.ui.works.yidi.YiDiSerSureMdListActivity;
import com.norvotec.jd831.widget.CodeNameDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The remote-service confirmation (异地服务确认): a person's remote service is listed, confirmed with a photo the user
 * adds, leaves the list, and the person is then on the persons list (YiDiSerSureMdListActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class YidiJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aRemoteServiceIsConfirmedAndLeavesTheList() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        JSONObject person = new JSONObject();
        person.put("xm", "李四");
        person.put("zjhm", "510104199001011234");
        // The save answers with the new person's number in "data". It is used as xyrbh in the
        // status below and compared at the end with the id extra of the person-info screen.
        String xyrbh = AppRun.request(main, null, "/personinfo/app/xdryJbxx/saveJbxx", null, person).getString("data");
        // The remote service as the person's status screen saves it (type 11), with its three papers.
        JSONObject status = new JSONObject();
        status.put("ejztlx", "11");
        status.put("xyrbh", xyrbh);
        status.put("ydgkqk", "1");
        status.put("ydgklx", "1");
        status.put("jdjg", "锦江区禁毒办");
        status.put("ydgkkssj", "2026-12-01 00:00:00");
        status.put("jzdXqDz", "东门街1号");
        status.put("sfQyhj", "0");
        status.put("bgtj", "1");
        JSONArray papers = new JSONArray();
        // One paper per type, each with a path under /files/ and a size of 10. The first type is
        // the one counted again after the confirmation.
        for (String lx : new String[]{"ejzt_ydgk_sjskydzxlsgk_zp", "ejzt_ydgk_sjskglryxx_zp", "ejzt_ydgk_sjskzlsxy_zp"}) {
            JSONObject paper = new JSONObject();
            paper.put("lj", "/files/" + lx + ".jpg");
            paper.put("mc", lx + ".jpg");
            paper.put("hz", "jpg");
            paper.put("dx", 10);
            paper.put("lx", lx);
            papers.put(paper);
        }
        status.put("hjdqyhj", papers);
        // Saving the status through the request is what gives the confirmation list a row for this
        // person.
        AppRun.request(main, null, "/personinfo/app/ryejzt/ryztxz", null, status);

        YiDiSerSureListActivity list = UrineJobTest.openFromHome(main, "异地服务确认", YiDiSerSureListActivity.class);
        XRecyclerView recycler = list.findViewById(R.id.recycler);
        // The row texts below are read only after the first row is tapped, and the next screen is
        // taken from that same tap.
        AppRun.clickFirstRow(recycler.getRecyclerView());
        // The labels are padded with full-width spaces, so the match is on the exact label plus
        // the name.
        assertEquals(true, AppRun.texts(recycler).contains("发起人：　　　李四"));
        String today = java.time.LocalDate.now().toString(); // the service was asked for today
        // LocalDate.toString gives the ISO form yyyy-MM-dd, so the application time label must
        // begin with that prefix.
        assertEquals(true, AppRun.texts(recycler).stream().anyMatch(t -> t.startsWith("申请时间：　　" + today)));
        YiDiSerSureInfoActivity info = AppRun.next(list, YiDiSerSureInfoActivity.class);
        TextView result = info.findViewById(R.id.et_jd_jg);
        // The result field is first filled with the unit saved in jdjg above, which shows the
        // screen has loaded the record before the text is replaced.
        AppRun.await("the remote service", () -> "锦江区禁毒办".contentEquals(result.getText()));
        result.setText("同意异地执行");
        AppRun.takePhoto(info, R.id.grid_sjsk_yd_ls_han_img); // a second page of the letter, as the user photographs it
        // The submit button's text is waited on, so the tap below goes to a form that counts as
        // complete.
        AppRun.await("all filled in", () -> "通过".contentEquals(((TextView) info.findViewById(R.id.bt_tg)).getText()));
        AppRun.click(info.getWindow().getDecorView(), R.id.bt_tg);
        AppRun.await("the confirmation", info::isFinishing);

        JsonObject kept = AppRun.SERVER.store().records("/personinfo/ryejzt").get(0);
        assertEquals("1", kept.get("saveType").getAsString());
        assertEquals("同意异地执行", kept.get("jdjg").getAsString());
        JsonArray keptPapers = kept.getAsJsonArray("hjdqyhj");
        // Four papers are expected: the three saved with the status plus the one photographed on
        // the confirmation screen.
        assertEquals(4, keptPapers.size());
        int letters = 0;
        for (int i = 0; i < keptPapers.size(); i++) {
            if ("ejzt_ydgk_sjskydzxlsgk_zp".equals(keptPapers.get(i).getAsJsonObject().get("lx").getAsString())) letters++;
        }
        // Two letter papers: the one sent with the status and the page added through the letter's
        // photo grid.
        assertEquals(2, letters);
        AppRun.await("the list without it", () -> list.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);

        // The persons list: the confirmed person is one of the local persons controlled elsewhere.
        AppRun.click(list.getWindow().getDecorView(), R.id.bt_right);
        YiDiSerSureMdListActivity persons = AppRun.next(list, YiDiSerSureMdListActivity.class);
        AppRun.click(persons.getWindow().getDecorView(), R.id.bt_xzqy);
        // The area button opens a code-and-name dialog, and the latest shown dialog is taken as
        // that one.
        CodeNameDialog type = (CodeNameDialog) ShadowDialog.getLatestDialog();
        type.setDefaultSelectedIndex(1); // 本地人员异地管控名单
        AppRun.click(type.getWindow().getDecorView(), R.id.bt_sure);
        XRecyclerView rows = persons.findViewById(R.id.recycler);
        AppRun.clickFirstRow(rows.getRecyclerView());
        assertEquals(true, AppRun.texts(rows).contains("管控类型：　异地执行"));
        PeopleInfoActivity personInfo = AppRun.next(persons, PeopleInfoActivity.class);
        // The persons row opens the person-info screen with the number that saveJbxx returned.
        assertEquals(xyrbh, personInfo.getIntent().getStringExtra("id"));
    }
}

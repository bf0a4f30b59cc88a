package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.bean.PlacceAreaListEntity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceAddActivity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceCodeListActivity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceListActivity;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.PlaceAreaTypeDialog;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The place jobs: a place created from the place list comes back in the list, and its row opens
 * the place's inspection records. Recording an inspection itself needs camera photos and a video.
 * The place's map point is handed over as the map picker posts it (AMap has no location or search
 * server here).
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceJobTest {

    @Before
    public void setUp() {
        AppRun.freshStart();
    }

    @Test
    public void aCreatedPlaceIsListedAndOpensItsInspections() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        PaiChaPlaceListActivity places = AppRun.next(openMenu(main, "上报排查地点"), PaiChaPlaceListActivity.class);
        AppRun.await("the personal list", () -> places.findViewById(R.id.fab) != null);
        AppRun.click(places.getWindow().getDecorView(), R.id.fab);
        PaiChaPlaceAddActivity add = AppRun.next(places, PaiChaPlaceAddActivity.class);
        View form = add.getWindow().getDecorView();

        ((TextView) add.findViewById(R.id.et_place_name)).setText("锦江出租屋");
        AppRun.click(form, R.id.tv_address);
        AreaPickerViewDialog picker = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AreaPickerViewDialog) picker = (AreaPickerViewDialog) d;
        }
        RecyclerView areas = picker.findViewById(R.id.recyclerview);
        TextView address = add.findViewById(R.id.tv_address);
        for (int level = 0; level < 10 && address.getText().length() == 0; level++) {
            Object shown = areas.getAdapter();
            AppRun.clickFirstRow(areas);
            AppRun.await("the next level", () -> areas.getAdapter() != shown || address.getText().length() > 0);
        }
        AppRun.await("the chosen area", () -> address.getText().length() > 0);

        AppRun.locateAt(30.657, 104.087);
        AppRun.pickPlace(add, R.id.tv_address_info, "东门街", "东门街1号");
        TextView place = add.findViewById(R.id.tv_address_info);
        AppRun.await("the map's address", () -> place.getText().toString().contains("东门街1号"));

        ((TextView) add.findViewById(R.id.et_xq)).setText("东门街1号");
        ((RadioButton) add.findViewById(R.id.rb_ywlx_sdpc)).setChecked(true);
        AppRun.click(form, R.id.tv_place_type);
        PlaceAreaTypeDialog[] types = new PlaceAreaTypeDialog[1];
        AppRun.await("the place types", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof PlaceAreaTypeDialog && d.isShowing()) types[0] = (PlaceAreaTypeDialog) d;
            }
            return types[0] != null;
        });
        View wheel = types[0].getWindow().getDecorView();
        // The wheel picks the row it has drawn at its centre: the screen draws it.
        wheel.draw(new Canvas(Bitmap.createBitmap(Math.max(1, wheel.getWidth()), Math.max(1, wheel.getHeight()), Bitmap.Config.ARGB_8888)));
        AppRun.click(wheel, R.id.bt_sure);
        assertEquals("出租屋", ((TextView) add.findViewById(R.id.tv_place_type)).getText().toString());

        AppRun.click(form, R.id.bt_sure);
        AppRun.await("the save", add::isFinishing);
        List<JsonObject> saved = AppRun.SERVER.store().records("/sdpc/sdcs");
        assertEquals(1, saved.size());
        assertEquals("1", saved.get(0).get("cslxLxId").getAsString());
        assertEquals("510000", saved.get(0).get("csszsf").getAsString());

        XRecyclerView list = places.findViewById(R.id.recycler);
        AppRun.await("the listed place", () -> list.getAdapter().getData(0).size() == 1);
        assertEquals("锦江出租屋", ((PlacceAreaListEntity) list.getAdapter().getData(0).get(0)).getCsmc());
        AppRun.clickFirstRow(list.getRecyclerView());
        PaiChaPlaceCodeListActivity inspections = AppRun.next(places, PaiChaPlaceCodeListActivity.class);
        AppRun.await("the place's inspections", () -> inspections.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertTrue(AppRun.texts(inspections.getWindow().getDecorView()).contains("锦江出租屋"));
    }

    /** Taps the home grid item with the given name; gives the main screen that starts its screen. */
    private static MainActivity openMenu(MainActivity main, String name) {
        AppRun.await("the home grid", () -> find(main.getWindow().getDecorView(), name) != null);
        View entry = find(main.getWindow().getDecorView(), name);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        try {
            Thread.sleep(550); // a user's tap, past the app's guard against repeated taps
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        entry.performClick();
        return main;
    }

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

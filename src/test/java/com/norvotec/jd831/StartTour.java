package com.norvotec.jd831;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norvotec.jd831.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app from its launcher against the stand-in server, as a user
 * goes through the first start, and prints each screen's visible texts and saves a PNG of it under
 * target/start/. Not one of the tests: run it with `mvn test -Dtest=StartTour`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {

    @Test
    public void firstStart() {
        AppRun.freshStart();
        StartTest.shown = StartTour::show;
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        AppRun.await("the home grid", () -> AppRun.texts(main.getWindow().getDecorView()).contains("尿检记录"));
        show("4-main", main.getWindow().getDecorView());
    }

    private static void show(String name, View root) {
        System.out.println("== " + name + ": " + AppRun.texts(root));
        int width = 1080;
        int height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.out.println("   saved " + file);
    }
}

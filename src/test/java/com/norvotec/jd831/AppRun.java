package com.norvotec.jd831;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XShareCacheUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Runs the app against the stand-in server, the way a user goes through it. */
final class AppRun {
    /** The AI host, which the run's hosts file points at this machine; it keeps no records. */
    static final StubServer AI_HOST;
    /** The server of the current test: each test starts with an empty store. */
    static StubServer SERVER;

    static {
        try {
            AI_HOST = StubServer.start();
            AI_HOST.startHttps(443);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private AppRun() {
    }

    /** A fresh start: the run's setting points the app at the stand-in, and nothing is cached yet. */
    static void freshStart() {
        if (SERVER != null) {
            SERVER.stop();
        }
        try {
            SERVER = StubServer.start();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        ApiHostUtils.COMPUTER_HOST = SERVER.baseUrl();
        // AMap's web services (the AMap stand-in's searches and reverse geocodes) are the stand-in's too
        System.setProperty("amap.restapi", SERVER.baseUrl());
        ReflectionHelpers.setStaticField(XShareCacheUtils.class, "instance", null);
        // a new process has no IM connection of the test before
        com.farsunset.cim.sdk.android.CIMPushManager.destroy(null);
    }

    /** Lets the main looper and the app's background requests run until the condition holds. */
    static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the screen that the given one starts next, and opens it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        await(type.getSimpleName(), () -> {
            // a request of the system (a permission dialog) names no screen of the app
            while ((started[0] = shadowOf(from).peekNextStartedActivity()) != null && started[0].getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
            }
            return started[0] != null && started[0].getComponent().getClassName().equals(type.getName());
        });
        shadowOf(from).getNextStartedActivity();
        ActivityController<T> controller = Robolectric.buildActivity(type, started[0]).setup();
        return controller.get();
    }

    /** A user's tap: never within the app's half-second guard against repeated taps. */
    static void click(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) fail("no view " + root.getResources().getResourceEntryName(id));
        pause();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first row of a list once it has rows. */
    static void clickFirstRow(RecyclerView list) {
        await("rows of the list", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                    && list.findViewHolderForAdapterPosition(0) != null;
        });
        pause();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pause() {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The visible texts of a screen, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}

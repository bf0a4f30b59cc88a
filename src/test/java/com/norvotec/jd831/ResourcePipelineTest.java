/*
 * Checks the build's resource output in two ways under Robolectric. givenIdsArePinned compares
 * four generated R constants, from the app and from the base library, with fixed values, so any
 * change in resource numbering fails here. everyBindingInTheBuildInflatesItsLayout scans the
 * compiled binding classes of two packages on disk and inflates each one through its static
 * inflate method with a themed inflater. It collects every failure, so one run reports them all,
 * and ends by checking one known binding's button text.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.norvotec.jd831.databinding.ActivityAccountDeleteBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resources: aapt's R carries the given R values, and every binding inflates its layout. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void givenIdsArePinned() {
        assertEquals(0x7f11007b, R.string.app_name);
        // The base library's ids and layouts are read through its own R class, so its numbering is
        // pinned as well as the app's.
        assertEquals(2131296428, com.lannelix.base.R.id.bt_cancel);
        assertEquals(2131493283, com.lannelix.base.R.layout.base_top);
        assertEquals(0x7f100005, R.raw.laidian);
    }

    @Test
    public void everyBindingInTheBuildInflatesItsLayout() throws Exception {
        // The inflater is wrapped in the base library's AppTheme because layouts that use theme
        // attributes cannot resolve them against an unthemed application context.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.lannelix.base.R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String pkg : new String[]{"com.norvotec.jd831.databinding", "com.lannelix.base.databinding"}) {
            // Bindings are found by listing compiled classes relative to the working directory; if
            // a directory is absent, list returns null and that package is skipped.
            File dir = new File("target/classes/" + pkg.replace('.', '/'));
            String[] names = dir.list();
            if (names == null) continue;
            for (String name : names) {
                if (!name.endsWith("Binding.class")) continue;
                Class<?> c = Class.forName(pkg + "." + name.replace(".class", ""));
                // The count grows before inflation is tried, so the later count > 0 check shows
                // the scan found classes, not that any of them inflated.
                count++;
                try {
                    // inflate is static, so the reflective call takes a null target; any exception
                    // thrown while inflating arrives wrapped in an InvocationTargetException.
                    ViewBinding b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    if (b.getRoot() == null) failed.add(c.getSimpleName() + ": no root");
                } catch (NoSuchMethodException merge) {
                    // a <merge> layout inflates only into a parent
                    c.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class)
                            .invoke(null, inflater, new android.widget.FrameLayout(inflater.getContext()));
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // The chain is walked to its innermost cause, so the failure list names the
                    // root exception rather than the reflection wrapper.
                    Throwable cause = e;
                    while (cause.getCause() != null) cause = cause.getCause();
                    failed.add(c.getSimpleName() + ": " + cause);
                }
            }
        }
        assertTrue("bindings found", count > 0);
        // Comparing with an empty list puts every collected failure into the assertion message
        // instead of stopping at the first.
        assertEquals("bindings that fail to inflate", new ArrayList<String>(), failed);
        ActivityAccountDeleteBinding binding = ActivityAccountDeleteBinding.inflate(inflater);
        assertEquals("确认注销", binding.btnDeleteAccount.getText().toString());
    }
}

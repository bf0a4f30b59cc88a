package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;

import com.norvotec.jd831.databinding.ActivityAccountDeleteBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build's resources: aapt's R carries the given R values, and a given binding inflates its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's XBaseApp is not in the build yet
public class ResourcePipelineTest {

    @Test
    public void givenIdsArePinned() {
        assertEquals(0x7f11007b, R.string.app_name);
        assertEquals(2131296428, com.lannelix.base.R.id.bt_cancel);
        assertEquals(2131493283, com.lannelix.base.R.layout.base_top);
        assertEquals(0x7f100005, R.raw.laidian);
    }

    @Test
    public void givenBindingInflatesItsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityAccountDeleteBinding binding = ActivityAccountDeleteBinding.inflate(LayoutInflater.from(activity));
        assertEquals("确认注销", binding.btnDeleteAccount.getText().toString());
    }
}

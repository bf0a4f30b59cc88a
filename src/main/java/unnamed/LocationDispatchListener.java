/*
 * Receives AMap location updates for eight screens through one listener class. The mode chosen at
 * construction selects which screen's static handler runs, and that handler gets the target, the
 * location client and the new location. The target is held as Object because it may be an activity
 * or a fragment. It is cast only inside onLocationChanged, so a target that does not match its
 * mode fails with ClassCastException on the first update, not at registration.
 */
package unnamed;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.ChangeWorkActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.fragment.SampleReceivingFragment;
import com.norvotec.jd831.ui.works.qiye.YzdYsxcAddActivity;
import com.norvotec.jd831.ui.works.talk.TalkAddActivity;
import com.norvotec.jd831.ui.works.visit.HomeVisitAddActivity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoInfoFragment;
import com.norvotec.jd831.ui.works.visit.XuanJiaoInfoNewActivity;

/**
 * AMapLocationListener shared by several screens.
 * mode 0 = MainActivity, 1 = ChangeWorkActivity,
 * 2 = SampleReceivingFragment, 3 = YzdYsxcAddActivity,
 * 4 = TalkAddActivity, 5 = HomeVisitAddActivity,
 * 6 = XuanJiaoInfoFragment, other = XuanJiaoInfoNewActivity.
 */
public final class LocationDispatchListener implements AMapLocationListener {

    public final int mode;
    public final Object target;
    /**
     * Passed unchanged with each update; this class never calls the client itself.
     */
    public final AMapLocationClient client;

    /**
     * Mode and target must be chosen together. For example, a SampleReceivingFragment needs mode
     * 2; with mode 0 it would be cast to MainActivity and fail.
     */
    public LocationDispatchListener(Object target, AMapLocationClient client, int mode) {
        this.mode = mode;
        this.target = target;
        this.client = client;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Every value above 6, and any negative value, falls to the default branch.
        switch (mode) {
            case 0:
                MainActivity.handleLocationUpdate((MainActivity) target, client, aMapLocation);
                break;
            case 1:
                ChangeWorkActivity.handleLocationResult((ChangeWorkActivity) target, client, aMapLocation);
                break;
            case 2:
                SampleReceivingFragment.handleGpsLocation((SampleReceivingFragment) target, client, aMapLocation);
                break;
            case 3:
                YzdYsxcAddActivity.handleLocation((YzdYsxcAddActivity) target, client, aMapLocation);
                break;
            case 4:
                TalkAddActivity.onLocationResult((TalkAddActivity) target, client, aMapLocation);
                break;
            case 5:
                HomeVisitAddActivity.onLocationResult((HomeVisitAddActivity) target, client, aMapLocation);
                break;
            case 6:
                XuanJiaoInfoFragment.handleAmapLocation((XuanJiaoInfoFragment) target, client, aMapLocation);
                break;
            default:
                XuanJiaoInfoNewActivity.handleLocationChanged((XuanJiaoInfoNewActivity) target, client, aMapLocation);
                break;
        }
    }
}

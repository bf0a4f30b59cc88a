/*
 * Delivers a loaded PeopleInfoEntity to one of two static LocationManager methods. This lets one
 * callback class serve two separate lookups through the type set at construction.
 */
package unnamed;

import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.LocationManager;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class LocationPeoInfoCallback    implements FactoryUtils.OnPeoInfoDataCallback {

    public final int type;
    public final LocationManager manager;

    public LocationPeoInfoCallback(LocationManager locationManager, int type) {
        this.type = type;
        this.manager = locationManager;
    }

    @Override
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        // Type 0 reaches c, and all other values reach a.
        switch (this.type) {
            case 0:
                LocationManager.c(this.manager, peopleInfoEntity);
                return;
            default:
                LocationManager.a(this.manager, peopleInfoEntity);
                return;
        }
    }
}

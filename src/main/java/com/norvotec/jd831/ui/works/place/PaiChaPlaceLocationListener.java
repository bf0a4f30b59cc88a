/*
 * Receives results from XLocationMagUtil and caches the outcome as "city", "lon" and "lat" in
 * XShareCacheUtils. Failures only show the error text as a toast; the activity is held only for
 * showing toasts.
 */
package com.norvotec.jd831.ui.works.place;

import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.lannelix.base.utils.XLocationMagUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;

class PaiChaPlaceLocationListener implements XLocationMagUtil.LocationManagerListener {
    final PaiChaPlaceCodeAddActivity activity;

    public PaiChaPlaceLocationListener(PaiChaPlaceCodeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailureLocationListener(String error) {
        XToastUtil.showToast(activity, error);
    }

    @Override
    public void onSuccessLocationListener(LocationManager manager, Location location,
                                          double lon, double lat, String adds,
                                          double xlon, double xlat, String xadds) {
        // The primary address and coordinates are stored when that address is non-empty. Otherwise
        // the x values are stored, even if xadds is empty too.
        if (!TextUtils.isEmpty(adds)) {
            XShareCacheUtils.getInstance().putString("city", adds);
            XShareCacheUtils.getInstance().putString("lon", lon + "");
            XShareCacheUtils.getInstance().putString("lat", lat + "");
        } else {
            XShareCacheUtils.getInstance().putString("city", xadds);
            XShareCacheUtils.getInstance().putString("lon", xlon + "");
            XShareCacheUtils.getInstance().putString("lat", xlat + "");
        }
    }
}

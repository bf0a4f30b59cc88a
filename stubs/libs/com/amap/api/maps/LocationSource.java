package com.amap.api.maps;

import android.location.Location;

/** Stand-in for AMap 3D map's LocationSource (com.amap.api:3dmap): where the map's my-location layer takes its fixes. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}

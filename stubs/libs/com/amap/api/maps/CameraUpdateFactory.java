/*
 * Each update here is a function from the current camera and the view's size to a new camera;
 * newLatLng and zoomTo keep the other camera fields, and every zoom given passes through
 * AMap.clampZoom.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** Stand-in for AMap 3D map's CameraUpdateFactory (com.amap.api:3dmap): the camera changes the app asks for. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((current, w, h) -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, AMap.clampZoom(zoom), c.tilt, c.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, AMap.clampZoom(zoom), c.tilt, c.bearing));
    }

    /** Centres the box and takes the largest zoom at which it fits the view less the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h) -> {
            LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            double dx = Math.abs(AMap.worldX(bounds.northeast.longitude, 0) - AMap.worldX(bounds.southwest.longitude, 0));
            double dy = Math.abs(AMap.worldY(bounds.northeast.latitude, 0) - AMap.worldY(bounds.southwest.latitude, 0));
            double room = Math.max(1, Math.min(w, h) - 2 * padding);
            float zoom = AMap.MAX_ZOOM;
            if (dx > 0 || dy > 0) {
                zoom = (float) (Math.log(room / Math.max(dx, dy)) / Math.log(2));
            }
            return new CameraPosition(centre, AMap.clampZoom(zoom), c.tilt, c.bearing);
        });
    }
}

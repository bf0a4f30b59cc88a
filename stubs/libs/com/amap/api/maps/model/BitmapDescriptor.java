package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** Stand-in for AMap 3D map's BitmapDescriptor (com.amap.api:3dmap): the picture of a marker or of the my-location point. */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}

package com.amap.api.maps;

import android.content.Context;

/** Stand-in for AMap 3D map's MapsInitializer (com.amap.api:3dmap): keeps the key; nothing else needs starting here. */
public final class MapsInitializer {
    private static String apiKey;

    private MapsInitializer() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void initialize(Context context) {
    }
}
